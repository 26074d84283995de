/*
 * Lists address entries for management, each row showing receiver, phone, a joined address and
 * three actions: set as default, edit and delete. setData copies the given list into the adapter
 * and redraws all rows. bindView reads the row's bean and wires each action to its own listener,
 * registered through the matching setter. A bean whose isFirst equals 1 is drawn with the chosen
 * mark and the ColorRed label; any other value gets the unchosen mark and the TextLite label. The
 * adapter changes no data itself; it only reports clicks to the listeners.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.interview.R
import com.calbenix.model.UserAddressListBean
import com.calbenix.utils.CommonUtils

class LocationManagerAdapter(private val mContext: Context) : RecyclerView.Adapter<LocationManagerAdapter.ViewHolder>() {
    private val mLocationListBeen = ArrayList<UserAddressListBean>()
    /**
     * Each of the three listeners is optional; a tap on an action whose listener is unset is
     * ignored.
     */
    private var mOnSetAsDefaultClickListener: OnSetAsDefaultClickListener? = null
    private var mOnDeleteClickListener: OnDeleteClickListener? = null
    private var mOnEditClickListener: OnEditClickListener? = null
    fun setData(locationListBeen: List<UserAddressListBean>) {
        mLocationListBeen.clear()
        mLocationListBeen.addAll(locationListBeen)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.view_location_manager_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun getItemCount(): Int {
        return mLocationListBeen.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mTvName = itemView.findViewById<TextView>(R.id.tv_location_user_name)
        private val mTvPhone = itemView.findViewById<TextView>(R.id.tv_location_user_phone)
        private val mTvDetailAddress = itemView.findViewById<TextView>(R.id.tv_location_detail_address)
        private val mIvSetAsDefault = itemView.findViewById<ImageView>(R.id.iv_set_as_default)
        private val mTvSetAsDefault = itemView.findViewById<TextView>(R.id.tv_set_as_default)
        private val mLlSetAdDefaultContainer = itemView.findViewById<View>(R.id.ll_set_as_default)
        private val mLlEditContainer = itemView.findViewById<View>(R.id.ll_location_edit)
        private val mLlDeleteContainer = itemView.findViewById<View>(R.id.ll_location_delete)
        fun bindView(position: Int) {
            val bean = mLocationListBeen[position]
            mTvName.text = bean.receiver
            mTvPhone.text = bean.mobile
            // Missing parts become empty strings and a space always separates the region from the
            // street address, so a bean with every part null shows a single space.
            mTvDetailAddress.text = (if (bean.provinceStr == null) "" else bean.provinceStr) + (if (bean.cityStr == null) "" else bean.cityStr) + (if (bean.townStr == null) "" else bean.townStr) + " " + if (bean.address == null) "" else bean.address

            // Both branches set image, color and text, because a recycled row would otherwise keep
            // the default look of the bean it showed before.
            if (bean.isFirst == 1) {
                mIvSetAsDefault.setImageResource(R.mipmap.choose_mark)
                mTvSetAsDefault.setTextColor(CommonUtils.getColor(R.color.ColorRed))
                mTvSetAsDefault.text = "已设默认"
            } else {
                mIvSetAsDefault.setImageResource(R.drawable.unchoose_mark)
                mTvSetAsDefault.setTextColor(CommonUtils.getColor(R.color.TextLite))
                mTvSetAsDefault.text = "设为默认"
            }
            // The container and the image are wired to the same call, so a tap on either reports
            // the bean with its isFirst value as read at bind time.
            mLlSetAdDefaultContainer.setOnClickListener(View.OnClickListener {
                if (mOnSetAsDefaultClickListener != null) {
                    mOnSetAsDefaultClickListener!!.onSetAsDefaultClick(bean, bean.isFirst)
                }
            })
            mIvSetAsDefault.setOnClickListener {
                if (mOnSetAsDefaultClickListener != null) {
                    mOnSetAsDefaultClickListener!!.onSetAsDefaultClick(bean, bean.isFirst)
                }
            }
            // Listeners are replaced on every bind, so edit and delete always report the bean now
            // shown in this row.
            mLlEditContainer.setOnClickListener {
                if (mOnEditClickListener != null) {
                    mOnEditClickListener!!.onEditClick(bean)
                }
            }
            mLlDeleteContainer.setOnClickListener {
                if (mOnDeleteClickListener != null) {
                    mOnDeleteClickListener!!.onDeleteClick(bean)
                }
            }
        }

    }

    interface OnSetAsDefaultClickListener {
        /**
         * isFirst carries the same value the row was drawn with, 1 for the default entry.
         */
        fun onSetAsDefaultClick(bean: UserAddressListBean, isFirst: Int)
    }

    fun setOnSetAsDefaultClickListener(onSetAsDefaultClickListener: OnSetAsDefaultClickListener) {
        mOnSetAsDefaultClickListener = onSetAsDefaultClickListener
    }

    interface OnDeleteClickListener {
        fun onDeleteClick(bean: UserAddressListBean)
    }

    fun setOnDeleteClickListener(onDeleteClickListener: OnDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener
    }

    interface OnEditClickListener {
        fun onEditClick(bean: UserAddressListBean)
    }

    fun setOnEditClickListener(onEditClickListener: OnEditClickListener) {
        mOnEditClickListener = onEditClickListener
    }
}

/*
 * Shows address rows in a RecyclerView, each inflated from view_location_choose_item and filled by
 * ViewHolder.bindView from the adapter's own copy of the list. setData replaces that copy and
 * redraws every row. A row click passes that row's bean to the listener registered through
 * setOnItemClickListener. Which row shows the choose mark depends on vmode: 0 compares ids with
 * SpUtils.getCurrentAddressId(), and any other value marks the first row.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.interview.R
import com.calbenix.model.UserAddressListBean
import com.calbenix.store.SpUtils

class LocationChooseAdapter(private val context: Context, var vmode: Int) : RecyclerView.Adapter<LocationChooseAdapter.ViewHolder>() {
    /**
     * Owned copy of the rows; setData clears and refills it, so later changes to the caller's list
     * do not reach the adapter.
     */
    private val mLocationListBeen = ArrayList<UserAddressListBean>()
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setData(locationListBeen: List<UserAddressListBean>) {
        mLocationListBeen.clear()
        mLocationListBeen.addAll(locationListBeen)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_location_choose_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun getItemCount(): Int {
        return mLocationListBeen.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mIvChooseMark = itemView.findViewById<View>(R.id.iv_choose_mark)
        private val mTvName = itemView.findViewById<TextView>(R.id.tv_location_user_name)
        private val mTvPhone = itemView.findViewById<TextView>(R.id.tv_location_user_phone)
        private val mTvDetailAddress = itemView.findViewById<TextView>(R.id.tv_location_detail_address)
        fun bindView(position: Int) {
            val bean = mLocationListBeen[position]
            mTvName.text = bean.receiver
            mTvPhone.text = bean.mobile
            // The listener is set again on each bind, so a recycled row reports the bean it
            // currently shows; with no listener registered a click does nothing.
            itemView.setOnClickListener(View.OnClickListener {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClick(bean)
                }
            })
            if (bean.isFirst == 1) {
                // The default address gets a highlighted "[默认地址]" prefix (first 6 chars)
                val string = SpannableString("[默认地址]" + (if (bean.provinceStr == null) "" else bean.provinceStr) + (if (bean.cityStr == null) "" else bean.cityStr) + (if (bean.townStr == null) "" else bean.townStr) + " " + if (bean.address == null) "" else bean.address)
                string.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.ColorMain)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                mTvDetailAddress.text = string
            } else {
                // Null parts become empty strings and the space is always present, e.g. province
                // A, city null, town C and address D give "AC D".
                mTvDetailAddress.text = (if (bean.provinceStr == null) "" else bean.provinceStr) + (if (bean.cityStr == null) "" else bean.cityStr) + (if (bean.townStr == null) "" else bean.townStr) + " " + if (bean.address == null) "" else bean.address
            }
            // vmode is read only here, so a new value reaches rows when they are bound again; both
            // branches set visibility so a recycled row keeps no stale mark.
            if (vmode == 0) {
                // In mode 0 the mark follows the stored current address id, so it can land on any
                // row or on none.
                if (bean.id == SpUtils.getCurrentAddressId()) {
                    mIvChooseMark.visibility = View.VISIBLE
                } else {
                    mIvChooseMark.visibility = View.INVISIBLE
                }
            } else {
                // Any other mode always marks row 0, whatever the stored id.
                if (position == 0) mIvChooseMark.visibility = View.VISIBLE else mIvChooseMark.visibility = View.INVISIBLE
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(bean: UserAddressListBean)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}

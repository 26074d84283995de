/*
 * Binds offline-class order records to list rows, turning numeric status, review and type codes
 * into icons, labels, colours and the set of action buttons shown. onCreateViewHolder inflates a
 * binding and wraps it in ViewHolder. onBindViewHolder then fills that holder from the record at
 * the position and wires six click targets to the listener interface. The listener field is read
 * when a click happens, not when the row is bound, so setOnItemClickListener may be called before
 * or after rows appear. Most views get a value on every branch because holders are recycled and
 * keep whatever the previous record left.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.comm.constant.ConstValue
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemOfflineClassBinding
import com.calbenix.model.OfflineClassOrderBean
import com.calbenix.utils.CommonUtils
import java.math.BigDecimal

class OfflineClassOrderAdapter(context: Context) : BaseRecyclerViewAdapter<OfflineClassOrderBean, OfflineClassOrderAdapter.ViewHolder>(context) {

    /**
     * Overwritten by every onCreateViewHolder call, so it only refers to the most recently
     * inflated row; binding code reads each row's own views through holder.binding instead.
     */
    private lateinit var binding: ItemOfflineClassBinding

    /**
     * Callbacks receive the adapter position the row had when it was last bound, and each one maps
     * to a single clickable view wired at the end of onBindViewHolder.
     */
    interface OnItemClickListener {
        fun onOrderClick(position: Int)

        fun onLogisticsClick(position: Int)

        fun onPayClick(position: Int)

        fun onEditClick(position: Int)

        fun onQueryClick(position: Int)

        fun onAgreementClick(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    /**
     * Null until setOnItemClickListener is called; while it is null, every click handler does
     * nothing because of the safe call.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemOfflineClassBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If no record comes back for this position the method returns early, and the holder keeps
        // the content of the record it showed before.
        val item = getData(position) ?: return
        val order = item.order
        if (order != null) {
            // Prefers the pay time and falls back to the creation time when the pay time is null
            // or blank; with no order at all a fixed placeholder is shown.
            holder.binding.tvClassTime.text = if (!order.payTime.isNullOrBlank()) order.payTime else order.createTime
        } else {
            holder.binding.tvClassTime.text = "未知"
        }
        // A missing order leaves only the label prefix, with nothing after it.
        holder.binding.tvClassSubTime.text = "订单编号：${order?.orderNo ?: ""}"

        // Only types 1 and 2 set an image; any other type keeps the image a recycled holder last
        // showed.
        if (item.type == 1) {
            holder.binding.imgType.setImageResource(R.mipmap.kkb)
        } else if (item.type == 2) {
            holder.binding.imgType.setImageResource(R.mipmap.kkm)
        }

        // The state icon is made visible first so that only the else branch needs to hide it.
        // Status 0 shows both the edit and pay buttons, 1, 7 and 11 show pay only, 2, 3, 4 and 6
        // hide both, and any other code hides the icon and both buttons.
        holder.binding.imgState.visibility = View.VISIBLE
        when (item.status) {
            0 -> {
                holder.binding.imgState.setImageResource(R.mipmap.swzf)
                holder.binding.tvEditStudentInfo.visibility = View.VISIBLE
                holder.binding.tvPay.visibility = View.VISIBLE
            }

            1 -> {
                holder.binding.imgState.setImageResource(R.mipmap.bfzf)
                holder.binding.tvEditStudentInfo.visibility = View.GONE
                holder.binding.tvPay.visibility = View.VISIBLE
            }

            2 -> {
                holder.binding.imgState.setImageResource(R.mipmap.wqzf)
                holder.binding.tvEditStudentInfo.visibility = View.GONE
                holder.binding.tvPay.visibility = View.GONE
            }

            3 -> {
                holder.binding.imgState.setImageResource(R.mipmap.yjzb)
                holder.binding.tvEditStudentInfo.visibility = View.GONE
                holder.binding.tvPay.visibility = View.GONE
            }

            4 -> {
                holder.binding.imgState.setImageResource(R.mipmap.ddtk)
                holder.binding.tvEditStudentInfo.visibility = View.GONE
                holder.binding.tvPay.visibility = View.GONE
            }

            6 -> {
                holder.binding.imgState.setImageResource(R.mipmap.ddzf)
                holder.binding.tvEditStudentInfo.visibility = View.GONE
                holder.binding.tvPay.visibility = View.GONE
            }

            7, 11 -> {
                holder.binding.imgState.setImageResource(R.mipmap.bfdj)
                holder.binding.tvEditStudentInfo.visibility = View.GONE
                holder.binding.tvPay.visibility = View.VISIBLE
            }

            else -> {
                holder.binding.imgState.visibility = View.GONE
                holder.binding.tvEditStudentInfo.visibility = View.GONE
                holder.binding.tvPay.visibility = View.GONE
            }
        }

        // With a package name, the package name becomes the title and the class name moves to the
        // subtitle; otherwise the class name is the title and the subtitle is hidden. The subtitle
        // text is set either way.
        if (TextUtils.isEmpty(item.packageName)) {
            holder.binding.tvClassName.text = item.className
            holder.binding.tvClassSubName.visibility = View.GONE
        } else {
            holder.binding.tvClassName.text = item.packageName
            holder.binding.tvClassSubName.visibility = View.VISIBLE
        }
        holder.binding.tvClassSubName.text = item.className

        // types 1 marks the record approved without consulting verification, and hides linCheck
        // with INVISIBLE so it still takes layout space. For other types, verification 0 gives the
        // waiting label and the second button background, 1 the approved label, and any other
        // value the rejected label; every case keeps white pay-button text.
        if (item.types == 1) {
            holder.binding.linCheck.visibility = View.INVISIBLE
            holder.binding.tvCheckStatus.text = "审核通过"
            holder.binding.tvCheckStatus.setTextColor(context.resources.getColor(R.color.colorGr))
            holder.binding.tvPay.setBackgroundResource(R.drawable.common_btn_bg_empty1)
            holder.binding.tvPay.setTextColor(context.resources.getColor(R.color.White))
        } else {
            holder.binding.linCheck.visibility = View.VISIBLE
            when (item.verification) {
                0 -> {
                    holder.binding.tvCheckStatus.text = "等待审核"
                    holder.binding.tvCheckStatus.setTextColor(context.resources.getColor(R.color.colorOr))
                    holder.binding.tvPay.setBackgroundResource(R.drawable.common_btn_bg_empty2)
                    holder.binding.tvPay.setTextColor(context.resources.getColor(R.color.White))
                }

                1 -> {
                    holder.binding.tvCheckStatus.text = "审核通过"
                    holder.binding.tvCheckStatus.setTextColor(context.resources.getColor(R.color.colorGr))
                    holder.binding.tvPay.setBackgroundResource(R.drawable.common_btn_bg_empty1)
                    holder.binding.tvPay.setTextColor(context.resources.getColor(R.color.White))
                }

                else -> {
                    holder.binding.tvCheckStatus.text = "审核被拒"
                    holder.binding.tvCheckStatus.setTextColor(context.resources.getColor(R.color.Red))
                    holder.binding.tvPay.setBackgroundResource(R.drawable.common_btn_bg_empty1)
                    holder.binding.tvPay.setTextColor(context.resources.getColor(R.color.White))
                }
            }
        }

        // The query button needs both the manager name and the mobile to be non-blank.
        if (!item.classManageName.isNullOrBlank() && !item.classManagerMobile.isNullOrBlank()) {
            holder.binding.tvQuery.visibility = View.VISIBLE
        } else {
            holder.binding.tvQuery.visibility = View.GONE
        }


        holder.binding.tvTotalFee.text = "¥" + CommonUtils.formatPrice(item.payable)
        holder.binding.tvPaidFee.text = "¥" + CommonUtils.formatPrice(item.paidIn)
        // Remaining fee is payable minus paidIn in BigDecimal, e.g. 100.00 payable and 30.00 paid
        // gives 70.00. Its container is shown only for status 0 or 1, but if either value can't be
        // turned into a BigDecimal the catch hides it, overriding the visibility set first.
        try {
            if (item.status == 0 || item.status == 1) {
                holder.binding.llRemainFeeContainer.visibility = View.VISIBLE
            } else {
                holder.binding.llRemainFeeContainer.visibility = View.GONE
            }

            holder.binding.tvRemainFee.text = "¥" + CommonUtils.formatPrice(BigDecimal(item.payable).subtract(BigDecimal(item.paidIn)))
        } catch (e: Exception){
            holder.binding.llRemainFeeContainer.visibility = View.GONE
        }

        // The logistics button shows whenever an express object is present, regardless of its
        // contents.
        if (item.classExpress == null) {
            holder.binding.tvViewLogistics.visibility = View.GONE
        } else {
            holder.binding.tvViewLogistics.visibility = View.VISIBLE
        }
        if (item.classIsAgr == 1) {
            holder.binding.tvAgreement.visibility = View.VISIBLE
        }else{
            holder.binding.tvAgreement.visibility = View.GONE
        }

        // Each lambda captures the position passed to this bind call, so callbacks report that
        // index until the row is bound again.
        holder.binding.tvViewLogistics.setOnClickListener {
            mOnItemClickListener?.onLogisticsClick(position)
        }
        holder.itemView.setOnClickListener {
            mOnItemClickListener?.onOrderClick(position)
        }
        holder.binding.tvPay.setOnClickListener {
            mOnItemClickListener?.onPayClick(position)
        }
        holder.binding.tvEditStudentInfo.setOnClickListener {
            mOnItemClickListener?.onEditClick(position)
        }

        holder.binding.tvQuery.setOnClickListener {
            mOnItemClickListener?.onQueryClick(position)
        }
        holder.binding.tvAgreement.setOnClickListener {
            mOnItemClickListener?.onAgreementClick(position)
        }


        // Only the first row gets the divider-sized top margin; the others are reset to 0 because
        // a recycled holder may have been row 0 before. Layout params of other types are left
        // untouched.
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            if (position == 0) {
                layoutParams.topMargin = ConstValue.COMMON_ITEM_DIVIDER
            } else {
                layoutParams.topMargin = 0
            }
        }
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach the views without findViewById.
     */
    inner class ViewHolder(var binding: ItemOfflineClassBinding) : RecyclerView.ViewHolder(binding.root)
}

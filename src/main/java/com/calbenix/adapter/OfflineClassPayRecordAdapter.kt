/*
 * Fills pay-record rows for an offline order, one trade record per row, mapping the record's
 * tradeType, tradeStatus and payType strings to amount, status and payment-method text.
 * onCreateViewHolder inflates the row layout, and ViewHolder looks up its six views once.
 * onBindViewHolder then writes the texts and the divider visibility for the record at the
 * position. All string comparisons are exact and case-sensitive, and unmatched values fall back to
 * blank text or a dash.
 */
package com.calbenix.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.OfflineOrderDetailBean
import com.calbenix.utils.CommonUtils

class OfflineClassPayRecordAdapter(context: Context) : BaseRecyclerViewAdapter<OfflineOrderDetailBean.TradeRecordListBean, OfflineClassPayRecordAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_offline_class_pay_record, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getData(position)

        holder.mTvTradeNo.text = item.recordNo

        // Falls back to the creation time when the pay time is null or blank.
        holder.mTvPayTime.text = if (!item.payTime.isNullOrBlank()) item.payTime else item.createTime

        // A tradeType outside these cases leaves the amount and the status text blank.
        holder.mTvPayAmount.text = ""
        holder.mTvPayStatus.text = ""
        when (item.tradeType) {
            "PAY", "REST", "ALL", "DEPOSIT", "BUKUAN" -> {

                // The five paying trade types share payAmount, and only DEPOSIT gets the deposit
                // suffix, e.g. a formatted 50.00 becomes ¥50.00（定金）.
                holder.mTvPayAmount.text = "¥" + CommonUtils.formatPrice(item.payAmount).let {
                    if (item.tradeType == "DEPOSIT") "$it（定金）" else it
                }
                // Only INIT and SUCCESS set a status text. Any other tradeStatus leaves the field
                // blank.
                if (TextUtils.equals("INIT", item.tradeStatus)) {
                    holder.mTvPayStatus.text = "支付失败"
                } else if (TextUtils.equals("SUCCESS", item.tradeStatus)) {
                    holder.mTvPayStatus.text = "支付成功"
                }
            }
            "REFUND" -> {
                // Refunds show refundAmount rather than payAmount, with status text only for INIT
                // or SUCCESS.
                holder.mTvPayAmount.text = "¥" + CommonUtils.formatPrice(item.refundAmount)
                if (TextUtils.equals("INIT", item.tradeStatus)) {
                    holder.mTvPayStatus.text = "退款失败"
                } else if (TextUtils.equals("SUCCESS", item.tradeStatus)) {
                    holder.mTvPayStatus.text = "退款成功"
                }
            }
            "CHANGE" -> {

                // A class change has no amount and a fixed status that ignores tradeStatus.
                holder.mTvPayAmount.text = "-"
                holder.mTvPayStatus.text = "已经转班"
            }
            "CUSTOM" -> {
                // Same as the paying types, but without the deposit suffix and with a
                // custom-payment marker on the status.
                holder.mTvPayAmount.text = "¥" + CommonUtils.formatPrice(item.payAmount)
                if (TextUtils.equals("INIT", item.tradeStatus)) {
                    holder.mTvPayStatus.text = "支付失败（自定义支付）"
                } else if (TextUtils.equals("SUCCESS", item.tradeStatus)) {
                    holder.mTvPayStatus.text = "支付成功（自定义支付）"
                }

            }
        }

        // BUKUAN is matched both as a tradeType above and as a payType here; any payType not
        // listed, including null, shows a dash.
        if (TextUtils.equals("ALIPAY", item.payType)) {
            holder.mTvPayType.text = "支付宝"
        } else if (TextUtils.equals("WEIXIN", item.payType)) {
            holder.mTvPayType.text = "微信"
        } else if (TextUtils.equals("NOTPAY", item.payType)) {
            holder.mTvPayType.text = "线下支付"
        } else if (TextUtils.equals("BUKUAN", item.payType)) {
            holder.mTvPayType.text = "线下补款"
        } else if (TextUtils.equals("JOINPAY", item.payType)) {
            holder.mTvPayType.text = "小程序/网页支付"
        } else {
            holder.mTvPayType.text = "-"
        }


        // The last row hides its divider and all others show it, which matters because holders are
        // recycled between positions.
        if (position == itemCount - 1) {
            holder.mIvDivideLine.visibility = View.GONE
        } else {
            holder.mIvDivideLine.visibility = View.VISIBLE
        }


    }

    /**
     * Views are looked up once per inflated row and reused on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvTradeNo: TextView = itemView.findViewById(R.id.tv_trade_no)
        val mTvPayTime: TextView = itemView.findViewById(R.id.tv_pay_time)
        val mTvPayAmount: TextView = itemView.findViewById(R.id.tv_pay_amount)
        val mTvPayType: TextView = itemView.findViewById(R.id.tv_pay_type)
        val mTvPayStatus: TextView = itemView.findViewById(R.id.tv_pay_status)
        val mIvDivideLine: View = itemView.findViewById(R.id.iv_divide_line)

    }
}

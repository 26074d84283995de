/*
 * Binds each order in the list to one row of a RecyclerView, turning the order's state code into a
 * status label, a colour and a single action button, and filling in prices, shop name, delivery
 * address and pay time. Rows are built in onCreateViewHolder and filled in onBindViewHolder, which
 * reads each order through getData from the base adapter. A single optional OnPayClickListener
 * gets every button tap, and the row tap goes to the base adapter's onItemClickListener. Rows with
 * no order details get only the order number and the row tap.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemMyOrderBinding
import com.calbenix.model.MyOrderBean
import com.calbenix.utils.NumberUtils

class MyOrderAdapter(context: Context) :
    BaseRecyclerViewAdapter<MyOrderBean.EntityBean.OrderListBean, MyOrderAdapter.ViewHolder>(context) {
    /**
     * Stays null until setOnPayClickListener is called, and each click handler checks for null, so
     * taps before then do nothing.
     */
    private var mOnPayClickListener: OnPayClickListener? = null
    fun setOnPayClickListener(listener: OnPayClickListener) {
        mOnPayClickListener = listener
    }

    /**
     * Each call inflates a new binding and gives it to the new holder, so every recycled row keeps
     * its own views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated against the parent without attaching, so the item root keeps the layout params
        // in its XML.
        binding = ItemMyOrderBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Overwritten by every onCreateViewHolder call, so it only ever holds the most recently
     * inflated row; binding code reads holder.binding instead.
     */
    private lateinit var binding: ItemMyOrderBinding

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = getData(position)
        holder.binding.tvOrderNo.setText(bean.orderNo)
        // Only the order number and the row click are set when the details list is null or empty;
        // every other view is cleared or hidden. Only the first detail entry is used,
        // for the shop name.
        if (bean.orderDetailsList != null && !bean.orderDetailsList.isEmpty()) {
            val orderBean = bean.orderDetailsList.get(0)
            val addBean = bean.userAddress
            // Only the status label and colour, and whether the action button shows and where it
            // sends taps, depend on orderState. Any state other than the four listed, null
            // included, falls into the else branch.
            when (bean.orderState) {
                "INIT" -> {
                    holder.binding.tvOrderPay.visibility = View.VISIBLE
                    holder.binding.tvOrderStatus.setText("待支付")
                    holder.binding.tvOrderStatus.setTextColor(
                        context.resources.getColor(
                            R.color.Red
                        )
                    )
                    holder.binding.tvOrderPay.setText("去付款")
                    // holder.adapterPosition is read at tap time, so the index passed to the
                    // listener is the row's position at the moment of the tap.
                    holder.binding.tvOrderPay.setOnClickListener(View.OnClickListener {
                        if (mOnPayClickListener != null) {
                            mOnPayClickListener!!.onToPayClick(holder.adapterPosition)
                        }
                    })
                }

                "SUCCESS" -> {
                    holder.binding.tvOrderPay.visibility = View.VISIBLE
                    holder.binding.tvOrderStatus.setText("交易完成")
                    holder.binding.tvOrderStatus.setTextColor(
                        context.resources.getColor(
                            R.color.TextColorOrder
                        )
                    )
                    // TextUtils.equals treats null as different from "0", so a null courseBillCode
                    // takes the "查看物流" branch.
                    if (TextUtils.equals("0", bean.courseBillCode)) {
                        // With a bill code of "0", the button shows only when the order has an
                        // address whose id is not 0; otherwise it is hidden.
                        if (addBean != null && addBean.id != 0) {
                            holder.binding.tvOrderPay.visibility = View.VISIBLE
                            holder.binding.tvOrderPay.setText("暂无物流")
                        } else {
                            holder.binding.tvOrderPay.visibility = View.GONE
                        }
                    } else {
                        holder.binding.tvOrderPay.setText("查看物流")
                    }
                    // Set in both sub-cases, including when the button is hidden.
                    holder.binding.tvOrderPay.setOnClickListener(View.OnClickListener {
                        if (mOnPayClickListener != null) {
                            mOnPayClickListener!!.onLogisticsClick(holder.adapterPosition)
                        }
                    })
                }

                "REBATES" -> {
                    holder.binding.tvOrderPay.visibility = View.VISIBLE
                    holder.binding.tvOrderStatus.setText("已退款")
                    holder.binding.tvOrderStatus.setTextColor(
                        context.resources.getColor(
                            R.color.Red
                        )
                    )
                    holder.binding.tvOrderPay.visibility = View.GONE
                }

                "INVALID" -> {
                    holder.binding.tvOrderStatus.setText("已过期")
                    holder.binding.tvOrderStatus.setTextColor(
                        context.resources.getColor(
                            R.color.YellowPlus
                        )
                    )
                    holder.binding.tvOrderPay.visibility = View.GONE
                }

                else -> {
                    holder.binding.tvOrderStatus.setText("已取消")
                    holder.binding.tvOrderStatus.setTextColor(
                        context.resources.getColor(
                            R.color.Red
                        )
                    )
                    holder.binding.tvOrderPay.visibility = View.GONE
                }
            }
            // Only the value 1 shows the agreement button; any other value hides it.
            if (bean.isAgr == 1) {
                holder.binding.tvOrderAgreement.visibility = View.VISIBLE
                holder.binding.tvOrderAgreement.setOnClickListener(View.OnClickListener {
                    if (mOnPayClickListener != null) {
                        mOnPayClickListener!!.onAgreementClick(holder.adapterPosition)
                    }
                })
            } else {
                holder.binding.tvOrderAgreement.visibility = View.GONE
            }
            // Unlike the buttons above, this passes the position captured when the row was bound,
            // not adapterPosition at tap time.
            holder.binding.tvOrderPinjia.setOnClickListener(View.OnClickListener {
                if (mOnPayClickListener != null) {
                    mOnPayClickListener!!.onPingjiaClick(position)
                }
            })
            // formatPriceArray is called once per view, so each price is formatted twice. Element
            // 0 goes to the main price view and element 1 to the matching End view, for the total,
            // discount and paid amounts.
            holder.binding.tvTotalFee.setText(
                NumberUtils.formatPriceArray(
                    bean.sumPrice
                ).get(0).toString()
            )
            holder.binding.tvFreeFee.setText(
                NumberUtils.formatPriceArray(bean.yhPrice).get(0).toString()
            )
            holder.binding.tvRealFee.setText(
                NumberUtils.formatPriceArray(bean.realPrice).get(0).toString()
            )
            holder.binding.tvTotalFeeEnd.setText(
                NumberUtils.formatPriceArray(
                    bean.sumPrice
                ).get(1).toString()
            )
            holder.binding.tvFreeFeeEnd.setText(
                NumberUtils.formatPriceArray(bean.yhPrice).get(1).toString()
            )
            holder.binding.tvRealFeeEnd.setText(
                NumberUtils.formatPriceArray(bean.realPrice).get(1).toString()
            )
            holder.binding.tvOrderName.setText(orderBean.shopName)
            if (addBean != null && addBean.id != 0) {
                holder.binding.llLocationContainer.visibility = View.VISIBLE
                holder.binding.tvLocationUserName.setText(addBean.receiver)
                holder.binding.tvLocationUserPhone.setText(addBean.mobile)
                // Null parts become empty strings but the separators stay. For example, province
                // "P", city null, town "T" and address "X" give "P  T X", with two spaces where
                // the city would be.
                holder.binding.tvLocationUserAddress.setText(
                    (addBean.provinceStr
                        ?: "") + " " + (addBean.cityStr ?: "") + " " + (addBean.townStr
                        ?: "") + " " + (addBean.address ?: "")
                )
            } else {
                holder.binding.llLocationContainer.visibility = View.GONE
            }
            // A null payTime reaches setText in the else branch, which leaves the view empty.
            if (bean.payTime != null) {
                // "yyyy-MM-dd time" is shown as "yyyy年MM月dd日 time"
                if (bean.payTime.contains(" ")) {
                    // Only the text between the first and second space is kept as the time, so any
                    // text after a second space is dropped.
                    val time = bean.payTime.split(" ")[1]
                    // The date part must split on "-" into at least three pieces. For example,
                    // "a-b-c t" becomes "a年b月c日 t", while fewer pieces make the index access
                    // throw.
                    val time2 = bean.payTime.split(" ")[0].split("-")
                    holder.binding.tvOrderTime.setText(
                        time2[0] + "年" + time2[1] + "月" + time2[2] + "日 " + time
                    )
                } else {
                    holder.binding.tvOrderTime.setText(bean.payTime)
                }
            } else {
                holder.binding.tvOrderTime.setText(bean.payTime)
            }
        } else {
            // Clears every view that the other branch fills, so a recycled row shows nothing left
            // over from an earlier order.
            holder.binding.tvOrderStatus.setText("")
            holder.binding.tvOrderPay.visibility = View.GONE
            holder.binding.tvOrderAgreement.visibility = View.GONE
            holder.binding.tvOrderPinjia.setOnClickListener(null)
            holder.binding.tvTotalFee.setText("")
            holder.binding.tvFreeFee.setText("")
            holder.binding.tvRealFee.setText("")
            holder.binding.tvTotalFeeEnd.setText("")
            holder.binding.tvFreeFeeEnd.setText("")
            holder.binding.tvRealFeeEnd.setText("")
            holder.binding.tvOrderName.setText("")
            holder.binding.llLocationContainer.visibility = View.GONE
            holder.binding.tvOrderTime.setText("")
        }
        // Set for every row, with or without details, and passes the position captured at bind
        // time to the base adapter's onItemClickListener, if one is set.
        holder.itemView.setOnClickListener(View.OnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(
                    position
                )
            }
        })
    }

    /**
     * Inner, so it holds a reference to the adapter; it exposes the row's binding so
     * onBindViewHolder can reach the views.
     */
    inner class ViewHolder(var binding: ItemMyOrderBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    /**
     * The four callbacks match the pay, rating, logistics and agreement buttons in a row, each
     * given the row index as worked out at its click site.
     */
    interface OnPayClickListener {
        fun onToPayClick(position: Int)
        fun onPingjiaClick(position: Int)
        fun onLogisticsClick(position: Int)
        fun onAgreementClick(position: Int)
    }
}

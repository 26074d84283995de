/*
 * Renders a voucher list, one VoucherInfoBean per row, through BaseQuickAdapter with load-more
 * support. onCreateDefViewHolder inflates an ItemVoucherBinding and wraps it in the inner
 * ViewHolder. convert then fills that holder's views from the bean: the amounts, a title chosen by
 * range, a date span, a selection mark compared against the code held by SpUtils, and grey or blue
 * styling chosen by mType. The constructor values showChoose and mType are fixed when the adapter
 * is built, so every row shares them.
 */
package com.calbenix.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemVoucherBinding
import com.calbenix.model.VoucherInfoBean
import com.calbenix.store.SpUtils
import java.math.BigDecimal

/**
 * @ClassName VoucherAdapter
 * @Description 优惠卷列表
 **/
class VoucherAdapter(private val isEnable:Boolean,private val showChoose : Boolean, private val mType:Int = -1 ) :
    BaseQuickAdapter<VoucherInfoBean, VoucherAdapter.ViewHolder>(R.layout.item_voucher), LoadMoreModule {
    /**
     * Holds only the binding of the most recently inflated row; convert reads holder.binding
     * instead, because this field is overwritten by each new holder.
     */
    private lateinit var binding: ItemVoucherBinding

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemVoucherBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun convert(holder: ViewHolder, data: VoucherInfoBean) {
        // Both amounts are scaled to two decimals with half-up rounding, so an amount of 12.5
        // shows as 12.50 and a limitAmount of 100 gives 满100.00元可用.
        holder.binding.tvPrice.text = BigDecimal(data.amount).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        holder.binding.tvSubtitle.text = "满${BigDecimal(data.limitAmount).setScale(2, BigDecimal.ROUND_HALF_UP)}元可用"

        // A range value not listed here clears tvTitle.
        when(data.range){
            //适用于全部网课
            4->{
                holder.binding.tvTitle.text = "适用于示例学堂所有网课"
            }
            // Course-specific vouchers; for this range the course panel linWk is also shown, but
            // only when mType is 0.
            3->{
                holder.binding.tvTitle.text = "适用于示例学堂指定课程"
            }
            //适用于专业下班级
            2->{
                holder.binding.tvTitle.text = "适用于示例学堂"+data.subject.subjectName+"专业下班级"
            }
            //适用于班级类型下班级
            11->{
                holder.binding.tvTitle.text = "适用于示例学堂"+data.classTypeObj.typeName+"专业下班级"
            }
            //适用于所有班级
            9->{
                holder.binding.tvTitle.text ="适用于示例学堂所有班级"
            }
            //适用于指定班级
            10->{
                holder.binding.tvTitle.text ="适用于示例学堂指定班级"
            }
            //适用于笔试或面试班级
            12->{
                // Any type other than 1 gets the interview wording.
                if (data.type==1){
                    holder.binding.tvTitle.text ="适用于示例学堂笔试班级"
                }else{
                    holder.binding.tvTitle.text ="适用于示例学堂面试班级"
                }
            }
            else->{
                holder.binding.tvTitle.text = ""
            }
        }


        // Keeps only the date part of each time and turns dashes into slashes, so Y-M-D followed
        // by a time reads Y/M/D. If either time does not split on a space into exactly two parts,
        // the text is left empty.
        val  date = StringBuilder()
        val startTiemList = data.startTime.split(" ")
        val endTiemList = data.endTime.split(" ")
        if (startTiemList.size==2 && endTiemList.size==2) {
            val sartTime = startTiemList[0].replace("-", "/")
            val endtTime = endTiemList[0].replace("-", "/")
            date.append(sartTime)
            date.append(" - ")
            date.append(endtTime)
        }
        holder.binding.tvData.text = date
        // TextUtils.equals also counts two null codes as a match. INVISIBLE, not GONE, keeps the
        // mark's space, so the layout is the same whether or not the mark is shown.
        if (showChoose) {
            holder.binding.ivChoose.visibility= View.VISIBLE
            if(TextUtils.equals(data.couponCode, SpUtils.getCurrentVoucherCode())) {
                holder.binding.ivChoose.setImageResource(R.mipmap.choose_mark)
            }else{
                holder.binding.ivChoose.setImageResource(R.drawable.unchoose_mark)
            }
        } else{
            holder.binding.ivChoose.visibility= View.INVISIBLE
        }

      // Every branch resets the backgrounds and text colours because rows are recycled and would
      // otherwise keep an earlier row's styling. Values 1 and 2 grey the row and show the used or
      // expired icon; any other value, including the default -1, restores blue styling and hides
      // ivType.
      when(mType){
          1->{
              holder.itemView.visibility=View.VISIBLE
              holder.binding.ivType.setImageResource(R.mipmap.icon_voucher_userd)
              holder.binding.linLeft.setBackgroundResource(R.mipmap.bg_voucher_item_gary_left)
              holder.binding.fraRight.setBackgroundResource(R.mipmap.bg_voucher_item_gary_right)

              holder.binding.tvPrice.setTextColor(Color.parseColor("#989793"))
              holder.binding.tvPriceDw.setTextColor(Color.parseColor("#989793"))
              holder.binding.tvSubtitle.setTextColor(Color.parseColor("#989793"))
          }
          2->{
              holder.binding.ivType.visibility= View.VISIBLE
              holder.binding.ivType.setImageResource(R.mipmap.icon_voucher_guoqi)
              holder.binding.linLeft.setBackgroundResource(R.mipmap.bg_voucher_item_gary_left)
              holder.binding.fraRight.setBackgroundResource(R.mipmap.bg_voucher_item_gary_right)

              holder.binding.tvPrice.setTextColor(Color.parseColor("#989793"))
              holder.binding.tvPriceDw.setTextColor(Color.parseColor("#989793"))
              holder.binding.tvSubtitle.setTextColor(Color.parseColor("#989793"))
          }
          else->{
              holder.binding.ivType.visibility= View.GONE
              holder.binding.linLeft.setBackgroundResource(R.mipmap.bg_voucher_item_blue_left)
              holder.binding.fraRight.setBackgroundResource(R.mipmap.bg_voucher_item_blue_right)

              holder.binding.tvPrice.setTextColor(context!!.resources!!.getColor(R.color.ColorMain_2021))
              holder.binding.tvPriceDw.setTextColor(context!!.resources!!.getColor(R.color.ColorMain_2021))
              holder.binding.tvSubtitle.setTextColor(context!!.resources!!.getColor(R.color.ColorMain_2021))
          }
      }

        // The course panel needs both range 3 and mType 0, so an adapter built with the default
        // mType never shows it; the class panel at range 10 ignores mType.
        if (data.range==3 && mType==0) {
            holder.binding.linWk.visibility = View.VISIBLE
        }else{
            holder.binding.linWk.visibility = View.GONE
        }
        if (data.range==10) {
            holder.binding.linClass.visibility = View.VISIBLE
        }else{
            holder.binding.linClass.visibility = View.GONE
        }
      }

    /**
     * Keeps the row's binding so convert can reach views directly instead of looking them up.
     */
    inner class ViewHolder(var binding: ItemVoucherBinding) : BaseViewHolder(binding.root)
}

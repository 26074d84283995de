/*
 * Shows one correction package per row: its name, a price with a "￥" prefix, a checked or
 * unchecked mark taken from isChecked, and three count rows. Each count row is hidden when its
 * count string is empty. Holders are built from a view binding in onCreateDefViewHolder, and
 * convert writes through each holder's own binding.
 */
package com.calbenix.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemDelegateCommentAndCorrectionBinding
import com.calbenix.model.SLProductListBean

class SLNumBuyAdapter(context: Context) :
    BaseQuickAdapter<SLProductListBean.EntityBean.ProductListBean, SLNumBuyAdapter.ViewHolder>(
        R.layout.item_delegate_comment_and_correction,
        null
    ) {
    /**
     * This holds only the binding of the most recently created holder. convert uses holder.binding
     * instead, so each row writes to its own views.
     */
    private lateinit var binding: ItemDelegateCommentAndCorrectionBinding
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      // Inflated against the parent without attaching, so the layout_ attributes on the item's root are applied.
      binding = ItemDelegateCommentAndCorrectionBinding.inflate(
          LayoutInflater.from(
              context
          ),
          parent,
          false
      )
        return  ViewHolder(binding);
    }

    inner class ViewHolder(var binding: ItemDelegateCommentAndCorrectionBinding) :
        BaseViewHolder(binding.root)

    override fun convert(holder: ViewHolder, data: SLProductListBean.EntityBean.ProductListBean) {
       /**
        * TextUtils.isEmpty treats null as empty, so a null count also hides its row. Both
        * visibility branches are set because holders are reused across products.
        */
       if (TextUtils.isEmpty(data.productQuestionsCorrectionNum)) {
           holder.binding.linQuestion.visibility =View.GONE
       }else{
           holder.binding.linQuestion.visibility =View.VISIBLE
       }
        if (TextUtils.isEmpty(data.productPaperCorrectionNum)) {
            holder.binding.linTao.visibility =View.GONE
        }else{
            holder.binding.linTao.visibility =View.VISIBLE
        }
        if (TextUtils.isEmpty(data.productCompositionCorrectionNum)) {
            holder.binding.linArticle.visibility =View.GONE
        }else{
            holder.binding.linArticle.visibility =View.VISIBLE
        }
        holder.binding.tvProductName.text = data.productName;
        /**
         * The image is set in both branches so a recycled row never keeps the previous product's
         * mark. isChecked is read from the bean, so a change to it only shows after the row is
         * bound again.
         */
        if (data.isChecked) {
            holder.binding.imgZhe.setImageResource(R.mipmap.sl_check);
        } else {
            holder.binding.imgZhe.setImageResource(R.mipmap.sl_un_checked);
        }
        holder.binding.tvQuestionNum.setText(data.productQuestionsCorrectionNum);
        holder.binding.tvPaperNum.setText(data.productPaperCorrectionNum);
        holder.binding.tvCompositionNum.setText(data.productCompositionCorrectionNum);
        /**
         * The price text is shown exactly as given after the "￥" sign, with no rounding or
         * formatting.
         */
        holder.binding.tvZhePrice.setText("￥" + data.productPrice);

    }


}

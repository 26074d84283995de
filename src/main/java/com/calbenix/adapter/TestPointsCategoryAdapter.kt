/*
 * Shows a knowledge-point tree as a flat list in which a row's children are spliced into the data
 * right after it. Each item's level gives its depth, and its expanded, isStart and isEnd flags
 * hold display state in the shared data list. Tapping a container row calls expandChild, which
 * inserts or removes descendants, recomputes the flags through refreshLevel, and notifies the
 * adapter. After that notification, convert rebinds the rows with their fresh positions and flags.
 * Row taps go to mOnItemClickedListener with the point's id and name, while expand taps stay
 * inside the adapter.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemTestLibCategoryPointBinding
import com.calbenix.model.ExamV2ExaminationPointListBean
import com.calbenix.store.SpUtils

class TestPointsCategoryAdapter(context: Context) :
    BaseQuickAdapter<ExamV2ExaminationPointListBean, TestPointsCategoryAdapter.KeyPointViewHolder>(
        R.layout.item_test_lib_category_point
    ) {
    /**
     * Optional callback; when it is null a row tap does nothing beyond the expand handling.
     */
    var mOnItemClickedListener: OnItemClickedListener? = null
    interface OnItemClickedListener {
        fun onItemClicked(pointId: Int, pointName: String)
    }
    inner class KeyPointViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is created lazily on first use and then reused for every bind of this
         * holder.
         */
        val binding:ItemTestLibCategoryPointBinding by lazy { ItemTestLibCategoryPointBinding.bind(view)}
    }

    /**
     * 设置image大小
     */
    private fun setImageSize(itemHolder: KeyPointViewHolder,level:Int){
        // Width is always x45; a deeper level gets a shorter icon and a larger left indent: level
        // 0 uses height x28 and no margin, level 1 uses x22 and x3, and every deeper level uses
        // x16 and x6.
        val params:LinearLayout.LayoutParams
        when(level){
            0->{
                val height=context.resources.getDimension(R.dimen.x28).toInt()
                params=LinearLayout.LayoutParams(context.resources.getDimension(R.dimen.x45).toInt(),
                    height)
                params.setMargins(0, 0, 0, 0)
                itemHolder.binding.ivChooseState.layoutParams=params
            }
            1->{
                val height=context.resources.getDimension(R.dimen.x22).toInt()
                val marginL=context.resources.getDimension(R.dimen.x3).toInt()
                params=LinearLayout.LayoutParams(context.resources.getDimension(R.dimen.x45).toInt(),
                    height)
                params.setMargins(marginL, 0, 0, 0)
                itemHolder.binding.ivChooseState.layoutParams=params
            }
            else->{
                val height=context.resources.getDimension(R.dimen.x16).toInt()
                val marginL=context.resources.getDimension(R.dimen.x6).toInt()
                params=LinearLayout.LayoutParams(context.resources.getDimension(R.dimen.x45).toInt(),
                    height)
                params.setMargins(marginL, 0, 0, 0)
                itemHolder.binding.ivChooseState.layoutParams=params
            }
        }
    }

    /**
     * 遍历更新所有知识点的标记
     */
    private fun refreshLevel(){
        // i tracks each item's index so it can be compared with the item after it.
        var i = 0
        this.data.forEach { item ->
            item.isStart = false
            item.isEnd = false
            if(item.level==0){
                item.isStart = true
                item.isEnd = !item.expanded
            }
            // An item ends its group when the next item is top level, and the last item always
            // ends it. For levels [0,1,1,0], the isEnd flags come out as false, false, true, true.
            if(i<itemCount - headerLayoutCount-1){
                item.isEnd = data[i+1].level == 0
            }else{
                item.isEnd = true
            }
            i++
        }
    }

    /**
     * 更新线标记
     */
    private fun showPointLine(itemHolder: KeyPointViewHolder, top:Boolean?, bottom: Boolean?){
        top?.let {
            if(it){
            }else{
            }
        }
        bottom?.let {
            if(it){
            }else{
            }
        }
    }

    /**
     * 展开与收回
     */
    private fun expandChild(itemBean: ExamV2ExaminationPointListBean, itemHolder: KeyPointViewHolder, position:Int){
        // On collapse, only the run of rows right after this one with a deeper level is removed.
        // Descendants are marked collapsed, so expanding again inserts only direct children. For a
        // level-0 row followed by levels 1, 2, 1, 0, three rows go and the scan stops at the 0.
        if(itemBean.expanded){
            itemBean.expanded = false
            itemHolder.binding.ivChooseState.setImageResource(R.mipmap.category_plus)
            val tempList = arrayListOf<ExamV2ExaminationPointListBean>()
            for(i in position+1 until itemCount- headerLayoutCount){
                if(itemBean.level<data[i].level){
                    data[i].expanded = false
                    tempList.add(data[i])
                }else{
                    break
                }
            }
            // The data must change and the flags be recomputed before the notify calls, because
            // the list rebinds from the updated data.
            data.removeAll(tempList)
            refreshLevel()
            notifyItemRangeRemoved(position+1,tempList.size)
            // Rows after the change are rebound so their captured positions, group flags and
            // dividers match their new indices.
            notifyItemRangeChanged(position+1, itemCount- headerLayoutCount-position-1)
        }else{
            itemBean.expanded = true
            itemHolder.binding.ivChooseState.setImageResource(R.mipmap.category_sub)
            // Only direct children from childCategory are inserted; grandchildren appear when
            // their own parent is expanded.
            data.addAll(position+1, itemBean.childCategory)
            refreshLevel()
            notifyItemRangeInserted(position+1,itemBean.childCategory.size)
            notifyItemRangeChanged(position+1, itemCount- headerLayoutCount-position-1)
        }
        // Rebinds the tapped row so its background and divider reflect its new expanded state.
        notifyItemChanged(position)
    }

    override fun convert(itemHolder: KeyPointViewHolder, item: ExamV2ExaminationPointListBean) {
        // Converts the adapter position into an index in data; the click handlers below capture
        // this value at bind time.
        val newPosition = itemHolder.layoutPosition - headerLayoutCount

        // The outer background depends on where the row sits: single when data has one item,
        // otherwise top, bottom or middle by index.
        if (data.size == 1) {
            itemHolder.binding.llItem.setBackgroundResource(R.drawable.question_mark_item_parent_single_bg)
        } else if (newPosition == 0) {
            itemHolder.binding.llItem.setBackgroundResource(R.drawable.question_mark_item_parent_top_bg)
        } else if (newPosition == data.size - 1) {
            itemHolder.binding.llItem.setBackgroundResource(R.drawable.question_mark_item_parent_bottom_bg)
        } else {
            itemHolder.binding.llItem.setBackgroundResource(R.drawable.question_mark_item_parent_mid_bg)
        }

        itemHolder.binding.tvItemName.text = item.examinationPointContent
        // When SpUtils.getUserId() returns 0, the done count shows "0" instead of the item's own
        // count.
        if (SpUtils.getUserId()!=0){
            itemHolder.binding.tvDoneCount.text = item.doneQstNum.toString()
        } else {
            itemHolder.binding.tvDoneCount.text = "0"
        }
        itemHolder.binding.tvTotalCount.text = item.totalQstNum.toString()

        showPointLine(
            itemHolder = itemHolder,
            top = !item.isStart,
            bottom = !item.isEnd
        )

        if(item.expanded){
            itemHolder.binding.ivChooseState.setImageResource(R.mipmap.category_sub)
        }else{
            itemHolder.binding.ivChooseState.setImageResource(R.mipmap.category_plus)
        }

        // Only rows with a non-empty childCategory get the expand handler, and it also requires
        // hasChild. Leaf rows drop any handler left by a recycled row, and their point icon
        // overrides the plus or minus icon set just above.
        if(item.childCategory!=null && item.childCategory.size > 0){
            itemHolder.binding.llCategoryPointContainer.setOnClickListener {
                if(item.hasChild){
                    expandChild(item,itemHolder,newPosition)
                }
            }
            itemHolder.binding.ivChooseState.visibility = View.VISIBLE
        }else{
            itemHolder.binding.ivChooseState.visibility = View.VISIBLE
            itemHolder.binding.llCategoryPointContainer.setOnClickListener(null)
            itemHolder.binding.ivChooseState.setImageResource(R.mipmap.category_point)
        }

        setImageSize(itemHolder,item.level)

        // A divider is drawn under a row that ends a group, unless it is the last row. The
        // typeType block below can then hide or re-show it.
        if(item.isEnd && newPosition != itemCount - headerLayoutCount -1){
            showDivideView(itemHolder,newPosition)
        }else{
            itemHolder.binding.ivDivideLine.visibility = View.INVISIBLE
        }

        itemHolder.binding.llItem.setOnClickListener {
            mOnItemClickedListener?.let {
                it.onItemClicked(item.id, item.examinationPointContent)
            }
        }
        // typeType values 1 to 4 pick a top, middle, bottom or single card background, hide the
        // divider and move the corner icon in by x28. Any other value gives a white background, no
        // icon margin, and a divider only while the row is collapsed.
        when (item.typeType) {
            1 -> {
                itemHolder.binding.llPItem.setBackgroundResource(R.drawable.question_mark_item_top_bg)
                itemHolder.binding.ivDivideLine.visibility = View.GONE
                val marginLoctionW = context.resources.getDimension(R.dimen.x28).toInt()
                val params = itemHolder.binding.rightAngleIcon.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, marginLoctionW, 0)
                itemHolder.binding.rightAngleIcon.layoutParams = params
            }
            2 -> {
                itemHolder.binding.llPItem.setBackgroundResource(R.drawable.question_mark_item_mid_bg)
                itemHolder.binding.ivDivideLine.visibility = View.GONE
                val marginLoctionW = context.resources.getDimension(R.dimen.x28).toInt()
                val params = itemHolder.binding.rightAngleIcon.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, marginLoctionW, 0)
                itemHolder.binding.rightAngleIcon.layoutParams = params
            }
            3 -> {
                itemHolder.binding.llPItem.setBackgroundResource(R.drawable.question_mark_item_bottom_bg)
                itemHolder.binding.ivDivideLine.visibility = View.GONE
                val marginLoctionW = context.resources.getDimension(R.dimen.x28).toInt()
                val params = itemHolder.binding.rightAngleIcon.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, marginLoctionW, 0)
                itemHolder.binding.rightAngleIcon.layoutParams = params
            }
            4 -> {
                itemHolder.binding.llPItem.setBackgroundResource(R.drawable.question_mark_item_single_bg)
                itemHolder.binding.ivDivideLine.visibility = View.GONE
                val marginLoctionW = context.resources.getDimension(R.dimen.x28).toInt()
                val params = itemHolder.binding.rightAngleIcon.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, marginLoctionW, 0)
                itemHolder.binding.rightAngleIcon.layoutParams = params
            }
            else -> {
                itemHolder.binding.llPItem.setBackgroundResource(com.baijiayun.blive.R.color.white)
                if(item.expanded){
                    itemHolder.binding.ivDivideLine.visibility = View.GONE
                }else{
                    showDivideView(itemHolder, newPosition)
                }
                val params = itemHolder.binding.rightAngleIcon.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                itemHolder.binding.rightAngleIcon.layoutParams = params
            }
        }
    }

    /**
     * 根据位置除分割线
     */
    private fun showDivideView(itemHolder: KeyPointViewHolder, position:Int){
        // Hides the divider on the last data row whatever the caller decided, and shows it for any
        // other row.
        if (position ==data.size-1){
            itemHolder.binding.ivDivideLine.visibility = View.GONE
        }else{
            itemHolder.binding.ivDivideLine.visibility = View.VISIBLE
        }
    }

}

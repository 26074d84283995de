/*
 * Shows a drop-down popup holding a three-column grid of areas in which at most one row can be
 * checked. changeData turns region entries into FlavourBean rows and pre-checks the one matching
 * the stored interest area. Taps on the grid then toggle the checked row and keep mSelectedArea in
 * step. The submit button hands mSelectedArea to the OnBottomClickedListener, and
 * OnShowOrDismissListener is told about showAsDropDown and dismiss.
 */
package com.calbenix.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.calbenix.adapter.FlavourAdapter
import com.calbenix.interview.R
import com.calbenix.model.ChooseClassItemBean
import com.calbenix.model.ChooseCourseItemBean
import com.calbenix.model.FlavourBean
import com.calbenix.model.RegionLocationBean
import com.calbenix.store.SpUtils

class ChooseClassTypePop(context: Context) : PopupWindow(context, null) {

    private var mRvClass: NoScrollRecyclerView? = null
    private var mClassItemAdapter: FlavourAdapter? = null
    /**
     * The currently checked area, or null; written by changeData and by grid taps, read on submit.
     */
    var mSelectedArea: FlavourBean? = null
    private var mOnBottomClickedListener: OnBottomClickedListener? = null
    private var mOnShowOrDismissListener: OnShowOrDismissListener? = null

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_choose_class_type, null)

        mRvClass = contentView.findViewById(R.id.rv_class)
        mRvClass?.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        mClassItemAdapter = FlavourAdapter(context, FlavourAdapter.TYPE_AREA)
        // Toggles the tapped area and unchecks every other one. mSelectedArea is set to the tapped
        // area if this tap checked it, and cleared if it unchecked it.
        mClassItemAdapter?.onItemClickListener = { position: Int ->
            val selectedAreaNow = mClassItemAdapter?.getData(position)

            (mClassItemAdapter?.getAllData())!!.forEach{
                // Rows are matched by mId, so tapping B while A is checked leaves A unchecked, B
                // checked and mSelectedArea set to B; tapping B again unchecks it and sets
                // mSelectedArea to null.
                if(selectedAreaNow!!.mId == it.mId){
                    it.mIsChecked = !it.mIsChecked
                } else {
                    it.mIsChecked = false
                }
            }
            mSelectedArea = if (selectedAreaNow?.mIsChecked == true) selectedAreaNow else null

            mClassItemAdapter?.notifyDataSetChanged()
        }

        mRvClass?.adapter = mClassItemAdapter

        contentView.findViewById<View>(R.id.tv_submit).setOnClickListener {
            // Reports the checked area; nothing is reported while no area is checked.
            mSelectedArea?.let { mOnBottomClickedListener?.onSubmitClicked(it) }
        }

        // Focusable plus outside-touchable lets a tap outside the popup dismiss it; the background
        // drawable set below is fully transparent.
        isFocusable = true
        isOutsideTouchable = true
        val dw = ColorDrawable(0x00000000)
        setBackgroundDrawable(dw)
        // 设置pop宽度和高度
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Height comes from the y800 dimension resource, falling back to wrap-content only if
        // resources is null.
        height = context.resources?.getDimension(R.dimen.y800)?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Rows are redrawn and onShow fires before the popup appears; only this one-argument overload
     * does so.
     */
    override fun showAsDropDown(anchor: View?) {
        mClassItemAdapter?.notifyDataSetChanged()
        mOnShowOrDismissListener?.onShow()
        super.showAsDropDown(anchor)
    }

    override fun dismiss() {
        super.dismiss()
        // onDismiss runs after the window is gone, so it fires whether dismissal came from code or
        // from an outside tap.
        mOnShowOrDismissListener?.onDismiss()
    }

    fun setOnShowOrDismissListener(listener: OnShowOrDismissListener) {
        mOnShowOrDismissListener = listener
    }

    /**
     * Replaces the grid rows with one FlavourBean per entry, copying id and name. Only the first
     * stored interest-area id is compared; a matching entry is checked and becomes mSelectedArea,
     * and if none matches mSelectedArea keeps its earlier value.
     */
    fun changeData(oldData: ArrayList<RegionLocationBean.EntityBean>) {
        val newData = ArrayList<FlavourBean>()
        oldData.forEach {
            if( SpUtils.getUserInterestAreaId()[0]==it.id){
                val checkedBean = FlavourBean(it.id, it.name, true, 0)
                mSelectedArea = checkedBean
                newData.add(checkedBean)
            }else{
                newData.add(FlavourBean(it.id, it.name, false, 0))
            }
        }

        mClassItemAdapter?.setData(newData)
    }

    fun setOnItemClickListener(onBottomClickedListener: OnBottomClickedListener) {
        mOnBottomClickedListener = onBottomClickedListener
    }

    interface OnClassItemClickedListener {
        fun classItemClicked(itemBean: ChooseCourseItemBean)
    }

    interface OnAreaItemClickedListener {
        fun areaItemClicked(itemBean: ChooseClassItemBean)
    }

    interface OnAreaSubItemClickedListener {
        fun areaSubItemClicked(itemBean: ChooseClassItemBean)
    }

    interface OnBottomClickedListener {
        fun onSubmitClicked(item: FlavourBean)
        fun onResetClicked()
    }

    interface OnShowOrDismissListener {
        fun onShow()
        fun onDismiss()
    }
}

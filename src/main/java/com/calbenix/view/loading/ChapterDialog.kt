/*
 * Lets the user pick one AI-course chapter in a bottom sheet. The selection is kept in two places
 * that stay in step: the isAiChecked flag on each chapter object, which the adapter shows, and
 * mChecked, which the study button reports. setDialogView seeds mChecked from the flags, and item
 * taps update both. The study button passes mChecked to the listener before dismissing, and the
 * close icon only dismisses.
 */
package com.calbenix.view.loading

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbenix.adapter.AiCourseChapterAdapter
import com.calbenix.interview.databinding.DialogChapterBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.view.dialog.CustomBaseDialog

/**
 * AI 课程章节选择：底部列表，点一节将其选中，“去学习”把选中的章节交给监听器后关闭。
 */
class ChapterDialog(
    context: Context,
    private val chapters: ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean>
) : CustomBaseDialog(context) {

    private var mListener: OnBtnClickListener? = null
    /**
     * Null when no chapter is flagged at setDialogView time and none has been tapped since.
     */
    private var mChecked: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    fun setOnBtnClickListener(listener: OnBtnClickListener) {
        mListener = listener
    }

    override fun setDialogView(): View {
        val binding = DialogChapterBinding.inflate(LayoutInflater.from(context))
        val adapter = AiCourseChapterAdapter(context)
        mChecked = chapters.firstOrNull { it.isAiChecked }
        adapter.mOnItemClickListener = object : AiCourseChapterAdapter.OnOnlineCourseItemClickListener {
            override fun onOnlineCourseItemClick(currentData: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
                // Identity comparison leaves exactly the tapped object flagged, even if another
                // chapter has equal content. The flags change the caller's own chapter objects, so
                // the choice stays after the dialog closes.
                chapters.forEach { it.isAiChecked = it === currentData }
                mChecked = currentData
                adapter.notifyDataSetChanged()
            }
        }
        binding.aiChapterRecy.layoutManager = LinearLayoutManager(context)
        binding.aiChapterRecy.adapter = adapter
        adapter.setData(chapters)
        binding.imgClosePlan.setOnClickListener { dismiss() }
        binding.tvStudy.setOnClickListener {
            // Called before dismiss(), and the value may be null.
            mListener?.onStudyClick(mChecked)
            dismiss()
        }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = true

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.BOTTOM)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    interface OnBtnClickListener {
        /**
         * chapter is the selected chapter, or null when none is selected.
         */
        fun onStudyClick(chapter: CourseDetailsBean.FKpointsBean.ChildKpointsBean?) {}
    }
}

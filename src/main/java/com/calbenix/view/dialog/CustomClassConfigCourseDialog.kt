/*
 * Lists the constructor's courses as rows in a RecyclerView backed by a private adapter; tapping a
 * row hands that course's bean to the listener and the cancel text calls onCancelClick. Neither
 * path dismisses and the dialog cannot be cancelled with the back key, so the listener must close
 * it. Rows are plain TextViews built in code, so no item layout is involved.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.interview.databinding.DialogClassConfigCourseBinding
import com.calbenix.model.CourseListBean

/**
 * 班级赠送的配套课程：列出课程名，点一门课回调 onCourseItemClick，点“取消”回调 onCancelClick。
 */
class CustomClassConfigCourseDialog(
    context: Context,
    private val courses: ArrayList<CourseListBean.CourseMergeListBean>
) : CustomBaseDialog(context) {

    private lateinit var binding: DialogClassConfigCourseBinding
    /**
     * Null until set; taps then do nothing.
     */
    private var mListener: OnButtonClickListener? = null

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        mListener = listener
    }

    override fun setDialogView(): View {
        binding = DialogClassConfigCourseBinding.inflate(LayoutInflater.from(context))
        // Default LinearLayoutManager stacks rows vertically.
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = CourseNameAdapter()
        binding.tvCancel.setOnClickListener { mListener?.onCancelClick() }
        return binding.root
    }

    override fun setDialogCancelable(): Boolean = false

    override fun initWindow(windowManager: WindowManager, window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    /**
     * Inner so the adapter can read courses and mListener from the dialog.
     */
    private inner class CourseNameAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context)
            // 12dp in pixels, truncated, e.g. 36 at density 3.
            val pad = (12 * parent.resources.displayMetrics.density).toInt()
            tv.setPadding(pad, pad, pad, pad)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            // A TextView built in code has no layout params; MATCH_PARENT width makes the whole
            // row width tappable, not just the text.
            tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
            return object : RecyclerView.ViewHolder(tv) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val bean = courses[position]
            (holder.itemView as TextView).text = bean.name
            // Captures this position's bean; a recycled row gets a fresh listener on each bind, so
            // taps never report a stale course.
            holder.itemView.setOnClickListener { mListener?.onCourseItemClick(bean) }
        }

        override fun getItemCount(): Int = courses.size
    }

    interface OnButtonClickListener {
        fun onCancelClick()
        fun onCourseItemClick(courseListBean: CourseListBean.CourseMergeListBean)
    }
}

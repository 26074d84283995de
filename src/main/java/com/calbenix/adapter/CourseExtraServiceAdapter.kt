/*
 * Each row shows the four correction services of one extra-service item. Each label is set with
 * its count by showService, or hidden when there is no count.
 */
package com.calbenix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.databinding.ItemCourseExtraServiceBinding
import com.calbenix.model.CourseDetailsBean

/**
 * The correction services an order includes: interview, essay, short-question and practice
 * corrections, each with its count; a service with no count is hidden.
 */
class CourseExtraServiceAdapter(context: Context) :
    BaseRecyclerViewAdapter<CourseDetailsBean.CourseExtraBean, CourseExtraServiceAdapter.ViewHolder>(
        context
    ) {

    inner class ViewHolder(val binding: ItemCourseExtraServiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCourseExtraServiceBinding.inflate(LayoutInflater.from(context), parent, false))

    /**
     * The four labels are fixed text views in the row layout, and each is shown or hidden on its
     * own.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        showService(holder.binding.tvServiceName, "面试批改", data.interviewCorrectNum)
        showService(holder.binding.tvServiceName1, "作文批改", data.courseCompositionCorrectionNum)
        showService(holder.binding.tvServiceName2, "小题批改", data.coursePaperCorrectionNum)
        showService(holder.binding.tvServiceName4, "刷题批改", data.courseQuestionsCorrectionNum)
    }

    /**
     * A count of 0 or below sets GONE, so the hidden label keeps no space. A count of 3 shows the
     * label, then " 3" and the unit character.
     */
    private fun showService(view: TextView, name: String, count: Int) {
        if (count > 0) {
            view.visibility = View.VISIBLE
            view.text = "$name ${count}次"
        } else {
            view.visibility = View.GONE
        }
    }
}

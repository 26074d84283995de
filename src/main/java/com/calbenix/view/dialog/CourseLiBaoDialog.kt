/*
 * Shows a bottom-anchored, full-width dialog that lists a course's package options and the total
 * price of the selected one. The dialog keeps the selection in nowIndex and in each option's
 * isCheck flag, and keeps these in step with the price label on every tap. The Go button passes
 * the chosen index to the listener. eduCourseClass must be non-null with at least one entry, and
 * price must parse as a number.
 */
package com.calbenix.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbenix.adapter.LiBaoAdapter
import com.calbenix.interview.databinding.DialogCourseLibaoBinding
import com.calbenix.model.CourseDetailsBean

/**
 *
 *课程详情页面的 选择礼包类型的弹窗
 */
class CourseLiBaoDialog(
    context: Context,

    var mCourseInfoBean: CourseDetailsBean.CourseInfoBean,
    var price: String

) : CustomBaseDialog(context) {
    private lateinit var binding: DialogCourseLibaoBinding
    var mOnGoClickListener: OnGoClickListener? = null

    /**
     * This is the position of the selected option, starting at the first. It drives the price
     * label and is the value passed to Go.
     */
    var nowIndex = 0


    override fun initWindow(windowManager: WindowManager?, window: Window?) {
        // The window is force-unwrapped, so a null window throws here.
        window!!.setGravity(Gravity.BOTTOM) // 底部显示

        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT

        window.attributes = params
    }

    override fun setDialogView(): View {

        binding = DialogCourseLibaoBinding.inflate(LayoutInflater.from(context))

        binding.tvName.text = mCourseInfoBean.name

        val eduCourseClass = mCourseInfoBean.eduCourseClass




        // The total is the option's price plus the extra price parsed from text. For example, 199
        // plus "20" displays 219.0, and a non-numeric string throws NumberFormatException.
        binding.tvPrice.text = (eduCourseClass!![nowIndex].courseClassPrice + price.toDouble()).toString()

        // The flags on the shared bean list are set so that exactly one item is checked.
        for (i in eduCourseClass.indices) {
            eduCourseClass[i].isCheck = i == nowIndex
        }

        binding.recyLibao.layoutManager = LinearLayoutManager(context)
        val mLiBaoAdapter = LiBaoAdapter()
        binding.recyLibao.adapter = mLiBaoAdapter
        mLiBaoAdapter.setList(eduCourseClass)



        // A tap moves the selection, re-flags every item and recomputes the total the same way as
        // the first render.
        mLiBaoAdapter.setOnItemClickListener { _, _, position ->
            nowIndex = position
            for (i in eduCourseClass.indices) {
                eduCourseClass[i].isCheck = i == position
            }
            binding.tvPrice.text = (eduCourseClass[nowIndex].courseClassPrice + price.toDouble()).toString()
            // The same mutated list is handed back so that the adapter redraws the check states.
            mLiBaoAdapter.setList(eduCourseClass)
        }

        binding.stvGo.setOnClickListener {
            // With no listener set, the tap does nothing. The dialog is not dismissed here.
            mOnGoClickListener?.Go(nowIndex)
        }


        return binding.root
    }



    override fun setDialogCancelable(): Boolean {
        return true
    }

    /**
     * 确认按钮
     */
    fun setOnGoClickListener(onGoClickListener: OnGoClickListener) {
        mOnGoClickListener = onGoClickListener
    }

    fun interface OnGoClickListener {
        fun Go(index: Int)

    }
}

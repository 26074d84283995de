/*
 * Shows the answer options of one choice question and tracks which of them the user has checked or
 * struck out. setData inflates one row per option and fills four parallel lists (data, row
 * container, label, content) in the same order, so every index-based helper assumes they line up.
 * Taps go to changeOption and long presses to changeRemove; both restyle rows, update
 * mOptionsChecked and mOptionsRemoved, and notify the listener. setCheck restores saved state by
 * matching label text and sends no check callback. Checked state is read from mOptionsChecked, and
 * removed state from whether a row's strike line is visible.
 */
package com.calbenix.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewTestSingleOptionBinding
import com.calbenix.interview.databinding.ViewTestSingleOptionItemBinding
import com.calbenix.model.PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.richtext.RichText

/**
 * 选择题选项展示控件
 * 通过view的点击事件处理选项的选中、移除
 */
@SuppressLint("ClickableViewAccessibility")
class TestChoiceOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mView: ViewGroup? = null
    /**
     * Filled by initOptionView together with mOptions, mOptionContents and mData, so index i names
     * the same option in all four lists.
     */
    private var mOptionContainers: ArrayList<View> = ArrayList() // option容器 包含选项、移除操作背景图、移除操作线
    private var mOptions: ArrayList<TextView> = ArrayList() // option项
    private var mOptionContents: ArrayList<RichText> = ArrayList() // option项内容
    private var mData: ArrayList<SmallQuestionOptionListBean> = ArrayList()
    /**
     * Public and passed to the listener as this same instance, not a copy, so the listener sees
     * later changes too.
     */
    var mOptionsChecked = ArrayList<SmallQuestionOptionListBean>()  // 已经选中的选项，可能为多个
    /**
     * Options the user has struck out; removing an option through changeRemove or setRemove also
     * drops it from mOptionsChecked.
     */
    var mOptionsRemoved = ArrayList<SmallQuestionOptionListBean>()
    private var mListener: OnCheckChangeListener? = null
    /**
     * Picks the single or multi drawables and whether a tap replaces or toggles the selection;
     * setData updates it even when the data is empty.
     */
    private var mIsSingle = false
    private var mIsIntelligentCourse = false // 是否是智能云课堂

    private fun initView() {
        // Attached to this view at construction, so binding.llContainer exists before setData adds
        // rows to it.
        binding = ViewTestSingleOptionBinding.inflate(LayoutInflater.from(context),this,true)
        mView = binding.root
    }

    private lateinit var binding:ViewTestSingleOptionBinding
    private fun initOptionView(isIntelligentCourse: Boolean) {
        for (index in mData.indices) { // 对每个选项设置布局内容和监听、初始状态
            val optionContainer = ViewTestSingleOptionItemBinding.inflate(LayoutInflater.from(context))
            if (mIsSingle) {
                optionContainer.tvOption.setBackgroundResource(R.drawable.shape_test_single_option_unchecked)
            } else { // 多选
                optionContainer.tvOption.setBackgroundResource(R.drawable.shape_test_nosingle_option_unchecked)
            }
            // Size level 0 uses x20 text with an x50 label box, 1 uses x30 with x60, and any other
            // value uses x40 with x70.
            val textSize:Int = SpUtils.getTestSize()
            when (textSize) {
                0 -> {
                    optionContainer.tvOptionContent.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.x20)
                    )
                    optionContainer.tvOption.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.x20)
                    )
                    // The cast needs the label's parent in the item layout to be a LinearLayout;
                    // any other parent throws ClassCastException.
                    val lpTvOption =
                        optionContainer.tvOption.layoutParams as LinearLayout.LayoutParams
                    lpTvOption.width = resources.getDimension(R.dimen.x50).toInt()
                    lpTvOption.height = resources.getDimension(R.dimen.x50).toInt()
                }
                1 -> {
                    optionContainer.tvOptionContent.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.x30)
                    )
                    optionContainer.tvOption.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.x30)
                    )
                    val lpTvOption =
                        optionContainer.tvOption.layoutParams as LinearLayout.LayoutParams
                    lpTvOption.width = resources.getDimension(R.dimen.x60).toInt()
                    lpTvOption.height = resources.getDimension(R.dimen.x60).toInt()
                }
                else -> {
                    optionContainer.tvOptionContent.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.x40)
                    )
                    optionContainer.tvOption.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.x40)
                    )
                    val lpTvOption =
                        optionContainer.tvOption.layoutParams as LinearLayout.LayoutParams
                    lpTvOption.width = resources.getDimension(R.dimen.x70).toInt()
                    lpTvOption.height = resources.getDimension(R.dimen.x70).toInt()
                }
            }
            // Added in the same order as mData so the loop index stays a valid key for every
            // helper.
            mOptionContainers.add(optionContainer.flOptionContainer)
            mOptions.add(optionContainer.tvOption)
            mOptionContents.add(optionContainer.tvOptionContent)
            // The label text is the key that setCheck, setRemove and isCheck match against. It
            // must equal the trimmed smallOptionName for those lookups to find the option.
            optionContainer.tvOption.setText(mData.get(index).smallOptionName.trim())
            TestUtils.convertExamRichText(optionContainer.tvOptionContent, mData.get(index).smallOptionContent)
            if (isIntelligentCourse) {
                // Both branches attach the same tap handlers; the captured index fixes which
                // option each row acts on.
                optionContainer.flOptionContainer.setOnClickListener(OnClickListener { changeOption(index) })
                optionContainer.tvOptionContent.setOnClickListener(OnClickListener { changeOption(index) })
            } else {
                optionContainer.flOptionContainer.setOnClickListener(OnClickListener { changeOption(index) })
                optionContainer.tvOptionContent.setOnClickListener(OnClickListener { changeOption(index) })
            }
            // The label takes taps only; a long press on it does not strike the option out.
            optionContainer.tvOption.setOnClickListener(OnClickListener { changeOption(index) })
            // Returning true consumes the long press so it is not also handled as a tap.
            optionContainer.flOptionContainer.setOnLongClickListener(OnLongClickListener {
                changeRemove(index)
                true
            })
            optionContainer.tvOptionContent.setOnLongClickListener(OnLongClickListener {
                changeRemove(index)
                true
            })
            binding.llContainer.addView(optionContainer.root)
        }
    }

    /**
     * 给控件设置数据。
     *
     * @param isSingle 是否是单选题
     * @param data 数据
     * @param mIsIntelligentCourse 是否是智能云课堂
     */
    fun setData(
        isSingle: Boolean,
        data: List<SmallQuestionOptionListBean>?,
        mIsIntelligentCourse: Boolean
    ) {
        mIsSingle = isSingle
        // Null or empty data leaves the previous rows and state as they were; only mIsSingle
        // changes.
        if (data != null && data.isNotEmpty()) {
            mData.clear()
            mData.addAll(data)
            // All lists are cleared together to keep them aligned; previous checked and removed
            // state is dropped without a callback.
            mOptionContainers.clear()
            mOptions.clear()
            mOptionContents.clear()
            mOptionsChecked.clear()
            mOptionsRemoved.clear()
            binding.llContainer.removeAllViews()
            initOptionView(mIsIntelligentCourse)
        }
    }

    /**
     * Strikes out every row whose label equals an entry, adds it to mOptionsRemoved, and unchecks
     * it if needed; it never calls onRemoveChange.
     */
    private fun setRemove(removeIndexList: List<String>) {
        for (k in mOptions.indices) {
            for (remove in removeIndexList) {
                if (TextUtils.equals(remove, mOptions.get(k).getText())) {
                    changeRemoveView(k, true)
                    // Guards against a row with no matching data entry before reading mData.
                    if (mData.size > k && !mOptionsRemoved.contains(mData.get(k))) {
                        mOptionsRemoved.add(mData.get(k))
                    }
                    if (isCheck(k)) {
                        changeOptionView(k, false)
                        if (mOptionsChecked.contains(mData.get(k))) {
                            mOptionsChecked.remove(mData.get(k))
                            if (mListener != null) {
                                // isRemoveUncheck is true to tell the listener this check change
                                // came from a removal.
                                mListener!!.onCheckChange(mOptionsChecked, mOptionsRemoved, true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置选项的选中项
     */
    fun setCheckedIntelligentCourse(index: Int) {
        // An index equal to the option count is pulled back to the last option, e.g. with 4
        // options index 4 selects index 3; any other index is passed on unchanged.
        changeOption(if (index == mOptions.size) index - 1 else index)
    }

    /**
     * 设置选项的选中项、移除项
     */
    fun setCheck(
        checkedIndexList: List<String> = ArrayList(),
        removeIndexList: List<String> = ArrayList()
    ) {
        // Marks each row whose label text equals an entry; earlier checks are kept, no callback
        // fires, and single mode does not limit it to one match.
        for (i in mOptions.indices) {
            for (s in checkedIndexList) {
                if (TextUtils.equals(s, mOptions.get(i).getText())) {
                    changeOptionView(i, true)
                    if (mData.size > i && !mOptionsChecked.contains(mData.get(i))) {
                        mOptionsChecked.add(mData.get(i))
                    }
                }
            }
        }
        // Removals run after checks, so a label in both lists ends up struck out and unchecked,
        // with one onCheckChange from setRemove.
        if (removeIndexList.isNotEmpty()) {
            setRemove(removeIndexList)
        }
    }

    /**
     * 设置选项状态改变的监听
     */
    fun setOnCheckChangeListener(listener: OnCheckChangeListener) {
        mListener = listener
    }

    /**
     * 选项是否单选
     */
    fun getIsOptionSingle(): Boolean {
        return mIsSingle
    }

    /**
     * 是否移除
     */
    private fun isRemove(index: Int): Boolean {
        // Removed state lives in the view: a visible strike line means removed; a row without that
        // image counts as not removed.
        val viewLine =
            mOptionContainers[index].findViewById<ImageView>(R.id.iv_remove_line)
        return if (viewLine != null) viewLine.visibility == VISIBLE else false
    }

    /**
     * 是否选中
     */
    private fun isCheck(index: Int): Boolean {
        // Compares the row's label with each checked option's trimmed name, so it relies on the
        // label having been set from that same trimmed text.
        for (bean in mOptionsChecked) {
            if (TextUtils.equals(mOptions.get(index).getText(), bean.smallOptionName.trim())) {
                return true
            }
        }
        return false
    }

    /**
     * 移除状态改变
     */
    private fun changeRemoveView(selectIndex: Int, isRemove: Boolean) {
        if (isRemove) {
            mOptionContainers.get(selectIndex)
                .findViewById<ImageView>(R.id.iv_remove_line)?.setVisibility(VISIBLE)
            mOptionContainers.get(selectIndex)
                .findViewById<ImageView>(R.id.iv_remove_cover)?.setVisibility(VISIBLE)
            // Struck-out content turns TextLite; restoring it sets TextPlus.
            mOptionContents.get(selectIndex)
                .setTextColor(getContext().getResources().getColor(R.color.TextLite))
        } else {
            mOptionContainers.get(selectIndex)
                .findViewById<ImageView>(R.id.iv_remove_line)?.setVisibility(GONE)
            mOptionContainers.get(selectIndex)
                .findViewById<ImageView>(R.id.iv_remove_cover)?.setVisibility(GONE)
            mOptionContents.get(selectIndex)
                .setTextColor(getContext().getApplicationContext().getResources().getColor(R.color.TextPlus))
        }
    }

    /**
     * 改变移除状态
     */
    private fun changeRemove(selectIndex: Int) {
        // In preview mode a long press only shows a toast and changes nothing.
        if (SpUtils.getIsPreviewMock()) {
            ToastUtils.showToast("当前正在预览试题，预览试题时间结束后可答题")
            return
        }
        // Toggles: a struck-out row is restored, anything else is struck out.
        if (isRemove(selectIndex)) { // 取消移除
            changeRemoveView(selectIndex, false)
            if (mOptionsRemoved.contains(mData.get(selectIndex))) {
                mOptionsRemoved.remove(mData.get(selectIndex))
            }
        } else { // 移除
            changeRemoveView(selectIndex, true)
            // A checked option is unchecked first; onCheckChange(…, true) fires before the option
            // joins mOptionsRemoved, so that callback's removed list does not include it yet,
            // while the onRemoveChange below does.
            if (isCheck(selectIndex)) {
                changeOptionView(selectIndex, false)
                if (mOptionsChecked.contains(mData.get(selectIndex))) {
                    mOptionsChecked.remove(mData.get(selectIndex))
                    if (mListener != null) {
                        mListener!!.onCheckChange(mOptionsChecked, mOptionsRemoved, true)
                    }
                }
            }
            if (!mOptionsRemoved.contains(mData.get(selectIndex))) {
                mOptionsRemoved.add(mData.get(selectIndex))
            }
        }
        // Sent after every strike or restore, with the final state of both lists.
        if (mListener != null) {
            mListener!!.onRemoveChange(mOptionsChecked, mOptionsRemoved)
        }
    }

    /**
     * show选项选中状态
     */
    private fun changeOptionView(selectIndex: Int, isCheck: Boolean) {
        // Only the label changes style here; the content text color is left to changeRemoveView.
        if (mIsSingle) {
            if (isCheck) {
                mOptions.get(selectIndex)
                    .setBackgroundResource(R.drawable.shape_test_single_option_checked)
                mOptions.get(selectIndex)
                    .setTextColor(getContext().getResources().getColor(R.color.White))
            } else {
                mOptions.get(selectIndex)
                    .setBackgroundResource(R.drawable.shape_test_single_option_unchecked)
                mOptions.get(selectIndex)
                    .setTextColor(getContext().getResources().getColor(R.color.TextLite))
            }
        } else {
            if (isCheck) {
                mOptions.get(selectIndex)
                    .setBackgroundResource(R.drawable.shape_test_nosingle_option_checked)
                mOptions.get(selectIndex)
                    .setTextColor(getContext().getResources().getColor(R.color.White))
            } else {
                mOptions.get(selectIndex)
                    .setBackgroundResource(R.drawable.shape_test_nosingle_option_unchecked)
                mOptions.get(selectIndex)
                    .setTextColor(getContext().getResources().getColor(R.color.TextLite))
            }
        }
    }

    /**
     * 选项状态改变。
     * 如果是单选，其余选项取消选中，如果是多选，当前选项选中则取消，未选中则选中，已移除选项再点击则取消移除
     */
    private fun changeOption(selectIndex: Int) {
        // Same preview block as changeRemove, so taps are ignored too.
        if (SpUtils.getIsPreviewMock()) {
            ToastUtils.showToast("当前正在预览试题，预览试题时间结束后可答题")
            return
        }
        // Tapping a struck-out row restores it instead of checking it, and no onCheckChange fires
        // for that tap.
        if (isRemove(selectIndex)) {
            changeRemove(selectIndex)
            return
        }
        if (mIsSingle) { // 单选
            for (i in mOptions.indices) { // i -> index 判断选项状态是否选中
                // Every row is restyled, so the previously checked one is cleared; tapping the
                // checked option again keeps it checked.
                changeOptionView(i, i == selectIndex) // 处理选项样式
            }
            mOptionsChecked.clear() // 选中项只保留当前项即可
            mOptionsChecked.add(mData.get(selectIndex))
        } else { // 多选
            // In multi mode a tap toggles only this option and leaves the others alone.
            if (isCheck(selectIndex)) { // 已选，再点则取消
                changeOptionView(selectIndex, false)
                if (mOptionsChecked.contains(mData.get(selectIndex))) {
                    mOptionsChecked.remove(mData.get(selectIndex))
                }
            } else { // 未选，选中当前项
                changeOptionView(selectIndex, true)
                if (!mOptionsChecked.contains(mData.get(selectIndex))) {
                    mOptionsChecked.add(mData.get(selectIndex))
                }
            }
        }
        // isRemoveUncheck is false here because the change came from a tap.
        if (mListener != null) {
            mListener!!.onCheckChange(mOptionsChecked, mOptionsRemoved, false)
        }
    }

    /**
     * 选项选中的监听接口
     */
    interface OnCheckChangeListener {
        /**
         * Both lists are the view's own live instances; isRemoveUncheck is true only when an
         * option lost its check by being struck out.
         */
        fun onCheckChange(
            selectedOptions: ArrayList<SmallQuestionOptionListBean>,
            removeOptions: ArrayList<SmallQuestionOptionListBean>,
            isRemoveUncheck: Boolean
        )

        /**
         * Called after each long-press strike or restore, not from setCheck or setRemove.
         */
        fun onRemoveChange(
            selectedOptions: ArrayList<SmallQuestionOptionListBean>,
            removeOptions: ArrayList<SmallQuestionOptionListBean>
        )
    }

    /**
     * Placed after the field declarations, so the lists already exist when the binding is
     * inflated.
     */
    init {
        initView()
    }
}

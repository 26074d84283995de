/*
 * Shows a screen where the user picks up to three comment labels from a positive grid and a
 * negative grid, then returns the chosen label names to the screen that opened it. The selection
 * is held as label values in mCommentIndexArray. getPreData seeds that array from names passed to
 * newInstance, the grid click handlers toggle it, and the addition button turns it back into
 * names. initData has to build the label lists before getPreData matches names against them.
 */
package com.calbenix.delegate

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.calbenix.adapter.TeacherCommentChooseAdapter
import com.calbenix.interview.databinding.DelegateTeacherCommentChooseBinding
import com.calbenix.model.TestModeBean
import com.calbenix.utils.ToastUtils

class TeacherCommentChooseDelegate : BaseDelegate() {
    companion object {
        const val KEY_COMMENT_LABELS = "KEY_COMMENT_LABELS"

        /**
         * The bundle is attached only when labels are given; with null, arguments stay unset and
         * getPreData returns early, leaving every slot free.
         */
        fun newInstance(previewCommentLabels: Array<String>? = null): TeacherCommentChooseDelegate {
            val uFragment = TeacherCommentChooseDelegate()
            previewCommentLabels?.let { array ->
                val bundle = Bundle()
                bundle.putStringArray(KEY_COMMENT_LABELS, array)
                uFragment.arguments = bundle
            }
            return uFragment
        }


    }

    private lateinit var binding: DelegateTeacherCommentChooseBinding
    private val mCommentGoodList = ArrayList<TestModeBean>()
    private val mCommentBadList = ArrayList<TestModeBean>()
    /**
     * Three selection slots holding label values; -1 marks a free slot, and no label uses -1.
     */
    private val mCommentIndexArray = intArrayOf(-1, -1, -1)

    override fun setContentView(): Any {
        binding = DelegateTeacherCommentChooseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            pop()
        }

        binding.tvAdditionButton.setOnClickListener {

            val bundle = Bundle()
            // Walks the slots in order and packs matching names to the front, skipping free slots:
            // slots [-1, 5, 12] put the names for 5 and 12 in positions 0 and 1, and position 2
            // keeps its initial value. Both lists are merged so one lookup by value covers both.
            val array = arrayOf("", "", "")
            val allList = ArrayList<TestModeBean>()
            allList.addAll(mCommentGoodList)
            allList.addAll(mCommentBadList)
            var index = 0
            mCommentIndexArray.forEach { mIndex ->
                allList.firstOrNull { it.mValue?.equals(mIndex) == true }?.let {
                    array[index] = it.mName ?: ""
                    index++
                }
            }
            bundle.putStringArray(KEY_COMMENT_LABELS, array)
            // The names go back under the same key newInstance reads, so they can be passed back
            // in to preselect the same labels.
            setFragmentResult(-1, bundle)
            pop()
        }

        binding.rvCommentGood.layoutManager = GridLayoutManager(context, 3)
        binding.rvCommentBad.layoutManager = GridLayoutManager(context, 3)
    }

    override fun initData() {
        initRvData()
        // Runs after the lists exist and before the adapters are built, so preselected labels are
        // already in the slots when the grids first show.
        getPreData()
        initRv()
    }

    private fun getPreData() {
        //填充回显数据
        val arrays = arguments?.getStringArray(KEY_COMMENT_LABELS)
        if (arrays.isNullOrEmpty()) return
        // Fills slots in list order, positive labels first, not in the order of the passed names:
        // names matching values 15 and 0 give slots [0, 15, -1]. Names that match no label are
        // ignored.
        var exitSize = 0
        mCommentGoodList.forEach { mTestModeBean ->
            if (arrays.contains(mTestModeBean.mName)) {
                mCommentIndexArray[exitSize] = mTestModeBean.mValue ?: -1
                exitSize++
            }
        }
        mCommentBadList.forEach { mTestModeBean ->
            if (arrays.contains(mTestModeBean.mName)) {
                mCommentIndexArray[exitSize] = mTestModeBean.mValue ?: -1
                exitSize++
            }
        }
    }

    private fun initRvData() {

        // Values 0 to 11 are positive labels and 12 to 23 negative ones; no value repeats across
        // the lists, since every lookup identifies a label by value alone.
        mCommentGoodList.add(TestModeBean("结构清晰", 0))
        mCommentGoodList.add(TestModeBean("逻辑严谨", 1))
        mCommentGoodList.add(TestModeBean("内容充实", 2))
        mCommentGoodList.add(TestModeBean("紧扣主题", 3))
        mCommentGoodList.add(TestModeBean("角度新颖", 4))
        mCommentGoodList.add(TestModeBean("字正腔圆", 5))
        mCommentGoodList.add(TestModeBean("用词精准", 6))
        mCommentGoodList.add(TestModeBean("表达流畅", 7))
        mCommentGoodList.add(TestModeBean("情感充沛", 8))
        mCommentGoodList.add(TestModeBean("引经据典", 9))
        mCommentGoodList.add(TestModeBean("娓娓道来", 10))
        mCommentGoodList.add(TestModeBean("论证有力", 11))

        mCommentBadList.add(TestModeBean("审题错误", 12))
        mCommentBadList.add(TestModeBean("结构不清", 13))
        mCommentBadList.add(TestModeBean("逻辑混乱", 14))
        mCommentBadList.add(TestModeBean("内容单薄", 15))
        mCommentBadList.add(TestModeBean("内容赘述", 16))
        mCommentBadList.add(TestModeBean("素材老旧", 17))
        mCommentBadList.add(TestModeBean("表达卡顿", 18))
        mCommentBadList.add(TestModeBean("口语过多", 19))
        mCommentBadList.add(TestModeBean("气势不足", 20))
        mCommentBadList.add(TestModeBean("情感缺乏", 21))
        mCommentBadList.add(TestModeBean("生搬硬套", 22))
        mCommentBadList.add(TestModeBean("过渡生硬", 23))

    }

    private fun initRv() {
        // Nothing is built while the screen has no context.
        context?.let { context ->
            var commentGoodAdapter = TeacherCommentChooseAdapter(context, mCommentIndexArray)
            commentGoodAdapter.dataSource = mCommentGoodList
            commentGoodAdapter.itemClicked = object : TeacherCommentChooseAdapter.OnItemClicked {
                override fun onItemClicked(itemBean: TestModeBean) {
                    val mValue = itemBean.mValue ?: -1
                    // A selected label's slot is cleared; an unselected label takes the first free
                    // slot, or a toast appears when all three are taken. With slots [3, -1, 14],
                    // clicking 3 gives [-1, -1, 14], then clicking 20 gives [20, -1, 14].
                    if (mCommentIndexArray.contains(mValue)) {
                        val indexOf = mCommentIndexArray.indexOf(mValue)
                        mCommentIndexArray[indexOf] = -1
                    } else {
                        if (mCommentIndexArray.indexOf(-1) != -1) {
                            mCommentIndexArray[mCommentIndexArray.indexOf(-1)] = mValue
                        } else {
                            ToastUtils.showToast("最多只能选择3项")
                        }
                    }
                    // Rebuilds both adapters, so a change from either grid redraws the other too.
                    initRv()
                }
            }
            binding.rvCommentGood.adapter = commentGoodAdapter

            // Reused for the negative grid with the same toggle on the same slots, so the
            // three-label limit counts both grids together.
            commentGoodAdapter = TeacherCommentChooseAdapter(context, mCommentIndexArray)
            commentGoodAdapter.dataSource = mCommentBadList
            commentGoodAdapter.itemClicked = object : TeacherCommentChooseAdapter.OnItemClicked {
                override fun onItemClicked(itemBean: TestModeBean) {
                    val mValue = itemBean.mValue ?: -1
                    if (mCommentIndexArray.contains(mValue)) {
                        val indexOf = mCommentIndexArray.indexOf(mValue)
                        mCommentIndexArray[indexOf] = -1
                    } else {
                        if (mCommentIndexArray.indexOf(-1) != -1) {
                            mCommentIndexArray[mCommentIndexArray.indexOf(-1)] = mValue
                        } else {
                            ToastUtils.showToast("最多只能选择3项")
                        }
                    }
                    initRv()
                }
            }
            binding.rvCommentBad.adapter = commentGoodAdapter

            binding.llCommentGoodContainer.visibility = View.VISIBLE
            binding.llCommentBadContainer.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows an answer sheet for one paper and lets the user jump to a question or submit the paper.
 * The paper id and course flag come from the arguments bundle set in newInstance. Stored user
 * answers are grouped by module into sheet beans and handed to a RecyclerView adapter. Tapping an
 * item asks the host activity, if it implements AnswerJumpInter, to open that question's page.
 * refreshData has no effect until onViewCreated has built the adapter.
 */
package com.calbenix.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calbenix.adapter.TestAnswerSheetAdapter
import com.calbenix.interview.R
import com.calbenix.model.TestAnswerDetailBean
import com.calbenix.model.TestAnswerSheetBean
import com.calbenix.model.TestPageJumpBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.AnswerJumpInter
import com.calbenix.utils.TestAnswerListUtils
import com.calbenix.utils.TestAnswerQuestionUtils
import com.calbenix.utils.TestUtils
import com.umeng.analytics.MobclickAgent

/**
 *<pre>
 *    desc   : 答题卡
 *</pre>
 */
class AnswerSheetFragment : Fragment() {

    private lateinit var mContentView: View
    private var rv_answer_sheet: RecyclerView?=null
    private lateinit var mAdapter: TestAnswerSheetAdapter
    private var mAnswerJumpInter: AnswerJumpInter? = null
    /**
     * Becomes true only after initView and initData finish, so refreshData never touches the
     * lateinit mAdapter before it is assigned.
     */
    private var mIsViewCreated = false
    private var mPaperId=0
    var mIsIntelligentCourse = false//是否是智能课列表跳过来的
    private var start_answer: TextView? =null

    companion object {
        const val KEY_PAPER_ID = "KEY_PAPER_ID"
        const val KEY_IS_INTELLIGENT_COURSE = "KEY_IS_INTELLIGENT_COURSE"

        /**
         * 获取答题卡对象
         *
         * @param paperId 试卷id
         * @return 答题卡对象
         */
        fun newInstance(paperId: Int,mIsIntelligentCourse: Boolean): AnswerSheetFragment {
            val fragment = AnswerSheetFragment()

            val bundle = Bundle()
            bundle.putInt(KEY_PAPER_ID, paperId)
            bundle.putBoolean(KEY_IS_INTELLIGENT_COURSE,mIsIntelligentCourse)
            // Arguments are used instead of constructor parameters because the framework recreates
            // fragments through the no-argument constructor and restores this bundle.
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_answer_sheet, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContentView = view
        start_answer=mContentView.findViewById(R.id.start_answer)
        rv_answer_sheet = mContentView.findViewById(R.id.rv_answer_sheet)

        initView()
        initData()
        mIsViewCreated = true
    }

    private fun initView() {
        // A missing bundle or key gives paper id 0.
        mPaperId = arguments?.getInt(KEY_PAPER_ID) ?: 0
        mIsIntelligentCourse = arguments?.getBoolean(KEY_IS_INTELLIGENT_COURSE) ?: false

        // In preview-mock mode the submit button is hidden, so the sheet can only be browsed.
        if (SpUtils.getIsPreviewMock()){
            start_answer?.visibility = View.GONE
        } else {
            start_answer?.visibility = View.VISIBLE
        }

        rv_answer_sheet?.layoutManager = LinearLayoutManager(context)
        (rv_answer_sheet?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rv_answer_sheet?.isNestedScrollingEnabled = false
        rv_answer_sheet?.isFocusableInTouchMode = false
        rv_answer_sheet?.requestFocus()
        start_answer?.setOnClickListener {
            TestUtils.submitPaper(context)
            MobclickAgent.onEvent(context, "ZT-3")
        }

        // Logs one analytics event each time the sheet view is created; ZT-3 is logged separately
        // on submit.
        MobclickAgent.onEvent(context, "ZT-2")
    }

    fun refreshData() {
        // Before the view exists the call is ignored, and the data is not queued for later.
        if (mIsViewCreated) {
            // Rebuilds the whole sheet from stored answers on every call.
            mAdapter.setAnswerDataAndQuestion(
                initAnswerSheet(),
                TestAnswerQuestionUtils.getUserAnswerQuestionList(mPaperId)
            )
        }
    }

    private fun initData() {
        // The adapter starts with no data; rows appear only after refreshData.
        mAdapter = TestAnswerSheetAdapter(requireContext(), true, false)
        mAdapter.setOnAnswerSheetItemClickListener(object : TestAnswerSheetAdapter.OnAnswerSheetItemClickListener {
            override fun onAnswerSheetItemClick(bean: TestAnswerDetailBean) {
                // If the host does not implement AnswerJumpInter, this reference is null and the
                // tap does nothing; only the tapped item's question and page indices are passed
                // on.
                mAnswerJumpInter?.onJumpAnswerPage(
                    TestPageJumpBean(
                        -1,
                        bean.mQuestionIndex,
                        bean.mPageIndex
                    ), "AnswerSheetFragment"
                )
            }

        })
        rv_answer_sheet?.adapter = mAdapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is cleared in onDetach so the fragment does not keep a detached activity.
        if (context is AnswerJumpInter) {
            mAnswerJumpInter = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mAnswerJumpInter = null
    }

    /**
     * 初始化答题卡数据
     *
     * @return 答题卡对象集合
     */
    private fun initAnswerSheet(): java.util.ArrayList<TestAnswerSheetBean> {
        // groupBy keeps module ids in first-seen order: answers with module ids 3, 3, 5, 3 give
        // group 3 with three items, then group 5 with one.
        val list = TestAnswerListUtils.getUserAnswerList(mPaperId)
        // 按模块Id分组并查找
        val groups = list.groupBy { it.mModuleId }

        val list2: java.util.ArrayList<TestAnswerSheetBean> =
            java.util.ArrayList<TestAnswerSheetBean>()
        // 集合对象
        var sheet: TestAnswerSheetBean
        // 遍历
        val iterator = groups.iterator()
        while (iterator.hasNext()) {
            val group = iterator.next()

            // 添加数据
            val items = java.util.ArrayList<TestAnswerDetailBean>()
            // Each group is copied into its own ArrayList before being stored in its sheet bean.
            items.addAll(group.value)

            // 初始化集合对象
            sheet = TestAnswerSheetBean(group.value[0].mModuleName, items)

            // 添加到集合
            list2.add(sheet)
        }
        // An empty answer list yields an empty sheet list, since groupBy never creates empty
        // groups and index 0 is always present.
        return list2
    }
}

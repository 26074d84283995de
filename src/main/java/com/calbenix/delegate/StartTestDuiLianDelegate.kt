/*
 * Shows a test paper as a ViewPager of question pages and keeps a question-type label and a "第n /
 * total题" counter in step as the user pages through it. The paper arrives in the arguments bundle
 * and goes to initTestPaper. There initTestPage flattens it into fragments and answer-detail rows,
 * the answer caches in TestAnswerListUtils and TestAnswerQuestionUtils are seeded under the paper
 * id, and the adapter is attached. A JSON snapshot from SpUtils replaces the fresh rows when its
 * paper id matches. For TEST_CATEGORY the answer list is rebuilt on every open and cleared in
 * onDestroy.
 */
package com.calbenix.delegate

import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.calbenix.Subject
import com.calbenix.adapter.TestPaperAdapter
import com.calbenix.adapter.VpPageChangeAdapter
import com.calbenix.fragment.AnswerSheetFragment
import com.calbenix.fragment.TestModuleTitleFragment
import com.calbenix.fragment.TestQuestionDuilianFragment
import com.calbenix.fragment.TestQuestionFragment
import com.calbenix.interview.databinding.DelegateStartTestDuilianBinding
import com.calbenix.model.MyAiRobotSecondClassStrengBean.MyAiRobotItemBean.MyAiRobotChildrenListBean
import com.calbenix.model.PaperMainBean
import com.calbenix.model.PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean
import com.calbenix.model.TestAnswerDetailBean
import com.calbenix.model.TestAnswerSimple
import com.calbenix.store.SpUtils
import com.calbenix.utils.TestAnswerListUtils
import com.calbenix.utils.TestAnswerQuestionUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils

@Suppress("UNUSED_EXPRESSION")
class StartTestDuiLianDelegate : BaseDelegate() {

    private var mPaperId = 0
    /**
     * Every small question in paper order, including those grouped under material questions, so
     * its size is the total shown in the page counter.
     */
    private var mQuestions =
        ArrayList<SmallQuestionMainListBean>()//单小题list
    /**
     * Index into mFragments, set by onPageSelected; getCurrentFragment and showPageTitle read it.
     */
    private var mCurrentPage = 0 //当前页
    private var mPageCount = 0 //考卷总页数
    /**
     * Highest page reached so far, raised on each page change and also set during snapshot
     * restore.
     */
    private var mMaxPage = 0 //当前最大页

    private var mMaxPageAnswer = 0 //当前最大页有答案
    /**
     * Answer-detail index of the question on the current page, used as the lookup key in
     * showPageTitle; a module title page leaves it unchanged.
     */
    private var mCurrentQuestionIndex = 0 //当前题目的index
    /**
     * One fragment per pager page; its positions match the pageIndex values written into the
     * answer-detail rows.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * Decides cache behaviour: homework derives mPaperSubject from the paper category,
     * smart-combine stores the paper id, and TEST_CATEGORY rebuilds and later clears the answer
     * list.
     */
    private var mTestSubject = Subject.TEST_CATEGORY
    private var mPaperSubject = Subject.PAPER_XC
    private var mHasSubjectiveQuestion: Boolean = false
    private var mIsSLAndZYCategoryTest = false
    var isLivePlan = false//是否为直播
    private var mIsPlan = false//是否为任务

    private var mIsAi = false//是否为ai测试

    private lateinit var binding: DelegateStartTestDuilianBinding

    /**
     * Passed only to material-question fragments.
     */
    private var mIsPushDati = 0 //头条推送带答案
    private var mPaper: PaperMainBean? = null
    var serializable: MyAiRobotChildrenListBean? = null

    override fun setContentView(): Any {
        binding = DelegateStartTestDuilianBinding.inflate(layoutInflater)
        // The inflated root becomes the delegate's content view; binding must be set here before
        // initView touches any view.
        return binding!!.root
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {


        //保持屏幕常亮
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Both flags are read from SpUtils before the layout is adjusted; in a live plan the exam
        // container is stretched to fill its parent.
        this.isLivePlan = SpUtils.getIsLivePlan()
        this.mIsPlan = SpUtils.getIsPlan()

//        直播测试时
        if (isLivePlan) {
            /**
             * 获取屏幕的宽、高
             */
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels

            binding!!.llStartExamContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding!!.llStartExamContainer.layoutParams.height =
                ViewGroup.LayoutParams.MATCH_PARENT

        }

        // The page is stored first so that getCurrentFragment returns the newly selected page.
        // Then the max page is raised and the question index is taken from that page's fragment.
        // The answer sheet is refreshed, and the title is redrawn last, so it sees the updated
        // index.
        binding!!.vpExamContent.addOnPageChangeListener(object : VpPageChangeAdapter() {
            override fun onPageSelected(position: Int) {
                mCurrentPage = position
                val fragment = getCurrentFragment()
                if (mMaxPage < mCurrentPage) {
                    mMaxPage = mCurrentPage
                }
                when (fragment) {
                    is TestQuestionDuilianFragment -> {
                        mCurrentQuestionIndex = fragment.getQuestionIndex()
                    }
                    is TestQuestionFragment -> {
                        mCurrentQuestionIndex = fragment.getQuestionIndex()
                    }
                    is TestMaterialQuestionFragment -> {
                        mCurrentQuestionIndex = fragment.getQuestionIndex()
                    }
                    is TestModuleTitleFragment -> {

                    }
                }
                //通知 答题卡 刷新
                if (fragment is AnswerSheetFragment) {
                    fragment.refreshData()
                }
                showPageTitle()
            }
        })


        // The non-null cast needs the bundle built by newInstance; if the argument is missing or
        // of another type, the cast throws.
        val result = arguments?.getSerializable(KEY_PAPER_MODEL) as PaperMainBean
        initTestPaper(result)

        // Moves back one page with animation; does nothing on the first page.
        binding.perPaperId.setOnClickListener {
            if (binding!!.vpExamContent.currentItem > 0) {
                binding!!.vpExamContent.setCurrentItem(binding!!.vpExamContent.currentItem - 1, true)
            }
        }

        // With no adapter the count becomes 0, so the bound is -1 and next never moves; otherwise
        // it stops at the last page.
        binding.nextPaperId?.setOnClickListener {
            if (binding!!.vpExamContent.currentItem < (binding!!.vpExamContent.adapter?.count ?: 0) - 1) {
                binding!!.vpExamContent.setCurrentItem(binding!!.vpExamContent.currentItem + 1, true)
            }
        }
    }

    /**
     * Stores the paper in the companion field shared by all instances. A null paper shows a toast
     * and returns before any cache or pager is touched. The order matters: initTestPage produces
     * the rows and fragments that the cache, adapter and title steps all depend on.
     */
    fun initTestPaper(paperContent: PaperMainBean?) {
        mPaperContent = paperContent

        if (null == mPaperContent) {
            ToastUtils.showToast("暂无试卷")
            return
        }
        mPaper = paperContent
        mPaperId = paperContent!!.id
        // Only homework tests look up the paper subject from the category code.
        if (mTestSubject == Subject.TEST_HOMEWORK) {
            mPaperSubject = TestUtils.getPaperSubjectByCode(paperContent!!.fkExamV2PaperCategroy)
        }

        if (mTestSubject == Subject.TEST_SMART_COMBINE) {
            SpUtils.putSmartTestId(mPaperId)
        }

        //初始化题目
        val questionLists = initTestPage()

        // An empty paper leaves the pager without an adapter and skips the title, so
        // getCurrentFragment is never reached with an empty list.
        if (questionLists.isEmpty()) {
            ToastUtils.showToast("暂无试卷")
            return
        }

        //初始化TestAnswerListCache
        initTestAnswerListCache(questionLists)
        //初始化TestAnswerQuestionCache
        initTestAnswerQuestionCache(questionLists.size)

        //初始化ViewPager
        initVp()

        //初始化页码显示
        showPageTitle()
    }

    /**
     * Reserves per-question answer storage sized by the number of answer-detail rows.
     */
    private fun initTestAnswerQuestionCache(questionCount: Int) {
        TestAnswerQuestionUtils.initUserAnswerQuestionList(mPaperId, questionCount)
    }

    private fun initVp() {
        binding!!.vpExamContent.adapter =
            TestPaperAdapter(childFragmentManager, mFragments)

        // The previous and next buttons are only made visible when there is more than one page.
        if (mFragments.size > 1) {
            binding.nextPaperId.visibility = View.VISIBLE
            binding.perPaperId.visibility = View.VISIBLE
        }

    }

    /**
     * Worked example: a plain question with 2 small questions, then a material question with 3,
     * gives pages 0 and 1 (rows 0 and 1), then page 2 holding rows 2, 3 and 4. That is 3
     * fragments, 5 rows and mQuestions of size 5.
     */
    private fun initTestPage(): ArrayList<TestAnswerDetailBean> {
        val questionLists = ArrayList<TestAnswerDetailBean>()

        var pageIndex = 0
        var answerDetailIndex = 0
        for (bigQuestion in mPaper?.examV2BigQuestionMainList ?: emptyList()) {
            for (question in bigQuestion.examV2QuestionMainList ?: emptyList()) {
                val materialQuestionMainList = question.examV2QuestionMaterialList
                val smallQuestions = question.examV2SmallQuestionMainList
                if (materialQuestionMainList.isNullOrEmpty()) {//小题

                    for (smallQuestion in smallQuestions) { //现阶段是一个pager对应一个答题
                        // Marks the paper as having subjective content once any small question has
                        // type 0.
                        if (smallQuestion.smallMainType == 0 && !mHasSubjectiveQuestion) { //主观题
                            mHasSubjectiveQuestion = true
                        }
                        mFragments.add(
                            TestQuestionDuilianFragment.newInstance(
                                mPaperId, pageIndex, answerDetailIndex, smallQuestion,
                                false, mIsSLAndZYCategoryTest,
                                false
                            )
                        )

                        questionLists.add(
                            TestAnswerDetailBean(
                                answerDetailIndex,
                                mPaperId,
                                bigQuestion.id,
                                bigQuestion.getBigQuestionName(),
                                question.id,
                                question.questionMainName,
                                smallQuestion.id,
                                smallQuestion.smallMainRightOption,
                                pageIndex,
                                smallQuestion.smallMainExampointPath,
                                smallQuestion.smallMainType
                            )
                        )
                        answerDetailIndex++
                        pageIndex++
                        mQuestions.add(smallQuestion)
                    }
                } else {//带材料的  生成一题
                    // A material question gets one page for all its small questions; the fragment
                    // receives the whole question and the first row index of its group.
                    mFragments.add(
                        TestMaterialQuestionFragment.newInstance(
                            mPaperId, pageIndex, answerDetailIndex, question,
                            false, mIsSLAndZYCategoryTest, mIsAi, mTestSubject, mPaperSubject,
                            mIsPushDati,
                            false
                        )
                    )
                    // Material questions must carry a small-question list here; each small
                    // question still gets its own row, all sharing one pageIndex.
                    for (smallQuestion in smallQuestions!!) {
                        if (smallQuestion.smallMainType == 0 && !mHasSubjectiveQuestion) { //主观题
                            mHasSubjectiveQuestion = true
                        }
                        questionLists.add(
                            TestAnswerDetailBean(
                                answerDetailIndex,
                                mPaperId,
                                bigQuestion.id,
                                bigQuestion.getBigQuestionName(),
                                question.id,
                                question.questionMainName,
                                smallQuestion.id,
                                smallQuestion.smallMainRightOption,
                                pageIndex,
                                smallQuestion.smallMainExampointPath,
                                smallQuestion.smallMainType
                            )
                        )
                        answerDetailIndex++
                        mQuestions.add(smallQuestion)
                    }
                    // The page advances once per material question, however many small questions
                    // it has.
                    pageIndex++
                }
            }
        }
        mPageCount = pageIndex + 1
        return questionLists
    }

    /**
     * Starts from the freshly built rows and swaps in a cached snapshot when one matches. Example:
     * cached rows with answers at 0, 1 and 4 of 5 leave mMaxPage at 4. Because 4 is the last row,
     * its answers are cleared and mMaxPageAnswer drops from 4 to 3. The loop index counts rows,
     * not pages.
     */
    private fun initTestAnswerListCache(questionLists: ArrayList<TestAnswerDetailBean>) {
        var answerLists = questionLists

        //获取缓存数据
        try {

            // A null value, bad JSON or any other exception lands in the catch, which keeps the
            // fresh rows.
            val aiFirstTest: String? = SpUtils.getAiFirstTest()
            if (aiFirstTest != "") {
                if (aiFirstTest!!.isNotEmpty()) { //不为空
                    val result = Gson().fromJson(aiFirstTest, TestAnswerSimple::class.java)
                    // The snapshot is used only when it belongs to this paper and holds at least
                    // one row.
                    if (result.getPaperId() == mPaperId) {
                        if (result.getMAnswerList().size > 0) { //判断缓存中是否有数据
                            answerLists = result.getMAnswerList() //获取缓存答题数据
                            for ((k,v) in answerLists.withIndex()) {
                                if (v.mAnswerList.size > 0) {
                                    mMaxPage = k
                                    mMaxPageAnswer = k
                                    if (k == answerLists.size-1) { //判断最后一页大题
                                        v.mAnswerList.clear()
                                        mMaxPageAnswer = mMaxPageAnswer -1
                                        Log.d("11","11")
                                    }
                                }
                            }
                        }

                    }

                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }


        /**
         * 判断题目的做题数据是否初始化了
         */
        if (!TestAnswerListUtils.isUserAnswerListInit(mPaperId, answerLists) ||
            mTestSubject == Subject.TEST_CATEGORY) {
            // Runs when the stored list is not yet set up for this paper with these rows, and
            // always for TEST_CATEGORY, which replaces any earlier answers.
            TestAnswerListUtils.initUserAnswerList(mPaperId, answerLists)
        }
    }

    /**
     * Plain and couplet question pages show the type label and the counter; for example, index 2
     * of 5 questions gives "第3 / 5题". A module title page keeps the container, hides the type and
     * blanks the counter. Any other page, such as a material or answer-sheet page, hides the whole
     * container.
     */
    private fun showPageTitle() {
        val answerDetail =
            TestAnswerListUtils.getAnswerDetail(mPaperId, mCurrentQuestionIndex)
        TestAnswerQuestionUtils.getAnswerQuestion(mPaperId, mCurrentQuestionIndex)
        val currentFragment = getCurrentFragment()

        when (currentFragment) {
            is TestQuestionFragment -> {
                binding!!.llQuestionTypeContainer.visibility = View.VISIBLE
                binding!!.tvQuestionType1.visibility = View.VISIBLE
                binding!!.tvQuestionType1.text = getQuestionTypeName(answerDetail.getMType())
                binding!!.tvQuestionIndex.text = "第${mCurrentQuestionIndex + 1} / ${mQuestions.size}题"
            }
            is TestQuestionDuilianFragment -> {
                binding!!.llQuestionTypeContainer.visibility = View.VISIBLE
                binding!!.tvQuestionType1.visibility = View.VISIBLE
                binding!!.tvQuestionType1.text = getQuestionTypeName(answerDetail.getMType())
                binding!!.tvQuestionIndex.text = "第" + (mCurrentQuestionIndex + 1) + " / " + mQuestions.size + "题"
            }
            is TestModuleTitleFragment -> {
                binding!!.llQuestionTypeContainer.visibility = View.VISIBLE
                binding!!.tvQuestionIndex.text = ""
                binding!!.tvQuestionType1.visibility = View.GONE
            }
            else -> {
                binding!!.llQuestionTypeContainer.visibility = View.GONE
            }
        }
    }


    /**
     * Callers reach this only after mFragments has been filled; on an empty list the index would
     * be out of range.
     */
    private fun getCurrentFragment(): Fragment {
        return mFragments[mCurrentPage]
    }





    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val intentFilter = IntentFilter()
        intentFilter.addAction("INTENT_FILTER_SUB_PAGE_CHANGE")
        intentFilter.addAction("INTENT_FILTER_SUBMIT_PAPER")


    }

    override fun onDetach() {
        super.onDetach()

    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops this paper's stored answers so the next open of a category test starts clean.
        if (mTestSubject == Subject.TEST_CATEGORY) {
            //恢复初始状态
            TestAnswerListUtils.clearUserAnswerList(mPaperId)
        }
    }

    override fun initData() {

    }

    /**
     * Always returns true, whatever the state.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

    /**
     * Type code 6 and any unlisted code give an empty string, which leaves the label blank.
     */
    private fun getQuestionTypeName(type: Int): String {
        var strType = ""
        when (type) {
            0 -> strType = "主观题"
            1 -> strType = "单选题"
            2 -> strType = "多选题"
            3 -> strType = "判断题"
            4 -> strType = "不定项选择题"
            5 -> strType = "作文题"
            7 -> strType = "小题"
            else -> {
            }
        }
        return strType
    }

    companion object {


        private const val DEFAULT_RANDOM_NUM = 10
        private const val KEY_PAPER_MODEL = "KEY_PAPER_MODEL"

        /**
         * Held in the companion, so it is shared by every instance and outlives a single fragment.
         */
        private var mPaperContent: PaperMainBean? = null


        var listener: StartTestDuiLianDelegate.Companion.ICallBackListener? = null


        /**
         * Puts the paper into the arguments under KEY_PAPER_MODEL, where initView reads it; the
         * bundle is kept with the fragment when it is recreated.
         */
        fun newInstance(paperModel: PaperMainBean): StartTestDuiLianDelegate {
            val fragment = StartTestDuiLianDelegate()
            val bundle = Bundle()
            bundle.putSerializable(KEY_PAPER_MODEL, paperModel)
            fragment.arguments = bundle
            return fragment
        }

        interface ICallBackListener {
            fun onItemClick()
        }
    }

}

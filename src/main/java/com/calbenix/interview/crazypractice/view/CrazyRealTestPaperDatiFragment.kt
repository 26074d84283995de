/*
 * Builds a swipeable set of pages for an interview test paper, one page per small question. On
 * resume it reads the module id and subject type from the arguments. If the page has a view and
 * the pager has no adapter yet, it posts a request with the user id and module id. The callback
 * walks big questions, then question groups, then small questions, adding one answer record and
 * one question page for each, so both lists stay in the same order. It then sets the pager adapter
 * and passes the answer list to TestAnswerListUtils together with the module id, while a page
 * listener keeps the current position.
 */
package com.calbenix.interview.crazypractice.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.calbenix.adapter.TestPaperAdapter
import com.calbenix.adapter.VpPageChangeAdapter
import com.calbenix.fragment.BaseSupportFragment
import com.calbenix.interview.databinding.ViewCrazyRealTestPaperDatiBinding
import com.calbenix.model.PaperDetailBean
import com.calbenix.model.PublicBean
import com.calbenix.model.TestAnswerDetailBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.TestAnswerListUtils
import com.calbenix.utils.ToastUtils

class CrazyRealTestPaperDatiFragment : BaseSupportFragment() {

    companion object {
        /**
         * The paperId parameter is stored under the "moduleId" key, which onResume reads into
         * mModuleId and sends as the request id; fromType becomes subjectType.
         */
        fun newInstance(paperId: Int, fromType: Int): CrazyRealTestPaperDatiFragment {
            val args = Bundle()
            args.putInt("fromType", fromType)
            args.putInt("moduleId", paperId)
            val fragment = CrazyRealTestPaperDatiFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Index-aligned with questionList: page n shows the small question whose answer record sits at
     * questionList[n].
     */
    private val mFragments = ArrayList<Fragment>()
    private lateinit var binding: ViewCrazyRealTestPaperDatiBinding
    private var mModuleId = 0//模考id
    /**
     * Set from the id of the paper in the response, which is kept apart from mModuleId, the id the
     * request was made with.
     */
    private var mPaperId = 0//试卷id
    /**
     * Written only by the page listener set up in initView.
     */
    private var mCurrentPage = 0
    private var subjectType: Int = 1//科目类型
    private val questionList = ArrayList<TestAnswerDetailBean>()//所有的题目集合

    /**
     * The arguments are read on every resume, but the paper is fetched only while this page has a
     * view whose pager has no adapter, so returning to this fragment keeps the built pages and
     * answers. Both reads throw if the fragment was created without arguments.
     */
    override fun onResume() {
        super.onResume()
        mModuleId = arguments!!.getInt("moduleId", 0)
        subjectType = arguments!!.getInt("fromType", 1)
        if (view != null && binding.vpExamContent.adapter == null) getNetData()
    }

    /**
     * Assigns the lateinit binding that onResume, the request callback and initView read; reading
     * it before this runs throws.
     */
    override fun setContentView(): Any {
        binding = ViewCrazyRealTestPaperDatiBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun initData() {
    }

    //获取试卷信息
    private fun getNetData() {
        // Posts the user id and the module id, and parses the reply as a PublicBean wrapping a
        // PaperDetailBean.
        getSimplePostRequest(
            Address.CREATE_INTERVIEW_TEST_PAPER,
            "userId", SpUtils.getUserId(),
            "id", mModuleId
        )
            .execute(object : SimpleJsonCallback<PublicBean<PaperDetailBean>, CrazyRealTestPaperDatiFragment>(this, false, "正在加载", null, null) {

                override fun onResult(result: PublicBean<PaperDetailBean>) {
                    if (view == null) return // called by the activity before this page has a view; its own onResume asks again
                    val tmpData = result.entity
                    val paperTitle = tmpData?.examV2PaperMain//试卷信息
                    if (result.success) {
                        // Takes paperMainName from the first source entry of the first small
                        // question of the first group. If any of those lists is empty, or anything
                        // on the chain throws (a null paper, for one), the name falls back to an
                        // empty string.
                        var fatherPaperName = try {
                            if (paperTitle!!.examV2BigQuestionMainList.isNotEmpty() &&
                                paperTitle.examV2BigQuestionMainList[0].examV2QuestionMainList.isNotEmpty() &&
                                paperTitle.examV2BigQuestionMainList[0].examV2QuestionMainList[0].examV2SmallQuestionMainList.isNotEmpty() &&
                                paperTitle.examV2BigQuestionMainList[0].examV2QuestionMainList[0].examV2SmallQuestionMainList[0].examV2SmallQuestionFromList.isNotEmpty()
                            ) {
                                paperTitle.examV2BigQuestionMainList[0].examV2QuestionMainList[0].examV2SmallQuestionMainList[0].examV2SmallQuestionFromList[0].paperMainName
                            } else {
                                ""
                            }
                        } catch (e: Exception) {
                            "".also { e.printStackTrace() }
                        }
                        // Unlike the name lookup above, a null paper throws here.
                        mPaperId = paperTitle!!.id
                        // Both lists are cleared before rebuilding because a new view refetches.
                        // Without this, pages and answer entries would pile up as duplicates.
                        mFragments.clear()
                        questionList.clear()
                        // orEmpty lets a null big-question or group list yield no pages; the
                        // small-question list is iterated without that guard.
                        for (i in paperTitle.examV2BigQuestionMainList.orEmpty().indices) {
                            val parentPaperName = paperTitle.examV2BigQuestionMainList[i].bigQuestionName//大题名称
                            for (j in paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList.orEmpty().indices) {
                                val childPaperName =
                                    paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList[j].questionMainName//小题大名称
                                val materialList =
                                    paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList[j].examV2QuestionMaterialList//材料题列表
                                for (mainSmailIndex in paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList[j].examV2SmallQuestionMainList.indices) {
                                    // Each record has zero as its first and ninth arguments and
                                    // copies in the paper, big-question, group and small-question
                                    // ids and names, the right option, the exam-point path and the
                                    // type.
                                    val userAnswerBean = TestAnswerDetailBean(
                                        0,
                                        mPaperId,
                                        paperTitle.examV2BigQuestionMainList[i].id,
                                        parentPaperName,
                                        paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList[j].id,
                                        childPaperName,
                                        paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList[j].examV2SmallQuestionMainList[mainSmailIndex].id,
                                        paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList[j].examV2SmallQuestionMainList[mainSmailIndex].smallMainRightOption,
                                        0,
                                        paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList[j].examV2SmallQuestionMainList[mainSmailIndex].smallMainExampointPath,
                                        paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList[j].examV2SmallQuestionMainList[mainSmailIndex].smallMainType

                                    )
                                    questionList.add(userAnswerBean)
                                    // The title is the type label followed by mModuleName; for
                                    // example, type 2 prefixes "（多选题）", and an unknown type adds
                                    // nothing.
                                    val titleName = getQuestionTypeName(userAnswerBean.mType) + userAnswerBean.mModuleName

                                    // Each page gets the paper and module ids, two zeros, its
                                    // title, the shared fatherPaperName, the subject type and the
                                    // small-question bean itself.
                                    mFragments.add(
                                        CrazyInterviewTestQuestionFragment.newInstance(
                                            mPaperId,
                                            mModuleId,
                                            0,
                                            0,
                                            titleName,
                                            fatherPaperName,
                                            subjectType,
                                            paperTitle.examV2BigQuestionMainList[i].examV2QuestionMainList[j].examV2SmallQuestionMainList[mainSmailIndex]
                                        )
                                    )

                                }
                            }
                        }
                        // The adapter is set only after every page exists; once it is set,
                        // onResume stops refetching.
                        binding.vpExamContent.adapter = TestPaperAdapter(childFragmentManager, mFragments)
                        // Registered after the pager, with the records in page order.
                        TestAnswerListUtils.initUserAnswerList(mModuleId, questionList)
                    } else {
                        // On failure the pager keeps no adapter, so the next resume with a view
                        // asks again.
                        ToastUtils.showToast(result.message)
                    }
                }

                override fun afterAll() {
                }

                override fun afterError() {
                }

            })
    }


    //题型名称
    private fun getQuestionTypeName(smallMainType: Int): String {
        // Codes 0 to 4 map to bracketed type labels; any other code gives an empty string.
        return when (smallMainType) {
            0 -> {
                "（主观题）"
            }

            1 -> {
                "（单选题）"
            }

            2 -> {
                "（多选题）"
            }

            3 -> {
                "（判断题）"
            }

            4 -> {
                "（不定项选择题）"
            }

            else -> {
                ""
            }
        }
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        // Only onPageSelected is overridden here, and it stores the selected index.
        binding.vpExamContent.addOnPageChangeListener(object : VpPageChangeAdapter(),
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                mCurrentPage = position
            }
        })
    }
}

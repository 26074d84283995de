/*
 * Shows the analysis text of every small question in a paper as one rich-text block. initData
 * posts the user id and module id. The callback appends each small question's smallMainAnalysis
 * plus a newline, in paper order. The result is rendered through TestUtils.convertExamRichText in
 * black, or as "无" when the collected text is blank.
 */
package com.calbenix.interview.crazypractice.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbenix.base.BaseFragment
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewCrazyReaTestPaperJiexiBinding
import com.calbenix.model.PaperDetailBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils

class CrazyRealTestPaperJieXiFragment : BaseFragment() {

    companion object {
        /**
         * Only the module id is passed; it is read back in getNetData.
         */
        fun newInstance(moduleId: Int): CrazyRealTestPaperJieXiFragment {
            val args = Bundle()
            args.putInt("moduleId", moduleId)
            val fragment = CrazyRealTestPaperJieXiFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: ViewCrazyReaTestPaperJiexiBinding
    private var moduleId = 0
    /**
     * Never reset here, so each completed fetch appends to the text already collected.
     */
    private var jiexiTxt = ""

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit binding whose text view the request callback writes to.
        binding = ViewCrazyReaTestPaperJiexiBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initData() {
        getNetData()
    }

    override fun onResume() {
        super.onResume()
    }
    //获取试卷信息
    private fun getNetData() {
        // Throws if the fragment was created without arguments.
        moduleId = arguments!!.getInt("moduleId", 0)
        getSimplePostRequest(
            Address.CREATE_INTERVIEW_TEST_PAPER,
            "userId", SpUtils.getUserId(),
            "id", moduleId
        )
            .execute(object : SimpleJsonCallback<PublicBean<PaperDetailBean>, CrazyRealTestPaperJieXiFragment>(this, false, "正在加载", null, null) {
                override fun onResult(result: PublicBean<PaperDetailBean>) {
                    val tmpData = result.entity
                    val paperTitle = tmpData?.examV2PaperMain//试卷信息
                    if (result.success) {
                        // The safe calls and orEmpty make a null paper or a null big-question or
                        // group list yield no text; the small-question list has no such guard.
                        for (i in paperTitle?.examV2BigQuestionMainList.orEmpty().indices) {
                            for (j in paperTitle?.examV2BigQuestionMainList.orEmpty()[i].examV2QuestionMainList.orEmpty().indices) {
                                val materialList =
                                    paperTitle?.examV2BigQuestionMainList.orEmpty()[i].examV2QuestionMainList.orEmpty()[j].examV2QuestionMaterialList//材料题列表
                                for (mainSmailIndex in paperTitle?.examV2BigQuestionMainList.orEmpty()[i].examV2QuestionMainList.orEmpty()[j].examV2SmallQuestionMainList.indices) {
                                    // Analyses "A" and "B" build "A\nB\n".
                                    jiexiTxt += paperTitle?.examV2BigQuestionMainList.orEmpty()[i].examV2QuestionMainList.orEmpty()[j].examV2SmallQuestionMainList[mainSmailIndex].smallMainAnalysis.plus("\n")
                                }
                            }
                        }
                    } else {
                        // Rendering below still runs after a failure, so a failed first load shows
                        // "无".
                        ToastUtils.showToast(result.message)
                    }
                    // isNullOrBlank also catches newline-only text; one small question with an
                    // empty analysis gives "\n", which shows as "无".
                    TestUtils.convertExamRichText(
                        binding.tvQuestionParser,
                        if (jiexiTxt.isNullOrBlank()) "无" else jiexiTxt,
                        R.color.Black,
                    )
                }

                override fun afterAll() {
                }

                override fun afterError() {
                }

            })
    }

    override fun initView(view: View) {
    }

    fun refreshData(i: Int) {

    }
}

/*
 * Shows one small question of a paper and connects it to a presenter for photo upload, text
 * recognition and AI correction. onViewCreated calls initData, which reads the arguments packed by
 * newInstance, sizes the question text from a stored setting and renders either the practice view
 * or the parser view. Answers are kept in TestAnswerListUtils under the paper id and question
 * index, and are written from activity results and presenter callbacks. A picked image goes to the
 * crop screen (request 4), then to recognition, then to a text check screen, and the confirmed
 * text becomes the answer. mPresenter is only assigned inside initData, so presenter callbacks and
 * the crop result depend on initData having run.
 */
package com.calbenix.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.imagepicker.bean.ImageItem
import com.calbenix.adapter.TestLookParserOptionAdapter
import com.calbenix.delegate.TextRecognitionCheckDelegate
import com.calbenix.interview.CropDelegate
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentTestQuestionDuilianBinding
import com.calbenix.model.AiCorrectBean
import com.calbenix.model.PaperMainBean
import com.calbenix.model.TestAnswerDetailBean
import com.calbenix.model.TextRecognitionBean
import com.calbenix.presenter.TestQuestionDuilianPresenter
import com.calbenix.store.SpUtils
import com.calbenix.utils.AnswerJumpInter
import com.calbenix.utils.TestAnswerListUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog
import java.util.ArrayList
import java.util.Date

class TestQuestionDuilianFragment : Fragment() {
    companion object {
        private const val KEY_PAPER_ID = "KEY_PAPER_ID"
        private const val KEY_PAGE_INDEX = "KEY_PAGE_INDEX"
        private const val KEY_QUESTION_INDEX = "KEY_QUESTION_INDEX"
        private const val KEY_QUESTION = "KEY_QUESTION"
        private const val KEY_PARSER_TEST = "KEY_PARSER_TEST"
        private const val KEY_SINGLE_CATEGORY_TEST = "KEY_SINGLE_CATEGORY_TEST"
        private const val KEY_INTELLIGENT_COURSE = "KEY_INTELLIGENT_COURSE"
        /**
         * Packs every input into the arguments bundle so it can be read again in initData; the
         * question goes in with putSerializable, and all three flags default to false.
         */
        fun newInstance(
            paperId: Int,
            pageIndex: Int,
            questionIndex: Int,
            question: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean,
            parserTest: Boolean = false,
            singleCategoryTest: Boolean = false,
            intelligentCourse: Boolean = false
        ): TestQuestionDuilianFragment {
            val fragment = TestQuestionDuilianFragment()
            val args = Bundle()
            args.putInt(KEY_PAPER_ID, paperId)
            args.putInt(KEY_PAGE_INDEX, pageIndex)
            args.putInt(KEY_QUESTION_INDEX, questionIndex)
            args.putSerializable(KEY_QUESTION, question)
            args.putBoolean(KEY_PARSER_TEST, parserTest)
            args.putBoolean(KEY_SINGLE_CATEGORY_TEST, singleCategoryTest)
            args.putBoolean(KEY_INTELLIGENT_COURSE, intelligentCourse)
            fragment.arguments = args
            return fragment
        }

        const val REQUEST_CODE_SELECT = 100
        const val REQUEST_CODE_PREVIEW = 101
        const val REQUEST_CODE_TEXT_RECOGNITION_CHECK = 102
        const val REQUEST_CODE_TEXT_TITEL_CHECK = 103

        const val IMAGE_ITEM_ADD = -1
    }

    private lateinit var binding: FragmentTestQuestionDuilianBinding
    private var mContentView: View? = null

    /**
     * Set in initData only after the question argument has been read; if that argument is missing,
     * initData returns early and this stays uninitialized.
     */
    internal lateinit var mPresenter: TestQuestionDuilianPresenter
    private var mPaperId = 0
    private var mPageIndex = 0
    private var mQuestionIndex = 0
    private var mAnswerJumpInter: AnswerJumpInter? = null
    private lateinit var mQuestion: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean
    private var mIsParserTest = false
    private var mIsSingleCategoryTest = false
    private var mIsIntelligentCourse = false

    /**
     * Stamped in onViewCreated; changeParserView adds the time since then to the question's used
     * time, so entering at 1000 ms and switching at 61000 ms adds 60000 ms.
     */
    var mEnterTime: Long = 0

    fun getQuestionIndex(): Int {
        return mQuestionIndex
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and without the container; the returned
        // root is attached by the framework.
        binding = FragmentTestQuestionDuilianBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContentView = view
        mEnterTime = Date().time
        initData()
    }

    private fun initData() {
        // The stored size picks the text dimension: 0 gives x20, 1 gives x30 and any other value
        // gives x40.
        val size = SpUtils.getTestSize()

        mIsSingleCategoryTest = arguments?.getBoolean(KEY_SINGLE_CATEGORY_TEST)?:false
        mIsParserTest = arguments?.getBoolean(KEY_PARSER_TEST)?:false
        mIsIntelligentCourse = arguments?.getBoolean(KEY_INTELLIGENT_COURSE)?:false
        mPaperId = arguments?.getInt(KEY_PAPER_ID)?:0
        mPageIndex = arguments?.getInt(KEY_PAGE_INDEX)?:0
        mQuestionIndex = arguments?.getInt(KEY_QUESTION_INDEX)?:0
        // The let block yields Unit when the argument exists, so the elvis return fires only when
        // the argument is absent; a value of another type fails the cast with ClassCastException.
        arguments?.getSerializable(KEY_QUESTION)
            ?.let {  mQuestion = it as PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean }?: return

        // A missing right option is replaced so the option adapter always gets a non-null string.
        if (mQuestion.smallMainRightOption == null) {
            mQuestion.smallMainRightOption = "未知"
        }

        mPresenter = TestQuestionDuilianPresenter(this)

        var content = mQuestion.smallMainQuestionContent
        val type =  mQuestion.smallMainType

        when (size) {
            0 -> binding.rtChoiceQuestionContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.x20)
            )
            1 -> binding.rtChoiceQuestionContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.x30)
            )
            else -> binding.rtChoiceQuestionContent.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.x40)
            )
        }

        // In parser mode the parser view is shown only if the stored detail says the answer was
        // already submitted; otherwise, and always outside parser mode, the practice view is used.
        if (mIsParserTest) {
            if (TestAnswerListUtils.getAnswerDetail(mPaperId, mQuestionIndex).mHasSubmit) {
                initParserView(type, content,true)
            } else {
                initDoView(type,content)
            }
        } else {
            initDoView(type,content)
        }
    }

    /**
     * Re-stores a copy of the current answer with the extra true argument, records the time spent,
     * then shows the parser view with isInit false so the content already rendered is left alone.
     */
    fun changeParserView() {
        val ctAnswer = ArrayList(TestAnswerListUtils.getAnswer(mPaperId, mQuestionIndex))
        TestAnswerListUtils.putAnswer(mPaperId, mQuestionIndex, ctAnswer, true)
        TestAnswerListUtils.addAnswerUsedTime(mPaperId, mQuestionIndex, Date().time - mEnterTime)
        initParserView(mQuestion.smallMainType,mQuestion.smallMainQuestionContent,false)
    }

    /**
     * 练习模式
     */
    private fun initDoView(type: Int, content: String?) {
        // Every type currently goes through the same rich material renderer.
        when(type){
            0, 5, 7 ->{
                TestUtils.convertExamRichCailiaoText(binding.rtChoiceQuestionContent, content)
            }
            else ->{
                TestUtils.convertExamRichCailiaoText(binding.rtChoiceQuestionContent, content)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host is kept only if it implements AnswerJumpInter; onDetach clears it so the
        // fragment does not keep a reference to a detached activity.
        if (context is AnswerJumpInter) {
            mAnswerJumpInter = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mAnswerJumpInter = null
    }

    /**
     * 解析模式
     */
    private fun initParserView(type: Int, content: String?, isInit: Boolean) {
        // Only the call from initData re-renders the content with the parser renderer; the call
        // from changeParserView keeps what initDoView drew.
        if (isInit){
            TestUtils.convertExamRichText(binding.rtChoiceQuestionContent, content)
        }
        // Type 0 skips building the option adapter.
        if (type != 0) {
            resumePreParserCheck()
        }
        val knowledgePointName = mQuestion.smallMainExampointPathName?.replace("|null,", "")
        if (knowledgePointName?.isNotBlank() == true
            && knowledgePointName.startsWith("|考点,")
        ) {
            knowledgePointName.substring(4)
        }
    }

    /**
     * 创建预设选项
     */
    private fun resumePreParserCheck() {
        // Stored answers are joined with no separator, so ["A", "C"] becomes "AC" before it goes
        // to the adapter.
        var correct = ""
        val correctIndexs = TestAnswerListUtils.getAnswer(mPaperId, mQuestionIndex)
        if (correctIndexs.isNotEmpty()) {
            for (index in correctIndexs) {
                correct += index
            }
        }

        // The adapter gets the right option, the user's joined answer and the type, then the
        // option list as its data.
        val adapter = TestLookParserOptionAdapter(
            requireContext(), mQuestion.smallMainRightOption,
            correct,
            mQuestion.smallMainType
        )

        adapter.setData(mQuestion.examV2SmallQuestionOptionList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 4 is the crop screen started below; its "cropPath" extra is passed to
        // recognition.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            val cropKnowledgePath = data.getStringExtra("cropPath")
            if (cropKnowledgePath != null) {
                mPresenter.getTextRecognitionResult(cropKnowledgePath)
            }
        } else if (requestCode == REQUEST_CODE_TEXT_RECOGNITION_CHECK && resultCode == Activity.RESULT_OK && data != null) {
            // A confirmed text is stored as a one-element answer.
            val resultText = data.getStringExtra("KEY_TEXT_RESULT") ?: ""
            // An empty result is ignored; otherwise the trimmed text replaces the whole answer
            // list.
            if (resultText.isNotEmpty()) {
                TestAnswerListUtils.putAnswer(mPaperId, mQuestionIndex, arrayListOf(resultText.trim()))
            }
        } else if (resultCode == 1004 && data != null && requestCode==REQUEST_CODE_SELECT) {
            val selImageList = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
            if (selImageList != null && selImageList.isNotEmpty()) {
                // Cropping starts only for single category tests; in other modes the selection has
                // no effect here.
                if (mIsSingleCategoryTest) {
                    val intent = Intent(this.context, CropDelegate::class.java)
                    intent.putExtra("KEY_FILE_PATH", selImageList[0].path)
                    intent.putExtra("KEY_IS_WU_XIA", false)
                    intent.putExtra("KEY_IS_AI_CORRECT", true)
                    startActivityForResult(intent, 4)
                }
            }
        }
    }

    /**
     * Stores all uploaded URLs as one comma-joined string in a single-element answer list; an
     * empty list changes nothing.
     */
    fun onUploadImagesSuccess(imageUrls: ArrayList<String>, append: Boolean) {
        if (imageUrls.isNotEmpty()){
            val url = imageUrls.joinToString(",")

            val photos = ArrayList<String>()
            // In append mode the new URLs follow the existing first answer: "a.jpg," plus
            // ["b.jpg", "c.jpg"] gives "a.jpg,b.jpg,c.jpg", and "a.jpg" gets a comma inserted to
            // give the same result.
            if(append){
                val nowAnswers = TestAnswerListUtils.getAnswer(mPaperId, mQuestionIndex)
                if (nowAnswers.isNotEmpty() && nowAnswers.first().isNotEmpty()){
                    val nowAnswer = nowAnswers.first()
                    val answerStr = if (nowAnswer.endsWith(",")){
                        nowAnswer+url
                    } else {
                        "$nowAnswer,$url"
                    }
                    photos.add(answerStr)
                } else {
                    photos.add(url)
                }
            } else {
                photos.add(url)
            }
            TestAnswerListUtils.putAnswer(mPaperId, mQuestionIndex, photos)
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user has to pick cancel or retry;
     * retry uploads the same images with the same append flag.
     */
    fun onUploadImagesFail(images: ArrayList<ImageItem>?, append: Boolean, errorMsg: String) {
        val dialog = BaseTipDialog(requireContext(), 2)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setTitle("提示")
        dialog.setCon(errorMsg)
        dialog.setCancelTxt("取消")
        dialog.setGoTxt("重试")
        dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun go() {
                dialog.dismiss()
                mPresenter.uploadPics(images, append)
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
    }

    // 识别成功时调用此方法
    fun onRecognitionSuccess(textBlocks: List<TextRecognitionBean.DataBean.BlockBean>) {
        // Only blocks of type "text" count, and every word is trimmed and joined with no
        // separator, so words " ab" and "c " give "abc" and line breaks disappear.
        var text = ""
        if (textBlocks.isNotEmpty()) {
            for (block in textBlocks) {
                if (block.type == "text") {
                    val lines = block.line
                    for (line in lines) {
                        for (word in line.word) {
                            text += word.content.trim()
                        }
                    }
                }
            }
        }

        // Nothing opens when no text was found.
        if (text.isNotEmpty()) {
            val intent = Intent(context, TextRecognitionCheckDelegate::class.java)
            intent.putExtra("KEY_TEXT_RESULT", text)
            startActivityForResult(intent, REQUEST_CODE_TEXT_RECOGNITION_CHECK)
        }
    }

    /**
     * Retry runs recognition again on the same image path.
     */
    fun onRecognitionFail(imagePath: String, errorMsg: String) {
        val dialog = BaseTipDialog(requireContext(), 2)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setTitle("提示")
        dialog.setCon(errorMsg)
        dialog.setCancelTxt("取消")
        dialog.setGoTxt("重试")
        dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun go() {
                dialog.dismiss()
                mPresenter.getTextRecognitionResult(imagePath)
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
    }

    fun onAiCollectSuccess(
        userAnswer: String,
        correctResult: AiCorrectBean,
        isValid: Boolean
    ) {
        // The detail is always written back: a valid result is stored as its correction data, and
        // an invalid one clears any earlier correction.
        val detail: TestAnswerDetailBean = TestAnswerListUtils.getAnswerDetail(mPaperId, mQuestionIndex)

        if (isValid) {
            detail.mCorrectData = correctResult
            TestAnswerListUtils.putAnswerDetail(mPaperId, mQuestionIndex, detail)
        } else {
            detail.mCorrectData = null
            TestAnswerListUtils.putAnswerDetail(mPaperId, mQuestionIndex, detail)
        }
    }

    /**
     * Only shows the message; the stored answer and its detail stay as they were.
     */
    fun onAiCorrectError(msg: String) {
        ToastUtils.showToast(msg)
    }
}

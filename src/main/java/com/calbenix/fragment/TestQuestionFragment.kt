/*
 * Shows one exam question in a paging host and records the user's response through
 * TestAnswerListUtils, keyed by paper id and question index. onViewCreated stamps the entry time
 * and calls initData. initData reads the arguments built by newInstance and picks either the
 * answering layout (initDoView) or the analysis layout (initParserView). Choice questions store
 * sorted option names from the option view and may ask the host, through AnswerJumpInter, to move
 * on. Free-form questions collect photos or text through activities started for results.
 * TestQuestionPresenter does the upload, recognition and correction work and reports back through
 * the public on... callbacks, which write the outcome into the answer store.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.imagepicker.ImagePicker
import com.imagepicker.bean.ImageItem
import com.imagepicker.ui.ImageGridActivity
import com.imagepicker.ui.ImagePreviewDelActivity
import com.calbenix.adapter.ImagePickerAdapter
import com.calbenix.adapter.TestLookParserOptionAdapter
import com.calbenix.delegate.TextRecognitionCheckDelegate
import com.calbenix.interview.CropDelegate
import com.calbenix.interview.R
import com.calbenix.interview.TestVideoActivity
import com.calbenix.interview.databinding.FragmentTestQuestionBinding
import com.calbenix.model.AiCorrectBean
import com.calbenix.model.PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean
import com.calbenix.model.PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean.SmallQuestionOptionListBean
import com.calbenix.model.TestPageJumpBean
import com.calbenix.model.TextRecognitionBean
import com.calbenix.presenter.TestQuestionPresenter
import com.calbenix.store.SpUtils
import com.calbenix.utils.AnswerJumpInter
import com.calbenix.utils.NoHtmls
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.TestAnswerListUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.TestChoiceOptionView
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.dialog.SelectDialog
import java.util.Date

/**
 * Create it through newInstance. initData reads every setting from the arguments bundle and stops
 * early when the question entry is absent.
 */
class TestQuestionFragment : Fragment() {
    /**
     * Wall-clock milliseconds at view creation. changeParserView adds the current time minus this
     * value to the question's used time.
     */
    var mEnterTime: Long = 0
    /**
     * Assigned in initData after the question is read. It receives upload, recognition and
     * correction work and calls back into the public on... methods below.
     */
    lateinit var mPresenter: TestQuestionPresenter
    /**
     * Position of this page in the host. The auto-advance request asks for mPageIndex + 1.
     */
    private var mPageIndex = 0
    /**
     * Together with mPaperId, the key for every read and write in TestAnswerListUtils.
     */
    private var mQuestionIndex = 0
    private var mPaperId = 0
    /**
     * True when the fragment is opened for analysis. It also blocks auto-advance after a choice.
     */
    private var mIsParserTest = false
    /**
     * Selects the text-and-recognition flow for free-form questions and limits picker selections
     * to one image.
     */
    private var mIsSingleCategoryTest = false
    private var mIsIntelligentCourse = false
    /**
     * Set by the host through showJiaoJuanDialog. While it is true, a single-option pick does not
     * request a jump.
     */
    private var mIsShowJiaoJuanDialog = false
    private lateinit var mQuestion: SmallQuestionMainListBean
    /**
     * Host activity, kept only when it implements AnswerJumpInter. It is null before attach and
     * after detach, so jump requests are dropped then.
     */
    private var mAnswerJumpInter: AnswerJumpInter? = null
    /**
     * Replaced with a copy of the selected options on every check change from the option view.
     */
    private var duoXuan: ArrayList<SmallQuestionOptionListBean>? = null

    // 最大添加图片数
    private val mMaxImageCount = 3

    //已选择图片
    private var mSelImageList: ArrayList<ImageItem>? = null
    /**
     * Grid adapter over mSelImageList. It exists only after initImagePicker, so every other use
     * goes through a null-safe call.
     */
    private var mPicAdapter: ImagePickerAdapter? = null
    private var mContentView: View? = null

    /**
     * Inflated in onCreateView. Every method below reaches views through it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentTestQuestionBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, and the root is returned as the fragment view.
        binding = FragmentTestQuestionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContentView = view
        // Start point for timing this visit to the question.
        mEnterTime = Date().time
        initData()
    }

    private fun initData() {
        // Text size level: 0 maps to dimension x20, 1 to x30, and any other value to x40. The size
        // is applied in pixels below.
        val testSize = SpUtils.getTestSize() //答题页面字号
        mIsSingleCategoryTest = arguments?.getBoolean(KEY_SINGLE_CATEGORY_TEST) ?: false
        mIsParserTest = arguments?.getBoolean(KEY_PARSER_TEST) ?: false
        mIsIntelligentCourse = arguments?.getBoolean(KEY_INTELLIGENT_COURSE) ?: false
        // Missing arguments fall back to 0 here and to false for the flags above.
        mPaperId = arguments?.getInt(KEY_PAPER_ID) ?: 0
        mPageIndex = arguments?.getInt(KEY_PAGE_INDEX) ?: 0
        mQuestionIndex = arguments?.getInt(KEY_QUESTION_INDEX) ?: 0
        // Without a question there is nothing to show, so setup ends here, before the presenter
        // and views are prepared.
        mQuestion = arguments?.getSerializable(KEY_QUESTION) as SmallQuestionMainListBean? ?: return
        // Later code calls replace on the right option, so a null value is swapped for a fixed
        // placeholder text.
        if (mQuestion.smallMainRightOption == null) {
            mQuestion.smallMainRightOption = "未知"
        }

        mPresenter = TestQuestionPresenter(this)

        val questionContent = mQuestion.smallMainQuestionContent
        val questionType = mQuestion.smallMainType

        when (testSize) {
            0 -> {
                binding.rtChoiceQuestionContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x20))
            }
            1 -> {
                binding.rtChoiceQuestionContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x30))
            }
            else -> {
                binding.rtChoiceQuestionContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x40))
            }
        }

        // In analysis mode the analysis appears only once the stored answer detail is marked
        // submitted. Otherwise the question is answered normally with the analysis container
        // hidden.
        if (mIsParserTest) {
            val answerDetail = TestAnswerListUtils.getAnswerDetail(mPaperId, mQuestionIndex)
            if (answerDetail.mHasSubmit) {
                initParserView(questionType, questionContent, true)
            } else {
                // Commas, backslashes and quotes are stripped, so a stored value "A","C" is shown
                // as AC after the label.
                binding.tvCorrectTime.text = "正确答案:${
                    mQuestion.smallMainRightOption.replace(",", "").replace("\\", "")
                        .replace("\"", "")
                }"
                binding.covOptions.visibility = View.VISIBLE
                binding.rvOptions.visibility = View.GONE
                binding.tvLookParser.visibility = View.GONE //取消查看解析
                binding.tvLookParser.setOnClickListener {
                    changeParserView()
                }
                binding.llParserContainer.visibility = View.GONE
                initDoView(questionType, questionContent)
            }
        } else {
            binding.tvCorrectTime.text = "正确答案:${
                mQuestion.smallMainRightOption.replace(",", "").replace("\\", "")
                    .replace("\"", "")
            }"
            binding.covOptions.visibility = View.VISIBLE
            binding.rvOptions.visibility = View.GONE
            binding.tvLookParser.visibility = View.GONE
            binding.llParserContainer.visibility = View.GONE

            initDoView(questionType, questionContent)
        }

    }

    /**
     * Saves the current answer again with the extra true argument, adds the time since mEnterTime
     * to the used time, then switches to the analysis layout without re-rendering the question
     * text. Example: entered at 10 000 ms and called at 25 000 ms, it adds 15 000 ms.
     */
    fun changeParserView() {
        // A new list is built from the stored answer and handed back to putAnswer.
        val answerList = ArrayList(TestAnswerListUtils.getAnswer(mPaperId, mQuestionIndex)) //用户答案
        TestAnswerListUtils.putAnswer(mPaperId, mQuestionIndex, answerList, true)
        TestAnswerListUtils.addAnswerUsedTime(mPaperId, mQuestionIndex, Date().time - mEnterTime)
        val questionType = mQuestion.smallMainType
        initParserView(questionType, mQuestion.smallMainQuestionContent, false)
    }

    /**
     * 做题页面
     */
    private fun initDoView(questionType: Int, questionContent: String?) {

        // Types 0, 5 and 7 take a free-form answer and hide the option view. Every other type
        // renders the option view.
        if (questionType == 0 || questionType == 5 ||
            questionType == 7
        ) {
            binding.covOptions.visibility = View.GONE
            // The answering layout renders the question with convertExamRichCailiaoText. The
            // analysis layout uses convertExamRichText.
            TestUtils.convertExamRichCailiaoText(
                binding.rtChoiceQuestionContent,
                questionContent
            )

            // Single-category practice answers with typed or recognised text shown in llAiText,
            // not with an image grid.
            if (mIsSingleCategoryTest) { //单科练习
                binding.llSingleCategoryTestContainer.visibility = View.VISIBLE
                binding.llImagesContainer.visibility = View.GONE
                // Tapping the shown text reopens the check screen with that text prefilled. The
                // edited result returns under REQUEST_CODE_TEXT_RECOGNITION_CHECK.
                binding.llAiText.setOnClickListener {
                    val i = Intent(
                        context,
                        TextRecognitionCheckDelegate::class.java
                    )
                    i.putExtra("KEY_TEXT_RESULT", binding.tvAiText.text.toString().trim())
                    startActivityForResult(i, REQUEST_CODE_TEXT_RECOGNITION_CHECK)
                }
                binding.tvViewParser.setOnClickListener {
                }

                binding.tvTakePhoto.setOnClickListener {
                    addNewPicWithText()
                }
                // Restores text saved on an earlier visit to this question.
                resumePreText()
            } else {
                // With the SpUtils AI flag on, only llTvContainer is shown. Otherwise the image
                // grid is built and filled with earlier images.
                if(SpUtils.getIsAi()){
                    binding.llTvContainer.visibility=View.VISIBLE
                    binding.llSingleCategoryTestContainer.visibility = View.GONE
                    binding.llImagesContainer.visibility = View.GONE
                    binding.tvAiContent.setOnClickListener {
                    }
                }else{
                    binding.llSingleCategoryTestContainer.visibility = View.GONE
                    binding.llImagesContainer.visibility = View.VISIBLE
                    // initImagePicker must run before resumePreImages, so that the adapter exists
                    // to receive the restored images.
                    initImagePicker()
                    resumePreImages()
                }
            }
        } else {
            binding.llSingleCategoryTestContainer.visibility = View.GONE
            binding.covOptions.visibility = View.VISIBLE
            binding.llImagesContainer.visibility = View.GONE
            TestUtils.convertExamRichCailiaoText(
                binding.rtChoiceQuestionContent,
                questionContent
            )

            // Types 1 and 3 pass true as the first setData argument, and types 2 and 4 pass false.
            // Any other type leaves the option view without data.
            when (questionType) {
                1 -> {
                    binding.covOptions.setData(
                        true,
                        mQuestion.examV2SmallQuestionOptionList,
                        mIsIntelligentCourse
                    )
                }
                2 -> {
                    binding.covOptions.setData(
                        false,
                        mQuestion.examV2SmallQuestionOptionList,
                        mIsIntelligentCourse
                    )
                }
                3 -> {
                    binding.covOptions.setData(
                        true,
                        mQuestion.examV2SmallQuestionOptionList,
                        mIsIntelligentCourse
                    )
                }
                4 -> {
                    binding.covOptions.setData(
                        false,
                        mQuestion.examV2SmallQuestionOptionList,
                        mIsIntelligentCourse
                    )
                }
            }
            binding.covOptions.setOnCheckChangeListener(object :
                TestChoiceOptionView.OnCheckChangeListener { //答题时选择监听
                override fun onCheckChange(
                    selectedOptions: ArrayList<SmallQuestionOptionListBean>,
                    removeOptions: ArrayList<SmallQuestionOptionListBean>,
                    isRemoveUncheck: Boolean
                ) { //正常选择答题
                    // Keeps its own copy of the current selection.
                    duoXuan = ArrayList()
                    duoXuan?.addAll(selectedOptions)
                    saveAnswerAndRemove(selectedOptions, removeOptions, isRemoveUncheck)
                }

                override fun onRemoveChange(
                    selectedOptions: ArrayList<SmallQuestionOptionListBean>,
                    removeOptions: ArrayList<SmallQuestionOptionListBean>
                ) { //删除选项
                    // Removal changes always save with isRemoveUncheck true, which rules out
                    // auto-advance.
                    saveAnswerAndRemove(selectedOptions, removeOptions, true)
                }

                // Stores the selected option names sorted, so picking C then A saves [A, C]. It
                // then stores the removed option names, also sorted, in a separate list.
                private fun saveAnswerAndRemove(
                    selectedOptions: ArrayList<SmallQuestionOptionListBean>,
                    removeOptions: ArrayList<SmallQuestionOptionListBean>,
                    isRemoveUncheck: Boolean
                ) {
                    val options = ArrayList<String>()
                    for (item in selectedOptions) {
                        options.add(item.smallOptionName)
                    }
                    options.sort()

                    TestAnswerListUtils.putAnswer(mPaperId, mQuestionIndex, options)
                    // Auto-advance needs all of these: a single-option view, no analysis mode, a
                    // non-empty selection, a change that is not a removal uncheck, and the host
                    // flag unset. The bean carries the current index, the next index and the next
                    // page, so question 4 on page 2 gives 4, 5, 3.
                    if (binding.covOptions.getIsOptionSingle() && !mIsParserTest) {
                        if (options.isNotEmpty() && !isRemoveUncheck && !mIsShowJiaoJuanDialog) {
                            mAnswerJumpInter?.onJumpAnswerPage(
                                TestPageJumpBean(
                                    mQuestionIndex,
                                    mQuestionIndex + 1,
                                    mPageIndex + 1
                                ), "TestQuestionFragment"
                            )
                        }
                    }

                    val removeOptionsStr = ArrayList<String>()
                    for (option in removeOptions) {
                        removeOptionsStr.add(option.smallOptionName)
                    }
                    removeOptionsStr.sort()
                    TestAnswerListUtils.putRemove(mPaperId, mQuestionIndex, removeOptionsStr)
                }
            })
            // Runs after the listener is attached. It restores earlier picks and removals through
            // setCheck.
            resumePreCheck()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements AnswerJumpInter receives jump requests. Other hosts get
        // none.
        if (context is AnswerJumpInter) {
            mAnswerJumpInter = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach, so the fragment keeps no reference to the activity it has left.
        mAnswerJumpInter = null
    }

    /**
     * 解析页面
     */
    private fun initParserView(
        questionType: Int,
        questionContent: String?,
        refreshContent: Boolean
    ) {
        // Swaps the interactive option view for the read-only option list and the analysis
        // container. With refreshContent false, the question text already rendered by initDoView
        // is kept.
        binding.covOptions.visibility = View.GONE
        binding.tvLookParser.visibility = View.GONE
        binding.rvOptions.visibility = View.VISIBLE
        binding.llParserContainer.visibility = View.VISIBLE

        binding.rvOptions.layoutManager = LinearLayoutManager(context)
        (binding.rvOptions.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false //解决刷新item闪烁
        binding.rvOptions.isNestedScrollingEnabled = false
        binding.rvOptions.isFocusableInTouchMode = false
        binding.rvOptions.requestFocus()

        binding.rvExamResource.layoutManager = LinearLayoutManager(context)
        (binding.rvExamResource.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false //解决刷新item闪烁
        binding.rvExamResource.isNestedScrollingEnabled = false
        binding.rvExamResource.isFocusableInTouchMode = false
        binding.rvExamResource.requestFocus()

        if (refreshContent)
            TestUtils.convertExamRichText(binding.rtChoiceQuestionContent, questionContent)
        // For type 0 the user-answer and statistics block is not filled. The analysis, video, exam
        // point and idea sections below are filled for every type.
        if (questionType != 0) {
            binding.llUserAnswerContainer.visibility = View.VISIBLE
            binding.llUserAnswerContainer.visibility = View.VISIBLE
            binding.tvCorrectAnswer.text = "${
                mQuestion.smallMainRightOption.replace(",", "").replace("\\", "")
                    .replace("\"", "")
            }"
            val answerDetail = TestAnswerListUtils.getAnswerDetail(mPaperId, mQuestionIndex)

            // Used time is in milliseconds, so 12 500 shows as 12 with the seconds suffix. An
            // empty answer list shows the unanswered text instead.
            binding.tvAnswerTime.text = if (answerDetail.mAnswerList.isNotEmpty()) {
                "${(answerDetail.mUsedTime / 1000).toInt()}秒"
            } else {
                "未答"
            }
            // Commas are removed before the blank test, so a value made only of commas counts as
            // empty and shows the placeholder.
            binding.tvCommonErrorAnswer.text = if (mQuestion.smallMainEasyWrongItem?.replace(
                    ",",
                    ""
                ).isNullOrBlank()
            ) {
                "无"
            } else {
                mQuestion.smallMainEasyWrongItem.replace(",", "")
            }

            binding.tvDifficulty.text =
                TestUtils.getDifficultyByCode(mQuestion.smallMainDifficult)

            binding.tvTotalAnswerTime.text =
                "${(mQuestion.smallMainNumberOfExercises.takeIf { !it.isNullOrBlank() }?: "1")}次"
            val correctRate = mQuestion.smallMainCorrectRate
            // The rate is a fraction string: "0.853" becomes 85.3 before NumberUtils.formatDecimal
            // formats it to two places. A string that is not a number makes toFloat throw.
            binding.tvAnswerCorrectRate.text = if (correctRate.isNullOrBlank()) {
                "无"
            } else {
                "${NumberUtils.formatDecimal(correctRate.toFloat() * 100, 2)}%"
            }

            // Builds the option list with the stored answer. It uses requireContext, so the
            // fragment must be attached.
            resumePreParserCheck()
        }

        // A null or blank analysis is replaced with a placeholder text.
        val parser = mQuestion.smallMainAnalysis.let {
            if (it.isNullOrBlank()) {
                "无"
            } else {
                mQuestion.smallMainAnalysis
            }
        }
        TestUtils.convertExamRichText(binding.tvQuestionParser, parser, R.color.Black)

        // The video row is shown only when an address is present. The click reads the address
        // again when tapped.
        val videoUrl = mQuestion.smallMainVideoAnalysisAddress
        if (videoUrl.isNullOrBlank()) {
            binding.llVideoAnalyzeContainer.visibility = View.GONE
        } else {
            binding.llVideoAnalyzeContainer.visibility = View.VISIBLE
            binding.tvShowVideoAnalyze.setOnClickListener {
                TestVideoActivity.startAction(activity as Context,mQuestion.smallMainVideoAnalysisAddress?: "")
            }
        }

        // Example: "|考点,A,B|考点,C,D" loses its leading marker and becomes "A,B|考点,C,D". Inner
        // markers then turn into "<br>" and commas into " > ", giving "A > B<br>C > D". Any
        // "|null," segments are dropped first.
        var examPoint = mQuestion.smallMainExampointPathName?.replace("|null,", "")
        if (examPoint.isNullOrBlank()) {
            binding.tvExamPoint.text = "无"
        } else {
            if (examPoint.startsWith("|考点,")) {
                // The marker is four characters long, so substring(4) removes exactly it.
                examPoint = examPoint.substring(4)
            }
            examPoint = examPoint.replace("|考点,", "<br>")
            examPoint = examPoint.replace(",", " > ")
            TestUtils.convertExamRichText(
                binding.tvExamPoint,
                examPoint,
                R.color.ColorMain
            )
        }

        val spikeIdea = mQuestion.smallMainSpikeIdea
        // The solution-idea and dispute sections are hidden entirely when their text is null or
        // blank.
        if (spikeIdea.isNullOrBlank()) {
            binding.llSolutionIdeaContainer.visibility = View.GONE
        } else {
            binding.llSolutionIdeaContainer.visibility = View.VISIBLE
            binding.tvSolutionIdea.text = spikeIdea
        }

        val argument = mQuestion.smallMainDisputeStatement
        if (argument.isNullOrBlank()) {
            binding.llArgumentContainer.visibility = View.GONE
        } else {
            binding.llArgumentContainer.visibility = View.VISIBLE
            binding.tvArgument.text = argument
        }
    }

    /**
     * Joins the stored answer list without separators, so [A, C] gives AC. It passes that string,
     * with the right option and the question type, to TestLookParserOptionAdapter. An empty result
     * shows the unanswered text.
     */
    private fun resumePreParserCheck() {
        val list = TestAnswerListUtils.getAnswer(mPaperId, mQuestionIndex)
        var answer = ""
        for (item in list) {
            answer += item
        }
        val adapter = TestLookParserOptionAdapter(
            requireContext(),
            mQuestion.smallMainRightOption,
            answer,
            mQuestion.smallMainType
        )
        adapter.setData(mQuestion.examV2SmallQuestionOptionList)

        binding.rvOptions.adapter = adapter
        binding.tvUserAnswer.text = if (answer.isBlank()) "未答" else answer
    }

    //初始化图片选择器组件
    private fun initImagePicker() {
        // A fresh list shared with the adapter. Later add, clear and setImages calls on
        // mSelImageList keep the grid in step with it.
        mSelImageList = ArrayList()
        mPicAdapter = ImagePickerAdapter(context, mSelImageList, mMaxImageCount)
        mPicAdapter?.setOnItemClickListener { view, position -> onItemClick(position) }
        // Four columns, holding at most mMaxImageCount images plus the add tile.
        binding.rvImages.layoutManager = GridLayoutManager(context, 4)
        binding.rvImages.setHasFixedSize(true)
        binding.rvImages.adapter = mPicAdapter
        binding.rvImages.isNestedScrollingEnabled = false
        binding.rvImages.isFocusableInTouchMode = false
    }

    private fun onItemClick(position: Int) {
        // IMAGE_ITEM_ADD (-1) is the position reported for the add tile. Any other position opens
        // the preview with delete enabled, and its result returns under REQUEST_CODE_PREVIEW.
        if (position == IMAGE_ITEM_ADD) {
            addNewPic()
        } else {
            val intent = Intent(context, ImagePreviewDelActivity::class.java)
            intent.putExtra(
                "extra_image_items",
                mPicAdapter?.images as ArrayList<ImageItem>
            )
            intent.putExtra("selected_image_position", position)
            intent.putExtra("extra_from_items", true)
            intent.putExtra("EXTRA_SHOW_DEL", true)
            startActivityForResult(intent, REQUEST_CODE_PREVIEW)
        }
    }

    /**
     * Offers camera or album. Both open ImageGridActivity under REQUEST_CODE_SELECT, and the
     * camera choice also sets TAKE.
     */
    private fun addNewPic() {
        val names = ArrayList<String>()
        names.add("相机拍照")
        names.add("相册图片")
        val dialog =
            showDialog(SelectDialog.SelectDialogListener { view, holder, position, name -> //直接调系统相机
                if (position == 0) {
                    val imagePicker = ImagePicker.getInstance()
                    // Remaining slots: with 3 allowed and 1 already chosen, the picker may add 2.
                    // Single-category practice always allows 1.
                    imagePicker.selectLimit =
                        if (mIsSingleCategoryTest) 1 else mMaxImageCount - (mSelImageList?.size ?: 0)
                    val intent =
                        Intent(context, ImageGridActivity::class.java)
                    intent.putExtra("TAKE", true) // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                } else if (position == 1) {
                    val imagePicker = ImagePicker.getInstance()
                    imagePicker.selectLimit =
                        if (mIsSingleCategoryTest) 1 else mMaxImageCount - (mSelImageList?.size ?: 0)
                    val intent =
                        Intent(context, ImageGridActivity::class.java)
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                }
            }, names)
        dialog?.show()
    }

    /**
     * Single-category variant whose first choice opens the text check screen directly. The picker
     * choices lead to cropping and recognition in onActivityResult.
     */
    private fun addNewPicWithText() {
        val names = ArrayList<String>()
        names.add("输入文字")
        names.add("相机拍照")
        names.add("相册图片")
        val dialog =
            showDialog(SelectDialog.SelectDialogListener { view, holder, position, name -> //直接调系统相机
                if (position == 0) {
                    val i = Intent(
                        context,
                        TextRecognitionCheckDelegate::class.java
                    )
                    i.putExtra("KEY_TEXT_RESULT", binding.tvAiText.text.toString().trim())
                    startActivityForResult(i, REQUEST_CODE_TEXT_RECOGNITION_CHECK)
                } else if (position == 1) {
                    val imagePicker = ImagePicker.getInstance()
                    imagePicker.selectLimit =
                        if (mIsSingleCategoryTest) 1 else mMaxImageCount - (mSelImageList?.size ?: 0)
                    val intent =
                        Intent(context, ImageGridActivity::class.java)
                    intent.putExtra("TAKE", true) // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                } else if (position == 2) {
                    val imagePicker = ImagePicker.getInstance()
                    // With nothing chosen yet the full limit of 3 applies. Otherwise the limit is
                    // 3 minus the images already chosen.
                    imagePicker.selectLimit =
                        if (mIsSingleCategoryTest) 1 else if (mSelImageList!!.size > 0) mMaxImageCount - (mSelImageList?.size ?: 0) else mMaxImageCount
                    val intent =
                        Intent(context, ImageGridActivity::class.java)
                    startActivityForResult(intent, REQUEST_CODE_SELECT)
                }
            }, names)
        dialog?.show()
    }

    // 上一次答题选项回显
    private fun resumePreCheck() {
        // Both lists come from the store under the same paper and question key.
        val answer = TestAnswerListUtils.getAnswer(mPaperId, mQuestionIndex)
        val removeAnswer = TestAnswerListUtils.getRemove(mPaperId, mQuestionIndex)
        binding.covOptions.setCheck(answer, removeAnswer)
    }

    private fun resumePreText() {
        val answer = TestAnswerListUtils.getAnswer(mPaperId, mQuestionIndex)
        // Only the first answer entry is shown, and only when it is non-empty. Otherwise the text
        // row is hidden.
        if (answer.isNotEmpty() && answer.first().isNotEmpty()) {
            binding.llAiText.visibility = View.VISIBLE
            binding.tvAiText.text = answer.first()
        } else {
            binding.llAiText.visibility = View.GONE
        }
    }

    /**
     * 返回已添加的图，进入页面时回显已选择图片
     */
    private fun resumePreImages() {
        val answerDetailBean = TestAnswerListUtils.getAnswerDetail(mPaperId, mQuestionIndex)
        // An empty stored list leaves the adapter's fresh list in place.
        if (answerDetailBean.mSelImageList.isNotEmpty()) {
            mSelImageList = answerDetailBean.mSelImageList
            mPicAdapter?.setImages(mSelImageList)
        }
    }

    //选择图片弹窗
    private fun showDialog(
        listener: SelectDialog.SelectDialogListener,
        names: List<String>
    ): SelectDialog? {
        // Needs an Activity context. While detached the context is null, no dialog is built, and
        // the caller's show() does nothing.
        val activity: Activity? = context as Activity?
        return if (activity != null) {
            SelectDialog(
                activity,
                R.style.TransparentFrameWindowStyle,
                listener,
                names
            )
        } else null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 4 is the crop screen started in the single-category branch below. Its
        // cropped path goes to text recognition, whose text arrives in onRecognitionSuccess.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            val path = data.getStringExtra("cropPath") ?: return
            mPresenter.getTextRecognitionResult(path)
            return
        }
        // Return from the text check screen. Non-empty text is shown and stored, trimmed, as the
        // single answer. In every case the text is sent for AI correction against the analysis
        // with HTML removed.
        if (requestCode == REQUEST_CODE_TEXT_RECOGNITION_CHECK && resultCode == Activity.RESULT_OK && data != null) {
            val resultText: String =
                data.getStringExtra("KEY_TEXT_RESULT") ?: ""
            if (resultText.isNotEmpty()) {
                binding.llAiText.visibility = View.VISIBLE
                binding.tvAiText.text = resultText
                TestAnswerListUtils.putAnswer(
                    mPaperId,
                    mQuestionIndex,
                    arrayListOf(resultText.trim())
                )
            } else {
                binding.llAiText.visibility = View.GONE
            }
            mPresenter.aiCorrect(
                resultText,
                NoHtmls.getNoHTMLString(mQuestion.smallMainAnalysis,-1).toString()
                    .trim()
            )
            return
        }

        //添加图片返回
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                images?.let {
                    // Single-category practice crops only the first chosen image, and the
                    // recognised text becomes the answer. Otherwise every image is appended to the
                    // grid and uploaded with append true.
                    if (it.isNotEmpty()) {//单科练习，图片裁剪后做识别
                        if (mIsSingleCategoryTest) {
                            val i = Intent(context, CropDelegate::class.java)
                            i.putExtra("KEY_FILE_PATH", it.first().path)
                            i.putExtra("KEY_IS_WU_XIA", false)
                            i.putExtra("KEY_IS_AI_CORRECT", true)
                            startActivityForResult(
                                i,
                                4
                            )
                        } else {
                            mSelImageList?.addAll(images)
                            mPicAdapter?.setImages(mSelImageList)
                            mPresenter.uploadPics(images, true)
                        }
                    }
                }
            }
            //图片删除回调
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                //返回已选择的图片数据
                val images =
                    data.getSerializableExtra("extra_image_items") as ArrayList<ImageItem>?
                if (images != null && !isImageSame(images)) {
                    mSelImageList?.clear()
                    mSelImageList?.addAll(images)
                    mPicAdapter?.setImages(mSelImageList)
                    mPresenter.uploadPics(images, false)
                }
            }
        }
    }

    /**
     * Compares the two lists in order by path and size. A different length, any mismatch, or a
     * null mSelImageList counts as different, and so do the same images in another order.
     */
    private fun isImageSame(images: ArrayList<ImageItem>): Boolean {
        mSelImageList?.let {
            if (it.size != images.size) return false
            for (index in images.indices) {
                val item = images[index]
                if (it[index].path != item.path || it[index].size != item.size) {
                    return false
                }
            }
        } ?: return false

        return true
    }

    /**
     * Uploaded URLs are joined with commas. With append true they extend the first stored answer:
     * u1,u2 plus u3 gives u1,u2,u3, and u1, plus u3 gives u1,u3. With append false or no earlier
     * value, the new string stands alone. An empty URL list stores null with the current images.
     */
    fun onUploadImagesSuccess(imageUrls: ArrayList<String>, append: Boolean) {
        if (imageUrls.isNotEmpty()) {
            val urlStr = imageUrls.joinToString(",")
            val images = ArrayList<String>()
            if (append) {
                val answerList = ArrayList(TestAnswerListUtils.getAnswer(mPaperId, mQuestionIndex))
                if (answerList.isNotEmpty()) {
                    if (answerList.first().isNotEmpty()) {
                        val preImgUrlStr = answerList.first()
                        if (preImgUrlStr.endsWith(",")) {
                            images.add(preImgUrlStr + urlStr)
                        } else {
                            images.add("$preImgUrlStr,$urlStr")
                        }
                    } else {
                        images.add(urlStr)
                    }
                } else {
                    images.add(urlStr)
                }
            } else {
                images.add(urlStr)
            }
            TestAnswerListUtils.putAnswerWithImageItems(mPaperId, mQuestionIndex, images, mSelImageList)
        } else {
            TestAnswerListUtils.putAnswerWithImageItems(mPaperId, mQuestionIndex, null, mSelImageList)
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Retry uploads the same images again with the same
     * append flag. Cancel only closes it, leaving the stored answer as it was.
     */
    fun onUploadImagesFail(
        images: ArrayList<ImageItem>?,
        append: Boolean,
        errorMsg: String
    ) {
        val dialog = BaseTipDialog(requireContext(), 2)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setTitle("提示")
        dialog.setCon(errorMsg)
        dialog.setCancelTxt("取消")
        dialog.setGoTxt("重试")
        dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun onCancelClick() {
                dialog.dismiss()
            }

            override fun onGoClick() { //重新上传
                dialog.dismiss()
                if (images != null) {
                    mPresenter.uploadPics(images, append)
                }
            }
        })
    }

    /**
     * Concatenates the trimmed word contents of text-type blocks with no separator, so words "x "
     * and " y" become "xy". Other block types are skipped. Non-empty text opens the check screen,
     * whose result returns through REQUEST_CODE_TEXT_RECOGNITION_CHECK; empty text ends the flow
     * with nothing shown.
     */
    fun onRecognitionSuccess(textBlocks: List<TextRecognitionBean.DataBean.BlockBean>) {
        var resultText = ""
        if (textBlocks.isNotEmpty()) {
            for (blockBean in textBlocks) {
                if (blockBean.type == "text") {
                    for (line in blockBean.line) {
                        for (word in line.word) {
                            resultText += word.content.trim()
                        }
                    }
                }
            }
        }
        if (resultText.isNotEmpty()) {
            val i = Intent(
                context,
                TextRecognitionCheckDelegate::class.java
            )
            i.putExtra("KEY_TEXT_RESULT", resultText)
            startActivityForResult(i, REQUEST_CODE_TEXT_RECOGNITION_CHECK)
        }
    }

    fun onRecognitionFail(imagePath: String, errorMsg: String) {
        val dialog = BaseTipDialog(requireContext(), 2)
        dialog.setCancelable(false)
        dialog.show()
        dialog.setTitle("提示")
        dialog.setCon(errorMsg)
        dialog.setCancelTxt("取消")
        dialog.setGoTxt("重试")
        dialog.setOnBtnClickListener(object : BaseTipDialog.OnBtnClickListener {
            override fun onCancelClick() {
                dialog.dismiss()
            }

            // Retry runs recognition again on the same image path.
            override fun onGoClick() { //重新识别
                dialog.dismiss()
                mPresenter.getTextRecognitionResult(imagePath)
            }
        })
    }

    /**
     * Reads the current answer detail, sets mCorrectData to correctResult or clears it according
     * to isValid, and writes the detail back. The answer text saved in onActivityResult is not
     * touched here.
     */
    fun onAiCollectSuccess(userAnswer: String, correctResult: AiCorrectBean, isValid: Boolean) {
        val answerDetail = TestAnswerListUtils.getAnswerDetail(mPaperId, mQuestionIndex)
        if (isValid) {
            answerDetail.mCorrectData = (correctResult)
            TestAnswerListUtils.putAnswerDetail(mPaperId, mQuestionIndex, answerDetail)
        } else {
            answerDetail.mCorrectData = null
            TestAnswerListUtils.putAnswerDetail(mPaperId, mQuestionIndex, answerDetail)
        }
    }

    fun onAiCorrectError(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * Lets the host tell which question this page holds.
     */
    fun getQuestionIndex(): Int = mQuestionIndex

    fun putAnswer() {
        // Acts only on the option view. This method does not call the answer store directly.
        binding.covOptions.setCheckedIntelligentCourse(4)
    }

    fun showJiaoJuanDialog(isShowJiaoJuanDialog: Boolean) {
        // Consulted by saveAnswerAndRemove before any auto-advance.
        mIsShowJiaoJuanDialog = isShowJiaoJuanDialog
    }

    companion object {
        /**
         * The argument keys are private, so newInstance is the only way to fill them.
         */
        private const val KEY_PAPER_ID = "KEY_PAPER_ID"
        private const val KEY_PAGE_INDEX = "KEY_PAGE_INDEX"
        private const val KEY_QUESTION_INDEX = "KEY_QUESTION_INDEX"
        private const val KEY_QUESTION = "KEY_QUESTION"
        private const val KEY_PARSER_TEST = "KEY_PARSER_TEST"
        private const val KEY_SINGLE_CATEGORY_TEST = "KEY_SINGLE_CATEGORY_TEST"
        private const val KEY_INTELLIGENT_COURSE = "KEY_INTELLIGENT_COURSE"
        /**
         * Request codes matched in onActivityResult. The crop screen uses the literal 4 instead.
         */
        const val REQUEST_CODE_SELECT = 100
        const val REQUEST_CODE_PREVIEW = 101
        const val REQUEST_CODE_TEXT_RECOGNITION_CHECK = 102
        const val REQUEST_CODE_TEXT_TITEL_CHECK = 103

        /**
         * Position the image adapter reports for its add tile, checked in onItemClick.
         */
        const val IMAGE_ITEM_ADD = -1

        /**
         * With every flag left false, the fragment shows the answering layout, and free-form
         * questions take answers through the image grid unless the SpUtils AI flag is set.
         */
        fun newInstance(
            paperId: Int,
            pageIndex: Int,
            questionIndex: Int,
            question: SmallQuestionMainListBean,
            parserTest: Boolean = false,
            singleCategoryTest: Boolean = false,
            intelligentCourse: Boolean = false
        ): TestQuestionFragment {
            val fragment = TestQuestionFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_PAPER_ID, paperId)
            bundle.putInt(KEY_PAGE_INDEX, pageIndex)
            bundle.putInt(KEY_QUESTION_INDEX, questionIndex)
            bundle.putSerializable(KEY_QUESTION, question)
            bundle.putBoolean(KEY_PARSER_TEST, parserTest)
            bundle.putBoolean(KEY_SINGLE_CATEGORY_TEST, singleCategoryTest)
            bundle.putBoolean(KEY_INTELLIGENT_COURSE, intelligentCourse)
            fragment.arguments = bundle
            return fragment
        }
    }
}

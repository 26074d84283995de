/*
 * Shows one material-based question: it reads paper, question and mode flags from the arguments
 * that newInstance writes, picks which materials apply, and renders them in a rich text view, with
 * one tab per material when there are several. It also collects answers. Picked photos are either
 * uploaded through the presenter or, in single-category mode, cropped and passed to text
 * recognition. Recognized or typed text is confirmed in a check screen, stored as the answer for
 * mQuestionIndex and sent for AI correction. Results return through onActivityResult by request
 * code, and the presenter reports back through the public on... methods, while the fields hold the
 * target adapter and text views between a launch and its result.
 */
package com.calbenix.delegate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.imagepicker.ImagePicker
import com.imagepicker.bean.ImageItem
import com.imagepicker.ui.ImageGridActivity
import com.imagepicker.ui.ImagePreviewDelActivity
import com.calbenix.Subject
import com.calbenix.adapter.ImagePickerAdapter
import com.calbenix.interview.CropDelegate
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentTestMaterialQuestionBinding
import com.calbenix.model.AiCorrectBean
import com.calbenix.model.PaperMainBean.BigQuestionMainListBean.QuestionMainListBean
import com.calbenix.model.PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.QuestionMaterialListBean
import com.calbenix.model.TextRecognitionBean
import com.calbenix.presenter.TestMaterialQuestionPresenter
import com.calbenix.utils.AnswerJumpInter
import com.calbenix.utils.NoHtmls
import com.calbenix.utils.TestAnswerListUtils
import com.calbenix.utils.TestAnswerQuestionUtils
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.dialog.SelectDialog
import java.util.Date

/**
 * Built through newInstance so that initData finds every argument it reads.
 */
class TestMaterialQuestionFragment : Fragment() {
    private lateinit var binding: FragmentTestMaterialQuestionBinding

    /**
     * Materials being shown, replaced once in initData; the tab listener indexes it by tab tag, so
     * tags and this list must stay in the same order.
     */
    var materialList: MutableList<QuestionMaterialListBean> = arrayListOf()
    private var mCurrentQuestionIndex: Int = 0

    /**
     * Set from Date().time in onViewCreated, so it holds milliseconds since the epoch for the
     * latest view creation.
     */
    var mEnterTime: Long = 0 // 进入该fragment的时间

    private var mAiTextView: TextView? = null
    private var mAiText: String = ""
    private var mAiTextTitle: TextView? = null
    private var mAiTextView1: TextView? = null

    // 当前点击的 ai 文字图片 向上转
    private var mCurrentAiTextView: TextView? = null

    // 当前 点击的照片列表 为了向上转
    private var mCurrentPicAdapter: ImagePickerAdapter? = null

    // 向上转容器
    private var mCurrentAiTextContainer: View? = null
    /**
     * Assigned only when the question argument is present; without it initData returns early and
     * this stays uninitialized, so later reads such as the reference-text lookup in
     * onActivityResult would throw.
     */
    private lateinit var mQuestion: QuestionMainListBean

    // 当前题的索引
    private var mSubQuestionIndex: Int = 0

    // 大题起始的索引 一个大题下面可能有多个小题
    private var mQuestionIndex: Int = 0

    // 大题起始的索引
    private var mSubQuestionStartIndex: Int = 0

    // 是否专题类目
    private var mIsSingleCategoryTest: Boolean = false

    // 是否智能导读
    private var mIsIntelligentCourse: Boolean = false

    // 是否为互动答题人工智能录入
    private var mIsAi: Boolean = false

    // 是否为阅卷类型
    private var mIsParserTest: Boolean = false

    // 当前答题测试内容 是题目还是试卷
    private var mTestSubject: Subject = Subject.TEST_CATEGORY

    // 当前答题试卷内容
    private var mPaperSubject: Subject = Subject.PAPER_XC

    // 当前试卷ID
    private var mPaperId: Int = 0

    // 当前题目所在页
    private var mPageIndex: Int = 0

    private var mIsPushDati = 0

    fun jumpQuestionPage(questionIndex: Int) {
        TestAnswerListUtils.getAnswerDetail(mPaperId, questionIndex)
    }

    /**
     * Index of the sub-question this page answers; initData starts it at the start-index argument.
     */
    fun getQuestionIndex(): Int {
        return mQuestionIndex
    }

    /**
     * Host activity when it implements AnswerJumpInter; set in onAttach and cleared in onDetach so
     * the fragment holds no reference to it after detaching.
     */
    private var mAnswerJumpInter: AnswerJumpInter? = null

    /**
     * Looks up both the stored answer detail and the per-question state for mQuestionIndex;
     * initData calls it last, after the materials are rendered.
     */
    private fun refreshBottomTitle() {
        TestAnswerListUtils.getAnswerDetail(
            paperId = mPaperId,
            subQuestionIndex = mQuestionIndex
        )

        // 拿某一题的状态
        TestAnswerQuestionUtils.getAnswerQuestion(
            paperId = mPaperId,
            subQuestionIndex = mQuestionIndex
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AnswerJumpInter) {
            mAnswerJumpInter = context as AnswerJumpInter?
        }
    }

    override fun onDetach() {
        super.onDetach()
        mAnswerJumpInter = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter, without
        // attaching to container; binding must exist before onViewCreated runs initView and
        // initData, which both use it.
        binding = FragmentTestMaterialQuestionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timestamp is reset each time the view is recreated, not only the first time.
        mEnterTime = Date().time
        // Tab mode is set here before initData adds any tabs.
        initView()
        initData()
    }

    fun stopTime() {
    }

    private fun initView() {
        // Scrollable mode keeps many material tabs in one row that scrolls instead of squeezing
        // them.
        binding.tlDataIndex.setTabMode(TabLayout.MODE_SCROLLABLE)
    }

    /**
     * Created first in initData, so it exists even when initData returns early for missing
     * question data.
     */
    private lateinit var mPresenter: TestMaterialQuestionPresenter

    private fun initData() {
        mPresenter = TestMaterialQuestionPresenter(this)
        mIsSingleCategoryTest = arguments?.getBoolean(KEY_SINGLE_CATEGORY_TEST) ?: false
        mIsIntelligentCourse = arguments?.getBoolean(KEY_INTELLIGENT_COURSE) ?: false
        mIsAi = arguments?.getBoolean(KEY_AI_TEST) ?: false
        // Both subjects are force-unwrapped, so a missing argument throws here; newInstance always
        // writes them, using defaults when the caller gives none.
        mTestSubject = (arguments?.getSerializable(KEY_TEST_SUBJECT) as Subject?)!!
        mPaperSubject = (arguments?.getSerializable(KEY_PAPER_SUBJECT) as Subject?)!!
        mIsParserTest = arguments?.getBoolean(KEY_PARSER_TEST) ?: false
        mPaperId = arguments?.getInt(KEY_PAPER_ID) ?: 0
        mPageIndex = arguments?.getInt(KEY_PAGE_INDEX) ?: 0
        mSubQuestionStartIndex = arguments?.getInt(KEY_SUB_QUESTION_START_INDEX) ?: 0
        mQuestionIndex = mSubQuestionStartIndex
        // Without a question argument initData stops here: no materials, no tabs and no
        // refreshBottomTitle.
        val question =
            arguments?.getSerializable(KEY_BASIC_QUESTION) as QuestionMainListBean? ?: return
        mQuestion = question
        mIsPushDati = arguments?.getInt(KEY_PAPER_PUSH_DATI) ?: 0


        // When the test subject is TEST_PAPER the whole list is used; otherwise PAPER_SL papers
        // select by the sub-question's cusRelateMaterial numbers and any other paper uses the
        // whole list. A null list at any return leaves initData entirely.
        val temp: MutableList<QuestionMaterialListBean> = if (!(mTestSubject != Subject.TEST_PAPER)) {
            mQuestion.examV2QuestionMaterialList ?: return
        } else if (mPaperSubject == Subject.PAPER_SL) {
            // Precondition: mQuestionIndex must be a valid index into examV2SmallQuestionMainList,
            // or get throws.
            val cusRelateMaterialStr =
                mQuestion.examV2SmallQuestionMainList.get(mQuestionIndex).cusRelateMaterial
            // 没有关联材料时保持当前材料列表
            if (TextUtils.isEmpty(cusRelateMaterialStr) || cusRelateMaterialStr == null) {
                // Keeps the field's current value, which on a first call is still the empty
                // initial list.
                materialList
            } else if (!(cusRelateMaterialStr.contains(","))) {
                // This local shadows the field, which is why the comma branch below writes
                // this.materialList to mean the field.
                val materialList: MutableList<QuestionMaterialListBean> =
                    mQuestion.examV2QuestionMaterialList ?: return
                // A single number is matched after trimming, e.g. "2" keeps only the material at
                // index 1; a number outside the list gives an empty list.
                materialList.filterIndexed { index, _ ->
                    (index + 1).toString() == cusRelateMaterialStr.trim()
                }.toMutableList()
            } else {
                val materialList = mQuestion.examV2QuestionMaterialList ?: return
                if (!(materialList.size > 0)) {
                    this.materialList
                } else {
                    // 按关联材料的序号（从1开始）挑选材料
                    val tempM: MutableList<QuestionMaterialListBean> = arrayListOf()
                    // Example: "3, 1" splits into "3" and " 1", which after trimming match index 2
                    // then index 0, so the result follows the listed order; a repeated number adds
                    // the same material twice and unknown numbers are skipped.
                    val materialNumbers = cusRelateMaterialStr.split(",")
                    materialNumbers.forEachIndexed { _, element ->
                        materialList.forEachIndexed { index, _ ->
                            if ((index + 1).toString() == element.trim()) {
                                tempM.add(materialList.get(index))
                            }
                        }
                    }
                    tempM
                }
            }
        } else {
            mQuestion.examV2QuestionMaterialList ?: return
        }

        // From here the field holds the selected list that the tab tags index into.
        materialList = temp

        // With zero or one material the tab strip is hidden.
        if (materialList.size > 1) {
            //多个材料时展示页码
            binding.tlDataIndex.visibility = View.VISIBLE
            materialList.forEachIndexed { index, bean ->
                val tab = binding.tlDataIndex.newTab()
                tab.text = "材料${index + 1}"
                // The tag stores the list index so onTabSelected can look up the material without
                // relying on tab position.
                tab.tag = index
                binding.tlDataIndex.addTab(tab)
            }

            binding.tlDataIndex.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val index = tab?.tag
                    // Tabs without an Int tag are ignored.
                    if (index is Int) {
                        TestUtils.convertExamRichCailiaoText(
                            binding.rtComplex,
                            materialList[index].questionMateriaContent,
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
        } else {
            binding.tlDataIndex.visibility = View.GONE
        }

        // The first material, if there is one, is shown on entry. This call is needed because
        // TabLayout selects the first added tab before the
        // listener is attached, so onTabSelected never fires for it.
        if (materialList.isNotEmpty()) {
            TestUtils.convertExamRichCailiaoText(
                binding.rtComplex,
                materialList[0].questionMateriaContent,
            )
        }

        refreshBottomTitle()
    }

    fun putAnswer() {
    }

    fun putVisible() {
    }

    /**
     *  Ai 批改成功
     */
    fun onAiCollectSuccess(
        userAnswer: String,
        correctResult: AiCorrectBean,
        isValid: Boolean
    ) {
        TestAnswerListUtils.getAnswerDetail(
            paperId = mPaperId,
            subQuestionIndex = mQuestionIndex
        ).run {
            if (isValid) {
                // Clearing on an invalid result means an earlier correction for this question does
                // not outlive a rejected one; both branches write the same detail object back for
                // mQuestionIndex.
                this.mCorrectData = correctResult
                TestAnswerListUtils.putAnswerDetail(
                    paperId = mPaperId,
                    subQuestionIndex = mQuestionIndex,
                    answerDetail = this
                )
            } else {
                this.mCorrectData = null
                TestAnswerListUtils.putAnswerDetail(
                    paperId = mPaperId,
                    subQuestionIndex = mQuestionIndex,
                    answerDetail = this
                )
            }
        }
    }

    /**
     *  ai 批改失败
     */
    fun onAiCorrectError(msg: String) {
        ToastUtils.showToast(msg)
    }

    /**
     * 点击解析 查看
     */
    fun onViewParserClick(questionParser: String) {
    }

    /**
     * Routes results by request code: 4 sends the cropped file to recognition, 102 stores checked
     * text and requests correction, 100 with result code 1004 takes picked images, and 101 with
     * result code 1005 takes preview edits; any other pair is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The crop screen returns its file under "cropPath"; with no path nothing is recognized.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            //剪切之后 需要文字识别
            val cropPath = data.getStringExtra("cropPath")
            cropPath?.let {
                // The presenter answers through onRecognitionSuccess or onRecognitionFail.
                mPresenter.getTextRecognitionResult(it)
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            //文字检查回来
            val recognitionResult = data.getStringExtra("KEY_TEXT_RESULT")
                ?: ""
            // Non-empty text shows the target container, fills the text view recorded by
            // addNewPicWithText or onAiTextClick, and saves the trimmed text as a one-element
            // answer for mQuestionIndex.
            if (recognitionResult.isNotEmpty()) {//输入有文字
                mCurrentAiTextContainer?.visibility = View.VISIBLE
                mCurrentAiTextView?.text = recognitionResult
                TestAnswerListUtils.putAnswer(
                    paperId = mPaperId,
                    subQuestionIndex = mQuestionIndex,
                    answer = arrayListOf(recognitionResult.trim())
                )
            } else {
                // Empty text hides the container and leaves the stored answer unchanged, but the
                // empty text is still sent for correction below.
                mCurrentAiTextContainer?.visibility = View.GONE
            }
            // The reference text is the small question's analysis with HTML removed and trimmed,
            // looked up by mSubQuestionIndex.
            mPresenter.aiCorrect(
                userAnswerText = recognitionResult,
                referenceText = NoHtmls.getNoHTMLString(
                    mQuestion.examV2SmallQuestionMainList.get(mSubQuestionIndex).smallMainAnalysis,
                    -1
                ).toString().trim()
            )
        } else if (resultCode == 1004) {
            // Result code 1004 without data is dropped before the request code is checked.
            if (data == null) {
                return
            }
            if (requestCode == 100) {
                // A missing or wrongly typed extra leaves without any change.
                val images =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                        ?: return
                if (images.isNotEmpty()) {
                    // Single-category mode crops only the first picked image and flags AI
                    // correction; the crop result returns under request 4.
                    if (mIsSingleCategoryTest) {
                        val intent = Intent(context, CropDelegate::class.java)
                        val singleCategoryImagePath = images.first().path
                        intent.putExtra("KEY_FILE_PATH", singleCategoryImagePath)
                        intent.putExtra("KEY_IS_WU_XIA", false)
                        intent.putExtra("KEY_IS_AI_CORRECT", true)
                        startActivityForResult(intent, 4)
                    } else {
                        // Other modes upload all picked images with append true, then add them
                        // after the adapter's current images; if no adapter was recorded, the
                        // upload still starts but no list is updated.
                        mPresenter.uploadPics(images, true)
                        val selImages = ArrayList<ImageItem>((mCurrentPicAdapter ?: return).images)
                        selImages.addAll(images)
                        mCurrentPicAdapter?.images = selImages
                        mCurrentPicAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } else if (resultCode == 1005 &&
            data != null && requestCode == 101
        ) {
            // The preview screen returns the images that remain after deletions.
            val images =
                data.getSerializableExtra("extra_image_items") as ArrayList<ImageItem>?
                    ?: return
            // 图片路径 大小无差别 就不用上传
            if (!isImageSame(mCurrentPicAdapter?.images, images)) {
                //更新到ui
                mPresenter.uploadPics(images, false)
                // Changed lists are uploaded with append false and replace the adapter's images;
                // unchanged lists skip both the upload and the update.
                mCurrentPicAdapter?.images = images
            }
        }
    }

    // 上传图片
    fun onUploadImagesSuccess(imageUrls: ArrayList<String>, append: Boolean) {
    }

    // 比较删除的图片与当前图片是否有出入
    private fun isImageSame(
        orcImages: List<ImageItem>?,
        targetImages: ArrayList<ImageItem>
    ): Boolean {
        // A missing current list counts as different, so the caller uploads.
        if (orcImages == null) return false
        if (orcImages.size != targetImages.size) return false
        // Comparison is by position, so the same paths and sizes in another order count as
        // different, e.g. [a,b] against [b,a] returns false.
        for (i in targetImages.indices) {
            if (!orcImages[i].path.equals(targetImages[i].path)
                || orcImages[i].size != targetImages[i].size
            ) {
                return false
            }
        }
        return true
    }

    // 上传图片失败
    fun onUploadImagesFail(
        images: ArrayList<ImageItem>?,
        append: Boolean,
        errorMsg: String
    ) {
        // Non-cancelable dialog; retry re-sends the same images with the same append flag, cancel
        // only closes it.
        requireContext().run {
            val dialog = BaseTipDialog(this, 2)
            dialog.setCancelable(false)
            dialog.show()
            dialog.setTitle("提示")
            dialog.setGoTxt("重试")
            dialog.setCancelTxt("取消")
            dialog.setCon(errorMsg)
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
    }

    fun onChoosePicItemTap(
        picPosition: Int,
        questionIndex: Int,
        picAdapter: ImagePickerAdapter,
        selImages: ArrayList<ImageItem>
    ) {
        // Recorded so the picker and preview results in onActivityResult know which list to
        // update.
        mCurrentPicAdapter = picAdapter
        // Position -1 opens the add dialog; any other position previews the adapter's images
        // starting at that one.
        if (picPosition == -1) {
            addNewPic(picAdapter)
        } else {
            // The preview allows deletion and returns under request 101.
            val intent = Intent(context, ImagePreviewDelActivity::class.java)
            intent.putExtra("extra_image_items", picAdapter.images as ArrayList<ImageItem>)
            intent.putExtra("selected_image_position", picPosition)
            intent.putExtra("extra_from_items", true)
            intent.putExtra("EXTRA_SHOW_DEL", true)
            startActivityForResult(intent, 101)
        }
    }

    fun addNewPic(picAdapter: ImagePickerAdapter?) {
        val names: MutableList<String> = ArrayList()
        names.add("相机拍照")
        names.add("相册图片")
        // Option 0 opens the camera and option 1 the gallery; both return under request 100.
        val dialog = showDialog(SelectDialog.SelectDialogListener { _, _, i, _ ->
            when (i) {
                0 -> {
                    Log.e("图片数量", picAdapter?.maxImgCount.toString())
                    Log.e("图片数量已有", picAdapter?.images?.size.toString())
                    ImagePicker.getInstance()
                        .selectLimit = if (mIsSingleCategoryTest) 1 else picAdapter?.maxImgCount ?: 0
                    val intent = Intent(context, ImageGridActivity::class.java)
                    intent.putExtra("TAKE", true) // 是否是直接打开相机
                    startActivityForResult(intent, 100)
                }
                1 -> {
                    // Outside single-category mode the gallery limit is the free slots when both
                    // max and current count are positive, e.g. max 9 with 4 images gives 5; an
                    // empty list or a non-positive max gives 3. The !! calls require picAdapter
                    // and its images to be non-null here.
                    ImagePicker.getInstance()
                        .selectLimit = if (mIsSingleCategoryTest) 1
                    else {
                        if (picAdapter?.maxImgCount!! > 0) {
                            if (picAdapter?.images?.size!! > 0) {
                                picAdapter!!.maxImgCount - picAdapter.images?.size!!
                            } else {
                                3
                            }
                        } else {
                            3
                        }
                    }
                    startActivityForResult(Intent(context, ImageGridActivity::class.java), 100)
                }
            }
        }, names)
        // No dialog is shown when showDialog returns null.
        dialog?.show()
    }

    fun addNewPicWithText(
        picAdapter: ImagePickerAdapter?,
        aiTextView: TextView?,
        aiTextContainer: View? = null
    ) {
        // Targets for the checked text in the request-102 result; picAdapter only sets the picker
        // limit here, while picked images are added to mCurrentPicAdapter as last set by
        // onChoosePicItemTap.
        mCurrentAiTextView = aiTextView
        mCurrentAiTextContainer = aiTextContainer
        val names: MutableList<String> = ArrayList()
        names.add("输入文字")
        names.add("相机拍照")
        names.add("相册图片")
        val dialog = showDialog(SelectDialog.SelectDialogListener { _, _, i, _ ->
            when (i) {
                // Option 0 edits the current text directly in the check screen, skipping
                // recognition.
                0 -> {
                    val intent = Intent(context, TextRecognitionCheckDelegate::class.java)
                    val aiText = aiTextView?.text?.toString()?.trim() ?: ""
                    intent.putExtra("KEY_TEXT_RESULT", aiText)
                    startActivityForResult(intent, 102)
                }
                1 -> {
                    ImagePicker.getInstance()
                        .selectLimit = if (mIsSingleCategoryTest) 1 else (picAdapter?.maxImgCount
                        ?: 0)
                    val intent = Intent(context, ImageGridActivity::class.java)
                    intent.putExtra("TAKE", true) // 是否是直接打开相机
                    startActivityForResult(intent, 100)
                }
                2 -> {
                    // Both photo options use the full maxImgCount rather than the free slots.
                    ImagePicker.getInstance()
                        .selectLimit = if (mIsSingleCategoryTest) 1 else (picAdapter?.maxImgCount
                        ?: 0)
                    startActivityForResult(Intent(context, ImageGridActivity::class.java), 100)
                }
            }
        }, names)
        dialog?.show()
    }

    private fun showDialog(listener: SelectDialog.SelectDialogListener, names: List<String>): SelectDialog? {
        // While attached the context must be an Activity; when detached it is null and no dialog
        // is created.
        val context = context as Activity?
        return if (context != null) {
            SelectDialog(context, R.style.TransparentFrameWindowStyle, listener, names)
        } else {
            null
        }
    }

    /**
     * Records the same targets as addNewPicWithText and opens the given text for checking under
     * request 102.
     */
    fun onAiTextClick(aiTextView: TextView?, aiTextContainer: View?, aiText: String) {
        mCurrentAiTextView = aiTextView
        mCurrentAiTextContainer = aiTextContainer
        val intent = Intent(context, TextRecognitionCheckDelegate::class.java)
        intent.putExtra("KEY_TEXT_RESULT", aiText)
        startActivityForResult(intent, 102)
    }

    // 拿取到文字识别结果
    fun onRecognitionSuccess(textBlocks: List<TextRecognitionBean.DataBean.BlockBean>) {
        // Joins the trimmed content of every word in every line of blocks typed "text", with no
        // separator, e.g. words " ab" and "c " give "abc"; other block types are skipped.
        var recognitionResult = ""
        if (textBlocks.isNotEmpty()) {
            for (block in textBlocks) {
                if (block.type == "text") {
                    val line = block.line
                    for (interLine in line) {
                        val words = interLine.word
                        for (word in words) {
                            val content = word.content
                            recognitionResult += content.trim()
                        }
                    }
                }
            }
        }
        // Only non-empty text opens the check screen; an empty result ends without any message.
        if (recognitionResult.isNotEmpty()) {
            val intent =
                Intent(context, TextRecognitionCheckDelegate::class.java)
            intent.putExtra("KEY_TEXT_RESULT", recognitionResult)
            startActivityForResult(intent, 102)
        }
    }

    // 文字识别失败
    fun onRecognitionFail(imagePath: String, errorMsg: String) {
        // Non-cancelable dialog; retry runs recognition again on the same image path.
        requireContext().run {
            val dialog = BaseTipDialog(this, 2)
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
    }

    // 智能交卷
    fun onAiZhiNengJiaoJuan() {

    }


    /**
     * Maps question type codes to display names; codes not listed, such as 6, give an empty
     * string.
     */
    private fun getQuestionTypeName(mQuestionType: Int): String {
        return when (mQuestionType) {
            0 -> "主观题"
            1 -> "单选题"
            2 -> "多选题"
            3 -> "判断题"
            4 -> "不定项选择题"
            5 -> "作文题"
            7 -> "小题"
            else -> ""
        }
    }

    /**
     * Argument keys shared by newInstance and initData; each value must be written and read under
     * the same constant.
     */
    companion object {
        // 纸质题目信息
        private const val KEY_PAPER_ID = "KEY_PAPER_ID"
        private const val KEY_PAGE_INDEX = "KEY_PAGE_INDEX"
        private const val KEY_SUB_QUESTION_START_INDEX =
            "KEY_SUB_QUESTION_START_INDEX"
        private const val KEY_BASIC_QUESTION = "KEY_BASIC_QUESTION"
        private const val KEY_TEST_SUBJECT =
            "KEY_TEST_SUBJECT"
        private const val KEY_PAPER_SUBJECT =
            "KEY_PAPER_SUBJECT"
        private const val KEY_PARSER_TEST =
            "KEY_PARSER_TEST"
        private const val KEY_INTELLIGENT_COURSE =
            "KEY_INTELLIGENT_COURSE"

        // 是否为专题类目
        private const val KEY_SINGLE_CATEGORY_TEST =
            "KEY_SINGLE_CATEGORY_TEST"

        private const val KEY_AI_TEST =
            "KEY_AI_TEST"
        private const val KEY_PAPER_PUSH_DATI =
            "KEY_PAPER_PUSH_DATI"

        /**
         * @param paperId          试卷ID
         * @param subQuestionStartIndex 该题起始索引（从0基本）
         * @param question         题目对象数据
         * @return Fragment
         */
        fun newInstance(
            paperId: Int,
            pageIndex: Int,
            subQuestionStartIndex: Int,
            question: QuestionMainListBean,
            parserTest: Boolean = false,
            singleCategoryTest: Boolean = false,
            isAI: Boolean = false,
            mTestPaper: Subject = Subject.TEST_CATEGORY,
            mSubjectPaper: Subject = Subject.PAPER_XC,
            mIsPushDati: Int = 0,
            intelligentCourse: Boolean = false
        ): TestMaterialQuestionFragment {
            // Every argument is always written, so omitted parameters are stored with their
            // default values and both subject reads in initData find a value.
            val fragment = TestMaterialQuestionFragment()
            val arguments = Bundle()
            arguments.putInt(KEY_PAPER_ID, paperId)
            arguments.putInt(KEY_PAGE_INDEX, pageIndex)
            arguments.putInt(KEY_SUB_QUESTION_START_INDEX, subQuestionStartIndex)
            arguments.putSerializable(KEY_BASIC_QUESTION, question)
            arguments.putSerializable(KEY_TEST_SUBJECT, mTestPaper)
            arguments.putSerializable(KEY_PAPER_SUBJECT, mSubjectPaper)
            arguments.putBoolean(KEY_PARSER_TEST, parserTest)
            arguments.putBoolean(KEY_SINGLE_CATEGORY_TEST, singleCategoryTest)
            arguments.putBoolean(KEY_AI_TEST, isAI)
            arguments.putInt(KEY_PAPER_PUSH_DATI, mIsPushDati)
            arguments.putBoolean(KEY_INTELLIGENT_COURSE, intelligentCourse)
            fragment.arguments = arguments
            return fragment
        }
    }
}

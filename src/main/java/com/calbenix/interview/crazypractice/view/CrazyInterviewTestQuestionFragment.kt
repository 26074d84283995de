/*
 * Shows one interview question with the user's earlier answer attempts for it, and starts a new
 * attempt once microphone and camera permissions are granted. newInstance packs the paper, module,
 * indices, labels, source flag and serialized question into the arguments bundle. initView unpacks
 * them, renders the cleaned rich-text question and requests the history from the server. The
 * sorted response goes to the history adapter built in onViewCreated, and historyRecords carries
 * the list across whichever of the two runs first. The start button goes through the permission
 * check, and a grant, either at once or later in onRequestPermissionsResult, leads to startTest,
 * which opens the answer screen with this single question.
 */
package com.calbenix.interview.crazypractice.view

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.lzy.okgo.request.GetRequest
import com.calbenix.adapter.CrazyInterviewDatiHistorySelfAdapter
import com.calbenix.fragment.BaseSupportFragment
import com.calbenix.interview.crazypractice.CrazyTestInfoActivityTwo
import com.calbenix.interview.crazypractice.tiku.CrazyAnswerActivity
import com.calbenix.interview.databinding.FragmentInterviewTestQuestionCrazyBinding
import com.calbenix.model.CrazyTestInfoModel
import com.calbenix.model.Model
import com.calbenix.model.PaperMainBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.TestUtils
import com.calbenix.utils.ToastUtils
import pub.devrel.easypermissions.EasyPermissions

class CrazyInterviewTestQuestionFragment : BaseSupportFragment() {

    private var mContentView: View?=null
    private var mPaperId = 0
    private var mModuleId = 0
    private var mPageIndex = 0
    private var mQuestionIndex = 0
    private var mQuestionType ="" //试题类型
    private var mQuestionPaperName ="" //试题来源
    /**
     * Set only in initView from the serialized argument; the request parameters and startTest both
     * read it.
     */
    private lateinit var mQuestion: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean
    /**
     * Read-only view of the question's position as passed to newInstance.
     */
    val questionIndex: Int get() { return mQuestionIndex }
    /**
     * Starts empty and is replaced by the sorted server list, so an adapter created after the
     * response still receives the data.
     */
    private var historyRecords: List<CrazyTestInfoModel> = mutableListOf<CrazyTestInfoModel>() //记录
    private lateinit var binding:FragmentInterviewTestQuestionCrazyBinding

    override fun setContentView(): Any {
        binding = FragmentInterviewTestQuestionCrazyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the elvis default applies only when
        // arguments itself is null.
        mPaperId = arguments?.getInt(KEY_PAPER_ID) ?: 0
        mModuleId = arguments?.getInt(KEY_MODULE_ID) ?: 0
        mPageIndex = arguments?.getInt(KEY_PAGE_INDEX) ?: 0
        mQuestionIndex = arguments?.getInt(KEY_QUESTION_INDEX) ?: 0
        // toString on a null result yields the text "null", which is non-empty, so the paper-name
        // label below would still be shown.
        mQuestionType = arguments?.getString(KEY_QUESTION_TYPE).toString()
        mQuestionPaperName = arguments?.getString(KEY_QUESTION_PAPER_FROM).toString()
        // Without a question argument the method returns here, skipping both rendering and the
        // history request.
        mQuestion = (arguments?.getSerializable(KEY_QUESTION) as PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean?) ?: return

        // Drops empty paragraphs, then one leading <p> and one trailing </p>, e.g. "<p>Describe
        // X</p><p><br/></p>" becomes "<p>Describe X</p>", then "Describe X</p>", then "Describe
        // X".
        val content = mQuestion.smallMainQuestionContent
            .replace("<p><br/></p>", "")
            .let { if (it.startsWith("<p>")) it.substring(3) else it }
            .let { if (it.endsWith("</p>")) it.substring(0, it.length - 4) else it }
        TestUtils.convertExamRichText(binding.rtChoiceQuestionContent, content)
        if (mQuestionPaperName.isNotEmpty()) {
            binding.paperNameTxt.visibility = View.VISIBLE
            binding.paperNameTxt.text = mQuestionPaperName
        }else{
            binding.paperNameTxt.visibility = View.GONE
        }
        getNetData()
    }

    private fun getNetData() {
        //拼接请求参数
        val params = HashMap<String, String?>()
        params["fkIntelligentUser"] = SpUtils.getCxUserId().toString()
        // subjectType is the source flag from newInstance and is 1 only when there are no
        // arguments at all; a missing key gives 0.
        params["subjectType"] = (arguments?.getInt(KEY_FROM) ?: 1).toString()
        params["fkExamV2SmallQuestionMain"] = mQuestion.id.toString()
        val getRequest: GetRequest<Model<MutableList<CrazyTestInfoModel>>> = getSimpleGetRequest(Address.CRAZY_DATI_HISTORY_INFO as CharSequence)
        // The callback is tied to this fragment, and the false flag and "loading" text are passed
        // to the callback's constructor along with the two nulls.
        getRequest.params(params).execute(object : SimpleJsonCallback<Model<MutableList<CrazyTestInfoModel>>, CrazyInterviewTestQuestionFragment>(this, false, "正在加载", null, null) {
            override fun onResult(result: Model<MutableList<CrazyTestInfoModel>>) {
                // A failed call or a null entity shows the server message and leaves the history
                // list as it was.
                if (result.success && result.entity != null) {
                    initSuccess(result.entity!!)
                } else {
                    ToastUtils.showToast(result.message)
                }
            }

            override fun afterError() {
                Log.d("123","123")
            }

            override fun afterAll() {
                Log.d("123","123")
            }
        })
    }

    /**
     * The attempt count label shows the number of records returned, including zero for an empty
     * list.
     */
    private fun initSuccess(datas: MutableList<CrazyTestInfoModel>) {
        binding.answerCountTxt.text = datas.size.toString()
        binding.pigaiCountTxt.text = "5"
        historyRecords = datas
        // Orders by largest createTime first, and the stable sort keeps the server order for equal
        // times.
        val sortedHistoryList = historyRecords.sortedByDescending { it.createTime }
        historyRecords = sortedHistoryList
        // Safe-call because the adapter exists only after onViewCreated; if it is still null,
        // onViewCreated later passes historyRecords to the new adapter.
        mHistoryAdapter?.setData(sortedHistoryList)
    }

    /**
     * Nullable so initSuccess can run before the view is set up.
     */
    private var mHistoryAdapter: CrazyInterviewDatiHistorySelfAdapter? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContentView = view
        Log.d("CurrentActivity", requireActivity().javaClass.simpleName)
        binding.questionTypeTxt.text = mQuestionType
        binding.rvInterviewDatiHistory.layoutManager = LinearLayoutManager(context)
        mHistoryAdapter = CrazyInterviewDatiHistorySelfAdapter(requireContext())
        // Passes whatever historyRecords holds now, the empty start value or an already sorted
        // response.
        mHistoryAdapter?.setData(historyRecords)
        binding.rvInterviewDatiHistory.adapter = mHistoryAdapter
        var comFrom = 1
        // As in getNetData, this is null only when arguments is null, and a missing key yields 0
        // rather than 1.
        if (arguments?.getInt(KEY_FROM) != null){
            comFrom = arguments?.getInt(KEY_FROM)!!
        }
        mHistoryAdapter?.onWatchClickListener = (object : CrazyInterviewDatiHistorySelfAdapter.OnWatchlickListener{
            override fun onViewClick(item: CrazyTestInfoModel) {
                // Opens the record's detail screen with its id, exercise mode, subject record id
                // and the source flag.
                CrazyTestInfoActivityTwo.startAction(requireContext(),item.id,item.exerciseMode,item.subjectRecordId,comFrom)
            }
        })
        binding.crazyStartTest.setOnClickListener {
            // The answer screen opens only through the permission path, never directly from the
            // tap.
            startAudioPermission()
        }
        initData()
    }

    //开始答题
    private fun startTest(){
        // The answer screen receives a list, so this single question is wrapped in a one-element
        // list.
        val questions = mutableListOf<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>()
        questions.add(mQuestion)
        var comfrom = 1
        if (arguments?.getInt(KEY_FROM) != null){
            comfrom = arguments?.getInt(KEY_FROM)!!
        }
        // Answer type and read type are fixed at 1, and the paper name is left empty.
        CrazyAnswerActivity.startAction(context = requireContext(), answerType = 1, modelId = mModuleId, paperId = mPaperId, testType = comfrom, readType = 1, paperName = "", question = ArrayList(questions))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult; both must use the
     * same value.
     */
    private val REQUEST_RECORD_AUDIO_PERMISSION: Int = 200
    //开始录音权限申请
    fun startAudioPermission() {
        // Both branches ask for the same two permissions and differ only in the text of the
        // notice.
        if (Build.VERSION.SDK_INT >= 33) {
            //已经获取，直接处理
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)) {
                startTest()
            } else {
                //请求麦克风权限
                val permisionNotice = StringBuilder()
                if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)) {
                    permisionNotice.append("麦克风：用于语音聊天\n")
                }
                permisionNotice.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                // Only while the stored first-time flag is set is the system request made, and the
                // flag is cleared first, so later taps without permission go to
                // showPermissionNoticeSetting instead.
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(this, "松弛面试正常运行需要申请部分权限，请允许权限", REQUEST_RECORD_AUDIO_PERMISSION, Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)
                    showPermissionNotice("权限申请温馨提示", permisionNotice.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", permisionNotice.toString())
                }
            }
        } else {
            //已经获取，直接处理
            if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)) {
                startTest()
            } else {
                //请求麦克风权限
                val permisionNotice = StringBuilder()
                if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)) {
                    permisionNotice.append("麦克风：用于音频录制或上传\n相机：用于视频通话")
                }
                permisionNotice.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")

                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(this, "松弛面试正常运行需要申请部分权限，请允许权限", REQUEST_RECORD_AUDIO_PERMISSION, Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)
                    showPermissionNotice("权限申请温馨提示", permisionNotice.toString())
                } else {
                    showPermissionNoticeSetting("权限申请温馨提示", permisionNotice.toString())
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // Only the first result is checked, which is RECORD_AUDIO because it is listed first
            // in the request; an empty array counts as a refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，开始答题
                startTest()
            } else {
                // 权限被拒绝，给用户一些提示
                Toast.makeText(requireContext(), "权限被拒绝了", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * Values travel in the arguments bundle, which Android keeps when it recreates the
         * fragment; comfrom defaults to 1.
         */
        fun newInstance(paperId: Int, moduleId: Int, pageIndex: Int, questionIndex: Int, questionType:String,questionPaperName:String,comfrom:Int=1,
            question: PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean
        ): CrazyInterviewTestQuestionFragment {
            val fragment = CrazyInterviewTestQuestionFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_PAPER_ID, paperId)
            bundle.putInt(KEY_MODULE_ID, moduleId)
            bundle.putInt(KEY_PAGE_INDEX, pageIndex)
            bundle.putInt(KEY_QUESTION_INDEX, questionIndex)
            bundle.putString(KEY_QUESTION_TYPE, questionType)
            bundle.putString(KEY_QUESTION_PAPER_FROM, questionPaperName)
            bundle.putInt(KEY_FROM, comfrom)
            bundle.putSerializable(KEY_QUESTION, question)
            fragment.arguments = bundle
            return fragment
        }

        private const val KEY_PAPER_ID = "KEY_PAPER_ID"
        private const val KEY_MODULE_ID = "KEY_MODULE_ID"
        private const val KEY_PAGE_INDEX = "KEY_PAGE_INDEX"
        private const val KEY_QUESTION_INDEX = "KEY_QUESTION_INDEX"
        private const val KEY_QUESTION_TYPE ="KEY_QUESTION_TYPE"
        private const val KEY_QUESTION_PAPER_FROM ="KEY_QUESTION_PAPER_FROM"
        private const val KEY_QUESTION = "KEY_QUESTION"
        private const val KEY_FROM = "KEY_FROM"
    }
}

/*
 * Builds the screen where a user configures and creates a practice interview paper. The user picks
 * a test mode (examiner, mirror or voice), an answer type (question booklet or examiner reading)
 * and a question count from 1 to 5 in a bottom dialog; all three choices live in activity fields.
 * Tapping create first checks microphone and camera permissions, either directly or through
 * onRequestPermissionsResult, and only then calls createPaper. createPaper posts the count to the
 * server and passes the returned question list, paper id and both chosen modes to
 * CrazyAnswerActivity.
 */
package com.calbenix.interview

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.Toast
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.calbenix.base.BaseActivity
import com.calbenix.interview.crazypractice.tiku.CrazyAnswerActivity
import com.calbenix.interview.databinding.ActivityCrazyCreateRealTestBinding
import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils
import pub.devrel.easypermissions.EasyPermissions

class CrazyCreateRealTestPaperActivity : BaseActivity() {

    /**
     * Test-mode codes, stored in resultTestMode and passed to CrazyAnswerActivity. Their values
     * overlap with the answer-type codes below (1 is both KAOGUAN and TIBEN), so the two fields
     * must never be compared with each other.
     */
    private val TYPE_KAOGUAN_TEST = 1
    private val TYPE_DUIJIN_TEST = 2
    private val TYPE_YUYIN_TEST = 3
    /**
     * Answer-type codes, stored in resultReadType.
     */
    private val TYPE_TIBEN_ANSWER = 1
    private val TYPE_READ_ANSWER = 2

    private lateinit var binding:ActivityCrazyCreateRealTestBinding

    /**
     * Zero-based index of the chosen count, in the range 0..4. The request and the label both use
     * resultCount + 1, so the default of 2 means 3 questions.
     */
    private var resultCount = 2
    private var resultTestMode = TYPE_KAOGUAN_TEST
    private var resultReadType = TYPE_TIBEN_ANSWER
    /**
     * Created once in initBottomDialog and reused, so the row highlighted by the last tap stays
     * highlighted when it is shown again.
     */
    private var bottomDialog: BottomDialogBase?=null

    companion object {
        /**
         * A null context returns without doing anything. The intent carries no extras, so every
         * launch starts from the field defaults.
         */
        fun startAction(mContext: Context?) {
            if (mContext == null) return
            val intent = Intent(mContext, CrazyCreateRealTestPaperActivity::class.java)
            mContext?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrazyCreateRealTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after binding is assigned, because it reads binding.titleView.
        setTopMargin()

        binding.ivBack.setOnClickListener {
            finish()
        }

        // 考官，对镜，语音
        binding.rbTestTypeKaoguan.init(this,R.mipmap.check_kaoguan_icon,"考官模式",false)
        binding.rbTestTypeDuijin.init(this,R.mipmap.check_duijin_icom,"对镜模式",false)
        binding.rbTestTypeYuyin.init(this,R.mipmap.check_yuying_icon,"语音模式",false)
        // Each test-mode listener acts only on becoming checked: it records the mode and calls
        // setCheckedOther(false) on the other two, so only one mode stays selected.
        binding.rbTestTypeKaoguan.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                resultTestMode = TYPE_KAOGUAN_TEST
                binding.rbTestTypeDuijin.setCheckedOther(false)
                binding.rbTestTypeYuyin.setCheckedOther(false)
            }
        }
        binding.rbTestTypeDuijin.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                resultTestMode = TYPE_DUIJIN_TEST
                binding.rbTestTypeKaoguan.setCheckedOther(false)
                binding.rbTestTypeYuyin.setCheckedOther(false)
            }
        }
        // Choosing voice mode also forces the answer type to the booklet option and clears the
        // examiner-reading option, because the audio listener refuses examiner reading in voice
        // mode.
        binding.rbTestTypeYuyin.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                resultTestMode = TYPE_YUYIN_TEST
                binding.rbTestTypeKaoguan.setCheckedOther(false)
                binding.rbTestTypeDuijin.setCheckedOther(false)
                binding.rbAnswerTypeFile.setChecked(true)
                binding.rbAnswerTypeAudio.setCheckedOther(false)
            }
        }

        // 考试指南
        binding.tvWatch.setOnClickListener {
            // Opens the exam guide screen and leaves the current selections untouched.
            CrazyCreateRealTestPaperGuideActivity.startAction(this)
        }

        // 题本，考官读题
        binding.rbAnswerTypeFile.init(this,R.mipmap.check_tiben_icon,"题本模式",false)
        binding.rbAnswerTypeAudio.init(this,R.mipmap.check_duti_icon,"考官读题",false)
        // Records the booklet answer type and clears the examiner-reading option. It acts only
        // when the button becomes checked.
        binding.rbAnswerTypeFile.setOnCheckedChangeListener { compoundButton, b ->
            if(b){
                resultReadType = TYPE_TIBEN_ANSWER
                binding.rbAnswerTypeAudio.setCheckedOther(false)
            }
        }
        // In voice mode, any change to this button is undone and a toast explains why, so
        // resultReadType cannot become TYPE_READ_ANSWER while resultTestMode is TYPE_YUYIN_TEST.
        // In the other modes it behaves like the booklet listener.
        binding.rbAnswerTypeAudio.setOnCheckedChangeListener { compoundButton, b ->
            if(resultTestMode == TYPE_YUYIN_TEST){
                binding.rbAnswerTypeAudio.setCheckedOther(false)
                ToastUtils.showToast("语音模式下，考官读题不可选")
            } else {
                if(b) {
                    resultReadType = TYPE_READ_ANSWER
                    binding.rbAnswerTypeFile.setCheckedOther(false)
                }
            }
        }

        // 回显，默认选中项显示
        when(resultTestMode){
            // Restores the radio group from resultTestMode. At creation the field still holds its
            // initial TYPE_KAOGUAN_TEST, so the examiner button ends up selected.
            TYPE_KAOGUAN_TEST -> {
                binding.rbTestType.check(R.id.rb_test_type_kaoguan)
            }
            TYPE_DUIJIN_TEST -> {
                binding.rbTestType.check(R.id.rb_test_type_duijin)
            }
            TYPE_YUYIN_TEST -> {
                binding.rbTestType.check(R.id.rb_test_type_yuyin)
            }
        }
        // Sets each custom button's checked state from the group's checked id, so the buttons
        // agree with the group.
        refreshRadioButtonBgTest(binding.rbTestType.checkedRadioButtonId)

        when(resultReadType){
            TYPE_TIBEN_ANSWER -> {
                binding.rgAnswerType.check(R.id.rb_answer_type_file)
            }
            TYPE_READ_ANSWER -> {
                binding.rgAnswerType.check(R.id.rb_answer_type_audio)
            }
        }
        // Same as for the test-mode group: with the default TYPE_TIBEN_ANSWER, only the booklet
        // button ends up checked.
        refreshRadioButtonBgAnswer(binding.rgAnswerType.checkedRadioButtonId)

        // 底部题量选择
        initBottomDialog()
        // 点击
        binding.testCountTxtP.setOnClickListener {
            // Shows the single dialog built by initBottomDialog; it is not rebuilt on each tap.
            bottomDialog?.show()
        }

        // 创建试卷按钮点击事件
        binding.tvCreateBtn.setOnClickListener {
            // The paper is never created straight from this tap; startAudioPermission calls
            // createPaper only once both permissions are held.
            startAudioPermission()
        }
        // Shows the count as one-based, for example resultCount 2 gives "3道题". The dialog's
        // construction has already set the same text through its callback.
        binding.testCountTxt.text = (resultCount+1).toString()+"道题"
    }

    private fun setTopMargin() {
        // Any exception from the status-bar setup or from the layout-params cast is printed and
        // swallowed, so the screen still opens, just without the adjusted margin.
        try {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .navigationBarColor(R.color.White)
                    .statusBarDarkFont(true)
                    .init()
            val layoutParams = binding.titleView.getLayoutParams() as RelativeLayout.LayoutParams
            // Pushes the title below the transparent status bar with 20% extra room. For example,
            // a status bar 24 px high gives 28.8, which toInt truncates to 28.
            layoutParams.topMargin = (ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Checks exactly the button whose id matches checkId and unchecks the others. An id that
     * matches none of them leaves all three unchecked.
     */
    private fun refreshRadioButtonBgTest(checkId:Int){
        binding.rbTestTypeKaoguan.setChecked(checkId == R.id.rb_test_type_kaoguan)
        binding.rbTestTypeDuijin.setChecked(checkId == R.id.rb_test_type_duijin)
        binding.rbTestTypeYuyin.setChecked(checkId == R.id.rb_test_type_yuyin)
    }

    /**
     * Answer-group version of refreshRadioButtonBgTest, with two buttons.
     */
    private fun refreshRadioButtonBgAnswer(checkId:Int){
        binding.rbAnswerTypeFile.setChecked(checkId == R.id.rb_answer_type_file)
        binding.rbAnswerTypeAudio.setChecked(checkId == R.id.rb_answer_type_audio)
    }

    private fun createPaper(){
        // The request is tagged with delegate, so OkGo can cancel it by that tag. randomNum is the
        // one-based count, from 1 to 5. The paper name, pointId and paperCategroy are fixed values
        // sent on every request.
        OkGo.post<Model<PaperDetailBean>>(Address.GET_CATEGORY_PAPER_DETAIL)
                .tag(delegate)
                .params("paperName", "松弛面试")
                .params("pointId", 18747)
                .params("randomNum", resultCount+1)
                .params("userId", SpUtils.getUserId())
                .params("paperCategroy", 311)
                .execute(object : LoaderNetCallBacks<Model<PaperDetailBean>>(this,true) {
                    override fun onResult(result: Model<PaperDetailBean>) {//请求返回的结果
                        // On a failed response, the server message is shown as a toast and nothing
                        // is launched.
                        if (!result.success) {
                            ToastUtils.showToast(result.message)
                            return
                        }
                        // The !! operators throw if the entity, the paper main, either list, the
                        // first element of either list or the paper name is missing. An empty list
                        // throws at the [0] index.
                        val examV2PaperMain= result.entity?.examV2PaperMain!!
                        val paperId = examV2PaperMain.id
                        val paperMainName = examV2PaperMain.paperMainName
                        // Only the small questions of the first question in the first big question
                        // are used. Any other entries in either list are ignored.
                        val questions = examV2PaperMain.examV2BigQuestionMainList!![0].examV2QuestionMainList!![0].examV2SmallQuestionMainList
                        // The list is copied into an ArrayList for the launch. The test mode and
                        // answer type chosen on this screen are passed on unchanged.
                        CrazyAnswerActivity.startAction(this@CrazyCreateRealTestPaperActivity,
                                0, paperId, 2, resultTestMode,
                                resultReadType, paperMainName!!, ArrayList(questions))
                        if (!result.success) {
                            ToastUtils.showToast(result.message)
                        }
                    }
                })
    }

    private fun initBottomDialog() {
        // The null check makes repeat calls no-ops, so the listener is attached only once.
        if (bottomDialog == null) {
            // Constructing the dialog immediately calls the callback that matches resultCount
            // (onItem3Click for the default 2), so the label is set before the dialog is ever
            // shown. Each callback stores a zero-based index: for example, onItem4Click stores 3
            // and shows "4道题".
            bottomDialog = BottomDialogBase(this, resultCount, object : BottomDialogBase.ItemClickListener {
                override fun onItem1Click() {
                    resultCount = 0
                    binding.testCountTxt.text = (resultCount+1).toString()+"道题"
                }

                override fun onItem2Click() {
                    resultCount = 1
                    binding.testCountTxt.text = (resultCount+1).toString()+"道题"
                }

                override fun onItem3Click() {
                    resultCount = 2
                    binding.testCountTxt.text = (resultCount+1).toString()+"道题"
                }

                override fun onItem4Click() {
                    resultCount = 3
                    binding.testCountTxt.text = (resultCount+1).toString()+"道题"
                }

                override fun onItem5Click() {
                    resultCount = 4
                    binding.testCountTxt.text = (resultCount+1).toString()+"道题"
                }
            }
            )
        }
    }

    override fun onDestroy(){
        super.onDestroy()
    }

    /**
     * Request code that onRequestPermissionsResult matches before acting on the result.
     */
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200

    /**
     * Both version branches follow the same logic and differ only in the notice text. If
     * RECORD_AUDIO and CAMERA are both held, the paper is created at once. Otherwise a notice is
     * built, and the system request is made only while the SpUtils first-time flag is still true.
     */
    fun startAudioPermission() {
        // On API 33 and above, the notice names only the microphone and ends that line with a
        // newline. On older versions it names both microphone and camera, with no newline before
        // the closing sentence.
        if (Build.VERSION.SDK_INT >= 33) {
            //判断麦克风权限是否开启，true表示已经申请成功
            if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                //权限申请成功
                this.createPaper()

            } else {
                //权限没有申请
                val sb_str = StringBuilder()
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                    sb_str.append("麦克风：用于语音聊天")
                    sb_str.append("\n")
                }
                sb_str.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                if (SpUtils.getIsFirstInterCorrest()) {
                    // The flag is cleared before requesting, so each later tap skips the system
                    // dialog even if this request is cancelled or denied.
                    SpUtils.putIsFirstInterCorrect(false)
                    // Showing the explanatory notice alongside the system request is the
                    // first-time path. The result comes back in onRequestPermissionsResult with
                    // code 200.
                    EasyPermissions.requestPermissions(this, "松弛面试正常运行需要申请部分权限，请允许权限", REQUEST_RECORD_AUDIO_PERMISSION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    this.showPermissionNotice("权限申请温馨提示", sb_str.toString())
                } else {
                    // Once the flag is false, the request is not repeated and
                    // showPermissionNoticeSetting is called instead. Creation then stays blocked
                    // until the permissions are granted by some other route.
                    this.showPermissionNoticeSetting("权限申请温馨提示", sb_str.toString())
                }
            }
        } else {
            //判断麦克风权限是否开启，true表示已经申请成功
            if (EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                //权限申请成功
                this.createPaper()

            } else {
                //权限没有申请
                val sb_str = StringBuilder()
                // Pre-33 wording of the notice, listing both the microphone and camera uses.
                if (!EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
                    sb_str.append("麦克风：用于音频录制或上传\n相机：用于视频通话")
                }
                sb_str.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                if (SpUtils.getIsFirstInterCorrest()) {
                    SpUtils.putIsFirstInterCorrect(false)
                    EasyPermissions.requestPermissions(this, "松弛面试正常运行需要申请部分权限，请允许权限", REQUEST_RECORD_AUDIO_PERMISSION, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    this.showPermissionNotice("权限申请温馨提示", sb_str.toString())
                } else {
                    this.showPermissionNoticeSetting("权限申请温馨提示", sb_str.toString())
                }
            }
        }
    }

    /**
     * An empty grantResults means the request was cancelled. Every requested permission must be
     * granted, RECORD_AUDIO and CAMERA alike.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The super call runs first. The code below reacts only to
        // REQUEST_RECORD_AUDIO_PERMISSION, so results for other request codes pass through
        // untouched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //回调
        //requestCode 请求码，permissions数组，grantResults权限回调结果

        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.size > 0 && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                //权限被允许了
                this.createPaper()
            } else {
                // On denial, only a toast is shown. The first-time flag is already false, so later
                // taps take the notice path instead of requesting again.
                Toast.makeText(this, "权限被拒绝了", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Bottom sheet offering five count rows. currentCount is the zero-based index to highlight
     * first, and null is treated as 0. The listener receives one callback per row, both when a row
     * is tapped and once during construction.
     */
    class BottomDialogBase(context: Context,currentCount:Int?, private var mItemClickListener: ItemClickListener?) : Dialog(context) {

        /**
         * Working copy of the highlighted index; it is written once during construction and not
         * updated by taps.
         */
        private var currentTaocan:Int? = null
        init {
            currentTaocan = currentCount
            val window = window
            // requestFeature must come before setContentView, which the private onCreate calls
            // next; Android throws if a window feature is requested after content is added.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            // This is the no-argument private method, not Dialog.onCreate(Bundle). It runs inside
            // init, so the content view and the row listeners exist as soon as the constructor
            // returns.
            onCreate()
            // Clearing the decor padding lets the content fill the window edge to edge.
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            // Full width, height wrapped to the content and gravity BOTTOM make the window sit as
            // a sheet along the bottom of the screen. It slides in using SelMenuAnimStyle.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.windowAnimations = R.style.SelMenuAnimStyle
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            // A transparent window background means only the layout's own background is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        private fun onCreate() {
            // A null index falls back to the first row, which means one question.
            if(currentTaocan == null){
                currentTaocan = 0
            }
            setContentView(R.layout.crazy_create_test_paper_bottom_count_view)
            val mCheckBox1 = findViewById<CheckBox?>(R.id.crazy_create_bottom_item1_txt)
            val mCheckBox2 = findViewById<CheckBox?>(R.id.crazy_create_bottom_item2_txt)
            val mCheckBox3 = findViewById<CheckBox?>(R.id.crazy_create_bottom_item3_txt)
            val mCheckBox4 = findViewById<CheckBox?>(R.id.crazy_create_bottom_item4_txt)
            val mCheckBox5 = findViewById<CheckBox?>(R.id.crazy_create_bottom_item5_txt)
            val mCheckBoxP1 = findViewById<RelativeLayout>(R.id.crazy_create_bottom_item1_txt_P)
            val mCheckBoxP2 = findViewById<RelativeLayout>(R.id.crazy_create_bottom_item2_txt_P)
            val mCheckBoxP3 = findViewById<RelativeLayout>(R.id.crazy_create_bottom_item3_txt_P)
            val mCheckBoxP4 = findViewById<RelativeLayout>(R.id.crazy_create_bottom_item4_txt_P)
            val mCheckBoxP5 = findViewById<RelativeLayout>(R.id.crazy_create_bottom_item5_txt_P)
            // Highlights the starting row in green and greys out the rest, then fires the matching
            // callback so the activity state agrees. A value outside 0..4 matches no branch, so no
            // row is checked and no callback fires.
            when(currentTaocan){
                0->{
                    mCheckBox1?.isChecked = true
                    mCheckBox2?.isChecked = false
                    mCheckBox3?.isChecked = false
                    mCheckBox4?.isChecked = false
                    mCheckBox5?.isChecked = false
                    mCheckBox1?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                    mCheckBox2?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox3?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox4?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox5?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mItemClickListener?.onItem1Click()
                }
                1->{
                    mCheckBox1?.isChecked = false
                    mCheckBox2?.isChecked = true
                    mCheckBox3?.isChecked = false
                    mCheckBox4?.isChecked = false
                    mCheckBox5?.isChecked = false
                    mCheckBox2?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                    mCheckBox1?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox3?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox4?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox5?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mItemClickListener?.onItem2Click()
                }
                2->{
                    mCheckBox1?.isChecked = false
                    mCheckBox2?.isChecked = false
                    mCheckBox3?.isChecked = true
                    mCheckBox4?.isChecked = false
                    mCheckBox5?.isChecked = false
                    mCheckBox3?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                    mCheckBox1?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox2?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox4?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox5?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mItemClickListener?.onItem3Click()
                }
                3->{
                    mCheckBox1?.isChecked = false
                    mCheckBox2?.isChecked = false
                    mCheckBox3?.isChecked = false
                    mCheckBox4?.isChecked = true
                    mCheckBox5?.isChecked = false
                    mCheckBox4?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                    mCheckBox1?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox2?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox3?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox5?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mItemClickListener?.onItem4Click()
                }
                4->{
                    mCheckBox1?.isChecked = false
                    mCheckBox2?.isChecked = false
                    mCheckBox3?.isChecked = false
                    mCheckBox4?.isChecked = false
                    mCheckBox5?.isChecked = true
                    mCheckBox5?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                    mCheckBox1?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox2?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox3?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mCheckBox4?.setTextColor(context.resources.getColor(R.color.TextGray))
                    mItemClickListener?.onItem5Click()
                }
            }

            // Each row handler calls the listener first, then moves the check and green colour to
            // its own row, then dismisses. The activity therefore sees the new count before the
            // sheet closes; for example, tapping row 1 sets resultCount to 0.
            mCheckBoxP1.setOnClickListener {
                mItemClickListener?.onItem1Click()
                mCheckBox1?.isChecked = true
                mCheckBox2?.isChecked = false
                mCheckBox3?.isChecked = false
                mCheckBox4?.isChecked = false
                mCheckBox5?.isChecked = false
                mCheckBox1?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                mCheckBox2?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox3?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox4?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox5?.setTextColor(context.resources.getColor(R.color.TextGray))
                dismiss()
            }
            mCheckBoxP2.setOnClickListener {
                mItemClickListener?.onItem2Click()
                mCheckBox1?.isChecked = false
                mCheckBox2?.isChecked = true
                mCheckBox3?.isChecked = false
                mCheckBox4?.isChecked = false
                mCheckBox5?.isChecked = false
                mCheckBox2?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                mCheckBox1?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox3?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox4?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox5?.setTextColor(context.resources.getColor(R.color.TextGray))
                dismiss()
            }
            mCheckBoxP3.setOnClickListener {
                mItemClickListener?.onItem3Click()
                mCheckBox1?.isChecked = false
                mCheckBox2?.isChecked = false
                mCheckBox3?.isChecked = true
                mCheckBox4?.isChecked = false
                mCheckBox5?.isChecked = false
                mCheckBox3?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                mCheckBox1?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox2?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox4?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox5?.setTextColor(context.resources.getColor(R.color.TextGray))
                dismiss()
            }
            mCheckBoxP4.setOnClickListener {
                mItemClickListener?.onItem4Click()
                mCheckBox1?.isChecked = false
                mCheckBox2?.isChecked = false
                mCheckBox3?.isChecked = false
                mCheckBox4?.isChecked = true
                mCheckBox5?.isChecked = false
                mCheckBox4?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                mCheckBox1?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox2?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox3?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox5?.setTextColor(context.resources.getColor(R.color.TextGray))
                dismiss()
            }
            mCheckBoxP5.setOnClickListener {
                mItemClickListener?.onItem5Click()
                mCheckBox1?.isChecked = false
                mCheckBox2?.isChecked = false
                mCheckBox3?.isChecked = false
                mCheckBox4?.isChecked = false
                mCheckBox5?.isChecked = true
                mCheckBox5?.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                mCheckBox1?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox2?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox3?.setTextColor(context.resources.getColor(R.color.TextGray))
                mCheckBox4?.setTextColor(context.resources.getColor(R.color.TextGray))
                dismiss()
            }

        }

        /**
         * Callback n corresponds to row n, and the activity stores n - 1 as resultCount.
         */
        interface ItemClickListener {
            fun onItem1Click()
            fun onItem2Click()
            fun onItem3Click()
            fun onItem4Click()
            fun onItem5Click()
        }
    }
}

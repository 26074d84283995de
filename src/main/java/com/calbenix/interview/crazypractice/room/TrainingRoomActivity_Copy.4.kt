package com.calbenix.interview.crazypractice.room

import android.app.ProgressDialog
import android.util.Log
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.Toast
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.LPRoomStatusListener
import com.baijiayun.livecore.viewmodels.ChatVM
import com.baijiayun.livecore.wrapper.LPRecorder
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.base.BaseSupportActivity
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityTrainingRoomCopyBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.HomeCorrectRecordBean
import com.calbenix.model.Model
import com.calbenix.model.PaperMainBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.loading.LoaderDialog
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.view.View

class TrainingRoomActivity_Copy : BaseSupportActivity() {
    lateinit var binding: ActivityTrainingRoomCopyBinding
    private var chatVM: ChatVM? = null
    var mLiveRoom: LiveRoom? = null
    var mRecorder: LPRecorder? = null
    var mRoomModel: CrazyPracticeCxRoomListModel? = null
    var progressBar: ProgressBar? = null
    private var progressDialog: ProgressDialog? = null
    protected var compositeDisposable: CompositeDisposable? = null
    var duilianPaper: PaperMainBean? = null
    private var paperNumber: Int = 0
    private var mIsTeacher: Boolean = false
    val mAllChatFragment: ChatMsgFragment = ChatMsgFragment()
    private var enterRoomTime: String? = null
    private var name: String? = null
    /**
     * 使用参加码进入房间
     */
    private fun enterRoom(code: String, name: String, lpUserType: LPConstants.LPUserType, userAvatar: String) {
        // Cleared so that the first onLaunchSteps call of this launch builds a new dialog instead
        // of reusing an earlier one.
        progressDialog = null
        val model = LPJoinCodeEnterRoomModel(code, name, userAvatar, lpUserType)
        LiveSDK.enterRoom(applicationContext, model, object : LPRoomStatusListener {
            override fun onLaunchSteps(step: Int, totalStep: Int) { // 真正执行实体的初始化步骤
                Log.i("init steps", "step:$step/$totalStep")
                // The dialog is built only on the first step. Later steps only move the bar.
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(this@TrainingRoomActivity_Copy, R.style.TransparentProgressDialog)
                    progressDialog!!.show()
                    val view = LayoutInflater.from(this@TrainingRoomActivity_Copy).inflate(R.layout.custom_progress, null)
                    progressBar = view.findViewById(R.id.progressBar)
                    progressDialog!!.setContentView(view)
                    progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    progressDialog!!.setCancelable(false)
                }
                // The raw step number becomes the bar's progress. This code sets no max, so the
                // bar's scale comes from the custom_progress layout.
                progressBar?.progress = step
            }

            override fun onLaunchError(error: LPError) {  // 初始化过程中发生异常
                Log.e("error", error.code.toString() + " " + error.message)
                Toast.makeText(this@TrainingRoomActivity_Copy, error.message + error.code, Toast.LENGTH_SHORT).show()
                // Any launch error closes the screen. There is no retry.
                finish()
            }

            override fun onLaunchSuccess(liveRoom: LiveRoom) { // 加载成功
                LoaderDialog.stopAllLoading()
                mLiveRoom = liveRoom
                binding.identityHeadName.text = mLiveRoom?.roomInfo?.title
                binding.identityIdName.text = mRoomModel?.roomId
                // A fresh container is made on every successful launch, before subscribe() runs.
                compositeDisposable = CompositeDisposable()
                chatVM = liveRoom.chatVM
                mRecorder = liveRoom.recorder
                subscribe()
                // Only the teacher starts the class and sets up audio, chat and status here. For
                // other users this callback only fills the header and subscribes.
                if (mIsTeacher) { //如果是老师
                    //进入房间时间
                    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())//设置日期格式
                    var date = df.format(Date())// new Date()为获取当前系统时间
                    enterRoomTime = date.toString()
                    progressDialog?.dismiss()
                    liveRoom.requestClassStart()
                    liveRoom.onlineUserVM.requestAddActiveUser(liveRoom.currentUser) // 初始化完毕后将本地用户加入在线用户列表中
                    openLocalAudio() //打开老师音频
                    mAllChatFragment.setChatVM(chatVM)
                    getUserInfo()
                    changeRoomStatus(0)//初始化默认的状态

                }

            }

            override fun onLivingError(error: LPError) { // 上课过程中发生异常

            }

            override fun onQuitRoom() {
            }
        })
    }

    /**
     * 教室初始化
     */
    private fun enterRoomInit() {
        // Needs mLiveRoom to be set already. The !! calls below throw if it is null.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())//设置日期格式
        var date = df.format(Date())// new Date()为获取当前系统时间
        enterRoomTime = date.toString()
        // enterRoomTime is assigned before recordTimeEnterRoom() runs.
        recordTimeEnterRoom()
        progressDialog?.dismiss()
        if (mIsTeacher) { //如果是老师
            mRecorder = mLiveRoom?.recorder
            mLiveRoom?.requestClassStart()
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser) // 初始化完毕后将本地用户加入在线用户列表中
            openLocalAudio() //打开老师音频
        } else {
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser) // 初始化完毕后将本地用户加入在线用户列表中
            openLocalAudio() //打开学生老师音频
            // A student shows their own avatar and name in the student slot.
            val avatar = mLiveRoom!!.currentUser.avatar
            val name = mLiveRoom!!.currentUser.name
            studentisON(avatar, name)
        }

        ImgLoadUtil.loadImage(baseContext, mLiveRoom!!.currentUser.avatar, binding.identityHeadImage, R.mipmap.user_head)

        // The room model's title replaces the header only when it is non-null and non-empty.
        // Otherwise the header keeps its current text.
        if (null != mRoomModel) {
            if (mRoomModel!!.title != null && mRoomModel!!.title.length > 0) {
                binding.identityHeadName.text = mRoomModel!!.title
            }
        }
        // If mRoomModel is null, a null text is set, which shows as empty.
        binding.identityIdName.text = mRoomModel?.roomId
        compositeDisposable = CompositeDisposable()

        chatVM = mLiveRoom!!.chatVM
        mAllChatFragment.setChatVM(chatVM)
        getUserInfo()
        changeRoomStatus(0)//初始化默认的状态
    }

    /**
     * 学生进入的时候调用
     */
    private fun studentisON(avatorUrl: String, name: String) {
        ImgLoadUtil.loadImage(baseContext, avatorUrl, binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.VISIBLE
        binding.studentHeadName.text = name
        // Only the teacher sees the kick-out control.
        if (mIsTeacher) {
            binding.actionKickOut!!.visibility = View.VISIBLE
        } else {
            binding.actionKickOut!!.visibility = View.GONE
        }
    }

    /**
     * 退出是调用
     */
    private fun studentOut() {
        ImgLoadUtil.loadImage(baseContext, "", binding.studentHeadImage, R.mipmap.user_head)
        binding.studentHeadImage.visibility = View.GONE
        binding.studentHeadName.text = ""
        // Undoes everything studentisON shows. Kick-out is hidden whatever the role.
        binding.actionKickOut!!.visibility = View.GONE
    }

    /**
     * 试卷random
     */
    internal fun setQuestion() {
        // Two chained requests: fetch a random paper, then send its id to this room. The second
        // one is sent only when the first succeeds with a non-null entity. randomNum sends the
        // current paperNumber, which starts at 0.
        OkGo.get<Model<HomeCorrectRecordBean>>(Address.DUILIAN_SET_QUESTION).tag(this)
                .params("userId", SpUtils.getUserId())
                .params("pointId", 18747)// 随机试卷的时候传的参数
                .params("randomNum", paperNumber)// 随机试卷的时候传的参数
                .params("paperCategroy", 311)// 随机试卷的时候传的参数
                .params("paperName", "示例面试对练")// 随机试卷的时候传的参数
                .execute(object : LoaderNetCallBacks<Model<HomeCorrectRecordBean>>(this, true) {
                    override fun onResult(result: Model<HomeCorrectRecordBean>) {
                        val entity = result.entity
                        if (result.success && entity != null) {
                            duilianPaper = entity!!.examV2PaperMain
                            //这一步送题
                            OkGo.get<Model<String>>(Address.DUILIAN_SEND_PAPER).tag(this)
                                    .params("roomId", mRoomModel!!.roomId)
                                    .params("paperId", duilianPaper!!.id)
                                    .execute(object : LoaderNetCallBacks<Model<String>>(this, true) {
                                        override fun onResult(result: Model<String>) {
                                            // Only a failure is shown to the user. Success gives
                                            // no feedback.
                                            if (!result.success) {
                                                ToastUtils.showToast(result.message)
                                            }
                                        }

                                        override fun onError(response: Response<Model<String>>) {
                                            CommonUtils.showErrorTip("网络错误")
                                        }
                                    })
                        } else {
                            // Shown both when success is false and when entity is null.
                            ToastUtils.showToast(result.message)
                        }
                    }

                    override fun onError(response: Response<Model<HomeCorrectRecordBean>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })

    }


}

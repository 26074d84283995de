package com.calbenix.interview.crazypractice.room

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.livecore.viewmodels.ChatVM
import com.baijiayun.livecore.wrapper.LPPlayer
import com.baijiayun.livecore.wrapper.LPRecorder
import com.baijiayun.livecore.wrapper.impl.LPCameraView
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.calbenix.adapter.AvatarAdapter
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.PaperMainBean
import com.calbenix.view.MultiRTCVideoItemLayout
import com.calbenix.view.dialog.BaseTipDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import io.reactivex.disposables.CompositeDisposable

/**
 * The online-count label is built by concatenating strings, which is why this lint warning is
 * suppressed.
 */
@SuppressLint("SetTextI18n")
class TrainingRoomView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val REQUEST_CODE = 1001
    private val OVERLAY_PERMISSION_REQ_CODE = 1002
    private val VIDEO_AUDIO_TYPE = 1
    private var VIDEO_VIDEO_TYPE = 0
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200
    private val REQUEST_RECORD_VIDEO_PERMISSION = 201

    private var selfVideoView: LPCameraView? = null//自己的摄像头画面
    private var progressBar: ProgressBar? = null
    private var teacherVideoView: LPVideoView? = null
    private var otherVideoView: LPVideoView? = null
    private var smallAvatar: AvatarAdapter? = null

    private lateinit var binding: ViewTrainingRoomBinding

    private var isFirstEnterRoom = true

    private var mIsTeacher = false
    private var defaultType = 1
    private var avatarList = ArrayList<IUserModel>()
    private var onlineCount = 0

        set(value) {
            field = value
            // Zero and negative counts both show as 0, so the label never displays a negative
            // number. The current value of name is read only when the count is set, so changing
            // name later does not update the label until the next assignment.
            if (field <= 0) {
                binding.TVOnlineNum.text = name+"在线0人"
            } else
                binding.TVOnlineNum.text = name+"在线" + (field) + "人"

        }

    private var isDuilianIng = false
    protected var compositeDisposable: CompositeDisposable? = null
    private var mRecorder: LPRecorder? = null
    private var lpPlayer: LPPlayer? = null
    private var chatVM: ChatVM? = null
    private var mCountTimer: CountDownTimer? = null
    private var progressDialog: ProgressDialog? = null
    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    private var studentMedia: IMediaModel? = null
    private var teacherMedia: IMediaModel? = null
    private var expressions: HashMap<String, String>? = null
    private var mUMShareApi: UMShareAPI? = null
    private var mUMShareListener: UMShareListener? = null

    var mAllChatFragment = ChatMsgFragment() // 综合房间


    private var mySelf: IUserModel? = null//自己
    private var myTeacher: IUserModel? = null//当前所处房间指导老师
    private var upPeopleList = ArrayList<IUserModel>()
    private var applyList = HashMap<String, IUserModel>()
    private var trainingRoomViewInterface: TrainingRoomViewInterface? = null


    private var bottomDialog: BottomDialogBase? = null
    private var bottomChargeDialog: BottomDialogChargeBase? = null//最下面扣费对话框

    var dialogSettlement: Dialog? = null//下麦对话框
    private var dialogTipForDiamond: BaseTipDialog? = null//是否继续使用砖石
    private var duilianApplyDialog: BaseTipDialog? = null//对练用砖
    private var consumedCoins = 0  //实时砖石
    private var userInfoDiamod: DuiLianUserInfo? = null
    private var duilianPaper: PaperMainBean? = null
    private var duilianStudentCount = 0
    private var paperNumber = 1
    private var mUsedTime = 1L
    private var enterRoomTime = ""
    var code = ""
    var name = ""
    var type = LPConstants.LPUserType.Student

    var avator = ""
    private var mRoomModel: CrazyPracticeCxRoomListModel? = null
    private var mLiveRoom: LiveRoom? = null
    private var isNolongerTip = true

    /**
     * This block runs after all the property initializers above it. Any setter that touches
     * binding must not run before this point.
     */
    init {
        initViewCreate(context)
    }

    /**
     * Passing null removes the current interface.
     */
    fun setTrainingRoomViewInterface(trainingRoomViewInterface: TrainingRoomViewInterface?) {
        this.trainingRoomViewInterface = trainingRoomViewInterface
    }

    /**
     * 初始化控件
     */
    @SuppressLint("CheckResult")
    private fun initViewCreate(context: Context) {
        // Because attachToParent is true, the inflated layout is added as a child of this
        // FrameLayout. No separate addView call is needed, and calling this twice would add a
        // second copy.
        binding = ViewTrainingRoomBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)

    }
}

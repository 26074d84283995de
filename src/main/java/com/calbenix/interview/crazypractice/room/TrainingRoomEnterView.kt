package com.calbenix.interview.crazypractice.room

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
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
import java.util.ArrayList
import java.util.HashMap

/**
 * A container view whose content comes from ViewTrainingRoomBinding, inflated into this
 * FrameLayout on construction.
 */
class TrainingRoomEnterView : FrameLayout {

    private val REQUEST_CODE = 1001
    private val OVERLAY_PERMISSION_REQ_CODE = 1002
    private var VIDEO_VIDEO_TYPE = 0
    private val VIDEO_AUDIO_TYPE = 1
    //定义权限
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200
    private val REQUEST_RECORD_VIDEO_PERMISSION = 201
    var mUsedTime = 1L
    private var mCountTimer: CountDownTimer? = null
    private var trainingRoomViewInterface: TrainingRoomViewInterface? = null
    /**
     * Passing null clears the callback.
     */
    fun setTrainingRoomViewInterface(trainingRoomViewInterface: TrainingRoomViewInterface?) {
        this.trainingRoomViewInterface = trainingRoomViewInterface
    }
    lateinit var binding: com.calbenix.interview.databinding.ViewTrainingRoomBinding
    private var mUMShareApi: UMShareAPI? = null
    /**
     * This and mUMShareListener are not set in the constructor; reading either before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var lpPlayer: LPPlayer
    private lateinit var mUMShareListener: UMShareListener
    var mRoomModel: CrazyPracticeCxRoomListModel? = null

    /**
     * Starts empty and is never null; putting an existing key replaces its user rather than adding
     * a second entry.
     */
    private var applyList: HashMap<String, IUserModel> = hashMapOf()

    var bottomChargeDialog: BottomDialogChargeBase? = null
    private var bottomDialog: BottomDialogBase? = null
    private var chatVM: ChatVM? = null
    protected var compositeDisposable: CompositeDisposable? = null
    var consumedCoins = 0
    var dialogSettlement: Dialog? = null
    var dialogTipForDiamond: BaseTipDialog? = null
    var duilianPaper: PaperMainBean? = null
    var duilianStudentCount = 0
    private var expressions: HashMap<String, String>? = null
    var isDuilianIng = false
    var mIsTeacher = false
    var mLiveRoom: LiveRoom? = null
    var mRecorder: LPRecorder? = null
    var mySelf: IUserModel? = null
    var myTeacher: IUserModel? = null
    private var otherVideoView: LPVideoView? = null
    private var progressBar: ProgressBar? = null
    private var progressDialog: ProgressDialog? = null
    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    var selfVideoView: LPCameraView? = null
    private var smallAvatar: AvatarAdapter? = null
    private var studentMedia: IMediaModel? = null
    private var teacherMedia: IMediaModel? = null
    private var teacherVideoView: LPVideoView? = null
    var userInfoDiamod: DuiLianUserInfo? = null
    var upPeopleList: ArrayList<IUserModel> = ArrayList()
    private var paperNumber = 1
    var isNolongerTip = true
    var mAllChatFragment: ChatMsgFragment = ChatMsgFragment()
    private var avatarList: ArrayList<IUserModel> = ArrayList()
    private var defaultType = 1
    private var enterRoomTime: String = ""
    private var isFirstEnterRoom = true
    var code: String = ""
    var name: String = ""
    var type: LPConstants.LPUserType = LPConstants.LPUserType.Student
    var avator: String = ""

    /**
     * The defaults let Kotlin callers pass only a context; the layout is built at once during
     * construction.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        initViewCreate(context)
    }

    private fun initViewCreate(context: Context) {
        // Passing this as parent with attachToParent true adds the inflated layout as a child of
        // this FrameLayout, so no separate addView is needed; binding is set before the
        // constructor returns.
        binding= ViewTrainingRoomBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     *  用户在线人数
     */
    private var onlineCount = 0

    var duilianApplyDialog: BaseTipDialog? = null


}

package com.calbenix.interview.crazypractice.room

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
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
import com.calbenix.base.BaseSupportActivity
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.interview.databinding.ActivityTrainingRoomCopyBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.PaperMainBean
import com.calbenix.view.MultiRTCVideoItemLayout
import com.calbenix.view.dialog.BaseTipDialog
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import io.reactivex.disposables.CompositeDisposable

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

class TrainingRoomActivity_Copy : BaseSupportActivity() {
    /*
     user相关
    */
    var myTeacher: IUserModel? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mySelf: IUserModel
    private var self: MultiRTCVideoItemLayout.SelfActionInterface? = null
    /**
     * 直播间
     * */
    var mLiveRoom:LiveRoom? =null
    var mIsTeacher:Boolean = false
    var binding: ActivityTrainingRoomCopyBinding? = null
    var mRecorder: LPRecorder? = null;
    /*
      自己画面
    */
    var selfVideoView: LPCameraView? = null
    private var teacherVideoView: LPVideoView? = null
    private var otherVideoView: LPVideoView? = null
    private var teacherMedia: IMediaModel? = null
    private var studentMedia: IMediaModel? = null
    private var lpPlayer: LPPlayer? = null
    private var chatVM: ChatVM? = null
    /**
     * Request codes 1001, 1002, 200 and 201 must stay distinct so results and permission callbacks
     * can be told apart.
     */
    val REQUEST_CODE = 1001

    /*
     底部退出dialog
    */
    var bottomChargeDialog: BottomDialogChargeBase? = null
    private var bottomDialog: BottomDialogBase? = null
    private var mCountTimer: CountDownTimer? = null
    var mAllChatFragment: ChatMsgFragment = ChatMsgFragment()
    private var smallAvatar: AvatarAdapter? = null
    private var avatarList: ArrayList<IUserModel> = ArrayList()
    private var progressBar: ProgressBar? = null
    private var progressDialog: ProgressDialog? = null
    private var mUMShareApi: UMShareAPI? = null
    private var mUMShareListener: UMShareListener? = null
    private var onlineCount = 0

    /**
     * 是否是小窗
     * */
    private var isSmallWindow = false

    /**
     * 指尖课堂互动小窗权限
     */
    private val OVERLAY_PERMISSION_REQ_CODE = 1002

    /**
     * 视频模式下视频流的大小type
     */
    private val VIDEO_AUDIO_TYPE = 1  //音频模式
    private var VIDEO_VIDEO_TYPE = 0  //视频模式

    /**
     *  视频权限
     */
    private val REQUEST_RECORD_AUDIO_PERMISSION = 200
    private val REQUEST_RECORD_VIDEO_PERMISSION = 201

    /**
     * Counted in seconds and starts at 1, not 0.
     */
    var mUsedTime: Long = 1 //实际对练时长：s
    protected var compositeDisposable: CompositeDisposable? = null
    var consumedCoins: Int = 0 //消耗的钻石：个
    var upPeopleList: ArrayList<IUserModel> = ArrayList()
    /**
     * Keyed by String, so a second entry under an existing key replaces the earlier user rather
     * than adding one.
     */
    private var applyList: HashMap<String, IUserModel> = HashMap()
    var mRoomModel: CrazyPracticeCxRoomListModel? = null
    private var paperNumber = 1   //考试的第几题
    var duilianPaper: PaperMainBean? = null
    private var expressions: HashMap<String, String>? = null
    var duilianStudentCount = 0 //对练需要人数
    var userInfoDiamod: DuiLianUserInfo? = null
    var isNolongerTip = true
    var dialogTipForDiamond: BaseTipDialog? = null
    var duilianApplyDialog: BaseTipDialog? = null
    var dialogSettlement: Dialog? = null
    var isDuilianIng = false
    private var defaultType = 1
    private var enterRoomTime = ""
    private var isFirstEnterRoom = true
    var code: String = ""
    var name: String = ""
    /**
     * Defaults to Student until another type is assigned.
     */
    var type: LPConstants.LPUserType = LPConstants.LPUserType.Student
    var avator: String = ""

    companion object {
        /**
         * 开启房间界面
         *
         * @param context
         */
        fun startAction(context: Context?, roomModel: CrazyPracticeCxRoomListModel, isTeacher: Boolean) {
            val intent = Intent(context, TrainingRoomActivity_Copy::class.java)
            // The extra keys "isTeacher" and "roomModel" must match the keys the receiving side
            // reads. A mismatch yields the default values rather than an error.
            intent.putExtra("isTeacher", isTeacher)
            // Casting to Serializable selects the Serializable overload of putExtra. If the model
            // class does not implement Serializable, the cast throws ClassCastException here.
            intent.putExtra("roomModel", roomModel as Serializable)
            context?.startActivity(intent)
        }
    }
}

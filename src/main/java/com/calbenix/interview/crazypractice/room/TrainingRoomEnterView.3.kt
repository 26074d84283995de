package com.calbenix.interview.crazypractice.room

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.wrapper.LPRecorder
import com.calbenix.base.BaseSupportActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.RoomMessageEvent
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.loading.CustomShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import org.greenrobot.eventbus.EventBus

/**
 * A null context throws here, at construction.
 */
class TrainingRoomEnterView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context!!, attrs, defStyleAttr) {
    lateinit var binding: ViewTrainingRoomBinding
    private var type: LPConstants.LPUserType? = null;
    var mIsTeacher = false;
    private var code: String? = "";
    private var name: String? = "";
    private var avator: String? = "";
    var mLiveRoom: LiveRoom? = null;
    var mySelf: IUserModel? = null
    var mRecorder: LPRecorder? = null
    var trainingRoomViewInterface: TrainingRoomViewInterface? = null
    var mRoomModel: CrazyPracticeCxRoomListModel? = null;
    var userInfoDiamod: DuiLianUserInfo? = null;
    private var mUMShareListener: UMShareListener? = null
    private var mUMShareApi: UMShareAPI? = null
    var consumedCoins = 0;
    var progressBar: ProgressBar? = null;
    private var dialogSettlement: Dialog? = null;

    /**
     * 微信分享
     */
    fun shareView() {
        val customShareDialog = CustomShareDialog(context)
        customShareDialog.setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
            override fun onWeChatClick() {
                // A null mUMShareApi is treated the same as WeChat not being installed.
                if (mUMShareApi != null && mUMShareApi!!.isInstall(
                        context as BaseSupportActivity,
                        SHARE_MEDIA.WEIXIN
                    )
                ) {
                    initUmengShare();
                    // The link shared is whatever text identityIdName currently shows.
                    val msgurl = binding.identityIdName.text.toString();
                    val web = UMWeb(msgurl);
                    web.title = "松弛面试对练房";
                    web.setThumb(UMImage(context, R.mipmap.logo)) //缩略图
                    web.description = ""
                    ShareAction(context as BaseSupportActivity).withMedia(web)
                        .withSubject(getName()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mUMShareListener).share();
                } else {
                    CommonUtils.showToast("请安装微信");
                }

            }

            override fun onWeChatCircleClick() {
                CommonUtils.showToast("暂不支持");
            }

            override fun onQQClick() {
                CommonUtils.showToast("暂不支持");
            }

        })
        customShareDialog.show()

    }

    /**
     * 根据当前选项设置进房间信息
     */
    fun setupWithRoom(roomModel: CrazyPracticeCxRoomListModel, isTeacher: Boolean) {
        this.mIsTeacher = isTeacher;
        this.mRoomModel = roomModel;
        //先判断身份问题
        if (roomModel != null) {
            code = "";
            name = "";
            type = LPConstants.LPUserType.Student;
            avator = "https://static.example/upload/images/2024/03/15/1599102513913144546818.png"
            // A stored user head takes priority over the room model's avatar.
            if (SpUtils.getUserHead().length > 0) {
                avator = SpUtils.getUserHead();
            } else {
                avator = mRoomModel?.userAvatar.toString();
            }
            // The role decides both the join code and the LPUserType. A blank stored nickname
            // falls back to a role label.
            if (mIsTeacher) {
                code = mRoomModel?.teacherCode.toString();
                if (SpUtils.getNickName().length > 0) {
                    name = SpUtils.getNickName();
                } else {
                    name = "我是老师";
                }
                type = LPConstants.LPUserType.Teacher;
            } else {
                code = mRoomModel?.studentCode.toString();
                if (SpUtils.getNickName().length > 0) {
                    name = SpUtils.getNickName();
                } else {
                    name = "我是学生";
                }
                type = LPConstants.LPUserType.Student;
            }
            // The permission request starts only after code, name, avatar and type are filled in.
            trainingRoomViewInterface?.startAudioPermission();

        } else {
            ToastUtils.showToast("房间信息获取失败")
            trainingRoomViewInterface?.finish();
        }
    }

    /**
     * 复制房间id
     */
    private fun roomIdCopy(roomId: String) {
        try {
            val clipboardManager: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.text = roomId
            ToastUtils.showToast("房间id已复制到剪切板中！");
        } catch (e: java.lang.Exception) {
            ToastUtils.showToast("复制失败，请稍后尝试");
        }
    }

    /**
     * 离开房间
     */
    private fun showExitRoom() {
        // The exit dialog is only shown when hosted in TrainingRoomActivity; any other context
        // does nothing.
        if (context is TrainingRoomActivity) {

            var alertDialog: AlertDialog? = null
            val builder = AlertDialog.Builder(context as TrainingRoomActivity)

            val view: View =
                LayoutInflater.from(context).inflate(R.layout.custom_dialog_exit_room, null)
            builder.setView(view)

            val confirmButton: TextView = view.findViewById(R.id.tv_btn_go) as TextView
            val cancelButton: TextView = view.findViewById(R.id.tv_btn_cancel) as TextView
            val tipText: TextView = view.findViewById(R.id.quit_tip_view) as TextView

            cancelButton.visibility = View.VISIBLE;
            alertDialog = builder.create()
            val window = alertDialog.window
            // A transparent window background leaves only the inflated layout visible.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
            cancelButton.visibility = View.VISIBLE;
            cancelButton.setOnClickListener {
                // Cancel minimizes instead of leaving, and the dialog is handed over so the
                // interface can close it.
                trainingRoomViewInterface?.minimizeWindow(alertDialog)
            }
            confirmButton.setOnClickListener {
                alertDialog?.hide();
                try {
                    // Quitting the room and finishing the host both sit inside the mRecorder check
                    // below.
                    changeRoomStatus(2);
                    if (mLiveRoom != null) {
                        if (mLiveRoom?.onlineUserVM != null) {
                            mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf);
                        }
                    }
                    if (mRecorder != null) {
                        if (mRecorder!!.isVideoAttached) {
                            mRecorder?.detachVideo();
                        }
                        if (mRecorder!!.isAudioAttached) {
                            mRecorder?.attachAudio();
                            Log.d("LLLLLLLL", "attachAudio_862");
                        }
                        mRecorder!!.stopPublishing();
                        if (!mIsTeacher) {
                            mLiveRoom?.quitRoom();
                            mLiveRoom = null;
                            trainingRoomViewInterface?.finish();
                        } else { //老师点击了离开按钮
                            if (mLiveRoom != null) {
                                if (mLiveRoom?.onlineUserVM != null) {
                                    mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf);
                                }
                            }
                            mLiveRoom?.quitRoom();
                            mLiveRoom = null;
                            trainingRoomViewInterface?.finish();
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 被强制离开房间
     */
    private fun showKickOutRoom() {
        // The event is sticky, so a subscriber that registers after this view is gone still
        // receives the kick-out message.
        EventBus.getDefault().postSticky(RoomMessageEvent("你被老师踢出了房间"));
        try {
            // Teardown order is status 2, leave the active-user list, stop video, stop publishing,
            // then quit. quitRoom here runs only when mRecorder is non-null.
            changeRoomStatus(2);
            if (mLiveRoom != null) {
                if (mLiveRoom?.onlineUserVM != null) {
                    mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf);
                }
            }
            if (mRecorder != null) {
                if (mRecorder!!.isVideoAttached) {
                    mRecorder?.detachVideo();
                }
                if (mRecorder!!.isAudioAttached) {
                    mRecorder?.attachAudio();
                    Log.d("LLLLLLLL", "attachAudio_901");
                }
                mRecorder!!.stopPublishing();
                mLiveRoom?.quitRoom();
                mLiveRoom = null;
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
        var alertDialog: AlertDialog? = null
        val builder = AlertDialog.Builder(context)

        val view: View =
            LayoutInflater.from(context).inflate(R.layout.custom_dialog_exit_room, null)
        builder.setView(view)

        val confirmButton: TextView = view.findViewById(R.id.tv_btn_go) as TextView
        val cancelButton: TextView = view.findViewById(R.id.tv_btn_cancel) as TextView
        val tipText: TextView = view.findViewById(R.id.quit_tip_view) as TextView

        tipText.text = "你被老师踢出了房间"
        // Without cancel or outside-touch dismissal, confirm is the only way out, and it finishes
        // the host.
        cancelButton.visibility = View.GONE;
        alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(false);
        val window = alertDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        confirmButton.setOnClickListener {
            alertDialog?.hide()
            trainingRoomViewInterface?.finish();
        }
    }

    /**
     * 结算页面
     */
    private fun showSettlement() {
        // Only one settlement dialog is shown at a time. hide() keeps dialogSettlement non-null
        // but not showing, so a later call builds a fresh dialog.
        if (dialogSettlement != null) {
            if (dialogSettlement!!.isShowing) {
                return;
            }
        }

        val builder = AlertDialog.Builder(context)
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.custom_dialog_settlement, null)
        builder.setView(view)

        val tipTextView: TextView = view.findViewById(R.id.settlement_tip_text) as TextView;
        val confirmButton: TextView = view.findViewById(R.id.tv_btn_go) as TextView
        val leftTextView: TextView = view.findViewById(R.id.settlement_left_text) as TextView
        // "本次使用" is four characters, so the digits start at index 4 and the span covers exactly
        // the number. For example, consumedCoins = 35 gives "本次使用35学分", end = 2, and indices 4..6
        // are colored. A negative count includes its minus sign in the span.
        val tipInfo = "本次使用" + consumedCoins + "学分";
        val end = consumedCoins.toString().length
        val spannableString = SpannableString("" + tipInfo)
        // 高亮显示消耗的数量
        spannableString.setSpan(
            ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)),
            4,
            4 + end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tipTextView.text = spannableString;
        // userInfoDiamod must be set before this runs, or the !! throws. The shown balance is
        // computed here and not read back. For example, balance 100 and 35 consumed gives
        // "账户剩余：65学时".
        leftTextView.text = "账户剩余：" + (userInfoDiamod!!.userBalance - consumedCoins) + "学时"

        dialogSettlement = builder.create()
        val window = dialogSettlement!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogSettlement!!.show()
        confirmButton.setOnClickListener {
            dialogSettlement?.hide()
        }
    }

    /**
     * 房间描述弹框
     */
    private fun showRoomDescribe() {
        if (context is TrainingRoomActivity) {
            var alertDialog: AlertDialog? = null
            val builder = AlertDialog.Builder(context as TrainingRoomActivity)

            val view: View = LayoutInflater.from(context as TrainingRoomActivity)
                .inflate(R.layout.custom_dialog_descrip_room, null)
            builder.setView(view)

            val confirmButton: TextView = view.findViewById(R.id.tv_btn_cancel) as TextView
            alertDialog = builder.create()
            val window = alertDialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
            confirmButton.setOnClickListener {
                alertDialog?.hide()
            }
        }
    }

    fun setupKeyboardListener(rootView: View, callback: (Boolean) -> Unit) {
        // Each call registers another listener that is never removed, and the callback fires on
        // every global layout pass.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            // The keyboard counts as visible when more than 15% of the root height is covered
            // below the visible frame. For example, a 2000 px root with rect.bottom 1200 gives 800
            // > 300, which is true.
            val isVisible = keypadHeight > screenHeight * 0.15
            // 回调软键盘状态
            callback(isVisible)
        }
    }}

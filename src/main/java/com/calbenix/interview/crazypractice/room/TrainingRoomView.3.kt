package com.calbenix.interview.crazypractice.room

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.wrapper.LPRecorder
import com.calbenix.base.BaseSupportActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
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

@SuppressLint("NewApi")
class TrainingRoomView(context: Context) : FrameLayout(context) {

    private var avator: String? =
        "https://static.cdn.example/upload/images/avatar.png"

    // 是不是老师
    internal var mIsTeacher = false

    internal var trainingRoomViewInterface: TrainingRoomViewInterface? = null

    internal var mRoomModel: CrazyPracticeCxRoomListModel? = null
    internal var mLiveRoom: LiveRoom? = null
    internal var mRecorder: LPRecorder? = null
    internal var mySelf: IUserModel? = null

    // 用户code
    private var code: String? = null

    // 用户名称
    private var name: String? = null

    // 用户身份
    private var type: LPConstants.LPUserType? = null

    lateinit var binding: ViewTrainingRoomBinding

    private var mUMShareListener: UMShareListener? = null
    private var mUMShareApi: UMShareAPI? = null

    @SuppressLint("SetTextI18n")
    fun shareView() {
        val dialog = CustomShareDialog(context)
        dialog.setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
            override fun onWeChatClick() {
                // A null mUMShareApi makes this comparison false, so the missing-WeChat toast is
                // shown.
                if (mUMShareApi?.isInstall(context as BaseSupportActivity, SHARE_MEDIA.WEIXIN) == true) {
                    initUmengShare()
                    // The shared link is whatever text identityIdName currently shows. binding
                    // must be set before sharing.
                    val web = UMWeb(binding.identityIdName.text.toString())
                    web.title = "松弛面试对练房"
                    web.setThumb(UMImage(context, R.mipmap.logo))
                    web.description = ""
                    ShareAction(context as BaseSupportActivity).withMedia(web)
                        .withSubject(getName().toString())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mUMShareListener)
                        .share()
                } else {
                    CommonUtils.showToast("请安装微信")
                }
            }

            override fun onWeChatCircleClick() {
                CommonUtils.showToast("暂不支持")
            }

            override fun onQQClick() {
                CommonUtils.showToast("暂不支持")
            }
        })
        dialog.show()
    }

    /**
     * Fills code, name, type and avatar for the chosen role, then requests audio permission.
     */
    fun setupWithRoom(roomModel: CrazyPracticeCxRoomListModel, isTeacher: Boolean) {
        this.mIsTeacher = isTeacher
        this.mRoomModel = roomModel
        if (roomModel != null) {
            code = ""
            name = ""
            type = LPConstants.LPUserType.Student
            avator =
                "https://static.cdn.example/upload/images/avatar.png"
            // The stored head image takes precedence over the room model's avatar.
            if (SpUtils.getUserHead().isNotEmpty()) {
                avator = SpUtils.getUserHead()
            } else {
                // toString() on a null userAvatar gives the text "null", not null.
                avator = mRoomModel?.userAvatar.toString()
            }
            if (this.mIsTeacher) {
                // 老师
                code = mRoomModel?.teacherCode.toString()
                // The stored nickname is used when present, otherwise a role-specific placeholder.
                name = if (SpUtils.getNickName().isNotEmpty()) {
                    SpUtils.getNickName()
                }else{
                    "我是老师"
                }
                type = LPConstants.LPUserType.Teacher
            } else {
                // 学生
                code = mRoomModel?.studentCode.toString()
                name = if (SpUtils.getNickName().isNotEmpty()) {
                    SpUtils.getNickName()
                }else{
                    "我是学生"
                }
                type = LPConstants.LPUserType.Student
            }

            // Called only after every identity field above has been assigned.
            trainingRoomViewInterface?.startAudioPermission()
        } else {
            ToastUtils.showToast("房间信息获取失败")
            trainingRoomViewInterface?.finish()
        }
    }

    /**
     * Clipboard failures are reported with a toast and not thrown.
     */
    private fun roomIdCopy(roomId: String) {
        try {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = roomId
            ToastUtils.showToast("房间id已复制到剪切板中！")
        } catch (e: Exception) {
            ToastUtils.showToast("复制失败，请稍后尝试")
        }
    }

    // 退出对练房 显示弹窗
    private fun showExitRoom() {
        // The dialog is shown only when hosted by TrainingRoomActivity; in any other context this
        // does nothing.
        if (context is TrainingRoomActivity) {
            val builder = AlertDialog.Builder(context as TrainingRoomActivity)
            val dialogView: View =
                LayoutInflater.from(context).inflate(R.layout.custom_dialog_exit_room, null)
            builder.setView(dialogView)
            val btnCancel: TextView = dialogView.findViewById(R.id.tv_btn_cancel)
            val btnGo: TextView = dialogView.findViewById(R.id.tv_btn_go)
            val quitTipView: TextView = dialogView.findViewById(R.id.quit_tip_view)
            btnCancel.visibility = View.VISIBLE
            val alertDialog: AlertDialog = builder.create()
            // window is non-null once create() has returned. The transparent background lets the
            // inflated layout draw its own shape.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog.show()
            btnCancel.visibility = View.VISIBLE
            btnCancel.setOnClickListener {
                // Cancel does not leave the room; it hands the dialog to minimizeWindow.
                trainingRoomViewInterface?.minimizeWindow(alertDialog)
            }

            btnGo.setOnClickListener {
                alertDialog.hide()
                // Any exception in these steps is printed and swallowed, and the finish() calls
                // after it are then skipped.
                try {
                    // Same status code as the kick-out path.
                    changeRoomStatus(2)
                    mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                    if (mRecorder != null) {
                        if (mRecorder!!.isVideoAttached) {
                            mRecorder!!.detachVideo()
                        }
                        if (mRecorder!!.isAudioAttached) {
                            mRecorder!!.attachAudio()
                            Log.d("LLLLLLLL", "attachAudio_862")
                        }
                    }
                    mRecorder!!.stopPublishing()
                    if (mIsTeacher) {
                        mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                        mLiveRoom?.quitRoom()
                        // Cleared after quitRoom() so later ?. calls on the room do nothing.
                        mLiveRoom = null
                        trainingRoomViewInterface?.finish()
                    } else {
                        // 不是老师 直接走finish
                        mLiveRoom?.quitRoom()
                        mLiveRoom = null
                        trainingRoomViewInterface?.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 踢出对练房 显示弹窗
    private fun showKickOutRoom() {
        // Posted as sticky so a subscriber that registers after this call still receives the
        // kick-out message.
        EventBus.getDefault().postSticky(RoomMessageEvent("你被老师踢出了房间"))
        try {
            // Teardown runs before the dialog is built, so the room is already left even if the
            // button is never tapped.
            changeRoomStatus(2)
            mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
            if (mRecorder != null) {
                if (mRecorder!!.isVideoAttached) {
                    mRecorder!!.detachVideo()
                }
                if (mRecorder!!.isAudioAttached) {
                    mRecorder!!.attachAudio()
                    Log.d("LLLLLLLL", "attachAudio_901")
                }
            }
            mRecorder!!.stopPublishing()
            mLiveRoom?.quitRoom()
            mLiveRoom = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val builder = AlertDialog.Builder(context)
        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.custom_dialog_exit_room, null)
        builder.setView(dialogView)
        val btnCancel: TextView = dialogView.findViewById(R.id.tv_btn_cancel)
        val btnGo: TextView = dialogView.findViewById(R.id.tv_btn_go)
        val quitTipView: TextView = dialogView.findViewById(R.id.quit_tip_view)
        quitTipView.text = "你被老师踢出了房间"
        btnCancel.visibility = View.GONE
        val alertDialog: AlertDialog = builder.create()
        // No cancel button and no outside-touch dismissal, so the only action left is the button
        // that calls finish().
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        btnGo.setOnClickListener {
            alertDialog.hide()
            trainingRoomViewInterface?.finish()
        }
    }

}

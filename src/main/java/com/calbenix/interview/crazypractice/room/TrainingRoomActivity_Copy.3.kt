package com.calbenix.interview.crazypractice.room

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.TextView
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.wrapper.LPRecorder
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.base.BaseSupportActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityTrainingRoomCopyBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.RoomMessageEvent
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.SelectDialog
import com.calbenix.view.loading.CustomShareDialog
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class TrainingRoomActivity_Copy : BaseSupportActivity() {
    lateinit var binding: ActivityTrainingRoomCopyBinding

    //ProgressBar 实例
    var progressBar: ProgressBar? = null
    private var mUMShareApi: UMShareAPI? = null
    var mRecorder: LPRecorder? = null
    private var mUMShareListener: UMShareListener? = null
    var mySelf: IUserModel? = null

    /**
     * Read by showSettlement both for the highlighted count and for the remaining-balance
     * subtraction.
     */
    var consumedCoins = 0//消耗的金币数量

    var userInfoDiamod: DuiLianUserInfo? = null

    private var dialogSettlement: Dialog? = null

    var mLiveRoom: LiveRoom? = null
    var mIsTeacher = false
    lateinit var mRoomModel: CrazyPracticeCxRoomListModel


    //分享对话框
    fun shareView() {
        val shareDialog = CustomShareDialog(this)
        shareDialog.setOnShareClickListener(object : CustomShareDialog.OnShareClickListener {
            override fun onWeChatClick() {
                // A null mUMShareApi shows the same install prompt as a missing WeChat app.
                if (mUMShareApi != null && mUMShareApi!!.isInstall(
                        this@TrainingRoomActivity_Copy, SHARE_MEDIA.WEIXIN
                    )
                ) {
                    initUmengShare()
                    //友盟分享
                    val web = UMWeb(binding.identityIdName.text.toString())
                    web.setTitle("示例面试对练房")//标题
                    web.setThumb(UMImage(this@TrainingRoomActivity_Copy, R.mipmap.logo)) //缩略图
                    web.setDescription("")//描述
                    ShareAction(this@TrainingRoomActivity_Copy).withMedia(web)
                        .withSubject(getName().toString())
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(mUMShareListener).share()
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
        shareDialog.show()
    }

    fun getIntentData() {
        mIsTeacher = intent.getBooleanExtra("isTeacher", false)
        val serializableExtra = intent.getSerializableExtra("roomModel")
        // The "roomModel" extra is required. A missing or differently typed extra makes this cast
        // throw, and mRoomModel stays uninitialized.
        mRoomModel = serializableExtra as CrazyPracticeCxRoomListModel
    }

    private fun setTopMargin() {
        ImmersionBar.with(this).transparentStatusBar()
            .navigationBarColor(R.color.White)
            .statusBarDarkFont(true).init()

    }

    /**
     * A clipboard failure shows the failure toast instead of propagating.
     */
    private fun roomIdCopy(roomId : String) {
        try {
            val myClipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager//剪切板
            myClipboard.text = roomId//设置剪切板内容
            ToastUtils.showToast("房间id已复制到剪切板中！")
        } catch (e: Exception) {
            ToastUtils.showToast("复制失败，请稍后尝试")
        }
    }

    //退出房间提示框
    @SuppressLint("MissingInflatedId")
    private fun showExitRoom() {
        // 创建自定义对话框
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_dialog_exit_room, null)
        builder.setView(dialogView)

        // 获取按钮引用和 TextView
        val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btn_cancel)
        val btnGo = dialogView.findViewById<TextView>(R.id.tv_btn_go)
        val quitTipView = dialogView.findViewById<TextView>(R.id.quit_tip_view)
        btnCancel.text = "取消"
        // 设置显示两个按钮
        btnCancel.visibility = View.VISIBLE

        // 创建对话框
        val dialog: AlertDialog = builder.create()

        // 设置透明背景
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 显示对话框
        dialog.show()

        // 显示取消按钮
        btnCancel.visibility = View.VISIBLE
        // 取消按钮的点击监听器
        btnCancel.setOnClickListener {
            dialog.hide()
        }
        // “离开房间”按钮的点击监听器
        btnGo.setOnClickListener {
            dialog.hide()
            try {
                changeRoomStatus(2)
                // 执行离开房间逻辑
                mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                if (mRecorder != null && mRecorder!!.isVideoAttached) {
                    mRecorder!!.detachVideo()
                }

                if (mRecorder != null && mRecorder!!.isAudioAttached) {
                    mRecorder!!.attachAudio()
                    Log.d("LLLLLLLL", "attachAudio_862")
                }
                // If anything in this block throws, the catch below skips quitRoom and finish, and
                // the activity stays open.
                mRecorder!!.stopPublishing()
                if (!mIsTeacher) {
                    mLiveRoom?.quitRoom()
                    mLiveRoom = null
                    finish()
                } else {
                    mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
                    mLiveRoom?.quitRoom()
                    mLiveRoom = null
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    //被踢出房间提示框
    @SuppressLint("MissingInflatedId", "SetTextI18n")
    private fun showKickOutRoom() {
        // A sticky post lets subscribers that register after this call still receive the kick
        // message.
        EventBus.getDefault().postSticky(RoomMessageEvent("你被老师踢出了房间"))
        // Room teardown runs before the dialog appears, so the user has left the room even if the
        // button is never tapped. The try block lets the dialog still show when teardown throws.
        try {
            changeRoomStatus(2)
            // 执行离开房间逻辑
            mLiveRoom?.onlineUserVM?.requestRemoveActiveUser(mySelf)
            if (mRecorder != null && mRecorder!!.isVideoAttached) {
                mRecorder!!.detachVideo()
            }

            if (mRecorder != null && mRecorder!!.isAudioAttached) {
                mRecorder!!.attachAudio()
                Log.d("LLLLLLLL", "attachAudio_901")
            }
            mRecorder!!.stopPublishing()
            mLiveRoom?.quitRoom()
            mLiveRoom = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 创建自定义对话框
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_dialog_exit_room, null)
        builder.setView(dialogView)

        // 获取按钮引用和 TextView
        val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btn_cancel)
        val btnGo = dialogView.findViewById<TextView>(R.id.tv_btn_go)
        val quitTipView = dialogView.findViewById<TextView>(R.id.quit_tip_view)
        quitTipView.text = "你被老师踢出了房间"
        // 隐藏取消按钮
        btnCancel.visibility = View.GONE

        // 创建对话框
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)//点击对话框外部不取消对话框
        // 设置透明背景
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 显示对话框
        dialog.show()
        // “离开房间”按钮的点击监听器
        btnGo.setOnClickListener {
            dialog.hide()
            // Teardown has already been done, so the button only closes the activity.
            finish()
        }
    }

    //结算弹窗
    @SuppressLint("MissingInflatedId")
    private fun showSettlement() {

        // Only one settlement dialog is shown at a time. hide() leaves dialogSettlement non-null
        // but not showing, so a later call builds a fresh dialog.
        if (dialogSettlement != null && dialogSettlement!!.isShowing) {
            return // 如果 dialog 已存在且正在显示，则不再创建新的
        }
        // 创建自定义对话框
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_dialog_settlement, null)
        builder.setView(dialogView)

        // 获取按钮引用和 TextView
        val settlementTipText = dialogView.findViewById<TextView>(R.id.settlement_tip_text)
        val btnGo = dialogView.findViewById<TextView>(R.id.tv_btn_go)
        // The remaining balance below is userBalance minus consumedCoins, so userInfoDiamod must
        // be set before this dialog is shown. For example, a balance of 100 and 12 coins used
        // shows "账户剩余：88学时".
        val settlementLeftText = dialogView.findViewById<TextView>(R.id.settlement_left_text)

        // 创建一个字符串
        val fullText = "本次使用" + consumedCoins + "学分"
        // The count starts at index 4 because "本次使用" is four characters, and its span is as long
        // as the count's decimal digits. For example, 12 coins gives "本次使用12学分" with the orange
        // span covering indices 4 to 6.
        val numberLength = consumedCoins.toString().length

        // 创建一个 SpannableString，用于单独设置字符串中数字的颜色
        val spannableString = SpannableString("$fullText")

        // 设置数字的颜色
        spannableString.setSpan(
            ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)),
            4, // 数字的起始位置（在 "使用" 后）
            4 + numberLength, // 数字的结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 将带有颜色的字符串设置到 TextView
        settlementTipText.text = spannableString
        // 计算剩余学分

        settlementLeftText.text = "账户剩余：${userInfoDiamod!!.userBalance - consumedCoins}学时"


        // 创建对话框
        dialogSettlement = builder.create()

        // 设置透明背景
        dialogSettlement!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 显示对话框
        dialogSettlement!!.show()

        // 确认按钮的点击监听器
        btnGo.setOnClickListener {
            dialogSettlement?.hide()
        }
    }

    //教室说明
    private fun showRoomDescribe() {
        // 创建自定义对话框
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.custom_dialog_descrip_room, null)
        builder.setView(dialogView)

        // 获取按钮引用和 TextView
        val btnCancel = dialogView.findViewById<TextView>(R.id.tv_btn_cancel)

        // 创建对话框
        val dialog: AlertDialog = builder.create()

        // 设置透明背景
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 显示对话框
        dialog.show()

        // 关闭按钮的点击监听器
        btnCancel.setOnClickListener {
            dialog.hide()
        }
    }

    //举手弹窗
    private fun showDialog(names: ArrayList<String>, isUp: Boolean) {
        // isUp false means the item applies to speak. isUp true means leaving the stage, which
        // only non-teachers do; for a teacher the click does nothing.
        val dialog = SelectDialog(this,
            R.style.TransparentFrameWindowStyle,
            AdapterView.OnItemClickListener { adapterView, view, position, id ->
                if (!isUp) {
                    //点击上台
                    mLiveRoom!!.getSpeakQueueVM().requestSpeakApply()
                } else {
                    //点击下台
                    if (!mIsTeacher) {
                        mLiveRoom!!.getOnlineUserVM().requestRemoveActiveUser(mySelf)
                    }
                }

            }, names
        )
        // The back key does not dismiss this dialog.
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    // 监听键盘的显示和隐藏
    fun setupKeyboardListener(rootView: View, callback: (Boolean) -> Unit) {
        // Each call adds another listener, and the callback runs on every global layout pass, not
        // only when the keyboard changes.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            // The keyboard counts as shown when the hidden strip below the visible frame is over
            // 15% of the root height. For example, a root height of 2000 and rect.bottom of 1200
            // give 800, which is more than 300, so the callback gets true.
            callback(keypadHeight > screenHeight * 0.15) // 根据键盘高度差判断是否显示键盘
        }
    }
}

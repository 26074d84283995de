package com.calbenix.interview.crazypractice.room

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.context.LPError
import com.baijiayun.livebase.models.LPJoinCodeEnterRoomModel
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.listener.LPRoomStatusListener
import com.baijiayun.livecore.viewmodels.ChatVM
import com.baijiayun.livecore.wrapper.LPRecorder
import com.calbenix.application.InterviewApplication
import com.calbenix.fragment.ChatMsgFragment
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewTrainingRoomBinding
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.utils.CommonUtils
import com.calbenix.view.loading.LoaderDialog
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("InflateParams", "SetTextI18n")
class TrainingRoomView constructor(context: Context) : FrameLayout(context) {

    private var dialogSettlement: Dialog? = null
    var progressBar: ProgressBar? = null
    private lateinit var mAllChatFragment: ChatMsgFragment
    var trainingRoomViewInterface: TrainingRoomViewInterface? = null
    lateinit var binding: ViewTrainingRoomBinding
    var mRecorder: LPRecorder? = null
    var consumedCoins: Int =0 //消耗的学分
    var userInfoDiamod: DuiLianUserInfo? =null//用户存学分

    private fun showSettlement() {
        val context=context
        // A dialog that is still showing is left alone, so repeated calls never stack a second
        // settlement dialog.
        if (dialogSettlement!=null && dialogSettlement!!.isShowing){
            return

        }
        val builder = android.app.AlertDialog.Builder(context)
        val customView = LayoutInflater.from(context)
            .inflate(R.layout.custom_dialog_settlement, null)
        builder.setView(customView)
        val settlement_tip_text = customView.findViewById<TextView>(R.id.settlement_tip_text)
        val tv_btn_go = customView.findViewById<TextView>(R.id.tv_btn_go)
        val settlement_left_text = customView.findViewById<TextView>(R.id.settlement_left_text)
        // 要改变颜色的部分在字符串中的起始索引和结束索引
        val str = "本次使用$consumedCoins"+"学分"
        // The prefix "本次使用" is 4 characters, so the span starts right after it and covers only the
        // number. For example, consumedCoins = 12 gives "本次使用12学分" with the span from 4 to 6,
        // colouring "12". A negative value's minus sign falls inside the span too.
        val startIndex = 4

        val endIndex = startIndex + consumedCoins.toString().length

        // 使用SpannableString来设置部分文字的颜色
        val spannableString = SpannableString("$str")

        // 设置该部分文字的前景颜色为橙色
        spannableString.setSpan(
            ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        settlement_tip_text.text = spannableString

        // The remaining balance is userBalance minus consumedCoins, so 100 and 12 show
        // "账户剩余：88学时". userInfoDiamod must be set before this runs, or the !! throws.
        settlement_left_text.text="账户剩余："+(userInfoDiamod!!.userBalance-consumedCoins)+"学时"
        dialogSettlement=builder.create()
        dialogSettlement!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogSettlement!!.show()

        tv_btn_go.setOnClickListener {
            // hide() keeps the instance in dialogSettlement, but isShowing becomes false, so the
            // next showSettlement builds a new dialog.
            dialogSettlement?.hide()
        }

    }

      private fun showRoomDescribe() {
          val context=context
          // The description dialog appears only when this view is hosted by TrainingRoomActivity.
          // With any other context nothing is shown.
          if (context !is TrainingRoomActivity){
              return
          }
          val builder = android.app.AlertDialog.Builder(context)
          val customView = LayoutInflater.from(context)
              .inflate(R.layout.custom_dialog_descrip_room, null)
          builder.setView(customView)
          val tv_btn_cancel = customView.findViewById<TextView>(R.id.tv_btn_cancel)
          val dialog = builder.create()
          dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
          dialog!!.show()
          tv_btn_cancel.setOnClickListener {
              dialog.hide()
          }

    }

    // 监听软键盘弹出状态并回调
    fun setupKeyboardListener(rootView: View, callback: (isKeyboardOpen: Boolean) -> Unit) {
        // The listener runs on every layout pass and is never removed here, so the callback can
        // receive the same state many times.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            // keypadHeight is the root height minus the bottom of the visible frame. For example,
            // 2000 - 1200 = 800 is above 2000 * 0.15 = 300, so the keyboard counts as open.
            val keypadHeight = screenHeight - r.bottom

            // 判断软键盘是否弹出的逻辑
            val isKeyboardVisible = keypadHeight > screenHeight * 0.15 // 15% 作为阈值
            callback(isKeyboardVisible)
        }
    }



    // 判断是否为老师
  var mIsTeacher= false
    // 房间参加码
  private var code: String?=null
    // 用户名
  private var name:String?=null
    // 用户角色
 private var type:LPConstants.LPUserType?=null
    // 用户头像
  private var avator:String?=null
    private var compositeDisposable:CompositeDisposable?=null


    fun enterRoom( ) {
        // This is cleared so the first onLaunchSteps of this entry creates a fresh progress
        // dialog.
        progressDialog=null
        // 创建进房参数
        val nickName = name
        val listModel = LPJoinCodeEnterRoomModel(code,nickName,avator, type)
        LiveSDK.enterRoom(context, listModel, object : LPRoomStatusListener {
            override fun onLaunchError(error: LPError) {
                Log.e("error","${error.code} ${error.message}")
                Toast.makeText(context,"${error.message}${error.code}",Toast.LENGTH_SHORT).show()
                // A launch error closes the host through the interface after showing the message
                // and code.
                trainingRoomViewInterface?.finish()

            }

            override fun onLaunchSteps(current: Int, total: Int) {
                Log.i("init steps", "step:$current/$total")
                // The dialog is created once per entry, and only under TrainingRoomActivity.
                // Otherwise progressBar keeps its earlier value, and the update below is skipped
                // while it is null.
                if (progressDialog == null && context is TrainingRoomActivity) {
                    progressDialog = ProgressDialog(context, R.style.TransparentProgressDialog)
                    progressDialog!!.show()
                    val customView = LayoutInflater.from(context)
                        .inflate(R.layout.custom_progress, null)
                    progressBar = customView.findViewById(R.id.progressBar)
                    progressDialog!!.setContentView(customView)
                    progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                    progressDialog!!.setCancelable(false)
                }
                progressBar?.progress = current
            }

            override fun onLaunchSuccess(liveRoom: LiveRoom) {
                (context.applicationContext as InterviewApplication).mLiveRoom =liveRoom
          if (context is TrainingRoomActivity){
              LoaderDialog.stopAllLoading()

          }
                 mLiveRoom = liveRoom
                 binding.identityHeadName.text=mLiveRoom?.roomInfo?.title
                 binding.identityIdName.text=mRoomModel?.roomId
                setCompositeDisposable(CompositeDisposable())
                // chatVM is taken from the room before subscribe() and before it is handed to the
                // chat fragment.
                chatVM = mLiveRoom!!.chatVM

                mRecorder = mLiveRoom!!.recorder
                subscribe()
              // Only the teacher path starts the class, registers the user, opens audio and
              // fetches user info inside this callback.
              if (mIsTeacher) {
                  //老师进入房间

                  val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                  val date = Date()
                  enterRoomTime = sdf.format(date)
                  progressDialog?.dismiss()

                mLiveRoom?.requestClassStart()

                mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
                  openLocalAudio()
                  getMAllChatFragment().setChatVM(chatVM)
                //获取用户信息

                  getUserInfo()
                  changeRoomStatus(0)
            }
            }

            override fun onQuitRoom() {
            }

            override fun onLivingError(error: LPError) {
            }

        })
    }

    private var progressDialog: ProgressDialog? = null
    var mRoomModel: CrazyPracticeCxRoomListModel? = null
    var mLiveRoom :LiveRoom?=null
    private var chatVM: ChatVM? = null


   private var enterRoomTime: String? = null

    private fun enterRoomInit() {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = Date()
        enterRoomTime = sdf.format(date)
        //记录进入房间时间


        recordTimeEnterRoom()
        progressDialog?.dismiss()
        // Both roles add themselves to the online list and open audio. Only a student is also
        // shown through studentisON with its own avatar and name.
        if (mIsTeacher) {
            mRecorder = mLiveRoom?.recorder
               mLiveRoom?.requestClassStart()
            //向成员列表中添加成员
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()


        } else {
            //向成员列表中添加成员
            mLiveRoom!!.onlineUserVM.requestAddActiveUser(mLiveRoom!!.currentUser)
            openLocalAudio()

            val url = mLiveRoom!!.currentUser.avatar
            val disPlayName = mLiveRoom!!.currentUser.name
            studentisON(url, disPlayName)

        }


        ImgLoadUtil.loadImage(context,mLiveRoom!!.currentUser.avatar,binding.identityHeadImage,R.mipmap.user_head)
        // The room model's title replaces the header only when it is non-empty. Otherwise the
        // existing text stays.
        if (!mRoomModel?.title.isNullOrEmpty()) {
            binding.identityHeadName.text=mRoomModel?.title
        }
        binding.identityIdName.text=mRoomModel?.roomId
      compositeDisposable = CompositeDisposable()
        chatVM = mLiveRoom!!.chatVM
        // mAllChatFragment must already be assigned. Reading the lateinit property earlier throws
        // UninitializedPropertyAccessException.
        mAllChatFragment.setChatVM(chatVM)

        getUserInfo()
    changeRoomStatus(0)

    }



}

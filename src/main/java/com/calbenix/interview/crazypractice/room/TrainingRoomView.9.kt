package com.calbenix.interview.crazypractice.room

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.calbenix.adapter.AvatarInfoAdapter
import com.calbenix.adapter.AvatarInfoAdapter.OnItemClickListener
import com.calbenix.interview.R
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class TrainingRoomView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var mUMShareListener: UMShareListener? = null
    private var trainingRoomViewInterface: TrainingRoomViewInterface? = null

    private var applyList :HashMap<String,IUserModel>? = null

    private fun createRemoteVideoView(): LPVideoView {
        val videoView = LPVideoView(context)
        videoView.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
        videoView.setAspectRatio(LPConstants.LPAspectRatio.Fill)
        return videoView
    }

    private fun initUmengShare() {
        // The listener is built once; later calls keep the existing instance.
        if (mUMShareListener == null) {
            mUMShareListener = object : UMShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                }

                override fun onResult(platform: SHARE_MEDIA?) {
                }

                override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                }

                override fun onCancel(platform: SHARE_MEDIA?) {
                }
            }
        }
    }
    private class BottomDialogBase(context: Context,
                                   var datas: ArrayList<IUserModel>,
                                   var onMyClick: OnItemClickListener) : Dialog(context) {

        private var chooseAreaAdapter: AvatarInfoAdapter? = null
        private var mCloseImg: ImageView? = null
        private var mRecyclerView: RecyclerView? = null

        init {
            val window = (this as Dialog).window!!
            // Must run before onCreate(), because a window feature cannot be requested once
            // setContentView() has added content.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()

            val decorView = window.decorView
            // Zero decor padding lets the MATCH_PARENT size below reach the screen edges instead
            // of stopping at the dialog's default inset.
            decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.windowAnimations = R.style.SelMenuAnimStyle // 添加动画
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            // A transparent window background removes the default dialog frame, so only the
            // inflated layout is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        fun refreshData(datas: ArrayList<IUserModel>,applyList :HashMap<String,IUserModel>){
            this.datas = datas
            // chooseAreaAdapter is assigned in onCreate() during init, so it is set before any
            // caller can reach this method.
            chooseAreaAdapter?.setApplyList(applyList)
            chooseAreaAdapter?.notifyDataSetChanged()
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_student_view)
            mRecyclerView = findViewById(R.id.recy_choose_area)
            // A span count of 1 lays the avatars out in a single column.
            mRecyclerView?.layoutManager = GridLayoutManager(context, 1)
            chooseAreaAdapter = AvatarInfoAdapter(datas, false)
            chooseAreaAdapter!!.setSelfOnClick(object : OnItemClickListener {
                override  fun onTeacherApplyHand(itemCLick: IUserModel) {
                   onMyClick.onTeacherApplyHand(itemCLick)
                }

                override fun onAgreeApplyHand(itemCLick: IUserModel) {
                    onMyClick.onAgreeApplyHand(itemCLick)
                }
            })
            mRecyclerView?.setAdapter(chooseAreaAdapter)
            mCloseImg = findViewById(R.id.close_img)
            // hide() keeps the dialog and its adapter alive, so the same instance can take
            // refreshData() and be shown again.
            mCloseImg!!.setOnClickListener { v -> hide() }
        }
    }

    private class BottomDialogChargeBase(var mContext: Context, var data: String,var trainingRoomViewInterface: TrainingRoomViewInterface?) : Dialog(mContext) {
        private var mCloseImg: ImageView? = null
        private var mCurrentCharge: TextView? = null
        private var mGotoCharge:TextView? = null

        init {
            // Must run before onCreate(), because a window feature cannot be requested once
            // setContentView() has added content.
            val window = (this as Dialog).window!!
            window.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()

            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.windowAnimations = R.style.SelMenuAnimStyle // 添加动画
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_charge_view)

            mCloseImg = findViewById(R.id.close_img)
            mCurrentCharge = findViewById(R.id.left_charge_value_txt)
            mGotoCharge = findViewById(R.id.tv_charge_btn)
            mGotoCharge?.setOnClickListener {
                trainingRoomViewInterface?.goToTrainingRoomRechargeForResult()
                // The recharge request is sent first, then the sheet is hidden rather than
                // dismissed, so it can be reused.
                hide()
            }
            // The text is shown exactly as passed in, with no formatting added here.
            mCurrentCharge?.setText(data)
            mCloseImg!!.setOnClickListener { v -> hide() }
        }
    }


}

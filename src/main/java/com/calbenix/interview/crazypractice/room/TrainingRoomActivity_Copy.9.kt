package com.calbenix.interview.crazypractice.room

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.calbenix.adapter.AvatarInfoAdapter
import com.calbenix.base.BaseSupportActivity
import com.calbenix.interview.R
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.ArrayList
import java.util.HashMap

class TrainingRoomActivity_Copy : BaseSupportActivity() {

    companion object {
        /**
         * With a null context nothing is started. The extra keys must match what the receiving
         * screen reads.
         */
        fun startAction(context: Context?, roomModel: CrazyPracticeCxRoomListModel, isTeacher: Boolean) {
            val intent = Intent(context, TrainingRoomActivity_Copy::class.java)
            intent.putExtra("isTeacher", isTeacher)
            intent.putExtra("roomModel", roomModel)
            context?.startActivity(intent)
        }
    }

    private var mUMShareListener: UMShareListener? = null

    /**
     * 创建远端视图
     */
    private fun createRemoteVideoView(): LPVideoView {
        return LPVideoView(this).apply {
            setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
            setAspectRatio(LPConstants.LPAspectRatio.Fill)
        }
    }

    /**
     * 初始化分享
     */
    private fun initUmengShare() {
        // The listener is built only once; later calls keep the same instance.
        if (mUMShareListener == null) {
            mUMShareListener = object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {
                }

                override fun onResult(share_media: SHARE_MEDIA?) {
                }

                override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                }
            }
        }
    }

    //申请连麦学生
    private var applyList: HashMap<String, IUserModel>? = null

    private class BottomDialogBase(
            context: Context,
            var datas: ArrayList<IUserModel>,
            var onMyClick: AvatarInfoAdapter.OnItemClickListener)
        : Dialog(context) {
        private var mRecyclerView: RecyclerView? = null
        private var chooseAreaAdapter: AvatarInfoAdapter? = null
        private var mCloseImg: ImageView? = null

        /**
         * Only the adapter's apply list is handed over before the redraw.
         */
        fun refreshData(datas: ArrayList<IUserModel>, applyList: HashMap<String, IUserModel>) {
            this.datas = datas
            chooseAreaAdapter?.setApplyList(applyList)
            chooseAreaAdapter?.notifyDataSetChanged()
        }

        init {
            // requestFeature must run before setContentView, which onCreate calls; Android throws
            // if a window feature is requested after content is set.
            this.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()
            // Window attributes are applied after the content exists. Zero decor padding plus
            // MATCH_PARENT lets the layout reach every screen edge.
            this.window!!.decorView.setPadding(0, 0, 0, 0)
            val lp = this.window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT//宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT//高度
            lp.windowAnimations = R.style.SelMenuAnimStyle// 动画
            lp.gravity = Gravity.BOTTOM//底部
            this.window!!.attributes = lp
            // A transparent window background means only the layout's own drawing is visible, not
            // the default dialog frame.
            this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_student_view)

            mRecyclerView = findViewById<RecyclerView>(R.id.recy_choose_area)
            mRecyclerView?.run {
                // A span count of 1 gives a single-column list.
                layoutManager = GridLayoutManager(context, 1)
            }
            chooseAreaAdapter = AvatarInfoAdapter(
                    this.datas,
                    false)

            chooseAreaAdapter!!.run {
                // The adapter's clicks are passed straight to the listener given by the caller, so
                // the dialog itself takes no action on agree or teacher clicks.
                setSelfOnClick(object : AvatarInfoAdapter.OnItemClickListener {
                    override fun onAgreeApplyHand(userModel: IUserModel) {
                        onMyClick.onAgreeApplyHand(userModel)
                    }

                    override fun onTeacherApplyHand(userModel: IUserModel) {
                        onMyClick.onTeacherApplyHand(userModel)
                    }
                })
            }
            mRecyclerView?.adapter = chooseAreaAdapter

            mCloseImg = findViewById<ImageView>(R.id.close_img)
            // hide keeps the dialog attached, so the same instance can be shown again without
            // rebuilding its views.
            mCloseImg!!.setOnClickListener({ hide() })
        }
    }

    private class BottomDialogChargeBase(var mContext: Context, var data: String) : Dialog(mContext) {

        private var mCloseImg: ImageView? = null
        private var mGotoCharge: TextView? = null
        private var mCurrentCharge: TextView? = null

        init {
            this.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()
            this.window!!.decorView.setPadding(0, 0, 0, 0)
            val lp = this.window!!.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT//宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT//高度
            lp.windowAnimations = R.style.SelMenuAnimStyle// 动画
            lp.gravity = Gravity.BOTTOM//底部
            this.window!!.attributes = lp
            this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_charge_view)

            mCloseImg = findViewById<ImageView>(R.id.close_img)
            mCurrentCharge = findViewById<TextView>(R.id.left_charge_value_txt)
            mGotoCharge = findViewById<TextView>(R.id.tv_charge_btn)
            mGotoCharge?.let {
                it.setOnClickListener {
                    //跳转到充值页面
                    if (mContext is TrainingRoomActivity_Copy){
                        val intent = Intent(mContext, TrainingRoomRechargeActivity::class.java)
                        (mContext as TrainingRoomActivity_Copy).startActivityForResult(intent, 1001)
                    }else{
                        val intent = Intent(context, TrainingRoomRechargeActivity::class.java)
                        context.startActivity(intent)
                    }
                    hide()
                }
            }

            // The text is shown exactly as passed in.
            mCurrentCharge?.text = data
            mCloseImg!!.setOnClickListener({ hide() })
        }
    }

}

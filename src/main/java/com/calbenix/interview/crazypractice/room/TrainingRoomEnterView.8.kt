package com.calbenix.interview.crazypractice.room

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.models.imodels.IUserModel
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.calbenix.adapter.AvatarInfoAdapter
import com.calbenix.interview.R
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Training room enter view. Holds the remote video view factory, the Umeng
 * share listener setup, and two dialogs that present the student choice list
 * and the charge prompt.
 */
@SuppressLint("CheckResult")
class TrainingRoomEnterView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var trainingRoomViewInterface: TrainingRoomViewInterface? = null


    private fun createRemoteVideoView(): LPVideoView {
        val remoteVideoView = LPVideoView(context)
        remoteVideoView.setViewType(LPConstants.LPVideoViewType.SURFACE_VIEW)
        remoteVideoView.setAspectRatio(LPConstants.LPAspectRatio.Fill)
        return remoteVideoView
    }

    private var mUMShareListener: UMShareListener? = null

    private fun initUmengShare() {
        // The listener is built once; later calls keep the existing one.
        if (null == mUMShareListener) {
            mUMShareListener = object : UMShareListener {
                override fun onResult(p0: SHARE_MEDIA?) {
                }

                override fun onCancel(p0: SHARE_MEDIA?) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    if (p1 != null) {
                        Log.d("TrainingRoomEnterView", " throw:$p1")
                    }
                }

                override fun onStart(p0: SHARE_MEDIA?) {
                }
            }
        }
    }


    private var applyList: HashMap<String, IUserModel>? = null

    private class BottomDialogBase internal constructor(context: Context, var datas: ArrayList<IUserModel>, onMyClick: AvatarInfoAdapter.OnItemClickListener) : Dialog(context) {

        private var mRecyclerView: RecyclerView? = null
        private var chooseAreaAdapter: AvatarInfoAdapter? = null
        private var mCloseImg: ImageView? = null
        var onMyClick: AvatarInfoAdapter.OnItemClickListener = onMyClick

        /**
         * This init must stay below the property declarations above: onCreate() runs from here,
         * and any property declared after this block would have its initializer run later,
         * resetting the views to null and the click listener to its start value.
         */
        init {
            val dialogWindow = this.window
            // The no-title feature must be requested before onCreate() sets the content view, or
            // Android throws.
            dialogWindow!!.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()
            // Zeroed decor padding plus the transparent background below lets the MATCH_PARENT
            // layout reach the screen edges.
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            val lp = dialogWindow.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.windowAnimations = R.style.SelMenuAnimStyle
            lp.gravity = Gravity.BOTTOM
            dialogWindow.attributes = lp
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        }

        fun refreshData(datas: ArrayList<IUserModel>, applyList: HashMap<String, IUserModel>) {
            this.datas = datas
            // Only the apply list is pushed to the adapter, and the whole list is then rebound.
            chooseAreaAdapter?.setApplyList(applyList)
            chooseAreaAdapter?.notifyDataSetChanged()
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_student_view)
            mRecyclerView = findViewById<RecyclerView>(R.id.recy_choose_area)
            // A span count of 1 lays the grid out as a single column.
            mRecyclerView?.layoutManager = GridLayoutManager(context, 1)
            chooseAreaAdapter = AvatarInfoAdapter(datas, false)
            // Clicks read the onMyClick property when they happen, so reassigning it later
            // redirects them.
            chooseAreaAdapter!!.setSelfOnClick(object : AvatarInfoAdapter.OnItemClickListener {
                override fun onTeacherApplyHand(itemCLick: IUserModel?) {
                    onMyClick.onTeacherApplyHand(itemCLick)
                }

                override fun onAgreeApplyHand(itemCLick: IUserModel?) {
                    onMyClick.onAgreeApplyHand(itemCLick)
                }

            })
            mRecyclerView?.adapter = chooseAreaAdapter
            mCloseImg = findViewById(R.id.close_img)
            // hide() keeps the dialog and its views, so the same instance can be shown again.
            mCloseImg!!.setOnClickListener(View.OnClickListener { hide() })
        }
    }


    /**
     * Bottom dialog showing the current balance with a button that opens the recharge page.
     */
    private class BottomDialogChargeBase internal constructor(
            var mContext: Context, var data: String, var trainingRoomViewInterface: TrainingRoomViewInterface?) : Dialog(mContext) {
        private var mCloseImg: ImageView? = null
        private var mCurrentCharge: TextView? = null
        private var mGotoCharge: TextView? = null
        /**
         * Same ordering rule as the student dialog: fields above, init here, since onCreate() runs
         * from init.
         */
        init {
            val window = this.window
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.windowAnimations = R.style.SelMenuAnimStyle
            lp.gravity = Gravity.BOTTOM
            window.attributes = lp
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        private fun onCreate() {
            setContentView(R.layout.bottom_choose_train_room_charge_view)
            mCloseImg = findViewById(R.id.close_img)
            mCurrentCharge = findViewById(R.id.left_charge_value_txt)
            mGotoCharge = findViewById(R.id.tv_charge_btn)
            mGotoCharge?.setOnClickListener(View.OnClickListener {
                // With no interface set, the button only closes the dialog.
                trainingRoomViewInterface?.goToTrainingRoomRechargeForResult()
                hide()
            })
            // The balance text is set once, at construction; changing data afterwards does not
            // update it.
            mCurrentCharge?.text = data
            mCloseImg!!.setOnClickListener(View.OnClickListener { hide() })
        }



    }


}

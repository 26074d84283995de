/*
 * Shows the diamond recharge screen for the training room. `onCreate` fits the header below the
 * status bar, builds a three-column grid of diamond packages, then loads the user's balance and,
 * only if that succeeds, the package list. The recharge button needs the agreement checkbox to be
 * ticked. It then creates an order for the selected package, asks for Alipay payment data for that
 * order, and opens `CallPayActivity` with it. A sticky `RoomMessageEvent` shows a kicked-out
 * dialog and sets `mIsKickRoom`, which decides the result code sent back on leaving.
 */
package com.calbenix.interview.crazypractice.room

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.TrainingRoomDiamondListAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.AgreementActivity
import com.calbenix.interview.CallPayActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityTrainingRoomRechargeBinding
import com.calbenix.model.AliPayBean
import com.calbenix.model.DuiLianDiamondModel
import com.calbenix.model.DuiLianUserInfo
import com.calbenix.model.EnjoyStudyCreateOrderModel
import com.calbenix.model.Model
import com.calbenix.model.PublicBean
import com.calbenix.model.RoomMessageEvent
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

import java.util.HashMap
import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrainingRoomRechargeActivity : BaseActivity() {

    private lateinit var binding: ActivityTrainingRoomRechargeBinding

        /**
         * 踢出直播间
         */
        private var mIsKickRoom: Boolean = false

        /**
         * `setTopMargin` reads `binding.topView`, so `binding` must be inflated first. `initView`
         * runs before `initData` so that `mMyAdapter` already exists when the package list
         * arrives.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = ActivityTrainingRoomRechargeBinding.inflate(layoutInflater)
            setContentView(binding.root)
            mIsKickRoom = false
            setTopMargin()


            initView()
            initData()

        }
        /**
         * With a transparent status bar the layout draws underneath it, so `topView` is pushed
         * down by the status bar height plus the `x30` dimension. For example, a 72 px bar plus 30
         * px gives a top margin of 102 px; `toInt` truncates any fraction.
         */
        private fun setTopMargin() {
            //这里填充浅色导航栏
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.White)
                .statusBarDarkFont(true)
                .init()
            // The cast assumes `topView` sits directly in a `RelativeLayout`; any other parent
            // makes it throw `ClassCastException`.
            val layoutParams: ViewGroup.LayoutParams = binding.topView.getLayoutParams()
            (layoutParams as RelativeLayout.LayoutParams).topMargin =
                (ScreenSpUtils.getStatusBarHeight() + resources.getDimension(R.dimen.x30)).toInt()



        }

        override fun onResume() {
            super.onResume()
        }

        /**
         * `onStart` can run many times for one instance, and `EventBus` throws if the same
         * subscriber registers twice. The registration stays in place until `onDestroy`, including
         * while the activity is stopped.
         */
        override fun onStart() {
            super.onStart()
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }

        /**
         * Because the subscription is sticky, an event posted before this activity registered is
         * still delivered when it registers. `POSTING` runs the handler on the poster's thread,
         * whatever the method name says.
         */
        @Subscribe(
            threadMode = ThreadMode.POSTING,
            sticky = true
        )
        fun onEventMainThread(evBean: RoomMessageEvent) {
            // Removing the sticky event stops later registrations from receiving the same kick
            // again.
            EventBus.getDefault().removeStickyEvent(evBean)
            showKickOutRoom()
        }


        override fun onDestroy() {
            super.onDestroy()
            EventBus.getDefault().unregister(this)
        }
        /**
         * The result codes -1 and 0 are the values of `RESULT_OK` and `RESULT_CANCELED`, so the
         * caller can tell a kick from a voluntary exit. The intent carries no extras.
         */
        override fun onBackPressed() {
            val intent = Intent()
            if (mIsKickRoom) {//是被动离开的
                setResult(-1, intent)
            } else {
                setResult(0, intent)
            }
            finish()
        }

        private fun initView() {


            binding.ivBack.setOnClickListener {
                onBackPressed()
            }
            binding.tvXy.setOnClickListener {
                AgreementActivity.startAction(this@TrainingRoomRechargeActivity,Address.USER_AGREEMENT,"隐私政策")

            }


            // The span count of 3 here must match the `spanCount` given to the decoration below,
            // or the offsets are worked out for the wrong columns.
            val layoutManager = GridLayoutManager(this@TrainingRoomRechargeActivity, 3)
            binding.rvMyLive.setLayoutManager(layoutManager)

            val spacing: Int = resources.getDimension(R.dimen.x25).toInt() // 间距（以像素为单位）
            binding.rvMyLive.addItemDecoration(GridSpacingItemDecoration(3, spacing, true))


            // The field keeps the same instance that the click handler later reads back from
            // `rvMyLive`.
            mMyAdapter =
                TrainingRoomDiamondListAdapter(this@TrainingRoomRechargeActivity)
            binding.rvMyLive.setAdapter(mMyAdapter)


            // The flag and the icon change together, so the image always reflects `mIsComChecked`,
            // which starts out false and unchecked.
            binding.checkXy.setOnClickListener {
                mIsComChecked =
                    if (mIsComChecked) {
                        binding.checkXy.setImageResource(R.mipmap.sl_un_checked)
                        false
                    } else {
                        binding.checkXy.setImageResource(R.mipmap.login_checked)
                        true
                    }
            }

            binding.goRechargeBtn.setOnClickListener {

                if (!mIsComChecked) {
                    ToastUtils.showToast("请先勾选协议")
                    return@setOnClickListener
                }


                // This local shadows the field but refers to the same adapter that was set on the
                // RecyclerView.
                val mMyAdapter = binding.rvMyLive.adapter as TrainingRoomDiamondListAdapter

                // Tagging with the activity lets OkGo requests be cancelled by tag. The package id
                // comes from whatever the adapter reports as selected.
                OkGo.post<Model<EnjoyStudyCreateOrderModel>>(Address.DUILIAN_CREATE_DIAMOND_ORDER)
                    .tag(this)
                    .params("fkIntelligentGoods", mMyAdapter.getSelectData().id)
                    .params("fkIntelligentUser", SpUtils.getCxUserId())
                    .execute(object :
                        LoaderNetCallBacks<Model<EnjoyStudyCreateOrderModel>>(
                            this@TrainingRoomRechargeActivity,
                            true
                        ) {
                        override fun onResult(t: Model<EnjoyStudyCreateOrderModel>) {
                            if (t.success) {
                                // A successful reply with a null entity does nothing at all: no
                                // payment and no toast.
                                if (t.entity != null) {
                                    val orderId = t.entity.id
                                    payZFB(orderId)
                                }

                            } else {
                                ToastUtils.showToast(t.message)
                            }
                        }

                        override fun onError(response: Response<Model<EnjoyStudyCreateOrderModel>>) {
                            CommonUtils.showErrorTip("网络错误")
                        }

                    })


            }


        }


        /**
         * Starts empty and is replaced wholesale by the list request's entity.
         */
        var diamondList: List<DuiLianDiamondModel> = ArrayList()


        /**
         * 请求结果
         */

        var userInfo: DuiLianUserInfo? = null

        private fun initData() {


            // The package list is requested only from inside this success branch, so a failed
            // user-info call leaves the grid empty.
            OkGo.get<Model<DuiLianUserInfo>>(Address.DUILIAN_GET_USER_INFO)
                .tag(this)
                .params("fkIntelligentUser", SpUtils.getCxUserId())
                .execute(object :
                    LoaderNetCallBacks<Model<DuiLianUserInfo>>(this@TrainingRoomRechargeActivity, false) {
                    override fun onResult(t: Model<DuiLianUserInfo>) {
                        if (t.success) {
                            userInfo = t.entity
                            initUserInfoSuccess()


                            OkGo.get<Model<List<DuiLianDiamondModel>>>(Address.DUILIAN_GET_CHARGE_DIAMOND_LIST)
                                .tag(this)
                                .execute(object :
                                    LoaderNetCallBacks<Model<List<DuiLianDiamondModel>>>(this, false) {
                                    override fun onResult(t: Model<List<DuiLianDiamondModel>>) {
                                        if (t.success) {
                                            diamondList = t.entity

                                            mMyAdapter?.setData(diamondList)
                                        } else {
                                            ToastUtils.showToast(t.message)
                                        }
                                    }

                                    override fun onError(response: Response<Model<List<DuiLianDiamondModel>>>) {
                                        CommonUtils.showErrorTip("网络错误")
                                    }
                                })

                        } else {
                            ToastUtils.showToast(t.message)
                        }
                    }

                    override fun onError(response: Response<Model<DuiLianUserInfo>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })


        }


        /**
         * Stays null until `initView` runs; the `?.` in the list callback skips `setData` in that
         * case.
         */
        var mMyAdapter: TrainingRoomDiamondListAdapter? = null

        /*
         * 初始化信息成功
         */
        fun initUserInfoSuccess() {
            // If `userInfo` or its balance is null, this shows the text "null".
            binding.daimondLeftTxt.text = userInfo?.userBalance.toString()

        }

        /**
         * Second step of the recharge. It sends the order id as a string together with `payFrom`,
         * and on success passes the payment entity as the eighth argument of
         * `CallPayActivity.startAction`, with the remaining arguments null or 0.
         */
        fun payZFB(orderId: Int) {
            val map: MutableMap<String, String> = HashMap<String, String>()
            map["orderId"] = orderId.toString()
            map["payFrom"] = "Android"

            OkGo.post<PublicBean<AliPayBean>>(Address.DUILIAN_PAY_ZFB).params(map)
                .execute(object : LoaderNetCallBacks<PublicBean<AliPayBean>>(this, true) {
                    override fun onResult(t: PublicBean<AliPayBean>) {
                        if (t.success) {
                            CallPayActivity.startAction(
                                this@TrainingRoomRechargeActivity,
                                null,
                                0,
                                0,
                                null,
                                0,
                                0,
                                t.entity,
                                null
                            )
                        } else {
                            ToastUtils.showToast(t.message)
                        }
                    }

                    override fun onError(response: Response<PublicBean<AliPayBean>>) {
                        CommonUtils.showErrorTip("网络错误")
                    }
                })
        }

        /**
         * 踢出直播间
         */
        private fun showKickOutRoom() {
            // The flag is set before the dialog appears, so pressing back returns -1 whether or
            // not the dialog has been dismissed.
            mIsKickRoom = true
            val builder = AlertDialog.Builder(this)
            val v =
                LayoutInflater.from(this)
                    .inflate(R.layout.custom_dialog_exit_room, null)
            builder.setView(v)
            val btCancel =
                v.findViewById<View>(R.id.tv_btn_cancel) as TextView
            val btGo = v.findViewById<View>(R.id.tv_btn_go) as TextView
            val tvTip =
                v.findViewById<View>(R.id.quit_tip_view) as TextView
            tvTip.text = "你被老师踢出了房间"
            // Hiding cancel leaves only the confirm button. Confirming just dismisses the dialog
            // and does not finish the activity.
            btCancel.visibility = View.GONE
            val exitRoomDialog = builder.create()
            // Only touches outside the dialog are ignored; the back key can still cancel it.
            exitRoomDialog.setCanceledOnTouchOutside(false)
            // `requireNonNull` throws if the window is null, so the `?.` never skips the call. A
            // fully transparent ARGB background lets the custom layout's own shape show through.
            Objects.requireNonNull(exitRoomDialog.window)
                ?.setBackgroundDrawable(ColorDrawable(0x00000000))
            exitRoomDialog.show()
            btGo.setOnClickListener(View.OnClickListener { exitRoomDialog.dismiss() })
        }

        /**
         * Gates the recharge button; it is toggled only by the `checkXy` click handler.
         */
        private var mIsComChecked = false


        /**
         * A nested class rather than an inner one, so it holds no reference to the activity. It
         * splits `spacing` between neighbouring items so that every column gap sums to `spacing`.
         */
        class GridSpacingItemDecoration(
            private val spanCount: Int,
            private val spacing: Int,
            private val includeEdge: Boolean
        ) : RecyclerView.ItemDecoration() {
            /**
             * With `includeEdge`, spanCount 3 and spacing 30, the columns get left/right offsets
             * of 30/10, 20/20 and 10/30. Each inner gap is 10+20=30 and each outer edge is 30.
             * With spacing 25, integer division gives 25/8, 17/16 and 9/25; the gaps are still 25.
             * Without `includeEdge`, spacing 30 gives 0/20, 10/10 and 20/0.
             */
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val column = position % spanCount
                if (includeEdge) {
                    outRect.left = spacing - column * spacing / spanCount
                    outRect.right = (column + 1) * spacing / spanCount
                    // Only the first row gets a top offset, but every item gets a bottom offset,
                    // so rows are separated by exactly `spacing`.
                    if (position < spanCount) {
                        outRect.top = spacing
                    }
                    outRect.bottom = spacing
                } else {
                    outRect.left = column * spacing / spanCount
                    outRect.right = spacing - (column + 1) * spacing / spanCount
                    // Without edges, every row except the first gets a top offset and no item gets
                    // a bottom offset, so only gaps between rows are spaced.
                    if (position >= spanCount) {
                        outRect.top = spacing
                    }
                }
            }
        }
    }

/*
 * Shows the user's saved addresses in a list where each entry can be edited, made the default or
 * deleted; every change is posted to the server and then the whole list is fetched again.
 * refreshData runs on every onResume, so returning from the edit screen always shows current data.
 * It uses binding, which is inflated in onCreateSuccessView and has to exist before the first
 * resume. mIsFirstLoad stays true until the first fetch finishes, and onReload sets it back. The
 * vmode intent extra picks the full-screen or dialog edit screen and, when non-zero, shrinks the
 * content panel.
 */
package com.calbenix.interview

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.adapter.LocationManagerAdapter
import com.calbenix.base.BaseNetActivity
import com.calbenix.interview.databinding.ActivityLocationManagerBinding
import com.calbenix.model.LocationListBean
import com.calbenix.model.UserAddressListBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.net.SimpleStringCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.view.dialog.CustomConfirmDeleteDialog

open class LocationManagerActivity : BaseNetActivity() {
    private lateinit var binding: ActivityLocationManagerBinding
    private var mLocationManagerAdapter: LocationManagerAdapter? = null
    /**
     * Read from SpUtils in initView and sent as "userId" with every request here; it is 0 until
     * then.
     */
    var mUserId = 0
    /**
     * Zero means full-screen mode; any other value routes edits to the dialog edit screen and
     * resizes lin1.
     */
    private var vmode = 0
    /**
     * While true, fetch results are also passed to onNetNext(...).setNetComplete(); it is cleared
     * in onFinish and set again by onReload.
     */
    private var mIsFirstLoad = true
    override fun onCreateSuccessView(): View {
        binding = ActivityLocationManagerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun initData() {
    }

    override fun initView() {
        setTopMargin()
        // Falls back to 0, full-screen mode, when the extra is absent.
        vmode = intent.getIntExtra(LocationChooseActivity.KEY_VMODE, 0)
        mUserId = SpUtils.getUserId()
        binding.tvTitle.text = "收货地址"
        binding.ivBack.setOnClickListener { finish() }
        mLocationManagerAdapter = LocationManagerAdapter(this)
        binding.tvAddLocation.visibility = View.VISIBLE
        mLocationManagerAdapter?.setOnEditClickListener(object :
            LocationManagerAdapter.OnEditClickListener {
            override fun onEditClick(bean: UserAddressListBean) {
                if (vmode == 0) {
                    LocationEditActivity.startAction(this@LocationManagerActivity, bean)
                } else {
                    // vmode is passed on so the edit dialog gets the same mode value.
                    LocationEditActivity_Dialog.startAction(
                        this@LocationManagerActivity,
                        bean,
                        vmode
                    )
                }
            }
        })
        mLocationManagerAdapter?.setOnSetAsDefaultClickListener(object :
            LocationManagerAdapter.OnSetAsDefaultClickListener {
            override fun onSetAsDefaultClick(bean: UserAddressListBean, isFirst: Int) {
                // An isFirst of 1 marks the current default, so only a tip is shown and no request
                // is sent.
                if (isFirst == 1) {
                    CommonUtils.showSuccessTip("已是默认")
                } else {
                    getSimplePostRequest(
                        Address.SET_AS_DEFAULT_ADDRESS,
                        "id",
                        bean.id,
                        "userId",
                        mUserId
                    )
                        .execute(object :
                            SimpleStringCallback<LocationManagerActivity>(this@LocationManagerActivity) {
                            override fun onResult(result: String) {
                                CommonUtils.showSuccessTip("设置成功")
                                // Reloads the list so the default marker moves to the chosen
                                // entry.
                                refreshData()
                            }
                        })
                }
            }
        })
        mLocationManagerAdapter?.setOnDeleteClickListener(object :
            LocationManagerAdapter.OnDeleteClickListener {
            override fun onDeleteClick(bean: UserAddressListBean) {
                // The default address is refused here, so a delete request is only ever sent for a
                // non-default entry.
                if (bean.isFirst == 1) {
                    CommonUtils.showToast("默认地址不可删除")
                } else {
                    val dialog =
                        CustomConfirmDeleteDialog(this@LocationManagerActivity)
                    dialog.setOnButtonClickListener(object :
                        CustomConfirmDeleteDialog.OnButtonClickListener {
                        override fun onCancelClick() {
                            dialog.dismiss()
                        }

                        override fun onSubmitClick() {
                            getSimplePostRequest(Address.DELETE_ADDRESS, "id", bean.id, "userId", mUserId)
                                .execute(object : SimpleStringCallback<LocationManagerActivity>(this@LocationManagerActivity) {
                                    // The dialog is dismissed only in this success path, so it
                                    // stays open if the request gets no result.
                                    override fun onResult(result: String) {
                                        CommonUtils.showSuccessTip("删除成功")
                                        dialog.dismiss()
                                        refreshData()
                                    }
                                })
                        }
                    })
                    dialog.show()
                }
            }
        })
        binding.rvLocationManager.adapter = mLocationManagerAdapter
        binding.rvLocationManager.layoutManager = LinearLayoutManager(this)

        // 设置窗口大小
        if (vmode != 0) {
            val screenWidth = resources.displayMetrics.widthPixels
            val screenHeight = resources.displayMetrics.heightPixels
            // Example: a 1080×2340 screen gives a panel of 864×936 pixels, with the fractions
            // truncated by toInt.
            val width = screenWidth * 0.8f
            val height = screenHeight * 0.4f
            binding.lin1.layoutParams.width = width.toInt()
            binding.lin1.layoutParams.height = height.toInt()
        }


    }


    /**
     * 适配沉浸式状态栏
     */
    private fun setTopMargin() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White)
            .statusBarDarkFont(true)
            .init()
        val layoutParams = binding.titleLayout.layoutParams as LinearLayout.LayoutParams
        // The status bar is made transparent, so the title is pushed down by 1.2 times its height;
        // for example, a 60 px bar gives a 72 px margin.
        layoutParams.topMargin = (ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
    }

    /**
     * 加载数据
     */
    fun refreshData() {
        // Besides userId, the request sends the app version name and the stored user sign.
        getSimplePostRequest(
            Address.ADDRESS_LIST,
            "App-Version",
            SpUtils.getAppVersionName(baseContext),
            "sign",
            SpUtils.getUserSign(),
            "userId",
            mUserId
        ).execute(object :
            SimpleJsonCallback<LocationListBean, LocationManagerActivity>(
                this, !mIsFirstLoad, null, null, null
            ) {
            override fun onResult(result: LocationListBean) {
                if (mIsFirstLoad) {
                    onNetNext(result).setNetComplete()
                }
                // An address list that is missing and one that is empty are both treated as empty.
                if (result.entity?.userAddressList != null&& result.entity!!.userAddressList.isNotEmpty()) {
                    mLocationManagerAdapter?.setData(result.entity!!.userAddressList)
                    binding.tvAddLocation.setOnClickListener {
                        // With addresses present, the add screen is opened with a first flag of
                        // false; in the empty branch it is true.
                        LocationEditActivity.startAction(
                            this@LocationManagerActivity,
                            false,
                            false
                        )
                    }
                    binding.emptyParentView.visibility = View.GONE
                } else {
                    // The adapter is not given new data in this branch, and the empty view is
                    // shown over the list.
                    binding.emptyParentView.visibility = View.VISIBLE
                    binding.tvAddLocation.setOnClickListener {
                        LocationEditActivity.startAction(
                            this@LocationManagerActivity,
                            true,
                            false
                        )
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                // Runs after super.onFinish, so every later refresh skips onNetNext until onReload
                // sets the flag again.
                mIsFirstLoad = false
            }

        })
    }

    override fun onReload(v: View) {
        // Resetting the flag makes the next result go through onNetNext(...).setNetComplete()
        // again, as on the first load.
        mIsFirstLoad = true
        refreshData()
    }


}

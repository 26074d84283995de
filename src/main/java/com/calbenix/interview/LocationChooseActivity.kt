/*
 * Shows the user's saved addresses so one can be picked. Each resume posts an address-list request
 * with the app version, sign and user id, and loads the result into the adapter. Tapping a row
 * posts an AdressMessageEvent on the default EventBus, returns the bean as an OK result under
 * RESULT_KEY_LOCATION_BEAN, and finishes. The "vmode" extra decides which manager screen the "管理"
 * button opens and is also handed to the adapter. binding is lateinit and set only in
 * onCreateSuccessView, so initView and initData must run after it.
 */
package com.calbenix.interview

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.calbenix.adapter.LocationChooseAdapter
import com.calbenix.base.BaseNetActivity
import com.calbenix.interview.databinding.ActivityLocationChooseBinding
import com.calbenix.model.AdressMessageEvent
import com.calbenix.model.LocationListBean
import com.calbenix.model.UserAddressListBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address

import org.greenrobot.eventbus.EventBus

open class LocationChooseActivity : BaseNetActivity() {

    private var mLocationChooseAdapter: LocationChooseAdapter? = null
    private lateinit var binding: ActivityLocationChooseBinding

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun initView() {
        // A missing extra reads as 0, which selects the full-screen LocationManagerActivity below.
        val vmode = intent.getIntExtra(KEY_VMODE, 0)

        binding.tvAdditionButton.visibility = View.VISIBLE
        binding.tvAdditionButton.text = "管理"
        binding.tvAdditionButton.setOnClickListener {

            if (vmode == 0) {
                startActivity(Intent(this, LocationManagerActivity::class.java))
            } else {
                LocationManagerActivity_Dialog.startAction(this, vmode)
            }
        }

        binding.ivBack.setOnClickListener { finish() }


        mLocationChooseAdapter = LocationChooseAdapter(this, vmode)
        mLocationChooseAdapter!!.setOnItemClickListener(object :
            LocationChooseAdapter.OnItemClickListener {
            override fun onItemClick(bean: UserAddressListBean) {

                // The event and the activity result carry the same bean, so callers listening
                // either way get the pick.
                val event = AdressMessageEvent(bean)
                EventBus.getDefault().post(event)

                val intent = Intent()
                intent.putExtra(RESULT_KEY_LOCATION_BEAN, bean)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        binding.rvLocationManager.adapter = mLocationChooseAdapter
        binding.rvLocationManager.layoutManager = LinearLayoutManager(this)

        // The list container is sized to 40% of the screen, e.g. a 2000 px tall display gives lin1
        // a height of 800 px.
        val height = resources.displayMetrics.heightPixels * (0.4f)
        val layoutParams = binding.lin1.layoutParams
        layoutParams.height = height.toInt()
    }

    override fun initData() {
        // Only the two known fromType values change the title; any other value keeps the layout's
        // text.
        val fromType = intent.getIntExtra("fromType", FROM_ORDER)
        if (fromType == FROM_ORDER) {
            binding.tvTitle.text = "选择收货地址"
        } else if (fromType == FROM_CLASS) {
            binding.tvTitle.text = "选择报名信息"
        }
    }

    /**
     * Runs from onResume, so the list also reloads after returning from the manager screen.
     */
    private fun refreshData() {
        getSimplePostRequest(
            Address.ADDRESS_LIST,
            "App-Version",
            SpUtils.getAppVersionName(baseContext),
            "sign",
            SpUtils.getUserSign(),
            "userId",
            SpUtils.getUserId()
        ).execute(object :
            SimpleJsonCallback<LocationListBean, LocationChooseActivity>(
                this,
                !mIsFirstLoad,
                null,
                null,
                null
            ) {
            override fun onResult(result: LocationListBean) {
                onNetNext(result).setNetComplete()

                // A null list leaves the adapter's current rows unchanged; an empty one clears them.
                result.entity?.userAddressList?.let {
                    mLocationChooseAdapter?.setData(it)
                }
            }

            // Clearing the flag in onFinish means every later request hands true as the callback's
            // second argument.
            override fun onFinish() {
                super.onFinish()
                mIsFirstLoad = false
            }
        })
    }

    /**
     * Starts true and is reset by onReload, so a retry is treated like the first load.
     */
    private var mIsFirstLoad = true //是否是默认展示的加载弹窗
    override fun onReload(v: View?) {
        mIsFirstLoad = true
        refreshData()
    }

    companion object {

        /**根据不同地方调用跳转地址 */
        val KEY_VMODE = "vmode"
        /**
         * Intent extra key under which the chosen UserAddressListBean is returned.
         */
        val RESULT_KEY_LOCATION_BEAN = "bean"

        /**
         * Values read from the "fromType" extra, which defaults to FROM_ORDER.
         */
        val FROM_ORDER = 0
        val FROM_CLASS = 1
    }

    override fun onCreateSuccessView(): View {
        binding = ActivityLocationChooseBinding.inflate(layoutInflater)
        return binding.root
    }
}

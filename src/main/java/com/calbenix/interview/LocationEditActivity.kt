/*
 * Lets the user create or edit a delivery address: the province, city and district tree is loaded
 * from a local cache, the user picks a region in a three-column options picker and types the
 * receiver, phone and detail text, and the form is posted to the server. The companion startAction
 * overloads put flags or an existing UserAddressListBean into the Intent, and initView reads them
 * to choose between edit mode (prefilled fields, delete button) and add mode. mLocations holds the
 * chosen three levels and is shared by the picker callback, the prefill code and submitLocation.
 * After a successful save the activity may hand the saved address back through setResult, may send
 * a second request to mark it default, and then finishes.
 */
package com.calbenix.interview

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.OptionsPickerView
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.model.Response
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityLocationEditBinding
import com.calbenix.model.LocationBean
import com.calbenix.model.LocationListCacheBean
import com.calbenix.model.UserAddressListBean
import com.calbenix.net.SimpleStringCallback
import com.calbenix.store.CacheUtils
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.utils.ValidateUtil
import com.calbenix.view.CustomEditText

/**
 * 地址编辑
 */
open class LocationEditActivity : BaseActivity() {
    /**
     * Intent extra keys shared by the launchers and initView. The other keys ("isFirstAddress",
     * "isFromOfflineClass", "isAddAddress") are repeated as plain literals on both sides, so each
     * pair must be renamed together.
     */
    companion object {
        val INTENT_KEY_EDIT_PRE = "editPre"
        val INTENT_KEY_FROM_OFFLINE_ORDER = "INTENT_KEY_FROM_OFFLINE_ORDER"

        /**
         * 跳转
         */
        fun startAction(context: Context?, isFirstAddress: Boolean, isFromOfflineClass: Boolean) {
            // A null context returns without launching anything. This overload uses startActivity,
            // so the caller gets no result back.
            if (context == null) return
            val intent = Intent(context, LocationEditActivity::class.java)
            intent.putExtra("isFirstAddress", isFirstAddress)
            intent.putExtra("isFromOfflineClass", isFromOfflineClass)
            context?.startActivity(intent)
        }

        /**
         * Edit mode: passing the bean makes initView prefill the fields and show the delete
         * button. It is started without a result.
         */
        fun startAction(context: Context, bean: UserAddressListBean) {
            val intent = Intent(context, LocationEditActivity::class.java)
            intent.putExtra(INTENT_KEY_EDIT_PRE, bean)
            context.startActivity(intent)
        }

        /**
         * The context must be an Activity because of the cast. The result comes back with request
         * code 1000 and carries the flag that decides what submit and delete put into it.
         */
        fun startAction(context: Context, bean: UserAddressListBean, isFromOfflineOrder: Boolean) {
            val intent = Intent(context, LocationEditActivity::class.java)
            intent.putExtra(INTENT_KEY_EDIT_PRE, bean)
            intent.putExtra(INTENT_KEY_FROM_OFFLINE_ORDER, isFromOfflineOrder)
            (context as Activity).startActivityForResult(intent, 1000)
        }

        /**
         * Add-mode launch that expects a result with request code 2000. Like the overload above,
         * it needs an Activity context.
         */
        fun startAction(context: Context, isFirstAddress: Boolean, isFromOfflineClass: Boolean, isFromOfflineOrder: Boolean, isAddAddress: Boolean) {
            val intent = Intent(context, LocationEditActivity::class.java)
            intent.putExtra("isFirstAddress", isFirstAddress)
            intent.putExtra("isFromOfflineClass", isFromOfflineClass)
            intent.putExtra("isAddAddress", isAddAddress)
            intent.putExtra(INTENT_KEY_FROM_OFFLINE_ORDER, isFromOfflineOrder)
            (context as Activity).startActivityForResult(intent, 2000)
        }
    }

    /**
     * Selected province, city and district at indices 0, 1 and 2. A null slot is sent to the
     * server as id "0".
     */
    private val mLocations = arrayOfNulls<LocationBean.EntityBean>(3)
    /**
     * Together with mCities and mDistricts this forms a linked tree: mCities[i] are the cities of
     * mProvinces[i], and mDistricts[i][j] are the districts of mCities[i][j]. This is the shape
     * OptionsPickerView.setPicker expects for linked columns.
     */
    private var mProvinces: ArrayList<LocationBean.EntityBean>? = null
    private var mCities: ArrayList<ArrayList<LocationBean.EntityBean>>? = null
    private var mDistricts: ArrayList<ArrayList<ArrayList<LocationBean.EntityBean>>>? = null
    private var mIsFirstAddress = false
    private var mPreBean: UserAddressListBean? = null
    private var clearDialog: AlertDialog? = null
    private var mIsFromOfflineClass = false
    /**
     * Read from the Intent in initView, these two flags decide which result, if any, is set after
     * a save or delete.
     */
    var isFromOfflineOrder = false
    var isAddAddress = false

    private lateinit var binding: ActivityLocationEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must exist before this call. initLocationData may call finish(), but
        // finish() does not end onCreate, so initView still runs afterwards.
        setTopMargin()
        initLocationData()
        initView()
    }

    private fun setTopMargin() {
        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏
                .navigationBarColor(R.color.White)
                .statusBarDarkFont(true)
                .init()
        val layoutParams = binding.titleLayout.layoutParams as LinearLayout.LayoutParams
        val statusBarHeight = ScreenSpUtils.getStatusBarHeight()
        // The top margin is 1.2 times the status bar height, so the title clears the transparent
        // status bar; for example, a 60 px bar gives a 72 px margin.
        layoutParams.topMargin = (statusBarHeight * 1.2).toInt()
    }

    /**
     * 初始化省市区数据
     */
    private fun initLocationData() {
        // Existence is checked first, then the entry is read as a LocationListCacheBean. All three
        // lists must be non-null to be used; otherwise a toast is shown and the activity finishes.
        val asObject = CacheUtils.get().getAsObject("locationCache")
        var bean1: LocationListCacheBean? = null
        if (asObject != null) {
            bean1 = CacheUtils.get().getAsEntity("locationCache", LocationListCacheBean::class.java) as LocationListCacheBean
        }
        if (bean1 != null && bean1.mProvinces != null && bean1.mCities != null && bean1.mDistricts != null) {
            mProvinces = bean1.mProvinces
            mCities = bean1.mCities
            mDistricts = bean1.mDistricts
        } else {
            CommonUtils.showToast("没有省市县缓存数据，请在联网的情况下重新打开本程序")
            finish()
        }
    }

    private fun initView() {
        // The detail field is capped at 100 characters. The hint starts as "(n/100)", for example
        // "(0/100)" for an empty field, and the CountTip callback updates it afterwards.
        binding.etDetailLocation.setMax(100)
        binding.etDetailLocationHint.text = "(" + binding.etDetailLocation.text?.length + "/100)"
        binding.etDetailLocation.addCountTipInterface(object : CustomEditText.CountTip {
            override fun currentCount(tip: String?) {
                // A null tip returns early and leaves the previous hint text unchanged.
                binding.etDetailLocationHint.text = tip ?: return
            }

            override fun clearText() {
                // The confirmation dialog is built once on the first clear request and reused
                // later. It cannot be cancelled, so only its two buttons close it, and only the
                // positive button empties the detail field.
                if (clearDialog == null) {
                    clearDialog = AlertDialog.Builder(this@LocationEditActivity).create()
                    clearDialog?.setTitle("提醒")
                    clearDialog?.setMessage("确定清空地址输入框？")
                    clearDialog?.setCancelable(false)
                    clearDialog?.setButton(DialogInterface.BUTTON_NEGATIVE, "取消"
                    ) { dialog, which -> clearDialog?.dismiss() }
                    clearDialog?.setButton(DialogInterface.BUTTON_POSITIVE, "确定"
                    ) { dialog, which ->
                        clearDialog?.dismiss()
                        binding.etDetailLocation.setText("")
                    }
                }
                clearDialog?.show()
            }
        })
        // A nonzero KEY_VMODE makes lin1 full width and 40% of the screen height; for example, a
        // 2000 px tall screen gives 800 px.
        if (intent.getIntExtra(LocationChooseActivity.KEY_VMODE, 0) != 0) {
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            val v = 0.4f
            binding.lin1.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.lin1.layoutParams.height = (height * v).toInt()
        }
        // Edit mode is chosen when the bean extra is present. In that case isFirstAddress and
        // isFromOfflineClass are not read and stay false.
        if (intent.getSerializableExtra(INTENT_KEY_EDIT_PRE) != null) {
            mPreBean = intent.getSerializableExtra(INTENT_KEY_EDIT_PRE) as UserAddressListBean
        } else {
            mIsFirstAddress = intent.getBooleanExtra("isFirstAddress", false)
            mIsFromOfflineClass = intent.getBooleanExtra("isFromOfflineClass", false)
        }
        // Both flags are read in either mode; they default to false when the extra is absent.
        isFromOfflineOrder = intent.getBooleanExtra(INTENT_KEY_FROM_OFFLINE_ORDER, false)
        isAddAddress = intent.getBooleanExtra("isAddAddress", false)
        binding.tvLocation.setOnClickListener {
            // The keyboard is hidden first so it does not cover the picker.
            hideInput()
            showLocationPicker()
        }
        binding.ivBack.setOnClickListener { finish() }
        // Checks run in order: name, phone present, phone valid per ValidateUtil.isMobile, region
        // chosen, detail text. All values are trimmed, and the first failure shows its toast and
        // stops before submitLocation.
        binding.tvAdditionButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.etUserName.text.toString().trim())) {
                CommonUtils.showToast("请输入收件人姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etUserPhone.text.toString().trim())) {
                CommonUtils.showToast("请输入手机号码")
                return@setOnClickListener
            }
            if (!ValidateUtil.isMobile(binding.etUserPhone.text.toString().trim())) {
                CommonUtils.showToast("请输入有效手机号码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tvLocation.text.toString().trim())) {
                CommonUtils.showToast("请选择所在地区")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etDetailLocation.text.toString().trim())) {
                CommonUtils.showToast("请输入详细地址")
                return@setOnClickListener
            }
            submitLocation()
        }
        binding.tvDelete.setOnClickListener {
            // Deletion is refused only when editing an address whose isFirst is 1. In add mode the
            // delete button is hidden anyway.
            if (mPreBean == null || mPreBean!!.isFirst != 1) {
                showSignWriteDialog()
            } else {
                ToastUtils.showToast("默认地址不可以删除")
            }
        }
        if (mPreBean != null) {
            binding.tvTitle.text = "修改收货地址"
            binding.tvDelete.visibility = View.VISIBLE
            binding.etUserName.setText(mPreBean!!.receiver)
            binding.etUserName.setSelection(binding.etUserName.length())
            binding.etUserPhone.setText(mPreBean!!.mobile)
            binding.etUserPhone.setSelection(binding.etUserPhone.length())
            // The region label joins the three names with no separator; a null part becomes an
            // empty string.
            binding.tvLocation.text = (mPreBean!!.provinceStr ?: "") + (mPreBean!!.cityStr
                    ?: "") + (mPreBean!!.townStr ?: "")
            binding.etDetailLocation.setText(mPreBean!!.address)
            // mLocations is seeded from the stored ids so that saving without reopening the picker
            // resends the same region. An id of 0 counts as absent and leaves its slot null, which
            // submitLocation sends as "0".
            if (mPreBean != null) {
                if (mPreBean!!.provinceId != 0) {
                    mLocations[0] = LocationBean.EntityBean()
                    mLocations[0]?.setId(mPreBean!!.provinceId)
                    mLocations[0]?.setAreaName(mPreBean!!.provinceStr)
                }
            }
            if (mPreBean != null) {
                if (mPreBean!!.cityId != 0) {
                    mLocations[1] = LocationBean.EntityBean()
                    mLocations[1]?.setId(mPreBean!!.cityId)
                    mLocations[1]?.setAreaName(mPreBean!!.cityStr)
                }
            }
            if (mPreBean != null) {
                if (mPreBean!!.townId != 0) {
                    mLocations[2] = LocationBean.EntityBean()
                    mLocations[2]?.setId(mPreBean!!.townId)
                    mLocations[2]?.setAreaName(mPreBean!!.townStr)
                }
            }
            // The set-as-default row is hidden when editing the address that is already the
            // default.
            if (mPreBean!!.isFirst == 1) {
                findViewById<View>(R.id.ll_set_as_default)?.setVisibility(View.GONE)
            } else {
                findViewById<View>(R.id.ll_set_as_default)?.setVisibility(View.VISIBLE)
            }
        } else {
            binding.tvDelete.visibility = View.GONE
            binding.tvTitle.text = "新增收货地址"
            // For a first address the default switch is forced on and disabled, so the user cannot
            // turn it off.
            if (mIsFirstAddress) {
                binding.sbIsDefault.isChecked = mIsFirstAddress
                binding.sbIsDefault.isEnabled = false
            }
        }
        binding.etUserName.isFocusableInTouchMode = true
        binding.etUserPhone.isFocusableInTouchMode = true
        binding.etDetailLocation.isFocusableInTouchMode = true
    }

    private fun showSignWriteDialog() {
        // The dialog cannot be cancelled by the back key or an outside tap, so only the cancel and
        // sure buttons close it.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_see_order, null)
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
        view.findViewById<View>(R.id.tv_btn_cancel).setOnClickListener {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val tvDelete = view.findViewById<TextView>(R.id.tv_delete)
        tvDelete.text = "确认删除这条地址？"
        // The dialog is closed before the request is sent. The request passes the edited address
        // id and the user id. In onResult a result flag "addressDelete" is set only when launched
        // from an offline order and not in add mode, and then the activity finishes. The catch
        // shows a toast if building or executing the request throws.
        view.findViewById<View>(R.id.tv_btn_sure).setOnClickListener {
            dialog.dismiss()
            try {
                getSimplePostRequest(Address.DELETE_ADDRESS,
                        "id",
                        mPreBean?.id,
                        "userId",
                        SpUtils.getUserId())
                        .execute(object : SimpleStringCallback<LocationEditActivity?>(this@LocationEditActivity) {
                            override fun onResult(result: String) {
                                if (isFromOfflineOrder && !isAddAddress) {
                                    val intent = Intent()
                                    intent.putExtra("addressDelete", true)
                                    setResult(Activity.RESULT_OK, intent)
                                }
                                CommonUtils.showSuccessTip("删除成功")
                                finish()
                            }
                        })
            } catch (e: Exception) {
                ToastUtils.showToast("请到“我的”-“我的面授”查看")
            }
        }
    }

    /**
     * The form is assembled for the save request. id is added only in edit mode, and postCode is
     * always sent empty.
     */
    private fun submitLocation() {
        val params = ArrayMap<String, String>()
        if (mPreBean != null) {
            params["id"] = mPreBean!!.id.toString()
        }
        params["userId"] = SpUtils.getUserId().toString()
        // trim with it <= ' ' strips spaces and control characters from both ends.
        params["receiver"] = binding.etUserName.text.toString().trim { it <= ' ' }
        params["address"] = binding.etDetailLocation.text.toString().trim { it <= ' ' }
        params["postCode"] = ""
        params["mobile"] = binding.etUserPhone.text.toString().trim { it <= ' ' }
        // Each region level falls back to "0" when nothing is selected for it.
        if (mLocations[0] != null) {
            params["provinceId"] = mLocations[0]!!.id.toString()
        } else {
            params["provinceId"] = "0"
        }
        if (mLocations[1] != null) {
            params["cityId"] = mLocations[1]!!.id.toString()
        } else {
            params["cityId"] = "0"
        }
        if (mLocations[2] != null) {
            params["townId"] = mLocations[2]!!.id.toString()
        } else {
            params["townId"] = "0"
        }
        getSimplePostRequest(Address.MOD_ADDRESS)
                .params(params)
                .execute(object : SimpleStringCallback<LocationEditActivity?>(this@LocationEditActivity, CommonUtils.getStrRes(R.string.tip_saving), null, null) {
                    override fun onResult(result: String) {
                        // Success is detected by the response text containing "true". serialNum is
                        // the text between the first "entity": and the first }; for
                        // {"success":true,"entity":123} that gives "123", which is later parsed as
                        // the address id.
                        if (result.contains("true")) {
                            val targetNum = "\"entity\":"
                            val targetEnd = "}"
                            val serialNum = result.substring(result.indexOf(targetNum) + targetNum.length, result.indexOf(targetEnd))
                            // The three branches build the same result bean with isFirst set to 1.
                            // The first two together cover any launch from an offline order, and
                            // the third applies only otherwise, when mIsFromOfflineClass is set.
                            if (isFromOfflineOrder && !isAddAddress) {
                                val intent = Intent()
                                val bean = UserAddressListBean()
                                bean.id = Integer.parseInt(serialNum)
                                bean.receiver = binding.etUserName.text.toString().trim { it <= ' ' }
                                bean.address = binding.etDetailLocation.text.toString().trim { it <= ' ' }
                                bean.mobile = binding.etUserPhone.text.toString().trim { it <= ' ' }
                                bean.isFirst = 1
                                bean.provinceStr = mLocations[0]?.getPickerViewText()
                                bean.cityStr = mLocations[1]?.getPickerViewText()
                                bean.townStr = mLocations[2]?.getPickerViewText()
                                intent.putExtra("address", bean)
                                setResult(Activity.RESULT_OK, intent)
                            } else if (isFromOfflineOrder && isAddAddress) {
                                val intent = Intent()
                                val bean = UserAddressListBean()
                                bean.id = Integer.parseInt(serialNum)
                                bean.receiver = binding.etUserName.text.toString().trim { it <= ' ' }
                                bean.address = binding.etDetailLocation.text.toString().trim { it <= ' ' }
                                bean.mobile = binding.etUserPhone.text.toString().trim { it <= ' ' }
                                bean.isFirst = 1
                                bean.provinceStr = mLocations[0]?.getPickerViewText()
                                bean.cityStr = mLocations[1]?.getPickerViewText()
                                bean.townStr = mLocations[2]?.getPickerViewText()
                                intent.putExtra("address", bean)
                                setResult(Activity.RESULT_OK, intent)
                            } else if (mIsFromOfflineClass) {
                                val intent = Intent()
                                val bean = UserAddressListBean()
                                bean.id = Integer.parseInt(serialNum)
                                bean.receiver = binding.etUserName.text.toString().trim { it <= ' ' }
                                bean.address = binding.etDetailLocation.text.toString().trim { it <= ' ' }
                                bean.mobile = binding.etUserPhone.text.toString().trim { it <= ' ' }
                                bean.isFirst = 1
                                bean.provinceStr = mLocations[0]?.getPickerViewText()
                                bean.cityStr = mLocations[1]?.getPickerViewText()
                                bean.townStr = mLocations[2]?.getPickerViewText()
                                intent.putExtra("address", bean)
                                setResult(Activity.RESULT_OK, intent)
                            }
                            // When the switch is off, or the address is a first address, the
                            // activity finishes at once. Otherwise a second request marks
                            // serialNum as default, and the activity finishes only when that
                            // request reaches onResult.
                            val setResult = binding.sbIsDefault.isChecked
                            if (mIsFirstAddress || !setResult) {
                                CommonUtils.showSuccessTip(CommonUtils.getStrRes(R.string.tip_saving_success))
                                finish()
                            } else {
                                getSimplePostRequest(Address.SET_AS_DEFAULT_ADDRESS,
                                        "id", serialNum,
                                        "userId", SpUtils.getUserId())
                                        .execute(object : SimpleStringCallback<LocationEditActivity?>(this@LocationEditActivity) {
                                            override fun onResult(result: String) {
                                                CommonUtils.showSuccessTip(CommonUtils.getStrRes(R.string.tip_saving_success))
                                                finish()
                                            }
                                        })
                            }
                        } else {
                            // A response without "true" shows a toast and leaves the form open for
                            // correction.
                            ToastUtils.showToast("添加失败，请检查输入内容")
                        }
                    }

                    // On a network or HTTP error the base handling runs first, then the same
                    // failure toast is shown.
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        ToastUtils.showToast("添加失败，请检查输入内容")
                    }
                })
    }

    /**
     * Builds a three-column linked picker over the cached lists. The callback below overwrites all
     * three mLocations slots and the region label each time the user confirms.
     */
    private fun showLocationPicker() {
        val pickerView = OptionsPickerView.Builder(this) { options1, option2, options3, v ->
            if (options1 != -1) {
                mLocations[0] = mProvinces?.get(options1)
            } else {
                mLocations[0] = null
            }
            if (option2 != -1 && option2 != -1) {
                mLocations[1] = mCities?.get(options1)?.get(option2)
            } else {
                mLocations[1] = null
            }
            // The district is taken only when all three indices are valid, by indexing the tree as
            // mDistricts[options1][option2][options3].
            if (options1 != -1 && option2 != -1 && options3 != -1) {
                mLocations[2] = mDistricts?.get(options1)?.get(option2)?.get(options3)
            } else {
                mLocations[2] = null
            }
            // The label concatenates the picker texts without separators; for example, "A", "B"
            // and "C" become "ABC".
            binding.tvLocation.text = "" + (mLocations[0]?.getPickerViewText() ?: "") +
                    (mLocations[1]?.getPickerViewText() ?: "") +
                    (mLocations[2]?.getPickerViewText() ?: "")
        } .setDividerColor(CommonUtils.getColor(R.color.DivideLineGray))
                .setTextColorCenter(CommonUtils.getColor(R.color.TextPlus))
                .setTextColorOut(CommonUtils.getColor(R.color.TextLite))
                .setSubmitColor(CommonUtils.getColor(R.color.TextPlus))
                .setCancelColor(CommonUtils.getColor(R.color.ColorMain))
                .setSubmitColor(CommonUtils.getColor(R.color.ColorMain))
                .setSubCalSize(CommonUtils.px2dip(resources.getDimension(R.dimen.x30)).toInt())
                .setOutSideCancelable(true).setLineSpacingMultiplier(2f)
                .setContentTextSize(CommonUtils.px2dip(resources.getDimension(R.dimen.x30)).toInt()).build()
        // The nested list sizes must match level by level, because the picker indexes mCities and
        // mDistricts by the province and city positions.
        pickerView.setPicker(mProvinces, mCities, mDistricts)
        pickerView.show()
    }
}

/*
 * Edits the address of a class order: the form opens filled from the passed address, the receiver,
 * phone and street fields can be changed, and saving posts them with the address id, the user id
 * and the order's studentId to MOD_ADDRESS. A successful answer shows a tip, returns RESULT_OK and
 * closes; a failed one shows the server's message and keeps the form open.
 */
package com.calbenix.interview

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityLocationEditBinding
import com.calbenix.model.MessageBean
import com.calbenix.model.UserAddressListBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils

/**
 * 修改面授班订单的收货地址（MyClassOrderFragment: "address" = the order's address, "studentId" = the
 * order row). Receiver, phone and street can be changed; the region stays as shown. Saving returns
 * RESULT_OK so the order list reloads.
 */
class ClassLocationEditActivity : BaseActivity() {

    private lateinit var binding: ActivityLocationEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing or wrongly typed extra falls back to an empty UserAddressListBean, so the
        // fields start blank instead of failing the cast; studentId likewise falls back to 0.
        val address = intent.getSerializableExtra("address") as? UserAddressListBean ?: UserAddressListBean()
        val studentId = intent.getIntExtra("studentId", 0)

        binding.tvTitle.text = "修改收货地址"
        binding.ivBack.setOnClickListener { finish() }
        // Setting a default and deleting are hidden, so saving is the only action on this form.
        binding.llSetAsDefault.visibility = View.GONE
        binding.tvDelete.visibility = View.GONE
        binding.etUserName.setText(address.receiver)
        binding.etUserPhone.setText(address.mobile)
        // The region is only displayed: each null part becomes an empty string, so a province and
        // city with a null town show just the two joined, and none of it is sent when saving.
        binding.tvLocation.text = "${address.provinceStr ?: ""}${address.cityStr ?: ""}${address.townStr ?: ""}"
        binding.etDetailLocation.setText(address.address)

        binding.tvAdditionButton.setOnClickListener {
            val receiver = binding.etUserName.text.toString().trim()
            val mobile = binding.etUserPhone.text.toString().trim()
            val detail = binding.etDetailLocation.text.toString().trim()
            // Checks run in the order receiver, phone, street; the first empty one shows its toast
            // and stops the save.
            if (TextUtils.isEmpty(receiver)) {
                CommonUtils.showToast("请输入收件人姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mobile)) {
                CommonUtils.showToast("请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(detail)) {
                CommonUtils.showToast("请输入详细地址")
                return@setOnClickListener
            }
            // The three edited fields come from the form; id comes from the passed address and
            // postCode is always sent empty.
            getSimplePostRequest(
                Address.MOD_ADDRESS,
                "id", address.id, "userId", SpUtils.getUserId(), "studentId", studentId,
                "receiver", receiver, "mobile", mobile, "address", detail, "postCode", ""
            ).execute(object : SimpleJsonCallback<MessageBean, ClassLocationEditActivity>(this) {
                override fun onResult(result: MessageBean) {
                    if (result.success) {
                        CommonUtils.showSuccessTip("保存成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        CommonUtils.showToast(result.message)
                    }
                }
            })
        }
    }
}

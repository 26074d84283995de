/*
 * Lets the user enter a voucher code, keeps it in SpUtils with an "entered" flag and then closes
 * the host activity. Confirm stores the trimmed code and sets the flag, while cancel clears both.
 * initData refills the field from the stored code only when the flag is set.
 */
package com.calbenix.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calbenix.base.BaseFragment
import com.calbenix.interview.databinding.FragmentVoucherCodeBinding
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils

/**
 * @description 使用优惠码
 */
class VoucherCodeFragment : BaseFragment() {

    private lateinit var binding: FragmentVoucherCodeBinding

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoucherCodeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View?) {
        binding.tvConfirm.setOnClickListener {
            // Because the input is trimmed first, input of only spaces counts as blank; it gets a
            // toast and nothing is stored.
            val voucher  = binding.etVoucherCode.text.toString().trim()
            if (voucher.isBlank()) {
                CommonUtils.showToast("请输入优惠码")
                return@setOnClickListener
            }
            SpUtils.putCurrentVoucherCode(voucher)
            // 本地保存输入状态
            SpUtils.putIsInputVoucherCode(true)
            (context as Activity?)?.finish()
        }
        binding.tvCancel.setOnClickListener {
            // Clearing both values means the next open starts with an empty field, since initData
            // restores nothing.
            SpUtils.putCurrentVoucherCode("")
            SpUtils.putIsInputVoucherCode(false)
            (context as Activity?)?.finish()
        }
    }

    override fun initData() {
        if (SpUtils.getIsInputVoucherCode()) {
            binding.etVoucherCode.setText(SpUtils.getCurrentVoucherCode())
            // Places the cursor after the restored text.
            binding.etVoucherCode.setSelection(SpUtils.getCurrentVoucherCode().length)
        }
    }
}

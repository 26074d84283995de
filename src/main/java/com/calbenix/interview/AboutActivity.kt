/*
 * Shows the about screen with a back button and a dial action. Checkboxes persist the network-log
 * and test-server flags through SpUtils. A hidden panel for storing a user id and sign appears
 * only after repeated taps on the title.
 */
package com.calbenix.interview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityAboutBinding
import com.calbenix.store.SpType
import com.calbenix.store.SpUtils
import com.calbenix.utils.ToastUtils

class AboutActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutBinding
    /**
     * Counts title taps since the last successful save; it lives only as long as this activity
     * instance.
     */
    private var mTitleClickCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Tapping the title ten times reveals the hidden user-id input
        binding.tvTitle.setOnClickListener {
            mTitleClickCount++
            if (mTitleClickCount >= 10) {
                binding.llUserIdInputContainer.visibility = View.VISIBLE
            }
        }
        binding.btnSaveUserId.setOnClickListener {
            val userId = binding.etUserId.text.toString().trim()
            if (userId.isNotEmpty()) {
                // The id and the test-user flag are written as soon as the id is non-empty, even
                // when the sign check below then keeps the panel open.
                SpUtils.putUserId(userId.toInt())
                SpUtils.putTestUserId(true)
            }

            val userSign = binding.etUserSign.text.toString().trim()
            if (userSign.isNotEmpty()) {
                SpUtils.putUserSign(userSign)
            }

            // An id without a sign keeps the panel open. An empty id, with or without a sign,
            // counts as success: it resets the counter and hides the panel.
            if (userId.isNotEmpty()) {
                if (userSign.isNotEmpty()) {
                    mTitleClickCount = 0
                    ToastUtils.showToast("保存成功，请重启APP")
                    binding.llUserIdInputContainer.visibility = View.GONE
                } else {
                    ToastUtils.showToast("请先输入sign值")
                }

            } else {
                mTitleClickCount = 0
                ToastUtils.showToast("保存成功，请重启APP")
                binding.llUserIdInputContainer.visibility = View.GONE
            }

        }

        // The stored value is applied before the listener is attached, so restoring it does not
        // trigger a write back.
        binding.cbShowLog.isChecked = SpUtils.getShowNetLog()
        binding.cbShowLog.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.putShowNetLog(isChecked)
        }

        binding.cbChangeTestServer.isChecked = SpUtils.readBoolean(SpType.CHANGE_TEST_SERVER)
        binding.cbChangeTestServer.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.save(SpType.CHANGE_TEST_SERVER, isChecked)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.linCallkfdh.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

    }

}

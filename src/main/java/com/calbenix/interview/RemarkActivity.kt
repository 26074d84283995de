/*
 * Shows a remark in a text field, either as an editor that returns the edited text to its caller
 * or as a read-only view. The two companion `startAction` overloads choose the mode through the
 * "isRequest" extra. `onCreate` wires the click listeners first, then reads the extras to fill and
 * enable or lock the field. Saving returns the trimmed text under the same "content" key with
 * `RESULT_OK`.
 */
package com.calbenix.interview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityRemarkBinding

class RemarkActivity : BaseActivity() {

    private lateinit var binding: ActivityRemarkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemarkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    /**
     * Reads the launch extras: the field is filled only for a non-empty remark, and the cursor is
     * put after its last character.
     */
    private fun initData() {
        val mContent = intent.getStringExtra("content")
        // The chain is false only for a non-empty string: null gives null and "" gives true, so
        // both leave the field untouched.
        if (mContent?.let { TextUtils.isEmpty(it) } == false) {
            binding.etRemark.setText(mContent)
            binding.etRemark.setSelection(mContent.length)
        }
        // Defaults to true, so an intent without this extra opens in edit mode with Save and the
        // tip shown.
        val isRequest = intent.getBooleanExtra("isRequest", true)
        binding.etRemark.isEnabled = isRequest
        if (isRequest) {
            binding.tvSave.visibility = View.VISIBLE
            binding.tvTip.visibility = View.VISIBLE
        } else {
            binding.tvSave.visibility = View.GONE
            binding.tvTip.visibility = View.GONE
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Returns the text under the same "content" key it was launched with. Leaving by the back
        // icon finishes without setting a result.
        binding.tvSave.setOnClickListener {
            val result = binding.etRemark.getText().toString().trim() // 修改结果
            val intent = Intent()
            intent.putExtra("content", result)
            setResult(RESULT_OK, intent)
            finish()
        }
    }


    override fun onPause() {
        // Closes the soft keyboard while the field still has focus, before the activity pauses.
        hideInput() // 关闭键盘
        super.onPause()
    }

    companion object {
         /**
          * Edit mode: the caller's `onActivityResult` receives the saved text under `requestCode`.
          * A null activity makes this a silent no-op.
          */
         fun startAction(
             context: Activity?,
             content: String,
             requestCode: Int
         ) {
            if (context == null) return
             val intent = Intent(context, RemarkActivity::class.java)
            intent.putExtra("content", content)
            // 是否需要可以编辑
            intent.putExtra("isRequest", true)
            context?.startActivityForResult(intent, requestCode)
        }

        /**
         * Read-only mode: a plain launch with no result returned.
         */
        fun startAction(context: Context?, content: String) {
            if (context == null) return
            val intent = Intent(context, RemarkActivity::class.java)
            intent.putExtra("content", content)
            // 是否需要可以编辑
            intent.putExtra("isRequest", false)
            context?.startActivity(intent)
        }
    }
}

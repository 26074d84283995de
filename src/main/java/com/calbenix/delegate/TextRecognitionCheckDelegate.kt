/*
 * Lets the user edit recognized text passed in under KEY_TEXT_RESULT and returns it under the same
 * key with RESULT_OK. A live counter tracks the 1000-character limit, and saving is refused when
 * the text is blank or too long.
 */
package com.calbenix.delegate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import com.calbenix.adapter.TextAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.DelegateTextRecognitionCheckBinding
import com.calbenix.utils.ToastUtils

class TextRecognitionCheckDelegate:Activity() {

    companion object{
        const val KEY_TEXT_RESULT = "KEY_TEXT_RESULT"
    }

    private lateinit var binding :DelegateTextRecognitionCheckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DelegateTextRecognitionCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val stringExtra = intent?.getStringExtra(KEY_TEXT_RESULT)?:""
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etContent.setText(stringExtra)
        // Puts the cursor after the passed text so editing continues at its end.
        binding.etContent.setSelection(stringExtra.length)
        binding.etContent.addTextChangedListener(object :TextAdapter(){
            override fun afterTextChanged(s: Editable) {
                binding.tvTextCount.text = "${s.length}/1000"
                // Only above 1000 does the counter turn red; exactly 1000 keeps the normal color,
                // matching the save check.
                if (s.length>1000){
                    binding.tvTextCount.setTextColor(baseContext.resources.getColor(R.color.Red))
                }else{
                    binding.tvTextCount.setTextColor(baseContext.resources.getColor(R.color.TextPlus))
                }
            }
        })
        binding.tvSave.setOnClickListener {
            val trim = binding.etContent.text.toString().trim()
            if (trim.isEmpty().not()){
                // Blankness is judged on trimmed text but the limit on untrimmed text, so 990
                // characters plus 20 trailing spaces are rejected.
                if (binding.etContent.text.length>1000) {
                    ToastUtils.showToast("答题字数过多，请精简答案")
                }else{
                    val data = Intent()
                    // Only the trimmed text is returned.
                    data.putExtra(KEY_TEXT_RESULT,trim)
                    setResult(Activity.RESULT_OK,data)
                    finish()
                }
            }else{
                ToastUtils.showToast("请输入识别结果")
            }
        }
    }

}

/*
 * Shared screen for editing one profile field: gender, nickname or real name, chosen by the
 * "title" extra. onCreate inflates the layout, lays the title below the transparent status bar,
 * reads the extras and then wires the views. The title both labels the screen and picks the mode:
 * the gender title shows the two sex options, and any other title shows the text field filled with
 * the "message" extra. The save button posts the user id plus the field for that title, and on
 * success closes the screen.
 */
package com.calbenix.interview

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.TipType
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityAmendUserInfoBinding
import com.calbenix.net.SimpleStringCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils

/*
上传用户资料共用activity
 */
class AmendUserInfoActivity : BaseActivity() {

    /**
     * Title from the intent; every mode check compares it by exact text against the three Chinese
     * titles, so a different title gets no field-specific handling.
     */
    private var mTitle = ""
    private var mMessage = ""
    /**
     * Current gender choice, 0 for man and anything else for woman; clicks update it and the save
     * button sends it.
     */
    private var mSex = 0
    private lateinit var binding: ActivityAmendUserInfoBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAmendUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopMargin()
        getIntentMessage()
        initView()
    }

    //  设置标题距离顶部距离
    private fun setTopMargin() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White).statusBarDarkFont(true).init()
        val layoutParams = binding.titleLayout.layoutParams as LinearLayout.LayoutParams
        // Pushes the title down by 1.2 times the status bar height, since the bar is drawn
        // transparent over the content; for example a 50 px bar gives a 60 px margin.
        layoutParams.topMargin = (ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
    }


    /**
     * Runs before initView, which reads these fields; missing string extras become empty and a
     * missing sex becomes 0.
     */
    private fun getIntentMessage() {
        mTitle = intent.getStringExtra("title") ?: ""
        mMessage = intent.getStringExtra("message") ?: ""
        mSex = intent.getIntExtra("sex", 0)
    }

    fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvAdditionButton.setOnClickListener {
            val userMessage = binding.etMessage.text.toString().trim()
            saveUserMessage(userMessage, mSex)
        }
        binding.tvTitle.text = mTitle
        binding.llSexMan.setOnClickListener {
            mSex = 0
            showSexView()
        }
        binding.llSexWoman.setOnClickListener {
            mSex = 1
            showSexView()
        }
        // Only the gender title hides the text input and shows the sex selector; the nickname and
        // name titles share the text input.
        when (TextUtils.equals("修改性别", mTitle)) {
            true -> {
                //  修改性别相关
                binding.etMessage.visibility = View.GONE
                binding.tvNickNameTip.visibility = View.GONE
                binding.llSexContainer.visibility = View.VISIBLE
                showSexView()
            }
            else -> {
                binding.etMessage.visibility = View.VISIBLE
                binding.tvNickNameTip.visibility = View.VISIBLE
                binding.llSexContainer.visibility = View.GONE
                // Prefills the current value only when one was passed, leaving the field's hint
                // visible otherwise.
                if (!TextUtils.isEmpty(mMessage)) {
                    binding.etMessage.setText(mMessage)
                }
            }
        }
    }

    private fun showSexView() {
        if (mSex == 0) {
            binding.ivSexManMark.visibility = View.VISIBLE
            binding.ivSexWomanMark.visibility = View.GONE
        } else {
            binding.ivSexManMark.visibility = View.GONE
            binding.ivSexWomanMark.visibility = View.VISIBLE
        }
    }


    /**
     * An empty input fails; otherwise the whole string may hold only CJK ideographs (U+4E00 to
     * U+9FA5), ASCII letters, digits and underscore, so "张三_01" passes and "a b" fails.
     */
    private fun checkValid(userMessage: String): Boolean {
        return when {
            userMessage.isEmpty() -> false
            else -> Regex("^[\u4e00-\u9fa5a-zA-Z0-9_]*\$").matches(userMessage)
        }
    }

    private fun saveUserMessage(userMessage: String, sex: Int) {
        // Every request carries the stored user id; the mode then adds at most one field, and
        // under any title other than the three matched below only the id is sent.
        val builder = getSimplePostRequest(Address.UPDATE_MY_MESSAGE, "user.id", SpUtils.getUserId())
        when {
            TextUtils.equals("修改性别", mTitle) -> {
                builder.params("user.gender", sex)
            }
            TextUtils.equals("修改昵称", mTitle) -> {
                if (!checkValid(userMessage)) {
                    CommonUtils.showErrorTip("输入内容非法")
                    return
                }
                // A nickname that parses as a Long, such as "12345", is refused; a parse failure
                // means it has a non-digit and may be saved.
                try {
                    userMessage.toLong()
                    CommonUtils.showToast("昵称不能为纯数字")
                    return
                } catch (ignored: Exception) {

                }

                builder.params("user.nickname", userMessage)
            }
            TextUtils.equals("修改姓名", mTitle) -> {
                if (!checkValid(userMessage)) {
                    CommonUtils.showErrorTip("输入内容非法")
                    return
                }
                builder.params("user.realname", userMessage)
            }
        }

        // The callback shows the saving tip while the request runs and the saving-error text if it
        // fails.
        builder.execute(object : SimpleStringCallback<AmendUserInfoActivity>(
                this,
                CommonUtils.getStrRes(R.string.tip_saving),
                null,
                CommonUtils.getStrRes(R.string.tip_saving_error)

        ) {
            override fun onResult(result: String) {
                // Any response text containing "true" counts as success.
                if (result.contains("true")) {
                    // Only a nickname change updates the locally cached nickname; gender and real
                    // name changes are not cached here.
                    if (TextUtils.equals("修改昵称", mTitle)) {
                        SpUtils.putNickName(userMessage)
                    }
                    CommonUtils.showToast(CommonUtils.getStrRes(R.string.tip_saving_success))
                    finish()
                } else {
                    CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_saving_error))
                }
            }

        })

    }

}

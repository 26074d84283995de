/*
 * Generic web-page screen, opened through startAction(), which puts url, title, marginTop and
 * needTransBack into the intent. initView() reads these back through getIntentData(), then sizes
 * or hides the top bar and spacer, sets the title, wires the back buttons and finally calls the
 * parent initView(). loadUrl() and setWeb() give the parent class the resolved url and the
 * layout's WebView. binding is assigned only in initLayout(), so every later access depends on
 * that running first.
 */
package com.calbenix.baseweb

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityBasewebBinding
import com.calbenix.store.SpUtils
import com.calbenix.utils.DensityUtil
import com.calbenix.utils.TextUtil
import com.tencent.smtt.sdk.WebView

open class BaseWebActivity : X5WebActivity() {

    private lateinit var  binding: ActivityBasewebBinding
    /**
     * The getter is renamed so this String property does not clash on the JVM with the getTitle()
     * inherited from Activity.
     */
    @get:JvmName("getTitle_2")
    var title: String? = null
    /**
     * getIntentData() stores -1 when the extra is missing, and -1 leaves the spacer as inflated. 0
     * hides the bar, and positive values are a height in dp, with 50 handled as a special value.
     */
    var marginTop: Int = -1
    var url: String? = null
    var needTransBack: Boolean = false

    companion object {
        fun startAction(
            context: Context?,
            url: String,
            title: String = "",
            marginTop: Int = DEFULT_MARGIN_TOP,
            needTransBack: Boolean = false
        ) {
            // A null context makes the call do nothing.
            if (context == null) return
            val starter = Intent(context, BaseWebActivity::class.java)
            starter.putExtra("url", url)
            starter.putExtra("title", title)
            starter.putExtra("marginTop", marginTop)
            starter.putExtra("needTransBack", needTransBack)
            context?.startActivity(starter)
        }

        private const val DEFULT_MARGIN_TOP = 50
    }


    /**
     * 设置toolbar 相关值
     */
    override fun initView() {
        getIntentData()
        when {
            marginTop > 0 -> {
                // Exactly 50, the startAction default, uses the x100 dimension resource instead of
                // 50dp. Any other positive value is converted from dp; for example, 80 becomes
                // dip2px(this, 80) pixels.
                var mTop = if (marginTop == DEFULT_MARGIN_TOP)   resources.getDimension(R.dimen.x100).toInt() else DensityUtil.dip2px(this, marginTop)
                val mParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    mTop
                )
                binding.tvMtop.layoutParams = mParams
            }
            // 0 hides both the top bar and its spacer; negative values match no branch and leave
            // both as inflated.
            marginTop == 0 -> {
                binding?.topbar?.visibility = View.GONE
                binding?.tvMtop?.visibility = View.GONE
            }

        }

        if (TextUtil.isNotEmpty(title)) {
            binding?.topbar?.setTitle(title)
        }

        binding?.topbar?.iv_back?.setOnClickListener {
            onBackPressed()
        }
        //透明返回按钮
        if (needTransBack) {
            binding.ivTransback.visibility = View.VISIBLE
            binding.ivTransback.setOnClickListener {
                onBackPressed()
            }
        } else {
            binding.ivTransback.visibility = View.GONE
        }
        // The parent runs last, after url and the bar views are set, so anything it reads through
        // loadUrl() already sees the intent value.
        super.initView()

    }

    /**
     * 设置web标题
     * title为空 ，并且顶部有toolbbr 时 ，设置webtitle
     */
    override fun onGetTitle(webTitle: String?) {
        // The page title fills the bar only when the intent gave no title and the bar is shown
        // (marginTop > 0), so a title passed in is not replaced here.
        if (TextUtil.isEmpty(title) && marginTop > 0) {
            binding?.topbar?.setTitle(webTitle)
        }
    }


    open fun getIntentData() {
        title = intent.getStringExtra("title")
        marginTop = intent.getIntExtra("marginTop", -1)
        url = intent.getStringExtra("url")
        val userPhone =  SpUtils.getUserPhone()
        // For one fixed chat address and a non-empty stored phone, the phone is appended after an
        // underscore; for example, phone 123 turns the url into that address followed by _123.
        // Every other url is kept unchanged.
        if(userPhone.isNotEmpty() && url =="http://live.easyliao.com/live/chat.do?c=YOUR_COMPANY_ID&g=YOUR_GROUP_ID&config=YOUR_CONFIG_ID&ref=Android_32"){
            url +="_${SpUtils.getUserPhone()}"
        }
        needTransBack = intent.getBooleanExtra("needTransBack", false)

    }

    override fun loadUrl(): String? {
        return url
    }

    override fun initLayout(): View {
        // This is the only assignment of binding; initView() and setWeb() read it, so this must
        // run before them.
        binding = ActivityBasewebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setWeb(): WebView {
        return binding.wbContent
    }

}

/*
 * Shows the detail page for one item passed in through the Intent and lets the user add it to or
 * remove it from their favorites. The list-item model is read from the Intent, and its id drives
 * every request. Opening the page records a history entry and fetches the full detail, which then
 * fills the title, intro, date and HTML body. The favorite icon and the record id needed to remove
 * a favorite come from that detail response too, so a successful add triggers another fetch.
 */
package com.calbenix.interview.accurateprogress

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.calbenix.base.BaseActivityTwo
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityAccurateProgressJileiItemInfoBinding
import com.calbenix.model.AccurateProgressJiLeiFavoriteItem
import com.calbenix.model.AccurateProgressJiLeiListItemModel
import com.calbenix.model.PublicMsgBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.util.HashMap
import unnamed.DateUtils

class AccurateProgressJiLeiItemInfoActivity : BaseActivityTwo() {

    /**
     * Created in initLayout, so any view access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAccurateProgressJileiItemInfoBinding
    /**
     * Local mirror of the server's favorite state. It starts false and turns true only when a
     * detail response carries a type-1 record or an add request succeeds.
     */
    var isCollect: Boolean = false
    private var favoritesItem: AccurateProgressJiLeiFavoriteItem? = null
    /**
     * The id of the server-side favorite record. Removal sends only this id, so it must be known
     * before un-collecting.
     */
    private var favoritesItemId: Int? = null

    /**
     * Only its id is used, for the requests; all displayed text comes from the detail response.
     */
    var mBean: AccurateProgressJiLeiListItemModel? =null

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.White)
            .statusBarDarkFont(true)
            .init()

        // 动态设置标题容器的顶部间距
        (binding.titleView.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            (ScreenSpUtils.getStatusBarHeight() + resources.getDimension(R.dimen.x10)).toInt()
        binding.ivBack.setOnClickListener { finish() }
        // The non-null cast throws if the "bean" extra is missing or of another type, so the page
        // must be opened with that extra, as startAction does.
        mBean = intent.getSerializableExtra("bean") as AccurateProgressJiLeiListItemModel
        addHistory()
    }

    override fun initData() {
        super.initData()
        // Relies on mBean having been set by initView; if it is null, no detail request is sent
        // and the page stays empty.
        mBean?.let { getAccurateProgressArticleInfo(it.id) }
    }

    override fun initLayout(): View {
        binding = ActivityAccurateProgressJileiItemInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initViewSuccess(data: AccurateProgressJiLeiListItemModel) {

        data.accumulatePic?.let {
            if (it.isNotEmpty()){
                val piceUrl = if (data.accumulatePic!=null) {
                    // 如果是完整URL直接使用，否则去掉首尾空白
                    if (data.accumulatePic?.startsWith("http") == true) data.accumulatePic else data.accumulatePic?.trim()
                } else {
                    it.trim()
                }
            }
        }
        // Always rebinds every view, both on first load and on each reload after a successful add.
        binding.timeText.setText(DateUtils.formatDate(data.createTime))
        binding.tvArticleName.setText(data.accumulateName ?: "没有数据")
        binding.tvArticleInfo.setText(data.accumulateIntroduction ?: "没有内容")
        val jsonHtmlCode =
            "<html><head><style>img { max-width: 100%; height: auto;} p:empty, br { display: none !important; }</style></head><body>" +
                    "${data.accumulateContent}" +
                    "</body></html>"

        // The inline style caps images at the view width and hides empty paragraphs and line
        // breaks. The null base URL means the HTML is loaded without a page origin.
        binding.webContentInfo.loadDataWithBaseURL(null, jsonHtmlCode, "text/html", "UTF-8", null)
        binding.webContentInfo.settings.javaScriptEnabled = false

        binding.webContentInfo.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                val js = "document.querySelectorAll('p:empty, br').forEach(el => el.remove());"
                view.evaluateJavascript(js, null)
                // After a one-second delay, reassigning the layout params with WRAP_CONTENT forces
                // a relayout, so the view's height matches the rendered content.
                view.postDelayed({
                    binding.webContentInfo.layoutParams = binding.webContentInfo.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }, 1000)
            }
        }

        // Takes the first record with favoritesType 1, the same type updateCollect sends when
        // adding. Type-3 records from addHistory are skipped.
        if (data.favoritesList != null && data.favoritesList.size > 0) {
            for (item in data.favoritesList) {
                if (item.favoritesType == 1) {
                    favoritesItem = item
                    favoritesItemId = item.id
                    isCollect = true
                    break
                }
            }
        }
        setCollectIsCheck(isCollect)
        binding.ivShare.setOnClickListener { shareArticle() }
        binding.ivCollect.setOnClickListener { updateCollect() }
    }


    /**
     * Posts favoritesType 3 to the same endpoint used for favorites. The response code is read,
     * but no branch acts on it.
     */
    fun addHistory() {
        val map = HashMap<String, String>()
        map["fkContentId"] = mBean?.id.toString()
        map["fkIntelligentUser"] = SpUtils.getCxUserId().toString()
        map["favoritesType"] = "3"
        OkGo.post<PublicMsgBean<String>>(Address.CHANGXUE_JILEI_ARTICLE_INFO_COLLECT)
            .params(map)
            .execute(object :
                SimpleJsonCallback<PublicMsgBean<String>, AccurateProgressJiLeiItemInfoActivity>(
                    this@AccurateProgressJiLeiItemInfoActivity,
                    false, null, null, null
                ) {
                override fun onResult(result: PublicMsgBean<String>) {
                    when (result.code) {
                        200 -> {

                        }

                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Adding sends the content id, the user id and type 1. Removing sends only the record id. For
     * example, with isCollect false, a 200 response flips it to true and reloads the detail;
     * initViewSuccess then stores the new record id, so the next tap can remove it.
     */
    fun updateCollect() {
        val map = HashMap<String, String>()
        if (!isCollect) {
            map["fkContentId"] = mBean?.id.toString()
            map["fkIntelligentUser"] = SpUtils.getCxUserId().toString()
            map["favoritesType"] = "1"
        } else {
            // If the item is marked collected but the reload has not yet delivered a type-1
            // record, the request is not sent.
            if (favoritesItemId == null) {
                ToastUtils.showToast("取消收藏失败：未找到收藏记录")
                return
            }
            map["id"] = favoritesItemId.toString()
        }
        OkGo.post<PublicMsgBean<String>>(Address.CHANGXUE_JILEI_ARTICLE_INFO_COLLECT)
            .params(map)
            .execute(object :
                SimpleJsonCallback<PublicMsgBean<String>, AccurateProgressJiLeiItemInfoActivity>(
                    this@AccurateProgressJiLeiItemInfoActivity,
                    false, null, null, null
                ) {
                override fun onResult(result: PublicMsgBean<String>) {
                    when (result.code) {
                        200 -> {
                            // 切换收藏状态
                            isCollect = !isCollect
                            setCollectIsCheck(isCollect)
                            if (isCollect) {
                                // Reload the detail so the new record id is kept for un-collecting.
                                mBean?.let { getAccurateProgressArticleInfo(it.id) }
                            } else {
                                // The stale record id is cleared so that a later removal cannot
                                // target a record that was already deleted.
                                favoritesItem = null
                                favoritesItemId = null
                            }
                        }

                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Each successful response goes to initViewSuccess, which also reattaches the click listeners
     * and recomputes the favorite state.
     */
    fun getAccurateProgressArticleInfo(articeId:Int) {
        val map = HashMap<String, String>()
        map["accumulateId"] = articeId.toString()
        map["fkIntelligentUser"] = SpUtils.getCxUserId().toString()
        OkGo.get<PublicMsgBean<AccurateProgressJiLeiListItemModel>>(Address.CHANGXUE_JILEI_ARTICLE_INFO)
            .params(map)
            .execute(object :
                SimpleJsonCallback<PublicMsgBean<AccurateProgressJiLeiListItemModel>, AccurateProgressJiLeiItemInfoActivity>(
                    this@AccurateProgressJiLeiItemInfoActivity,
                    false, null, null, null
                ) {
                override fun onResult(result: PublicMsgBean<AccurateProgressJiLeiListItemModel>) {
                    when (result.code) {
                        200 -> {
                            initViewSuccess(result.data)
                        }

                        else -> {
                            ToastUtils.showToast("网络异常")
                        }
                    }
                }
            })
    }

    fun setCollectIsCheck(isCheck: Boolean) {
        if (isCheck) {
            binding.ivCollect.setImageResource(R.mipmap.fav_checked)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.fav_uncheck)
        }
    }

    fun shareArticle() {
    }

    companion object {
        /**
         * A null context returns without starting anything. The bean travels as a Serializable
         * extra under "bean", the key that initView reads back.
         */
        fun startAction(context: Context?, bean: AccurateProgressJiLeiListItemModel) {
            if (context == null) return
            val intent = Intent(context, AccurateProgressJiLeiItemInfoActivity::class.java).apply {
                putExtra("bean", bean)
            }
            context?.startActivity(intent)
        }
    }

}

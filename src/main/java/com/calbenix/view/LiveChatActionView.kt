/*
 * Hosts a ViewPager of fragment pages under a MagicIndicator tab strip, and can add an RTCFragment
 * page titled 连麦. Pages are first collected in the cache lists, and initShow copies them into the
 * live lists that back the ChatViewPagerAdapter. changeRtcLianmaiView appends the 连麦 page, while
 * notifyShow removes the cached pages or puts them back after the first tab. Every structural
 * change ends in initMagicTab, which rebuilds the title views from mTitles. The many forwarding
 * methods reach the RTC fragment only once it exists; until then they do nothing or return null.
 */
package com.calbenix.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.baijiayun.livecore.wrapper.impl.LPVideoView
import com.calbenix.adapter.ChatViewPagerAdapter
import com.calbenix.fragment.RTCFragment
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ViewLiveChatActionBinding
import com.calbenix.model.RemoteStreamInfo
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/// 可视化LiveChatAction
class LiveChatActionView : RelativeLayout {

    /**
     * Inflated and attached in initView from the constructor, so it can be used as soon as the
     * view is built.
     */
    private lateinit var binding: ViewLiveChatActionBinding

    /// 缓存视图
    private val mFragmentsCache = arrayListOf<Fragment>()
    private val mTitlesCache = arrayListOf<String>()

    /// Fragment界面绑定视图
    private val mFragments = arrayListOf<Fragment>()
    private val mTitles = arrayListOf<String>()

    private var mChatVpAdapter: ChatViewPagerAdapter? = null
    private var commonNavigator: CommonNavigator? = null
    private var mMagicTitle: OnMagicTitleSelectedListener? = null

    /**
     * Created only on the first changeRtcLianmaiView call that allows RTC, then reused. While it
     * is null, every forwarding method below is a no-op.
     */
    private var mRtcLianmaiView: RTCFragment? = null
    private var isHasRtcFragment = false
    /**
     * Whether the 连麦 tab shows its dot; read each time the title views are rebuilt.
     */
    private var showTest = false

    constructor(context: Context) : super(context) {
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewLiveChatActionBinding.inflate(layoutInflater, this, true)
    }


    /**
     * Permission results are dropped if the RTC page has not been created yet.
     */
    fun onResultPermission(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Only caches the page; it appears once initShow copies the caches, in call order.
     */
    fun addTabAndViewJiangyi(tabName: String, view: Fragment) {
        mFragmentsCache.add(view)
        mTitlesCache.add(tabName)
    }

    fun addTabAndViewClassPackage(tabName: String, view: Fragment) {
        mFragmentsCache.add(view)
        mTitlesCache.add(tabName)
    }

    fun addTabAndViewTeacherInfo(tabName: String, view: Fragment) {
        mFragmentsCache.add(view)
        mTitlesCache.add(tabName)
    }

    fun showLianmaiTip(isShow: Boolean) {
        // The flag is only set while the first page is showing. Rebuilding the adapter redraws the
        // 连麦 tab with its dot shown or hidden.
        if (binding.vpChatContainer.currentItem == 0) {
            showTest = isShow
            commonNavigator?.adapter?.notifyDataSetChanged()
        }
    }

    fun addTabAndViewCourseKpoint(tabName: String, view: Fragment) {
        mFragmentsCache.add(view)
        mTitlesCache.add(tabName)
    }

    fun addTabAndViewCourseKpointTeacher(tabName: String, view: Fragment) {
        mFragmentsCache.add(view)
        mTitlesCache.add(tabName)
    }

    /**
     * Cached pages are appended after any pages already in the live lists. For example, one page
     * from addTabAndViewAllChat plus two cached pages gives three pages, and the limit of 3 keeps
     * all three fragments alive.
     */
    fun initShow(supportFragmentManager: FragmentManager) {
        mFragments.addAll(mFragmentsCache)
        mTitles.addAll(mTitlesCache)
        mChatVpAdapter = ChatViewPagerAdapter(supportFragmentManager, mFragments, mTitles)
        binding.vpChatContainer.adapter = mChatVpAdapter
        binding.vpChatContainer.offscreenPageLimit = mTitles.size
        // Relays pager events to the tab strip and reports each selected position to the listener.
        binding.vpChatContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.tabLiveType.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tabLiveType.onPageSelected(position)
                mMagicTitle?.onTabSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.tabLiveType.onPageScrollStateChanged(state)
            }
        })
        initMagicTab()
    }

    /**
     * Builds a new navigator on each call, so titles, order and the 连麦 dot follow the current
     * mTitles and showTest.
     */
    private fun initMagicTab() {
        val isFirstBind = commonNavigator == null
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator = CommonNavigator(context).apply {
            setAdjustMode(true)
        }
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            // No indicator is drawn; the selected tab is marked by its own background in
            // onSelected.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }


            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.normalColor = Color.WHITE
                simplePagerTitleView.selectedColor = Color.WHITE
                simplePagerTitleView.setText(mTitles[index])
                simplePagerTitleView.setTestWidthmatch()
                // Only a title exactly equal to "连麦" gets the dot state.
                if (mTitles[index] == "连麦") {
                    simplePagerTitleView.showAndHidePoint(showTest)
                }
                // After switching to the 连麦 page, the dot is hidden and the flag cleared, so later
                // rebuilds keep it hidden.
                simplePagerTitleView.setOnClickListener {
                    binding.vpChatContainer.currentItem = index

                    if (mTitles[binding.vpChatContainer.currentItem] == "连麦") {
                        simplePagerTitleView.showAndHidePoint(false)
                        showTest = false
                    }
                }
                return simplePagerTitleView
            }

        }
        binding.tabLiveType.navigator = commonNavigator

        // The helper is bound only the first time, so rebuilding the navigator does not register
        // it with the pager again.
        if (isFirstBind) {
            ViewPagerHelper.bind(binding.tabLiveType, binding.vpChatContainer)
        }

        // A new navigator starts without a selection, so the current page is marked again and
        // reported to the listener.
        binding.tabLiveType.onPageSelected(binding.vpChatContainer.currentItem)
        mMagicTitle?.onTabSelected(binding.vpChatContainer.currentItem)
    }

    fun onRemoteStreamRemovedHandler(userId: String?) {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.onRemoteStreamRemoved(userId)
        }
    }

    /**
     * Null when the RTC page does not exist.
     */
    fun getLianmaiStatus(): String? {
        return if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.lianmaiStatus
        } else null
    }

    fun onMasterBreakHandler() {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.onMasterBreak()
        }
    }

    fun refreshUIHandler(isRefresh: Boolean) {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.refreshUI(isRefresh)
        }
    }

    fun receivePhoneStatus(isCome: Boolean) {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.receivePhoneStatus(isCome)
        }
    }

    fun onDialogSureBtnHandler() {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.onDialogSureBtn()
        }
    }

    fun onFullScreenClickHandler() {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.onFullScreenClick()
        }
    }

    fun onSpeakErrorHandler() {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.onSpeakError()
        }
    }

    /**
     * The pager adapter is refreshed after the video is handed to the RTC page.
     */
    fun addVideoHandler(
        view: LPVideoView,
        info: RemoteStreamInfo
    ) {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.addVideo(view, info)
        }
        if (mChatVpAdapter != null) {
            mChatVpAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Null when the RTC page does not exist.
     */
    fun getRemoteVideoContainerLl(mediaId: String): MultiRTCVideoItemLayout? {
        return if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.getRemoteVideoContainerLl(mediaId)
        } else null

    }

    fun hideVideoMultHandler(isShow: Boolean) {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.hideVideoMult(isShow)
        }
    }

    fun onExitRTCHandler() {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.onEndClick()
        }
    }

    fun updateVideoStatus(userId: String?, isAllowVideo: Boolean) {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.updateVideoStatus(userId, isAllowVideo)
        }
    }

    fun updateAudioStatus(userId: String?, isAllowAudio: Boolean) {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.updateAudioStatus(userId, isAllowAudio)
        }
    }

    fun disConnectSpeak() {
        if (mRtcLianmaiView != null) {
            mRtcLianmaiView!!.disConnectSpeak()
        }
    }

    fun addOnTabSelectedListener(listener: OnMagicTitleSelectedListener) {
        mMagicTitle = listener
    }

    /**
     * Writes straight to the live lists, bypassing the cache. Called before initShow, this page
     * comes ahead of the cached ones, and notifyShow keeps index 0 as the fixed page.
     */
    fun addTabAndViewAllChat(tabName: String, view: Fragment) {
        mFragments.add(view)
        mTitles.add(tabName)
    }

    /**
     * Empties both the live and the cached lists; the adapter itself is left unchanged.
     */
    fun clearTabAndViewAllChat() {
        mFragments.clear()
        mTitles.clear()
        mFragmentsCache.clear()
        mTitlesCache.clear()
    }

    /**
     * 切换 连麦视图RTC
     * @param isAllowRtc RTC连麦权限
     * @param isMultiRtc RTC多人连麦
     * @param isVideoRtc RTC音视频的连麦模式
     * @param isFullScreen 是否全屏
     */
    fun changeRtcLianmaiView(
        isAllowRtc: Boolean,
        isMultiRtc: Boolean,
        isVideoRtc: Boolean,
        isFullScreen: Boolean
    ) {
        /**
         * 允许连麦且尚未添加连麦页时，把连麦页加到最后
         */
        if (isAllowRtc) {
            // Skipped when the adapter already reports the 连麦 page last, or, before initShow, when
            // the titles already hold it. If the adapter is still null, the page goes only into
            // the live lists, and initShow later builds the adapter with it.
            if ((mChatVpAdapter != null && mChatVpAdapter!!.isAddLastLianmai) ||
                (mChatVpAdapter == null && mTitles.contains("连麦"))) {
            } else {
                if (mRtcLianmaiView == null) {
                    mRtcLianmaiView = RTCFragment()
                }
                isHasRtcFragment = true
                mChatVpAdapter?.addPageLast("连麦", mRtcLianmaiView!!)
                val rtcview = mRtcLianmaiView!!
                mFragments.add(rtcview)
                mTitles.add("连麦")
                // Passes the RTC mode flags to the page each time it is added.
                mRtcLianmaiView?.refreshView(isAllowRtc, isMultiRtc, isVideoRtc)
            }
        } else {
            /**
             * 不允许连麦权限，全屏且已有连麦页时只刷新连麦视图
             */
            if (isFullScreen) {
                // Without RTC permission, the page is refreshed only in full screen and only if it
                // was already added; otherwise the tabs are just rebuilt.
                if (mChatVpAdapter != null && mChatVpAdapter!!.isAddLastLianmai) {
                    mRtcLianmaiView?.refreshView(isAllowRtc, isMultiRtc, isVideoRtc)
                }
            }
        }
        initMagicTab()
    }


    fun setmIsVideoOn(isAudioShow: Boolean, isVideoShow: Boolean, mediaId: String) {
        mRtcLianmaiView?.setmIsVideoOn(isAudioShow, isVideoShow, mediaId)
    }

    /**
     * 全屏时移除缓存的页，否则把缓存的页重新插到第一个tab之后
     */
    fun notifyShow(isFullScreen: Boolean) {
        /**
         * 清理所有缓存的页数
         */
        if (isFullScreen) {
            // Removes position 1 once per cached page, which assumes the cached pages sit right
            // after the first tab. Example: [chat, A, B, 连麦] with two cached pages loses index 1
            // twice and becomes [chat, 连麦].
            for (view in mFragmentsCache) {
                mChatVpAdapter?.delPage(1)
                mFragments.removeAt(1)
                mTitles.removeAt(1)
            }
        } else {
            // index counts the pages actually inserted, so they return in cache order at positions
            // 1, 2 and so on. Titles the adapter reports as present are skipped. Example: [chat,
            // 连麦] with cache A, B becomes [chat, A, B, 连麦].
            var index = 0
            if (mFragmentsCache.size > 0) {
                // Without an adapter nothing is reinserted.
                if (mChatVpAdapter != null) {
                    val adapter = mChatVpAdapter!!
                    for ((cacheIndex, view) in mFragmentsCache.withIndex()) {
                        if (!adapter.isReAdd(mTitlesCache[cacheIndex])) {
                            mChatVpAdapter?.addPage(1 + index, mTitlesCache[cacheIndex], view)
                            mFragments.add(1 + index, view)
                            mTitles.add(1 + index, mTitlesCache[cacheIndex])
                            ++index
                        }
                    }
                }
            }
        }
        initMagicTab()
    }

    /**
     * 顶部tab标题
     */
    @SuppressLint("ViewConstructor")
    class SimplePagerTitleView(context: Context) :
        RelativeLayout(context, null), IMeasurablePagerTitleView {
        /**
         * Assigned in init from the inflated tab layout.
         */
        var textView: TextView? = null
        var lianmaiTipView: RelativeLayout? = null
        var rela: RelativeLayout? = null
        var normalColor = 0
        var selectedColor = 0
        fun showAndHidePoint(isShow: Boolean) {
            if (isShow) {
                lianmaiTipView?.visibility = VISIBLE
            } else {
                lianmaiTipView?.visibility = GONE
            }
        }

        /**
         * Title text is limited to one line and cut with an ellipsis at its end.
         */
        private fun init(context: Context) {
            val inflater: LayoutInflater = LayoutInflater.from(context)
            inflater.inflate(R.layout.view_magic_title_tab, this)
            textView = findViewById(R.id.tab_title_tv)
            lianmaiTipView = findViewById(R.id.lianmai_tip_view)
            gravity = Gravity.CENTER
            textView!!.setSingleLine()
            textView!!.ellipsize = TextUtils.TruncateAt.END
        }

        /**
         * Fixes the text width at 200 pixels and aligns the content to the left.
         */
        fun setTestWidth() {

            (textView?.layoutParams as LayoutParams).width = 200
            gravity = Gravity.LEFT
        }

        /**
         * Lets the text span the whole tab with its content centered.
         */
        fun setTestWidthmatch() {
            (textView?.layoutParams as LayoutParams).width = LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
        }

        /**
         * No transition effect; colors change only on select and deselect.
         */
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        }

        /**
         * Selection swaps both the text color and the background drawable; onDeselected reverses
         * this.
         */
        override fun onSelected(index: Int, totalCount: Int) {
            textView!!.setTextColor(selectedColor)
            textView!!.setBackground(context.getDrawable(R.drawable.tab_title_magin_select))
        }

        fun setText(txt: String) {
            textView?.setText(txt)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            textView!!.setTextColor(normalColor)
            textView!!.setBackground(context.getDrawable(R.drawable.tab_title_magin_default))
        }

        /**
         * Reports zero content bounds on every side.
         */
        override fun getContentLeft(): Int {
            return 0
        }

        override fun getContentTop(): Int {
            return 0
        }

        override fun getContentRight(): Int {
            return 0
        }

        override fun getContentBottom(): Int {
            return 0
        }

        init {
            init(context)
        }
    }

    /**
     * Called with the position on every page selection and after every tab rebuild.
     */
    interface OnMagicTitleSelectedListener {
        fun onTabSelected(position: Int)
    }
}

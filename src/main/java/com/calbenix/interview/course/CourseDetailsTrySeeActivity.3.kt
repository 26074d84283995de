package com.calbenix.interview.course

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ScrollView
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityCourseDetailsTrySeeBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.MyOrderBean
import com.calbenix.model.PlayTokenBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.presenter.CourseDetailsTrySeePresenter
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils
import com.calbenix.view.ScrollStateCheckScrollView
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import java.math.BigDecimal

class CourseDetailsTrySeeActivity : BaseActivity() {
    lateinit var binding: ActivityCourseDetailsTrySeeBinding
    var mUMShareText = ""
    private var mMaxVolume = 0
    private var mCurrentVolume = 0
    private var mAudioManager: AudioManager? = null
    private var mCurrentBrightness = 0
    private var mTouchScrollCurrentPosition = 0F
    private lateinit var mPresenter: CourseDetailsTrySeePresenter
    private var mCheckedIndex: Int = 0
    private var mCourseId: Int = 0
    private var mIsFullScreen: Boolean = false
    private var mHadBought: Boolean = false //已购买
    private var mIntroduceTopHeight: Int = 0
    private var mChapterTopHeight: Int = 0
    private var mTeacherTopHeight: Int = 0
    private var mCommentTopHeight: Int = 0
    private var mCommentCurrentPage = 1

    private fun getUMWeb(): UMWeb {//分享H5
        val web = UMWeb("https://www.course-share.example/H5/index.html#/courseInfo/$mCourseId")
        web.setTitle(mUMShareText)//标题
        web.setThumb(UMImage(this, R.mipmap.logo))  //缩略图
        web.setDescription("向你推荐\"示例学堂\"：想上岸，来示例学堂")//描述
        return web
    }

    private fun autoCloseAudio() { // 把音量设为0
        val myAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        myAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        myAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    }

    private var previousVolume: Int = -1

    private var isMuted = false

    private fun autoOpenAudio() {//先得把音量保存起来，然后在赋值
        // -1 means no volume was saved. The saved volume is restored only when muted, and isMuted
        // is then cleared so a second call does nothing.
        if ((isMuted) && (this.previousVolume != -1) && mAudioManager != null) {
            mAudioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, this.previousVolume, 0)
            Log.d("zzzzzzzzzzzz", "$previousVolume + _2")
            isMuted = false
        }
    }

    /**
     * @param isNowFullScreen 当前是否是全屏模式
     */
    fun requestPlayOrientation(isNowFullScreen: Boolean) {
        if (isNowFullScreen) {//全屏模式
            mIsFullScreen = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White).statusBarDarkFont(true).init()
            // In fullscreen the join bar is hidden whether or not the course was bought; in
            // portrait it shows only if not bought.
            binding.llJoinContainer?.visibility = View.GONE
        } else {// 正常模式
            mIsFullScreen = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White).statusBarDarkFont(true).init()
            if (mHadBought) {//已经购买
                binding.llJoinContainer?.visibility = View.GONE
            } else {//还未购买
                binding.llJoinContainer?.visibility = View.VISIBLE
            }

        }
    }


    /**
     * 初始化tab
     */

    private fun initTabsAndScrollView() {//    初始化  tabTitles
        initTabTitles(binding.flCourseDetailPageContainer)
        binding.svContent.setReachBottomListener(object : ScrollStateCheckScrollView.ReachBottomListener {//滚动到底部，继续掉评论接口
            override fun onReachBottom(scrollView: ScrollView) {
                // The page is incremented before the request, so starting from 1 the first bottom
                // reached asks for page 2.
                mCommentCurrentPage++
                mPresenter.getOnlineCourseComments(mCourseId, mCommentCurrentPage)
            }

        })
        binding.svContent.setScrollListener(object : ScrollStateCheckScrollView.OnScrollListener {
            override fun onScrollChanged(
                scrollView: ScrollView,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int,
                scrollState: Int
            ) {
                ///设置 导航条 背景  颜色
                val location = IntArray(2)
                binding.tlCourseDetailPage.getLocationOnScreen(location)

                val scrollY = scrollView.scrollY
                val dimen = resources.getDimension(R.dimen.x250).toInt()
                // The bar stays transparent over the first x250 of scroll and turns white beyond
                // it.
                if (scrollY <= dimen) {// 透明
                    binding.imgTab?.visibility = View.VISIBLE
                    binding.viewView?.visibility = View.VISIBLE
                    binding.tlCourseDetailPage.setBackgroundColor(resources.getColor(R.color.Transparent))
                } else {// 白色
                    binding.viewView?.visibility = View.GONE
                    binding.imgTab?.visibility = View.GONE
                    binding.tlCourseDetailPage.setBackgroundColor(resources.getColor(R.color.white))
                }

                // Bounds come from refreshScrollViewTargetHeight. While they are all 0 the first
                // three ranges are empty, so every y selects tab 3.
                when (y) { //   目标数据位置是哪个
                    in 0 until mChapterTopHeight -> {
                        setTabCheck(0) //到课程介绍位置了
                    }
                    in mChapterTopHeight until mTeacherTopHeight -> {
                        setTabCheck(1)//切换到目录位置了
                    }
                    in mTeacherTopHeight until mCommentTopHeight -> {
                        setTabCheck(2) //切换到老师位置了
                    }
                    else -> setTabCheck(3) //切换到评价位置了
                }
            }

            override fun onStateChanged(newState: Int, oldState: Int) {
                when (oldState) {
                    // Heights are measured again at scroll time, so the tab bounds follow the
                    // current layout rather than the one at creation.
                    0 -> refreshScrollViewTargetHeight()
                }
            }
        })
    }

    /**
     * 亮度扫动
     */
    private fun parseBrightScroll(scrollValue: Int) {
        // A drag moves along a track 75% of the video container's height, and 0 marks that no drag
        // start has been taken yet. For example, brightness 128 and height 800 give a 600 track
        // and a start of about 301; a scroll of 150 gives 451/600 ≈ 0.75, which is 191.
        if (mTouchScrollCurrentPosition == 0F) {
            mTouchScrollCurrentPosition = mCurrentBrightness / 255F * (binding.activityNewVideoFl.height * 0.75F)
        }
        val endPercent = (scrollValue + mTouchScrollCurrentPosition) / (binding.activityNewVideoFl.height * 0.75F)

        mCurrentBrightness = (endPercent * 255).toInt()

        if (mCurrentBrightness < 0) mCurrentBrightness = 0
        if (mCurrentBrightness > 255) mCurrentBrightness = 255

        changeBrightness(mCurrentBrightness)

        binding.tvVideoControlProgress?.visibility = View.VISIBLE
        // Rounds half up to a whole percent, so 191/255 ≈ 74.9 shows as "75%".
        val showPercent = mCurrentBrightness / 255.0 * 100
        binding.tvVideoControlProgress.text = BigDecimal(showPercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%"
    }

    /**
     * 声音扫动。真实音量 / 最大音量 = 随机进度 / 整个区间的进度
     */
    private fun parseAudioScroll(scrollValue: Int) {
        if (mTouchScrollCurrentPosition == 0F) {
            // For example, volume 5 of 15 with height 800 starts at 200; a scroll of 100 gives
            // 300/600 = 0.5, and 7.5 truncates to 7.
            mTouchScrollCurrentPosition = mCurrentVolume.toFloat() / mMaxVolume * (binding.activityNewVideoFl.height * 0.75F)
        }
        val endPercent = (scrollValue + mTouchScrollCurrentPosition) / (binding.activityNewVideoFl.height * 0.75F)
        mCurrentVolume = (endPercent * mMaxVolume).toInt()
        if (mCurrentVolume < 0) mCurrentVolume = 0
        if (mCurrentVolume > mMaxVolume) mCurrentVolume = mMaxVolume
        mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0)

        Log.d("zzzzzzzzzzzz", "$mCurrentVolume + _3")
        binding.tvVideoControlProgress?.visibility = View.VISIBLE
        // When the max volume is 0 the percentage would divide by zero, so the text is left
        // unchanged.
        if (mMaxVolume != 0) {
            val showPercent = mCurrentVolume / mMaxVolume.toDouble() * 100
            binding.tvVideoControlProgress.text =
                BigDecimal(showPercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%"
        }
    }

    /**
     * 修改亮度，-1 表示跟随系统亮度
     */
    private fun changeBrightness(brightness: Int) {
        val window = window
        val layoutParams = window.attributes
        // -1 is passed through as the window's follow-system value. Anything at or below 0 becomes
        // 0, and other values become a 0–1 fraction, so 128 gives about 0.502.
        layoutParams.screenBrightness = if (brightness == -1) -1.0f else if (brightness <= 0) 0F else brightness / 255f
        window.attributes = layoutParams
    }


    fun getOrderBean(
        courseDetailsBean: CourseDetailsBean,
        liBaoBean: CourseDetailsBean.CourseInfoBean.CourseLiBaoBean? = null,
        chooseSelectedCourseClassPosition: Int? = null
    ): MyOrderBean.EntityBean.OrderListBean {
        val orderDetailsListBean = MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean()
        orderDetailsListBean.dataId = courseDetailsBean.courseInfo.id

        orderDetailsListBean.shopName = courseDetailsBean.courseInfo.name
        orderDetailsListBean.price = courseDetailsBean.courseInfo.currentprice
        orderDetailsListBean.yhPrice = courseDetailsBean.courseInfo.yhPrice

        if (null != liBaoBean) {
            // The bundle price is added to currentprice parsed as Double, which throws if
            // currentprice is not numeric. The result is a Double string, so 99 + 100 becomes
            // "199.0".
            orderDetailsListBean.price = (courseDetailsBean.courseInfo.currentprice.toDouble() + liBaoBean.courseClassPrice).toString()
        }

        // Image fallback order is logo, then packageLogo, then mobileLogo, taking the first
        // non-empty one.
        orderDetailsListBean.shopImg = when {
            !TextUtils.isEmpty(courseDetailsBean.courseInfo.logo) -> {
                courseDetailsBean.courseInfo.logo
            }
            !TextUtils.isEmpty(courseDetailsBean.courseInfo.packageLogo) -> {
                courseDetailsBean.courseInfo.packageLogo
            }
            else -> {
                courseDetailsBean.courseInfo.mobileLogo
            }
        }
        val orderDetailsList = ArrayList<MyOrderBean.EntityBean.OrderListBean.OrderDetailsListBean>()
        orderDetailsList.add(orderDetailsListBean)

        val orderListBean = MyOrderBean.EntityBean.OrderListBean()
        orderListBean.orderDetailsList = orderDetailsList
        orderListBean.isOrderDataPost = courseDetailsBean.courseInfo.isDataPost
        if (chooseSelectedCourseClassPosition != null) { //当前选择的课程包下的子课程
            // The position must be a valid index into eduCourseClass or this throws.
            val eduCourseClassBean = courseDetailsBean.eduCourseClass[chooseSelectedCourseClassPosition]
            orderListBean.isCouponForItem = eduCourseClassBean.isCoupon
        }
        return orderListBean
    }

    /**
     * 刷新目标数据高度
     */
    private fun refreshScrollViewTargetHeight() {
        // Section tops are running sums of the heights above them. For example, intro 600, chapter
        // 900 and teacher 300 give chapter top 600, teacher top 1500 and comment top 1800.
        var currentHigh = 0

        mIntroduceTopHeight = currentHigh  //课程介绍
        currentHigh += binding.llIntroduceContainer.height

        mChapterTopHeight = currentHigh  //课程目录
        currentHigh += binding.llChapterContainer.height

        mTeacherTopHeight = currentHigh  //老师介绍
        currentHigh += binding.llTeacherContainer.height

        mCommentTopHeight = currentHigh  //课程评价
    }

    /**
     * 设置tab选中状态
     * @param index 选中的索引
     */
    private fun setTabCheck(index: Int) {
        // Scrolling calls this on every change, so an unchanged index returns without re-selecting
        // the tab.
        if (mCheckedIndex == index) {
            return
        }
        binding.tlCourseDetailPage.getTabAt(index)?.select()
        mCheckedIndex = index
    }

    private var bjyToken = ""
    fun getVideoPlayToken(kpointId: String) {
        getSimplePostRequest(Address.URL_VOD_PLAY_TOKEN, "kpointId", kpointId)
            .execute(object : SimpleJsonCallback<PublicBean<PlayTokenBean>, CourseDetailsTrySeeActivity>(this) {
                override fun onResult(result: PublicBean<PlayTokenBean>) {
                    if (result.success) {
                        // entity is asserted non-null on success, and the token is assigned before
                        // both player init calls run.
                        bjyToken = result.entity!!.data.token
                        initVideoPlayer()
                        initPlayer()
                    } else {
                        ToastUtils.showToast("获取token失败")
                    }
                }

                override fun afterAll() {
                    super.afterAll()
                }
            })
    }
}

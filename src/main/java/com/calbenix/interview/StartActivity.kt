/*
 * Runs the splash screen: it sizes the ad view, asks for the user agreement on first launch,
 * refreshes cached location lists and download records, fetches a start ad, and then opens
 * HomeActivity. Two flags must both be true before doAnyAfterHavePermission starts the countdown:
 * one is set when the ad request ends and the other when the agreement is accepted. Because of
 * this gate, the network reply and the dialog can complete in either order. The ad is shown for
 * two seconds, or the logo for one; a skip tap, an ad tap or the timer all go through
 * enterHomePage, which opens the home screen only once.
 */
package com.calbenix.interview

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.example.screenpixellibrary.ScreenPixelTool
import com.example.screenpixellibrary.ScreenSpUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.application.InterviewApplication
import com.calbenix.base.StartBaseActivity
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.databinding.ActivityStartBinding
import com.calbenix.model.LocationBean
import com.calbenix.model.LocationListCacheBean
import com.calbenix.model.PublicBean
import com.calbenix.model.RegionLocationBean
import com.calbenix.model.RegionLocationListCacheBean
import com.calbenix.model.StartBean
import com.calbenix.net.JsonCallback
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.CacheUtils
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.TextUtil
import com.calbenix.utils.ThreadUtils
import com.calbenix.view.dialog.UserAgreementDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.IOException
import java.io.Serializable

/**
 * 项目开始页面.广告页面
 *
 */
class StartActivity : StartBaseActivity() {
    /**
     * Assigned in initLayout, which must run before initView, because initAdView and
     * doAnyAfterHavePermission read views from it.
     */
    private lateinit var binding: ActivityStartBinding
    /**
     * Delay in milliseconds before leaving when there is no ad image to show (logo only).
     */
    private val mStartImageDuration = 1000L
    /**
     * Delay in milliseconds before leaving when an ad image is loaded.
     */
    private val mStartAdDuration = 2000L

    //当点击跳转按钮或 广告页 跳转到首页时,置为true, 防止跳转两次
    var mEnterHomePage = false

    private var adBean: StartBean.AdsBean? = null

    /**
     * Set in onFinish of the start ad request, so it becomes true even when the reply has no
     * usable ad.
     */
    private var mAdReplyDone = false
    private var mAgreementAccepted = false

    /**
     * Called from both the ad callback and the agreement path; whichever finishes second triggers
     * the countdown, and the first call does nothing.
     */
    private fun tryStartAfterAdReply() {
        if (mAdReplyDone && mAgreementAccepted) {
            doAnyAfterHavePermission()
        }
    }

    override fun initData() {

    }

    /**
     * init starts the splash logic and the network requests, and after that the application's
     * initData runs, if the application is an InterviewApplication.
     */
    override fun initView() {
        init()
        val application = application
        if (application is InterviewApplication) {
            application.initData()
        }
    }

    /**
     * Ignores the passed arguments and always applies a white, dark-mode status bar with these
     * fixed values.
     */
    override fun setStatusBar(colorID: Int, isDack: Boolean, transMode: Int, fits: Boolean) {
        super.setStatusBar(R.color.White, true, 2, false)
    }

    var startTime: Long = 0
    /**
     * The agreement flag is stored in SpUtils, so the dialog appears only until it is accepted
     * once. A result of 0 closes the splash, and the gate is never opened. Any other value saves
     * acceptance and opens the agreement half of the gate.
     */
    private fun checkFirstInto() {
        if (!SpUtils.getIsClickXy()) {
            UserAgreementDialog(this, object : UserAgreementDialog.ResultListener {
                @SuppressLint("CheckResult")
                override fun result(value: Int) {
                    if (value == 0) {
                        finish()
                    } else {
                        SpUtils.putIsClickXy(true)
                        mAgreementAccepted = true
                        tryStartAfterAdReply()
                    }
                }
            }).show()
        } else {
            mAgreementAccepted = true
            tryStartAfterAdReply()
        }
    }


    @SuppressLint("HardwareIds")
    fun init() {
        initAdView()
        checkFirstInto()
        initDeleteDownload()
        getRegionNetLocationData()
        getNetLocationData()
        getStartAd()
        startTime = System.currentTimeMillis()
        // Reads the device's ANDROID_ID setting and stores it through SpUtils under the IMEI key.
        val IMEICode =
            Settings.System.getString(contentResolver, Settings.Secure.ANDROID_ID)
        SpUtils.putIMEICode(IMEICode)
        judgeScreenOrientation()
    }


    private fun judgeScreenOrientation() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun initLayout(): View {
        binding = ActivityStartBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Left empty so the back key does nothing while the splash is showing.
     */
    override fun onBackPressed() {}


    private fun initAdView() {
        // The ad image height is set to twice the x540 dimension.
        val layoutParams: ViewGroup.LayoutParams = binding.ivAd.layoutParams
        layoutParams.height = (resources.getDimension(R.dimen.x540)
                + resources.getDimension(R.dimen.x540)).toInt()
        binding.ivAd.layoutParams = layoutParams
        binding.tvSkip.setOnClickListener {
            enterHomePage()
        }
        if (ScreenPixelTool.isPad(this)) {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER) {
                binding.imgLogo.setImageResource(R.mipmap.splash_bg)
            } else {
                binding.imgLogo.setImageResource(R.mipmap.splash_bg)
            }
        } else {
            binding.imgLogo.setImageResource(R.mipmap.splash_bg)
        }
    }

    /**
     * Starts only after tryStartAfterAdReply sees both flags. With an ad image, it hides the logo,
     * shows the ad container and schedules the exit after mStartAdDuration. With no ad or an empty
     * image URL, it schedules the exit after mStartImageDuration. The scheduled call still runs if
     * the user has already left, and enterHomePage's flag makes it do nothing.
     */
    private fun doAnyAfterHavePermission() {
        if (adBean != null) {
            if (TextUtil.isNotEmpty(adBean!!.imagesUrl)) {
                //加载广告
                ImgLoadUtil.loadImage(this, adBean!!.imagesUrl, binding.ivAd)
                binding.ivLogo.visibility = View.GONE
                binding.llAdContainer.visibility = View.VISIBLE
                // A tap acts only when both previewUrl and jump are non-empty. Otherwise it is
                // ignored and the timer still leads to the home page.
                binding.llAdContainer.setOnClickListener {
                    if (TextUtil.isNotEmpty(adBean?.previewUrl)) {
                        if (TextUtil.isNotEmpty(adBean?.jump)) {
                            // Commas are removed before parsing. For example, "/live/1,234"
                            // becomes "/live/1234", the last path segment "1234" is parsed, and
                            // "live-1234" is stored.
                            val url = adBean!!.previewUrl.replace(",", "")
                            val split = url.split("/")


                            // A jump value not listed here stores no target but still leaves for
                            // the home page.
                            when (adBean!!.jump) {
                                "mock" -> {
                                    //跳转到模考
                                    SpUtils.putStartAdTarget("mock-$url")
                                }
                                "live" -> {
                                    var id = 0
                                    try {
                                        // If the last segment is not a number, the parse throws,
                                        // id stays 0, and the stored target becomes "live-0"; the
                                        // same holds for livePack and class.
                                        id = split.last().toInt()
                                    } catch (e: Exception) {

                                    }
                                    SpUtils.putStartAdTarget("live-$id")
                                }
                                "livePack" -> {
                                    var id = 0
                                    try {
                                        id = split.last().toInt()
                                    } catch (e: Exception) {

                                    }
                                    SpUtils.putStartAdTarget("livePack-$id")
                                }

                                "class" -> {
                                    var id = 0
                                    try {
                                        id = split.last().toInt()
                                    } catch (e: Exception) {

                                    }
                                    SpUtils.putStartAdTarget("class-$id")
                                }
                                "news" -> {
                                    var id = 0
                                    try {
                                        // Unlike the other cases, the whole comma-stripped URL is
                                        // parsed. "567" gives "news-567", while "/news/567" fails
                                        // and gives "news-0".
                                        id = url.toInt()
                                    } catch (e: Exception) {
                                    }
                                    SpUtils.putStartAdTarget("news-$id")
                                }
                                "link" -> {
                                    SpUtils.putStartAdTarget("link-$url")
                                }

                            }
                            enterHomePage()
                        }
                    }
                }

                //加载广告
                ThreadUtils.runOnUIThreadDelay({ enterHomePage() }, mStartAdDuration)
            } else {
                //加载logo
                ThreadUtils.runOnUIThreadDelay({ enterHomePage() }, mStartImageDuration)

            }
        } else {
            //加载logo
            ThreadUtils.runOnUIThreadDelay({ enterHomePage() }, mStartImageDuration)
        }
    }

    private fun getStartAd() {
        OkGo.post<PublicBean<StartBean>>(Address.START_AD)
            .tag(this)
            .execute(object :
                SimpleJsonCallback<PublicBean<StartBean>, StartActivity>(this, false, null, null, null) {
                // Only the first entry of ads is kept; a null entity or an empty list leaves
                // adBean null, so the logo path is used.
                override fun onResult(result: PublicBean<StartBean>) {
                    if (result.entity == null) return
                    if (result.entity!!.ads != null && !result.entity!!.ads.isEmpty()) {
                        adBean = result.entity!!.ads[0]
                    }
                }

                // The reply flag is set here rather than in onResult because onResult returns
                // early on a null entity; OkGo calls onFinish after both success and error, so the
                // splash is never stuck waiting.
                override fun onFinish() {
                    super.onFinish()
                    mAdReplyDone = true
                    tryStartAfterAdReply()
                }
            })
    }

    /**
     * The skip button, an ad tap and the delayed timer can all arrive here. The flag makes sure
     * HomeActivity is started and the splash is finished only on the first call.
     */
    private fun enterHomePage() {
        if (!mEnterHomePage) {
            mEnterHomePage = true
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }


    /**
     * Removes download records whose file is gone, from both the downloader and its database
     * controller when they exist. Any exception is printed and ignored, so a failure here never
     * blocks the splash.
     */
    private fun initDeleteDownload() {
        try {
            val downloader = InterviewApplication.downloader
            if (downloader != null) {
                if (downloader.findAllDownloaded() != null) {
                    for (info in downloader.findAllDownloaded()) {
                        val file = File(info.path)
                        if (!file.exists()) {
                            downloader.remove(info)
                            if (InterviewApplication.downloaderDBController != null) {
                                InterviewApplication.downloaderDBController!!.delete(info)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 获取网络省市数据
     */
    var mProvinces: ArrayList<LocationBean.EntityBean>? = null
    /**
     * Indexed in step with mProvinces: mCities[i] holds the cities whose parentId equals the id of
     * mProvinces[i].
     */
    var mCities: java.util.ArrayList<java.util.ArrayList<LocationBean.EntityBean>>? = null
    /**
     * mDistricts[i][j] holds the districts whose parentId equals the id of mCities[i][j]. These
     * three lists are filled only by a network reply; after a cache hit they stay null.
     */
    var mDistricts: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<LocationBean.EntityBean>>>? =
        null

    /**
     * A request is sent only when the "locationCache" entry is missing or any of its three lists
     * is null. Otherwise the cache is used as it is, and the reply rebuilds the nested lists and
     * writes them back to that same key.
     */
    private fun getNetLocationData() {
        val o: Any? = CacheUtils.get().getAsObject("locationCache")
        val locationBeanCache: LocationListCacheBean?
        if (o != null) {
            locationBeanCache =
                CacheUtils.get().getAsEntity("locationCache", LocationListCacheBean::class.java)!!
        } else {
            locationBeanCache = null
        }
        if (locationBeanCache == null || locationBeanCache.mProvinces == null || locationBeanCache.mCities == null || locationBeanCache.mDistricts == null) {
            mProvinces = ArrayList()
            mCities = ArrayList()
            mDistricts = ArrayList()
            OkGo.post<LocationBean>(Address.LOCATION)
                .execute(object : JsonCallback<LocationBean?>() {
                    override fun onSuccess(response: Response<LocationBean?>?) {
                        val locationBean = response?.body()
                        val entity = locationBean?.entity
                        if (entity == null || entity.isEmpty()) return
                        val cities = java.util.ArrayList<LocationBean.EntityBean>()
                        val districts = java.util.ArrayList<LocationBean.EntityBean>()
                        for (entityBean in entity) {
                            // areaType 1, 2 and 3 sort entries into provinces, cities and
                            // districts; an entry with any other value is dropped.
                            if (entityBean.areaType == 1) {
                                mProvinces!!.add(entityBean)
                            }
                            if (entityBean.areaType == 2) {
                                cities.add(entityBean)
                            }
                            if (entityBean.areaType == 3) {
                                districts.add(entityBean)
                            }
                        }
                        // A province with no matching cities still gets an empty list, so the
                        // indices stay aligned. For example, province id 10 with cities 101 and
                        // 102 (both parentId 10) gives mCities[0] = [101, 102].
                        for (value in mProvinces!!.map { province ->
                            ArrayList(cities
                                .filter { it.parentId == province.id })
                        }) {
                            mCities!!.add(value)
                        }
                        for (i in mCities!!.indices) {
                            // Continuing the example, districts with parentId 102 land in
                            // mDistricts[0][1]. A district whose parent is not a listed city
                            // appears nowhere.
                            val districtList =
                                mCities!![i].indices.map { j ->
                                    ArrayList(districts.filter { t ->
                                        mCities!![i][j].id == t.parentId
                                    })
                                }
                            mDistricts!!.add(districtList as ArrayList<ArrayList<LocationBean.EntityBean>>)
                        }
                        val data = LocationListCacheBean()
                        data.mProvinces = mProvinces
                        data.mCities = mCities
                        data.mDistricts = mDistricts
                        CacheUtils.get().put("locationCache", data as Serializable)
                    }
                })
        }
    }

    /**
     * Works like getNetLocationData but builds a flat map under "regionLocationCache", and it
     * skips the request only when a cached map is present.
     */
    private fun getRegionNetLocationData() {
        val o: Any? = CacheUtils.get().getAsObject("regionLocationCache")
        var cache: RegionLocationListCacheBean? = null
        if (o != null) {
            cache = CacheUtils.get()
                .getAsEntity("regionLocationCache", RegionLocationListCacheBean::class.java)!!
        }
        if (cache == null || cache.mProvinces == null) {
            val mProvinces = java.util.HashMap<String, RegionLocationBean.EntityBean>()
            OkGo.post<RegionLocationBean>(Address.QUERY_VIDEO_AREA)
                .execute(object : JsonCallback<RegionLocationBean?>() {
                    override fun onSuccess(response: Response<RegionLocationBean?>?) {
                        val locationBean = response?.body()
                        val entity = locationBean?.entity
                        if (entity != null && !entity.isEmpty()) {
                            val cities = java.util.ArrayList<RegionLocationBean.EntityBean>()
                            val districts = java.util.ArrayList<RegionLocationBean.EntityBean>()
                            for (entityBean in entity) {
                                // Keyed by fullName; entries with a null or empty name are
                                // skipped, and a repeated name keeps the last entry seen.
                                if (entityBean.fullName != null) {
                                    val key: String = entityBean.fullName
                                    if (key.length > 0) {
                                        mProvinces[key] = entityBean
                                    }
                                }
                            }
                            val data = RegionLocationListCacheBean()
                            data.mProvinces = mProvinces
                            CacheUtils.get().put("regionLocationCache", data as Serializable)
                        }
                    }
                })
        }
    }

    @Throws(IOException::class)
    private fun addNoMediaMark(path: File) {
        // Builds the path of an empty ".nomedia" file inside the given directory and creates the
        // file only if it does not already exist.
        val noMediaMark =
            File(path.path + File.separator.toString() + ".nomedia")
        if (!noMediaMark.exists()) noMediaMark.createNewFile()
    }

    override fun onPause() {
        // Before the pause, the top edge of the window's visible display frame is stored as
        // statusBar2, both in ScreenSpUtils and on ScreenPixelTool.
        val localRect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(localRect)
        val statusBar2 = localRect.top
        ScreenSpUtils.SetStatusBar2(statusBar2)
        ScreenPixelTool.statusBar2 = statusBar2
        super.onPause()
    }


}

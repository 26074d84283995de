/*
 * Sets up process-wide state when the app starts. onCreate stores the instance in sInstance and
 * runs initSdk only if the stored consent flag is set; initSdk configures fragments, networking,
 * uploads, push, image picking and cropping. A coroutine started from initSdk waits until the
 * agreement-click flag reads true, then starts the player and live SDKs and the router on the main
 * thread. Push custom messages go either to EventBus subscribers or, through the Messenger held in
 * mService, to a bound service; bound and mService connect those paths. The companion creates the
 * download manager and its database controller lazily and passes sInstance as the context.
 */
package com.calbenix.application

import android.app.Application
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.provider.Settings
import android.util.Log

import androidx.multidex.MultiDex

import cn.woblog.android.downloader.DownloadService
import cn.woblog.android.downloader.callback.DownloadManager
import cn.woblog.android.downloader.config.DownloaderConfig

import com.alibaba.android.arouter.launcher.ARouter
import com.baijiayun.BJYPlayerSDK
import com.baijiayun.livecore.LiveSDK
import com.baijiayun.livecore.context.LiveRoom
import com.download.db.DBController
import com.example.screenpixellibrary.App
import com.example.screenpixellibrary.ScreenCore
import com.example.screenpixellibrary.ScreenSpUtils
import com.imagepicker.ImagePicker
import com.imagepicker.view.CropImageView
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheEntity
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okserver.OkUpload
import com.readystatesoftware.chuck.ChuckInterceptor
import com.calbenix.eventbus.OutLinkEvent
import com.calbenix.model.CrazyPracticeCxRoomListModel
import com.calbenix.store.SpUtils
import com.calbenix.utils.PhoneUtils
import com.calbenix.utils.ScreenUtil
import com.calbenix.view.PickerImageLoader
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.umeng.socialize.PlatformConfig

import java.util.concurrent.TimeUnit
import java.util.logging.Level

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.pqpo.smartcropperlib.SmartCropper
import me.yokeyword.fragmentation.Fragmentation

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

class InterviewApplication : Application() {
    //是否后台播放中
    var isPlayBackground = false
    //是否内存播放中
    var isMemoryPlay = false
    //是否循环播放中
    var isLoopPlay = false
    //通知消息
    var currentUmengMessage: UMessage? = null
    /**
     * mConnection's callbacks set this to true on connect and false on disconnect. While it is
     * false, sendNotificationMsg drops the message. sendNotificationMsgCurrent returns before
     * clearing, so the stored message is kept for a later call.
     */
    var bound: Boolean = false

    //渠道列表，q 为当前使用的渠道
    val qudao = listOf("home", "yyb", "huawei", "xiaomi", "vivo", "oppo", "qihoo360", "meizu", "honor")
    /**
     * Channel passed to both UMConfigure.preInit and UMConfigure.init; index 5 gives "oppo", so
     * reordering qudao changes the reported channel.
     */
    val q=qudao[5]
    //是否是老师身份
    var mIsTeacher = false

    //直播间实例
    var mLiveRoom: LiveRoom? = null
    //通用房间
    var mRoomModel: CrazyPracticeCxRoomListModel? = null

    /**
     * Set on the first initData call so every later call returns at once.
     */
    private var onlyOneInitData: Boolean = false

    private val mConnection = object : ServiceConnection {

         // Wraps the service binder in a Messenger so both send methods can post Message objects
         // to it.
         override   fun onServiceConnected(className: ComponentName, service: IBinder) {
             mService = Messenger(service)
            bound = true
        }

         // Clears the Messenger and the flag together; the send methods check bound before they
         // use mService.
         override   fun onServiceDisconnected(className: ComponentName) {
             mService = null
            bound = false
        }
    }

    /**
     * App.init and sInstance are set before initSdk, and the companion's download getters rely on
     * sInstance as their context. isAgree in the "config" preferences defaults to false, so on a
     * fresh install nothing in initSdk runs from here, while ScreenCore is configured either way.
     */
    override fun onCreate() {
        super.onCreate()
        App.init(this)
        sInstance = this
        val sp = getSharedPreferences("config", Context.MODE_PRIVATE)
        val isAgree = sp.getBoolean("isAgree", false)
        if (isAgree) {
            initSdk()
        }
        ScreenCore.init(this).Configure()
    }

    /**
     * preInitUmeng runs before initUmeng, matching UMConfigure's required preInit-then-init order.
     * initYanChi only launches a coroutine and returns, so the SDK setup it guards happens after
     * the rest of this method has finished.
     */
    fun initSdk() {
        initFragmentation()
        initOkGo()
        initOkUpload()
        preInitUmeng()
        initYanChi()
        initUmeng()
        //圖片選擇
        initImagePicker()

        SmartCropper.buildImageDetector(this)
        UMConfigure.setLogEnabled(true)
    }

    /**
     * The settings go onto the ImagePicker singleton, so they apply to every picker opened after
     * initSdk. A pick is limited to 16 images, and the camera entry is shown.
     */
    private fun initImagePicker() {
        val imagePicker = ImagePicker.getInstance()
        imagePicker.imageLoader = PickerImageLoader() //图片加载器
        imagePicker.isShowCamera = true
        imagePicker.isCrop = false //关闭剪切
        imagePicker.isSaveRectangle = true //是否按矩形区域保存

        imagePicker.selectLimit = 16 //选中数量限制
        imagePicker.style = CropImageView.Style.RECTANGLE //裁剪框的形状
        imagePicker.focusWidth = 800 //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.focusHeight = 800 //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.outPutX = 1000 //保存文件的宽度。单位像素
        imagePicker.outPutY = 1000 //保存文件的高度。单位像素
    }


    private fun initFragmentation() {
        Fragmentation.builder()
            .stackViewMode(Fragmentation.BUBBLE)
            .debug(false)
            .install()

    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * by the time onCreate starts initializing SDKs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        initMultiDex()

    }

    private fun preInitUmeng() {
        // On the consent path this runs twice: once from initSdk and again from the initYanChi
        // coroutine after the agreement flag turns true.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", q)


    }

    /**
     * MMKV is initialized first. The player and live SDKs receive the same custom domain string
     * and a static PPT size of 3000, and LiveSDK.init is the last step.
     */
    fun initBJY() {
        MMKV.initialize(this)
        BJYPlayerSDK.Builder(this)
            .setDevelopMode(true)
            .setCustomDomain("YOUR_BJY_CUSTOM_DOMAIN")
            .setEncrypt(true)
            .build() //创建SDK配置
        BJYPlayerSDK.STATIC_PPT_DEFAULT_SIZE = 3000
        LiveSDK.customEnvironmentPrefix = "YOUR_BJY_CUSTOM_DOMAIN"
        LiveSDK.STATIC_PPT_SIZE = 3000
        LiveSDK.init(this)
    }
    // 等待用户同意协议后再在主线程初始化直播、路由和友盟
    private fun initYanChi() {
        // GlobalScope ties the coroutine to the process rather than to any screen.
        // Dispatchers.Main makes initBJY, initARouter and preInitUmeng run on the main thread once
        // getB returns.
        GlobalScope.launch(Dispatchers.Main) {
            if (getB())
            {
                initBJY()
                initARouter()
                preInitUmeng()
            }
        }
    }

    // 在 IO 线程中轮询，直到协议被点击同意
    private suspend fun getB(): Boolean {
        // Repeats the SpUtils.getIsClickXy check with no pause until it returns true. The
        // withContext result is discarded and the function returns true either way, so callers
        // never see false.
        withContext(Dispatchers.IO) {

            while (true){
                 if(SpUtils.getIsClickXy())
                 {
                     return@withContext true
                 }
            }
        }
        return true
    }

    private fun initUmeng() {
        // Completes the Umeng setup with the same channel q used by preInit. It then sets the
        // share platform keys and file providers, and installs the push callbacks and handlers
        // below.
        UMConfigure.init(this
            , "YOUR_UMENG_APPKEY",
            q
            , UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_MESSAGE_SECRET")
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APPID", "YOUR_WEIXIN_APPSECRET") //微信
        PlatformConfig.setWXFileProvider("com.calbenix.interview.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY")
        PlatformConfig.setQQFileProvider("com.calbenix.interview.fileprovider");

        UMConfigure.setLogEnabled(true)
        // Both registration callbacks are empty, so the device token and any failure code are not
        // kept.
        PushAgent.getInstance(this).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {

            }

            override fun onFailure(code: String?, message: String?) {

            }

        })

        //通知消息行为点击事件
        PushAgent.getInstance(this)
            .notificationClickHandler = object : UmengNotificationClickHandler() {
            //通知行为点击事件-使用指定的Activity(必须已经在AndroidManifest.xml中配置)打开消息
            override fun openActivity(context: Context?, uMessage: UMessage?) {
                // Each click override passes to the default behaviour only when context and
                // message are both non-null; otherwise the click does nothing.
                if (context != null && uMessage != null) {
                    super.openActivity(context, uMessage)
                }
            }

            //通知行为点击事件-打开应用内打开指定链接
            override fun openUrl(context: Context?, uMessage: UMessage?) {
                if (context != null && uMessage != null) {
                    super.openUrl(context, uMessage)
                }
            }

            //通知行为点击事件-用户自定义
            override fun dealWithCustomAction(context: Context?, uMessage: UMessage?) {
                if (context != null && uMessage != null) {
                    super.dealWithCustomAction(context, uMessage)
                }
            }

            //通知行为点击事件-启动应用
            override fun launchApp(context: Context?, uMessage: UMessage?) {
                if (context != null && uMessage != null) {
                    // Copies known extras into an OutLinkEvent and posts it sticky, so a
                    // subscriber that registers after the app launches still receives it. id, type
                    // and channelId go through Integer.parseInt: "12" becomes 12, but "abc" throws
                    // NumberFormatException. In that case neither the post nor super.launchApp
                    // runs.
                    val outLinkEvent = OutLinkEvent()
                    if (uMessage.extra.containsKey("id")) {
                        outLinkEvent.id = Integer.parseInt(uMessage.extra["id"]!!)
                    }
                    if (uMessage.extra.containsKey("type")) {
                        outLinkEvent.type = Integer.parseInt(uMessage.extra["type"]!!)
                    }
                    if (uMessage.extra.containsKey("urlString")) {
                        outLinkEvent.urlString = uMessage.extra["urlString"]
                    }

                    if (uMessage.extra.containsKey("title")) {
                        outLinkEvent.title = uMessage.extra["title"]
                    }

                    if (uMessage.extra.containsKey("channelId")) {
                        outLinkEvent.channelId = Integer.parseInt(uMessage.extra["channelId"]!!)
                    }

                    EventBus.getDefault().postSticky(outLinkEvent)
                    super.launchApp(context, uMessage)
                }
            }
        }

        val messageHandler = object : UmengMessageHandler() {

            //自定义通知栏样式的回调方法
            override fun getNotification(context: Context?, msg: UMessage): Notification {
                return super.getNotification(context, msg)
            }


            // Keeps the message in currentUmengMessage so sendNotificationMsgCurrent can send it
            // later. On API 23 and above without overlay permission it goes to EventBus; otherwise
            // it is sent to the bound service. Below 23 no overlay check is made, since
            // Settings.canDrawOverlays exists only from API 23.
            override fun dealWithCustomMessage(context: Context?, msg: UMessage?) {
                super.dealWithCustomMessage(context, msg)
                this@InterviewApplication.currentUmengMessage = msg

                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.canDrawOverlays(applicationContext)) {
                        EventBus.getDefault().post(msg)
                    } else {
                        this@InterviewApplication.sendNotificationMsg(msg)
                    }
                } else {
                    this@InterviewApplication.sendNotificationMsg(msg)
                }


            }

            override fun dealWithNotificationMessage(context: Context?, uMessage: UMessage?) {
                super.dealWithNotificationMessage(context, uMessage)

            }
        }

        PushAgent.getInstance(this).messageHandler = messageHandler

    }

    private fun initARouter() {
        ARouter.init(this)
    }

    /**
     * Sends the UMessage as Message.obj. A RemoteException is printed and swallowed, and
     * currentUmengMessage is not touched here.
     */
    fun sendNotificationMsg(msg: UMessage?) {

        if (!this@InterviewApplication.bound) {
            return
        }
        val message = Message()
        message.obj = msg
        try {
            mService!!.send(message)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the stored message once. It is cleared after the attempt even when send threw, so a
     * failed delivery is not retried; a null stored message makes this a no-op.
     */
    fun sendNotificationMsgCurrent() {
        if (!this@InterviewApplication.bound) {
            return
        }
        if (currentUmengMessage == null) return

        val message = Message()
        message.obj = currentUmengMessage
        try {
            mService!!.send(message)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        currentUmengMessage = null
    }

    var mService: Messenger? = null

    /**
     * On the first call only, copies the status bar height and screen width and height from
     * ScreenUtil into ScreenSpUtils.
     */
    fun initData() {
        if (onlyOneInitData) {
            return
        }

        onlyOneInitData = true


        Log.d("EnjoyStudyFragment", "initData")
        val instance = ScreenUtil.getInstance()
        ScreenSpUtils.putStatusBarHeight(instance.statusBarHeight)
        ScreenSpUtils.putScreenWidth(instance.screenWidth)
        ScreenSpUtils.putScreenHeight(instance.screenHeight)
    }

    companion object {
        /**
         * Set in onCreate and null before then; the lazy download getters pass it as the context.
         */
        var sInstance: InterviewApplication? = null

        private var mDownloader: DownloadManager? = null
        private var mDownloadDBController: DBController? = null

        /**
         * The null test here is made without a lock. initDownloader repeats it inside
         * synchronized, so concurrent first calls create a single manager; the DB controller
         * getter below works the same way.
         */
        val downloader: DownloadManager?
            get() {
                if (mDownloader == null) initDownloader()
                return mDownloader
            }

        val downloaderDBController: DBController?
            get() {
                if (mDownloadDBController == null) initDownloaderDBController()
                return mDownloadDBController
            }

        private fun initDownloader() {
            synchronized(this) {
                if (mDownloader == null) {
                    val config = DownloaderConfig()
                    // One download at a time with one thread per task, 60,000 ms (60 s) connect
                    // and read timeouts, and a retry count of 3.
                    config.downloadThread = 1
                    config.eachDownloadThread = 1
                    config.connectTimeout = 60_000
                    config.readTimeout = 60_000
                    config.retryDownloadCount = 3
                    mDownloader = DownloadService.getDownloadManager(sInstance, config)
                }
            }
        }

        private fun initDownloaderDBController() {
            synchronized(this) {
                if (mDownloadDBController == null) {
                    mDownloadDBController = DBController.getInstance(sInstance)
                }
            }
        }


    }

    private fun initMultiDex() {
        MultiDex.install(this)
    }

    /**
     * Builds a single OkHttpClient with 60-second read, write and connect timeouts and hands it to
     * OkGo along with the common headers. The logging and Chuck interceptors are added only if
     * SpUtils.getShowNetLog is true at this moment. The client is built once, so a later change to
     * that flag does not add or remove them.
     */
    private fun initOkGo() {
        val builder = OkHttpClient.Builder()

        val loggingInterceptor = HttpLoggingInterceptor("OkGo")
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO)                               //log颜色级别，决定了log在控制台显示的颜色
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
        val headers = HttpHeaders()
        if (SpUtils.getShowNetLog()) {
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(ChuckInterceptor(this))
        }

        builder.retryOnConnectionFailure(true)
        // 其他统一的配置

        OkGo.getInstance().init(this)


        // Header values are read once and attached as OkGo common headers, so every request made
        // through OkGo carries them.
        headers.put("App-Origin", "ANDROID_IT")
        // Read when initSdk runs; LoginUtil.saveUserInfo and CommonUtils.logout keep it up to date.
        headers.put("User-Id", SpUtils.getUserId().toString())
        headers.put("Device-Origin", PhoneUtils.getPhoneModel())
        try {
            // REQUEST_FAILED_READ_CACHE falls back to a cached response when a request fails, and
            // CACHE_NEVER_EXPIRE keeps those entries without a time limit. Any exception thrown
            // during this chain is printed and startup continues.
            OkGo.getInstance().setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .addCommonHeaders(headers).setRetryCount(1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initOkUpload() {
        // Sets the core size of OkUpload's shared thread pool to 1; the pool's other limits are
        // left as they are.
        OkUpload.getInstance().threadPool.setCorePoolSize(1)

    }
}

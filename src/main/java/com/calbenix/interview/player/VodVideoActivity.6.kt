package com.calbenix.interview.player

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadTask
import com.baijiayun.download.constant.DownloadType
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.download.CustomDownloadService
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.LiveMarkListAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityVodVideoBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.LiveImportPointBean
import com.calbenix.model.LiveMarkBean
import com.calbenix.model.Model
import com.calbenix.model.PublicBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.SystemUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.TickSeekBar
import com.calbenix.view.loading.LoaderDialog
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VodVideoActivity : BaseActivity() {
    private lateinit var binding: ActivityVodVideoBinding

    var videoDownloadDisposable: Disposable? = null

    /**
     * 标记内容笔记
     */
    private var mMarkBeizhu: String? = null

    /**
     * 标记类型（0、标记疑问）
     */
    private var mMarkType: Int? = null

    /**
     * 标记列表适配器
     */
    var mMarkedListAdapter: LiveMarkListAdapter? = null

    /**
     * 当前课程ID
     */
    private var mCourseId: String = ""

    // 保存当前选择的视频kpointId
    private var mKpointId: String = ""

    /**
     * 上次播放进度
     */
    private var mHistoryPercent: Double? = null


    private var mVodPointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    private var position = 0

    /**
     * 抽象播放器接口，不同媒体业务可以根据此接口初始化各自的播放器。
     */
    private var videoPlayer: IBJYVideoPlayer? = null

    private fun bjyDownLoad() {

        if(!SystemUtils.isMMKVInitialized()){
            // 在您需要使用 MMKV 的 Application 或 Activity 中初始化

                MMKV.initialize(this)
        }
        try{
            manager =
                CustomDownloadService.getDownloadManager(applicationContext)

            // 设置下载路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                manager!!.setTargetFolder(filesDir.toString() + "/bb_video_downloaded/")
            } else {
                manager!!.setTargetFolder(applicationContext.externalCacheDir!!.getAbsolutePath() + "/bb_video_downloaded/")
            }
            // 设置下载清晰度优先级
            manager!!.setPreferredDefinitionList(definitionList)
            // 加载已有下载信息
            manager!!.loadDownloadInfo()
        }catch (e:Exception){
            e.printStackTrace()
            try{
                MMKV.initialize(this)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }


    }

    private var videoDownloadPath = ""


    @SuppressLint("CheckResult")
    private fun newVideoDownloadTask(vid: Long, videoPlayToken: String) {
        videoDownloadDisposable =
            manager!!.newVideoDownloadTask(videoDownloadPath, vid, videoPlayToken, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ downloadTask: DownloadTask ->
                    Log.e("下载状态", downloadTask.taskStatus.toString())
                    // Status type 0 makes the download button visible.
                    if (downloadTask.taskStatus.type == 0) {
                        binding.tvDownload.visibility = View.VISIBLE
                    }
                    if (downloadTask.taskStatus.type == 4) { // 4代表下载完成
                        ToastUtils.showToast("该视频已经下载成功，无需重新下载")
                    } else {
                        downloadTask.start()
                        // 设置回调监听
                        downloadTask.setDownloadListener(NewVideoDownloadListener(this))
                    }
                }) { throwable: Throwable ->
                    throwable.printStackTrace()
                    // Errors from creating the task are shown to the user as a long toast with the
                    // throwable's message.
                    Toast.makeText(this, throwable.message, Toast.LENGTH_LONG).show()
                }
    }
    lateinit var downloadType :DownloadType
    val definitionList: MutableList<VideoDefinition> = mutableListOf()
    var manager: DownloadManager? = null

    // 在视图树中查找 TextureView
    fun traverseViewGroup(viewGroup: View?): TextureView? {
        // A null view yields null. Child groups are searched recursively, and a direct TextureView
        // child is taken as is.
        if(viewGroup ==  null ){
            return null;
        }
        var textureView : TextureView? = null
        if (viewGroup is ViewGroup) {
            val vgParent: ViewGroup = viewGroup
            for (j in 0 until vgParent.childCount) {
                val vgChild = vgParent.getChildAt(j)
                if (vgChild is ViewGroup) {
                    textureView = traverseViewGroup(vgParent.getChildAt(j))
                } else if (vgChild is TextureView) {
                    textureView = vgChild;
                }
            }
        }
        return textureView
    }

    /**
     * 标记显示内容
     */
    private fun markShow() {
        binding.markActionView.visibility = View.VISIBLE
        binding.markActionYiwen.background = getDrawable(R.drawable.live_mark_select_bg)
        binding.markActionImport.background = getDrawable(R.drawable.live_mark_bg)
        binding.markActionCustom.background = getDrawable(R.drawable.live_mark_bg)
        // 设置默认内容(疑问标记)
        binding.markTagImg.setImageDrawable(getDrawable(R.mipmap.mark_yiwen_icon))
        binding.markTagTxt.text = "疑问"
        binding.markTagView.visibility = View.VISIBLE
        // Mark type 0 means a question mark, matching the default icon and label. The note starts
        // empty.
        mMarkType = 0
        mMarkBeizhu = ""
    }

    /**
     * 新增标记
     */
    fun addMark(mMarkBitMapPath:String,mMarkType:Int,mCurrentPosition:String,mMarkBeizhu:String){
        // The upload uses a blocking execute(), so it runs off the UI thread. The mark request is
        // then posted back to the UI thread.
        ThreadUtils.runOnSubThread {
            try {
                val zipBitmap = ImageUtils.zipBitmap(mMarkBitMapPath)
                val response = OkGo.post<String>(Address.UP_IMAGE_NET)
                    .params("base", "mavendemo")
                    .params("param", "appavatar")
                    .params("fileupload", zipBitmap, zipBitmap.name)
                    .execute()
                val responseBodyString = response.body?.string();
                var taskImg: String? = null;
                // A mark is created only when the upload succeeds and returns a non-blank body.
                // Otherwise nothing is sent and exceptions are only printed.
                if(response.isSuccessful){
                    if(!responseBodyString.isNullOrBlank()){
                        // A body without "http" is treated as a relative path and prefixed with
                        // the static host.
                        if(!responseBodyString.contains("http")){
                            taskImg = "https://static.school.example" + responseBodyString
                        }else{
                            taskImg = responseBodyString
                        }
                        ThreadUtils.runOnUIThread {
                            if (taskImg == null) {
                                LoaderDialog.stopAllLoading()
                            } else {
                                getSimplePostRequest(
                                    Address.CREATE_MARK,
                                    "courseId", mCourseId,
                                    "userId", SpUtils.getUserId(),
                                    "kpointId", mKpointId,
                                    "markType", mMarkType.toString(),
                                    "markScreenshot", taskImg,
                                    "markNotes", mMarkBeizhu,
                                    "markTime", mCurrentPosition
                                )
                                    .execute(AddMarkCallback(this@VodVideoActivity))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取标记列表
     */
    internal fun getLiveMark() {
        // Empty ids and the literal string "null" are both rejected, so no request is sent for a
        // lesson that is not fully set.
        if (!mCourseId.isNullOrEmpty() && mCourseId != "null"
            && !mKpointId.isNullOrEmpty() && mKpointId != "null") {
            getSimpleGetRequest(
                Address.GET_MARK_LIST,
                "courseId", mCourseId,
                "userId", SpUtils.getUserId(),
                "kpointId", mKpointId
            )
                .execute(object : SimpleJsonCallback<PublicBean<LiveMarkBean>, VodVideoActivity?>(this, true) {
                    override fun onResult(simpleBean: PublicBean<LiveMarkBean>) {
                        setLiveMarkData(simpleBean.entity.courseKpointMarkList)
                    }
                })
        }
    }

    /**
     * 获取导入标记数据
     */
    private fun getLiveImportPointList() {
        if (mVodPointBean != null) {
            getSimpleGetRequest(
                Address.GET_IMPORT_POINTS,
                "courseId", mVodPointBean!!.courseId,
                "kpointId", mVodPointBean!!.id
            )
                .execute(object :
                    SimpleJsonCallback<PublicBean<LiveImportPointBean>, VodVideoActivity?>(
                        this,
                        loadMask = true
                    ) {
                    override fun onResult(simpleBean: PublicBean<LiveImportPointBean>) {
                        // The tick list is cleared first, so reloading replaces the old ticks
                        // instead of adding to them.
                        changeData.clear()
                        for (bean in simpleBean.entity.courseKpointImportantList) {
                            // The position is given in seconds. For example, 1 h 2 min 3 s gives
                            // 3723, labelled "1 : 2 : 3" with no zero padding.
                            val value = TickSeekBar.TickData(
                                bean.importantHour * 3600 + bean.importantMin * 60 + bean.importantSecond,
                                R.color.White,
                                "" + bean.importantHour + " : " + bean.importantMin + " : " + bean.importantSecond,
                                bean.importantDesc
                            )
                            changeData.add(value)
                        }
                        binding.sbVideoProgress.setTicks(changeData)
                    }
                })
        }
    }

    /**
     * 刷新标记列表数据
     */
    fun setLiveMarkData(markList: List<LiveMarkBean.CourseKpointMark>) {
        // A new adapter and listeners are built on every refresh before the list is set.
        initHadMarkRecycle()
        mMarkedListAdapter?.setData(markList)
    }


    /**
     * 标记列表适配器
     */
    fun initHadMarkRecycle() {
        mMarkedListAdapter = LiveMarkListAdapter(this)
        mMarkedListAdapter!!.setOnItemClickListener(object :
            LiveMarkListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (mMarkedListAdapter?.getData(position) == null) {
                    return
                } else {
                    // Tapping a mark seeks to its markTime converted to an Int.
                    videoPlayer?.seek(mMarkedListAdapter?.getData(position)?.markTime!!.toInt())
                }
            }
        })
        mMarkedListAdapter?.setOnItemDeleClickListener(object :
            LiveMarkListAdapter.OnItemDeleClickListener {
            override fun onItemDeleClick(position: Int) {
                onMarkDeleItem(position)
            }
        })
        binding.markListRv.isNestedScrollingEnabled = false
        binding.markListRv.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        binding.markListRv.adapter = mMarkedListAdapter
    }

    /**
     * 删除这个标记
     * @param position 删除位置
     */
    fun onMarkDeleItem(position: Int) {
        val bean: LiveMarkBean.CourseKpointMark? = mMarkedListAdapter?.getData(position)
        if (bean == null) {
            ToastUtils.showToast("出错了，删除失败")
            return
        }
        OkGo.post<Model<Any?>>(Address.DELE_MARK)
            .params("id", bean.id)
            .tag(delegate)
            .execute(object : LoaderNetCallBacks<Model<Any?>>(this, true) {
                override fun onResult(model: Model<Any?>) {
                    if (model.success) {
                        // The item is removed from the list only after the server reports success.
                        // A failure shows the server message instead.
                        mMarkedListAdapter?.deleItem(position)
                    } else {
                        ToastUtils.showToast(model.message)
                    }
                }

                override fun onError(response: Response<Model<Any?>?>?) {
                    ToastUtils.showToast("网络错误")
                }
            })
    }

    // 1 秒后从上次到的地方开始播放
    fun jumpToLast() {

        ThreadUtils.runOnSubThreadDelay({
            val lastPercent = mHistoryPercent
            val duration = videoPlayer?.duration
            Log.e("历史进度", "$lastPercent")
            // The saved history is cleared before seeking, so the jump runs only once. If there is
            // no history, the history is 0.0, or the duration is missing or zero, playback simply
            // starts. The history value is truncated to an Int and passed to seek as it is.
            if (lastPercent != null && lastPercent != 0.0  && duration != null && duration != 0) {
                mHistoryPercent = null
                // Seek target comes straight from the stored history value.
                val seekTime:Int =  lastPercent.toInt()
                videoPlayer?.seek(seekTime)
            } else {
                videoPlayer?.play()
            }
        }, 1000L)
    }
}

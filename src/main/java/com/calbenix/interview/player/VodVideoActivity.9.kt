package com.calbenix.interview.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.baijiayun.videoplayer.widget.BJYPlayerView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityVodVideoBinding
import com.calbenix.model.ClockDetailCouseBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CoursePlanSubTaskCorrectionList
import com.calbenix.model.EvBean
import com.calbenix.model.Model
import com.calbenix.model.PlayTokenBean
import com.calbenix.model.PublicBean
import com.calbenix.model.StudyPlanDetailsBean
import com.calbenix.model.TaskDetailBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.DoubleUtil
import com.calbenix.utils.ToastUtils
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VodVideoActivity : BaseActivity() {
    lateinit var listBean: StudyPlanDetailsBean.ListBean
    private lateinit var binding: ActivityVodVideoBinding
    private var videoPlayer: IBJYVideoPlayer? = null
    private var playerView: BJYPlayerView? = null
    private var mCourseInfo: CourseDetailsBean? = null
    private var record: CoursePlanSubTaskCorrectionList.CoursePlanSubTaskCorrectionListBean.RecordsBean? = null

    private var comeFromCourseSeeFree = false
    private var eduIndex: Int = 0
    private var subTaskId: Int = 0
    private var mTeacherId: Int = 0
    private var mTeacherName: String = ""
    private var mChapterName: String = ""
    private var mTaskId: String = ""

    private var isSeeFree = false
    private var videoUrl: String = ""
    private var videoDownloadPath: String = ""
    private lateinit var bjyToken: String
    private lateinit var fkPlanStudyRecord: String //学习轨迹id
    private lateinit var recStatus: String        //视频是否学习完成
    private var mHistoryPercent: Double? = null    //上次学到的最长时间的百分比
    private var mBatteryReceiver: BatteryReceiver? = null
    private var mIsTaskComplete = false
    private var mIsComeRecord = false
    private var mClockTaskListBean: ClockDetailCouseBean.ClockTaskListBean? = null
    private var mIsPlan = false
    private var mIsTask = false


    /**
     * Sticky, so the last EvBean posted before registration is still delivered. POSTING runs this
     * on the poster's thread while it writes to binding views. Nothing happens unless mIsPlan is
     * true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onEventMainThread(evBean: EvBean) {
        if (mIsPlan) {
            if (evBean.isZi) {
                listBean = evBean.listBean
                isSeeFree = evBean.isSeeFree
                videoUrl = evBean.listBean.taskUniversal4
                subTaskId = evBean.listBean.subTaskId.toInt()
                mTeacherName = evBean.listBean.taskUniversal1
                // fkPlanStudyRecord is lateinit, so a null id leaves it unset and any later read
                // throws.
                if (evBean.listBean.planStudyRecordId != null) {
                    fkPlanStudyRecord = evBean.listBean.planStudyRecordId
                }
                // Falls back to svcName when subTaskName is null or empty. A trailing space is
                // appended either way.
                mChapterName = if (TextUtils.isEmpty(evBean.listBean?.subTaskName)) {
                    "${evBean.listBean?.svcName} "
                } else {
                    "${evBean.listBean?.subTaskName} "
                }
                if (evBean.listBean.recRemark != null) {
                    // recRemark must be a numeric string; anything else throws
                    // NumberFormatException.
                    mHistoryPercent = evBean.listBean.recRemark.toDouble()
                }

                // A missing status becomes "0" here, while the other branch leaves recStatus
                // untouched when it is null.
                recStatus = if (evBean.listBean.recStatus == null) "0" else evBean.listBean.recStatus
                binding.tvTitle.text = mChapterName
                if (!comeFromCourseSeeFree) {
                    binding.imgDownload.visibility = View.VISIBLE
                }
                getVideoPlayYDKToken(videoUrl)
            } else {
                mCourseInfo = evBean.courseDetails
                eduIndex = evBean.eduIndex
                record = evBean.recordsBean
                subTaskId = evBean.recordsBean.id
                isSeeFree = evBean.isSeeFree
                // Only a non-empty path overwrites, so an empty or null one keeps the previous
                // value.
                if (evBean.recordsBean.videoDownloadPath != "" && evBean.recordsBean.videoDownloadPath != null) {
                    videoDownloadPath = evBean.recordsBean.videoDownloadPath
                }
                mTeacherName = evBean.recordsBean.courseTeacherNames
                mTeacherId = evBean.recordsBean.courseTeacherIds.toInt()
                videoUrl = evBean.recordsBean.courseLiveRoomId
                binding.tvTitle.text = evBean.recordsBean?.courseTaskName.toString()
                if (!comeFromCourseSeeFree) {
                    binding.imgDownload.visibility = View.VISIBLE
                }
                if (evBean.recordsBean.fkPlanStudyRecord != null) {
                    fkPlanStudyRecord = evBean.recordsBean.fkPlanStudyRecord
                }
                // If recStatus is null on this path, the lateinit field stays unset.
                if (evBean.recordsBean.recStatus != null) {
                    recStatus = evBean.recordsBean.recStatus
                }
                if (evBean.recordsBean.recRemark != null) {
                    mHistoryPercent = evBean.recordsBean.recRemark.toDouble()
                }

                getVideoPlayYDKToken(videoUrl)
            }
        }
    }

    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                    //获取当前电量
                    val level = intent.getIntExtra("level", 0)
                    //电量的总刻度
                    val scale = intent.getIntExtra("scale", 100)
                    //把它转成百分比
                    binding.tvBattery.text = (level * 100 / scale).toString() + "%"
                }
            }
        }
    }

    private fun registerBatteryReceiver() {
        //定义意图过滤器,设置接受特定的广播事件类型
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // The field keeps only the newest receiver, so calling this twice leaves the first one
        // registered with no reference to it.
        mBatteryReceiver = BatteryReceiver()
        //注册广播接收器BatteryReceiver
        registerReceiver(mBatteryReceiver, batteryFilter)
    }

    //获取直播播放token
    fun getVideoPlayToken(kpointId: String) {
        //最外层回调的实体类要跟外面的最好一致，防止自己走自己的，别的没有走啊的情况，
        getSimplePostRequest(Address.URL_VOD_PLAY_TOKEN, "kpointId", kpointId)
            .execute(object :
                SimpleJsonCallback<PublicBean<PlayTokenBean>, VodVideoActivity>(
                    this@VodVideoActivity
                ) {

                override fun onResult(result: PublicBean<PlayTokenBean>) {
                    if (!result.success) {
                        ToastUtils.showToast("获取token失败")
                    } else {
                        // This endpoint treats only code 0 as success; any other code shows its
                        // msg and closes the screen. A null entity throws.
                        if (result.entity!!.code == 0) {
                            bjyToken = result.entity!!.data.token
                            initVideoPlayer()
                            initPlayer()
                        } else {
                            ToastUtils.showToast(result.entity!!.msg)
                            finish()
                        }

                    }
                }

                override fun afterAll() {
                    super.afterAll()
                }
            })
    }

    //获取易代课播放token
    fun getVideoPlayYDKToken(videoIds: String) {
        //最外层回调的实体类要跟外面的最好一致，防止自己走自己的，别的没有走啊的情况，
        getSimplePostRequest(Address.URL_VOD_PLAY_YAK_TOKEN, "videoIds", videoIds)
            .execute(object :
                SimpleJsonCallback<PublicBean<PlayTokenBean>, VodVideoActivity>(
                    this@VodVideoActivity
                ) {

                override fun onResult(result: PublicBean<PlayTokenBean>) {
                    if (!result.success) {
                        ToastUtils.showToast("获取token失败")
                    } else {
                        // Unlike getVideoPlayToken, only code 1001 is a failure here; every other
                        // code goes on to read the token.
                        if (result.entity?.code == 1001) {
                            ToastUtils.showToast(result.entity?.msg.toString())
                            finish()
                        } else {
                            bjyToken = result.entity!!.data.token
                            initVideoPlayer()
                            initPlayer()
                        }

                    }
                }

                // After a request error the player is still rebuilt with the token cleared. Old
                // views are removed and the time labels are reset so nothing stale stays on
                // screen.
                override fun onError(response: Response<PublicBean<PlayTokenBean>>?) {
                    super.onError(response)
                    bjyToken = ""
                    playerView?.removeAllViews()
                    binding.tvPlayTime.text = "00:00:00"
                    binding.tvTotalTime.text = "00:00:00"
                    initVideoPlayer()
                    initPlayer()
                }

                override fun onFinish() {
                    super.onFinish()
                }

                override fun afterError() {
                    super.afterError()
                }

                override fun afterAll() {
                    super.afterAll()
                }
            })
    }

    //直播回放
    fun submitTask(
        fkClockCourseId: String,
        fkClockSubtaskListId: String,
        fkClockTaskListId: String,
        mTaskId: String
    ) {
        // With no player, total is null and content3 is sent as the text "null"; the same applies
        // to completeRemarks.
        val total = videoPlayer?.getDuration()

        val params: MutableMap<String, String> = HashMap()
        // The mTaskId parameter shadows the field, so the caller must pass the id. Without it the
        // request carries no id.
        if (!TextUtils.isEmpty(mTaskId)) {
            params["id"] = mTaskId
        }
        OkGo.post<String>(Address.URL_DO_TASK)
            .tag(this)
            .params(params)
            .params("fkClockUserId", SpUtils.getUserId())
            .params("fkClockSubtaskListId", fkClockSubtaskListId)
            .params("fkClockCourseId", fkClockCourseId)
            .params("fkClockTaskListId", fkClockTaskListId)
            .params("taskType", "0")
            .params("completeStatus", "1")
            .params("completeRemarks", videoPlayer?.getCurrentPosition().toString())
            .params("content3", total.toString())
            .execute(object : LoaderNetCallBacks<Model<ClockDetailCouseBean>>(this, false) {
                override fun onResult(result: Model<ClockDetailCouseBean>) {
                    if (result.success) {
                        val courseTaskBean = result.entity
                        submitTaskSuccess(courseTaskBean?.clockTaskCompleteDetail)
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                }
            })
    }

    private fun submitTaskSuccess(clockTaskCompleteDetailBean: ClockDetailCouseBean.ClockTaskCompleteDetailBean?) {
        if (clockTaskCompleteDetailBean != null) {
            // The field is updated only when the server returns a detail; otherwise the old id
            // stays.
            mTaskId = clockTaskCompleteDetailBean.id
        }
        binding.linDaka.visibility = View.GONE

        // The success toast is suppressed once the task counts as complete.
        if (!mIsTaskComplete) {
            ToastUtils.showToast("任务打卡成功")
        }

    }

    private fun getData() {
        // A record entry looks up its subtask list id instead of its own id. mClockTaskListBean
        // must be set or this throws.
        val id: String = if (!mIsComeRecord) {
            mClockTaskListBean!!.id
        } else {
            mClockTaskListBean!!.fkClockSubtaskListId
        }
        OkGo.post<String>(Address.URL_TASK_DETAIL)
            .tag(this)
            .params("fkClockUserId", SpUtils.getUserId())
            .params("id", id)
            .execute(object :
                SimpleJsonCallback<PublicBean<TaskDetailBean>, VodVideoActivity>(
                    this@VodVideoActivity, false, null, null, null
                ) {

                override fun onResult(result: PublicBean<TaskDetailBean>) {
                    initResult(result)
                }


                // These are left empty without calling super, so the base class's before, error
                // and final handling is skipped for this request.
                override fun afterBefore() {}

                override fun afterError() {}

                override fun afterAll() {}

            })
    }

    private fun initResult(result: PublicBean<TaskDetailBean>) {
        // Only the first completion detail is used.
        if (result.entity.clockSubTaskList.clockTaskCompleteDetailList != null && result.entity.clockSubTaskList.clockTaskCompleteDetailList.size > 0) {
            mTaskId = result.entity.clockSubTaskList.clockTaskCompleteDetailList[0].id
            val clockTaskCompleteDetailBean =
                result.entity.clockSubTaskList.clockTaskCompleteDetailList[0]

            //视频接着看
            if (mIsTask) {
                if (!TextUtils.isEmpty(clockTaskCompleteDetailBean!!.completeRemarks)) {
                    // completeRemarks must be numeric; a non-numeric value throws.
                    val lengthTime: Double = clockTaskCompleteDetailBean.completeRemarks.toDouble()
                    val mCurrentTime: Double? = clockTaskCompleteDetailBean.content3?.toDouble()
                    if (mCurrentTime != null) {
                        // For example, position 300 and duration 1200 give 25.0.
                        val percentageHistory: Double = DoubleUtil.divide(lengthTime, mCurrentTime, 4) * 100
                        // Zero progress is stored as null, the same as no history.
                        mHistoryPercent = if (percentageHistory != 0.0) {
                            percentageHistory
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }
}

/*
 * Lists the download tasks that the shared download manager still holds and lets the user start,
 * pause or delete all of them at once. onCreate binds the layout, then initView wires the buttons
 * and the RecyclerView, then initData sets the manager's target folder and preferred definitions,
 * loads stored download info and gives the filtered tasks to the adapter. The bulk buttons all act
 * on the adapter's allData, so they rely on bjyDownLoad having created mDownloadAdapter. If setup
 * failed, the null-safe calls show a toast or do nothing.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.baijiayun.constant.VideoDefinition
import com.baijiayun.download.DownloadManager
import com.baijiayun.download.DownloadTask
import com.download.CustomDownloadService
import com.calbenix.adapter.CourseDownloadManagerAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityCourseDownloadManagerBinding
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.SystemUtils
import com.tencent.mmkv.MMKV

class CourseDownloadManagerActivity : BaseActivity() {
    private lateinit var binding: ActivityCourseDownloadManagerBinding
    /**
     * Given to the manager as preferredDefinitionList in bjyDownLoad, in the order written here.
     */
    val definitionList: MutableList<VideoDefinition> = arrayListOf(
        VideoDefinition._720P,
        VideoDefinition.SHD,
        VideoDefinition.HD,
        VideoDefinition.SD,
        VideoDefinition._1080P
    )

    private var manager: DownloadManager? = null
    private var mDownloadAdapter: CourseDownloadManagerAdapter? = null
    private var allTasks: List<DownloadTask>? = null

    //正在下载中的视频
    val downloadingVideo = ArrayList<DownloadTask>()


    private var mCountDownTimer: CountDownTimer? = null

    companion object {

        fun startAction(context: Context?) {
            // With a null context it returns without starting anything.
            if (context == null) return
            val intent = Intent(context, CourseDownloadManagerActivity::class.java)
            context?.startActivity(intent)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCourseDownloadManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()

    }


    private fun initView() {

        binding.ivBack.setOnClickListener { finish() }

        // Deletes the files of every task the adapter holds and then empties the adapter. With no
        // data it only shows a toast.
        binding.tvAdditionButton.setOnClickListener {

            if (mDownloadAdapter?.allData.isNullOrEmpty()) {
                CommonUtils.showToast("暂无正在缓存的视频")
                return@setOnClickListener
            } else {
                val deleteTasks = mDownloadAdapter?.allData
                deleteTasks?.let { it ->
                    for (item in it) {
                        item.deleteFiles()
                    }
                }

                // Runs after the loop, so the loop still walks the adapter's full list.
                mDownloadAdapter?.clearData()
            }

        }
        binding.rvDownloadInfo.layoutManager = LinearLayoutManager(this)
        (binding.rvDownloadInfo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvDownloadInfo.isFocusableInTouchMode = false


        // 开始全部
        binding.llStartAll.setOnClickListener {
            if (mDownloadAdapter?.allData.isNullOrEmpty()) {
                CommonUtils.showToast("没有正在缓存中的视频")
                return@setOnClickListener
            } else {
                mDownloadAdapter?.allData?.forEach { it ->
                    it.start()
                }
            }
        }

        // 暂停全部
        binding.llPauseAll.setOnClickListener {

            // When the adapter or its list is null, size is null rather than 0. The else branch
            // then runs, and its null-safe forEach does nothing.
            if (mDownloadAdapter?.allData?.size == 0) {
                CommonUtils.showToast("没有正在缓存中的视频")
                return@setOnClickListener
            } else {
                mDownloadAdapter?.allData?.forEach { it ->
                    it.pause()
                }
            }


        }


    }

    /**
     * The field is nulled after cancel, so a second call does nothing.
     */
    private fun destroyTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            mCountDownTimer = null
        }

    }

    private fun initData() {
        bjyDownLoad()
    }


    private fun bjyDownLoad() {
        // MMKV is set up before the download manager is requested, and only when SystemUtils
        // reports that it is not yet initialized.
        if (!SystemUtils.isMMKVInitialized()) {
            MMKV.initialize(this)
        }
        try {
            downloadingVideo.clear()

            manager =
                CustomDownloadService.getDownloadManager(applicationContext)

            // From API 33, files go under the internal filesDir; below that, they go under the
            // app's external cache directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //Android13的版本
                manager!!.setTargetFolder(
                    "$filesDir/bb_video_downloaded/"
                )
            } else {
                manager!!.setTargetFolder(
                    "${applicationContext.externalCacheDir?.absolutePath}/" +
                            "bb_video_downloaded/"
                )
            }

            manager!!.preferredDefinitionList = definitionList
            // Stored download info must load before allTasks is read on the following lines.
            manager!!.loadDownloadInfo()
            mDownloadAdapter = CourseDownloadManagerAdapter(this)
            allTasks = manager!!.allTasks
            allTasks?.forEach { it ->

                val videoStatusValue = it.taskStatus.type

                // Only tasks whose status type is 0 through 3 inclusive reach the adapter; for
                // example, type 2 is kept and type 4 is dropped.
                if (videoStatusValue in 0..3) {
                    downloadingVideo.add(it)
                }

            }
            mDownloadAdapter?.setData(downloadingVideo)
            binding.rvDownloadInfo.adapter = mDownloadAdapter
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure during setup, the exception is printed and MMKV initialization is
            // retried. The download list is not reloaded, so the adapter may stay unset.
            try {
                MMKV.initialize(this)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending countdown when the screen is destroyed.
        destroyTimer()
    }


}

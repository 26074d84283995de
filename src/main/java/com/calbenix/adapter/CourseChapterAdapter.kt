/*
 * Binds a flat list of lesson items, each carrying its chapter's fields, into rows where the first
 * item of each parentId run shows a chapter header and later items of that run hide it. Tapping a
 * header flips isOpen on every item with that parentId and redraws that range. Open rows show
 * teacher, type label, progress and click actions: handout rows start, pause or resume a
 * courseware download, while other rows report to OnOnlineCourseItemClickListener along with any
 * finished video download found by path. Download state lives in mAllDownloadInfo and in each
 * holder's mPaperDownloadInfo, whose listener calls refreshPaper to restate the label, and
 * holder.mData must be set by a bind before any download click.
 */
package com.calbenix.adapter

import android.Manifest
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.woblog.android.downloader.callback.AbsDownloadListener
import cn.woblog.android.downloader.callback.DownloadListener
import cn.woblog.android.downloader.domain.DownloadInfo
import cn.woblog.android.downloader.exception.DownloadException

import com.bumptech.glide.Glide
import com.comm.constant.ConstValue
import com.download.domain.MyBusinessInfLocal
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.application.InterviewApplication
import com.calbenix.interview.PdfViewActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemCourseChapterBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.FileUtil
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.download.DownloadPath

import java.io.File
import java.util.ArrayList

import pub.devrel.easypermissions.EasyPermissions

/**
 * @Description: 课程章节适配器
 */
class CourseChapterAdapter(context: Context?, private val mHadBought: Boolean) : BaseRecyclerViewAdapter<CourseDetailsBean.FKpointsBean.ChildKpointsBean, CourseChapterAdapter.ViewHolder>(context) {
    /**
     * Every call goes through ?., so with no listener set, header toggles, row taps, homework taps
     * and permission requests report nothing, though handout downloads still run.
     */
    var mOnItemClickListener: OnOnlineCourseItemClickListener? = null
    /**
     * Replaced on every onCreateViewHolder, so it only holds the most recently inflated row;
     * binding code reads holder.binding instead.
     */
    private lateinit var binding:ItemCourseChapterBinding
    /**
     * Set to true each time a handout row click passes the storage or media permission check.
     */
    var mDownload = false
    /**
     * This list is filled when the adapter is built, and a handout task started from a row is
     * added to it.
     */
    private val mAllDownloadInfo: ArrayList<DownloadInfo> = ArrayList<DownloadInfo>()
    /**
     * Finished tasks are added before in-progress ones, so the firstOrNull lookup in
     * onBindViewHolder prefers a finished entry when two share a path; with no application
     * downloader the list starts empty.
     */
    init {
        val downloader = InterviewApplication.downloader
        if (downloader != null) {
            mAllDownloadInfo.addAll(downloader.findAllDownloaded())
            mAllDownloadInfo.addAll(downloader.findAllDownloading())
        }
    }

    /**
     * Only MarginLayoutParams are changed, and the params are assigned back so the row relays out
     * with the new margin.
     */
    private fun setTopMargin(holder: ViewHolder, margin: Int = ConstValue.COMMON_ITEM_DIVIDER) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = margin
            holder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * Same as setTopMargin but for the bottom edge; callers give the divider only to the last row.
     */
    private fun setBottomMargin(holder: ViewHolder, margin: Int = ConstValue.COMMON_ITEM_DIVIDER) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.bottomMargin = margin
            holder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * Callers pass !isOpen, so a closed chapter header hides the top mask and an open one shows
     * it.
     */
    private fun setParentTitleCorner(holder: ViewHolder, showCorner: Boolean) {
        if (showCorner) {
            holder.binding.ivTopMask.visibility = View.GONE
        } else {
            holder.binding.ivTopMask.visibility = View.VISIBLE
        }
    }

    private fun setChildContentCorner(holder: ViewHolder, showCorner: Boolean, corner: Float = context.resources.getDimension(R.dimen.x16)) {
    }

    /**
     * Draws the timeline lines, the header and its toggle, then for open items the lesson details
     * and click handlers; header placement relies on items of one parentId being adjacent in the
     * list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getData(position)
        var data1: CourseDetailsBean.FKpointsBean.ChildKpointsBean
        holder.mData = data
        // childIndex 1 marks the first lesson of a chapter, so no line is drawn above its timeline
        // point.
        if (data.childIndex == 1){
            holder.binding.ivLogisticsTopLinePlan.background = null

        }else{
            holder.binding.ivLogisticsTopLinePlan.background = context.resources.getDrawable(R.mipmap.shuxuxian)
        }
        // The bottom line joins this row to the next only when the next item shares the parentId;
        // the last row never gets one.
        if (position == itemCount - 1){
            holder.binding.ivLogisticsBottomLinePlan.background = null
        }else{

            if (position +1 <= itemCount - 1){
                if (getData(position+1).parentId == data.parentId){
                    holder.binding.ivLogisticsBottomLinePlan.background = context.resources.getDrawable(R.mipmap.shuxuxian)

                }else{
                    holder.binding.ivLogisticsBottomLinePlan.background = null

                }
            }
        }
        // The arrow reflects the open state that the header click flips for the whole chapter.
        if (data.isOpen) {
            holder.binding.ivChapterParentMarker.setImageResource(R.mipmap.arrow02)
        } else {
            holder.binding.ivChapterParentMarker.setImageResource(R.mipmap.arrow_01)
        }
        // Header shows only where the previous item has another parentId; for parentIds [A, A, B],
        // rows 0 and 2 get the header and divider margin, row 1 hides it with top margin 0.
        if (position > 0) {
            // If getData yields null here, binding stops before the header text and click handlers
            // are set.
            data1 = getData(position - 1) ?: return
            if (data1.parentId == data.parentId) {
                setTopMargin(holder, 0)
                holder.binding.flParentTitleContainer.visibility = View.GONE
                changeChildItemVisibility(data, holder)
            } else {
                setTopMargin(holder)
                setParentTitleCorner(holder, !data.isOpen)
                holder.binding.flParentTitleContainer.visibility = View.VISIBLE
                changeChildItemVisibility(data, holder)
            }
        } else {
            setTopMargin(holder)
            setParentTitleCorner(holder, !data.isOpen)
            holder.binding.flParentTitleContainer.visibility = View.VISIBLE
            changeChildItemVisibility(data, holder)
        }

        // Only the last row gets the bottom divider; every other row has bottom margin 0.
        if (position == itemCount - 1) {
            setBottomMargin(holder)
            setChildContentCorner(holder, true)
        } else {
            data1 = getData(position + 1) ?: return
            setBottomMargin(holder, 0)
            val z = data1.parentId == data.parentId
            setChildContentCorner(holder, !z, if (z) 0f else context.resources.getDimension(R.dimen.x16))
        }
        // The listener captures the bound position, and childIndex -1 shows a toast and leaves the
        // chapter as it is.
        holder.binding.flParentTitleContainer.setOnClickListener { v: View? ->
            if (data.childIndex == -1) {
                ToastUtils.showToast("该章节暂无视频")
                return@setOnClickListener
            }
            var position1 = -1
            var changeCount = 0
            var isOpen = false
            // Every item with the clicked item's parentId is flipped; for parentIds [A, B, B, C] a
            // click at row 1 gives position1 1 and changeCount 2, so rows 1 and 2 are redrawn.
            for ((index, childKpointsBean) in allData.withIndex()) {
                val childItem = getData(position)
                if (childItem != null && childKpointsBean.parentId == childItem.parentId) {
                    if (position1 == -1) {
                        position1 = index
                    }
                    changeCount++
                    childKpointsBean.isOpen = !childKpointsBean.isOpen
                    isOpen = childKpointsBean.isOpen
                }
            }
            // Guards the range notify; since the clicked item itself matches, this only returns
            // when getData(position) is null.
            if (position1 == -1 || changeCount == 0) {
                return@setOnClickListener
            }
            // isOpen holds the state of the last flipped item, which matches the others when the
            // chapter's items started in one state.
            mOnItemClickListener?.onOnlineCourseItemOpenOrCloseChange(isOpen)

            notifyItemRangeChanged(position1, changeCount)
        }
        // Only the "第N章" prefix is colored; for parentIndex 12 the span covers the first four
        // characters.
        var string = SpannableString("第" + data.parentIndex + "章 " + data.parentName)
        string.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.plan_font_navi)), 0, ("第" + data.parentIndex + "章").length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.tvChapterParentName.text = string
        // A closed item stops here, because its child content is GONE. Its remaining views keep
        // whatever a previous bind left, but its row click is cleared.
        if (!data.isOpen) {
            holder.itemView.setOnClickListener(null)
            return
        }
        // An empty teacher name falls back to a fixed display name.
        holder.binding.tvTeacherName.text = if (TextUtils.isEmpty(data.teacherName)) "松弛名师" else data.teacherName
        // The placeholder shows until the formatted image URL loads, and a failed load leaves it
        // in place.
        Glide.with(context).load(ImageUtils.formatImageUrl(data.teacherPicPath)).dontAnimate().placeholder(R.mipmap.user_head).into(holder.binding.imgTeacherHead!!)
        holder.binding.tvChapterChildNo.text = "第" + data.childIndex + "节 "
        // isLive is checked before isPaper in the label code, so a type-1 item with videourl "1"
        // is labelled live yet still gets the handout download click below.
        val isLive = data.courseVideoType == 1
        val isRecord = data.courseVideoType == 1 || data.courseVideoType == 0//0录播 1 直播
        // 讲义条目：既非录播也非直播，或 videourl 为 "1"
        val isPaper = !isRecord || data.videourl == "1"
        holder.binding.imgTeacherHead.visibility = View.VISIBLE
        holder.binding.tvTeacherName.visibility = View.VISIBLE
        // Bought courses show the left block and progress background and hide the free-watch,
        // booking and video tips; unbought ones do the reverse.
        if (mHadBought) {
            //课程是购买了的
            if (isLive) {
                holder.binding.tvVideoType.text = "直播"
                holder.binding.tvVideoType.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                holder.binding.tvVideoType.setBackgroundResource(R.drawable.bg_green)
            } else {
                if (isPaper){
                    holder.binding.imgTeacherHead.visibility = View.GONE
                    holder.binding.tvTeacherName.visibility = View.GONE
                    holder.binding.tvVideoType.text = "讲义"
                    holder.binding.tvVideoType.setTextColor(context.resources.getColor(R.color.BlueP_jiaing))
                    holder.binding.tvVideoType.setBackgroundResource(R.drawable.bg_zise)
                }else{
                    holder.binding.tvVideoType.text = "点播"
                    holder.binding.tvVideoType.setTextColor(context.resources.getColor(R.color.dianb_jiaing))
                    holder.binding.tvVideoType.setBackgroundResource(R.drawable.bg_back)
                }

            }

            holder.binding.linLeft.visibility = View.VISIBLE
            holder.binding.tvWatch.visibility = View.GONE
            holder.binding.tvBookTip.visibility = View.GONE
            holder.binding.flStudyVideoTip.visibility = View.GONE
            holder.binding.flStudyProgressBg.visibility = View.VISIBLE

        } else {
            holder.binding.linLeft.visibility = View.GONE
            if (isLive) {
                holder.binding.tvVideoType.text = "直播"
                holder.binding.tvVideoType.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
                holder.binding.tvVideoType.setBackgroundResource(R.drawable.bg_green)
            } else {
                if (isPaper){
                    holder.binding.imgTeacherHead.visibility = View.GONE
                    holder.binding.tvTeacherName.visibility = View.GONE
                    holder.binding.tvVideoType.text = "讲义"
                    holder.binding.tvVideoType.setTextColor(context.resources.getColor(R.color.BlueP_jiaing))
                    holder.binding.tvVideoType.setBackgroundResource(R.drawable.bg_zise)
                }else{
                    holder.binding.tvVideoType.text = "点播"
                    holder.binding.tvVideoType.setTextColor(context.resources.getColor(R.color.dianb_jiaing))
                    holder.binding.tvVideoType.setBackgroundResource(R.drawable.bg_back)
                }
            }
            // A booking flag wins over the free-minutes flag, and with neither set both tips are
            // hidden.
            if (data.orderStatus != 0) {
                //有预约标识则显示预约，其他标识都不显示
                holder.binding.tvWatch.visibility = View.GONE
                holder.binding.tvBookTip.visibility = View.VISIBLE
            } else if (data.freeMinute > 0) {
                holder.binding.tvWatch.visibility = if (mHadBought) View.VISIBLE else View.GONE
                holder.binding.tvBookTip.visibility = View.GONE
            } else {
                holder.binding.tvWatch.visibility = View.GONE
                holder.binding.tvBookTip.visibility = View.GONE
            }

            holder.binding.flStudyVideoTip.visibility = View.VISIBLE
            holder.binding.flStudyProgressBg.visibility = View.GONE

        }

        holder.binding.tvChapterChildName.text = data.name
        // Hidden by default so a recycled row does not keep the live-playing tip; only
        // livePlayStatu 1 shows it again.
        holder.binding.itemLiveTipAvload.visibility = View.GONE
        //下载路径 CourseId￥CourseName￥parentName￥name
        var s = "${data.courseId}￥${data.courseName}￥${data.parentName}￥${data.name}"
        if (s.contains("/")) {
            s = s.replace("/", "")
        }
        // downloadPath is the key matched against video DownloadInfo.path, and myPaper is the
        // handout file path matched against handout tasks.
        val downloadPath: String
        val myPaper: String
        if (isLive) {
            val startEnd = StringBuilder()
            // Expects "date time" with a dash-separated date; the output is "M月D日 h:m ~ h:m " with
            // seconds cut, and any other shape leaves the time text empty.
            if (!TextUtils.isEmpty(data.liveStartTime) && !TextUtils.isEmpty(data.liveEndTime)) {
                holder.binding.tvChapterChildTime.visibility = View.VISIBLE
                holder.binding.ivChapterChildTimeIcon.visibility = View.GONE
                //拼接开始和结束时间
                val startTimeStr = data.liveStartTime
                val startSplitArr: List<String> = Regex("\\s+").split(startTimeStr, 0)
                val endTimeStr = data.liveEndTime
                val endSplitArr: List<String> = Regex("\\s+").split(endTimeStr, 0)
                if (startSplitArr.size == 2 && endSplitArr.size == 2) {
                    val datesArr1: List<String> =startSplitArr[0].split("-")
                    if (datesArr1.size == 3) {
                        startEnd.append(datesArr1[1]).append("月").append(datesArr1[2]).append("日 ")
                        var startT = startSplitArr[1]
                        startT = startT.substring(0, startT.length - 3) //去掉秒数
                        startEnd.append(startT).append(" ~ ")
                        var endT = endSplitArr[1]
                        endT = endT.substring(0, endT.length - 3) //去掉秒数
                        startEnd.append(endT).append(" ")
                    }
                }
            }

            // Status 1 shows the live-playing tip and hides the progress background, 2 hides the
            // ring behind a play image, and any other value shows the ring on the normal
            // background.
            when (data.livePlayStatu) {
                1 -> {
                    //播放中显示
                    holder.binding.flStudyProgressBg.visibility = View.GONE
                    holder.binding.itemLiveTipAvload.visibility = View.VISIBLE
                }
                2 -> {
                    holder.binding.cvStudyProgress.visibility = View.INVISIBLE
                    holder.binding.flStudyProgressBg.setBackgroundResource(R.mipmap.daily_course_play)
                }
                else -> {
                    holder.binding.cvStudyProgress.visibility = View.VISIBLE
                    holder.binding.flStudyProgressBg.setBackgroundResource(R.drawable.course_study_progress_bg)
                }
            }

            // percent is truncated to an int, so 99.9 shows as 99.
            holder.binding.cvStudyProgress.progress = data.percent.toInt()
            holder.binding.tvChapterChildTime.text = startEnd
            // The colon-to-dot replace covers the whole key, including the liveModel suffix.
            downloadPath = "Live$s￥liveVideo￥${data.id}&liveModel=${data.liveMode}&".replace(":", ".")
            // Here replace applies only to the file-name literal, so the directory prefix is kept
            // as it is.
            myPaper = DownloadPath.COURSE_LIVE_PAPER_DOWNLOAD_PATH + File.separator + "$s￥livePaper￥${data.id}".replace(":", ".")
        } else {//非直播课
            // INVISIBLE keeps the time views' space, so lesson rows stay aligned with live rows.
            holder.binding.tvChapterChildTime.visibility = View.INVISIBLE
            holder.binding.ivChapterChildTimeIcon.visibility = View.INVISIBLE
            holder.binding.cvStudyProgress.visibility = View.VISIBLE
            holder.binding.cvStudyProgress.progress = data.percent.toInt()
            // Any studyStatus above 0 counts as finished; text is cleared otherwise so recycled
            // rows do not keep the label.
            if (data.studyStatus>0){
                holder.binding.isStudyFinish.visibility = View.VISIBLE
                holder.binding.isStudyFinish.text = "已学完"
            }else{
                holder.binding.isStudyFinish.visibility = View.GONE
                holder.binding.isStudyFinish.text = ""
            }
            holder.binding.flStudyProgressBg.setBackgroundResource(R.drawable.course_study_progress_bg)
            // The recorded-video key has no directory prefix and is compared to DownloadInfo.path
            // exactly as built.
            downloadPath = "Vod$s￥vodVideo￥${data.id}".replace(":", ".")
            myPaper = DownloadPath.COURSE_VOD_PAPER_DOWNLOAD_PATH + File.separator + "$s￥vodPaper￥${data.id}".replace(":", ".")
        }

        //遍历所有下载状态中的对象
        holder.mPaperDownloadInfo = null
        // Every task whose path matches gets the holder's shared listener, and the last match
        // stays in mPaperDownloadInfo.
        for (info in mAllDownloadInfo) {
            if (TextUtils.equals(info.path, myPaper)) {
                holder.mPaperDownloadInfo = info
                if (holder.mPaperDownloadInfo == null)continue
                holder.mPaperDownloadInfo!!.setDownloadListener(holder.mPaperDownLoadListener as DownloadListener)
            }
        }
        //遍历所有下载的视频和已经下载好的视频，找到当前课件的下载状态的view
        val downloadInfo = mAllDownloadInfo.firstOrNull{
            Log.d("1234567", "it1:" + it.path)
            Log.d("1234567", "it2:" + downloadPath)
            TextUtils.equals(it.path, downloadPath)
        }
        //判断视频是否下载完了
        val isDownloaded = downloadInfo != null && downloadInfo.status == 5
        val downloadInfo2 = if (isDownloaded) downloadInfo else null
        if (isPaper) {
            // API 33 and above check the three media read permissions; older versions check
            // external storage read and write.
            holder.itemView.setOnClickListener {
                if (Build.VERSION.SDK_INT >= 33) {
                    if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES)) {
                        mDownload = true
                        // This acts while the label reads "讲义", or when the task is paused (4)
                        // or failed (6), which resumes it. In other download states this click
                        // does nothing. At status 5, the click opens the file instead.
                        if (holder.binding.tvVideoType.text.toString() == "讲义" || holder.mPaperDownloadInfo?.status == 4 || holder.mPaperDownloadInfo?.status == 6) {
                            holder.createPaperDownloadTask(data, myPaper)
                            holder.refreshPaper(data)
                        }
                    } else {
                        mOnItemClickListener?.requestPermission()
                    }
                } else {
                    if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        mDownload = true
                        if (holder.binding.tvVideoType.text.toString() == "讲义" || holder.mPaperDownloadInfo?.status == 4 || holder.mPaperDownloadInfo?.status == 6) {
                            holder.createPaperDownloadTask(data, myPaper)
                            holder.refreshPaper(data)
                        }
                    } else {
                        mOnItemClickListener?.requestPermission()
                    }
                }

            }
        } else {
            // Non-handout rows pass the position captured at bind time along with the download
            // state computed above.
            holder.itemView.setOnClickListener { v: View? ->
                mOnItemClickListener?.onOnlineCourseItemClick(data, isLive, isDownloaded, downloadInfo2, position)
            }
        }

        // refreshPaper runs after the row click is set above, so a finished handout (status 5)
        // gets the open-file click in its place; courseware not ending in "pdf" skips that.
        if (!TextUtils.isEmpty(data.courseware) && data.courseware.endsWith("pdf")) {
            holder.binding.flDownloadPaper.visibility = View.GONE
            holder.binding.tvDownloadPaper.text = "下载讲义"
            holder.binding.tvDownloadPaper.setOnClickListener { v: View? ->
                holder.createPaperDownloadTask(data, myPaper)
            }
            holder.refreshPaper(data)
        } else {
            holder.binding.flDownloadPaper.visibility = View.GONE
            holder.binding.tvDownloadPaper.text = ""
            holder.binding.pbPaperDownloading.visibility = View.GONE
            holder.binding.tvDownloadPaper.setOnClickListener(null)
        }

        // The free-watch tip starts the same callback as tapping a non-handout row.
        holder.binding.tvWatch.setOnClickListener { v: View? -> mOnItemClickListener?.onOnlineCourseItemClick(data, isLive, isDownloaded, downloadInfo2, position) }
        // paperId 0 means no exercise, so the button is hidden; unbought courses get a toast
        // instead of the callback.
        if (data.paperId == 0) {
            holder.binding.tvHomework.visibility = View.GONE
        } else {
            holder.binding.tvHomework.visibility = View.VISIBLE
            holder.binding.tvHomework.setOnClickListener { v: View? ->
                if (mHadBought) {
                    mOnItemClickListener?.onHomeworkClick(data, position)
                } else {
                    ToastUtils.showToast("购买后才可答题练习")
                }
            }
        }
    }

    /**
     * Deletes the file, also deletes its "_Unzip" folder when the file sits directly in the live
     * download directory, then removes the task from the downloader; a path with no separator
     * throws inside the try and is only printed.
     */
    fun deleteFile(downloadInfo: DownloadInfo?) {
        if (downloadInfo != null) {
            try {
                val file = File(downloadInfo.path)
                if (file.exists()) {
                    file.delete()
                }
                if (TextUtils.equals(DownloadPath.COURSE_LIVE_DOWNLOAD_PATH, downloadInfo.path.substring(0, downloadInfo.path.lastIndexOf(File.separator)))) {
                    FileUtil.deleteDir(downloadInfo.path + "_Unzip")
                }
                val downloader = InterviewApplication.downloader
                downloader?.remove(downloadInfo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each holder gets its own inflated binding, which it keeps for all later binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemCourseChapterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Only the child content container is toggled; the header stays visible as chosen by
     * onBindViewHolder.
     */
    private fun changeChildItemVisibility(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean, holder: ViewHolder) {
        if (data.isOpen) {
            holder.binding.flChildContentContainer.visibility = View.VISIBLE
        } else {
            holder.binding.flChildContentContainer.visibility = View.GONE
        }
    }

    /**
     * The host handles playback, homework, the permission request when a handout click lacks
     * access, and changes in the chapter's open state.
     */
    interface OnOnlineCourseItemClickListener {
        fun onOnlineCourseItemClick(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean, isLive: Boolean, isDownloaded: Boolean, downloadInfo: DownloadInfo?, index: Int)
        fun onOnlineCourseItemOpenOrCloseChange(isOpen:Boolean)
        fun onHomeworkClick(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean, index: Int)
        fun requestPermission()
    }

    /**
     * Inner so it can read the adapter's context and add to or remove from mAllDownloadInfo.
     */
    inner class ViewHolder(var binding: ItemCourseChapterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind; download listeners read it when they fire, so they refresh with the
         * row's current item.
         */
        var mData: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

        /**
         * The data argument is ignored in favour of mData, so this throws if the holder was never
         * bound.
         */
        fun createPaperDownloadTask(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean, downloadPath: String) {
            createPaperDownloadTaskW(mData!!, downloadPath)
        }

        // 下载状态：0 未开始，1/3 排队等待，2 正在下载，4 暂停，5 完成，6 错误，7 已移除
        fun createPaperDownloadTaskW(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean, downloadPath: String) {
            // With no tracked task or no downloader a new task is created; otherwise the click
            // acts on the tracked task's status.
            if (mPaperDownloadInfo == null || InterviewApplication.downloader == null) {
                // Nothing starts when NetworkUtils.checkNet() returns true.
                if (NetworkUtils.checkNet()) return
                // Courseware beginning with "http" is used as given; any other value is joined
                // onto a fixed base address.
                var downloadUri = if (data.courseware != null && data.courseware.startsWith("http")) {
                    data.courseware
                } else {
                    "https://static.cdn.example" + data.courseware
                }
                if (!TextUtils.isEmpty(data.courseware)) {
                    // The record id is downloadPath.hashCode(), so the same path always maps to
                    // the same id and createOrUpdate replaces any earlier record.
                    val myBusinessInfLocal = MyBusinessInfLocal(downloadPath.hashCode(), downloadPath, data.courseLogo, downloadUri)
                    // Type 1 uses the live handout directory and any other type the recorded one;
                    // the directory is made before the task is queued.
                    if (data.courseVideoType == 1) {
                        val dir = File(DownloadPath.COURSE_LIVE_PAPER_DOWNLOAD_PATH)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                    } else {
                        val dir = File(DownloadPath.COURSE_VOD_PAPER_DOWNLOAD_PATH)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                    }
                    // Each callback refreshes the label from mData, and a failure also shows the
                    // downloader's error message.
                    mPaperDownloadInfo = DownloadInfo.Builder().setUrl(downloadUri)
                            .setPath(downloadPath).build()
                    if (mPaperDownloadInfo != null) {
                        mPaperDownloadInfo!!.setDownloadListener(object : AbsDownloadListener(){
                            override fun onStart() {
                                refreshPaper(mData)
                            }

                            override fun onWaited() {
                                refreshPaper(mData)
                            }

                            override fun onPaused() {
                                refreshPaper(mData)
                            }

                            override fun onDownloading(progress: Long, size: Long) {
                                refreshPaper(mData)
                            }

                            override fun onRemoved() {
                                refreshPaper(mData)
                            }

                            override fun onDownloadSuccess() {
                                refreshPaper(mData)
                            }

                            override fun onDownloadFailed(e: DownloadException?) {
                                refreshPaper(mData)
                                CommonUtils.showLongToast(CommonUtils.getDownloadErrorMessage(e?.code))
                            }
                        } as DownloadListener)
                    }
                    val downloader = InterviewApplication.downloader
                    downloader?.download(mPaperDownloadInfo)
                    // Kept in the adapter list so a later bind of this row finds the task by path
                    // and reattaches the listener.
                    mPaperDownloadInfo?.let { mAllDownloadInfo.add(it) }
                    try {
                        val downloaderDBController =
                                InterviewApplication.downloaderDBController
                        // Failures writing the local record are printed and do not stop the
                        // download already queued.
                        downloaderDBController?.createOrUpdateMyDownloadInfo(myBusinessInfLocal)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // Statuses 5 and 7 fall through the when without action here; a finished handout
                // is opened by the click set in refreshPaper.
                val status = mPaperDownloadInfo!!.status
                val downloader = InterviewApplication.downloader
                when (status) {
                    0 -> {
                        try {
                            // 删除文件和数据库记录，以便重新下载
                            val tmpFile = File(mPaperDownloadInfo?.path)
                            if (tmpFile.exists()) {
                                tmpFile.delete()
                            }
                            val downloaderDBController = InterviewApplication.downloaderDBController
                            downloaderDBController?.delete(mPaperDownloadInfo)
                            downloader?.remove(mPaperDownloadInfo)
                            // Dropping the task from the list and clearing the field makes the
                            // next click take the create branch.
                            mPaperDownloadInfo?.let { mAllDownloadInfo.remove(it) }
                            mPaperDownloadInfo = null
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Queued or running tasks are paused; paused (4) and failed (6) tasks are
                    // resumed, with the same network check first.
                    1, 2, 3 -> {
                        if (NetworkUtils.checkNet()) return
                        downloader?.pause(mPaperDownloadInfo)
                    }
                    4 -> {
                        if (NetworkUtils.checkNet()) return
                        downloader?.resume(mPaperDownloadInfo)
                    }
                    6 -> {
                        if (NetworkUtils.checkNet()) return
                        downloader?.resume(mPaperDownloadInfo)
                    }
                }
            }
        }
        /**
         * Builds and queues a handout task like the create branch of createPaperDownloadTaskW, but
         * with the shared listener, no network check and no entry in mAllDownloadInfo.
         */
        private fun startPaperDownloadTask(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean, downloadPath: String) {
            var downloadUri: String? = null
            if (!TextUtils.isEmpty(data.courseware)) {
                downloadUri = if (data.courseware != null && data.courseware.startsWith("http")) {
                    data.courseware
                } else {
                    "https://static.cdn.example" + data.courseware
                }
                val myBusinessInfLocal = MyBusinessInfLocal(downloadPath.hashCode(),
                        downloadPath, data.courseLogo, downloadUri)
                if (data.courseVideoType == 1) {
                    val dir = File(DownloadPath.COURSE_LIVE_PAPER_DOWNLOAD_PATH)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                } else {
                    val dir = File(DownloadPath.COURSE_VOD_PAPER_DOWNLOAD_PATH)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                }
                mPaperDownloadInfo = DownloadInfo.Builder().setUrl(downloadUri)
                        .setPath(downloadPath).build()
                if (mPaperDownloadInfo != null) {
                    mPaperDownloadInfo!!.setDownloadListener(mPaperDownLoadListener as DownloadListener)
                }
                val downloader = InterviewApplication.downloader
                downloader?.download(mPaperDownloadInfo)
                try {
                    val downloaderDBController = InterviewApplication
                            .downloaderDBController
                    downloaderDBController?.createOrUpdateMyDownloadInfo(myBusinessInfLocal)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Cleared at each bind, then set from mAllDownloadInfo by path or by
         * createPaperDownloadTaskW.
         */
        var mPaperDownloadInfo: DownloadInfo? = null
        /**
         * One listener per holder, attached to existing tasks at bind time; every callback redraws
         * the label for the current mData.
         */
        var mPaperDownLoadListener: AbsDownloadListener = object : AbsDownloadListener() {
            override fun onStart() {
                refreshPaper(mData)
            }

            override fun onWaited() {
                refreshPaper(mData)
            }

            override fun onPaused() {
                refreshPaper(mData)
            }

            override fun onDownloading(progress: Long, size: Long) {
                refreshPaper(mData)
            }

            override fun onRemoved() {
                refreshPaper(mData)
            }

            override fun onDownloadSuccess() {
                refreshPaper(mData)
            }

            override fun onDownloadFailed(e: DownloadException?) {
                refreshPaper(mData)
                CommonUtils.showLongToast(CommonUtils.getDownloadErrorMessage(e?.code))
            }
        }

        /**
         * Recomputes the handout flag like onBindViewHolder; a null item gives isLive and isRecord
         * false, so printT is true.
         */
        fun refreshPaper(item: CourseDetailsBean.FKpointsBean.ChildKpointsBean?) {
            val isLive = item?.courseVideoType == 1
            val isRecord = isLive || item?.courseVideoType == 0 //0录播 1 直播
            val printT = !isRecord || item?.videourl == "1"
            // With no task, handout rows go back to the plain handout label and the progress bar
            // is hidden.
            if (mPaperDownloadInfo == null) {
                if (printT) {
                    itemView.findViewById<TextView>(R.id.tv_video_type).text = "讲义"
                    itemView.findViewById<TextView>(R.id.tv_video_type).setTextColor(context.resources.getColor(R.color.BlueP_jiaing))
                    itemView.findViewById<TextView>(R.id.tv_video_type).setBackgroundResource(R.drawable.bg_zise)
                }
                itemView.findViewById<ProgressBar>(R.id.pb_paper_downloading).visibility = View.GONE
            } else {
                // Most statuses only change the label text when printT is true; status 0 recolors
                // it and, unless it is blank, sets the download prompt.
                when (mPaperDownloadInfo!!.status) {
                    0 -> {
                        itemView.findViewById<TextView>(R.id.tv_video_type).setTextColor(CommonUtils.getColor(R.color.TextLite))
                        if (!TextUtils.equals("", itemView.findViewById<TextView>(R.id.tv_video_type).text.toString().trim())) {
                            itemView.findViewById<TextView>(R.id.tv_video_type).text = "下载讲义"
                        }
                    }
                    6 -> if (printT) {
                        itemView.findViewById<TextView>(R.id.tv_video_type).text = "下载错误"
                    }
                    4 -> if (printT) {
                        itemView.findViewById<TextView>(R.id.tv_video_type).text = "任务暂停"
                    }
                    2 -> if (printT) {
                        itemView.findViewById<TextView>(R.id.tv_video_type).text = "正在下载"
                    }
                    5 -> {
                        if (printT){
                            itemView.findViewById<TextView>(R.id.tv_video_type).text = "查看讲义"
                            itemView.findViewById<TextView>(R.id.tv_video_type).setBackgroundResource(R.drawable.bg_zise)
                        }
                        //打开文件
                        itemView.setOnClickListener {
                            val path =
                                mPaperDownloadInfo?.path ?: ""
                            val url =
                                mPaperDownloadInfo?.uri
                            PdfViewActivity.startAction(
                                context,
                                path,
                                url ?: "",
                                null,
                                ""
                            )
                        }
                    }
                    7 -> if (printT) {
                        itemView.findViewById<TextView>(R.id.tv_video_type).text = "讲义"
                    }
                    1, 3 ->
                        if (printT){
                            itemView.findViewById<TextView>(R.id.tv_video_type).text = "排队等待"
                        }
                }
            }
        }

        /**
         * Deletes the local record of a removed task (status 7) and only prints any error.
         */
        private fun notifyDownloadStatus() {
            if (mPaperDownloadInfo != null) {
                if (mPaperDownloadInfo!!.status == 7) {
                    try {
                        val downloaderDBController =
                                InterviewApplication.downloaderDBController
                        downloaderDBController?.delete(mPaperDownloadInfo)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}

/*
 * Binds a course's child lessons into a vertical timeline list, labelling each row as live,
 * handout or on-demand video and filling its time, teacher and progress views to match. Each row
 * is classified once in convert, and that result picks the label colours, the progress or
 * live-status display and the click behaviour. Handout rows open a PDF viewer after checking
 * storage or media permissions. Other rows pass the tap to the host through OnItemClickedListener,
 * which is also asked to request permissions when they are missing. A list of downloaded and
 * downloading records is gathered once, when the adapter is built.
 */
package com.calbenix.adapter

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.woblog.android.downloader.domain.DownloadInfo
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calbenix.application.InterviewApplication
import com.calbenix.interview.PdfViewActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemCourseChapterTwoBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.utils.ImageUtils
import pub.devrel.easypermissions.EasyPermissions

/**
 * Rows come from BaseQuickAdapter's data list; the layout id passed here is replaced by the
 * view-binding inflation in onCreateViewHolder.
 */
class CourseChapterAdapterTwo : BaseQuickAdapter<CourseDetailsBean.FKpointsBean.ChildKpointsBean, CourseChapterAdapterTwo.ViewHolder>(R.layout.item_course_chapter_two) {

    /**
     * Set by the host before rows are tapped; while it is null, taps on non-handout rows and
     * permission failures do nothing.
     */
    var mOnItemClickedListener: OnItemClickedListener? = null

    private lateinit var binding: ItemCourseChapterTwoBinding
    /**
     * Filled only once, in init, so downloads that start or finish later are not reflected here.
     */
    private val mAllDownloadInfo: MutableList<DownloadInfo> = mutableListOf()

    /**
     * Collects finished records first, then in-progress ones; if the shared downloader is null the
     * list stays empty.
     */
    init {
        if (InterviewApplication.downloader != null) {
            val downLoaded = InterviewApplication.downloader!!.findAllDownloaded()
            val downLoading = InterviewApplication.downloader!!.findAllDownloading()
            mAllDownloadInfo.addAll(downLoaded)
            mAllDownloadInfo.addAll(downLoading)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each new holder keeps its own binding, and convert reads views only through
        // holder.binding, so overwriting this field on each inflation does not affect rows already
        // created.
        binding = ItemCourseChapterTwoBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun convert(holder: ViewHolder, currentData: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {

        // Joins id, course name (twice) and lesson name with "￥" separators, then removes every
        // "/" from the result.
        val chapterName = (currentData.courseId.toString() + "￥" + currentData.courseName + "￥" + currentData.courseName + "￥" + currentData.name)
            .let {
                if (it.contains("/")) {
                    it.replace("/", "")
                } else {
                    it
                }
            }

        // The first row hides the connector above its dot and the last row removes the one below,
        // so the timeline line starts and ends at the outer rows.
        if (holder.adapterPosition == 0) {
            holder.binding.ivLogisticsTopLinePlan.visibility = View.INVISIBLE
        } else {
            holder.binding.ivLogisticsTopLinePlan.visibility = View.VISIBLE
        }
        if (holder.adapterPosition == data.size - 1) {
            holder.binding.ivLogisticsBottomLinePlan.visibility = View.GONE
        } else {
            holder.binding.ivLogisticsBottomLinePlan.visibility = View.VISIBLE
        }
        // Falls back to a default teacher name when the field is null or empty.
        val teacherName = if (TextUtils.isEmpty(currentData.teacherName)) {
            "松弛名师"
        } else {
            currentData.teacherName
        }
        holder.binding.tvTeacherName.text = teacherName
        holder.binding.tvChapterChildName.text = currentData.name
        Glide.with(context).load(ImageUtils.formatImageUrl(currentData.teacherPicPath)).dontAnimate()
            .placeholder(R.mipmap.user_head).into(holder.binding.imgTeacherHead)
        // Shows the 1-based lesson index from the data, for example childIndex 3 gives "第3节 ".
        holder.binding.tvChapterChildNo.text = "第" + currentData.childIndex + "节 "
        holder.binding.imgTeacherHead.visibility = View.VISIBLE
        holder.binding.tvTeacherName.visibility = View.VISIBLE
        // Live is tested before handout, so a type-1 row with videourl "1" gets the live label and
        // takes the live click path below.
        val isLive = 1 == currentData.courseVideoType
        // A non-live row that is not on-demand video, or has videourl "1", is a handout
        val isHandout = !isLive && ((1 != currentData.courseVideoType && 0 != currentData.courseVideoType) || currentData.videourl == "1")
        if (isLive) {
            holder.binding.tvVideoType.text = "直播"
            holder.binding.tvVideoType.setTextColor(context.resources.getColor(R.color.GreenP_zhibo))
            holder.binding.tvVideoType.setBackgroundResource(R.drawable.bg_green)
        } else if (isHandout) {
            holder.binding.imgTeacherHead.visibility = View.GONE
            holder.binding.tvTeacherName.visibility = View.GONE
            holder.binding.tvVideoType.text = "讲义"
            holder.binding.tvVideoType.setTextColor(context.resources.getColor(R.color.BlueP_jiaing))
            holder.binding.tvVideoType.setBackgroundResource(R.drawable.bg_zise)
        } else {
            holder.binding.tvVideoType.text = "点播"
            holder.binding.tvVideoType.setTextColor(context.resources.getColor(R.color.dianb_jiaing))
            holder.binding.tvVideoType.setBackgroundResource(R.drawable.bg_back)
        }
        // Views are recycled, so every bind resets these flags first; otherwise a row could keep a
        // badge or tip left over from the lesson it showed before.
        holder.binding.linLeft.visibility = View.VISIBLE
        holder.binding.tvWatch.visibility = View.GONE
        holder.binding.tvBookTip.visibility = View.GONE
        holder.binding.flStudyVideoTip.visibility = View.GONE
        holder.binding.itemLiveTipAvload.visibility = View.GONE
        holder.binding.isStudyFinish.visibility = View.GONE
        holder.binding.flStudyProgressBg.visibility = View.VISIBLE
        if (isLive) {
            val chapterChildTimeStr = StringBuilder()
            if (!TextUtils.isEmpty(currentData.liveStartTime) && !TextUtils.isEmpty(currentData.liveEndTime)) {
                holder.binding.tvChapterChildTime.visibility = View.VISIBLE
                holder.binding.ivChapterChildTimeIcon.visibility = View.GONE

                // Both times are expected to be "date time" split on whitespace; the text is built
                // only when both split into exactly two parts and the date has three "-" parts,
                // otherwise the time view shows an empty string.
                val startTimeArr = currentData.liveStartTime.split("\\s+".toRegex()).toTypedArray()
                val endTimeArr = currentData.liveEndTime.split("\\s+".toRegex()).toTypedArray()
                if (startTimeArr.size == 2 && endTimeArr.size == 2) {
                    val dateArr = startTimeArr[0].split("-").toTypedArray()
                    if (dateArr.size == 3) {
                        // "MM月dd日 HH:mm ~ HH:mm " (seconds dropped)
                        chapterChildTimeStr.append(
                            dateArr[1]).append("月").append(
                            dateArr[2]).append("日 ")
                        // Dropping the last three characters removes ":ss", so "19:30:00" becomes
                        // "19:30", giving text such as "03月05日 19:30 ~ 21:00 ".
                        chapterChildTimeStr.append(startTimeArr[1].substring(0, startTimeArr[1].length - 3)).append(" ~ ").append(
                            endTimeArr[1].substring(0, endTimeArr[1].length - 3)).append(" ")
                    }
                }
            }

            // Status 1 swaps the progress area for the live tip, status 2 shows a play background
            // without the progress ring, and any other value shows the ring over the normal
            // background.
            when (currentData.livePlayStatu) {
                1 -> {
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

            holder.binding.cvStudyProgress.progress = currentData.percent.toInt()
            holder.binding.tvChapterChildTime.text = chapterChildTimeStr
            ("LivePaper$chapterName￥livePaper￥" + currentData.id).replace(":", ".")
        } else {
            // INVISIBLE rather than GONE keeps the row height the same as a live row's.
            holder.binding.tvChapterChildTime.visibility = View.INVISIBLE
            holder.binding.ivChapterChildTimeIcon.visibility = View.INVISIBLE
            holder.binding.cvStudyProgress.visibility = View.VISIBLE
            holder.binding.cvStudyProgress.progress = currentData.percent.toInt()

            // Any positive studyStatus counts as finished and shows the "已学完" badge; zero or a
            // negative value clears it.
            if (currentData.studyStatus > 0) {
                holder.binding.isStudyFinish.visibility = View.VISIBLE
                holder.binding.isStudyFinish.text = "已学完"
            } else {
                holder.binding.isStudyFinish.visibility = View.GONE
                holder.binding.isStudyFinish.text = ""
            }

            ("VodPaper$chapterName￥vodPaper￥" + currentData.id).replace(":", ".")

            holder.binding.flStudyProgressBg.setBackgroundResource(R.drawable.course_study_progress_bg)

        }
        // Handout rows never reach onItemClicked; every other row does, including live rows whose
        // videourl is "1".
        if (isHandout) {

            // Handouts open as PDF once storage/media permissions are granted
            holder.itemView.setOnClickListener {
                // From Android 13 the three READ_MEDIA_* permissions are checked; older versions
                // check read and write external storage instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (EasyPermissions.hasPermissions(context,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_IMAGES)) {

                        var pdf = currentData.courseware
                        // A courseware path that does not start with "http" is treated as relative
                        // and gets the static-host prefix.
                        if (pdf?.startsWith("http") != true) {
                            pdf = "https://static.lessons.example" + pdf
                        }

                        // Only rows labelled as handouts open the PDF.
                        if (holder.binding.tvVideoType.text.toString() == "讲义") {
                            PdfViewActivity.startAction(context, "", pdf, currentData, "")
                        }
                    } else {
                        // Only asks the host to request access; the PDF is not opened afterwards,
                        // so the user has to tap again once access is granted.
                        mOnItemClickedListener?.requestPermission()
                    }
                } else {
                    if (EasyPermissions.hasPermissions(context,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        var pdf = currentData.courseware
                        if (pdf?.startsWith("http") != true) {
                            pdf = "https://static.lessons.example" + pdf
                        }
                        if (holder.binding.tvVideoType.text.toString() == "讲义") {
                            PdfViewActivity.startAction(context, "", pdf, currentData, "")
                        }
                    } else {
                        mOnItemClickedListener?.requestPermission()
                    }
                }

            }
        } else {
            holder.itemView.setOnClickListener {
                // Passes a 1-based position, so the first row reports 1.
                mOnItemClickedListener?.onItemClicked(
                    isLive, currentData, holder.adapterPosition + 1
                )
            }
        }
    }

    /**
     * Implemented by the host screen: onItemClicked handles live and on-demand taps, and
     * requestPermission handles the case where the PDF permissions are missing.
     */
    interface OnItemClickedListener {
        fun onItemClicked(
            isLive: Boolean,
            pointId: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
            adapterPosition: Int,
        )

        fun requestPermission()
    }

    /**
     * Holds the row binding so that convert can reach each view directly.
     */
    inner class ViewHolder(var binding: ItemCourseChapterTwoBinding) : BaseViewHolder(
        binding.root
    )

}

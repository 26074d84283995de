package com.calbenix.presenter

import com.calbenix.application.InterviewApplication
import com.calbenix.interview.PaperDownloadActivity
import com.calbenix.model.CourseDetailsBean
import com.calbenix.view.download.DownloadPath
import java.io.File

/**
 * Builds the handout list of the handout download page: every section of the course that has
 * courseware, in chapter order, with its chapter's id, name and number and its own number set.
 * A section whose handout is already downloaded gets that download and state 3.
 */
class PaperDownloadPresenter(private val activity: PaperDownloadActivity) {

    fun getDownloadInfo(courseDetails: CourseDetailsBean): ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean> {
        val result = ArrayList<CourseDetailsBean.FKpointsBean.ChildKpointsBean>()
        val downloaded = InterviewApplication.downloader?.findAllDownloaded() ?: emptyList()
        courseDetails.fKpoints?.forEachIndexed { parentIndex, chapter ->
            chapter.childKpoints?.forEachIndexed { childIndex, child ->
                if (child.courseware.isNullOrEmpty()) return@forEachIndexed
                child.parentId = chapter.id
                child.parentName = chapter.name
                child.parentIndex = parentIndex + 1
                child.childIndex = childIndex + 1
                val path = paperPath(child)
                val info = downloaded.firstOrNull { it.path == path }
                child.downloadInfo = info
                child.state = if (info != null) 3 else 0
                result.add(child)
            }
        }
        return result
    }

    /** The save path the handout viewer gives this section's handout (no study-plan suffix). */
    private fun paperPath(data: CourseDetailsBean.FKpointsBean.ChildKpointsBean): String {
        val isLive = data.courseVideoType == 1
        val isVod = data.courseVideoType != 1 && data.courseVideoType != 0 || data.videourl == "1"
        val namePart = "${data.courseId}￥${data.courseName}￥${data.parentName}￥${data.name}".replace("/", "")
        return when {
            isLive -> File(DownloadPath.COURSE_LIVE_PAPER_DOWNLOAD_PATH).path + File.separator + namePart + "￥livePaper￥" + data.id + "￥"
            isVod -> File(DownloadPath.COURSE_VOD_PAPER_DOWNLOAD_PATH).path + File.separator + data.courseId + "_" + data.courseName + "_" + data.parentName + "_" + data.name.replace("/", "_") + ".pdf"
            else -> File(DownloadPath.COURSE_VOD_PAPER_DOWNLOAD_PATH).path + File.separator + namePart + "￥vodPaper￥" + data.id + "￥"
        }.replace(":", ".")
    }
}

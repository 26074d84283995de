package com.calbenix.interview.course

import com.calbenix.fragment.CourseDetailsChapterFragment
import com.calbenix.model.CourseDetailsBean
import com.baijiayun.download.DownloadTask

/**
 * Told when the live chapter list of the course details page has its view: the page then
 * shows the course's chapters again, so the new list gets them.
 */
class LiveViewClickListener(
    private val courseDetails: CourseDetailsBean,
    private val activity: CourseDetailsActivity,
    private val allTasks: List<DownloadTask>
) : CourseDetailsChapterFragment.OnViewClickedListener {

    override fun onViewCreate() {
        activity.onGetOnlineCourseInfoSuccess(courseDetails, false)
    }
}

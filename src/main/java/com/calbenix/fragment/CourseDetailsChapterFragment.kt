/*
 * Shows one course's chapters in a RecyclerView, keeping only live items or only playback items
 * depending on the flag given at construction. The host calls refreshData or refreshDataAllOpen
 * with the course details and the current download tasks. Each call walks every chapter and child,
 * numbers them, copies course name, logo and purchase flag onto each child, builds the child's
 * download path strings, and attaches any matching download task before filtering. Chapters left
 * with at least one child go into a new CourseChapterAdapterOne, and either the list or the empty
 * view is shown. Both refresh methods build nothing until onViewCreated has found the
 * RecyclerView, which is why onViewCreated notifies the host through OnViewClickedListener.
 * onItemChangeClicked later flips one chapter's open state, saves the chapter list and redraws one
 * row.
 */
package com.calbenix.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.baijiayun.download.DownloadTask
import com.imagepicker.util.Utils
import com.calbenix.adapter.CourseChapterAdapterOne
import com.calbenix.interview.R
import com.calbenix.model.CourseDetailsBean
import com.calbenix.utils.CourseListUtils
import com.calbenix.utils.ImageUtils
import java.io.File

/**
 * The defaults give the no-argument constructor the framework uses when it recreates a fragment;
 * an instance built that way has a null context, no listeners and playback set to false.
 */
class CourseDetailsChapterFragment(
    private val mContext: Context? = null,
    private val mIsPlayBack:Boolean = false,
    private val onItemClick: OnViewClickedListener? = null,
    private val adapterOneCick: CourseChapterAdapterOne.OnItemClickedListener? = null
) : Fragment() {
    private var rvChapter: RecyclerView? = null
    private var emptyView:RelativeLayout?=null
    private var courseChapterAdapterOne:CourseChapterAdapterOne?=null
    /**
     * Chapter list from the last refresh. The adapter gets a filtered list holding these same
     * chapter objects, so flipping isOpen here changes what the adapter shows.
     */
    private var fKpoints:ArrayList<CourseDetailsBean.FKpointsBean>? = null
    /**
     * Copied from courseInfo.isok at the start of each refresh.
     */
    private var mHadBought = false
    private var mCourseDetails: CourseDetailsBean? = null
    /**
     * Both fields are cleared in onViewCreated and set again by either refresh method, even when
     * no view exists yet.
     */
    private var mAllTasks: List<DownloadTask>? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContentView: View
    /**
     * Both path fields are rewritten for every child during a refresh, so afterwards they hold the
     * paths of the last child processed, and the getters below return those.
     */
    private var videoDownloadPath:String=""
    private var paperDownloadPath:String=""

    companion object {
        fun newInstance(
            mContext: Context,
            isPlayBack: Boolean,
            onViewCreate: OnViewClickedListener,
            onAdapterClick: CourseChapterAdapterOne.OnItemClickedListener
        ): CourseDetailsChapterFragment {
            // The arguments go straight to the constructor; nothing is stored in the fragment's
            // arguments Bundle.
            return CourseDetailsChapterFragment(
                mContext,
                isPlayBack,
                onViewCreate, onAdapterClick
            )
        }
    }

    fun getVideoDownloadPath(): String {
        return videoDownloadPath
    }

    fun setVideoDownloadPath(videoDownloadPath: String) {
        this.videoDownloadPath = videoDownloadPath
    }

    fun getPaperDownloadPath(): String {
        return paperDownloadPath
    }

    fun setPaperDownloadPath(paperDownloadPath: String) {
        this.paperDownloadPath = paperDownloadPath
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_course_details_chapter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears data from any earlier view, so a rebuilt view stays empty until the host calls a
        // refresh method again.
        mCourseDetails = null
        mAllTasks = null
        mContentView = view
        emptyView = mContentView.findViewById(R.id.iv_empty)
        rvChapter = mContentView.findViewById(R.id.rv_chapter)
        (rvChapter?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // With nested scrolling off, the list does not take scroll gestures for itself, so a
        // scrolling parent can move it as part of its own content.
        rvChapter?.setFocusableInTouchMode(false)
        rvChapter?.setNestedScrollingEnabled(false)
        rvChapter?.setLayoutManager(LinearLayoutManager(mContext))
        // Tells the host that rvChapter now exists. A refresh call before this point stores its
        // data but builds no list.
        onItemClick?.onViewCreate()
    }

    /**
     * Builds the chapter list like [initChapter], but expands every chapter that has items
     * @param courseDetails
     * @param allTasks
     */
    fun refreshDataAllOpen(
        courseDetails: CourseDetailsBean, allTasks: List<DownloadTask>,
        onItemClick: CourseChapterAdapterOne.OnItemClickedListener?
    ) {
        this.mCourseDetails = courseDetails
        this.mAllTasks = allTasks
        // Without a view nothing is built or shown, although courseDetails and allTasks are
        // already stored above.
        if (rvChapter != null) {
            mHadBought = courseDetails.courseInfo.isok
            val tempReplays = ArrayList<CourseDetailsBean.FKpointsBean>()
            fKpoints = courseDetails.fKpoints
            if (fKpoints?.isNotEmpty() == true) {
                fKpoints?.forEachIndexed { parentIndex, item ->
                    val courseItems = mutableListOf<CourseDetailsBean.FKpointsBean.ChildKpointsBean>()
                    val childKpoints = item.childKpoints
                    // A chapter with a null or empty child list gets one placeholder child that
                    // carries only chapter fields and has childIndex -1, so the chapter can still
                    // appear as a row. Whether it passes the live or playback filter depends on
                    // the courseVideoType the bean starts with.
                    if (childKpoints?.isNotEmpty() != true) {
                        val childKpoint = CourseDetailsBean.FKpointsBean.ChildKpointsBean().apply {
                            // Indices are 1-based: the first chapter gets parentIndex 1, and its
                            // second child gets childIndex 2.
                            this.parentIndex = parentIndex + 1
                            this.parentId = item.id
                            childIndex =  -1
                            parentName = item.name
                            isok = courseDetails.courseInfo.isok
                            isOpen = false
                        }

                        if (mIsPlayBack) {
                            //只添加回放的数据
                            if (!isLiveItem(childKpoint)) {
                                courseItems.add(childKpoint)
                            }
                        } else {
                            //只添加直播的数据
                            if (isLiveItem(childKpoint)) {
                                courseItems.add(childKpoint)
                            }
                        }
                    } else {
                        childKpoints?.forEachIndexed { childIndex, it ->
                            it.parentIndex = parentIndex + 1
                            it.childIndex = childIndex + 1
                            it.courseName=(courseDetails.courseInfo.name)
                            // Uses the package logo when the course logo is null or empty, then
                            // formats that URL.
                            it.courseLogo=ImageUtils.formatImageUrl(if(TextUtils.isEmpty(courseDetails.courseInfo.logo))courseDetails.courseInfo.packageLogo
                                else
                                    courseDetails.courseInfo.logo)
                            it.isok = courseDetails.courseInfo.isok
                            it.isOpen = false
                            //videoDownloadPath：课程id￥课程名称￥大章节名称￥小标题名称
                            var courseInfo =
                                "${it.courseId}￥${it.courseName}￥${it.parentName}￥${it.name}"
                            // Example: courseId 12, course "Math/A", chapter "Ch1", title "Intro"
                            // gives "12￥Math/A￥Ch1￥Intro", and removing slashes gives
                            // "12￥MathA￥Ch1￥Intro".
                            courseInfo = if (courseInfo.contains("/")) {
                                courseInfo.replace("/", "")
                            } else {
                                courseInfo
                            }
                            if (it.courseVideoType == 1) {
                                // Continuing the example, a live child with id 5, videourl 777 and
                                // liveMode 2 gets
                                // "Live12￥MathA￥Ch1￥Intro￥liveVideo￥5￥777￥&liveModel=2&". Every
                                // colon is then turned into a dot, so a videourl "a:b" would
                                // appear as "a.b".
                                videoDownloadPath =
                                    "Live$courseInfo￥liveVideo￥${it.id}￥${it.videourl}￥&liveModel=${it.liveMode}&"
                                videoDownloadPath = videoDownloadPath.replace(":", ".")
                                paperDownloadPath = ("LivePaper" + File.separator + courseInfo + "￥livePaper￥" + it.id).replace(":", ".")

                            } else {
                                // The playback path has the same shape with a "Vod" prefix and no
                                // live-mode suffix, and colons also become dots.
                                videoDownloadPath = "Vod$courseInfo￥vodVideo￥${it.id}￥${it.videourl}".replace(":", ".")
                                paperDownloadPath = ("VodPaper" + courseInfo + "￥vodPaper￥" + it.id).replace(":", ".")
                            }
                            // Storing the paths on the child lets the download matching below
                            // compare against the same string.
                            it.videoDownloadPath = videoDownloadPath
                            it.paperDownloadPath = paperDownloadPath

                            //初始化下载信息
                            if (allTasks.size > 0) {
                                // Every task is checked, and a later match overwrites an earlier
                                // one, so the last matching task wins. A live item matches on
                                // roomId and also takes the signal download info. A playback item
                                // of type 0 matches on videoId. Both also need judgeCourseName to
                                // accept the task's targetName against the path with slashes
                                // removed. Items of any other type get no download info.
                                for (task in allTasks) {
                                    if (it.courseVideoType == 1) {
                                        if (task.videoDownloadInfo.roomId.toString() == it.videourl) { //直播
                                            //判断课程名称
                                            if (Utils.judgeCourseName(task.videoDownloadInfo.targetName, it.videoDownloadPath.replace("/", ""))) {
                                                it.downloadModel = task.videoDownloadInfo
                                                it.singleDownloadModel = task.signalDownloadInfo
                                            }
                                        }
                                    } else if (it.courseVideoType == 0) {
                                        if (task.videoDownloadInfo.videoId.toString() == it.videourl.toString()) { //回放
                                            //判断课程名称
                                            if (Utils.judgeCourseName(task.videoDownloadInfo.targetName, it.videoDownloadPath.replace("/", ""))) {
                                                it.downloadModel = task.videoDownloadInfo
                                            }
                                        }
                                    }
                                }
                            }

                            // The filter runs after download info is attached, so children that
                            // are dropped here have still been changed above.
                            if (mIsPlayBack) {
                                //只添加回放的数据
                                if (!isLiveItem(it)) {
                                    courseItems.add(it)
                                }
                            } else {
                                //只添加直播的数据
                                if (isLiveItem(it)) {
                                    courseItems.add(it)
                                }
                            }

                            if (it.subtitle != null && it.subtitle.startsWith("http")) {

                            }

                        }
                    }
                    Log.d(
                        "HHHHHH",
                        mIsPlayBack.toString() + "parentIndex=" + parentIndex + " ____courseItems___" + courseItems.size + " "
                    )
                    // The chapter's child list is replaced by the filtered list inside
                    // courseDetails itself, so a later refresh with the same object sees only the
                    // children kept this time.
                    item?.childKpoints = courseItems
                    if(courseItems.size>0) {
                        // Chapters start expanded only in this method; initChapter leaves isOpen
                        // as it already was on the bean.
                        item.isOpen = true
                        tempReplays.add(item)
                    }
                }
            }
            // A new adapter is made on every refresh, replacing any adapter set through
            // setCourseChapterAdapterOne. Row clicks go to the listener given at construction.
            courseChapterAdapterOne = CourseChapterAdapterOne()
            courseChapterAdapterOne?.setNewInstance(tempReplays)
            rvChapter?.adapter = courseChapterAdapterOne
            courseChapterAdapterOne?.mOnItemClickedListener = adapterOneCick
            // When no chapter kept any child, the list is hidden and the empty view is shown
            // instead.
            if (tempReplays.size > 0) {
                rvChapter?.visibility= View.VISIBLE
                emptyView?.visibility = View.GONE
            } else {
                rvChapter?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Same storing and view check as refreshDataAllOpen, but chapters keep their current isOpen
     * value.
     */
    fun refreshData(courseDetails: CourseDetailsBean, allTasks: List<DownloadTask>, onItemClick: CourseChapterAdapterOne.OnItemClickedListener) {
        this.mCourseDetails = courseDetails
        this.mAllTasks = allTasks
        if (rvChapter != null) {
            initChapter(courseDetails, allTasks, onItemClick)
        }
    }

    fun getCourseChapterAdapterOne():CourseChapterAdapterOne? {
        return courseChapterAdapterOne
    }

    /**
     * Whatever is set here is replaced by a new adapter on the next refresh.
     */
    fun setCourseChapterAdapterOne(courseChapterAdapterOne: CourseChapterAdapterOne?) {
        this.courseChapterAdapterOne = courseChapterAdapterOne
    }

    fun getFKpoints():ArrayList<CourseDetailsBean.FKpointsBean>? {
        return fKpoints
    }

    /**
     * Changes which chapters onItemChangeClicked searches and saves; the next refresh overwrites
     * it.
     */
    fun setFKpoints(fKpoints: ArrayList<CourseDetailsBean.FKpointsBean>?) {
        this.fKpoints = fKpoints
    }

    /**
     * Builds the chapter list, keeping only live or only playback items, and binds it to the adapter
     * @param courseDetails
     * @param allTasks
     */
    private fun initChapter(
        courseDetails: CourseDetailsBean, allTasks: List<DownloadTask>,
        onItemClick: CourseChapterAdapterOne.OnItemClickedListener
    ) {
        // Runs the same chapter pass as refreshDataAllOpen; the only difference is that chapters
        // are not forced open.
        mHadBought = courseDetails.courseInfo.isok
        val tempReplays = ArrayList<CourseDetailsBean.FKpointsBean>()
        fKpoints = courseDetails.fKpoints
        if (fKpoints?.isNotEmpty() == true) {
            fKpoints?.forEachIndexed { parentIndex, item ->
                val courseItems = mutableListOf<CourseDetailsBean.FKpointsBean.ChildKpointsBean>()
                val childKpoints = item.childKpoints
                if (childKpoints?.isNotEmpty() != true) {
                    val childKpoint = CourseDetailsBean.FKpointsBean.ChildKpointsBean().apply {
                        this.parentIndex = parentIndex + 1
                        this.parentId = item.id
                        this.childIndex = -1
                        this.parentName = item.name
                        this.isok = courseDetails.courseInfo.isok
                        isOpen = false
                    }

                    if (mIsPlayBack) {
                        //只添加回放的数据
                        if (!isLiveItem(childKpoint)) {
                            courseItems.add(childKpoint)
                        }
                    } else {
                        //只添加直播的数据
                        if (isLiveItem(childKpoint)) {
                            courseItems.add(childKpoint)
                        }
                    }
                } else {
                    childKpoints?.forEachIndexed { childIndex, it ->
                        it.parentIndex = parentIndex + 1
                        it.childIndex = childIndex + 1
                        it.courseName = courseDetails.courseInfo.name
                        it.courseLogo = ImageUtils.formatImageUrl(if(TextUtils.isEmpty(courseDetails.courseInfo.logo))courseDetails.courseInfo.packageLogo
                        else
                            courseDetails.courseInfo.logo)
                        it.isok = courseDetails.courseInfo.isok
                        it.isOpen = false
                        //videoDownloadPath：课程id￥课程名称￥大章节名称￥小标题名称
                        var courseInfo =
                            "${it.courseId}￥${it.courseName}￥${it.parentName}￥${it.name}"
                        courseInfo=if(courseInfo.contains("/")){
                            courseInfo.replace("/","")
                        }else{
                            courseInfo
                        }
                        if (it.courseVideoType == 1) {
                            videoDownloadPath =
                                "Live${courseInfo}￥liveVideo￥${it.id}￥${it.videourl}￥&liveModel=${it.liveMode}&"
                            videoDownloadPath = videoDownloadPath.replace(":", ".")
                            paperDownloadPath =
                                ("LivePaper" + File.separator + courseInfo + "￥livePaper￥" + it.id).replace(":", ".")

                        } else {
                            // Built by concatenation, this gives the same string as the
                            // interpolated playback path in refreshDataAllOpen.
                            videoDownloadPath =
                                "Vod" + courseInfo + "￥vodVideo￥" + it.id + "￥" + it.videourl
                            videoDownloadPath = videoDownloadPath.replace(":", ".")
                            paperDownloadPath = ("VodPaper" + courseInfo + "￥vodPaper￥" + it.id).replace(":", ".")

                        }
                        it.videoDownloadPath = videoDownloadPath
                        it.paperDownloadPath = paperDownloadPath

                        //初始化下载信息
                        if (allTasks.size > 0) {
                            for (task in allTasks) {
                                if (it.courseVideoType == 1) {
                                    // The roomId is turned into a string because videourl holds it
                                    // as text.
                                    if (task.videoDownloadInfo.roomId.toString() == it.videourl) { //直播
                                        //判断课程名称
                                        if (Utils.judgeCourseName(task.videoDownloadInfo.targetName, it.videoDownloadPath.replace("/", ""))) {
                                            it.downloadModel = task.videoDownloadInfo
                                            it.singleDownloadModel = task.signalDownloadInfo
                                        }
                                    }
                                } else if (it.courseVideoType == 0) {
                                    if (task.videoDownloadInfo.videoId.toString() == it.videourl.toString()) { //回放
                                        //判断课程名称
                                        if (Utils.judgeCourseName(task.videoDownloadInfo.targetName, it.videoDownloadPath.replace("/", ""))) {
                                            it.downloadModel = task.videoDownloadInfo
                                        }
                                    }
                                }
                            }
                        }

                        if (mIsPlayBack) {
                            //只添加回放的数据
                            if (!isLiveItem(it)) {
                                courseItems.add(it)
                            }
                        } else {
                            //只添加直播的数据
                            if (isLiveItem(it)) {
                                courseItems.add(it)
                            }
                        }
                        if (it.subtitle != null && it.subtitle.startsWith("http")) {

                        }

                    }
                }
                Log.d(
                    "HHHHHH",
                    mIsPlayBack.toString() + "parentIndex=" + parentIndex + " ____courseItems___" + courseItems.size + " "
                )
                item?.childKpoints = courseItems
                if(courseItems.size>0) {
                    // isOpen is left unchanged, so a chapter stays expanded only if the bean or an
                    // earlier onItemChangeClicked call set it.
                    tempReplays.add(item)
                }
            }
        }
        courseChapterAdapterOne = CourseChapterAdapterOne()
        courseChapterAdapterOne?.setNewInstance(tempReplays)
        rvChapter?.adapter = courseChapterAdapterOne
        courseChapterAdapterOne?.mOnItemClickedListener = adapterOneCick
        if (tempReplays.size > 0) {
            rvChapter?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        } else {
            rvChapter?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        }
    }

    /**
     * Type 1 counts as live; every other value, including 0, counts as playback.
     */
    private fun isLiveItem(currentData: CourseDetailsBean.FKpointsBean.ChildKpointsBean): Boolean {
        return currentData.courseVideoType == 1;
    }

    /**
     * Flips isOpen on every chapter in fKpoints whose id matches; nothing changes when fKpoints is
     * null or no id matches.
     */
    fun onItemChangeClicked(id:Int, adapterPosition:Int) {
        fKpoints?.forEach {
            if (it.id == id) {
                it.isOpen = !it.isOpen
            }
        }
        if(fKpoints!=null) {
            // Saves the whole chapter list under a fixed key through CourseListUtils. The saved
            // list already holds the filtered children and the flipped state.
            CourseListUtils.putCourseDetail("课程详情", fKpoints as ArrayList<CourseDetailsBean.FKpointsBean>)
        }
        // Redraws only this row. adapterPosition must be an index into the adapter's filtered
        // list, which holds the same chapter objects that were just changed.
        courseChapterAdapterOne?.notifyItemChanged(adapterPosition)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The single callback the host receives once the view can accept refresh calls.
     */
    interface OnViewClickedListener{
        fun onViewCreate()
    }


}

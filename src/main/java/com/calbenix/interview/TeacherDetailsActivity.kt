/*
 * Shows a teacher's profile page as one long scroll view: a header, an introduction with optional
 * video links, online courses, classes and paged comments, with two tab bars kept in step.
 * onCreate reads the teacher id and name from the intent, wires the views, then starts two request
 * chains. One loads the teacher info and then the first comment page. The other gets a token and
 * uses it to fetch classes by teacher name. Section offsets measured from laid-out view heights
 * drive both tab taps (scroll to a section) and scrolling (select a tab); mType and mCurrentPage
 * are shared by the filter buttons, bottom-reach paging and initCommentDate.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.calbenix.TipType
import com.calbenix.adapter.CourseListAdapter
import com.calbenix.adapter.TeacherClassAdapter
import com.calbenix.adapter.TeacherCommentAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.interview.course.CourseDetailsTrySeeActivity
import com.calbenix.interview.course.CoursePackageDetailsActivity
import com.calbenix.interview.databinding.ActivityTeacherDetailsBinding
import com.calbenix.interview.player.VodVideoActivity
import com.calbenix.model.CommentDetailsBean
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseListBean
import com.calbenix.model.PublicBean
import com.calbenix.model.TeacherClassBean
import com.calbenix.model.TeacherDetailsBean
import com.calbenix.model.TokenBean
import com.calbenix.net.JsonCallback
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.DimenUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.view.ScrollStateCheckScrollView

class TeacherDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityTeacherDetailsBinding

    /**
     * Stays 0 when the intent lacks "teacherId"; getCommentInfo then sends no request.
     */
    private var mTeacherId = 0
    /**
     * Last selected tab index, starting at INDEX_INTRODUCE, so setTabCheck can skip re-selecting
     * the same tab on every scroll event.
     */
    private var mCheckedIndex = 0

    /**
     * Makes sure mCommentAdapter is set on rvComment only once, the first time page 1 arrives with
     * items.
     */
    private var mIsAdapterAttachToRv = false

    /**
     * 1-based comment page. It is reset to 1 on a filter change and raised by one on each bottom
     * reach; initCommentDate replaces the list on page 1 and appends on later pages.
     */
    var mCurrentPage = 1
    /**
     * Comment filter sent as "evaluateType": 0 means no filter, and 1, 2 and 3 match the good,
     * middle and bad buttons.
     */
    var mType = 0
    private var mTeacherName: String = ""

    /**
     * Scroll-Y targets of the four sections, in svContent's scroll coordinates. They stay 0 until
     * refreshScrollViewTargetHeight first runs.
     */
    private var mIntroduceTopHeight = 0
    private var mTeacherTopHeight = 0
    private var mTeacherClassHeight = 0
    private var mCommentTopHeight = 0

    private var mFragments: ArrayList<Fragment> = ArrayList()
    private val mTitles = ArrayList<String>()

    /**
     * Created in initView but only attached to rvComment once data arrives, in initCommentDate.
     */
    private var mCommentAdapter: TeacherCommentAdapter? = null

    private var mGetNetDataCount = 0
    private var mTopTotalDiff = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeacherDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run first, because initData uses mTeacherId and mTeacherName.
        getIntentMessage()
        initView()
        initData()
    }

    private fun getIntentMessage() {
        mTeacherId = intent.getIntExtra("teacherId", 0)
        mTeacherName = intent.getStringExtra("teacherName").toString()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        // Both containers get the same four titles and the same section click handlers, so the
        // in-content bar and the pinned top bar behave alike.
        initTabTitles(binding.flFragmentContainer)
        initTabTitles(binding.flTopTabContainer)

        // Read once here; the scroll listener compares the in-content tab bar's screen Y against
        // it.
        val statusBarHeight = DimenUtils.getStatusBarHeight()

        (binding.rvCourse.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        // With nested scrolling off, each list lays out at full height inside svContent and the
        // outer view does all scrolling, which the section offsets depend on.
        binding.rvCourse.isFocusableInTouchMode = false
        binding.rvCourse.isNestedScrollingEnabled = false
        binding.rvCourse.layoutManager = LinearLayoutManager(this)

        (binding.rvClassList.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false
        binding.rvClassList.isFocusableInTouchMode = false
        binding.rvClassList.isNestedScrollingEnabled = false
        binding.rvClassList.layoutManager = LinearLayoutManager(this)



        (binding.rvComment.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        binding.rvComment.isFocusableInTouchMode = false
        binding.rvComment.isNestedScrollingEnabled = false
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        // Paging: every bottom reach asks for the next page under the current filter, and
        // initCommentDate appends that page because mCurrentPage is now above 1.
        mCommentAdapter = TeacherCommentAdapter(this)
        binding.svContent.setReachBottomListener(object :
            ScrollStateCheckScrollView.ReachBottomListener {
            override fun onReachBottom(scrollView: ScrollView) {
                mCurrentPage++
                getCommentInfo(mCurrentPage)
            }
        })
        binding.svContent.setScrollListener(object : ScrollStateCheckScrollView.OnScrollListener {
            override fun onScrollChanged(
                scrollView: ScrollView,
                horizontalValue: Int,
                verticalValue: Int,
                oldHorizontalValue: Int,
                oldVerticalValue: Int,
                scrollState: Int
            ) {
                // Once the in-content tab bar has scrolled up to the status bar or past it, the
                // pinned copy tlCourseDetailPageTop is shown. INVISIBLE keeps its layout space, so
                // nothing shifts when it toggles.
                val location = IntArray(2)
                binding.tlFragmentType.getLocationOnScreen(location)
                if (location[1] <= statusBarHeight) {
                    binding.tlCourseDetailPageTop.setVisibility(View.VISIBLE)
                } else {
                    binding.tlCourseDetailPageTop.setVisibility(View.INVISIBLE)
                }
                // Picks the section whose range holds the scroll Y. With offsets
                // 500/1050/1850/2150, Y 1200 falls in [1050, 1850) and selects INDEX_TEACHER; any
                // Y at or past 2150 selects INDEX_COMMENT.
                if (verticalValue >= 0 && verticalValue < mTeacherTopHeight) {
                    setTabCheck(INDEX_INTRODUCE)
                } else if (verticalValue >= mTeacherTopHeight && verticalValue < mTeacherClassHeight) {
                    setTabCheck(INDEX_TEACHER)
                } else if (verticalValue >= mTeacherClassHeight && verticalValue < mCommentTopHeight) {
                    setTabCheck(INDEX_CLASS)
                } else {
                    setTabCheck(INDEX_COMMENT)
                }
            }

            // Offsets are re-measured whenever a scroll starts from state 0, so lists that loaded
            // after the last measurement are counted.
            override fun onStateChanged(currentState: Int, oldState: Int) {
                if (oldState == 0) {
                    refreshScrollViewTargetHeight()
                }
            }
        })
        // The three filter rows pass types 1, 2 and 3; tapping the active one again clears the
        // filter.
        binding.llGoodComment.setOnClickListener { v: View ->
            changeCommentState(
                1
            )
        }
        binding.llMiddleComment.setOnClickListener { v: View ->
            changeCommentState(
                2
            )
        }
        binding.llBadComment.setOnClickListener { v: View ->
            changeCommentState(
                3
            )
        }
    }

    /**
     * Scans only the direct children of tabContainer. A TabLayout gets one fixed-mode tab per
     * title, and any other ViewGroup is handled below; other views are ignored.
     */
    private fun initTabTitles(tabContainer: ViewGroup) {
        var childCount = tabContainer.childCount
        for (i in 0 until childCount) {
            val childAt = tabContainer.getChildAt(i)
            if (childAt is TabLayout) {
                childAt.tabMode = TabLayout.MODE_FIXED
                for (title in INDEX_TITLES) {
                    val tabTitle = childAt.newTab()
                    tabTitle.text = title
                    childAt.addTab(tabTitle)
                }
            } else if (childAt is ViewGroup) {
                val vg = childAt
                childCount = vg.childCount
                // Only a group with exactly as many children as titles gets handlers, and child i
                // scrolls to section i.
                if (childCount == INDEX_TITLES.size) {
                    vg.getChildAt(INDEX_INTRODUCE).setOnClickListener {
                        // Heights are re-measured before each jump, so the target reflects content
                        // that loaded after the last measurement.
                        refreshScrollViewTargetHeight()
                        binding.svContent.smoothScrollTo(0, mIntroduceTopHeight)
                    }
                    vg.getChildAt(INDEX_TEACHER).setOnClickListener {
                        refreshScrollViewTargetHeight()
                        binding.svContent.smoothScrollTo(0, mTeacherTopHeight)
                    }
                    vg.getChildAt(INDEX_CLASS).setOnClickListener {
                        refreshScrollViewTargetHeight()
                        binding.svContent.smoothScrollTo(0, mTeacherClassHeight)
                    }
                    vg.getChildAt(INDEX_COMMENT).setOnClickListener {
                        refreshScrollViewTargetHeight()
                        binding.svContent.smoothScrollTo(0, mCommentTopHeight)
                    }
                }
            }
        }
    }

    /**
     * Selects the same index on both tab bars so they stay in step; the guard turns repeated calls
     * with the same index into no-ops.
     */
    private fun setTabCheck(index: Int) {
        if (mCheckedIndex != index) {
            binding.tlFragmentType.getTabAt(index)?.select()
            binding.tlCourseDetailPageTop.getTabAt(index)?.select()
            mCheckedIndex = index
        }
    }

    /**
     * Each offset is the sum of the heights above a section, and the last three subtract the
     * status bar height. Example: top 400 + container 100 gives 500; introduce 600 and status bar
     * 50 give 1050; course 800 gives 1850; class 300 gives 2150.
     */
    private fun refreshScrollViewTargetHeight() {
        mIntroduceTopHeight = binding.llTopContainer.height + binding.flFragmentContainer.height
        mTeacherTopHeight =
            mIntroduceTopHeight + binding.linTeacherIntroduce.height - DimenUtils.getStatusBarHeight()
        mTeacherClassHeight =
            mIntroduceTopHeight + binding.linTeacherIntroduce.height + binding.linTeacherCourse.height - DimenUtils.getStatusBarHeight()
        mCommentTopHeight =
            (mIntroduceTopHeight
                    + binding.linTeacherIntroduce.height + binding.linTeacherCourse.height
                    + binding.linTeacherClass.height - DimenUtils.getStatusBarHeight())
    }

    /**
     * The two chains run independently, so classes can appear before or after the teacher info.
     */
    private fun initData() {
        getTeacherInfoAndCourse()
        getClassToken()
    }

    /**
     * Toggles the filter: with mType 1, tapping good again sets 0 (all comments); tapping middle
     * sets 2.
     */
    private fun changeCommentState(newType: Int) {
        mType = if (mType == newType) {
            0
        } else {
            newType
        }
        mCurrentPage = 1
        // All six labels are reset to their normal colours first, then only the selected pair gets
        // ColorMain; with mType 0 none is highlighted.
        binding.tvGoodCommentCountTip.setTextColor(CommonUtils.getColor(R.color.TextLite))
        binding.tvMiddleCommentCountTip.setTextColor(CommonUtils.getColor(R.color.TextLite))
        binding.tvBadCommentCountTip.setTextColor(CommonUtils.getColor(R.color.TextLite))

        binding.tvGoodCommentCount.setTextColor(CommonUtils.getColor(R.color.TextPlus))
        binding.tvMiddleCommentCount.setTextColor(CommonUtils.getColor(R.color.TextPlus))
        binding.tvBadCommentCount.setTextColor(CommonUtils.getColor(R.color.TextPlus))
        when (mType) {
            1 -> {
                binding.tvGoodCommentCountTip.setTextColor(CommonUtils.getColor(R.color.ColorMain))
                binding.tvGoodCommentCount.setTextColor(CommonUtils.getColor(R.color.ColorMain))
            }
            2 -> {
                binding.tvMiddleCommentCountTip.setTextColor(CommonUtils.getColor(R.color.ColorMain))
                binding.tvMiddleCommentCount.setTextColor(CommonUtils.getColor(R.color.ColorMain))
            }
            3 -> {
                binding.tvBadCommentCountTip.setTextColor(CommonUtils.getColor(R.color.ColorMain))
                binding.tvBadCommentCount.setTextColor(CommonUtils.getColor(R.color.ColorMain))
            }
        }
        // Reloads from page 1 with the new filter, so initCommentDate replaces the list instead of
        // appending.
        getCommentInfo(mCurrentPage)
    }

    /**
     * Token endpoint, the JSON content-type header (also reused by getClass) and the JSON body
     * posted to get the token.
     */
    private val SCHEDULE_TOKEN_URL = Address.JWTOKEN
    private val SCHEDULE_CONTENT_TYPE = HttpHeaders("Content-Type", "application/json")
    private val SCHEDULE_TOKEN_PARAMS = "{\"username\": \"YOUR_USERNAME\",\"password\": \"YOUR_PASSWORD\"}"
    /**
     * Shows a loading tip on start and ends it in onFinish. On success the token, which may be
     * null, is handed to getClass; on error only a network tip shows and classes are never
     * requested.
     */
    private fun getClassToken() {
        getSimplePostRequest(SCHEDULE_TOKEN_URL)
            .headers(SCHEDULE_CONTENT_TYPE)
            .upJson(SCHEDULE_TOKEN_PARAMS)
            .execute(object : JsonCallback<TokenBean?>() {
                override fun onSuccess(response: Response<TokenBean?>?) {
                    val tokenBean: TokenBean? = response?.body()
                    // A missing body gives getClass a null token instead of stopping the chain.
                    getClass(tokenBean?.token)
                }

                override fun onStart(request: Request<TokenBean?, out Request<Any?, Request<*, *>?>?>) {
                    showTip(TipType.LOADING, CommonUtils.getStrRes(R.string.tip_loading))
                }

                override fun onError(response: Response<TokenBean?>?) {
                    CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
                }

                override fun onFinish() {
                    endLoading()
                }
            })
    }

    /**
     * Sends the token as the Authorization header and filters by the teacher name from the intent;
     * the result fills the class list.
     */
    private fun getClass(token: String?) {
        getSimplePostRequest(Address.TEACHER_DETAIL_CLASS)
            .headers(SCHEDULE_CONTENT_TYPE)
            .headers("Authorization", token)
            .params("lecturerName", mTeacherName)
            .execute(object :
                SimpleJsonCallback<TeacherClassBean, TeacherDetailsActivity?>(this) {
                override fun onResult(result: TeacherClassBean) {
                    initClassData(result)
                }
            })
    }

    /**
     * 获取老师详情信息
     */
    private fun getTeacherInfoAndCourse() {
        // Sends the teacher id. Comments are first requested only after this succeeds, so a failed
        // info request leaves the comment section unloaded.
        getSimplePostRequest(Address.TEACHER_DETAIL_INFO, "id", mTeacherId).execute(object :
            SimpleJsonCallback<PublicBean<TeacherDetailsBean>, TeacherDetailsActivity?>(this) {
            override fun onResult(result: PublicBean<TeacherDetailsBean>) {
                initTeacherInfoAndCourseData(result.entity)
                getCommentInfo(mCurrentPage)
            }
        })
    }

    /**
     * Public so the scroll listener and filter taps can call it. It uses the current mType and
     * shows a network tip on failure without touching the list.
     */
    fun getCommentInfo(currentPage: Int) {
        if (mTeacherId == 0) {
            return
        }
        getSimplePostRequest(
            Address.TEACHER_DETAIL_COMMENT,
            "currentPage",
            currentPage,
            "id",
            mTeacherId,
            "evaluateType",
            mType
        ).execute(object :
            SimpleJsonCallback<PublicBean<CommentDetailsBean?>, TeacherDetailsActivity?>(this, false, null, null, null) {
            override fun afterBefore() {
                super.afterBefore()
            }

            override fun afterAll() {}
            override fun onResult(result: PublicBean<CommentDetailsBean?>) {
                initCommentDate(result.entity)
            }

            override fun onError(response: Response<PublicBean<CommentDetailsBean?>>?) {
                CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
            }
        })
    }

    /**
     * With a null bean or null page, only the reveal step at the end runs. A missing
     * queryCourseAssess shows the no-comment placeholder; otherwise counts are shown as "(n)".
     */
    private fun initCommentDate(t: CommentDetailsBean?) {
        if (t?.page != null) {
            if (t.queryCourseAssess != null) {
                binding.tvNoComData.visibility = View.GONE
                binding.linTeacherCom.visibility = View.VISIBLE

                binding.tvGoodCommentCount.text =
                    "(" + t.queryCourseAssess.goodCount + ")"
                binding.tvMiddleCommentCount.text =
                    "(" + t.queryCourseAssess.middleCount + ")"
                binding.tvBadCommentCount.text =
                    "(" + t.queryCourseAssess.badCount + ")"

                binding.tvTeacherScore.text =
                    CommonUtils.formatDecimal(t.queryCourseAssess.avgScore, 1).toString()
                // Maps the score onto the rating bar by its integer part: 7.8 gives 7 / 2 + 0.5 =
                // 4.0. A score of exactly 0 stays 0 instead of becoming 0.5.
                var avgScore = 0f
                if (t.queryCourseAssess.avgScore != 0f) {
                    avgScore = CommonUtils.formatDecimal(
                        t.queryCourseAssess.avgScore.toInt() / 2f + 0.5f,
                        1
                    )
                }
                binding.srbTeacherRating.rating = avgScore


                // An empty result clears the list only on page 1; an empty later page leaves what
                // is already shown.
                if (t.courseAssessList == null || t.courseAssessList.isEmpty()) {
                    if (mCurrentPage == 1) {
                        mCommentAdapter?.clearData()
                    }
                } else {
                    if (mCurrentPage == 1) {
                        mCommentAdapter?.setData(t.courseAssessList)
                        if (!mIsAdapterAttachToRv) {
                            binding.rvComment.adapter = mCommentAdapter
                            mIsAdapterAttachToRv = true
                        }
                    } else {
                        mCommentAdapter?.appendData(t.courseAssessList)
                    }
                }
            }else{
                binding.tvNoComData.visibility = View.VISIBLE
                binding.linTeacherCom.visibility = View.GONE
            }
        }
        //判断是否加载完成
        if (binding.svContent.visibility != View.VISIBLE) {
            binding.svContent.visibility = View.VISIBLE
            ThreadUtils.runOnUIThreadDelay(
                { refreshScrollViewTargetHeight() },
                300
            )
        }
    }

    /**
     * An empty picPath leaves the URL empty, so Glide shows the user_head placeholder. A path
     * containing "http" is used as-is; any other path is prefixed with a fixed static host.
     */
    private fun initTeacherInfoAndCourseData(result: TeacherDetailsBean) {
        val photoPath = result.teacher.picPath
        var url = ""
        if (!TextUtils.isEmpty(photoPath)) {
            url = if (photoPath.contains("http")) {
                photoPath
            } else {
                "https://static.example$photoPath"
            }
        }
        Glide.with(this).load(url).dontAnimate().placeholder(R.mipmap.user_head)
            .into(binding.ivTeacherHead)
        binding.tvTeacherName.text = result.teacher.name
        initTeacherIntroduce(result.teacher)
        initTeacherCourse(result)
    }

    private fun initClassData(result: TeacherClassBean?) {
        initTeacherClass(result)
    }

    private fun initTeacherIntroduce(teacher: TeacherDetailsBean.TeacherBean?) {
        // A null career falls back to a default text; the introduction section is always made
        // visible.
        binding.tvTeacherIntroduce.text = if (teacher?.career != null) teacher.career else "暂无简介"
        binding.linTeacherIntroduce.visibility = View.VISIBLE
        // If both jl and msjl are empty, the divider, the title and all four video icons are
        // hidden. Otherwise each icon pair shows only when its own field is non-empty, and tapping
        // it opens VodVideoActivity with that value.
        if (TextUtils.isEmpty(teacher?.jl) && TextUtils.isEmpty(teacher?.msjl)) {
            binding.ivDivideLine.visibility = View.GONE
            binding.llViewTitle.visibility = View.GONE
            binding.ivViewVideoBs.visibility = View.GONE
            binding.ivViewVideoPBs.visibility = View.GONE
            binding.ivViewVideoMs.visibility = View.GONE
            binding.ivViewVideoPMs.visibility = View.GONE
        } else {
            binding.ivDivideLine.visibility = View.VISIBLE
            binding.llViewTitle.visibility = View.VISIBLE
            if (TextUtils.isEmpty(teacher?.jl)) {
                binding.ivViewVideoBs.visibility = View.GONE
                binding.ivViewVideoPBs.visibility = View.GONE
            } else {
                binding.ivViewVideoBs.visibility = View.VISIBLE
                binding.ivViewVideoPBs.visibility = View.VISIBLE
                binding.ivViewVideoBs.setOnClickListener { v: View? ->
                    VodVideoActivity.startAction(
                        this@TeacherDetailsActivity,
                        teacher?.jl ?: ""
                    )
                }
            }
            if (TextUtils.isEmpty(teacher?.msjl)) {
                binding.ivViewVideoMs.visibility = View.GONE
                binding.ivViewVideoPMs.visibility = View.GONE
            } else {
                binding.ivViewVideoMs.visibility = View.VISIBLE
                binding.ivViewVideoPMs.visibility = View.VISIBLE
                binding.ivViewVideoMs.setOnClickListener { v: View? ->
                    VodVideoActivity.startAction(
                        this@TeacherDetailsActivity,
                        teacher?.msjl ?: ""
                    )
                }
            }
        }
    }

    /**
     * An empty or null course list shows tvNoData. Otherwise a new adapter is built and set on
     * every call.
     */
    private fun initTeacherCourse(result: TeacherDetailsBean?) {
        if (result?.CourseMergeList == null || result.CourseMergeList.isEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
            val adapter = CourseListAdapter(this, false, false)
            adapter.setData(result.CourseMergeList)
            adapter.onItemClickListener = { position ->
                val data: CourseListBean.CourseMergeListBean? = adapter.getData(position)
                if (data != null) {
                    val params: MutableMap<String, String> = HashMap()
                    params["id"] = data.courseId.toString()
                    params["name"] = data.name
                    // "PACKAGE" courses open the package page directly; any other course needs a
                    // details request to choose a screen.
                    if (TextUtils.equals("PACKAGE", data.sellType)) {
                        CoursePackageDetailsActivity.startAction(this@TeacherDetailsActivity, data.courseId)
                    } else {
                        getOnlineCourseInfo(SpUtils.getUserId() ,data.courseId,data)
                    }
                }
            }
            binding.rvCourse.adapter = adapter
        }
    }
    /**
     * Posts userId and courseId, tagged with delegate. A successful response whose courseInfo.isok
     * is true opens CourseDetailsActivity; a false isok, a failed response or a null entity opens
     * the try-see page. A network error shows a tip and opens nothing.
     */
    fun getOnlineCourseInfo(userId:Int,courseId:Int, data: CourseListBean.CourseMergeListBean) {
        OkGo.post<PublicBean<CourseDetailsBean?>>(Address.QUERY_COURSE_DETAILS)
            .params("userId", userId)
            .params("courseId", courseId)
            .tag(delegate)
            .execute(object : LoaderNetCallBacks<PublicBean<CourseDetailsBean?>>(delegate, true) {
                override fun onResult(result: PublicBean<CourseDetailsBean?>) {
                    val entity = result.entity
                    if (result.success && entity != null) {
                        if (entity.courseInfo.isok) {
                            CourseDetailsActivity.startAction(this@TeacherDetailsActivity, data.courseId, "")
                        } else {
                            CourseDetailsTrySeeActivity.startAction(this@TeacherDetailsActivity, data.courseId)
                        }
                    } else {
                        CourseDetailsTrySeeActivity.startAction(this@TeacherDetailsActivity, data.courseId)
                    }
                }

                override fun onError(response: Response<PublicBean<CourseDetailsBean?>>?) {
                    CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
                }
            })
    }


    /**
     * Same pattern as the course list: an empty or null list shows tvClassNoData; otherwise
     * tapping a row opens TeacherClassDetailsActivity with that row's item.
     */
    private fun initTeacherClass(result: TeacherClassBean?) {
        if (result?.data == null || result.data.isEmpty()) {
            binding.tvClassNoData.visibility = View.VISIBLE
        } else {
            binding.tvClassNoData.visibility = View.GONE
            val classAdapter = TeacherClassAdapter(this)
            classAdapter.setData(result.data)
            classAdapter.onItemClickListener = { position: Int ->
                val `in` = classAdapter.getData(position)
                if (`in` != null) {
                    TeacherClassDetailsActivity.startAction(this@TeacherDetailsActivity, `in`)
                }
            }
            binding.rvClassList.adapter = classAdapter
        }
    }

    companion object {
        /**
         * Title order must match the INDEX_* constants, because tab positions, click-group
         * children and scroll sections are all addressed by these indices.
         */
        private val INDEX_TITLES = arrayOf("简介", "网课", "面授", "评价")
        private const val INDEX_INTRODUCE = 0
        private const val INDEX_TEACHER = 1
        private const val INDEX_CLASS = 2
        private const val INDEX_COMMENT = 3
        /**
         * Does nothing unless context is non-null, teacherId is non-zero and teacherName is
         * non-empty. This keeps getCommentInfo's id check and getClass's name parameter
         * meaningful.
         */
        fun startAction(context: Context?, teacherId: Int, teacherName: String?) {
            if (context == null) return
            if (teacherId != 0 && !TextUtils.isEmpty(teacherName)) {
                val intent = Intent(context, TeacherDetailsActivity::class.java)
                intent.putExtra("teacherId", teacherId)
                intent.putExtra("teacherName", teacherName)
                context?.startActivity(intent)
            }
        }

        /**
         * Same checks as above; it also puts the given index into the intent as "index".
         */
        fun startAction(context: Context?, teacherId: Int, teacherName: String?, index: Int) {
            if (context == null) return
            if (teacherId != 0 && !TextUtils.isEmpty(teacherName)) {
                val intent = Intent(context, TeacherDetailsActivity::class.java)
                intent.putExtra("teacherId", teacherId)
                intent.putExtra("teacherName", teacherName)
                intent.putExtra("index", index)
                context?.startActivity(intent)
            }
        }
    }
}

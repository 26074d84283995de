/*
 * Shows one class's name, average score and a paged list of comments fetched from the server.
 * startAction packs the class bean into the intent. onCreate inflates the binding, then initView
 * wires the pull-to-refresh list, and initData reads the bean, fills the header and requests page
 * 1. Refresh resets mCurrentPage to 1 and load-more increments it. Each response goes through
 * initClassData, which replaces the adapter's data on page 1 and appends on later pages.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.ClassPackageCommentAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.img.ImgLoadUtil
import com.calbenix.interview.databinding.ActivityTeacherClassDetailsBinding
import com.calbenix.model.PublicBean
import com.calbenix.model.TeacherClassBean
import com.calbenix.model.TeacherClassDetailBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils

/**
 * <pre>
 * 描述    班级详情
 * </pre>
 */
class TeacherClassDetailsActivity : BaseActivity() {

    /**
     * View binding, set in onCreate before initView and initData, both of which read views through
     * it.
     */
    private lateinit var binding: ActivityTeacherClassDetailsBinding

    /**
     * Server id of the class. It stays 0 when the intent has no bean, and then getClassCommentData
     * skips every request.
     */
    private var mClassId = 0
    private var mCommentAdapter: ClassPackageCommentAdapter? = null
    /**
     * Set once the adapter has been given to the list, so later first-page results only reset its
     * data instead of assigning it again.
     */
    private var mIsAdapterAttachToRv = false
    /**
     * Page requested next from the server. A value of 1 means the response replaces the list
     * rather than being appended to it.
     */
    private var mCurrentPage = 1

    companion object {
        /**
         * Opens the screen for one class. A null context returns without doing anything, and the
         * bean travels as a Serializable extra under "classData", the key initData reads back.
         */
        fun startAction(context: Context?, classData: TeacherClassBean.DataBean) {
            if (context == null) return
            val intent = Intent(context, TeacherClassDetailsActivity::class.java)
            intent.putExtra("classData", classData)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTeacherClassDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        initData()
    }

    private fun initView() {

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Puts the placeholder image, with 8f rounded corners, into the class image view.
        ImgLoadUtil.loadRoundImage(this@TeacherClassDetailsActivity, 8f, R.mipmap.place_holder, binding.ivClassImage)

        binding.rvClassComment.isSwipeEnable = true

        val loadMoreView = DefaultLoadMoreView(this@TeacherClassDetailsActivity, binding.rvClassComment.recyclerView)
        loadMoreView.setLoadmoreString("正在加载")
        loadMoreView.setLoadMorePadding(200)
        binding.rvClassComment.loadMoreFooter = loadMoreView

        // Load-more advances the page before the request, so initClassData appends the response.
        binding.rvClassComment.setPagingableListener {
            mCurrentPage++
            getClassCommentData()
        }

        // Pull-to-refresh goes back to page 1, so the response replaces the current list.
        binding.rvClassComment.setOnRefreshListener {
            mCurrentPage = 1
            getClassCommentData()
        }

        binding.rvClassComment.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll while the refresh indicator is showing ends it.
                if (binding.rvClassComment.isRefreshing) {
                    binding.rvClassComment.setOnRefreshComplete()
                }
            }

            override fun onScroll(recyclerView: RecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })

        binding.rvClassComment.layoutManager = LinearLayoutManager(this@TeacherClassDetailsActivity)
        binding.rvClassComment.emptyView = LayoutInflater.from(this@TeacherClassDetailsActivity).inflate(R.layout.view_empty, binding.rvClassComment, false)
    }

    private fun initData() {

        val classData: TeacherClassBean.DataBean? = intent.getSerializableExtra("classData") as TeacherClassBean.DataBean?
        mClassId = classData?.pkScheduleClassId ?: 0
        binding.tvClassName.text =classData?.pkScheduleClassName ?: ""
        // A missing bean or a zero average gives 0 stars. Otherwise the score is truncated to an
        // int, halved and raised by 0.5 (7.6 → 7 → 3.5 → 4.0), then passed to formatDecimal with 1
        // digit.
        val rating = if (classData == null || classData.avgScore == 0f) 0f else CommonUtils.formatDecimal(((classData.avgScore.toInt()).toFloat() / 2 + 0.5f), 1)
        binding.srbCommentRating.rating = rating
        // The text shows the raw average through formatDecimal, not the halved value used by the
        // star bar.
        binding.tvCommentScore.text = CommonUtils.formatDecimal(classData?.avgScore ?: 0, 1).toString()

        // Created here but attached to the list only when the first response arrives in
        // initClassData.
        mCommentAdapter = ClassPackageCommentAdapter(this@TeacherClassDetailsActivity)

        getClassCommentData()
    }

    private fun getClassCommentData() {
        if (mClassId == 0) return

        // Posts the class id and the current page number; the parsed result is handed to
        // initClassData.
        getSimplePostRequest(Address.TEACHER_CLASS_DETAIL, "courseId", mClassId, "currentPage", mCurrentPage)
                .execute(object : SimpleJsonCallback<PublicBean<TeacherClassDetailBean>,TeacherClassDetailsActivity>(this, false, null, null, null) {
                    override fun onResult(result: PublicBean<TeacherClassDetailBean>) {
                        initClassData(result)
                    }

                    // On error the list finishes loading with both flags false, the same call made
                    // for an empty page.
                    override fun afterError() {
                        binding.rvClassComment.onFinishLoading(false, false)
                    }

                    // The refresh indicator is ended here rather than in onResult or afterError.
                    override fun afterAll() {
                        binding.rvClassComment.setOnRefreshComplete()
                    }
                })
    }

    /**
     * Handles one page response. A non-empty comment list replaces the adapter's data on page 1 or
     * extends it on later pages, then finishes loading with true as the first flag. An empty list
     * on page 1 clears the adapter. Empty pages, an unsuccessful result or a null entity all
     * finish loading with false.
     */
    private fun initClassData(t: PublicBean<TeacherClassDetailBean>?) {
        if (t != null && t.success && t.entity != null) {
            val entity = t.entity
            if (entity.courseAssessList != null && entity.courseAssessList.isNotEmpty()) {
                if (mCurrentPage == 1) {
                    mCommentAdapter?.setData(entity.courseAssessList)
                    // Attached only on the first page-1 response; later refreshes reuse the
                    // adapter already on the list.
                    if (!mIsAdapterAttachToRv) {
                        binding.rvClassComment.adapter = mCommentAdapter
                        mIsAdapterAttachToRv = true
                    }
                } else {
                    mCommentAdapter?.appendData(entity.courseAssessList)
                }
                binding.rvClassComment.onFinishLoading(true, false)
            } else {
                if (mCurrentPage == 1) {
                    mCommentAdapter?.clearData()
                    // An empty first page still attaches the adapter, now holding no data.
                    if (!mIsAdapterAttachToRv) {
                        binding.rvClassComment.adapter = mCommentAdapter
                        mIsAdapterAttachToRv = true
                    }
                }
                binding.rvClassComment.onFinishLoading(false, false)
            }
        } else {
            binding.rvClassComment.onFinishLoading(false, false)
        }
    }
}

/*
 * Lists the chapters of a course, passed in through the intent, that the presenter reports as
 * having handouts, and opens a chapter's handout in PdfViewActivity when it is tapped. onCreate
 * configures the list, then initData reads the course, wires the click handler and fills the list
 * once. Each later onResume fills it again from the presenter, so the rows match the presenter's
 * current result each time the screen returns.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.calbenix.adapter.PaperDownloadChapterAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityPaperDownloadBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.presenter.PaperDownloadPresenter
import com.calbenix.utils.ToastUtils

@Suppress("LocalVariableName")
class PaperDownloadActivity : BaseActivity() {

    //region # View
    private lateinit var binding: ActivityPaperDownloadBinding
    //endregion

    //region # 相关数据
    /**
     * 课程详情
     */
    private lateinit var mCourseDetails: CourseDetailsBean
    //endregion

    //region # Adapter
    private lateinit var mChapterAdapter: PaperDownloadChapterAdapter
    //endregion

    //region # Presenter
    private lateinit var mPresenter: PaperDownloadPresenter
    //endregion

    //region # 其他标志
    /**
     * 首次加载结束
     */
    private var mIsFirstLoadFinish = false
    //endregion

    //region # 生命周期

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaperDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    //endregion

    //region # 初始化 View

    /**
     * 初始化 View
     */
    private fun initView() {
        binding.tlTitle.setOnBackClickListener { finish() }
        (binding.rvPaper.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvPaper.isFocusableInTouchMode = false
        binding.rvPaper.isNestedScrollingEnabled = false
        binding.rvPaper.layoutManager = LinearLayoutManager(this)
    }

    //endregion

    //region # 初始化数据

    /**
     * 初始化数据
     */
    private fun initData() {
        mPresenter = PaperDownloadPresenter(this)
        // Requires the extra set by startAction: the non-null cast throws if the extra is missing
        // or of another type.
        mCourseDetails = intent?.getSerializableExtra(KEY_COURSE_DETAILS) as CourseDetailsBean
        mChapterAdapter = PaperDownloadChapterAdapter(this)
        mChapterAdapter.setOnItemClickListener(object : PaperDownloadChapterAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: CourseDetailsBean.FKpointsBean.ChildKpointsBean) {
                // 加载配套讲义
                val courseware = data.courseware
                // A chapter with empty courseware only gets a toast, and nothing is opened.
                if (courseware.isEmpty()) {
                    ToastUtils.showToast("该章节没有讲义")
                } else {
                    // 完成下载
                    if (data.state == 3 && data.downloadInfo != null) {
                        // Reached only when state is 3 and downloadInfo is non-null, so the PDF
                        // opens from this stored path and no chapter object is passed.
                        val path = data.downloadInfo.path
                        PdfViewActivity.startAction(this@PaperDownloadActivity, path, courseware, null, "")
                    } else {
                        // Every other case, including state 3 without downloadInfo, passes an
                        // empty path and hands over the chapter object instead.
                        PdfViewActivity.startAction(this@PaperDownloadActivity, "", courseware, data, "")
                    }
                }
            }
        })
        binding.rvPaper.adapter = mChapterAdapter
        refreshPaper()
        mIsFirstLoadFinish = true
    }

    /**
     * 更新讲义
     */
    private fun refreshPaper() {
        // The adapter gets new data only in the non-empty branch, so if a later resume yields an
        // empty list, the old rows stay in the adapter while the list view is hidden.
        val list = mPresenter.getDownloadInfo(mCourseDetails)
        if (list.isEmpty()) {  // 无配套讲义
            binding.tvPaperTip.text = "所有章节都没有配套讲义"
            binding.cvPaperTipContainer.visibility = View.VISIBLE
            binding.rvPaper.visibility = View.GONE
        } else {
            binding.tvPaperTip.text = "以下章节含有配套讲义"
            binding.cvPaperTipContainer.visibility = View.VISIBLE
            binding.rvPaper.visibility = View.VISIBLE
            mChapterAdapter.setData(list)
        }
    }

    //endregion

    //region # Override 方法

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate; the flag is set only at the end of initData, so
        // it skips that first pass and the list is not built twice.
        if (mIsFirstLoadFinish) {
            refreshPaper()
        }
    }

    //endregion

    companion object {

        //region # Key

        const val KEY_COURSE_DETAILS = "KEY_COURSE_DETAILS"

        //endregion

        /**
         * 启动方法
         *
         * @param context       上下文
         * @param courseDetails 课程详情
         */
        fun startAction(context: Context?, courseDetails: CourseDetailsBean) {
            // A null context makes the call a no-op.
            if (context == null) return
            val intent = Intent(context, PaperDownloadActivity::class.java)
            intent.putExtra(KEY_COURSE_DETAILS, courseDetails)
            context?.startActivity(intent)
        }
    }
}

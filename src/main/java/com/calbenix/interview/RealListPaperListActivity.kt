/*
 * Shows a paged, pull-to-refresh list of real exam papers for one area and year, both passed in as
 * intent extras. onCreate wires the refresh and load-more listeners, and both call
 * getTestPaperList. On success its callback records the requested page in mCurrentPage and then
 * calls initPaperList, which replaces the rows on page 1 and appends them on later pages. The
 * adapter is attached only when the first response arrives, and newInstance packs the two extras
 * that onCreate reads.
 */
package com.calbenix.interview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.BaseLoadMoreView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.CommonValue
import com.calbenix.Subject
import com.calbenix.adapter.RealTestPaperListAdapterSimple
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityRealListPaperListBinding
import com.calbenix.model.Model
import com.calbenix.model.RealTestAreaBean
import com.calbenix.model.RealTestPaperBean
import com.calbenix.model.RealTestYearBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address

class RealListPaperListActivity : BaseActivity() {

    private lateinit var binding: ActivityRealListPaperListBinding
    /**
     * Set from extras in onCreate; later code dereferences both fields with !!, so they must be
     * non-null by then.
     */
    private var areaItem: RealTestAreaBean? = null
    private var yearItem: RealTestYearBean? = null
    /**
     * Page of the last successful response; the value 1 makes initPaperList replace rows instead
     * of appending.
     */
    private var mCurrentPage = 1
    private var mMyAdapter: RealTestPaperListAdapterSimple? = null
    /**
     * Private and never reassigned in this class, so every request sends this subject's value.
     */
    private var mPaperSubject = Subject.PAPER_ZDG_DL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealListPaperListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTopMargin()
        // A missing extra makes getSerializableExtra return null, and this non-null cast then
        // throws before anything is shown.
        areaItem = intent.getSerializableExtra("areaItem") as RealTestAreaBean
        yearItem = intent.getSerializableExtra("yearItem") as RealTestYearBean
        binding.tvTitleArea.text = areaItem?.areaName
        // The year title is set only when areaName is non-null, and a suffix is appended to the
        // value.
        yearItem?.areaName?.let {
            binding.tvTitleYear.text = "${it}年"
        }

        // Match the divider height to the year title once it has been laid out
        binding.tvTitleYear.post(Runnable {
            val height: Int = binding.tvTitleYear.height
            val params = binding.divideView.layoutParams as LinearLayout.LayoutParams
            params.height = height
            binding.divideView.layoutParams = params
        })

        mMyAdapter = RealTestPaperListAdapterSimple(this)

        binding.ivBack.setOnClickListener {
            this@RealListPaperListActivity.finish()
        }
        binding.rvMyLive.setSwipeEnable(true)
        val loadMoreFooter: BaseLoadMoreView = DefaultLoadMoreView(baseContext, binding.rvMyLive.recyclerView).apply {
            setLoadmoreString("正在加载")
        }
        binding.rvMyLive.setLoadMoreFooter(loadMoreFooter)
        binding.rvMyLive.setPagingableListener {
            // The page counter advances when the next page arrives, and initPaperList reads it to decide
            // between appending and replacing.
            getTestPaperList(areaItem!!.id, yearItem!!.areaName, mCurrentPage + 1, mPaperSubject)
        }
        binding.rvMyLive.setOnRefreshListener {
            // Resetting to 1 before requesting makes the callback store page 1, so initPaperList
            // replaces the list.
            mCurrentPage = 1
            getTestPaperList(areaItem!!.id, yearItem!!.areaName, mCurrentPage, mPaperSubject)
        }
        binding.rvMyLive.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            // Any scroll during a refresh ends the refresh indicator.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (binding.rvMyLive.isRefreshing) {
                    binding.rvMyLive.setOnRefreshComplete()
                }
            }

            override fun onScroll(recyclerView: RecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }
        })
        binding.rvMyLive.setLayoutManager(LinearLayoutManager(baseContext))
        // Inflated against the list for layout params but not attached, because setEmptyView takes
        // ownership.
        val emptyView = LayoutInflater.from(baseContext).inflate(R.layout.view_empty, binding.rvMyLive, false)
        binding.rvMyLive.setEmptyView(emptyView)
        // Initial load of page 1, which goes through the same callback path as a refresh.
        getTestPaperList(areaItem!!.id, yearItem!!.areaName, mCurrentPage, mPaperSubject)
    }

    /**
     * Makes the status bar transparent and pushes the title down by 1.2 status-bar heights; for
     * example, a 24 px bar gives a 28 px margin after truncation. Any exception is printed and the
     * screen continues.
     */
    private fun setTopMargin() {
        try {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.White)
                .statusBarDarkFont(true)
                .init()
            val layoutParams = binding.titleView.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = (ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTestPaperList(areaId: Int, yearId: String, currentPage: Int, paperSubject: Subject) {
        // The request is tagged with delegate and sends a fixed page size and paperMainIsOpen 0,
        // plus the area id and subject.
        val mPostRequest = OkGo.post<Model<RealTestPaperBean>>(Address.GET_REAL_PAPER_LIST)
            .tag(delegate)
            .params("page", currentPage)
            .params("limit", CommonValue.PAGE_SIZE)
            .params("fkExamV2PaperCategroy", paperSubject.value)
            .params("paperMainIsOpen", 0)
            .params("paperMainUserArea", areaId)
        // "不限" means no year filter
        if (yearId != "不限") {
            mPostRequest.params("paperMainYear", yearId)
        }
        mPostRequest.execute(object : LoaderNetCallBacks<Model<RealTestPaperBean>>(delegate, true) {
            override fun onResult(result: Model<RealTestPaperBean>) {
                // The page is stored only on success, so after a failed load-more the next attempt
                // requests the same page again.
                mCurrentPage = currentPage
                // A null entity or pageInfo reaches initPaperList as null, which is handled like
                // an empty page.
                initPaperList(result.entity?.pageInfo?.list)
            }
        })
    }

    fun initPaperList(paperList: List<RealTestPaperBean.PageInfoBean.ListBean>?) {
        // Attaching happens once, on the first response; a click opens the detail screen with the
        // tapped item's id and 3.
        if (binding.rvMyLive.adapter == null) {
            mMyAdapter?.onItemClickListener = {
                RealListPaperListDetailActivity.newInstance(this, mMyAdapter!!.getData(it).id, 3)
            }
            binding.rvMyLive.adapter = mMyAdapter
        }
        // An empty first page clears old rows so the empty view can show, while an empty later
        // page keeps the existing rows.
        if (paperList.isNullOrEmpty()) {
            if (mCurrentPage == 1) {
                mMyAdapter?.clearData()
            }
            // Passes false where the non-empty branch passes true.
            binding.rvMyLive.onFinishLoading(false, false)
        } else {
            if (mCurrentPage == 1) {
                mMyAdapter?.setData(paperList)
            } else {
                // The list is copied into a new ArrayList before it is appended.
                mMyAdapter?.appendData(ArrayList(paperList))
            }
            binding.rvMyLive.onFinishLoading(true, false)
        }
        // Cleared after every successful response, empty or not.
        binding.rvMyLive.isRefreshing = false
    }

    companion object {
        /**
         * A null activity returns without starting anything; the extra keys must match the ones
         * read in onCreate.
         */
        fun newInstance(activity: Activity?, areaItem: RealTestAreaBean, yearItem: RealTestYearBean) {
            if (activity == null) return
            val intent = Intent(activity, RealListPaperListActivity::class.java)
            intent.putExtra("areaItem", areaItem)
            intent.putExtra("yearItem", yearItem)
            activity?.startActivity(intent)
        }
    }

}

/*
 * Loads the signed-in user's test history and shows it in a pull-to-refresh list. onCreate
 * inflates the binding, moves the title below the status bar, then wires the list and starts the
 * first load. getNetData posts one request, and initSuccess puts the returned records into both
 * the field and the adapter. Pulling to refresh repeats the same request. Tapping a record opens
 * CrazyTestInfoActivity for that record.
 */
package com.calbenix.interview.crazypractice.tiku

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.model.Response
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.CrazyInterviewDatiHistoryAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.crazypractice.CrazyTestInfoActivity
import com.calbenix.interview.databinding.ActivityCrazyTikuTestHistoryBinding
import com.calbenix.model.CrazyTestHistoryModel
import com.calbenix.model.CrazyTestHistoryParentModel
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils

class CrazyTikuTestHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityCrazyTikuTestHistoryBinding
    private var mHistoryAdapter: CrazyInterviewDatiHistoryAdapter? = null
    /**
     * Starts as an empty list so the adapter has data before the first response arrives.
     * initSuccess replaces it and never appends to it.
     */
    private var historyRecords: List<CrazyTestHistoryModel> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrazyTikuTestHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after setContentView, because it reads the layout params of the inflated title
        // layout.
        setTopMargin()
        initView()
    }

    private fun setTopMargin() {
        // With a transparent status bar the content draws underneath it, so the title needs the
        // extra top margin set below.
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White)
            .statusBarDarkFont(true).init();
        val titleLayout = binding.titleLayout
        val layoutParams: LinearLayout.LayoutParams =
            titleLayout.getLayoutParams() as LinearLayout.LayoutParams
        // The margin is 1.2 times the status bar height, cut down to an Int. For example, a height
        // of 24 gives 28.8, which becomes 28. The params object is changed in place during
        // onCreate, before the view is laid out.
        layoutParams.topMargin = (ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.rvInterviewDatiHistory.setSwipeEnable(true)
        var loadMoreView: DefaultLoadMoreView = DefaultLoadMoreView(
            baseContext,
            binding.rvInterviewDatiHistory.recyclerView
        )
        loadMoreView.setLoadmoreString("正在加载")

        binding.rvInterviewDatiHistory.setLoadMoreFooter(loadMoreView)

        binding.rvInterviewDatiHistory.setPagingableListener {

        }

        // A pull-down reloads the same first page and replaces the whole list.
        binding.rvInterviewDatiHistory.setOnRefreshListener {
            getNetData()
        }

        binding.rvInterviewDatiHistory.addOnScrollListener(object :
            PullToRefreshRecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll while a refresh is showing ends the refresh indicator.
                if (binding.rvInterviewDatiHistory.isRefreshing)
                    binding.rvInterviewDatiHistory.setOnRefreshComplete()
            }

            override fun onScroll(
                recyclerView: RecyclerView, firstVisibleItem: Int,
                visibleItemCount: Int, totalItemCount: Int
            ) {

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })

        binding.rvInterviewDatiHistory.setLayoutManager(LinearLayoutManager(baseContext))

        binding.rvInterviewDatiHistory.setEmptyView(
            LayoutInflater.from(baseContext).inflate(
                R.layout.view_empty,
                binding.rvInterviewDatiHistory, false
            )
        )

        binding.rvInterviewDatiHistory.setLayoutManager(LinearLayoutManager(baseContext))
        mHistoryAdapter = CrazyInterviewDatiHistoryAdapter(baseContext)
        // Gives the adapter the current list, which is still empty here, before it is attached to
        // the view.
        mHistoryAdapter?.setData(historyRecords)
        binding.rvInterviewDatiHistory.setAdapter(mHistoryAdapter)
        mHistoryAdapter?.onWatchClickListener = (object:CrazyInterviewDatiHistoryAdapter.OnWatchlickListener{
            override fun onViewClick(item: CrazyTestHistoryModel) {
                // Passes the record's id, subjectType and fkExamV2SmallQuestionMain, plus the
                // fixed value 3.
                CrazyTestInfoActivity.startAction(
                    this@CrazyTikuTestHistoryActivity,
                    item.id,
                    item.subjectType,
                    item.fkExamV2SmallQuestionMain,
                    3
                )
            }
        })

        // Starts the first load when the screen opens; the refresh listener calls the same method.
        getNetData()

    }


    //获取网络数据
    private fun getNetData() {

        // Asks for page 1 with a limit of 200, so at most 200 records are shown and no later pages
        // are loaded. The user id is read from SpUtils on every call.
        getSimplePostRequest(
            Address.CRAZY_DATI_HISTORY, "limit", 200,
            "page", 1,
            "fkIntelligentUser", SpUtils.getCxUserId()
        ).execute(object :
            SimpleJsonCallback<PublicBean<CrazyTestHistoryParentModel>, CrazyTikuTestHistoryActivity>(
                this, true, "正在加载",
                null, null
            ) {

            override fun onResult(result: PublicBean<CrazyTestHistoryParentModel>) {
                // On failure the server message is shown as a toast and the current list stays as
                // it was.
                if (result.success) {
                    initSuccess(result.entity.records);
                } else {
                    ToastUtils.showToast(result.message)
                }
                // The refresh indicator is ended here and again in afterError and afterAll, so
                // each of these callbacks stops the spinner.
                binding.rvInterviewDatiHistory.setOnRefreshComplete()
            }

            override fun afterError() {
                Log.d("123", "123")
                binding.rvInterviewDatiHistory.setOnRefreshComplete()
            }

            override fun afterAll() {
                Log.d("123", "123")
                binding.rvInterviewDatiHistory.setOnRefreshComplete()
            }

            override fun onError(response: Response<PublicBean<CrazyTestHistoryParentModel>>?) {
                super.onError(response)
            }

        })

    }

    /**
     * Replaces the stored list and the adapter data with the new records; nothing is merged with
     * earlier results.
     */
    private fun initSuccess(t: List<CrazyTestHistoryModel>) {
        historyRecords = t
        mHistoryAdapter?.setData(t)
    }

}

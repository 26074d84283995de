/*
 * Shows a pull-to-refresh list of areas fetched by a POST request, and opens the year list for the
 * area the user taps. onCreate sets up the view binding, then initView wires up the list, its
 * load-more footer, empty view and adapter, and starts the first fetch. Pulling to refresh sends
 * the same request again. On success the whole result goes to the adapter, and both success and
 * error end the refresh indicator. Other screens open this one through newInstance.
 */
package com.calbenix.interview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.model.Response
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.TrainingRoomRealListAreaAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityRealListAreaBinding
import com.calbenix.model.RealTestAreaBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.uri.Address

class RealListAreaActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initView runs, so initView and the request callbacks can use it
     * without a null check.
     */
    private lateinit var binding: ActivityRealListAreaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealListAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come after setContentView, because initView reads views through the binding.
        initView()
    }


    /**
     * Nullable, but set in initView before the first request is sent, so the callbacks reach it
     * with safe calls.
     */
    private var mMyAdapter: TrainingRoomRealListAreaAdapter? = null

    private var areaList = mutableListOf<RealTestAreaBean>()

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }

        binding.apply {
            rvMyLive.setSwipeEnable(true)
            val loadMoreFooter =
                DefaultLoadMoreView(baseContext, rvMyLive.recyclerView)
            loadMoreFooter.setLoadmoreString("正在加载")
            rvMyLive.setLoadMoreFooter(loadMoreFooter)
            // Each pull repeats the same request with the same body and no page value, so a
            // refresh reloads the full list.
            rvMyLive.setOnRefreshListener {
                getAreaList()
            }
            // Any scroll while a refresh is still showing ends the refresh indicator
            rvMyLive.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView?,
                    dx: Int,
                    dy: Int
                ) {
                    if (rvMyLive.isRefreshing) {
                        rvMyLive.setOnRefreshComplete()
                    }
                }

                override fun onScroll(
                    recyclerView: RecyclerView?,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int
                ) {
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}
            })
        }

        binding.rvMyLive.layoutManager = LinearLayoutManager(baseContext)

        val emptyView = LayoutInflater.from(baseContext)
            .inflate(R.layout.view_empty, binding.rvMyLive, false)

        // Inflated with attachToRoot false, so the pull-to-refresh view places it itself.
        binding.rvMyLive.emptyView = emptyView

        mMyAdapter = TrainingRoomRealListAreaAdapter(this)

        // A tap passes the tapped row's bean to RealListYearActivity, which opens from this
        // activity.
        mMyAdapter?.mOnConfirmSignClickListener = (object : TrainingRoomRealListAreaAdapter.ItemClickListener {
            override fun onItemClick(item: RealTestAreaBean) {
                RealListYearActivity.newInstance(this@RealListAreaActivity, item)
            }
        })

        binding.rvMyLive.adapter = mMyAdapter

        // Loads the list once when the screen opens, without waiting for a pull gesture.
        getAreaList()
    }


    private fun getAreaList() {
        // Every call posts parentId with the fixed value 1.
        getSimplePostRequest(Address.GET_REAL_TEST_AREA,"parentId",1).execute(
            object : SimpleJsonCallback<List<RealTestAreaBean>, RealListAreaActivity>(this) {
                override fun onResult(result: List<RealTestAreaBean>) {
                    // The full response is handed to the adapter in one call, then the refresh
                    // indicator is stopped.
                    mMyAdapter?.setData(result)
                    binding.rvMyLive.setOnRefreshComplete()
                }

                override fun onError(response: Response<List<RealTestAreaBean>>?) {
                    // Only stops the indicator, leaving the adapter's current rows as they were.
                    binding.rvMyLive.setOnRefreshComplete()
                }

                override fun afterAll() {
                    super.afterAll()
                }
            }
        )
    }

    companion object {
        /**
         * A null activity makes this return without starting anything.
         */
        fun newInstance(activity: Activity?) {
            if (activity == null) return
            val intent = Intent(activity, RealListAreaActivity::class.java)
            activity?.startActivity(intent)
        }
    }

}

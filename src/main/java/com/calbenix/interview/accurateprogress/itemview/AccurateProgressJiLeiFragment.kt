/*
 * Shows a pull-to-refresh, paged list of items for the subject id given to newInstance. A page-1
 * load starts on the first visible resume, on pull-down, on a tap of the empty image and on
 * viewRefresh; load-more moves on to the next page instead. queryCourseData makes sure the adapter
 * exists on page 1 and sends a GET request, and initVodData then replaces or appends rows and
 * toggles the empty image. Tapping a row opens the item info activity with that row's model.
 */
package com.calbenix.interview.accurateprogress.itemview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.interview.accurateprogress.AccurateProgressJiLeiItemInfoActivity
import com.calbenix.interview.databinding.FragmentAccurateProgressJileiBinding
import com.calbenix.model.AccurateProgressJiLeiListItemModel
import com.calbenix.model.AccurateProgressJiLeiListModel
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import java.util.HashMap

class AccurateProgressJiLeiFragment : Fragment() {

    /**
     * Keeps the root inflated on the first onCreateView, so later calls return the same view and
     * binding instead of inflating again.
     */
    private var mView: View? = null
    private var binding: FragmentAccurateProgressJileiBinding? = null

    /**
     * onViewCreated can run again on the cached view, and this flag makes sure the footer,
     * listeners and layout manager are attached only once.
     */
    private var isRvInited = false

    /**
     * 排序规则
     */
    private var sortFilter = 1

    /**
     * 价格排序规则
     */
    private var priceFilter = 0

    /**
     * 当前第几页
     */
    private var mCurrentPage = 1

    private var mAccurateProgressAdapter: AccurateJiLeiListAdapter? = null

    /**
     * Stays -1 only when the fragment has no arguments bundle, because Bundle.getInt returns 0 for
     * a missing key. It is sent as fkAccumulateType.
     */
    private var mSubjectId = -1

    private var mUpgType = 0

    companion object {
        private const val KEY_SUBJECT = "KEY_SUBJUCT_ID"
        private const val KEY_IS_SPECIAL = "KEY_IS_SPECIAL"

        /**
         * Stores both values in the arguments, and initView reads them back.
         */
        fun newInstance(subjectId: Int, upgType: Int) =
            AccurateProgressJiLeiFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_SUBJECT, subjectId)
                    putInt(KEY_IS_SPECIAL, upgType)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            binding = FragmentAccurateProgressJileiBinding.inflate(layoutInflater)
            mView = binding!!.root
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        mUpgType = arguments?.getInt(KEY_IS_SPECIAL) ?: 0
        mSubjectId = arguments?.getInt(KEY_SUBJECT) ?: -1

        initRvView()
        // Tapping the empty-state image retries from page 1.
        binding!!.ivEmpty.setOnClickListener {
            mCurrentPage = 1
            queryCourseData()
        }
    }

    override fun onResume() {
        super.onResume()
        // isLoaded limits the automatic first load to one per fragment instance until onDestroy
        // clears it, so later resumes do not reload.
        if (!isHidden && !isLoaded && isAdded) {
            if (!isLoaded) {
                isLoaded = true
                mCurrentPage = 1
                queryCourseData()
            }
        }
    }

    private var isLoaded = false

    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
    }

    private fun initRvView() {
        if (isRvInited) return
        isRvInited = true
        binding!!.otherOnlineRv.setSwipeEnable(true)
        val loadmoreFoot: DefaultLoadMoreView =
            DefaultLoadMoreView(context, binding!!.otherOnlineRv.getRecyclerView())
        loadmoreFoot.setLoadmoreString("正在加载")
        loadmoreFoot.setLoadMorePadding(200)
        binding!!.otherOnlineRv.setLoadMoreFooter(loadmoreFoot)

        // The page number goes up before the query, so after page 1 the next load-more asks for
        // pageNum 2.
        binding!!.otherOnlineRv.setPagingableListener {
            ++mCurrentPage
            queryCourseData()
        }

        binding!!.otherOnlineRv.setOnRefreshListener {
            mCurrentPage = 1
            queryCourseData()
        }

        binding!!.otherOnlineRv.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            // Any scroll while a refresh is showing ends the refresh indicator.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (binding!!.otherOnlineRv.isRefreshing())
                    binding!!.otherOnlineRv.setOnRefreshComplete()
            }

            override fun onScroll(
                recyclerView: RecyclerView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }

        })

        binding!!.otherOnlineRv.setLayoutManager(LinearLayoutManager(context))
    }

    private fun queryCourseData() {
        // A page-1 load makes sure the adapter exists before the response comes in. reNewAdapter
        // creates it only once and does nothing while the fragment is not added. In that case the
        // adapter stays null and the later setData is skipped by the safe call.
        if (mCurrentPage == 1) reNewAdapter()
        val mapForm: MutableMap<String, String> = HashMap()
        mapForm["fkAccumulateType"] = mSubjectId.toString()
        // Each request asks for up to 999 rows, and pageNum carries mCurrentPage.
        mapForm["pageSize"] = "999"
        mapForm["pageNum"] = mCurrentPage.toString()
        OkGo.get<AccurateProgressJiLeiListModel>(Address.CHANGXUE_JILET_LIST)
            .params(mapForm)
            .execute(object : LoaderNetCallBacks<AccurateProgressJiLeiListModel>(this, true) {
                // Stops the pull-down indicator before the rows are bound.
                override fun onResult(bean: AccurateProgressJiLeiListModel) {
                    binding!!.otherOnlineRv?.apply { setOnRefreshComplete() }
                    initVodData(bean)
                }
            })
    }

    /**
     * Casts data to a list, drops any element that is not an item model and copies the rest into a
     * new ArrayList.
     */
    private fun initVodData(bean: AccurateProgressJiLeiListModel?) {
        // A null bean or null data is treated as an empty list.
        val list = (bean?.data as? List<*>)?.filterIsInstance<AccurateProgressJiLeiListItemModel>()
            ?.let { ArrayList(it) } ?: ArrayList<AccurateProgressJiLeiListItemModel>()
        // On page 1 the rows replace the list, and on later pages they are appended.
        // setCurrentLoadDataCount is told whether this is a first load and how many rows came
        // back.
        if (list.isNotEmpty()) {
            binding!!.ivEmpty.visibility = View.GONE
            if (mCurrentPage == 1) {
                binding!!.otherOnlineRv.setCurrentLoadDataCount(true, list.size)
                mAccurateProgressAdapter?.setData(list)
            } else {
                binding!!.otherOnlineRv.setCurrentLoadDataCount(false, list.size)
                mAccurateProgressAdapter?.appendData(list)
            }
            binding!!.otherOnlineRv.onFinishLoading(true, false)
        } else {
            // An empty first page clears the rows and shows the empty image. An empty later page
            // keeps the rows already shown, and both cases tell the list that loading finished
            // with false.
            if (mCurrentPage == 1) {
                mAccurateProgressAdapter?.clearData()
                // 暂无内容
                binding!!.ivEmpty.visibility = View.VISIBLE
            }
            binding!!.otherOnlineRv.onFinishLoading(false, false)
        }
    }

    /**
     * Reloads from page 1, but only while the fragment is attached and not hidden.
     */
    fun viewRefresh() {
        if (!isHidden && isAdded) {
            mCurrentPage = 1
            queryCourseData()
        }
    }

    /**
     * Only stores the values; it does not start a query itself.
     */
    fun refreshSort(sort: Int, price: Int) {
        sortFilter = sort
        priceFilter = price
    }

    /**
     * Creates and attaches the adapter on first use, so later page-1 loads reuse it through
     * setData.
     */
    private fun reNewAdapter() {
        if (!isAdded) return
        if (mAccurateProgressAdapter == null) {
            mAccurateProgressAdapter = AccurateJiLeiListAdapter(requireContext())
            mAccurateProgressAdapter?.setOnItemClickListener(object :
                AccurateJiLeiListAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(
                    model: AccurateProgressJiLeiListItemModel,
                    position: Int
                ) {
                    // Opens the item info screen for the tapped model.
                    AccurateProgressJiLeiItemInfoActivity.startAction(context, model)
                }
            })
            binding!!.otherOnlineRv.setAdapter(mAccurateProgressAdapter)
        }
    }
}

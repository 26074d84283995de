/*
 * Shows the user's collected courses in a paged, pull-to-refresh list. initView wires pull-down
 * refresh and load-more to getNetData. getNetData posts the user id, page number and a page size
 * of 10 to the collection endpoint. initData builds the adapter with click routing and starts the
 * first fetch. Responses go to initCollectionData, which flattens each item and either replaces or
 * appends the adapter's rows depending on mCurrentPage. mRefreshCount is shared state that lets
 * stale responses be dropped after a newer refresh.
 */
package com.calbenix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.RecentCourseListAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.R
import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.interview.course.CourseDetailsTrySeeActivity
import com.calbenix.interview.databinding.FragmentMycourseInCollectionBinding
import com.calbenix.model.CourseCollectionBean
import com.calbenix.model.CourseListBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address

class MyCollectionMyCourseFragment : BaseFragment() {

    private lateinit var binding: FragmentMycourseInCollectionBinding

    private var mCollectionAdapter: RecentCourseListAdapter? = null
    /**
     * The adapter is attached on the first response rather than in initView, and this flag keeps
     * it from being set again.
     */
    private var mIsAdapterAttachedToRv = false
    /**
     * One-based page number. Page 1 replaces the list and any higher page appends to it.
     */
    private var mCurrentPage = 1
    /**
     * Generation counter bumped on each pull-down refresh. Each request compares its captured copy
     * against it.
     */
    private var mRefreshCount = 0
    private val ITEM_SIZE_OFFSET = 10

    companion object {
        /**
         * The flag goes into the arguments bundle, so it survives when the framework recreates the
         * fragment.
         */
        fun newInstance(isEnablePull: Boolean): MyCollectionMyCourseFragment {
            val arguments = Bundle()
            arguments.putBoolean("isEnablePull", isEnablePull)
            val tabListFragment = MyCollectionMyCourseFragment()
            tabListFragment.arguments = arguments
            return tabListFragment
        }
    }

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMycourseInCollectionBinding.inflate(this.layoutInflater)

        return binding.root
    }

    override fun initView(view: View?) {
        binding.rvCollectionList.setSwipeEnable(true)
        binding.rvCollectionList.setLoadMoreFooter(
            DefaultLoadMoreView(requireContext(), binding.rvCollectionList.recyclerView)
                .apply { setLoadmoreString("正在加载") }
        )
        //上拉加载下一页
        binding.rvCollectionList.setPagingableListener {
            // The page is advanced before the request, so after page 1 has loaded the next request
            // carries currentPage 2.
            mCurrentPage++
            getNetData()
        }
        //下拉刷新
        binding.rvCollectionList.setOnRefreshListener {
            mCurrentPage = 1
            // Resetting to page 1 makes the response replace the list. Bumping the counter
            // invalidates any request still in flight.
            mRefreshCount++
            getNetData()
        }
        //事件监听
        binding.rvCollectionList.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                // Any scroll while the refresh indicator is showing dismisses it.
                if (binding.rvCollectionList.isRefreshing) {
                    binding.rvCollectionList.setOnRefreshComplete()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
            }

            override fun onScroll(
                recyclerView: RecyclerView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int,
            ) {
            }
        })

        binding.rvCollectionList.layoutManager= LinearLayoutManager(requireContext())
    }

    override fun initData() {
        mCollectionAdapter = RecentCourseListAdapter(requireContext())
        mCollectionAdapter?.setOnItemClickListener {
            // Here it is the clicked position, used to look up the item in the adapter.
            val mergeTo: CourseListBean.CourseMergeListBean? = mCollectionAdapter?.getData(it)
            mergeTo?.let {
                // Only isok == true opens full course details. false or null opens the trial-view
                // page.
                if(it.isok == true) {
                    CourseDetailsActivity.startAction(requireContext(), mergeTo.courseId,"")
                } else {
                    CourseDetailsTrySeeActivity.startAction(requireContext(), mergeTo.courseId)
                }
            }

        }
        getNetData()
    }

    private fun getNetData() {
        // Snapshot for staleness. For example, a request is sent with count 0 and the user
        // refreshes to count 1 before it returns. onResult then compares 0 with 1 and discards the
        // old result.
        val refreshCount = mRefreshCount
        getSimplePostRequest(
            Address.COURSE_COLLECT_LIST,
            "userId",
            SpUtils.getUserId(),
            "sellType",
            "",
            "currentPage",
            mCurrentPage,
            "pageSize",
            ITEM_SIZE_OFFSET
        )
            .execute(object : SimpleJsonCallback<PublicBean<CourseCollectionBean>, MyCollectionMyCourseFragment>(
                this, false,
                null, null, null
            ) {

                override fun afterBefore() {
                    // The indicator is shown when the request starts, and afterAll clears it.
                    binding.rvCollectionList.isRefreshing = true
                }

                override fun onResult(result: PublicBean<CourseCollectionBean>) {
                    if (refreshCount == mRefreshCount) initCollectionData(result)
                }

                override fun afterCacheError() {
                    // A cache error ends the load-more state with the same flags used for an empty
                    // page.
                    binding.rvCollectionList.onFinishLoading(false, false)
                }

                override fun afterAll() {
                    binding.rvCollectionList.setOnRefreshComplete()
                }

                override fun onFinish() {
                    super.onFinish()
                }

            })
    }

    private fun initCollectionData(bean: PublicBean<CourseCollectionBean>?) {
        // The empty-state view is inflated again on every response and parented to the list only
        // for layout params.
        binding.rvCollectionList.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.class_nodata, binding.rvCollectionList,false))
        if(!mIsAdapterAttachedToRv){
            binding.rvCollectionList.adapter=mCollectionAdapter
            mIsAdapterAttachedToRv=true
        }

        val courseList = bean?.entity?.favouriteCourses
        if(courseList != null && courseList.isNotEmpty()){
            for (courses in courseList) {
                // Copies fields from the nested course onto the item itself. If courese is null,
                // the two buy counts become 0 and the other fields keep their values.
                if(courses.courese != null) courses.currentprice = courses.courese.currentprice
                courses.pageBuycount = if(courses.courese != null) courses.courese.pageBuycount else 0
                courses.buycount = if(courses.courese != null) courses.courese.buycount else 0
                if(courses.courese != null) courses.tagsone = courses.courese.tagsone
                if(courses.courese != null) courses.tagstwo = courses.courese.tagstwo
                if(courses.courese != null) courses.tagsthree = courses.courese.tagsthree
                if(courses.courese != null) courses.upgType = courses.courese.upgType
            }
            // On page 1 the new rows replace what was shown, which covers both first load and
            // refresh.
            if(mCurrentPage == 1){
                mCollectionAdapter?.setData(courseList)
            }else{
                mCollectionAdapter?.appendData(courseList)
            }
            binding.rvCollectionList.onFinishLoading(true, false)

        }else{
            // An empty first page clears the rows so the empty view can show. An empty later page
            // keeps the rows already loaded.
            if (mCurrentPage == 1) {
                mCollectionAdapter?.clearData()
            }
            binding.rvCollectionList.onFinishLoading(false,false)
        }

    }

}

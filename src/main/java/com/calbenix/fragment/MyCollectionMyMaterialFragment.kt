/*
 * Lists the user's favourites of type 1 in a pull-to-refresh list, ten per page. initData builds
 * the adapter and sends the first request. The pull-down and paging listeners set in initView both
 * call getNetData, which sends the shared mCurrentPage. Each result goes to initCollectionData,
 * which replaces the list on page 1 and appends on later pages. The refresh indicator turns on
 * when a request starts and off when it ends or when the list is scrolled.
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
import com.calbenix.adapter.CourseListAdapter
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

class MyCollectionMyMaterialFragment : BaseFragment() {

    private lateinit var binding: FragmentMycourseInCollectionBinding
    private var mCollectionAdapter: CourseListAdapter? = null
    private var mIsAdapterAttachedToRv = false//rv是否绑定了adapter
    /**
     * Page number sent as pageNum. It starts at 1, pull-down refresh resets it to 1, and each
     * paging request raises it by one, so initCollectionData uses page 1 to choose between
     * replacing and appending.
     */
    private var mCurrentPage = 1
    /**
     * Sent as pageSize, so with mCurrentPage 3 the request carries pageNum 3 and pageSize 10.
     */
    private val ITEM_SIZE_OFFSET = 10

    override fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMycourseInCollectionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View?) {
        binding.rvCollectionList.setSwipeEnable(true)
        val loadMoreView = DefaultLoadMoreView(requireContext(), binding.rvCollectionList.recyclerView)
        loadMoreView.loadmoreString = "正在加载"
        binding.rvCollectionList.loadMoreFooter = loadMoreView
        // The load-more footer raises the page before requesting, so the new entries are appended
        // to the list.
        binding.rvCollectionList.setPagingableListener {
            mCurrentPage++
            getNetData()
        }
        // Pull-down starts again from page 1, so the result replaces the whole list.
        binding.rvCollectionList.setOnRefreshListener {
            mCurrentPage = 1
            getNetData()
        }
        binding.rvCollectionList.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll while the refresh indicator is still on clears the indicator.
                if (binding.rvCollectionList.isRefreshing) {
                    binding.rvCollectionList.setOnRefreshComplete()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }

            override fun onScroll(recyclerView: RecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {

            }
        })
        binding.rvCollectionList.setLayoutManager(LinearLayoutManager(requireContext()))
    }

    override fun initData() {
        mCollectionAdapter = CourseListAdapter(requireContext(),false,false)
        // Entries with isok true open the full details page, and isok false or null opens the
        // try-see page.
        mCollectionAdapter?.setOnItemClickListener{
            position ->
            val data:CourseListBean.CourseMergeListBean? = mCollectionAdapter?.getData(position)
            if (data != null) {
                if (data.isok!=null&&data.isok) {
                    CourseDetailsActivity.startAction(requireContext(), data.courseId, "")
                }else {
                    CourseDetailsTrySeeActivity.startAction(requireContext(),data.courseId)
                }
            }
        }
        getNetData()
    }

    private fun getNetData() {
        // Posts the user id from SpUtils, favoritesType 1 and the current page. The indicator
        // turns on before sending and off in afterAll, and a cache error ends loading with the
        // no-more flag false.
        getSimplePostRequest(Address.MATERIAL_COLLECT_LIST, "fkIntelligentUser", SpUtils.getCxUserId(), "favoritesType", 1, "pageNum", mCurrentPage, "pageSize", ITEM_SIZE_OFFSET)
                .execute(object : SimpleJsonCallback<PublicBean<CourseCollectionBean>, MyCollectionMyMaterialFragment>(this,false,null,null,null){
                    override fun afterBefore() {
                        binding.rvCollectionList.setRefreshing(true)
                    }

                    override fun onResult(data: PublicBean<CourseCollectionBean>) {
                        initCollectionData(data)
                    }

                    override fun afterCacheError() {
                        binding.rvCollectionList.onFinishLoading(false, false)
                    }

                    override fun afterAll() {
                        binding.rvCollectionList.setOnRefreshComplete()
                    }
                })
    }


    private fun initCollectionData(data: PublicBean<CourseCollectionBean>?) {
        binding.rvCollectionList.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.sucai_nodata, (binding.rvCollectionList as ViewGroup), false))
        // The adapter is attached on the first response only, and the flag stops setAdapter from
        // running again on later pages or refreshes.
        if (!mIsAdapterAttachedToRv) {
            binding.rvCollectionList.setAdapter(mCollectionAdapter)
            mIsAdapterAttachedToRv = true
        }


        val favouriteCourses = data?.entity?.favouriteCourses
        if (favouriteCourses != null && favouriteCourses.isNotEmpty()) {
            // copy the course fields shown by the list onto each favourite entry
            for (i in favouriteCourses.indices) {
                val item = favouriteCourses[i]
                // Prices, tags and upgType keep their old values when courese is null, while both
                // buy counts fall back to 0.
                item.courese?.let { item.currentprice = it.currentprice }
                item.pageBuycount = item.courese?.pageBuycount ?: 0
                item.buycount = item.courese?.buycount ?: 0
                item.courese?.let { item.tagsone = it.tagsone }
                item.courese?.let { item.tagstwo = it.tagstwo }
                item.courese?.let { item.tagsthree = it.tagsthree }
                item.courese?.let { item.upgType = it.upgType }
            }
            // Page 1 replaces the list and later pages append to it. The finish call then passes
            // true because this page had entries.
            if (mCurrentPage == 1) {
                mCollectionAdapter?.setData(favouriteCourses)
            } else {
                mCollectionAdapter?.appendData(favouriteCourses)
            }
            binding.rvCollectionList.onFinishLoading(true, false)
        } else {
            // An empty page 1 clears stale entries left from before the refresh, while an empty
            // later page keeps the entries already shown.
            if (mCurrentPage == 1) {
                mCollectionAdapter?.clearData()
            }
            binding.rvCollectionList.onFinishLoading(false, false)
        }

    }

    companion object {


        /**
         * Stores the flag in the fragment arguments under the key isEnablePull.
         */
        fun newInstance(isEnablePull: Boolean): MyCollectionMyMaterialFragment {
            val args = Bundle()
            args.putBoolean("isEnablePull", isEnablePull)
            val fragment = MyCollectionMyMaterialFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

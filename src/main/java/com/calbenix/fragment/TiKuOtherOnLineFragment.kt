/*
 * Shows a paged, pull-to-refresh list of courses for one subject and lets the user open a course's
 * detail screen from it. The subject id and upgrade type come in through fragment arguments, are
 * read in initView, and then drive the margins, the choice of adapter and the request parameters.
 * Each load goes through queryCourseData: the network result lands in initVodData, which replaces
 * the list on page 1 and appends on later pages. mCurrentPage is shared state that every refresh,
 * retry and paging callback must set before calling queryCourseData.
 */
package com.calbenix.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.RecentCourseListAdapter
import com.calbenix.adapter.RecentCourseListAdapterMB
import com.calbenix.interview.R
import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.interview.course.CourseDetailsTrySeeActivity
import com.calbenix.interview.course.CoursePackageDetailsActivity
import com.calbenix.interview.databinding.FragmentTikuOtherOnlineBinding
import com.calbenix.model.CourseListBean
import com.calbenix.model.PublicBean
import com.calbenix.model.RegionLocationBean
import com.calbenix.model.RegionLocationListCacheBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.CacheUtils
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ViewJump
import com.umeng.analytics.MobclickAgent

class TiKuOtherOnLineFragment: Fragment() {
    companion object {
        private const val KEY_SUBJECT = "KEY_SUBJUCT_ID"

        /**
         * Builds the fragment with its subject id and upgrade type stored in the arguments, which
         * initView reads later; use this instead of the bare constructor so both keys are present.
         */
        fun newInstance(subjectId: Int, upgType: Int) = TiKuOtherOnLineFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_SUBJECT, subjectId)
                putInt(KEY_IS_SPECIAL, upgType)
            }
        }

        private const val KEY_IS_SPECIAL = "KEY_IS_SPECIAL"
    }

    /**
     * The root view is cached so a later onCreateView returns the same view and binding instead of
     * inflating again.
     */
    private var mView: View? = null
    private var isLoaded: Boolean = false
    /**
     * Keeps listeners, margins and the layout manager from being set up twice when onViewCreated
     * runs again on the cached view.
     */
    private var isRvInited = false

    private lateinit var binding: FragmentTikuOtherOnlineBinding
    private var mCourseListAdapterMB: RecentCourseListAdapterMB? = null
    private var mCourseListAdapterOther: RecentCourseListAdapter? = null

    //当前是否是查询特转班
    private var mUpgType = 0

    /**
     * Sent as sortPrice on every request; changed only through refreshSort.
     */
    private var priceFilter = 0

    /**
     * A 1-based page number; 1 means the adapter's data is replaced rather than appended.
     */
    private var mCurrentPage: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mView == null) {
            binding = FragmentTikuOtherOnlineBinding.inflate(layoutInflater)
            mView = binding.root
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Runs on every onViewCreated, so each time the view is shown again it re-reads the arguments
     * and reloads page 1.
     */
    fun initView() {
        // Bundle.getInt returns 0 for a missing key, so the -1 and 0 defaults apply only when
        // there are no arguments at all.
        mUpgType = arguments?.getInt(KEY_IS_SPECIAL) ?: 0
        mSubjectId = arguments?.getInt(KEY_SUBJECT) ?: -1

        initRvView()

        // Tapping the empty-state image works as a retry of the first page.
        binding.ivEmpty.setOnClickListener {
            mCurrentPage = 1
            queryCourseData()
        }
        mCurrentPage = 1
        queryCourseData()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
        isLoaded = false
    }

    private fun initRvView() {
        // Later calls return at once, so this one-time setup survives the cached view being
        // reused.
        if (isRvInited) return
        isRvInited = true
        //设置对应间距
        val params = binding.otherOnlineRv!!.layoutParams as RelativeLayout.LayoutParams
        // Subject 340 uses the list edge to edge; every other subject gets the x30 dimension as
        // both left and right margin.
        if (mSubjectId == 340) {
            params.leftMargin = 0
            params.rightMargin = 0
        } else {
            params.leftMargin = requireContext().resources.getDimension(R.dimen.x30).toInt()
            params.rightMargin = requireContext().resources.getDimension(R.dimen.x30).toInt()
        }
        binding.otherOnlineRv!!.layoutParams = params
        binding.otherOnlineRv!!.setSwipeEnable(true)
        val loadMoreView = DefaultLoadMoreView(
            context,
            binding.otherOnlineRv!!.recyclerView
        )
        loadMoreView.setLoadmoreString("正在加载")
        loadMoreView.setLoadMorePadding(200)
        binding.otherOnlineRv!!.setLoadMoreFooter(loadMoreView)
        // The load-more callback moves to the next page before querying, so initVodData sees a
        // page above 1 and appends.
        binding.otherOnlineRv!!.setPagingableListener {
            mCurrentPage++
            queryCourseData()
        }
        // Pull-to-refresh goes back to page 1, which makes queryCourseData rebuild the adapter
        // state and initVodData replace the list.
        binding.otherOnlineRv!!.setOnRefreshListener {
            mCurrentPage = 1
            queryCourseData()
        }
        binding.otherOnlineRv!!.addOnScrollListener(object :
            PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

            // Any scroll while the refresh indicator is still showing ends it, as well as the call
            // in the network callback.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (binding.otherOnlineRv!!.isRefreshing) {
                    binding.otherOnlineRv!!.setOnRefreshComplete()
                }
            }

            override fun onScroll(
                recyclerView: RecyclerView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
        binding.otherOnlineRv!!.setLayoutManager(
            LinearLayoutManager(
                context
            )
        )
    }

    /**
     * Starts at -1 and is set from the arguments in initView; it picks the adapter, the margins
     * and whether the province filter is forced to 0.
     */
    private var mSubjectId = -1
    private var sortFilter = 1

    /**
     * 拉取课程列表信息
     */
    private fun queryCourseData() {
        // On page 1 the adapter for the current subject is created if it is missing, so it exists
        // before the response is shown.
        if (mCurrentPage == 1) {
            reNewAdapter()
        }
        val params = HashMap<String, String>()
        params["subjectId"] = mSubjectId.toString()
        params["subjectIdSecond"] = "0"


        val userInterestArea = SpUtils.getUserInterestArea();//默认兴趣地区
        // The stored interest area is used only if it has exactly two non-empty entries; otherwise
        // provinceId falls back to 0.
        if (userInterestArea == null || userInterestArea.size != 2 || userInterestArea[0].isEmpty() || userInterestArea[1].isEmpty()) {
            params["provinceId"] = "0"
        } else {
            val interestName = userInterestArea[0]
            val normalizedInterestName = normalizeRegionName(interestName)
            val mProKVBean = CacheUtils.get().getAsEntity(
                "regionLocationCache",
                RegionLocationListCacheBean::class.java
            )
            val mProvinces: Map<String, RegionLocationBean.EntityBean?>? =
                mProKVBean?.mProvinces
            val provinceId = if (mProKVBean != null && mProvinces != null) {
                // Keys and the interest name are compared after normalizing, so a stored name with
                // a province suffix and a cache key without it both reduce to the same text and
                // match; no match, a null entry or a missing cache all give 0.
                mProvinces.entries.firstOrNull { normalizeRegionName(it.key) == normalizedInterestName }?.value?.id
                    ?: 0
            } else {
                0
            }
            params["provinceId"] = provinceId.toString()
        }

        //以下三种科目传默认地区参数
        if (mSubjectId == 340 || mSubjectId == 341 || mSubjectId == 342) {
            params["provinceId"] = "0"
        }

        params["sortPrice"] = priceFilter.toString()
        params["sort"] = sortFilter.toString()
        params["upgType"] = mUpgType.toString()

        // Pages are requested ten items at a time; the page number is read here, so callers must
        // update mCurrentPage before calling.
        params["currentPage"] = mCurrentPage.toString()
        params["pageSize"] = "10"
        params["userId"] = SpUtils.getUserId().toString()
        OkGo.get<PublicBean<CourseListBean>>(Address.QUERY_COURSE_LIST_ONLY).params(params)
            .execute(object : LoaderNetCallBacks<PublicBean<CourseListBean>>(this, true) {
                override fun onResult(result: PublicBean<CourseListBean>) {
                    // The refresh indicator is stopped before the list is updated, so it ends on
                    // every delivered result, including an empty one.
                    binding.otherOnlineRv!!.setOnRefreshComplete()
                    initVodData(result)
                }
            })
    }

    /**
     * A null bean or entity is treated the same as an empty list.
     */
    private fun initVodData(bean: PublicBean<CourseListBean>?) {
        val list: ArrayList<CourseListBean.CourseMergeListBean> =
            bean?.entity?.CourseMergeList ?: arrayListOf()
        // An empty first page clears the list and shows the empty image. An empty later page
        // leaves the items already shown in place. Both report no more data to the list view.
        if (list.isNullOrEmpty()) {
            if (mCurrentPage == 1) {
                if (mSubjectId == 340) {
                    mCourseListAdapterMB?.setList(null)
                } else {
                    mCourseListAdapterOther?.clearData()
                }
                binding.ivEmpty.visibility = View.VISIBLE
            }
            binding.otherOnlineRv!!.onFinishLoading(false, false)
        } else {
            binding.ivEmpty.visibility = View.GONE
            // Page 1 replaces the adapter's data, and the list view is told this is a first-page
            // count; for example, 10 items go in as the whole list.
            if (mCurrentPage == 1) {
                binding.otherOnlineRv!!.setCurrentLoadDataCount(true, list.size)
                if (mSubjectId == 340) {
                    mCourseListAdapterMB?.setList(list)
                } else {
                    mCourseListAdapterOther?.setData(list)
                }
            } else {
                // Later pages are appended, and the count is reported as a follow-on page so the
                // list view can track paging.
                binding.otherOnlineRv!!.setCurrentLoadDataCount(false, list.size)
                if (mSubjectId == 340) {
                    mCourseListAdapterMB?.addData(list)
                } else {
                    mCourseListAdapterOther?.appendData(list)
                }
            }
            binding.otherOnlineRv!!.onFinishLoading(true, false)
        }
    }

    /**
     * Reloads page 1 only while the fragment is attached and not hidden; otherwise the call does
     * nothing.
     */
    fun viewRefresh() {
        if (!isHidden && isAdded) {
            mCurrentPage = 1
            queryCourseData()
        }
    }


    /**
     * Only stores the new sort and price values; they take effect on the next request, such as one
     * started through viewRefresh.
     */
    fun refreshSort(sort: Int, price: Int) {
        sortFilter = sort
        priceFilter = price
    }

    /**
     * Creates and attaches the adapter for the current subject at most once; after that, calls for
     * page 1 leave the existing adapter in place and initVodData replaces its data. It does
     * nothing if the fragment is not attached, because requireContext would throw.
     */
    private fun reNewAdapter() {
        if (!isAdded) return
        if (mSubjectId == 340) {
            if (mCourseListAdapterMB == null) {
                // Subject 340's adapter gets a header image inserted at position 0, ahead of the
                // course items.
                mCourseListAdapterMB = RecentCourseListAdapterMB().apply {
                    val view = LayoutInflater.from(requireContext())
                        .inflate(R.layout.header_image_view, null)
                    addHeaderView(view, 0)
                }

                mCourseListAdapterMB!!.setOnItemClickListener { _, _, position ->
                    mCourseListAdapterMB!!.data[position]?.let {
                        val params = HashMap<String, String>()
                        params["id"] = it.id.toString()
                        params["name"] = it.name
                        // Every tap on a non-null item logs an analytics event with the course id
                        // and name, before any login check.
                        MobclickAgent.onEvent(requireContext(), "XK-wangke", params)

                        // Navigation happens only when checkAndLogin returns true; otherwise the
                        // tap only records the event.
                        if (ViewJump.checkAndLogin(activity)) {
                            // Package sales open the package screen. For other courses the isok
                            // flag chooses between the full detail screen and the trial-view
                            // screen.
                            if (TextUtils.equals("PACKAGE", it.sellType)) {
                                CoursePackageDetailsActivity.startAction(requireActivity(), it.id)
                            } else {
                                if (it.upgType == 6) {
                                    if (it.isok != null && it.isok) {
                                    }
                                } else if (it.ifPlanService > 0) {
                                } else if (it.isok != null && it.isok) {
                                    CourseDetailsActivity.startAction(
                                        requireActivity(),
                                        it.id, ""
                                    )
                                } else {
                                    CourseDetailsTrySeeActivity.startAction(
                                        context,
                                        it.id
                                    )
                                }
                            }
                        }
                    }
                }
                // The adapter is attached to the list only when it is first created.
                binding.otherOnlineRv!!.setAdapter(mCourseListAdapterMB)
            }

        } else {
            if (mCourseListAdapterOther == null) {
                mCourseListAdapterOther = RecentCourseListAdapter(requireContext()).apply {
                    setOnItemClickListener { i ->
                        mCourseListAdapterOther?.getData(i)?.let {
                            val params = HashMap<String, String>()
                            params["id"] = it.id.toString()
                            params["name"] = it.name
                            MobclickAgent.onEvent(requireContext(), "XK-wangke", params)
                            if (ViewJump.checkAndLogin(this@TiKuOtherOnLineFragment.activity)) {
                                if (TextUtils.equals("PACKAGE", it.sellType)) {
                                    CoursePackageDetailsActivity.startAction(
                                        requireActivity(),
                                        it.id
                                    )
                                } else {
                                    if (it.upgType == 6) {
                                        if (it.isok != null && it.isok) {
                                        }
                                    } else if (it.ifPlanService > 0) {
                                    } else if (it.isok != null && it.isok) {
                                        CourseDetailsActivity.startAction(
                                            requireActivity(),
                                            it.id, ""
                                        )
                                    } else {
                                        CourseDetailsTrySeeActivity.startAction(
                                            this@TiKuOtherOnLineFragment.context,
                                            it.id
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                binding.otherOnlineRv!!.setAdapter(mCourseListAdapterOther)
            }
        }

    }

    /**
     * Strips the province, city, autonomous-region and special-administrative-region suffixes
     * anywhere in the name, then trims it, so names with and without these suffixes compare equal.
     */
    private fun normalizeRegionName(name: String): String {
        return name
            .replace("省", "")
            .replace("市", "")
            .replace("自治区", "")
            .replace("特别行政区", "")
            .trim()
    }

}

/*
 * Shows the signed-in user's course list in a pull-to-refresh, paged RecyclerView and opens a
 * course detail screen when a row is tapped. A cached list can be shown first; then initData
 * requests page one. getNetData fetches a page of courses and caches it. If any course carries a
 * plan id, getPlanData requests study figures for those ids, and initPlanData merges them into the
 * rows before handing them to the adapter. Later pages or a new sort order reuse getNetData, with
 * mCurrentPage and mSortType shared between the listeners and the callbacks.
 */
package com.calbenix.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.MyCourseAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.R
import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.interview.databinding.FragmentMyCourseBinding
import com.calbenix.model.MyBean
import com.calbenix.model.MyCourseBean
import com.calbenix.model.MyCourseBean.MyLiveListBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CourseListUtils
import com.calbenix.utils.TestUtils
import org.json.JSONObject

class MyCourseFragment : BaseFragment() {

    private lateinit var binding: FragmentMyCourseBinding
    /**
     * Created in initData, or in setData if cached rows arrive first; refreshData does nothing
     * while it is null.
     */
    private var mMyCourseAdapter: MyCourseAdapter? = null
    /**
     * Sort order sent with every request; set only by refreshData, so later load-more pages keep
     * the last chosen order.
     */
    private var mSortType = 0
    /**
     * One-based page number: the paging listener raises it before a request, refresh and
     * refreshData set it back to 1, and afterError lowers it again after a failed load-more.
     */
    private var mCurrentPage = 1
    /**
     * Cleared by the first successful network result, even an empty one, so the delayed cached
     * render in initView is skipped once real data has come back.
     */
    private var mIsFirstLoad = true
    /**
     * Collects every list passed to setData; items are added and never removed, so repeated calls
     * grow it.
     */
    var mUserAnswerList = arrayListOf<MyLiveListBean>()

    fun clearData(){
        mMyCourseAdapter?.clearData()
    }

    companion object {
        /**
         * The flag is only stored under "isEnablePull" in the arguments; nothing in this fragment
         * reads it back.
         */
        fun newInstance(isEnablePull: Boolean): MyCourseFragment {
            val bundle = Bundle()
            bundle.putBoolean("isEnablePull", isEnablePull)
            val myCourseFragment = MyCourseFragment()
            myCourseFragment.arguments = bundle

            return myCourseFragment
        }
    }

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyCourseBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun initView(view: View?) {
        binding.rvMyLive.setSwipeEnable(true)
        val loadMoreView = DefaultLoadMoreView(context, binding.rvMyLive.getRecyclerView())
        loadMoreView.setLoadmoreString("正在加载")
        binding.rvMyLive.setLoadMoreFooter(loadMoreView)
        // Load-more: the page is raised first, so the request asks for the next page; a failure
        // rolls it back in afterError.
        binding.rvMyLive.setPagingableListener {
            mCurrentPage++
            getNetData(false, mSortType)
        }
        // Pull-down refresh reloads from page 1 with the current sort, and the result replaces the
        // adapter data.
        binding.rvMyLive.setOnRefreshListener {
            mCurrentPage = 1
            getNetData(true, mSortType)
        }
        // Any scroll while the list is still refreshing ends the refresh indicator.
        binding.rvMyLive.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (binding.rvMyLive.isRefreshing) {
                    binding.rvMyLive.setOnRefreshComplete()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            override fun onScroll(
                recyclerView: RecyclerView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {

            }
        })

        binding.rvMyLive.setLayoutManager(LinearLayoutManager(context))
        val emptyHintView: View? =
            LayoutInflater.from(context).inflate(R.layout.view_empty, binding.rvMyLive, false)
        binding.rvMyLive.setEmptyView(emptyHintView)
        binding.rvMyLive.setLayoutManager(LinearLayoutManager(context))
        // Show the cached course list first, until the network result arrives
        val list = CourseListUtils.getUserAnswerList("缓存课程")
        // Skips the cached render when the cache is empty or no view was given; the 200 ms delay
        // gives the first network request a chance to win, in which case mIsFirstLoad is already
        // false.
        if (list != null && list.size > 0 && view != null) {
            view.postDelayed({
                if (mIsFirstLoad) setData(list)
            }, 200)

        }
    }

    /**
     * Restarts paging at page 1 with the new sort and remembers it for later load-more requests.
     */
    fun refreshData(sortType: Int) {
        if (mMyCourseAdapter == null) return
        mCurrentPage = 1
        mSortType = sortType
        getNetData(true, sortType)
    }

    override fun initData() {
        mMyCourseAdapter = MyCourseAdapter(context!!, false)
        /**
         * 课程Item点击
         */
        mMyCourseAdapter?.setOnItemClickListener { position: Int ->
            val liveListBean = mMyCourseAdapter?.getData(position)
            liveListBean?.let {
                var dateTime = ""
                if (TextUtils.isEmpty(it?.fkPlanService) || "0" == it?.fkPlanService || TextUtils.isEmpty(
                        it?.fkEduCourseClassId
                    ) || "0" == it?.fkEduCourseClassId
                ) {
                    if (!TextUtils.isEmpty(liveListBean?.learningDeadline) && liveListBean?.learningDeadline != null) {
                        val endNeedDate =
                            it.learningDeadline.substring(
                                0,
                                11
                            )
                        dateTime = TestUtils.formatTimeChinese(endNeedDate)
                    }
                } else {
                    if (!TextUtils.isEmpty(liveListBean?.deadlineTime) && liveListBean?.deadlineTime != null) {
                        val endNeedDate = it.deadlineTime.substring(
                            0,
                            11
                        )
                        dateTime = TestUtils.formatTimeChinese(endNeedDate)
                    }
                }
                CourseDetailsActivity.startAction(context, it.id, dateTime)
            }
        }
        binding.rvMyLive.setAdapter(mMyCourseAdapter)
        mCurrentPage = 1
        // The first request always uses sort 0, matching the initial mSortType.
        getNetData(true, 0)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 网络请求
     */
    private fun getNetData(isReset: Boolean, sort: Int) {
        // Request parameters are passed as name, value pairs: user id, page, sort as a string, and
        // a fixed upgType of 8.
        getSimplePostRequest(
            Address.QUERY_MY_COURSE1,
            "userId",
            SpUtils.getUserId(),
            "currentPage",
            mCurrentPage,
            "sortType",
            sort.toString(),
            "upgType",
            8
        ).execute(object :
            SimpleJsonCallback<PublicBean<MyCourseBean>, MyCourseFragment>(
                this@MyCourseFragment,
                false, "正在加载",null,null
            ) {
            override fun onResult(result: PublicBean<MyCourseBean>) {
                mIsFirstLoad = false
                val entity = result?.entity
                //是否有数据
                var isContainData = false
                // A null entity or list counts as no data, the same as an empty list.
                val myLiveList = entity?.myLiveList
                //如果有数据
                var planIds = ""
                if (!myLiveList.isNullOrEmpty()) {
                    isContainData = true
                    // Builds a comma-separated list of plan ids, skipping empty and "0" ids; for
                    // example ids "12", "0", "" and "34" give "12,34," and the trailing comma is
                    // removed below, leaving "12,34".
                    for (myLiveListBean in myLiveList) {
                        if (!myLiveListBean.fkPlanService.isNullOrEmpty() && "0" != myLiveListBean.fkPlanService) {
                            planIds += myLiveListBean.fkPlanService + ","
                        }
                    }
                    // Stores the page under the same cache key that initView reads at start-up.
                    CourseListUtils.putCourse(
                        "缓存课程",
                        myLiveList
                    )
                    binding.rvMyLive.setVisibility(View.VISIBLE)
                    if (!TextUtils.isEmpty(planIds)) {
                        planIds = planIds.substring(0, planIds.length - 1)
                        // With plan ids present, the adapter update and the end of loading happen
                        // in initPlanData after the second request.
                        getPlanData(isReset, planIds.toString(), myLiveList)
                    } else {
                        // Without plan ids the rows are shown as received: replacing the adapter
                        // data on reset, appending on load-more.
                        if (isReset) {
                            binding.rvMyLive.setCurrentLoadDataCount(true, myLiveList.size)
                            mMyCourseAdapter?.setData(myLiveList)
                        } else {
                            binding.rvMyLive.setCurrentLoadDataCount(false, myLiveList.size)
                            mMyCourseAdapter?.appendData(myLiveList)
                        }
                        if (myLiveList.size == 0) {
                            binding.rvMyLive.scrollBackOnePosition()
                        }
                        binding.rvMyLive.onFinishLoading(true, false)
                    }
                } else if (isReset) {
                    // An empty or missing first page clears the cached course list, so the next
                    // start shows no stale courses.
                    CourseListUtils.clearUserAnswerList(
                        "缓存课程"
                    )
                }
                // No rows: a reset also empties the adapter, and the list is told loading ended
                // with no data.
                if (!isContainData) {
                    if (isReset) mMyCourseAdapter?.clearData()
                    binding.rvMyLive.onFinishLoading(false, false)
                }
            }

            override fun afterError() {
                // Only a failed load-more undoes the page increment, so the next attempt asks for
                // the same page; a reset stays on page 1.
                if (!isReset) mCurrentPage--
                binding.rvMyLive.onFinishLoading(false, false)
            }

            override fun afterAll() {
                // Ends the pull-to-refresh state from this final callback.
                binding.rvMyLive.setOnRefreshComplete()
            }
        })
    }

    private fun getPlanData(
        isReset: Boolean,
        planIds: String,
        oldData: ArrayList<MyLiveListBean>?
    ) {
        // Sends the same page number as the course request, with the joined plan ids.
        getSimplePostRequest(
            Address.URL_MY_COURSE,
            "userId",
            SpUtils.getUserId(),
            "currentPage",
            mCurrentPage,
            "studyPackageIds",
            planIds
        ).execute(object :
            SimpleJsonCallback<PublicBean<JsonObject>, MyCourseFragment>(
                this@MyCourseFragment,
                false, "正在加载",null,null
            ) {
            override fun onResult(result: PublicBean<JsonObject>) {
                initPlanData(isReset, result, oldData)
            }

            // On failure the rows are still shown, without the plan figures, through initPlanData
            // with a null result.
            override fun onError(response: Response<PublicBean<JsonObject>>) {
                initPlanData(isReset, null, oldData)
                binding.rvMyLive.setOnLoadMoreComplete()
                binding.rvMyLive.scrollBackOnePosition()
                binding.rvMyLive.onFinishLoading(true, false)
            }
        })
    }

    private fun initPlanData(
        reset: Boolean,
        result: PublicBean<JsonObject>?,
        oldData: ArrayList<MyLiveListBean>?
    ) {
        // Maps each plan id to its study figures.
        val list = hashMapOf<String,MyBean.MyBean1>()
        if (result != null) {
            val jsonArray = result?.entity
            // The entity is a JSON object keyed by plan id; it is re-serialized, walked key by
            // key, and each value is parsed with Gson, so an entity {"12":{...},"34":{...}} yields
            // keys "12" and "34".
            val jsonObject = JSONObject(jsonArray.toString())
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = jsonObject.getString(key)
                list.put(key, Gson().fromJson(value,MyBean.MyBean1::class.java))
            }

            // With no rows to fill in, loading ends as empty and the adapter is left unchanged.
            if (oldData.isNullOrEmpty()) {
                binding.rvMyLive.onFinishLoading(false, false)
                return
            }

            // Copies five plan fields onto each row whose plan id has an entry; rows with no entry
            // keep the values from the course request.
            for (itemBean in oldData!!) {
                if (!itemBean.fkPlanService.isNullOrEmpty() && "0" != itemBean.fkPlanService) {
                    val key: String =itemBean.fkPlanService
                    if(list.containsKey(key)){
                        itemBean.totalPlanStudy = list.get(key)?.totalPlanStudy
                        itemBean.todayFinishStudy= list.get(key)?.todayFinishStudy
                        itemBean.studyTotal=list.get(key)?.studyTotal
                        itemBean.todayStudy=list.get(key)?.todayStudy
                        itemBean.deadlineTime=list.get(key)?.deadlineTime
                    }

                }
            }
                // The set or append choice follows reset here, as in onResult in getNetData.
                if (reset) {
                    mMyCourseAdapter?.setData(
                        oldData
                    )
                } else {
                    mMyCourseAdapter?.appendData(
                        oldData
                    )
                }
            binding.rvMyLive.onFinishLoading(true, false)
        } else {
            if (oldData.isNullOrEmpty()) {
                binding.rvMyLive.onFinishLoading(false, false)
            } else {
                if (reset) {
                    mMyCourseAdapter?.setData(
                        oldData
                    )
                } else {
                    mMyCourseAdapter?.appendData(
                        oldData
                    )
                }
                binding.rvMyLive.onFinishLoading(true, false)
            }
        }
    }

    /**
     * Renders a list of course rows, used for the cached list from initView; the rows are only
     * shown while rvMyLive is visible.
     */
    fun setData(userAnswerList: ArrayList<MyLiveListBean>) {
        if( binding.rvMyLive==null) return
        try {
            mUserAnswerList.addAll(userAnswerList)

            if (mUserAnswerList.size > 0) {
                if( binding.rvMyLive.visibility==View.VISIBLE){
                    if (mMyCourseAdapter != null) {
                        mMyCourseAdapter?.setData(mUserAnswerList)
                    }else{
                        mMyCourseAdapter = MyCourseAdapter(context!!, false)

                        binding.rvMyLive.setVisibility(View.VISIBLE)
                        mMyCourseAdapter?.setData(mUserAnswerList)
                        binding.rvMyLive.setAdapter(mMyCourseAdapter)
                        // Same deadline selection and detail screen launch as the listener set in
                        // initData.
                        mMyCourseAdapter?.setOnItemClickListener { position: Int ->
                            val liveListBean = mMyCourseAdapter?.getData(position)
                            liveListBean?.let {
                                var dateTime = ""
                                if (TextUtils.isEmpty(it?.fkPlanService) || "0" == it?.fkPlanService || TextUtils.isEmpty(it?.fkEduCourseClassId) || "0" == it?.fkEduCourseClassId) {
                                    if (!TextUtils.isEmpty(liveListBean?.learningDeadline) && liveListBean?.learningDeadline != null) {
                                        val endNeedDate = it.learningDeadline.substring(
                                            0, 11
                                        )
                                        dateTime = TestUtils.formatTimeChinese(endNeedDate)
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(liveListBean?.deadlineTime) && liveListBean?.deadlineTime != null) {
                                        val endNeedDate = it.deadlineTime.substring(
                                            0, 11
                                        )
                                        dateTime = TestUtils.formatTimeChinese(endNeedDate)
                                    }
                                }
                                CourseDetailsActivity.startAction(context, it.id, dateTime)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while rendering is printed and swallowed, so a failed cached render
            // leaves the list as it was.
            e.printStackTrace()
        }
    }
}

/*
 * Shows a question-bank practice tab: a header with counters and shortcut tiles sits above a list
 * of test-point categories loaded from the server. setContentView inflates the main layout and a
 * separate header layout. initView wires the listeners, installs the header into
 * TestPointsCategoryAdapter, builds the shortcut tiles through setTopMenuView and initTopView, and
 * starts the first load. mInitData runs from initView, pull-to-refresh and onResume; it posts the
 * category request, and the callback fills the header counters, turns the flat point list into
 * parent rows with child lists and position flags, and gives the top-level rows to the adapter.
 */
package com.calbenix.interview.crazypractice

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.Subject
import com.calbenix.adapter.PracticeTopRvAdapter
import com.calbenix.adapter.PracticeVpAdapter
import com.calbenix.adapter.TestPointsCategoryAdapter
import com.calbenix.fragment.BaseSupportFragment
import com.calbenix.interview.CrazyCreateRealTestPaperActivity
import com.calbenix.interview.DaiLiTwoActivity
import com.calbenix.interview.R
import com.calbenix.interview.RealListAreaActivity
import com.calbenix.interview.RecommendSearchActivity
import com.calbenix.interview.crazypractice.tiku.CrazyTikuTestHistoryActivity
import com.calbenix.interview.databinding.FragmentStudyBinding
import com.calbenix.interview.databinding.QuestionBankHeaderLayoutBinding
import com.calbenix.model.ChooseIntentBean
import com.calbenix.model.ExamV2ExaminationPointListBean
import com.calbenix.model.Model
import com.calbenix.model.PracticeTopItemBean
import com.calbenix.model.TestCategoryBean
import com.calbenix.net.ZhLoadingCallBack
import com.calbenix.store.CacheUtils
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.NetworkUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.utils.ViewJump

/**
 * Category clicks check the network and then login before they open DaiLiTwoActivity. Search and
 * tile clicks check only login before they start their activities.
 */
class CrazyPracticeTikuFragment : BaseSupportFragment() {

    /**
     * Holds the header layout that becomes the list adapter's header view. It is assigned in
     * setContentView, so setContentView must run before initView or any callback touches it.
     */
    private lateinit var bindingHeader: QuestionBankHeaderLayoutBinding
    /**
     * Holds the main layout with the swipe-refresh container and the category RecyclerView, which
     * is also assigned in setContentView.
     */
    private lateinit var binding: FragmentStudyBinding

    //要练习的试卷科目
    private var mPaperSubject = Subject.PAPER_ZDG_DL.value
    /**
     * Stays null until initView creates it. The request callback uses a safe call, so a response
     * that arrives before setup only skips the list update.
     */
    private var mTestPointsAdapter: TestPointsCategoryAdapter? = null
    /**
     * This is filled only by initIntentClass, from the cache or as a fresh default. Until then the
     * response callback's write to attr1 does nothing.
     */
    private var mExamIntentBean: ChooseIntentBean.ExamV2IntentionUserBean? = null
    /**
     * Both bindings are inflated without a parent; only the main root is returned as the fragment
     * view, and the header root is attached later as an adapter header.
     */
    override fun setContentView(): Any? {
        bindingHeader = QuestionBankHeaderLayoutBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        binding = FragmentStudyBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The whole setup sits in one try block, so an exception prints a stack trace and leaves every
     * later step undone. For example, if the animator cast failed, no adapter would be attached
     * and no data would load.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        try {
            // The search entry opens RecommendSearchActivity only after ViewJump.checkAndLogin
            // returns true. It passes the current paper subject and the jump type "practice" as
            // extras.
            bindingHeader.searchView.setOnClickListener {
                if (ViewJump.checkAndLogin(requireActivity())) {
                    val intent = Intent(context, RecommendSearchActivity::class.java)
                    intent.putExtra("mPaperSubject", mPaperSubject)
                    intent.putExtra("jumpType", "practice")
                    startActivity(intent)
                }
            }
            // This touch listener never intercepts and ignores every event, so touches pass to the
            // list and its items unchanged.
            binding.testListRecyc.addOnItemTouchListener(
                object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    }
                }
            )

            // Returning canScrollVertically(-1) tells the refresh layout that the list can still
            // move up. A pull then starts a refresh only when the list is already at its top, not
            // while the user scrolls back through items.
            binding.swipRefresh.setOnChildScrollUpCallback { parent, child ->
                binding.testListRecyc.canScrollVertically(-1)
            }
            // A pull reloads through mInitData. The spinner is cleared in both onResult and
            // onError, so it stops whether the request succeeds or fails.
            binding.swipRefresh.setOnRefreshListener {
                mInitData()
            }

            val todayNumTxt = SpannableStringBuilder("0天")
            todayNumTxt.setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.x50).toInt()),
                0,
                todayNumTxt.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            todayNumTxt.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                todayNumTxt.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            todayNumTxt.setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.x24).toInt()),
                todayNumTxt.length - 1,
                todayNumTxt.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The placeholder shows until the server answers: the digits before the last character
            // are bold at x50, and the final unit character is x24. In "0题" the span covering 0
            // until length-1 holds only the "0".
            val lianxiCardviewCountTxt = SpannableStringBuilder("0题")
            lianxiCardviewCountTxt.setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.x50).toInt()),
                0,
                lianxiCardviewCountTxt.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            lianxiCardviewCountTxt.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                lianxiCardviewCountTxt.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            lianxiCardviewCountTxt.setSpan(
                AbsoluteSizeSpan(resources.getDimension(R.dimen.x24).toInt()),
                lianxiCardviewCountTxt.length - 1,
                lianxiCardviewCountTxt.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // onResult later replaces this styled placeholder with the plain total, so the size
            // and bold spans last only until the first successful response.
            bindingHeader.lianxiCardviewCountTxt.text = lianxiCardviewCountTxt

            (binding.testListRecyc.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
                false
            // The change animations were switched off first, and then the animator is dropped
            // entirely, so no item animations run in this list at all.
            binding.testListRecyc.itemAnimator = null //防止item刷新时闪烁
            // With nested scrolling off, the list scrolls by itself, which matches the scroll-up
            // check given to the refresh layout.
            binding.testListRecyc.isNestedScrollingEnabled = false
            binding.testListRecyc.layoutManager = LinearLayoutManager(requireContext())
            binding.testListRecyc.isFocusableInTouchMode = false
            mTestPointsAdapter = TestPointsCategoryAdapter(requireContext())
            // The header is added at position 0 of the adapter, so the counters and tiles scroll
            // away with the category rows instead of staying fixed.
            mTestPointsAdapter!!.addHeaderView(bindingHeader.root, 0)
            mTestPointsAdapter?.mOnItemClickedListener = object :
                TestPointsCategoryAdapter.OnItemClickedListener {
                override fun onItemClicked(
                    pointId: Int,
                    pointName: String
                ) {
                    // The network check runs before the login check, so an offline user sees the
                    // toast and is never sent to the login flow.
                    if (!NetworkUtils.isNetworkConnected()) {
                        ToastUtils.showToast("网络错误")
                        return
                    }
                    if (!ViewJump.checkAndLogin(requireActivity())) {
                        return
                    }
                    // Every category opens with the fixed type 12 and the PAPER_ZDG_DL subject
                    // value, whatever mPaperSubject holds; only the point id and name vary per
                    // row.
                    DaiLiTwoActivity.newInstance(
                        requireActivity(), 12,
                        Subject.PAPER_ZDG_DL.value, pointId, pointName
                    )
                }
            }
            binding.testListRecyc.adapter = mTestPointsAdapter
            setTopMenuView()
            mInitData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This is the single reload entry for initView, pull-to-refresh and onResume. Because the
     * first launch goes through both initView and onResume, it can post the request twice, and
     * each response simply overwrites the last.
     */
    fun mInitData() {
        try {
            initXcDataList()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //刷新顶部功能入口
    private fun setTopMenuView() {
        // The tile ids are 0, 1 and 3. These ids, not the list positions, pick the action in the
        // click handlers of initTopView, so a new tile needs a matching branch there.
        val topItemData = arrayListOf<PracticeTopItemBean>()
        topItemData.add(
            PracticeTopItemBean(
                0,
                R.mipmap.icon_real_crazy_test, "真题狂练"
            )
        )
        topItemData.add(
            PracticeTopItemBean(
                1,
                R.mipmap.icon_real_quan_test, "全真模拟"
            )
        )
        topItemData.add(
            PracticeTopItemBean(
                3,
                R.mipmap.icon_real_comment, "练习记录"
            )
        )
        initTopView(topItemData)
    }

    /**
     * The input is split into pages of four, and the last page is padded with placeholder beans
     * (id -1, icon -1, empty title). With the three tiles here, that gives one page [0, 1, 3,
     * placeholder]. Five items would give [a, b, c, d] and [e, placeholder, placeholder,
     * placeholder]. An empty input gives no pages.
     */
    private fun initTopView(topItemData: ArrayList<PracticeTopItemBean>) {
        //一页放4个数据，不足4个用空项补齐
        val pageList = java.util.ArrayList<java.util.ArrayList<PracticeTopItemBean>>()
        var itemList = java.util.ArrayList<PracticeTopItemBean>()
        for (i in topItemData.indices) {
            val item = topItemData[i]
            // A new page starts only when a fifth item arrives, so each stored page except the
            // last is full at exactly four.
            if (itemList.size < 4) {
                itemList.add(item)
            } else {
                pageList.add(itemList)
                itemList = java.util.ArrayList()
                itemList.add(item)
            }
            // Padding and storing happen only on the last index, because the running page is
            // otherwise added only when the next item overflows it.
            if (i == topItemData.size - 1) {
                if (itemList.size < 4) {
                    val size = 4 - itemList.size
                    for (j in 0 until size) {
                        itemList.add(PracticeTopItemBean(-1, -1, ""))
                    }
                }
                pageList.add(itemList)
            }
        }
        val views: MutableList<View> = java.util.ArrayList()
        // One 3-column grid view is inflated per page, each with its own adapter and click
        // handler. These views are collected into the pager adapter built below.
        for (list in pageList) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_practice_top, null)
            (view.findViewById<RecyclerView>(R.id.rv_top_item).itemAnimator as SimpleItemAnimator
                    ).supportsChangeAnimations = false
            view.findViewById<RecyclerView>(R.id.rv_top_item).setNestedScrollingEnabled(false)
            view.findViewById<RecyclerView>(R.id.rv_top_item).layoutManager = GridLayoutManager(
                context, 3
            )
            view.findViewById<RecyclerView>(R.id.rv_top_item).isFocusableInTouchMode = false
            val adapter = PracticeTopRvAdapter()
            adapter.setNewData(list)
            view.findViewById<RecyclerView>(R.id.rv_top_item).adapter = adapter
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val item: PracticeTopItemBean =
                        adapter.getItem(position) as PracticeTopItemBean?
                            ?: return
                    // Placeholder items have id -1, which matches no branch, so tapping a padding
                    // cell does nothing.
                    when (item.id) {
                        0 -> {
                            if (!ViewJump.checkAndLogin(activity)) {
                                return
                            }
                            RealListAreaActivity.newInstance(activity)
                        }
                        1 -> {
                            if (!ViewJump.checkAndLogin(activity)) {
                                return
                            }
                            CrazyCreateRealTestPaperActivity.startAction(activity)
                        }
                        3 -> {
                            // The history entry uses CommonUtils.checkLogin with the fragment
                            // context, while the other two tiles use ViewJump.checkAndLogin with
                            // the activity; each branch returns early when its check fails.
                            if (!CommonUtils.checkLogin(requireContext())) {
                                return
                            }
                            val intent = Intent(context, CrazyTikuTestHistoryActivity::class.java)
                            context?.startActivity(intent)
                        }
                    }
                }

            })
            views.add(view)
        }
        // The header's tile RecyclerView shows the unpaged topItemData in a 3-column grid. With
        // three tiles that fills one row, and the click handler repeats the per-page id dispatch.
        val practiceRv = bindingHeader.vpPracticeTop
        val practiceAdapter = PracticeVpAdapter(views)
        val adapter = PracticeTopRvAdapter()
        adapter.setNewData(topItemData)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item: PracticeTopItemBean =
                    adapter.getItem(position) as PracticeTopItemBean?
                        ?: return
                when (item.id) {
                    0 -> {
                        if (!ViewJump.checkAndLogin(activity)) {
                            return
                        }
                        RealListAreaActivity.newInstance(activity)
                    }
                    1 -> {
                        if (!ViewJump.checkAndLogin(activity)) {
                            return
                        }
                        CrazyCreateRealTestPaperActivity.startAction(activity)
                    }
                    3 -> {
                        if (!CommonUtils.checkLogin(requireContext())) {
                            return
                        }
                        val intent = Intent(context, CrazyTikuTestHistoryActivity::class.java)
                        context?.startActivity(intent)
                    }
                }
            }

        })
        // Despite let, the cast is unconditional, so the header list must keep a
        // SimpleItemAnimator or setup throws and is aborted by initView's catch.
        practiceRv.itemAnimator.let {
            (it as SimpleItemAnimator).supportsChangeAnimations = false
        }
        practiceRv.isNestedScrollingEnabled = false
        practiceRv.layoutManager = GridLayoutManager(
            context, 3
        )
        practiceRv.isFocusableInTouchMode = false
        practiceRv.adapter = adapter
    }

    /**
     * Reads the cached "userIntent" bean. If the cache has none, it builds a default with attr1
     * set to the given subject id and fkExamV2IntentionManager set to 0, and then calls
     * saveUserIntent in both cases.
     */
    private fun initIntentClass(subjectId: Int) {
        mExamIntentBean = CacheUtils.get().getAsEntity(
            "userIntent",
            ChooseIntentBean.ExamV2IntentionUserBean::class.java
        )
        if (mExamIntentBean == null) {
            mExamIntentBean = ChooseIntentBean.ExamV2IntentionUserBean()
            mExamIntentBean!!.attr1 = subjectId
            mExamIntentBean!!.fkExamV2IntentionManager = 0
        }
        saveUserIntent()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    override fun onResume() {
        super.onResume()
        mInitData()
    }


    private fun getUserTestLibIntent(needLoading: Boolean) {
    }

    /**
     * The request is tagged with this fragment and sends the user id, subject 18747 and manager 0.
     * The same 18747 later picks the top-level rows, because only points whose parentId equals it
     * reach the adapter.
     */
    private fun initXcDataList() {
        OkGo.post<Model<TestCategoryBean>>(Address.GET_TEST_CATEGORY).tag(this)
            .params("userId", SpUtils.getUserId())
            .params("subjectId", 18747)
            .params("fkExamV2IntentionManager", 0)
            .execute(object : ZhLoadingCallBack<Model<TestCategoryBean>>(
                requireContext(),
                true
            ) {
                override fun onResult(response: Model<TestCategoryBean>) {
                    // The spinner is cleared first, so it stops even when the list below turns out
                    // to be empty and the method returns early.
                    binding.swipRefresh.isRefreshing = false
                    val entity = response.entity
                    val examV2ExaminationPointList = entity?.examV2ExaminationPointList
                    // The counters are filled from the entity before the empty-list check. With a
                    // null entity they show "今日+null" and "null", because string concatenation and
                    // toString keep the null.
                    bindingHeader.todayNumTxt.text = "今日+" + entity?.todayDoneQstNum
                    bindingHeader.lianxiCardviewCountTxt.text = entity?.allQuestionSum.toString()
                    // Accuracy is a fraction scaled to a whole percent and cut down by toInt:
                    // 0.856 becomes 85.6 and then 85, shown as "85%". A missing entity or accuracy
                    // counts as 0.
                    var accruacy: Float = (entity?.accuracy ?: 0f) * 100
                    val productivityText =
                        SpannableStringBuilder(accruacy.toInt().toString() + "%")
                    productivityText.setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.x50).toInt()),
                        0,
                        productivityText.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    productivityText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        productivityText.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    productivityText.setSpan(
                        AbsoluteSizeSpan(resources.getDimension(R.dimen.x28).toInt()),
                        productivityText.length - 1,
                        productivityText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // With no points, the counters stay updated but the adapter keeps its previous
                    // rows, since setList is never reached.
                    if (examV2ExaminationPointList.isNullOrEmpty()) {
                        return
                    }
                    //移除根节点
                    val firstOrNull =
                        examV2ExaminationPointList.firstOrNull { it.parentId == 0 }
                    // Only the first point whose parentId is 0 is taken out, so it is not grouped
                    // or shown. If there is none, firstOrNull yields null and nothing is removed.
                    examV2ExaminationPointList.remove(firstOrNull)
                    val groupList: Map<Int, List<ExamV2ExaminationPointListBean>> =
                        examV2ExaminationPointList.groupBy { it.parentId }
                    for (entry in groupList.entries) {
                        if (entry.value.isNotEmpty()) {
                            entry.value.first().isStart = true
                            entry.value.last().isEnd = true
                        }
                    }
                    val parentList: MutableList<ExamV2ExaminationPointListBean> = ArrayList()
                    val list = examV2ExaminationPointList

                    for (bean in list){
                        // hasParent is false only for points directly under 816. Such points
                        // always count as having children, while every other point has children
                        // only if some point names it as parent.
                        bean.hasParent = bean.parentId != 816
                        bean.hasChild = !bean.hasParent || groupList.keys.contains(bean.id)
                        val paths = bean.path.split(",").toTypedArray()
                        // The level is the number of comma-separated path parts minus 3. For
                        // example, the path "0,816,18747,900" has 4 parts, so its level is 1.
                        bean.level = paths.size - 3
                        if (bean.hasChild) {
                            val childList = groupList[bean.id]
                            if (childList != null && childList.size > 0) {
                                // The children get position codes: a lone child gets 4; otherwise
                                // the first gets 1, the last 3 and any middle ones 2. So three
                                // children become 1, 2, 3 and two become 1, 3.
                                if (childList.size == 1) {
                                    childList[0].typeType = 4
                                } else {
                                    for (i in childList.indices) {
                                        if (i == 0) {
                                            childList[i].typeType = 1
                                        } else if (i == childList.size -1) {
                                            childList[i].typeType = 3
                                        } else {
                                            childList[i].typeType = 2
                                        }
                                    }
                                }
                            }
                            // This can be null for a point under 816 that has no group of its own,
                            // because hasChild is forced true for those points.
                            bean.childCategory = childList
                        }
                        if (bean.parentId == 18747) {
                            parentList.add(bean)
                        }
                    }
                    // Only the top-level rows go to the adapter; deeper points reach the UI only
                    // through each row's childCategory.
                    mTestPointsAdapter?.setList(parentList)
                    // This write and the save reach the intent bean only when initIntentClass has
                    // already filled mExamIntentBean; otherwise the safe call skips the write.
                    mExamIntentBean?.attr1 = mPaperSubject
                    saveUserIntent()
                }

                // super.onError runs first so the base callback can do its own error handling
                // before the spinner is stopped.
                override fun onError(response: Response<Model<TestCategoryBean>>) {
                    super.onError(response)
                    binding.swipRefresh.isRefreshing = false
                }
            })
    }

    private fun saveUserIntent() {
    }
}

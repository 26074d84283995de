/*
 * Shows one tab per subject returned by a network request, each tab paired with an
 * AccurateProgressJiLeiFragment page in a ViewPager, plus an area-filter popup filled from cached
 * region data. initView builds the popup and wires its toggle, then initData runs refreshArea
 * followed by querySubjectsData. refreshArea reloads the stored interest from SpUtils and then
 * getAreaData copies it into the mCurrentArea fields and pushes a sorted area list into the popup.
 * A successful subject response rebuilds mFragments first and only then calls initTabListView,
 * which adds the tabs and binds the adapter, so tabs and pages share one order.
 */
package com.calbenix.interview.accurateprogress

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.OkGo
import com.calbenix.adapter.base.BaseFragmentStateAdapter
import com.calbenix.fragment.BaseSupportFragment
import com.calbenix.interview.R
import com.calbenix.interview.accurateprogress.itemview.AccurateProgressJiLeiFragment
import com.calbenix.interview.databinding.FragmentAccurateProgressCxBinding
import com.calbenix.model.AccurateProgressJiLeiSubjectsItemModel
import com.calbenix.model.AccurateProgressJiLeiSubjectsModel
import com.calbenix.model.ChooseCourseItemBean
import com.calbenix.model.FlavourBean
import com.calbenix.model.RegionLocationBean
import com.calbenix.model.RegionLocationListCacheBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.CacheUtils
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.view.ChooseClassTypePop

import java.text.Collator
import java.util.Locale

/**
@description: 精准进阶->常学/疑难
 */
class AccurateProgressCxFragment : BaseSupportFragment() {

    /**
     * Assigned in setContentView; any use before the base calls it throws because the property is
     * lateinit.
     */
    private lateinit var binding: FragmentAccurateProgressCxBinding

    /**
     * Created in initPopWindowView; it stays null if the try block in initView fails before that
     * point, which is why every use goes through ?.
     */
    private var mChooseClassTypePop: ChooseClassTypePop? = null
    /**
     * Replaced only when the cached region map is present; a cache miss leaves the previous value.
     */
    private var mClassAreaList: HashMap<String, RegionLocationBean.EntityBean>? = null

    /**
     * Set from the stored interest in refreshArea and read by getAreaData to decide whether the
     * stored selection overrides the current area fields.
     */
    private var mHasInterest = false
    /**
     * onResetClicked restores these same defaults for the area and sub-area names and their ids.
     */
    private var mCurrentArea = "全国"
    private var mCurrentAreaSub = "全国"
    private var mCurrentAreaId = 0
    private var mCurrentAreaSubId = 0
    private var mPaperSubject = 0

    /**
     * Assigned only in initTabListView, so it exists only after a successful subject response.
     */
    private lateinit var mSignListAdapter: BaseFragmentStateAdapter
    /**
     * Cleared and refilled on every successful subject response; viewRefresh casts each entry, so
     * only AccurateProgressJiLeiFragment pages are added here.
     */
    private val mFragments = ArrayList<Fragment>()

    //用户兴趣
    private var mUserInterest = intArrayOf(0, 0, 0)
    /**
     * Index 0 holds the area name and index 1 the sub-area name; in mUserInterest, index 0 acts as
     * the has-interest flag, index 1 is the area id and index 2 the sub-area id, as getAreaData
     * reads them.
     */
    private var mUserInterestArea = Array(2) { "" }

    private var isRefreshView = false

    /**
     * The binding is inflated without a parent, and the base class uses the returned root as the
     * content view.
     */
    override fun setContentView(): Any {
        binding = FragmentAccurateProgressCxBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        // If subject loading or pop setup throws, the stack trace is printed and initData (run by
        // the base after initView) still runs.
        try {
            mPaperSubject = SpUtils.getSubjectType();

            //初始化弹窗布局
            initPopWindowView()
            //地区选择弹窗展开
            binding.cxLlChooseTypeContainer.setOnClickListener {
                // Tapping the container toggles the popup: it closes it when open, and otherwise
                // reloads area data and opens it.
                if (mChooseClassTypePop?.isShowing == true) {
                    showPopUpWindow(false)
                } else {
                    showPopUpWindow(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The empty-state image works as a retry, rerunning the area refresh and the subject
        // request.
        binding.ivEmpty.setOnClickListener {
            initData()
        }
    }


    /**
     * 弹出弹窗
     *
     * @param isShow
     */
    private fun showPopUpWindow(isShow: Boolean) {
        if (isShow) {
            // Area data is reloaded before every opening, so the popup reflects the current cache
            // and stored interest.
            refreshArea()
            mChooseClassTypePop?.showAsDropDown(binding.cxLlChooseTypeContainer)
            binding.flShadow.visibility = View.VISIBLE
        } else {
            // The shadow is hidden only when the popup was actually showing.
            if (mChooseClassTypePop?.isShowing == true) {
                mChooseClassTypePop?.dismiss()
                binding.flShadow.visibility = View.GONE
            }
        }
    }

    //更新界面上的筛选状态
    fun refreshArea() {
        mUserInterestArea = SpUtils.getUserInterestArea()
        // Both stored names must be non-empty before the stored ids are trusted; with ["", "x"]
        // mUserInterest and mHasInterest keep their previous values.
        if (mUserInterestArea[0].isNotEmpty() && mUserInterestArea[1].isNotEmpty()) {
            mUserInterest = SpUtils.getUserInterest()
            mHasInterest = mUserInterest[0] != 0
        }
        // This must run after mHasInterest is updated, because getAreaData copies the stored
        // selection into the current fields only when that flag is true.
        getAreaData()
        queryClassAreaData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onDestroy() {
        super.onDestroy()

    }

    override fun initData() {
        // The retry tap on the empty image reaches this method again.
        refreshArea()
        querySubjectsData()

    }

    /**
     * 初始化地区选择弹窗布局
     */
    private fun initPopWindowView() {
        //初始化地区选择弹窗布局
        mChooseClassTypePop = ChooseClassTypePop(requireContext())

        // This keeps the shadow overlay in step with the popup however it is shown or dismissed,
        // not only through showPopUpWindow.
        mChooseClassTypePop?.setOnShowOrDismissListener(object :
            ChooseClassTypePop.OnShowOrDismissListener {
            override fun onShow() {
                binding.flShadow.visibility = View.VISIBLE
            }

            override fun onDismiss() {
                binding.flShadow.visibility = View.GONE
            }
        })

        //地区选择选择条目事件
        mChooseClassTypePop?.setOnItemClickListener(object :
            ChooseClassTypePop.OnBottomClickedListener {
            // Submit closes the popup and saves the chosen id and name as the area; the sub-area
            // values are saved unchanged from the current fields.
            override fun onSubmitClicked(item: FlavourBean) {
                showPopUpWindow(false)
                mCurrentAreaId = item.mId
                mCurrentArea = item.mName
                SpUtils.putUserInterestArea(
                    mCurrentAreaId, mCurrentArea, mCurrentAreaSubId, mCurrentAreaSub
                )

            }

            // Reset changes only the in-memory fields and writes nothing to SpUtils, so the next
            // refreshArea with a stored interest brings the saved selection back.
            override fun onResetClicked() {
                mCurrentArea = "全国"
                mCurrentAreaId = 0
                mCurrentAreaSub = "全国"
                mCurrentAreaSubId = 0
            }

        })
    }

    /**
     * The refresh is forwarded to every page currently in mFragments; before the first successful
     * subject response the list is empty and nothing happens.
     */
    fun viewRefresh(needLoading: Boolean) {
        for (fragment in mFragments) {
            (fragment as AccurateProgressJiLeiFragment).viewRefresh()
        }
    }


    /**
     * 查询筛选数据
     */
    private fun queryClassAreaData() {
        // This reads the same cache key as getAreaData; a missing entry or null mProvinces shows
        // the network-error tip.
        val mentity = CacheUtils.get().getAsEntity<RegionLocationListCacheBean>(
            "regionLocationCache", RegionLocationListCacheBean::class.java
        )
        val regionLocation = mentity?.mProvinces
        if (regionLocation != null) {
            //赋值地区的城市列表
            mClassAreaList = regionLocation
        } else {
            CommonUtils.showErrorTip(resources.getString(R.string.tip_net_error))
        }
    }

    /**
     * 精准进阶->常学/疑难->二级标题title
     */

    private fun querySubjectsData() {
        val httpParams: MutableMap<String, String> = HashMap()
        // The request asks for a single page of up to 999 items, so that all subjects arrive in
        // one response.
        httpParams["pageSize"] = 999.toString()
        httpParams["pageNum"] = 1.toString()
        httpParams["accumulateTypeStatus"] = 0.toString()
        OkGo.get<AccurateProgressJiLeiSubjectsModel>(Address.CHANGXUE_JILEI_SUBJECT)
            .params(httpParams).execute(object :
                LoaderNetCallBacks<AccurateProgressJiLeiSubjectsModel>(this, true) {

                override fun onResult(result: AccurateProgressJiLeiSubjectsModel) {
                    // Success needs code 200 and non-empty data; anything else shows the empty
                    // image for retry, and the inner check repeats this condition.
                    if (result.code == 200 && result.data != null && result.data.size > 0) {
                        if (result.data != null && result.data.size > 0) {
                            mFragments.clear()
                            val mTabSize = result.data.size
                            for (i in 0 until mTabSize) {
                                // The subject id becomes the page's first argument, with a
                                // constant 8 passed as the second.
                                val fragment = AccurateProgressJiLeiFragment.newInstance(
                                    result.data.get(i).id, 8
                                )
                                mFragments.add(fragment)
                            }
                        }
                        // Tabs are built only after mFragments is filled, so the adapter receives
                        // pages in the same count and order as the tabs.
                        initTabListView(result.data)
                        binding.ivEmpty.visibility = View.GONE
                    } else {
                        binding.ivEmpty.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * 获取筛选数据(地区数据)
     */
    private fun getAreaData() {
        val mentity = CacheUtils.get().getAsEntity<RegionLocationListCacheBean>(
            "regionLocationCache", RegionLocationListCacheBean::class.java
        )
        val regionLocation = mentity?.mProvinces
        if (regionLocation != null) {
            // With a stored interest, the saved ids and names replace the current selection before
            // the list is built.
            if (mHasInterest) {
                mCurrentAreaId = mUserInterest[1]
                mCurrentArea = mUserInterestArea[0]
                mCurrentAreaSubId = mUserInterest[2]
                mCurrentAreaSub = mUserInterestArea[1]
            }
            //转变为list，让地区进行排序
            val entity = ArrayList<RegionLocationBean.EntityBean>(regionLocation.values)
            val cmp = Collator.getInstance(Locale.CHINA)
            val comparator: Comparator<RegionLocationBean.EntityBean> =
                compareBy<RegionLocationBean.EntityBean> { it.id }
            val finalCmp = cmp
            // Names are ordered with a Chinese-locale Collator and ties are broken by ascending
            // id, e.g. two entries with the same name and ids 5 and 3 end up as 3 then 5.
            var mycomparator = Comparator<RegionLocationBean.EntityBean> { o1, o2 ->
                val value = finalCmp.compare(o1.name, o2.name)
                if (value == 0) {
                    return@Comparator comparator.compare(o1, o2)
                }
                value
            }
            entity.sortWith(mycomparator)
            // After sorting, an "全部" entry with id -1 is inserted at index 0 so it always comes
            // first, and it is also put into the region map under that name.
            val entityBean = RegionLocationBean.EntityBean()
            entityBean.id = -1
            entityBean.name = "全部"
            entity.add(0, entityBean)
            regionLocation["全部"] = entityBean
            mChooseClassTypePop?.changeData(entity)
        } else {
            CommonUtils.showErrorTip(resources.getString(R.string.tip_net_error))
        }
    }

    private fun initTabListView(subjects: List<AccurateProgressJiLeiSubjectsItemModel>) {
        //设置自定义tab
        var count = 0
        subjects.forEach {
            val tabModel = ChooseCourseItemBean()
            tabModel.itemName = it.accumulateTypeName
            tabModel.itemId = it.id
            // The first tab is marked checked and styled as selected, matching TabLayout, which
            // selects the first tab added when none is selected yet.
            tabModel.setChecked(count == 0)
            val tab = binding.tikuCourseType.newTab()
            //标签布局
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_tab, null)
            //标签名称
            val mTabName: TextView = view.findViewById(R.id.my_test_tab_name)
            mTabName.text = tabModel.itemName

            // Only the first tab starts bold and green, while the rest start normal in
            // TextColorNew; every tab shares the same pixel text size.
            if (count == 0) {
                mTabName.isSelected = true
                mTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                mTabName.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireActivity().resources.getDimension(R.dimen.x30)
                )
                mTabName.setTextColor(resources.getColor(R.color.GreenP_zhibo))
            } else {
                mTabName.isSelected = false
                mTabName.setTextColor(resources.getColor(R.color.TextColorNew))
                mTabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                mTabName.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireActivity().resources.getDimension(R.dimen.x30)
                )
            }
            tab.customView = view
            binding.tikuCourseType.addTab(tab)
            count++
        }

        // Restyles tabs on selection change; note that unselected tabs here use TextNormal, not
        // the TextColorNew used for their initial styling.
        binding.tikuCourseType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                val mTabName: TextView? = customView?.findViewById(R.id.my_test_tab_name)
                mTabName?.isSelected = false
                mTabName?.setTextColor(resources.getColor(R.color.TextNormal))
                mTabName?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                mTabName?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireActivity().resources.getDimension(R.dimen.x30)
                )
                mTabName?.invalidate()
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView
                val mTabName: TextView? = customView?.findViewById(R.id.my_test_tab_name)
                mTabName?.isSelected = true
                mTabName?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                mTabName?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    requireActivity().resources.getDimension(R.dimen.x30)
                )
                mTabName?.setTextColor(resources.getColor(R.color.GreenP_zhibo))
                mTabName?.invalidate()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The child fragment manager makes the pages children of this fragment.
        mSignListAdapter = BaseFragmentStateAdapter(getChildFragmentManager(), 1)
        mSignListAdapter.reset(mFragments)
        binding.tikuMainViewpage.adapter = mSignListAdapter
        // Keeps one page on each side of the current one alive.
        binding.tikuMainViewpage.offscreenPageLimit = 1
        // Swiping the pager moves the tab indicator and selection; the listener added after it
        // lets tab taps move the pager, giving two-way sync.
        binding.tikuMainViewpage.addOnPageChangeListener(
            object : TabLayout.TabLayoutOnPageChangeListener(binding.tikuCourseType) {}
        )
        binding.tikuMainViewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.tikuCourseType.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(
                binding.tikuMainViewpage
            )
        )

    }

}

/*
 * Shows five question-bank list pages behind a tab strip, plus a region filter popup that appears
 * only on the last two pages. initView builds the popup and one TiKuOtherOnLineFragment per
 * category id, then initTabListView links the TabLayout and ViewPager both ways, and initData
 * loads region data. Region data is read from the "regionLocationCache" cache entry; if it is
 * missing, it is fetched over HTTP and cached, and getAreaData runs again to fill the popup. The
 * current area fields are shared by the saved-interest logic, the popup callbacks and the SpUtils
 * preference. Submitting a region saves it and refreshes every child page.
 */
package com.calbenix.interview.accurateprogress

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.LibApp
import com.calbenix.adapter.base.BaseFragmentStateAdapter
import com.calbenix.callback.DialogHttpCallback
import com.calbenix.fragment.BaseSupportFragment
import com.calbenix.fragment.TiKuOtherOnLineFragment
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentAccurateProgressTikuBinding
import com.calbenix.model.ChooseCourseItemBean
import com.calbenix.model.FlavourBean
import com.calbenix.model.RegionLocationBean
import com.calbenix.model.RegionLocationListCacheBean
import com.calbenix.store.CacheUtils
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.view.ChooseClassTypePop

import java.text.Collator
import java.util.Locale

class AccurateProgressTiKuFragment : BaseSupportFragment() {
    private lateinit var binding: FragmentAccurateProgressTikuBinding

    private var isRefreshView = false

    private var mChooseClassTypePop: ChooseClassTypePop? = null
    /**
     * An id of 0 together with the default area name means no region is chosen, and onResetClicked
     * restores both.
     */
    private var mCurrentAreaId = 0
    private var mCurrentArea: String = "全国"
    private val mFragments = ArrayList<Fragment>()

    /**
     * Filled from the cached province map by queryClassAreaData, keyed by whatever string the
     * cache bean uses.
     */
    private var mClassAreaList: HashMap<String, RegionLocationBean.EntityBean>? = null

    private var mCurrentAreaSub: String = "全国"
    private var mCurrentAreaSubId = 0


    /**
     * MENU_TYPE_NAME and MENU_TYPE_ID are parallel arrays, so index i gives both a tab title and a
     * category id. Both must keep five entries, because initView loops over 0..4 on the ids and
     * initTabListView loops over the names.
     */
    private val MENU_TYPE_NAME = arrayOf("面霸优选课", "面霸1V1", "国家面试", "省考面试", "事考面试")
    private val MENU_TYPE_ID = arrayListOf(340, 341, 342, 343, 344)
    private lateinit var mSignListAdapter: BaseFragmentStateAdapter

    private var mHasInterest = false
    private var mPaperSubject = 0


    /**
     * Index 0 acts as a flag, where nonzero means an interest was saved. Index 1 is the area id
     * and index 2 the sub-area id, matching how getAreaData reads them.
     */
    private var mUserInterest = intArrayOf(0, 0, 0)
    /**
     * Index 0 holds the area name and index 1 the sub-area name, both from SpUtils.
     */
    private var mUserInterestArea: Array<String> = arrayOf("", "")


    override fun setContentView(): Any {
        // Every other method reaches views through binding, so this must run before initView.
        binding =
            FragmentAccurateProgressTikuBinding.inflate(LayoutInflater.from(context))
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
        try {
            mPaperSubject = SpUtils.getSubjectType()


            initPopWindowView()

            // Each tap toggles the popup, so a second tap closes it.
            binding.cxLlChooseTypeContainer.also {
                it.setOnClickListener {
                    //切换地区筛选弹窗的显示
                    if (mChooseClassTypePop != null && mChooseClassTypePop!!.isShowing) {
                        showPopUpWindow(false)
                    } else {
                        showPopUpWindow(true)
                    }
                }
            }


            // Clearing first keeps a repeated initView from adding duplicate pages.
            mFragments.clear()

            for (i in 0..4) {
                // Each child page is tied to one category id from MENU_TYPE_ID.
                val fragment = TiKuOtherOnLineFragment.newInstance(MENU_TYPE_ID[i], 8)

                mFragments.add(fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must come after mFragments is filled, because the pager adapter is reset with that list.
        initTabListView()

        initData()
    }


    private fun showPopUpWindow(isShow: Boolean) {
        // Showing the popup first reloads area data, so the list and saved interest are current.
        // Hiding only acts while the popup is showing.
        if (isShow) {
            refreshArea()
            mChooseClassTypePop?.showAsDropDown(binding.cxLlChooseTypeContainer)
            binding.flShadow.visibility = View.VISIBLE
        } else {
            if (mChooseClassTypePop != null && mChooseClassTypePop!!.isShowing) {
                mChooseClassTypePop?.dismiss()
                binding.flShadow.visibility = View.GONE
            }
        }
    }

     /**
      * The saved ids are read only when both saved names are non-empty. For example, saved ids [1,
      * 12, 5] set mHasInterest to true, and getAreaData then uses 12 as the area id and 5 as the
      * sub-area id.
      */
     fun refreshArea() {
        mUserInterestArea = SpUtils.getUserInterestArea()
        if (mUserInterestArea[0].isNotEmpty() && mUserInterestArea[1].isNotEmpty()) {
            //已保存过意向地区
            mUserInterest = SpUtils.getUserInterest()
            mHasInterest = mUserInterest[0] != 0
        }
        queryClassAreaData()
        getAreaData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData() {
        refreshArea()

    }

    private fun initPopWindowView() {
        mChooseClassTypePop = ChooseClassTypePop(requireContext())
        // Keeps the shadow overlay in step with the popup, however it is opened or closed.
        mChooseClassTypePop!!.setOnShowOrDismissListener(object : ChooseClassTypePop.OnShowOrDismissListener {
            override fun onShow() {
                binding.flShadow.setVisibility(View.VISIBLE)
            }

            override fun onDismiss() {
                binding.flShadow.setVisibility(View.GONE)
            }
        })
        mChooseClassTypePop?.setOnItemClickListener(object : ChooseClassTypePop.OnBottomClickedListener {
            // Saves the chosen area together with the current sub-area values, then asks all pages
            // to reload.
            override fun onSubmitClicked(item: FlavourBean) {
                showPopUpWindow(false)
                mCurrentAreaId = item.mId
                mCurrentArea = item.mName
                SpUtils.putUserInterestArea(mCurrentAreaId, mCurrentArea, mCurrentAreaSubId, mCurrentAreaSub)
                viewRefresh(false)
            }

            // Only resets the in-memory fields and persists nothing until a later submit.
            override fun onResetClicked() {
                mCurrentArea = "全国"
                mCurrentAreaId = 0
                mCurrentAreaSub = "全国"
                mCurrentAreaSubId = 0
            }
        })
    }

    fun viewRefresh(needLoading: Boolean) {
        // Each entry is cast to TiKuOtherOnLineFragment, so adding any other fragment type to
        // mFragments would throw here.
        for (fragment in mFragments) {
            val miniCourseBaseFragment = fragment as TiKuOtherOnLineFragment
            miniCourseBaseFragment.viewRefresh()
        }
    }

    private fun queryClassAreaData() {
        // The nullable cast means a missing cache entry yields null, and mClassAreaList keeps its
        // old value.
        val mTempCache = CacheUtils.get().getAsEntity("regionLocationCache", RegionLocationListCacheBean::class.java) as RegionLocationListCacheBean?
        if (mTempCache?.mProvinces != null) {
            mClassAreaList = mTempCache.mProvinces

        }
    }

    private fun getAreaData() {
        val mTempCache = CacheUtils.get().getAsEntity("regionLocationCache", RegionLocationListCacheBean::class.java) as RegionLocationListCacheBean?
        if (mTempCache?.mProvinces != null) {
            // A saved interest overrides the current area fields before the list is built.
            if (mHasInterest) {
                mCurrentAreaId = mUserInterest[1]
                mCurrentArea = mUserInterestArea[0]
                mCurrentAreaSubId = mUserInterest[2]
                mCurrentAreaSub = mUserInterestArea[1]
            }
            // Names are ordered by the collator for Locale.CHINA. Pairs it ranks equal fall back
            // to plain String ordering through comparator, so the order stays deterministic.
            val instance = Collator.getInstance(Locale.CHINA)
            val comparator = compareBy { it: RegionLocationBean.EntityBean -> it.name }
            val areaList: ArrayList<RegionLocationBean.EntityBean> = ArrayList(mTempCache.mProvinces!!.values)
            areaList.sortWith(Comparator { a, b ->
                val compare = instance.compare(a.name, b.name)
                if (compare == 0) {
                    return@Comparator comparator.compare(a, b)
                }
                compare
            })
            // A sentinel entry with id -1 is inserted at index 0 after sorting, so it always stays
            // first in the popup.
            val all = RegionLocationBean.EntityBean()
            all.id = -1
            all.name = "全部"

            areaList.add(0, all)
            mChooseClassTypePop?.changeData(areaList)
        } else {
            val mClassAreaList = HashMap<String, RegionLocationBean.EntityBean>()
            // With no cached provinces, the list is fetched, stored under the same cache key, and
            // getAreaData is called again to take the cached branch.
            OkGo.post<RegionLocationListCacheBean>(Address.QUERY_VIDEO_AREA)
                    .execute(object : DialogHttpCallback<RegionLocationListCacheBean>(LibApp.instance()) {
                        override fun onSuccess(response: Response<RegionLocationListCacheBean>) {
                            val result = response.body()
                            if (result.success && result.getData() != null) {
                                val areaDataBean = result.data
                                mClassAreaList.putAll(areaDataBean!!.mProvinces!!)
                                CacheUtils.get().put("regionLocationCache", areaDataBean)
                                getAreaData()
                            } else {
                                // The server message is preferred. The generic network tip needs
                                // resources, so it is shown only while the fragment is attached.
                                if (!TextUtils.isEmpty(result.mMsg)) {
                                    CommonUtils.showErrorTip(result.mMsg)
                                } else if (isAdded) {
                                    CommonUtils.showErrorTip(resources.getString(R.string.tip_net_error))
                                }
                            }
                        }
                    })
        }
    }

    private fun initTabListView() {
        val currentPosition = 0

        var tab: TabLayout.Tab

        for (i in MENU_TYPE_NAME.indices) {
            //填充Tab布局

            val name = MENU_TYPE_NAME[i]
            // item is used only to carry the name, id and check state for building this tab's
            // view.
            val item = ChooseCourseItemBean()

            item.itemName = name
            item.itemId = MENU_TYPE_ID[i]
            item.isChecked = i == currentPosition

            tab = binding.tikuCourseType.newTab()
            val customView: View
            var title: TextView
            var img: ImageView
            customView = LayoutInflater.from(context).inflate(R.layout.item_tab, null)
            title = customView.findViewById(R.id.my_test_tab_name)
            img = customView.findViewById(R.id.my_test_tab_img)
            // The first tab shows an icon instead of text. Its title view stays GONE, but later
            // lookups by id still find it.
            if (i == 0) {
                title.setVisibility(View.GONE)
                img.setVisibility(View.VISIBLE)
                img.setImageResource(R.mipmap.mbyx_tab_icon)

            } else {

                title.visibility = View.VISIBLE
                img.visibility = View.GONE

                title.text = item.itemName

                title?.isSelected = false
                title?.setTextColor(resources.getColor(R.color.TextColorNew))
                title?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireActivity().resources.getDimension(R.dimen.x30))
            }

            tab.customView = customView
            binding.tikuCourseType.addTab(tab)


        }

        // Styles the title bold in the highlight color when selected, and normal in the plain
        // color when unselected. The text size stays the same in both states.
        binding.tikuCourseType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                var title: TextView?
                title = tab.customView?.findViewById(R.id.my_test_tab_name)

                title?.isSelected = true

                title?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireActivity().resources.getDimension(R.dimen.x30))
                title?.setTextColor(resources.getColor(R.color.GreenP_zhibo))
                title?.invalidate()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                var title: TextView?
                title = tab.customView?.findViewById(R.id.my_test_tab_name)

                title?.isSelected = false
                title?.setTextColor(resources.getColor(R.color.TextNormal))
                title?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireActivity().resources.getDimension(R.dimen.x30))
                title?.invalidate()
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })


        // Only the visible page is resumed. The adapter is given both the fragments and the
        // titles, in the same index order.
        mSignListAdapter = BaseFragmentStateAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        //重新设置
        mSignListAdapter.reset(mFragments)
        mSignListAdapter.reset(MENU_TYPE_NAME)
        binding.tikuMainViewpage.setAdapter(mSignListAdapter)

        // Keeps one page on each side of the current one alive.
        binding.tikuMainViewpage.setOffscreenPageLimit(1)
        // Moves the tab indicator as the pager swipes. The region filter is hidden for positions
        // 0–2 and shown for positions 3 and 4.
        binding.tikuMainViewpage.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(binding.tikuCourseType) {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position < 3) {
                    binding.cxLlChooseTypeContainer.visibility = View.GONE
                } else {
                    binding.cxLlChooseTypeContainer.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        binding.tikuMainViewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Tab taps switch the pager page, completing the two-way link set up at 335.
        binding.tikuCourseType.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.tikuMainViewpage))
    }


}

/*
 * Builds a two-tab screen: a tab bar driven by a CommonNavigator is bound to a ViewPager that
 * holds an AccurateProgressTiKuFragment page and an AccurateProgressCxFragment page. A search
 * button and the imgKefu button act only after ViewJump.checkAndLogin passes. initView sets up the
 * indicator first, then the top margin, the first hint and the click listeners, and attaches the
 * pager adapter last. mIndex is shared state: the title view's onSelected writes it and the search
 * click reads it to choose the jumpType extra. loginRefresh forwards viewRefresh(false) to both
 * child pages once initVp has created them.
 */
package com.calbenix.interview.accurateprogress

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.Subject
import com.calbenix.adapter.base.BaseFragmentStateAdapter
import com.calbenix.fragment.BaseSupportFragment
import com.calbenix.interview.R
import com.calbenix.interview.RecommendSearchActivity
import com.calbenix.interview.databinding.FragmentAccurateProgressBinding
import com.calbenix.utils.ViewJump

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class AccurateProgressFragment : BaseSupportFragment() {

    /**
     * Inflated in setContentView, so setContentView must run before initView or any method that
     * touches a view.
     */
    private lateinit var binding: FragmentAccurateProgressBinding

    /**
     * Assigned only in initVp, so it stays null until then.
     */
    private var mMyCourse: AccurateProgressTiKuFragment? = null// 我的课程
    private var mPlanCourse: AccurateProgressCxFragment? = null// 计划课程
    /**
     * Its size is the tab count that getCount returns, and its order must match the order of pages
     * in fragments.
     */
    var mTitleDataList = ArrayList<String>()
    var fragments = ArrayList<Fragment>()
    /**
     * Tab index, 0 or 1. onSelected writes it and the search click reads it.
     */
    var mIndex = 0

    override fun setContentView(): Any {
        binding = FragmentAccurateProgressBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 设置状态栏和面包屑的高度
     */
    private fun setTopMargin() {
        // With a transparent status bar, content starts under the bar, so setTopMargin pushes
        // topView down.
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .navigationBarColor(R.color.White)
            .statusBarDarkFont(true)  //状态栏深色字体
            .init()
        val layoutParams: RelativeLayout.LayoutParams =
            binding.topView.layoutParams as RelativeLayout.LayoutParams
        // The margin is the status bar height plus the x30 dimension, truncated to Int. For
        // example, 72 px + 30.0 px gives 102.
        layoutParams.topMargin =
            (ScreenSpUtils
                .getStatusBarHeight() + resources.getDimension(R.dimen.x30)).toInt()
    }

    override fun initData() {
    }

    override fun initView(contentViews: View, savedInstanceState: Bundle?) {
        initMagicIndicator()
        setTopMargin()
        // ViewPager does not call onPageSelected for the initial page, so the hint for tab 0 is
        // set here.
        updateSearchHint(0)
        binding.imgSearch.setOnClickListener {
            // When checkAndLogin returns false, no activity is started.
            if (ViewJump.checkAndLogin(requireActivity())) {
                val mIntent = Intent(context, RecommendSearchActivity::class.java)
                // Both tabs pass the same subject and differ only in jumpType. Any index other
                // than 0 or 1 starts nothing.
                when (mIndex) {
                    0 -> {
                        mIntent.putExtra("mPaperSubject", Subject.PAPER_ZDG_DL)
                        mIntent.putExtra("jumpType", "shouye")
                        startActivity(mIntent)
                    }
                    1 -> {
                        mIntent.putExtra("mPaperSubject", Subject.PAPER_ZDG_DL)
                        mIntent.putExtra("jumpType", "shouye_article")
                        startActivity(mIntent)
                    }
                }
            }
        }
        binding.imgKefu.setOnClickListener {
            if (ViewJump.checkAndLogin(requireActivity()))
                ViewJump.toKfActivity(context)
        }
        // Runs after initMagicIndicator has bound the indicator to the pager, so the adapter's
        // pages reach the already-attached indicator.
        initVp()
    }

    private fun initMagicIndicator() {
        mTitleDataList.add("课程")
        mTitleDataList.add("积累")
        val commonNavigator = CommonNavigator(context)
        val adapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.item_magic_kc)
                val tvTitle = commonPagerTitleView.findViewById<TextView>(R.id.tv_item_magic_kc)
                tvTitle.visibility = View.VISIBLE
                // index is always below getCount, which is the size of mTitleDataList, so the
                // lookup stays in range.
                tvTitle.text = mTitleDataList[index]
                // 选中效果
                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // mIndex follows the indicator's selection callback, which ViewPagerHelper
                        // drives from the pager.
                        mIndex = index
                        // The selected title uses plan_black, bold and the x48 size in pixels.
                        // onDeselected reverts it to unchecked, normal and x40.
                        tvTitle.setTextColor(context?.resources?.getColor(R.color.plan_black)!!)
                        tvTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelSize(R.dimen.x48).toFloat()
                        )
                        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTitle.setTextColor(context?.resources?.getColor(R.color.unchecked)!!)
                        tvTitle.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelSize(R.dimen.x40).toFloat()
                        )
                        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                    }
                })
                // 点击事件
                commonPagerTitleView.setOnClickListener {
                    // A tap only moves the pager. The title styling then changes through the bound
                    // indicator's onSelected and onDeselected callbacks.
                    binding.myClassViewpage.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                // The line's width and height are both set to 0f, and only the colour, corner
                // radius and yOffset are taken from resources.
                val indicator = LinePagerIndicator(context)
                // 设置连接模型，背后 连接的模式(EXACTLY，WRAP_CONTENT)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // 设置颜色
                indicator.setColors(resources.getColor(R.color.ColorMain_2021))
                //宽度
                indicator.lineWidth = 0f
                //圆角半径
                indicator.roundRadius = context?.resources?.getDimension(R.dimen.x10)!!
                //线高
                indicator.lineHeight = 0f
                //底部
                indicator.yOffset = context?.resources?.getDimension(R.dimen.x16)!!
                return indicator
            }
        }
        commonNavigator.setReselectWhenLayout(false)
        commonNavigator.adapter = adapter
        binding.magicIndicatorKc.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, which fires the title
        // listeners above.
        ViewPagerHelper.bind(binding.magicIndicatorKc, binding.myClassViewpage)
        // This separate listener only keeps the search text in step with the page.
        binding.myClassViewpage.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                updateSearchHint(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initVp() {
        val adapter = BaseFragmentStateAdapter(childFragmentManager)
        mMyCourse = AccurateProgressTiKuFragment()
        mPlanCourse = AccurateProgressCxFragment()
        // Insertion order fixes the page indices: 0 is the TiKu fragment and 1 is the Cx fragment,
        // matching the titles and the mIndex branches.
        fragments.add(mMyCourse!!)
        fragments.add(mPlanCourse!!)
        adapter.reset(fragments)
        // With only two pages, a limit of 2 keeps both pages attached while the user swipes
        // between them.
        binding.myClassViewpage.offscreenPageLimit = 2
        binding.myClassViewpage.adapter = adapter
    }

    fun loginRefresh() {
        // Both calls use ?., so they do nothing before initVp has created the pages.
        mMyCourse?.viewRefresh(false)
        mPlanCourse?.viewRefresh(false)
    }

    //动态更改搜索词
    private fun updateSearchHint(position: Int) {
        // Any position outside 0 and 1 leaves the text unchanged.
        when (position) {
            0 -> binding.etSearchInput.setText("搜索面试课程")
            1 -> binding.etSearchInput.setText("搜索文章")
        }
    }

}

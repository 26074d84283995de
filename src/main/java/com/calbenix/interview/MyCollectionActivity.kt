/*
 * Builds a two-tab screen: a MagicIndicator tab strip whose titles come from mTitleDataList, kept
 * in step with the ViewPager vpKcdl, which holds two collection fragments. onCreate inflates the
 * view binding, wires the back button and title, builds the tab navigator, then fills the pager
 * adapter. The tab index is used directly as the pager position, so the title list and the
 * fragment list must keep the same order and count. ViewPagerHelper.bind passes the pager's scroll
 * and selection events to the indicator so the highlighted tab follows swipes.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calbenix.adapter.base.BaseFragmentStateAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.fragment.MyCollectionMyCourseFragment
import com.calbenix.fragment.MyCollectionMyMaterialFragment
import com.calbenix.interview.databinding.ActivityMyCollectionBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MyCollectionActivity : BaseActivity() {

    companion object {
        /**
         * Entry point for other screens; it passes no extras, so the screen opens on the first
         * tab.
         */
        fun startAction(context: Context) {
            context.startActivity(Intent(context, MyCollectionActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMyCollectionBinding
    /**
     * Tab labels; entry i labels pager page i, so its order must match fragments.
     */
    var mTitleDataList: ArrayList<String> = ArrayList<String>()
    /**
     * Pager pages, filled in initVp in the same order as the titles.
     */
    var fragments = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        // The navigator takes its count from mTitleDataList, not from the pager adapter, so it can
        // be built before initVp sets that adapter.
        initMagicIndicator()
        initVp()
    }

    private fun initView() {
        binding.topbar.iv_back.setOnClickListener {
            finish()
        }
        binding.topbar.setTitle("我的收藏")
    }

    private fun initMagicIndicator() {
        // The list is appended to rather than replaced, so a second call would double the tabs;
        // onCreate calls this once, giving two entries.
        mTitleDataList.add("网课")
        mTitleDataList.add("素材")
        var commonNavigator: CommonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitleDataList.size
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                var commonPagerTitleView: ColorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(context)
                commonPagerTitleView.run {
                    normalColor = (ContextCompat.getColor(
                        this@MyCollectionActivity,
                        R.color.TextColorNew
                    ))
                    // setPadding takes raw pixels, so these 45 px are not scaled by screen
                    // density.
                    var padding = 45
                    setPadding(
                        padding,
                        0,
                        padding, 0
                    )
                    // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from
                    // being scaled a second time.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@MyCollectionActivity.resources.getDimension(R.dimen.x36)
                    )
                    selectedColor = ContextCompat.getColor(
                        this@MyCollectionActivity,
                        R.color.GreenP_zhibo
                    )
                    text = mTitleDataList[index]
                    setOnClickListener {
                        // A tapped title moves the pager to the page with the same index.
                        binding.vpKcdl.setCurrentItem(index)
                    }
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                var linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.run {
                    // MODE_EXACTLY draws the line at lineWidth instead of stretching it to the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    setColors(this@MyCollectionActivity.resources.getColor(R.color.GreenP_zhibo))
                    roundRadius = 45f
                    // context is nullable in this signature; the !! throws if it is null.
                    lineWidth = context?.resources?.getDimension(R.dimen.x30)!!
                    lineHeight = context?.resources?.getDimension(R.dimen.x8)!!
                    yOffset = context?.resources?.getDimension(R.dimen.x10)!!
                }
                return linePagerIndicator
            }

        }
        binding.magicIndicatorKcdl.setNavigator(commonNavigator)
        ViewPagerHelper.bind(binding.magicIndicatorKcdl, binding.vpKcdl)
        // Marks tab 0 as selected at the start, so its selected colour shows before any page event
        // arrives.
        binding.magicIndicatorKcdl.onPageSelected(0)
    }

    private fun initVp() {
        var adapter = BaseFragmentStateAdapter(supportFragmentManager)
        fragments.add(MyCollectionMyCourseFragment.newInstance(true))
        fragments.add(MyCollectionMyMaterialFragment.newInstance(true))
        adapter.reset(fragments)
        binding.vpKcdl.adapter = adapter
    }

    private fun initData() {

    }
}

/*
 * Hosts a three-tab download manager screen: a view pager of three fragments with a MagicIndicator
 * tab strip bound above it. onCreate inflates the binding and reads the comeFromStudy extra. It
 * then builds the pager, then the indicator, and finally styles the status bar and the title
 * margin. The pager adapter must be set before the indicator is bound and the starting page is
 * chosen, which is why initVp runs first. Tab titles in mTitleDataList and the fragments share
 * indices, so tab i shows fragment i.
 */
package com.calbenix.interview.me

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.adapter.base.BaseFragmentStateAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityCourseDlManagerBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CourseDownLoadManagerActivity : BaseActivity() {
    private lateinit var binding: ActivityCourseDlManagerBinding
    var comeFromStudy=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityCourseDlManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read before initMagicIndicator, which uses it to pick the opening page; it defaults to
        // false when the extra is absent.
        comeFromStudy = intent.getBooleanExtra("comeFromStudy",false)
        initVp()
        initMagicIndicator()
        binding.ivBack.setOnClickListener {
            finish()
        }
        setTopMargin()
    }

    private fun setTopMargin() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.White)
            .statusBarDarkFont(true)
            .init()
        val titleParams = binding.topTitleView.layoutParams as LinearLayout.LayoutParams
        // Moves the title below the now transparent status bar with 20% extra space; for example,
        // a 63 px status bar gives 75.6, which truncates to 75 px. The params are changed in place
        // during onCreate, before the first layout pass.
        titleParams.topMargin=(ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
    }

    /**
     * Filled only by initVp: positions 0 and 1 hold download fragments created with 0 and 1, and
     * position 2 holds the PDF fragment.
     */
    var fragments=ArrayList<Fragment>()
    private fun initVp() {
        var vpAdapter= BaseFragmentStateAdapter(supportFragmentManager)
        fragments.add(CourseDownLoadFragment.newInstance(0))
        fragments.add(CourseDownLoadFragment.newInstance(1))
        fragments.add(CourseDownLoadForPdfFragment.newInstance(2))
        vpAdapter.reset(fragments)
        binding.vpKcdl.adapter=vpAdapter
    }

    var mTitleDataList=ArrayList<String>()

    private fun initMagicIndicator() {
        mTitleDataList.add("网课")
        mTitleDataList.add("素材")
        mTitleDataList.add("讲义")
        val commonNavigator = CommonNavigator(this)
        // Adjust mode stretches the three titles so they share the strip's width evenly instead of
        // scrolling.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return  mTitleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = ColorTransitionPagerTitleView(context)
                commonPagerTitleView.normalColor = ContextCompat.getColor(this@CourseDownLoadManagerActivity,R.color.TextColorNew)
                commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x30))
                commonPagerTitleView.selectedColor = ContextCompat.getColor(this@CourseDownLoadManagerActivity,R.color.GreenP_zhibo)
                commonPagerTitleView.text = mTitleDataList[index]
                // Tapping a title switches the pager page; ViewPagerHelper.bind below keeps the
                // strip in step when the user swipes instead.
                commonPagerTitleView.setOnClickListener {
                    binding.vpKcdl.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth, the same x30 dimension used for the
                // title text size, rather than at the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(resources.getColor(R.color.GreenP_zhibo))
                indicator.roundRadius=45f
                indicator.lineWidth = context.resources.getDimension(R.dimen.x30)
                indicator.lineHeight = context.resources.getDimension(R.dimen.x8)
                indicator.yOffset = context.resources.getDimension(R.dimen.x10)

                return indicator
            }
        }
        binding.magicIndicatorKcdl.navigator = commonNavigator

        ViewPagerHelper.bind(binding.magicIndicatorKcdl, binding.vpKcdl)
        // Arriving from study opens page 2, the PDF fragment titled 讲义; any other arrival opens
        // page 0.
        if (comeFromStudy){
            binding.vpKcdl.currentItem = 2
        }else{
            binding.vpKcdl.currentItem = 0
        }

    }

}

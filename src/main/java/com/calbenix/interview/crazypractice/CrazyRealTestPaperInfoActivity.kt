/*
 * Hosts three pages for one module's paper in a ViewPager under a tab strip: answering, analysis
 * and model answer. onCreate and onNewIntent both read moduleId and subjectType from the intent
 * and build the answering fragment. Each then calls initTabView, which installs a fresh adapter
 * that reads those fields. Each new intent bumps pageGeneration so that the pages get new item
 * ids.
 */
package com.calbenix.interview.crazypractice

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.base.BaseSupportActivity
import com.calbenix.interview.R
import com.calbenix.interview.crazypractice.view.CrazyRealTestPaperDatiFragment
import com.calbenix.interview.crazypractice.view.CrazyRealTestPaperJieXiFragment
import com.calbenix.interview.crazypractice.view.CrazyRealTestPaperShiFanFragment
import com.calbenix.interview.databinding.ActivityyCrazyRealTestPaperInfoBinding

/**
 * Desc 模拟试题数据
 */
class CrazyRealTestPaperInfoActivity : BaseSupportActivity() {
    /**
     * Module id from the intent, 0 when missing; passed to the answering and analysis pages.
     */
    private var moduleId = 0
    private var fromType = 1 // 来自 intent 的 subjectType，默认 1
    /**
     * Counts the new intents received; getItemId folds it into every page id.
     */
    private var pageGeneration = 0
    private var mCrazyRealTestPaperDatiFragment // 答题
            : Fragment? = null
    private lateinit var binding: ActivityyCrazyRealTestPaperInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityyCrazyRealTestPaperInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        moduleId = intent.getIntExtra("moduleId", 0)
        fromType = intent.getIntExtra("subjectType", 1)
        // Must be set before initTabView, because getItem(0) dereferences it with !!.
        mCrazyRealTestPaperDatiFragment = CrazyRealTestPaperDatiFragment.newInstance(moduleId, fromType)
        setTopMargin()
        initTabView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            setIntent(intent)
            moduleId = intent.getIntExtra("moduleId", 0)
            fromType = intent.getIntExtra("subjectType", 1)
            mCrazyRealTestPaperDatiFragment = CrazyRealTestPaperDatiFragment.newInstance(moduleId, fromType)
            pageGeneration++
            // This rebuilds the adapter with the moduleId and fromType read from the new intent.
            initTabView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the activity resume to the answering fragment by calling its onResume directly.
        if (mCrazyRealTestPaperDatiFragment != null) {
            mCrazyRealTestPaperDatiFragment?.onResume()
        }
    }

    private fun setTopMargin() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White)
                .statusBarDarkFont(true).init()
        val titleBarParams = binding.rlTitle.layoutParams as RelativeLayout.LayoutParams
        // Pushes the title bar below the transparent status bar: status bar height plus the x10
        // dimension, truncated to whole pixels.
        titleBarParams.topMargin = (ScreenSpUtils.getStatusBarHeight() + resources.getDimension(R.dimen.x10)).toInt()
    }

    private fun initTabView() {
        val titlesTwo = arrayOf("面试答题", "试题解析", "示范作答")
        binding.viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            // Page 0 always hands back the current answering fragment. Pages 1 and 2
            // are built anew whenever the pager asks for them.
            override fun getItemId(position: Int): Long {
                // Ids shift with each new intent: generation 0 gives 0, 1, 2 and generation 1
                // gives 3, 4, 5. FragmentPagerAdapter looks up existing fragments by item id, so
                // after a new intent it builds new pages instead of reattaching the old ones.
                return pageGeneration.toLong() * titlesTwo.size + position
            }

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        mCrazyRealTestPaperDatiFragment!!
                    }
                    1 -> {
                        CrazyRealTestPaperJieXiFragment.newInstance(moduleId)
                    }
                    else -> CrazyRealTestPaperShiFanFragment.newInstance(true)
                }
            }

            override fun getCount(): Int {
                // Three pages, matching the three tab titles passed to attachToViewPager.
                return titlesTwo.size
            }
        }
        binding.tlCourseType.setTabContainerGravity(1)
        binding.tlCourseType.attachToViewPager(binding.viewpager, titlesTwo)
        binding.tlCourseType.setIndicatorResId(R.drawable.triangle_layer)
        binding.ivBack.setOnClickListener({ finish() })
    }
}

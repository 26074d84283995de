/*
 * Shows the course-order screen with a back button and a ViewPager whose adapter offers exactly
 * one page, a MyCourseOrderFragment. The "checkPosition" intent extra is read into a field.
 */
package com.calbenix.interview

import android.os.Bundle
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.calbenix.base.BaseActivity
import com.calbenix.fragment.MyCourseOrderFragment

/**
 * 我的课程订单
 */

class MyOrderActivity : BaseActivity() {
    /**
     * Taken from the "checkPosition" extra, defaulting to 0 when the extra is absent.
     */
    var checkPosition: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_order)
        initView()
    }

    private fun initView() {
        val backIV: ImageView = findViewById(R.id.iv_back) as ImageView
        backIV.setOnClickListener { finish() }
        checkPosition = intent.getIntExtra("checkPosition", 0)
        var vp: ViewPager = findViewById(R.id.viewpager) as ViewPager
        // getCount returns 1, so getItem is only asked for position 0.
        vp.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return MyCourseOrderFragment()
            }

            override fun getCount(): Int {
                return 1
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}

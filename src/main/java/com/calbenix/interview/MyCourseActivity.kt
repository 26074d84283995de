/*
 * Shows a ViewPager with a single page holding a MyCourseFragment, under a back button that
 * finishes the activity. The pager is looked up with findViewById on R.id.viewpager rather than
 * through the binding.
 */
package com.calbenix.interview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calbenix.base.BaseActivity
import com.calbenix.base.BaseFragment
import com.calbenix.fragment.MyCourseFragment
import com.calbenix.interview.databinding.ActivityMyCourseBinding

class MyCourseActivity : BaseActivity() {

    private lateinit var binding: ActivityMyCourseBinding
    private val mFragments = ArrayList<BaseFragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener{
            finish()
        }
        val viewPager: ViewPager = findViewById(R.id.viewpager)
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that page yet; the count is fixed at one.
        viewPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return MyCourseFragment()
            }

            override fun getCount(): Int {
                return 1
            }
        }
    }

    /**
     * Hides the first two entries of mFragments and shows the given fragment in a single
     * transaction, so mFragments must hold at least two fragments. commitAllowingStateLoss lets
     * this run after state is saved, and the change may be lost if the activity is restored.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .hide(mFragments[0])
            .hide(mFragments[1])
            .show(fragment)
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
    }



}

package com.calbenix.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The voucher pages (coupons, coupon codes) of the voucher screen, titled for its tabs.
 */
class MyVoucherViewPagerAdapter(
    fm: FragmentManager,
    private val mTitles: ArrayList<String>,
    private val mFragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    override fun getPageTitle(position: Int): CharSequence? = mTitles.getOrNull(position)
}

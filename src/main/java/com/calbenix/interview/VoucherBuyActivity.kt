/*
 * Hosts a two-page pager of voucher fragments under a fixed tab bar. initData reads the course id,
 * class id and optional order bean from the intent and hands them to the first fragment through
 * its arguments. Each fragment is paired with a title by list position for
 * MyVoucherViewPagerAdapter.
 */
package com.calbenix.interview

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.calbenix.adapter.MyVoucherViewPagerAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.fragment.EnableVoucherFragment
import com.calbenix.fragment.UnableVoucherFragment
import com.calbenix.fragment.VoucherCodeFragment
import com.calbenix.model.MyOrderBean
import com.calbenix.utils.CommonUtils

/**
 * <pre>
 * 描述    优惠券购买
 * </pre>
 */
class VoucherBuyActivity : BaseActivity() {

    /**
     * Course id from the "courseId" extra, 0 when the extra is absent; it is passed on to
     * fragments as a Long.
     */
    private var mCourseId = 0
    private lateinit var mVoucherAdapter: MyVoucherViewPagerAdapter
    private val mFragments = ArrayList<Fragment>()
    private val mTitles = ArrayList<String>()
    /**
     * Kept as a string and defaults to "0" when the extra is missing.
     */
    private var mEduCourseClassId = "0"
    /**
     * Optional. It is null when the starter sent no bean, and is then stored as a null
     * Serializable in the fragment arguments.
     */
    private var buyAiRobotBean:MyOrderBean.EntityBean.OrderListAiRobotBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher)

        initView()

        initData()
    }

    private fun initView() {

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        mCourseId = intent.getIntExtra("courseId", 0)
        mEduCourseClassId = intent.getStringExtra("mEduCourseClassId") ?: "0"
        // The cast uses a nullable type, so a missing extra gives null rather than an exception.
        buyAiRobotBean = intent.getSerializableExtra("buyAiRobotBean") as  MyOrderBean.EntityBean.OrderListAiRobotBean?

        val enableVoucherFragment = EnableVoucherFragment()
        val enableParam = Bundle()
        // Arguments for the first page are type 1, the course id widened to Long, the class id and
        // the bean.
        enableParam.putInt("type", 1)
        enableParam.putLong("courseId", mCourseId.toLong())
        enableParam.putString("mEduCourseClassId", mEduCourseClassId)
        enableParam.putSerializable("buyAiRobotBean", buyAiRobotBean)
        enableVoucherFragment.arguments = enableParam

        val unableVoucherFragment = UnableVoucherFragment()
        val unableParam = Bundle()
        unableParam.putInt("type", 2)
        unableParam.putLong("courseId", mCourseId.toLong())
        unableVoucherFragment.arguments = unableParam

        val voucherCodeFragment = VoucherCodeFragment()

        // The order here must match mTitles below: index 0 is titled 优惠券 and index 1 is titled
        // 优惠码.
        mFragments.add(enableVoucherFragment)
        mFragments.add(voucherCodeFragment)

        mTitles.add("优惠券")
        mTitles.add("优惠码")

        // Fixed mode spreads the two tabs across the bar's width instead of letting them scroll.
        findViewById<TabLayout>(R.id.tl_voucher_type).tabMode = TabLayout.MODE_FIXED
        mVoucherAdapter = MyVoucherViewPagerAdapter(supportFragmentManager, mTitles, mFragments)
        findViewById<ViewPager>(R.id.vp_voucher).adapter = mVoucherAdapter
        // The limit is larger than the page count, so both pages stay created while the user
        // swipes between them.
        findViewById<ViewPager>(R.id.vp_voucher).offscreenPageLimit = 4
        findViewById<TabLayout>(R.id.tl_voucher_type).setupWithViewPager(findViewById<ViewPager>(R.id.vp_voucher))
        findViewById<TabLayout>(R.id.tl_voucher_type).setTabsFromPagerAdapter(mVoucherAdapter)//给Tabs设置适配器
        // Sizes the tab indicator with the x60 dimension for both arguments, truncated from a
        // float pixel value to an int.
        CommonUtils.setIndicator(findViewById<TabLayout>(R.id.tl_voucher_type), resources.getDimension(R.dimen.x60).toInt(), resources.getDimension(R.dimen.x60).toInt())
    }
}

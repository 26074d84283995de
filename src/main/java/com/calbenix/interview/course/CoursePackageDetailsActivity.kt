/*
 * Shows a package course's details. It reads a course id from the launching intent, posts a
 * details query with that id and the stored user id, then fills the title, favourite toggle,
 * purchase bar and a list of member courses from the returned bean. The favourite toggle shares
 * mIsFav between initCourseInfo, which seeds it from the server, and the add and delete collection
 * calls, which flip it only when the response body contains "true". onCreate must read the intent
 * before initData, because the query and the collection calls use courseId. Buying builds a
 * one-item order and hands it to the order confirmation screen.
 */
package com.calbenix.interview.course

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.calbenix.adapter.CourseListAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.ConfirmOrderActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.interview.databinding.ActivityCoursePackageDetailsBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.CourseListBean
import com.calbenix.model.MyOrderBean.EntityBean.OrderListBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ViewJump

/**
 * 套餐课程详情页
 */
class CoursePackageDetailsActivity : BaseActivity() {
    /**
     * Course id from the intent. It stays 0 when there is neither a non-zero int extra nor a
     * parseable string extra, and that 0 is then posted to the server as is.
     */
    private var mCourseId = 0
    /**
     * Created in initData, but attached to the RecyclerView only once the details response has a
     * non-empty package list.
     */
    private var mCourseListAdapter: CourseListAdapter? = null
    /**
     * Current favourite state. It decides whether the collect button adds or removes, and only
     * server results change it.
     */
    private var mIsFav = false
    private lateinit var binding: ActivityCoursePackageDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCoursePackageDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before initData, because getCourseInfo posts courseId.
        getMessageIntent()
        initView()
        initData()
    }

    private fun initView() {
        binding.tlTitle.setOnBackClickListener { view: View? -> finish() }
        // Logged-out users go to login instead. Otherwise the current mIsFav picks delete or add.
        binding.tlTitle.setOnCollectClickListener {
            if (CommonUtils.isLogout()) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else if (mIsFav) {
                delCollection(courseId)
            } else {
                addCollection(courseId)
            }
        }
        (binding.rvPackageCourse.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvPackageCourse.isNestedScrollingEnabled = false
        binding.rvPackageCourse.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        mCourseListAdapter = CourseListAdapter(this, false, true).apply {
            // Rows whose courseSet is 1 do nothing when clicked, and other rows open that course's
            // details. initCourseInfo copies the package's courseSet onto every row, so either all
            // rows open or none do.
            setOnItemClickListener { position: Int ->
                mCourseListAdapter?.getData(position)?.let { courseListBean ->
                    if (courseListBean.courseSet != 1) {
                        CourseDetailsActivity.startAction(this@CoursePackageDetailsActivity
                            , courseListBean.id, "")
                    }
                }
            }
        }
        getCourseInfo()
    }

    private fun getMessageIntent() {
        // The id may arrive as an int extra, as from startAction, or as a string. A missing int or
        // one equal to 0 falls through to the string parse: "123" gives 123, while "abc" throws,
        // is printed, and leaves 0.
        mCourseId = intent.getIntExtra("courseId", 0)
        if (mCourseId == 0) {
            try {
                mCourseId = intent.getStringExtra("courseId")?.toInt() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val courseId: Int
        get() = mCourseId

    private fun getCourseInfo() {
        // The response entity goes straight to initCourseInfo.
        getSimplePostRequest(Address.QUERY_COURSE_DETAILS, "courseId", courseId,
            "userId", SpUtils.getUserId()).execute(
                object : SimpleJsonCallback<PublicBean<CourseDetailsBean>, CoursePackageDetailsActivity>(this) {
                    override fun onResult(result: PublicBean<CourseDetailsBean>) {
                        initCourseInfo(result.entity)
                    }
                }
            )
    }

    /**
     * Builds a one-element order from courseInfo: the id, name, current and discounted prices, and
     * the data-post flag. The image is the first non-empty of logo, packageLogo and mobileLogo, so
     * an empty logo with a set packageLogo uses packageLogo.
     */
    private fun getOrderBean(bean: CourseDetailsBean): OrderListBean {
        val detailsListBean = OrderListBean.OrderDetailsListBean()
        detailsListBean.dataId = bean.courseInfo.id
        detailsListBean.shopName = bean.courseInfo.name
        detailsListBean.price = bean.courseInfo.currentprice
        detailsListBean.yhPrice = bean.courseInfo.yhPrice
        detailsListBean.shopImg = if (!TextUtils.isEmpty(bean.courseInfo.logo)) bean.courseInfo.logo
        else if (!TextUtils.isEmpty(bean.courseInfo.packageLogo)) bean.courseInfo.packageLogo
        else bean.courseInfo.mobileLogo
        val detailsListBeans: MutableList<OrderListBean.OrderDetailsListBean> = ArrayList()
        detailsListBeans.add(detailsListBean)
        val listBean = OrderListBean()
        listBean.orderDetailsList = detailsListBeans
        listBean.isOrderDataPost = bean.courseInfo.isDataPost
        return listBean
    }

    private fun initCourseInfo(bean: CourseDetailsBean) {
        // The join bar and its click listeners are set up only when isok is false and buySet is 0.
        // Otherwise the bar keeps its layout visibility.
        if (!bean.courseInfo.isok) {
            Log.e("能不能购买", bean.courseInfo.buySet.toString() + "")
            if (bean.courseInfo.buySet == 0) {
                binding.llJoinContainer.visibility = View.VISIBLE
                binding.llServiceContainer.setOnClickListener { view: View? ->

                    ViewJump.toKfActivity(this@CoursePackageDetailsActivity)
                }
                binding.tvJoinStudy.setOnClickListener { view: View? ->
                    if (ViewJump.checkAndLogin(this@CoursePackageDetailsActivity)) {
                        // Clears the study-plan flag before opening order confirmation, and only
                        // after the login check passes.
                        SpUtils.putIsStudyPlan(false)
                        ConfirmOrderActivity.startAction(this@CoursePackageDetailsActivity, getOrderBean(bean))
                    }
                }
            }
        }
        mIsFav = bean.isFav
        binding.tlTitle.setCollectIsCheck(mIsFav)
        binding.tvPackageName.text = bean.courseInfo.name
        // A null or empty package list leaves the adapter unattached, so no courses are listed.
        if (bean.CoursePackageList != null && bean.CoursePackageList.isNotEmpty()) {
            for (coursePackageBean in bean.CoursePackageList) {
                coursePackageBean.courseSet = bean.courseInfo.courseSet
            }
            mCourseListAdapter?.setData(bean.CoursePackageList)
            binding.rvPackageCourse.adapter = mCourseListAdapter
        }
    }

    private fun addCollection(courseId: Int) {
        // Returns without a request when logged out.
        if (CommonUtils.isLogout()) return
        getSimplePostRequest(Address.ADD_COURSE_COLLECT, "courseId", courseId,
            "userId", SpUtils.getUserId()).execute(
                object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        // Success is judged by the raw body containing "true". Any other body, or
                        // an error, leaves mIsFav and the icon unchanged.
                        if (response?.body()?.contains("true") == true) {
                            mIsFav = true
                            binding.tlTitle.setCollectIsCheck(mIsFav)
                            CommonUtils.showSuccessTip("收藏成功")
                        }
                    }
                }
            )
    }

    private fun delCollection(courseId: Int) {
        if (CommonUtils.isLogout()) return
        getSimplePostRequest(Address.CANCEL_COLLECT, "courseId", courseId,
            "userId", SpUtils.getUserId()).execute(
                object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        // Same body check as addCollection, so the state clears only on a "true"
                        // response.
                        if (response?.body()?.contains("true") == true) {
                            mIsFav = false
                            binding.tlTitle.setCollectIsCheck(mIsFav)
                            CommonUtils.showSuccessTip("取消收藏")
                        }
                    }
                }
            )
    }

    companion object {
        fun startAction(context: Context?, courseId: Int) {
            // A null context starts nothing. The id is stored as an int extra, which
            // getMessageIntent reads first.
            if (context == null) return
            val intent = Intent(context, CoursePackageDetailsActivity::class.java)
            intent.putExtra("courseId", courseId)
            context?.startActivity(intent)
        }
    }
}

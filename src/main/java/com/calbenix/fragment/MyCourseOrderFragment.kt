/*
 * Shows the signed-in user's order list as a pull-to-refresh, paged list and acts on taps in each
 * row. Pages are fetched by number: a refresh or onResume resets to page 1 and replaces the
 * adapter data, while scrolling to the end bumps the page and appends. Order rows can open course
 * details, start payment, show logistics, open the course agreement or start a review check. Most
 * actions decide from the first entry of the order's detail list. Opening the agreement first
 * needs camera and media or storage permissions. The permission callbacks only hide the notice
 * that was shown with the request.
 */
package com.calbenix.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.MyOrderAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.ClassAgreementActivity
import com.calbenix.interview.ClassAgreementWebActivity
import com.calbenix.interview.ClassCommentActivity
import com.calbenix.interview.ConfirmOrderActivity
import com.calbenix.interview.OrderLogisticsActivity
import com.calbenix.interview.R
import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.interview.course.CoursePackageDetailsActivity
import com.calbenix.interview.databinding.FragmentMyCourseOrderBinding
import com.calbenix.model.ClassAgreementBean
import com.calbenix.model.Model
import com.calbenix.model.MyOrderBean
import com.calbenix.model.PingJiaBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.permission.Permission
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.umeng.analytics.MobclickAgent

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import pub.devrel.easypermissions.EasyPermissions

/**
 * Order list screen that also receives the permission results for the agreement flow, though it
 * only uses them to hide its notice.
 */
class MyCourseOrderFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {
    private lateinit var binding: FragmentMyCourseOrderBinding

    private var mMyOrderAdapter: MyOrderAdapter? = null
    /**
     * Page number sent as currentPage. Starts at 1, is reset to 1 before every replacing load and
     * is raised by one for each load-more.
     */
    private var mCurrentPage = 1

    /**
     * 页面是否是加载后第一次访问网络
     */
    private var mIsFirstLoad = true

    override fun createFragmentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding is stored in a lateinit field, so initView, the adapter callbacks and the
        // network callbacks all rely on this having run first.
        binding = FragmentMyCourseOrderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View) {
        //允许下拉事件
        binding.rvMyOrder.setSwipeEnable(true)
        val recyclerView = binding.rvMyOrder.recyclerView
        // Footer shown while the next page is loading.
        val footerView = DefaultLoadMoreView(context, recyclerView).apply {
            setLoadmoreString("正在加载")
        }
        binding.rvMyOrder.setLoadMoreFooter(footerView)
        binding.rvMyOrder.setPagingableListener {
            // The page number is raised before the request is sent, so the request asks for the
            // next page.
            mCurrentPage += 1
            getOrderData(false)
        }

        // Pull-to-refresh starts over from page 1 and asks getOrderData to replace the list
        // instead of appending.
        binding.rvMyOrder.setOnRefreshListener {
            mCurrentPage = 1
            getOrderData(true)
        }

        // Any scroll while the refresh indicator is showing ends the indicator at once, without
        // waiting for the request. The other two scroll callbacks are left empty.
        binding.rvMyOrder.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (binding.rvMyOrder.isRefreshing) {
                    binding.rvMyOrder.setOnRefreshComplete()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            override fun onScroll(
                recyclerView: RecyclerView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int,
            ) {
            }
        })
        binding.rvMyOrder.layoutManager = LinearLayoutManager(context)
        // The empty view is inflated against the list for its layout params but not attached
        // (attachToRoot is false); setEmptyView takes it from there.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, binding.rvMyOrder, false)
        binding.rvMyOrder.setEmptyView(emptyView)
    }

    override fun initData() {
        // context!! throws if the fragment is not attached when initData runs, so this must be
        // called while attached.
        mMyOrderAdapter = MyOrderAdapter(context!!)
        // A row tap only acts when the order has at least one detail entry. Only the first entry's
        // dataType, sellType and dataId are used.
        mMyOrderAdapter?.setOnItemClickListener { position ->
            val orderData = mMyOrderAdapter?.getData(position)
            val orderDetailsList = orderData?.orderDetailsList
            if (orderData == null || orderDetailsList.isNullOrEmpty()) return@setOnItemClickListener
            val detailsListBean = orderDetailsList[0]
            val dataType = detailsListBean.dataType
            val sellType = detailsListBean.sellType
            val aiCourseOrderType = orderData.aiCourseOrderType
            // Together with the next check, only aiCourseOrderType values outside 1..3 lead
            // anywhere. For example, type 0 goes on to open a course, while 1, 2 and 3 do nothing.
            val isAIOrder = aiCourseOrderType in 1..2
            if (!isAIOrder && orderData.aiCourseOrderType != 3) {
                val courseId = detailsListBean.dataId
                val planServiceCount = orderData.fkPlanService
                // Orders with a positive fkPlanService count ignore the tap.
                if (planServiceCount > 0) {
                    return@setOnItemClickListener
                }
                if (TextUtils.equals(dataType, "BOOK")) {
                    // 图书订单
                    CommonUtils.showToast("请在PC端查看图书订单")
                } else if (TextUtils.equals(dataType, "ACCOUNT")) {
                    // 充值订单
                    CommonUtils.showToast("请在IOS端查看充值订单")
                } else {
                    // A PACKAGE sell type opens the package page. Any other value opens the single
                    // course page, with an empty third argument.
                    if (TextUtils.equals(sellType, "PACKAGE")) {
                        // 跳转课程包详情
                        CoursePackageDetailsActivity.startAction(context, courseId)
                    } else {
                        // 跳转至 课程详情页
                        CourseDetailsActivity.startAction(context, courseId, "")
                    }
                }
            }
        }
        // Handlers for the buttons inside each order row. Each looks the order up again by adapter
        // position.
        mMyOrderAdapter?.setOnPayClickListener(object : MyOrderAdapter.OnPayClickListener {
            override fun onToPayClick(position: Int) {
                val orderListBean = mMyOrderAdapter?.getData(position)
                val orderDetailsList = orderListBean?.orderDetailsList

                // 砍价订单需在小程序支付
                if (!TextUtils.isEmpty(orderListBean?.preOrderId)) {
                    CommonUtils.showToast("请在小程序支付砍价订单")
                    return
                }

                if (orderListBean == null || orderDetailsList.isNullOrEmpty()) return
                val detailsListBean = orderDetailsList[0]
                val dataType = detailsListBean.dataType
                if (TextUtils.equals(dataType, "BOOK")) {
                    // 图书订单
                    CommonUtils.showToast("请在PC端支付图书订单")
                } else if (TextUtils.equals(dataType, "ACCOUNT")) {
                    // 充值订单
                    CommonUtils.showToast("请在IOS端支付充值订单")
                } else {
                    // The study-plan flag is cleared before any confirm-order screen is opened
                    // from this list.
                    SpUtils.putIsStudyPlan(false)
                    // Only when both AI fields are non-zero is an AI robot order built, with the
                    // values turned into strings. For example, order type 1 with buy type 2 gives
                    // "1" and "2". Otherwise the plain overload is used with true.
                    if (orderListBean.aiCourseOrderType != 0 && orderListBean.aiCourseBuyType != 0) {
                        val aiRobotOrder = MyOrderBean.EntityBean.OrderListAiRobotBean()
                        aiRobotOrder.aiCourseOrderType = orderListBean.aiCourseOrderType.toString()
                        aiRobotOrder.buyType = orderListBean.aiCourseBuyType.toString()
                        ConfirmOrderActivity.startAction(context, orderListBean, null, "0", aiRobotOrder)
                    } else {
                        ConfirmOrderActivity.startAction(context, orderListBean, true)
                    }
                }
            }

            override fun onLogisticsClick(position: Int) {
                val orderListBean = mMyOrderAdapter?.getData(position)
                val orderDetailsList = orderListBean?.orderDetailsList
                if (orderListBean == null || orderDetailsList.isNullOrEmpty()) return
                val detailsListBean = orderDetailsList[0]
                val courseType = detailsListBean.courseType
                // Logistics only applies to LIVE or COURSE detail types. Other types do nothing.
                if (courseType == "LIVE" || courseType == "COURSE") {
                    // A courseBillCode of "0" means there is no tracking code, so an error tip is
                    // shown and no screen is opened.
                    if (TextUtils.equals("0", orderListBean.courseBillCode)) {
                        CommonUtils.showErrorTip("暂无物流")
                        return
                    }
                    OrderLogisticsActivity.startAction(context, orderListBean.courseBillCode)
                }
            }

            override fun onAgreementClick(position: Int) {
                val orderListBean = mMyOrderAdapter?.getData(position)
                // Only orders whose isAgr equals 1 have an agreement to open.
                if (orderListBean == null || orderListBean.isAgr != 1) return

                // 33以上动态权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    // The agreement is only queried once all permissions for this API level are
                    // held. The POST sends the orderId, the app version and the user sign.
                    if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)) {
                        //有权限
                        OkGo.post<Model<ClassAgreementBean>>(Address.QUERY_COURSE_AGREEMENT)
                            .params("orderId", orderListBean.orderId)
                            .params("App-Version", SpUtils.getAppVersionName(requireContext()))
                            .params("sign", SpUtils.getUserSign())
                            .execute(object : SimpleJsonCallback<Model<ClassAgreementBean>, MyCourseOrderFragment>(this@MyCourseOrderFragment) {
                                override fun onResult(result: Model<ClassAgreementBean>) {
                                    val entityBean = result.entity

                                    // Checks run in this order: a voided agreement (status 7)
                                    // first, then a PDF agreement with a non-blank URL, then a web
                                    // agreement (ispdf 0). Anything else shows the server's
                                    // message.
                                    if (entityBean?.agr != null && entityBean.agr.status == 7) {
                                        ToastUtils.showToast("协议已经作废，请联系带班老师")
                                    } else if (entityBean != null && entityBean.ispdf == 1 && !entityBean.pdfUrl.isNullOrBlank()) {
                                        ClassAgreementActivity.startAction(this@MyCourseOrderFragment.context, orderListBean.orderId, 0)
                                    } else if (entityBean != null && entityBean.ispdf == 0) {
                                        // This branch adds type=new to the preview URL, which the
                                        // pre-33 branch does not. The orderId and the user sign
                                        // are built into the URL.
                                        val webUrl = "https://www.app.example/H10/index.html#/protocolsPreviewCourse/${orderListBean.orderId}?sign=${SpUtils.getUserSign()}&type=new"
                                        // The stored flag is keyed by "100_" plus the order id.
                                        // For example, order 42 reads "100_42". When it is set,
                                        // the native agreement screen opens instead of the web
                                        // preview.
                                        val fAgr = SpUtils.getFagr("100_${orderListBean.orderId}")
                                        if (fAgr) {
                                            ClassAgreementActivity.startAction(this@MyCourseOrderFragment.context, orderListBean.orderId, 0)
                                        } else {
                                            // The web preview gets the title, the order id and the
                                            // fixed values 100 and 99. The 100 matches the prefix
                                            // of the flag key read above.
                                            ClassAgreementWebActivity.startAction(this@MyCourseOrderFragment.context, webUrl, "在线协议预览", orderListBean.orderId, 100, 99)
                                        }
                                    } else {
                                        ToastUtils.showToast(result.message)
                                    }
                                }

                                override fun afterError() {
                                    ToastUtils.showToast("网络错误")
                                }
                            })
                    } else {
                        // The notice lists only the permissions still missing, followed by a fixed
                        // closing line.
                        val message = StringBuilder()
                        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA))
                            message.append("相机：用于拍摄或扫码等场景，近景摄像时可能收集您的面部信息。\n")

                        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_MEDIA_IMAGES))
                            message.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及视频答题等场景。\n")

                        message.append("我们将保护您的信息安全。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能")
                        // On API 33 and up, the system request is made on every tap while
                        // permissions are missing, and the notice is shown alongside it. There is
                        // no first-time check as in the older branch.
                        EasyPermissions.requestPermissions(requireActivity(), "示例应用正常运行需要申请部分权限，请允许权限", Permission.REQUEST_PERMISSION_CODE,
                            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
                        showPermissionNotice("权限申请温馨提示", message.toString())

                    }

                } else {
                    // 33以下权限
                    if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        OkGo.post<Model<ClassAgreementBean>>(Address.QUERY_COURSE_AGREEMENT)
                            .params("orderId", orderListBean.orderId)
                            .params("App-Version", SpUtils.getAppVersionName(requireContext()))
                            .params("sign", SpUtils.getUserSign())
                            .execute(object : SimpleJsonCallback<Model<ClassAgreementBean>, MyCourseOrderFragment>(this@MyCourseOrderFragment) {
                                override fun onResult(result: Model<ClassAgreementBean>) {
                                    val entityBean = result.entity

                                    // Same choice of outcome as the API 33+ branch, except for the
                                    // preview URL.
                                    if (entityBean?.agr != null && entityBean.agr.status == 7) {
                                        ToastUtils.showToast("协议已经作废，请联系带班老师")
                                    } else if (entityBean != null && entityBean.ispdf == 1 && !entityBean.pdfUrl.isNullOrBlank()) {
                                        ClassAgreementActivity.startAction(this@MyCourseOrderFragment.context, orderListBean.orderId, 0)
                                    } else if (entityBean != null && entityBean.ispdf == 0) {
                                        val webUrl = "https://www.app.example/H10/index.html#/protocolsPreviewCourse/${orderListBean.orderId}?sign=${SpUtils.getUserSign()}"
                                        val fAgr = SpUtils.getFagr("100_${orderListBean.orderId}")
                                        if (fAgr) {
                                            ClassAgreementActivity.startAction(this@MyCourseOrderFragment.context, orderListBean.orderId, 0)
                                        } else {
                                            ClassAgreementWebActivity.startAction(this@MyCourseOrderFragment.context, webUrl, "在线协议预览", orderListBean.orderId, 100, 99)
                                        }
                                    } else {
                                        ToastUtils.showToast(result.message)
                                    }
                                }

                                override fun afterError() {
                                    ToastUtils.showToast("网络错误")
                                }
                            })
                    } else {
                        //没权限
                        val message = StringBuilder()
                        // Camera and storage are checked separately, so the notice names only what
                        // is missing. Storage counts as missing if either read or write is not
                        // held.
                        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {

                            message.append("相机：用于拍摄或扫码、以及答题等场景\n")
                        }
                        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            message.append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n")
                        }
                        message.append("我们将保护您的信息安全；" + "如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")
                        // Only the first time is the system dialog requested here, and the flag is
                        // cleared before requesting. Later taps without permission show the
                        // settings-style notice instead and do not request again.
                        if (SpUtils.getIsFirstCameraPhotoPermission()) {
                            //首次申请权限
                            SpUtils.putIsFirstCameraPhotoPermission(false)
                            EasyPermissions.requestPermissions(requireActivity(), "示例应用正常运行需要申请部分权限，请允许权限", Permission.REQUEST_PERMISSION_CODE,
                                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            showPermissionNotice("权限申请温馨提示", message.toString())

                        } else {
                            showPermissionNoticeSetting("权限申请温馨提示", message.toString())
                        }
                    }
                }
            }

            // The review check uses the dataId of the first detail entry as the course id. Nothing
            // happens if there is no order or list.
            override fun onPingjiaClick(position: Int) {
                val orderListBean = mMyOrderAdapter?.getData(position)
                val orderDetailsList = orderListBean?.orderDetailsList
                val orderDetailsListBean = orderDetailsList?.get(0)
                if (orderDetailsListBean != null) {
                    //查看是否可以评价
                    getClassStatusAndUserTimetable(orderDetailsListBean.dataId)
                }
            }
        })
        binding.rvMyOrder.adapter = mMyOrderAdapter
    }

    /**
     * Each time the screen resumes, the list reloads from page 1 and is replaced. This also
     * happens when returning from any screen opened here.
     */
    override fun onResume() {
        super.onResume()
        mCurrentPage = 1
        getOrderData(true)
        // Logs an analytics event with this fixed id on every resume.
        MobclickAgent.onEvent(context, "15D")
    }

    /**
     * Loads the page held in mCurrentPage. isReset picks between replacing and appending the
     * adapter data, and is also passed to the list widget with the count.
     */
    private fun getOrderData(isReset: Boolean) {
        getSimplePostRequest<MyOrderBean>(Address.MY_ORDER_LIST,
            "currentPage", mCurrentPage, "userId", SpUtils.getUserId(), "App-Version", SpUtils.getAppVersionName(requireContext()), "sign", SpUtils.getUserSign())
            .execute(object : SimpleJsonCallback<MyOrderBean, MyCourseOrderFragment>(this, false, null, null, null) {
                override fun onResult(result: MyOrderBean) {
                    val courseList = result.entity.orderList
                    // The widget is told the unfiltered count. For example, if the server returns
                    // 10 orders and 3 are BOOK, the widget gets 10 while the adapter receives 7.
                    binding.rvMyOrder.setCurrentLoadDataCount(isReset, courseList.size)
                    //去除无详情的订单以及图书和充值订单
                    val filteredList = courseList.filter {
                        val orderDetailsList = it.orderDetailsList
                        !(orderDetailsList.isNullOrEmpty() || TextUtils.equals(orderDetailsList[0].dataType, "BOOK") || TextUtils.equals(orderDetailsList[0].dataType, "ACCOUNT"))
                    }
                    // A non-empty server page counts as a successful load even if filtering
                    // removes everything. An empty page leaves the adapter data as it was and
                    // reports onFinishLoading(false, false).
                    if (courseList.isNotEmpty()) {
                        // A reset load replaces the adapter data and later pages append to it. The
                        // refresh listener and onResume both reset mCurrentPage to 1 before
                        // loading.
                        if (isReset) {
                            mMyOrderAdapter?.setData(filteredList)
                        } else {
                            mMyOrderAdapter?.appendData(filteredList as ArrayList<MyOrderBean.EntityBean.OrderListBean>)
                        }
                        // When a non-empty page filters down to nothing, for example a page of 5
                        // BOOK orders, the list is scrolled back one position and the load is
                        // still reported with true.
                        if (filteredList.size == 0) {
                            binding.rvMyOrder.scrollBackOnePosition()
                        }
                        binding.rvMyOrder.onFinishLoading(true, false)
                    } else {
                        binding.rvMyOrder.onFinishLoading(false, false)
                    }
                }

                override fun afterError() {
                    binding.rvMyOrder.onFinishLoading(false, false)
                }

                // Runs after both success and error, so the refresh indicator always ends and
                // mIsFirstLoad becomes false after the first request.
                override fun afterAll() {
                    mIsFirstLoad = false
                    binding.rvMyOrder.setOnRefreshComplete()
                }
            })
    }

    /**
     * 检查可以评价的课程状态
     */
    fun getClassStatusAndUserTimetable(courseId: Int) {
        // Asks whether the course with this id needs a review for the current user. The loader
        // callback is created with true.
        OkGo.get<PingJiaBean>(Address.GET_CLASS_STATUS_AND_USER_TIME_TABLE)
            .params("userId", SpUtils.getUserId())
            .params("pkScheduleCourseIds", courseId)
            .execute(object : LoaderNetCallBacks<PingJiaBean>(this@MyCourseOrderFragment, true) {
                override fun onResult(result: PingJiaBean) {
                    // Only status 200 is handled. Any other status shows nothing.
                    if (result.status == 200) {

                        if (result.data.ifShow) {
                            //需要评价
                            val df = SimpleDateFormat("yyyy-MM-dd")
                            //获取当前系统的日期
                            val curDate = df.parse(df.format(Date(System.currentTimeMillis())))
                            //获取结课时间并比较大小
                            val lastDate = df.parse(result.data.lastTime)
                            //判断结课时间是否小于当前时间，结课时间等于当前时间也可以评价
                            val judge = lastDate.before(curDate) || lastDate == curDate
                            if (judge) {
                                showSignWriteDialog(result.data, courseId)
                            } else {
                                ToastUtils.showToast("该课程还未结束，不能评价")
                            }

                        } else {
                            //不展示评价
                            ToastUtils.showToast("该课程无需评价")

                        }
                    }
                }

                override fun onError(response: Response<PingJiaBean>) {
                    ToastUtils.showToast("网络错误")
                }

            })
    }

    private fun showSignWriteDialog(data: PingJiaBean.DataBean, courseId: Int) {
        // A null studentId falls back to the current user id and a null scheduleId falls back to
        // "0". Both are then converted with toInt, which throws NumberFormatException for
        // non-numeric text.
        val studentId = if (data.studentId != null) data.studentId else SpUtils.getUserId().toString()
        val scheduleId = if (data.scheduleId != null) data.scheduleId else "0"
        ClassCommentActivity.startAction(context, studentId.toInt(), courseId, scheduleId.toInt())
    }


    /**
     * Hides the notice shown with the request, whatever the request code. Being granted does not
     * re-run the agreement query; the user has to tap again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        hidePermissionNotice()

    }

    /**
     * A denial also just hides the notice. On pre-33 devices, later taps go to the settings notice
     * because the first-time flag was already cleared.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        hidePermissionNotice()

    }
}

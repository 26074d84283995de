/*
 * Shows the signed-in user's offline class orders in a pull-to-refresh list and sends each row
 * action to a detail, payment, logistics, address-edit, class-manager or agreement screen.
 * initData builds the adapter, attaches its click listener, sets it on the list and starts the
 * first queryOrderData load. queryOrderData posts the user id, app version and sign, and gives the
 * returned rows to the adapter. An agreement tap first checks camera and image or storage
 * permissions for the running Android version, then getAgreementData asks the server which viewer
 * to open. Coming back from the address editor with RESULT_OK reloads the list.
 */
package com.calbenix.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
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
import com.calbenix.adapter.OfflineClassOrderAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.ClassAgreementActivity
import com.calbenix.interview.ClassAgreementWebActivity
import com.calbenix.interview.ClassLocationEditActivity
import com.calbenix.interview.OfflineClassPayActivity
import com.calbenix.interview.OfflineOrderDetailActivity
import com.calbenix.interview.OrderLogisticsActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentMyClassOrderBinding
import com.calbenix.model.ClassAgreementBean
import com.calbenix.model.LocationListBean
import com.calbenix.model.Model
import com.calbenix.model.OfflineClassOrderBean
import com.calbenix.model.PublicBean
import com.calbenix.model.UserAddressListBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.permission.Permission
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.CustomClassManagerDialog
import com.umeng.analytics.MobclickAgent
import pub.devrel.easypermissions.EasyPermissions
import java.io.Serializable
import java.util.HashMap

class MyClassOrderFragment : BaseFragment() {
    private var mOfflineClassAdapter: OfflineClassOrderAdapter? = null
    /**
     * Request code for the address editor; onActivityResult compares against it to tell that
     * result apart from any other activity result that reaches this fragment.
     */
    private val REQUEST_FOR_ADDRESS_EDIT = 10001
    private var isFirst = true
    /**
     * Assigned in createFragmentView; reading it before that throws
     * UninitializedPropertyAccessException, so initView, initData and the network callbacks all
     * depend on the view having been created first.
     */
    private lateinit var binding: FragmentMyClassOrderBinding
    override fun createFragmentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container arguments go unused; the binding root becomes the fragment's view.
        binding = FragmentMyClassOrderBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun initView(view: View) {
        binding.rvOfflineClass.setSwipeEnable(true)
        // A pull gesture reruns the whole list query; there is no paging, so every refresh reloads
        // all orders.
        binding.rvOfflineClass.setOnRefreshListener { queryOrderData() }
        binding.rvOfflineClass.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            // Any scroll while the refresh indicator shows dismisses it, whether or not the
            // running query has finished; onFinish of the query also dismisses it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (binding.rvOfflineClass.isRefreshing) {
                    binding.rvOfflineClass.setOnRefreshComplete()
                }
            }

            override fun onScroll(
                recyclerView: RecyclerView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
        binding.rvOfflineClass.layoutManager = LinearLayoutManager(context)
        // The empty view is inflated against the list for its layout params but not attached
        // (false), because setEmptyView takes ownership of it.
        binding.rvOfflineClass.setEmptyView(
            LayoutInflater.from(context)
                .inflate(R.layout.view_empty, binding.rvOfflineClass, false)
        )
    }


    override fun initData() {
        // context!! throws if the fragment is not attached when initData runs.
        mOfflineClassAdapter = OfflineClassOrderAdapter(context!!)
        mOfflineClassAdapter!!.setOnItemClickListener(object :
            OfflineClassOrderAdapter.OnItemClickListener {
            // Logs an analytics event with the order id, then refuses group-buy and bargain
            // orders, found by those words in remarks, with a toast saying to pay in the mini
            // program; any other order opens its detail screen by id.
            override fun onOrderClick(position: Int) {
                // A position the adapter cannot resolve ends the click silently.
                val classOrderBean = mOfflineClassAdapter?.getData(position)?:return
                val map: MutableMap<String, String> = HashMap()
                map["id"] = classOrderBean.id.toString()
                MobclickAgent.onEvent(context, "18C", map)
                val remarks = classOrderBean.remarks
                if (remarks.contains("拼团")) {
                    CommonUtils.showToast("请在小程序支付拼团订单")
                    return
                }
                if (remarks.contains("砍价")) {
                    CommonUtils.showToast("请在小程序支付砍价订单")
                    return
                }
                OfflineOrderDetailActivity.startAction(context, classOrderBean.id.toString())
            }

            // Same group-buy and bargain guard as onOrderClick, then an extra review gate for
            // types 2 before the payment screen opens.
            override fun onPayClick(position: Int) {
                val classOrderBean = mOfflineClassAdapter?.getData(position)?:return
                // A row whose nested order is null cannot be paid, because the payment screen
                // needs that order's studentId.
                val orderBean = mOfflineClassAdapter?.getData(position)?.order?:return
                val remarks = classOrderBean.remarks
                if (remarks.contains("拼团")) {
                    CommonUtils.showToast("请在小程序支付拼团订单")
                    return
                }
                if (remarks.contains("砍价")) {
                    CommonUtils.showToast("请在小程序支付砍价订单")
                    return
                }
                // Only types 2 is checked for review: verification 2 means rejected and 0 means
                // still waiting, and both stop here; any other value, for example 1, falls through
                // to payment.
                if (classOrderBean.types == 2) {
                    when(classOrderBean.verification){
                        2->{
                            ToastUtils.showToast("审核未通过")
                            return
                        }

                        0->{
                            ToastUtils.showToast("请等待审核")
                            return
                        }
                    }
                }
                // The fourth argument is true only when status equals 7; for example status 7
                // passes true and status 3 passes false.
                OfflineClassPayActivity.startAction(
                    context,
                    classOrderBean.classId,
                    orderBean.studentId.toString(),classOrderBean.status==7,classOrderBean.types
                )
            }

            override fun onLogisticsClick(position: Int) {
                val classOrderBean =
                    mOfflineClassAdapter?.getData(position) ?: return
                // A row with no express record, or whose billCode is exactly "0", gets the
                // no-logistics tip instead of the tracking screen.
                if (classOrderBean.classExpress == null || TextUtils.equals(
                        "0",
                        classOrderBean.classExpress.billCode
                    )
                ) {
                    CommonUtils.showErrorTip("暂无物流")
                } else {
                    OrderLogisticsActivity.startAction(
                        context,
                        classOrderBean.classExpress.billCode
                    )
                }
            }

            // Copies the row's address fields into a UserAddressListBean for the editor, and
            // passes the row id as studentId.
            override fun onEditClick(position: Int) {
                val addressBean = mOfflineClassAdapter?.getData(position) ?: return
                val address = UserAddressListBean()
                address.id = addressBean.addressId
                address.provinceStr = addressBean.province
                address.cityStr = addressBean.city
                address.townStr = addressBean.district
                address.address = addressBean.address
                address.mobile = addressBean.phone
                address.receiver = addressBean.name
                val intent =
                    Intent(context, ClassLocationEditActivity::class.java)
                // The cast selects the Serializable overload of putExtra.
                intent.putExtra("address", address as Serializable)
                intent.putExtra("studentId", addressBean.id)
                // Started for result so onActivityResult can reload the list once the edit
                // succeeds.
                startActivityForResult(intent, REQUEST_FOR_ADDRESS_EDIT)
            }

            override fun onQueryClick(position: Int) {
                val classOrderBean =
                    mOfflineClassAdapter?.getData(position) ?: return
                // Shows the class manager's name and mobile from the row; context!! throws if the
                // fragment is detached.
                val classManagerDialog = CustomClassManagerDialog(
                    context!!, classOrderBean.classManageName, classOrderBean.classManagerMobile
                )
                classManagerDialog.show()
            }

            override fun onAgreementClick(position: Int) {

                val data = mOfflineClassAdapter?.getData(position) ?: return

                // isAgr 7 marks a voided agreement, so the tap stops before any permission check
                // or request.
                if (data.isAgr == 7) {
                    ToastUtils.showToast("协议已经作废，请联系带班老师")
                    return
                }

                // On API 33 and above READ_MEDIA_IMAGES takes the place of the external storage
                // permissions, so only CAMERA and READ_MEDIA_IMAGES are required here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13+ (API 33+)
                    if (!EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES
                        )
                    ) {

                        // The notice lists only the permissions still missing, followed by the
                        // closing sentence; for example, with camera granted and images denied,
                        // only the storage line comes before it.
                        val content =
                            StringBuilder().apply {
                                if (!EasyPermissions.hasPermissions(
                                        requireContext(),
                                        Manifest.permission.CAMERA
                                    )
                                ) {
                                    append("相机：用于拍摄或扫码等场景，近景摄像时可能收集您的面部信息。\n")
                                }
                                if (!EasyPermissions.hasPermissions(
                                        requireContext(),
                                        Manifest.permission.READ_MEDIA_IMAGES
                                    )
                                ) {
                                    append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及视频答题等场景。\n")
                                }
                            }.append("我们将保护您的信息安全。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能")



                        // 请求权限
                        EasyPermissions.requestPermissions(
                            requireActivity(),
                            "松弛面试正常运行需要申请部分权限，请允许权限", // 描述文字
                            Permission.REQUEST_PERMISSION_CODE, // 请求码
                            Manifest.permission.CAMERA, // 权限列表
                            Manifest.permission.READ_MEDIA_IMAGES // 权限列表

                        )
                        // After asking for permissions and showing the notice, the tap returns
                        // without loading the agreement.
                        showPermissionNotice("权限申请温馨提示", content.toString())
                        return
                    }

                    // With both permissions held, loads the agreement using the nested order's
                    // studentId and the row's isAgr and type; a missing order ends the tap.
                    mOfflineClassAdapter?.getData(position)?.order?.let {
                        getAgreementData(
                            it.studentId,
                            data.isAgr,
                            data.type
                        )
                    } ?: return


                } else {
                    // Android < 13
                    if (EasyPermissions.hasPermissions(
                            requireContext(),
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {

                        // Below API 33, camera plus read and write external storage must all be
                        // held before the agreement loads.
                        mOfflineClassAdapter?.getData(position)?.order?.let {
                            getAgreementData(
                                it.studentId,
                                data.isAgr,
                                data.type
                            )
                        } ?: return


                    } else {

                        // Builds the same kind of notice as the API 33 branch; the storage line
                        // appears if either storage permission is missing.
                        val content =
                            StringBuilder().apply {
                                if (!EasyPermissions.hasPermissions(
                                        requireContext(),
                                        Manifest.permission.CAMERA
                                    )
                                ) {
                                    append("相机：用于拍摄或扫码、以及答题等场景\n")
                                }
                                if (!EasyPermissions.hasPermissions(
                                        requireContext(),
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                ) {
                                    append("存储权限（又叫媒体与文件，存储空间，音乐与音频照片与视频）：用于图片上传下载、讲义下载、以及答题等场景\n")
                                }
                            }.append("我们将保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。")




                        // Only the first pass takes this branch, because the flag is cleared
                        // before the system request is made.
                        if (SpUtils.getIsFirstCameraPhotoPermission()) {
                            SpUtils.putIsFirstCameraPhotoPermission(false)
                            // 首次申请时直接请求权限
                            EasyPermissions.requestPermissions(
                                requireActivity(),
                                "松弛面试正常运行需要申请部分权限，请允许权限",
                                Permission.REQUEST_PERMISSION_CODE, // 请求码
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE

                            )
                            showPermissionNotice("权限申请温馨提示", content.toString())
                        } else {
                            // Later taps without the permissions make no system request; they only
                            // call showPermissionNoticeSetting with the notice text.
                            showPermissionNoticeSetting("权限申请温馨提示", content.toString())
                        }


                    }
                }

            }
        })
        binding.rvOfflineClass.adapter = mOfflineClassAdapter
        queryOrderData()
    }

    /**
     * type is not sent to the server; it is only passed on to whichever agreement activity opens.
     */
    private fun getAgreementData(studentId: Int, isAgr: Int, type: Int) {

        OkGo.post<Model<ClassAgreementBean>>(Address.QUERY_CLASS_AGREEMENT)
            .params("studentId", studentId)
            .params("uid", SpUtils.getUserId())
            .params("App-Version", SpUtils.getAppVersionName(requireContext()))
            .params("sign", SpUtils.getUserSign())
            .params("isAgr", isAgr)
            .execute(object :
                SimpleJsonCallback<Model<ClassAgreementBean>, MyClassOrderFragment>(this@MyClassOrderFragment) {

                // Any failed request shows a generic network error toast.
                override fun afterError() {
                    ToastUtils.showToast("网络错误")
                }

                override fun onResult(result: Model<ClassAgreementBean>) {


                    // An agreement the server reports with status 7 is voided and stops here,
                    // matching the isAgr 7 check made before the request.
                    if (result.entity != null) {

                        if (result.entity.agr?.status == 7) {
                            ToastUtils.showToast("协议已经作废，请联系带班老师")
                            return
                        }


                    }

                    // The PDF viewer opens when pdfUrl is non-blank and either ispdf is 1 or
                    // agr.status is 5, 8 or 9 whatever ispdf is.
                    if (!result.entity?.pdfUrl.isNullOrBlank() && (result.entity?.ispdf == 1 ||
                        when (result.entity?.agr?.status) {
                            5, 8, 9 -> true
                            else -> false
                        })
                    ) {
                        // 打开 PDF 协议，文件名取链接最后一段
                        val pdfPath = result.entity.pdfUrl
                        // The file name is the text after the last slash; for example
                        // ".../docs/a.pdf" gives "a.pdf", and a path with no slash gives
                        // lastIndexOf -1, so the whole string is used.
                        val pdfName = pdfPath.substring(pdfPath.lastIndexOf("/") + 1)
                        ClassAgreementActivity.startAction(
                            context,
                            studentId, isAgr,
                            pdfPath,
                            pdfName, type
                        )

                    } else if (result.entity?.ispdf == 0) {

                        // A web preview is chosen when ispdf is 0; a tplType containing "xl-"
                        // selects the degree preview route and any other value selects the
                        // standard one, both built from isAgr, studentId, user id and sign.
                        var uri = ""
                        val name = "在线协议预览"
                        when {
                            result.entity.agr?.tplType?.contains("xl-") == true -> {
                                uri =
                                    "https://www.lesson-site.example/H10/index.html#/protocolsPreviewDegree/$isAgr/$studentId/${SpUtils.getUserId()}?sign=${SpUtils.getUserSign()}"
                            }
                            else -> {
                                uri =
                                    "https://www.lesson-site.example/H10/index.html#/protocolsPreview/$isAgr/$studentId/${SpUtils.getUserId()}?sign=${SpUtils.getUserSign()}"
                            }
                        }

                        // The stored flag is keyed as isAgr, underscore, studentId, so isAgr 3
                        // with studentId 42 reads "3_42"; if it is set, the native agreement
                        // screen opens without a URL, otherwise the web preview opens with uri.
                        if (SpUtils.getFagr("${isAgr}_${studentId}")) {
                            ClassAgreementActivity.startAction(
                                context,
                                studentId, isAgr, type
                            )
                        } else {
                            ClassAgreementWebActivity.startAction(
                                context,
                                uri,
                                name,
                                studentId, isAgr, type
                            )
                        }


                    } else {
                        // Reached when entity is null, or when ispdf is not 0 and the PDF
                        // condition fails; for example ispdf 1 with a blank pdfUrl lands here.
                        ToastUtils.showToast("网络错误")
                    }
                }
            })
    }

    private fun getUserLocationThenPrice(isAgr: Int, studentId: Int, type: Int) {
        // Fetches an agreement base URL and opens the same native or web agreement screens as
        // getAgreementData, chosen by the same stored flag.
        getSimplePostRequest(Address.URI_GET_AGREE_URL)
            .execute(object :
                SimpleJsonCallback<LocationListBean, MyClassOrderFragment>(this@MyClassOrderFragment) {


                // An exception thrown by the base error handling is caught and printed, so it does
                // not propagate out of the callback.
                override fun onError(response: Response<LocationListBean>) {
                    try {
                        super.onError(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onResult(result: LocationListBean) {
                    // A response without an agreement does nothing: no toast and no navigation.
                    if (result.entity?.agreement != null) {
                        val checkResult = result.entity.agreement
                        // isAgr, studentId and the user id are joined by slashes and appended
                        // directly to url, so url must end with its own separator; for example
                        // isAgr 3, studentId 42, user 9 appends "3/42/9".
                        val uri: String =
                            checkResult.url + isAgr + "/" + studentId + "/" + SpUtils.getUserId()
                        val name = "在线协议预览"

                        if (SpUtils.getFagr("${isAgr}_${studentId}")) {
                            ClassAgreementActivity.startAction(
                                context,
                                studentId, isAgr, type
                            )
                        } else {
                            ClassAgreementWebActivity.startAction(
                                context,
                                uri,
                                name,
                                studentId, isAgr, type
                            )
                        }
                    }

                }
            })
    }

    private fun queryOrderData() {
        getSimplePostRequest(Address.QUERY_OFFLINE_CLASS_LIST, "userId",
            SpUtils.getUserId(), "App-Version", SpUtils.getAppVersionName(requireContext()),
            "sign", SpUtils.getUserSign()
        )
            .execute(
                object :
                    SimpleJsonCallback<PublicBean<List<OfflineClassOrderBean?>>, MyClassOrderFragment>(
                        this@MyClassOrderFragment, false, null, null, null
                    ) {
                    override fun afterBefore() {
                        // Shows the refresh indicator before each request, so loads started by
                        // code, from initData or after an address edit, show it just as pulls do.
                        binding.rvOfflineClass.isRefreshing = true
                    }

                    override fun onError(response: Response<PublicBean<List<OfflineClassOrderBean?>>>) {
                        // A failed load shows the network error tip and keeps the rows already
                        // shown.
                        CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
                    }

                    override fun onFinish() {
                        // Runs after both success and error, so the indicator is always cleared
                        // once the request finishes.
                        if (binding.rvOfflineClass != null) {
                            binding.rvOfflineClass.setOnRefreshComplete()
                        }
                    }

                    override fun onResult(result: PublicBean<List<OfflineClassOrderBean?>>) {
                        // A null list leaves the adapter's earlier rows in place rather
                        // than clearing them.
                        if (result.entity != null) {
                            mOfflineClassAdapter?.setData(result.entity)
                        }
                    }
                })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the address editor's request code is handled; the super call comes first so other
        // request codes still reach the base handling.
        if (requestCode == REQUEST_FOR_ADDRESS_EDIT) {
            // A cancelled edit leaves the list unchanged; only RESULT_OK reloads the orders so the
            // edited address shows up.
            if (resultCode == Activity.RESULT_OK) {
                queryOrderData()
            }
        }

    }

}

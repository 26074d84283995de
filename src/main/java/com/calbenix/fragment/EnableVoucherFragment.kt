/*
 * Shows a paged, pull-to-refresh list of vouchers in one of two modes, chosen by the "type"
 * argument. Type 0 lists the user's own vouchers, and taps on a row's lesson or class area open a
 * dialog listing what that voucher covers. Any other type lists vouchers usable for the course in
 * mCourseId, and tapping one toggles it as the current voucher code in SpUtils and then closes the
 * activity. initData reads the arguments and builds the adapter before the first getNetData call.
 * Refresh and load-more share mCurrentPage, which getNetData sends as the page and uses to choose
 * between replacing and appending.
 */
package com.calbenix.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbenix.adapter.VoucherAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentVoucherBinding
import com.calbenix.model.BuyVoucherBean
import com.calbenix.model.MyOrderBean
import com.calbenix.model.PublicBean
import com.calbenix.model.VoucherInfoBean
import com.calbenix.net.ZhLoadingCallBack
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.lzy.okgo.model.Response
import com.calbenix.view.dialog.VoucherClassListDialog
import com.calbenix.view.dialog.VoucherWkListDialog

class EnableVoucherFragment : BaseFragment() {
    private var mEduCourseClassId: String = "0"
    /**
     * Mode switch: 0 selects the user's voucher list, any other value the purchase list. It is set
     * once in initData and read again by every getNetData call.
     */
    private var mType: Int = 0
    private var mCourseId: Long = 0
    /**
     * Serves both as the page size sent to the server and as the end-of-data test: a page with
     * fewer than 10 items ends load-more.
     */
    private val ITEM_SIZE_OFFSET = 10
    /**
     * 1-based page index. Pull-to-refresh resets it to 1, load-more increments it, and a failed
     * load-more steps it back.
     */
    private var mCurrentPage = 1
    private var mVoucherAdapter: VoucherAdapter? = null
    private lateinit var binding: FragmentVoucherBinding
    /**
     * Only the purchase mode reads this, adding its buyType and aiCourseOrderType to the request
     * when it was passed in.
     */
    private var buyAiRobotBean: MyOrderBean.EntityBean.OrderListAiRobotBean? = null

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so it must be assigned here before initView and initData touch it.
        binding = FragmentVoucherBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View) {
        // Restarting from page 1 makes onResult replace the list rather than append to it.
        binding.swipRefresh.setOnRefreshListener {
            mCurrentPage = 1
            getNetData()
        }
        binding.rvVoucher.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            mType = bundle.getInt("type")
            mCourseId = bundle.getLong("courseId")
            mEduCourseClassId = bundle.getString("mEduCourseClassId").toString()
            buyAiRobotBean = bundle.getSerializable("buyAiRobotBean") as MyOrderBean.EntityBean.OrderListAiRobotBean?
        }
        // In this mode only the lin_wk and lin_class children of a row react to taps, not the row
        // as a whole.
        if (mType == 0) {
            mVoucherAdapter = VoucherAdapter(true, false, 0)
            mVoucherAdapter?.addChildClickViewIds(R.id.lin_wk)
            mVoucherAdapter?.addChildClickViewIds(R.id.lin_class)
            mVoucherAdapter?.setOnItemChildClickListener { adapter, view, position ->
                //wk
                if (view.id == R.id.lin_wk) {
                    val item = mVoucherAdapter?.data?.get(position)
                    if (null != item) {
                        val courseWkListDialog = VoucherWkListDialog(
                            requireContext(),
                            item.title,
                            item.courseList
                        )
                        // The lesson dialog can only be closed from inside it, while the class
                        // dialog below also closes on an outside touch.
                        courseWkListDialog.setCanceledOnTouchOutside(false)
                        courseWkListDialog.show()
                    }
                }
                if (view.id == R.id.lin_class) {
                    val item = mVoucherAdapter?.data?.get(position)
                    if (null != item) {
                        val courseClassDialog = VoucherClassListDialog(
                            requireContext(),
                            item.title,
                            item.classList
                        )
                        courseClassDialog.setCanceledOnTouchOutside(true)
                        courseClassDialog.show()
                    }
                }
            }
        } else {
            mVoucherAdapter = VoucherAdapter(true, true)
            mVoucherAdapter?.setOnItemClickListener { adapter, _, position ->
                val item = mVoucherAdapter?.data?.get(position)
                if (null != item) {
                    SpUtils.putIsInputVoucherCode(false)
                    // Tapping the voucher that is already current clears the selection by storing
                    // an empty code. Any other tap stores that voucher's couponCode. In both cases
                    // the activity finishes right after.
                    if (TextUtils.equals(item.couponCode, SpUtils.getCurrentVoucherCode())) {
                        SpUtils.putCurrentVoucherCode("")
                    } else {
                        SpUtils.putCurrentVoucherCode(item.couponCode)
                    }
                    mVoucherAdapter?.notifyDataSetChanged()
                    activity?.finish()
                }
            }
        }
        // Load-more advances the page before fetching, so the result is appended; onError undoes
        // the increment if the request fails.
        mVoucherAdapter?.loadMoreModule?.setOnLoadMoreListener {
            mCurrentPage++
            getNetData()
        }
        binding.rvVoucher.adapter = mVoucherAdapter
        // Shows the spinner for the first load; onFinish hides it again.
        binding.swipRefresh.isRefreshing = true
        getNetData()
    }

    /**
     * Posts a request for page mCurrentPage to the endpoint of the current mode and feeds the
     * result to the adapter. With a page size of 10, a 10-item page 2 is appended and keeps
     * load-more open, while a 4-item page 2 is appended and ends load-more.
     */
    private fun getNetData() {
        if (mType == 0) {
            getSimplePostRequest(
                Address.QUERY_MY_VOUCHER,
                "userId",
                SpUtils.getUserId(),
                "status",
                1,
                "pageSize",
                ITEM_SIZE_OFFSET,
                "eduCourseClassId",
                mEduCourseClassId,
                "currentPage",
                mCurrentPage
            )
                .execute(object : ZhLoadingCallBack<PublicBean<List<VoucherInfoBean>>>(context, false) {
                    override fun onResult(result: PublicBean<List<VoucherInfoBean>>) {
                        val mList = result.entity
                        // An empty or null page ends load-more, and on page 1 it also clears the
                        // list.
                        if (!mList.isNullOrEmpty()) {
                            if (mCurrentPage == 1) {
                                mVoucherAdapter?.setList(mList)
                            } else {
                                mVoucherAdapter?.addData(mList)
                            }
                            if (mList.size < ITEM_SIZE_OFFSET) {
                                mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                mVoucherAdapter?.loadMoreModule?.loadMoreComplete()
                            }
                        } else {
                            if (mCurrentPage == 1) {
                                mVoucherAdapter?.setList(null)
                            }
                            mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                        }
                    }

                    // A failed load-more steps the page back and marks load-more failed, so
                    // retrying asks for the same page again.
                    override fun onError(response: Response<PublicBean<List<VoucherInfoBean>>>) {
                        super.onError(response)
                        if (mCurrentPage > 1) {
                            mCurrentPage--
                            mVoucherAdapter?.loadMoreModule?.loadMoreFail()
                        }
                    }

                    // onFinish follows both success and error, so the empty view is set and the
                    // spinner hidden either way.
                    override fun onFinish() {
                        super.onFinish()
                        mVoucherAdapter?.setEmptyView(R.layout.nodata)
                        binding.swipRefresh.isRefreshing = false
                    }
                })
        } else {
            // Purchase mode sends the course id as dataId with dataType "COURSE" and type "1". The
            // rows come from entity.availableCouponList rather than from entity itself.
            getSimplePostRequest(
                Address.QUERY_BUY_VOUCHER,
                "dataType",
                "COURSE",
                "dataId",
                mCourseId,
                "userId",
                SpUtils.getUserId(),
                "type",
                "1",
                "eduCourseClassId",
                mEduCourseClassId,
                "pageSize",
                ITEM_SIZE_OFFSET,
                "currentPage",
                mCurrentPage
            ).params(ArrayMap<String?, Any?>().apply {
                // Both extra params are added only when a bean arrived in the arguments; otherwise
                // the request carries just the base fields.
                if (buyAiRobotBean != null) {
                    put("buyType", buyAiRobotBean!!.buyType)
                    put("aiCourseOrderType", buyAiRobotBean!!.aiCourseOrderType)
                }
            })
                .execute(object : ZhLoadingCallBack<PublicBean<BuyVoucherBean>>(context, false) {
                    override fun onResult(result: PublicBean<BuyVoucherBean>) {
                        val userVoucherList = result.entity.availableCouponList
                        if (!userVoucherList.isNullOrEmpty()) {
                            if (mCurrentPage == 1) {
                                mVoucherAdapter?.setList(userVoucherList)
                            } else {
                                mVoucherAdapter?.addData(userVoucherList)
                            }
                            if (userVoucherList.size < ITEM_SIZE_OFFSET) {
                                mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                mVoucherAdapter?.loadMoreModule?.loadMoreComplete()
                            }
                            binding.swipRefresh.isRefreshing = false
                        } else {
                            if (mCurrentPage == 1) {
                                mVoucherAdapter?.setList(null)
                            }
                            mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                        }
                    }

                    override fun onError(response: Response<PublicBean<BuyVoucherBean>>) {
                        super.onError(response)
                        if (mCurrentPage > 1) {
                            mCurrentPage--
                            mVoucherAdapter?.loadMoreModule?.loadMoreFail()
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        mVoucherAdapter?.setEmptyView(R.layout.nodata)
                        binding.swipRefresh.isRefreshing = false
                    }
                })
        }
    }
}

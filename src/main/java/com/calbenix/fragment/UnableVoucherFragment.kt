/*
 * Shows a paged, pull-to-refresh list of vouchers whose source is picked by the "type" argument.
 * initData reads the arguments, builds a VoucherAdapter for type 0, 1 or 2, wires load-more and
 * starts the first fetch. Refresh and load-more both go through getNetData, which posts one of two
 * queries keyed on mType and mCurrentPage. Each callback replaces the list on page 1 and appends
 * on later pages. It then ends or reopens load-more by comparing the page's size with
 * ITEM_SIZE_OFFSET.
 */
package com.calbenix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.calbenix.adapter.VoucherAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentVoucherBinding
import com.calbenix.model.BuyVoucherBean
import com.calbenix.model.PublicBean
import com.calbenix.model.VoucherInfoBean
import com.calbenix.net.ZhLoadingCallBack
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.lzy.okgo.model.Response

/**
 * @description 通用的优惠券视图
 */
class UnableVoucherFragment : BaseFragment() {
    private lateinit var binding: FragmentVoucherBinding // 视图绑定
    /**
     * Read from the "type" argument and stays 0 when no arguments are set; it picks both the
     * adapter in initData and the request in getNetData.
     */
    private var mType = 0 // 优惠券类别
    /**
     * Sent only by the else branch of getNetData, as dataId; it stays 0 if the argument is
     * missing.
     */
    private var mCourseId : Long = 0 // 课程id
    /**
     * Stays null when mType is not 0, 1 or 2, and then every ?. call on it in the callbacks does
     * nothing.
     */
    private var mVoucherAdapter: VoucherAdapter ?= null

    /**
     * Page size sent to the server and also the last-page threshold: a page with fewer items than
     * this ends load-more.
     */
    private val ITEM_SIZE_OFFSET = 10
    /**
     * 1-based page that getNetData asks for next; it is set to 1 on refresh, raised before each
     * load-more and lowered again when a load-more fails.
     */
    private var mCurrentPage = 1

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so initView and initData must run only after this assignment or
        // they throw UninitializedPropertyAccessException.
        binding = FragmentVoucherBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View?) {
        binding.swipRefresh.setOnRefreshListener {
            // Going back to page 1 makes the result replace the list instead of being appended to
            // it.
            mCurrentPage = 1
            getNetData()
        }
        binding.rvVoucher.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {
        arguments?.let {
            mType = it.getInt("type")
            mCourseId = it.getLong("courseId")
        }
        when(mType) {
            0 -> {
                // Types 0 and 1 differ only in the last constructor value; type 2 uses the
                // two-argument constructor with its second flag set.
                mVoucherAdapter = VoucherAdapter(false, false, 1)
            }
            1 -> {
                mVoucherAdapter = VoucherAdapter(false, false, 2)
            }
            2 -> {
                mVoucherAdapter = VoucherAdapter(false, true)
            }
        }
        mVoucherAdapter?.loadMoreModule?.setOnLoadMoreListener {
            // Raised before the request so that getNetData fetches the next page; onError lowers
            // it again if that request fails.
            mCurrentPage ++
            getNetData()
        }
        binding.rvVoucher.adapter = mVoucherAdapter
        // Shows the spinner for the first load; onFinish in each callback turns it off.
        binding.swipRefresh.isRefreshing = true
        getNetData()
    }

    private fun getNetData() {
        // Types 0 and 1 query the same endpoint and differ only in the status value they send. The
        // else branch serves type 2 and any other value, querying another endpoint with the course
        // id.
        when(mType) {
            0 -> {
                getSimplePostRequest(Address.QUERY_MY_VOUCHER,
                "userId", SpUtils.getUserId(),
                "status", 2,
                "pageSize", ITEM_SIZE_OFFSET,
                "currentPage", mCurrentPage)
                .execute(object :
                    ZhLoadingCallBack<PublicBean<List<VoucherInfoBean>>>(context, false) {
                    override fun onResult(result: PublicBean<List<VoucherInfoBean>>) {
                        with(result.entity) {
                            // An empty page ends load-more, and on page 1 it also clears the
                            // list. onFinish still stops the spinner.
                            if (this.isNullOrEmpty()) {
                                if (mCurrentPage == 1) {
                                    mVoucherAdapter?.setList(null)
                                }
                                mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                                return
                            }
                            // Page 1 replaces whatever is shown, so a refresh drops the pages
                            // loaded earlier; later pages are appended.
                            if (mCurrentPage == 1) {
                                // 首页
                                mVoucherAdapter?.setList(this)
                            } else {
                                mVoucherAdapter?.addData(this)
                            }
                            // Example with 23 vouchers: page 1 sets 10 items and page 2 appends
                            // 10, both leaving load-more open. Page 3 appends 3 and, being under
                            // ITEM_SIZE_OFFSET, ends load-more. With exactly 20 vouchers, page 3
                            // comes back empty and the empty-list branch ends it instead.
                            if (this.size < ITEM_SIZE_OFFSET) {
                                mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                            } else {
                                mVoucherAdapter?.loadMoreModule?.loadMoreComplete()
                            }
                            binding.swipRefresh?.isRefreshing = false
                        }
                    }
                    // A failed load-more steps the page back and marks load-more failed, so
                    // retrying asks for the same page again.
                    override fun onError(response: Response<PublicBean<List<VoucherInfoBean>>>) {
                        super.onError(response)
                        // A failure on page 1 leaves the current list and page unchanged; only the
                        // spinner stops, in onFinish.
                        if (mCurrentPage > 1) {
                            mCurrentPage--
                            mVoucherAdapter?.loadMoreModule?.loadMoreFail()
                        }
                    }
                    override fun onFinish() {
                        super.onFinish()
                        binding.swipRefresh?.isRefreshing = false
                        // Set after every request, whether it succeeded or failed.
                        mVoucherAdapter?.setEmptyView(R.layout.nodata)
                    }
                })
            }

            1 -> {
                getSimplePostRequest(Address.QUERY_MY_VOUCHER,
                    "userId", SpUtils.getUserId(),
                    "status", 3,
                    "pageSize", ITEM_SIZE_OFFSET,
                    "currentPage", mCurrentPage)
                    .execute(object :
                        ZhLoadingCallBack<PublicBean<List<VoucherInfoBean>>>(context, false) {
                        override fun onResult(result: PublicBean<List<VoucherInfoBean>>) {
                            with(result.entity) {
                                // Unlike type 0, this branch stops the spinner itself before
                                // returning, and onFinish stops it again.
                                if (this.isNullOrEmpty()) {
                                    binding.swipRefresh?.isRefreshing = false
                                    if (mCurrentPage == 1) {
                                        mVoucherAdapter?.setList(null)
                                    }
                                    mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                                    return
                                }
                                if (mCurrentPage == 1) {
                                    // 首页
                                    mVoucherAdapter?.setList(this)
                                } else {
                                    mVoucherAdapter?.addData(this)
                                }
                                if (this.size < ITEM_SIZE_OFFSET) {
                                    mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                                } else {
                                    mVoucherAdapter?.loadMoreModule?.loadMoreComplete()
                                }
                                binding.swipRefresh?.isRefreshing = false
                            }
                        }
                        override fun onError(response: Response<PublicBean<List<VoucherInfoBean>>>) {
                            super.onError(response)
                            if (mCurrentPage > 1) {
                                mCurrentPage--
                                mVoucherAdapter?.loadMoreModule?.loadMoreFail()
                            }
                        }
                        override fun onFinish() {
                            super.onFinish()
                            binding.swipRefresh?.isRefreshing = false
                            mVoucherAdapter?.setEmptyView(R.layout.nodata)
                        }
                    })
            }

            else -> {
                // Sends the course id and reads only unavailableCouponList from the response
                // entity; paging and error handling otherwise match types 0 and 1.
                getSimplePostRequest(Address.QUERY_BUY_VOUCHER,
                "dataType", "COURSE",
                "dataId", mCourseId,
                "userId", SpUtils.getUserId(),
                "type", "2",
                "pageSize", ITEM_SIZE_OFFSET,
                "currentPage", mCurrentPage)
                    .execute(object : ZhLoadingCallBack<PublicBean<BuyVoucherBean>>(context, false) {
                        override fun onResult(result: PublicBean<BuyVoucherBean>) {
                            with(result.entity.unavailableCouponList) {
                                if (this.isNullOrEmpty()) {
                                    binding.swipRefresh?.isRefreshing = false
                                    if (mCurrentPage == 1) {
                                        mVoucherAdapter?.setList(null)
                                    }
                                    mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                                    return
                                }
                                if (mCurrentPage == 1) {
                                    // 首页
                                    mVoucherAdapter?.setList(this)
                                } else {
                                    mVoucherAdapter?.addData(this)
                                }
                                if (this.size < ITEM_SIZE_OFFSET) {
                                    mVoucherAdapter?.loadMoreModule?.loadMoreEnd()
                                } else {
                                    mVoucherAdapter?.loadMoreModule?.loadMoreComplete()
                                }
                                binding.swipRefresh?.isRefreshing = false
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
                            binding.swipRefresh?.isRefreshing = false
                            mVoucherAdapter?.setEmptyView(R.layout.nodata)
                        }
                    })
            }
        }
    }
}

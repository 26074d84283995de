/*
 * Shows a paged list of interview tests for one point id, titled with the point name from the
 * fragment arguments. initData reads the id, builds the presenter, requests page 1 and registers a
 * receiver so a FILTER_INTERVIEW_TEST_REFRESH broadcast reloads page 1. Pull-to-refresh, load-more
 * and the receiver each set mCurrentPage before calling the presenter. The presenter's success and
 * fail callbacks then read mCurrentPage to decide whether to replace, append, clear or roll back.
 * Tapping an item sends an interviewTest broadcast with that test's ids instead of navigating from
 * here.
 */
package com.calbenix.delegate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.adapter.InterviewTestListAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.DelegateTestInterviewListBinding
import com.calbenix.model.InterviewTestListBean
import com.calbenix.presenter.CategoryTestInterviewListPresenter
import com.calbenix.store.SpUtils
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.ToastUtils

class CategoryTestInterviewListDelegate : BaseDelegate() {

    /**
     * Page of the latest request: starts at 1, is reset to 1 on refresh, goes up by one for
     * load-more, and goes back down when a load-more fails.
     */
    private var mCurrentPage = 1
    private lateinit var mPresenter: CategoryTestInterviewListPresenter
    private var mPointId = 0
    private lateinit var binding: DelegateTestInterviewListBinding
    /**
     * Set only in registerRefreshReceiver and cleared in onDestroyView, so unregistering happens
     * only after a registration.
     */
    private var isRegisterTag = false//是否注册了广播

    companion object {
        const val KEY_POINT_ID = "KEY_POINT_ID"
        const val KEY_POINT_NAME = "KEY_POINT_NAME"

        /**
         * Stores the point id and name in the arguments; initData reads the id back, defaulting to
         * 0, and initView shows the name as the title.
         */
        fun newInstance(pointId: Int, pointName: String): CategoryTestInterviewListDelegate {
            val delegate = CategoryTestInterviewListDelegate()
            val bundle = Bundle()
            bundle.putInt(KEY_POINT_ID, pointId)
            bundle.putString(KEY_POINT_NAME, pointName)
            delegate.arguments = bundle
            return delegate
        }
    }

    /**
     * 广播接受者，监听面试测试列表的刷新
     */
    private val mExamRefreshReceiver = object : BroadcastReceiver() {
        // Any intent it receives resets to page 1 and reloads with the last flag true, as the
        // first load in initData does; pull-to-refresh and load-more pass false.
        override fun onReceive(context: Context?, intent: Intent?) {
            mCurrentPage = 1
            mPresenter.getInterviewTestList(SpUtils.getUserId(),mPointId, mCurrentPage,true)
        }
    }

    /**
     * 注册广播接收器
     */
    private fun registerRefreshReceiver(){
        val filter = IntentFilter()
        filter.addAction("FILTER_INTERVIEW_TEST_REFRESH")
        NewAPiUtils.registerReceiverTool(context, mExamRefreshReceiver, filter)
        isRegisterTag = true
    }

    private fun setTopMargin() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .navigationBarColor(R.color.White) //导航栏颜色，不写默认黑色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .init()

        // Pushes the top view down by the status bar height, since the transparent status bar set
        // above lets content draw under it; the cast needs topView's parent to be a LinearLayout.
        val params = binding.topView.layoutParams as LinearLayout.LayoutParams
        params.topMargin = ScreenSpUtils.getStatusBarHeight()
    }

    override fun setContentView(): Any? {
        binding = DelegateTestInterviewListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        setTopMargin()
        binding.tvTitle.text = arguments?.getString(KEY_POINT_NAME) ?: ""
        binding.ivBack.setOnClickListener {
            //判断当前栈里是否有页面
            if (null != preFragment) {
                pop()
            } else {
                activity?.finish()
            }
        }
        binding.rvInterviewTest.setCommonState()

        // The page is advanced before it is requested, and onGetInterviewTestListFail steps it
        // back if that request fails.
        binding.rvInterviewTest.setPagingableListener {
            mCurrentPage ++
            mPresenter.getInterviewTestList(SpUtils.getUserId(),mPointId, mCurrentPage,false)
        }

        // Going back to page 1 makes the success callback replace the rows instead of appending
        // them.
        binding.rvInterviewTest.setOnRefreshListener {
            mCurrentPage = 1
            mPresenter.getInterviewTestList(SpUtils.getUserId(),mPointId, mCurrentPage,false)
        }
    }

    override fun initData() {
        mPointId = arguments?.getInt(KEY_POINT_ID) ?: 0
        mPresenter = CategoryTestInterviewListPresenter(this)

        mPresenter.getInterviewTestList(SpUtils.getUserId(), mPointId,mCurrentPage,true)

        registerRefreshReceiver()
    }

    /**
     * 获取面试测试列表成功
     */
    fun onGetInterviewTestListSuccess(data: List<InterviewTestListBean.ListBeanX.ListBean>) {
        //设置数据适配器
        if (null == binding.rvInterviewTest.adapter) {
            // The adapter and its click listener are created only on the first successful load;
            // later results reuse it.
            val categoryTestInterviewListAdapter = InterviewTestListAdapter(requireContext())
            categoryTestInterviewListAdapter.setOnItemClickListener {
                // Looks the item up by its clicked position and sends viewReport as true only when
                // doneQst is 1, together with the module and paper ids.
                val item = categoryTestInterviewListAdapter.getData(it)
                val intent = Intent()
                intent.action = "interviewTest"
                intent.putExtra("viewReport", item.doneQst == 1)
                intent.putExtra("moduleId", item.id)
                intent.putExtra("paperId", item.paperId)
                NewAPiUtils.sendBroadcastHandler(context, intent)
            }
            binding.rvInterviewTest.adapter = categoryTestInterviewListAdapter
        }

        // Example: an empty page 1 clears the old rows, while an empty page 3 keeps the rows from
        // pages 1 and 2 and only ends loading.
        if (data.isEmpty()){
            //清空之前的数据
            if (mCurrentPage == 1){
                (binding.rvInterviewTest.adapter as? InterviewTestListAdapter)?.clearData()
            }
            //关闭加载更多，隐藏加载更多提示
            binding.rvInterviewTest.onFinishLoading(false,false)
        }else{
            // Page 1 replaces the rows and any later page is appended; onFinishLoading gets true
            // here as its first argument, where the empty branch passes false.
            if (mCurrentPage == 1){
                (binding.rvInterviewTest.adapter as? InterviewTestListAdapter)?.setData(data)
            }else{
                (binding.rvInterviewTest.adapter as? InterviewTestListAdapter)?.appendData(data.toMutableList())
            }
            binding.rvInterviewTest.onFinishLoading(true,false)
        }

        //结束刷新
        binding.rvInterviewTest.setOnRefreshComplete()
    }

    fun onGetInterviewTestListFail(msg: String) {
        // A failed load-more steps the counter back, so the next load-more asks for that page
        // again.
        if (mCurrentPage > 1) {
            mCurrentPage--
        }
        //结束刷新
        binding.rvInterviewTest.setOnRefreshComplete()
        ToastUtils.showToast(msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag keeps a second onDestroyView from unregistering the receiver again.
        if (isRegisterTag){
            context?.unregisterReceiver(mExamRefreshReceiver)
            isRegisterTag = false
        }
    }
}

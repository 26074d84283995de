/*
 * Shows the questions of one exam paper as a refreshable list. The paper id and a source code
 * arrive as intent extras, and the paper is fetched as soon as the screen is created and again on
 * each pull-to-refresh. The paper's nested question groups are flattened into one list of small
 * questions and passed to the adapter. Tapping an item opens that question's detail screen with
 * the source code passed along.
 */
package com.calbenix.interview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.RealTestQuestionListAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.crazypractice.CrazyRealTestPaperInfoActivity
import com.calbenix.interview.databinding.ActivityRealListPaperListDetailBinding
import com.calbenix.model.Model
import com.calbenix.model.PaperDetailBean
import com.calbenix.model.PaperMainBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.uri.Address
import java.io.Serializable

class RealListPaperListDetailActivity : BaseActivity() {
    /**
     * Source code read from the "confrom" extra; it is only forwarded as "subjectType" when an
     * item is tapped.
     */
    private var mConfrom: Int? = null
    /**
     * Paper id from the "paperId" extra; it is sent to the server as its decimal string.
     */
    private var mPaperId: Int? = null
    private var mCurrentPage: Int = 1
    private lateinit var binding: ActivityRealListPaperListDetailBinding
    private var mMyAdapter: RealTestQuestionListAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealListPaperListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopMargin()

        // A missing extra gives 0, so the request would then post id "0".
        mPaperId = intent.getIntExtra("paperId", 0)
        mConfrom = intent.getIntExtra("confrom", 0)
        mMyAdapter = RealTestQuestionListAdapter(this@RealListPaperListDetailActivity)
        binding.ivBack.setOnClickListener {
            finish()
        }
        //初始化控件
        binding.rvMyLive.setSwipeEnable(true)
        // Footer shown under the list while more items load.
        val pullRefreshFooterView = DefaultLoadMoreView(baseContext, binding.rvMyLive.recyclerView)
        pullRefreshFooterView.setLoadmoreString("正在加载")
        binding.rvMyLive.setLoadMoreFooter(pullRefreshFooterView)
        // A pull refetches the whole paper rather than a further page.
        binding.rvMyLive.setOnRefreshListener{
            getTestPaperList() }
        binding.rvMyLive.addOnScrollListener(object :PullToRefreshRecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll movement ends a refresh indicator that is still showing.
                if (binding.rvMyLive.isRefreshing){
                    binding.rvMyLive.setOnRefreshComplete()
                }
            }

            override fun onScroll(
                recyclerView: RecyclerView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {

            }
        })
        binding.rvMyLive.setLayoutManager(LinearLayoutManager(baseContext))
        // The list shows this view while it has no items.
        val emptyView = LayoutInflater.from(baseContext).inflate(R.layout.view_empty, binding.rvMyLive, false)
        binding.rvMyLive.setEmptyView(emptyView)
        getTestPaperList()
    }


    /**
     * 调整状态栏
     */
    private fun setTopMargin() {
        try {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.White)
                .statusBarDarkFont(true)
                .init()
            val params = binding.titleView.layoutParams as LinearLayout.LayoutParams
            // The status bar is transparent, so the title is pushed below it by 1.2 times its
            // height; for example, 24 px gives 28.8, truncated to 28. Any exception here, such as
            // params that are not LinearLayout params, is printed and ignored.
            params.topMargin = (ScreenSpUtils.getStatusBarHeight() * 1.2).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //获取试卷详情
    fun getTestPaperList() {
        OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL)
        // Posts the paper id; success and error both end the refresh indicator so the list never
        // stays stuck refreshing.
        OkGo.post<Model<PaperDetailBean>>(Address.GET_PAPER_DETAIL).tag(delegate).params("id", mPaperId.toString()).execute(object : LoaderNetCallBacks<Model<PaperDetailBean>>(delegate,true){
            override fun onResult(t: Model<PaperDetailBean>) {
                // If the entity or its paper is null, the list is left as it was.
                t.entity?.examV2PaperMain?.let {
                    initPaperList(initTestQuestion(it))
                }
                binding.rvMyLive.setOnRefreshComplete()
            }
            override fun onError(response: Response<Model<PaperDetailBean>>?) {
                super.onError(response)
                binding.rvMyLive.setOnRefreshComplete()
            }
        })

    }

//   外模块-小题目
    private fun initTestQuestion(examV2PaperMain: PaperMainBean): ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean> {
        // Collects small questions in order, big question then question then small question. Null
        // big-question or question lists are skipped. For example, 2 big questions, each with 3
        // questions of 2 small questions, give 12 items.
        val bigQuestionMainList = ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>()
        examV2PaperMain.examV2BigQuestionMainList?.forEach { big ->
            big.examV2QuestionMainList?.forEach { questionMainList ->
                questionMainList.examV2SmallQuestionMainList.forEach { smallQuestionMainList ->
                    bigQuestionMainList.add(smallQuestionMainList)
                }
            }
        }
        return bigQuestionMainList
    }

    fun initPaperList(list : ArrayList<PaperMainBean.BigQuestionMainListBean.QuestionMainListBean.SmallQuestionMainListBean>){
        // The click handler and adapter are attached only on the first result, so later refreshes
        // reuse them.
        if (binding.rvMyLive.adapter == null){
            // Opens the tapped item's detail, passing its id as "moduleId" and the source code as
            // "subjectType".
            mMyAdapter?.onItemClickListener = {pos ->
                val info = mMyAdapter!!.getData(pos)
                val intent = Intent(this@RealListPaperListDetailActivity,CrazyRealTestPaperInfoActivity::class.java)
                intent.putExtra("moduleId",info.id)
                intent.putExtra("subjectType",mConfrom as Serializable?)
                startActivity(intent)
            }

            binding.rvMyLive.adapter = mMyAdapter
        }
        // On the first page a non-empty result replaces the items, and on later pages a copy is
        // appended. An empty first page clears the list, so the empty view shows.
        if (list.isNotEmpty()) {
            if (mCurrentPage == 1) {
                mMyAdapter?.setData(list)
            } else {
                mMyAdapter?.appendData(ArrayList(list))
            }
            //设置是否能加载更多
            binding.rvMyLive.onFinishLoading(true, false)
        } else {
            if (mCurrentPage == 1) {
                mMyAdapter?.clearData()
            }
            binding.rvMyLive.onFinishLoading(false, false)
        }
        // Ends the refresh state whichever branch ran.
        binding.rvMyLive.setRefreshing(false)
    }

    companion object {
        /**
         * Starts this screen. A null activity is ignored, and the extra keys here must match the
         * ones read in onCreate.
         */
        fun newInstance(activity: Activity?, paperId: Int,comFrom:Int) {
            if (activity == null) return
            val intent = Intent(activity, RealListPaperListDetailActivity::class.java)
            intent.putExtra("confrom",comFrom)
            intent.putExtra("paperId",paperId)
            activity?.startActivity(intent)
        }
    }
}

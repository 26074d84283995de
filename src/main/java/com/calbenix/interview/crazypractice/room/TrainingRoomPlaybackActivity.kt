/*
 * Screen that lists the current user's recorded practice sessions and opens one for playback.
 * onCreate builds the pull-to-refresh list and adapter, and onResume loads the data, so the list
 * is refetched each time the screen returns to view as well as on pull-down. Tapping a row asks
 * the server for a playback token for that room and lesson, then starts
 * TrainingRoomPlaybackViewActivity with it. Each completed list request ends the refresh spinner,
 * whether the server accepts it, rejects it or the call errors.
 */
package com.calbenix.interview.crazypractice.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.TrainingRoomPlaybackListAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityTrainingRoomPlaybackBinding
import com.calbenix.model.DuiLianDiamondPlayBackModel
import com.calbenix.model.Model
import com.calbenix.model.PlayTokenBean
import com.calbenix.model.PublicBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils

class TrainingRoomPlaybackActivity : BaseActivity() {
    /**
     * Created in initView; its item click listener routes taps to getToken.
     */
    private var mMyAdapter: TrainingRoomPlaybackListAdapter? = null
    /**
     * Last list received from the server, replaced as a whole on each successful load.
     */
    private var diamondList: List<DuiLianDiamondPlayBackModel> = ArrayList()

    private lateinit var binding: ActivityTrainingRoomPlaybackBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTrainingRoomPlaybackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refreshes the list after returning from playback or
        // any other screen.
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        /****列表加返回****/
        binding.rvMyLive.setSwipeEnable(true)
        val defaultLoadMoreView = DefaultLoadMoreView(baseContext, binding.rvMyLive.recyclerView)
        defaultLoadMoreView.setLoadmoreString("正在加载")
        binding.rvMyLive.setLoadMoreFooter(defaultLoadMoreView)
        binding.rvMyLive.setOnRefreshListener { initData() }
        // Any scroll while a refresh is still showing finishes the refresh indicator, so scrolling
        // always dismisses the spinner.
        binding.rvMyLive.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (binding.rvMyLive.isRefreshing) {
                    binding.rvMyLive.setOnRefreshComplete()
                }
            }

            override fun onScroll(recyclerView: RecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })
        binding.rvMyLive.setLayoutManager(LinearLayoutManager(baseContext))
        // The empty layout is inflated with the list as parent but not attached, then registered
        // as the list's empty view.
        val view = LayoutInflater.from(baseContext).inflate(R.layout.view_empty, (binding.rvMyLive as ViewGroup?)!!, false)
        binding.rvMyLive.setEmptyView(view)
        mMyAdapter = TrainingRoomPlaybackListAdapter(this)
        mMyAdapter!!.mOnConfirmSignClickListener = (object : TrainingRoomPlaybackListAdapter.ItemClickListener {
            override fun onItemClick(item: DuiLianDiamondPlayBackModel) {
                getToken(item)
            }
        })
        binding.rvMyLive.setAdapter(mMyAdapter)
    }

    private fun initData() {
        // No request is made unless the stored user id is positive; the same id is sent as the
        // fkIntelligentUser parameter.
        if (SpUtils.getCxUserId() > 0) {
            OkGo.get<Model<List<DuiLianDiamondPlayBackModel>>>(Address.DUILIAN_PLLAYBACK_LIST).tag(this).params("fkIntelligentUser", SpUtils.getCxUserId()).execute(object : LoaderNetCallBacks<Model<List<DuiLianDiamondPlayBackModel>>>(this@TrainingRoomPlaybackActivity, false) {
                override fun onResult(result: Model<List<DuiLianDiamondPlayBackModel>>) {
                    if (result.success) {
                        // entity replaces the whole list, and the adapter receives that same list
                        // reference.
                        diamondList = result.entity
                        mMyAdapter?.setData(diamondList)
                    } else {
                        ToastUtils.showToast(result.message)
                    }
                    binding.rvMyLive.setOnRefreshComplete()
                }

                override fun onError(response: Response<Model<List<DuiLianDiamondPlayBackModel>>>?) {
                    CommonUtils.showErrorTip("网络错误")
                    binding.rvMyLive.setOnRefreshComplete()
                }
            })
        }
    }

    private fun getToken(model: DuiLianDiamondPlayBackModel) {
        // The room id and the lesson id, sent as sessionId, are posted to fetch a playback token.
        getSimplePostRequest(Address.URL_LIVE_PLAY_YDK_TOKEN,
            "roomId", model.roomId,
            "sessionId", model.lessonId)
            .execute(object : SimpleJsonCallback<PublicBean<PlayTokenBean>, TrainingRoomPlaybackActivity>(this) {
                override fun onResult(result: PublicBean<PlayTokenBean>) {
                    if (!result.success) {
                        ToastUtils.showToast(result.message)
                    } else {
                        // A successful response is expected to carry an entity; a null one throws
                        // on the assertion.
                        val token = result.entity!!.data.token
                        // Without a lesson id the playback screen is not opened and only a toast
                        // is shown.
                        if (model.lessonId == null) {
                            ToastUtils.showToast("回放异常")
                        } else {
                            TrainingRoomPlaybackViewActivity.startAction(this@TrainingRoomPlaybackActivity, model.roomId, token, model.lessonId)
                        }
                    }
                }

                override fun afterAll() {
                    super.afterAll()
                }
            })
    }
}

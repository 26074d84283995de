/*
 * Shows a paged, pull-to-refresh list of the user's messages fetched from the server. initView
 * sets up the list and wires refresh and load-more to getUserMessage, and initData creates the
 * adapter and sends the first request. Refresh resets the page counter to 1, and load-more
 * advances it before requesting. initMessage then replaces the list for page 1 or appends for
 * later pages, and tells the list whether paging may continue. The fromTiKu value read in initView
 * chooses both the title and whether entries without msgJson are dropped.
 */
package com.calbenix.interview

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lzy.okgo.OkGo
import com.pulltorefreshview.PullToRefreshRecyclerView
import com.pulltorefreshview.loadmore.DefaultLoadMoreView
import com.calbenix.adapter.UserMessageAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityMyMessageBinding
import com.calbenix.model.PublicBean
import com.calbenix.model.UserMessageBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address

class MyMessageActivity : BaseActivity() {

    /**
     * Makes sure setAdapter runs only once, on the first response, rather than when the adapter is
     * created.
     */
    private var mIsAdapterAttachedToRv = false
    private lateinit var binding: ActivityMyMessageBinding
    private var mMessageAdapter: UserMessageAdapter? = null
    /**
     * One-based page index sent as page.currentPage, and it decides in initMessage whether results
     * replace or extend the list.
     */
    private var mCurrentPage = 1
    /**
     * Filled from SpUtils in initView. When it equals "tiku", it switches the title and the
     * msgJson filter.
     */
    private var fromTiKu = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must come first, so that fromTiKu and the list setup are in place before
        // initData sends its request.
        initView()
        initData()
    }

    private fun initData() {
        mMessageAdapter = UserMessageAdapter(this)
        // The clicked position is looked up in the adapter's data. A found item opens
        // DaiLiTwoActivity with its msgContentId converted by toInt.
        mMessageAdapter!!.setOnItemClickListener { position ->
            run {
                val messageBean = mMessageAdapter?.getData(position)
                if (messageBean != null) {
                    DaiLiTwoActivity.newInstance(this, 30, messageBean.msgContentId.toInt())
                }
            }
        }
        getUserMessage()
    }


    private fun initView() {
        binding.ivBack.setOnClickListener {
            // Resets the stored fromTiKu value to empty before closing the screen.
            SpUtils.putFromTiKu("")
            finish()
        }
        binding.rvMessage.setSwipeEnable(true)
        val loadMoreView = DefaultLoadMoreView(this, binding.rvMessage.recyclerView)
        loadMoreView.setLoadmoreString("正在加载")
        binding.rvMessage.setLoadMoreFooter(loadMoreView)
        // Load-more increments the page before fetching, so page 2 is requested after page 1.
        binding.rvMessage.setPagingableListener {
            mCurrentPage++
            getUserMessage()
        }
        // Going back to page 1 makes initMessage replace the list instead of appending.
        binding.rvMessage.setOnRefreshListener {
            mCurrentPage = 1
            getUserMessage()
        }
        binding.rvMessage.addOnScrollListener(object : PullToRefreshRecyclerView.OnScrollListener() {
            override fun onScroll(
                recyclerView: RecyclerView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int,
            ) {
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

            // Any scroll while the refresh indicator is showing ends it.
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                if (binding.rvMessage.isRefreshing) {
                    binding.rvMessage.setOnRefreshComplete()
                }
            }
        })
        binding.rvMessage.setLayoutManager(LinearLayoutManager(this))
        binding.rvMessage.setEmptyView(
            LayoutInflater.from(this)
                .inflate(R.layout.view_empty, binding.rvMessage, false)
        )

        // Read once per creation, so a later change to the stored value is not picked up until the
        // activity is recreated.
        fromTiKu = SpUtils.getFromTiKu()
        if (fromTiKu == "tiku") {
            binding.tvTitle.text = "课后作业"
        } else {
            binding.tvTitle.text = "消息中心"
        }
    }

    private fun getUserMessage() {
        val params = HashMap<String, String>()
        params["userId"] = SpUtils.getUserId().toString()
        params["page.currentPage"] = mCurrentPage.toString()
        params["msgNoticeType"] = "3"
        OkGo.post<PublicBean<UserMessageBean>>(Address.QUERY_MESSAGE)
            .params(params)
            .execute(object : SimpleJsonCallback<PublicBean<UserMessageBean>, MyMessageActivity>(this, false, null, null, null) {

                override fun onResult(result: PublicBean<UserMessageBean>) {
                    initMessage(result)
                }

                // Shows the refresh indicator at the start of every request, load-more included.
                override fun afterBefore() {
                    binding.rvMessage.setRefreshing(true)
                }

                override fun afterError() {
                    // Ends loading with the same arguments initMessage uses for an empty page.
                    binding.rvMessage.onFinishLoading(false, false)
                }

                override fun afterAll() {
                    binding.rvMessage.setOnRefreshComplete()
                }
            })
    }

    /**
     * Turns one response into list updates. For example, if page 1 returns 10 items, setData shows
     * them and onFinishLoading(true, false) leaves paging open. If page 2 then returns nothing, no
     * items are appended and onFinishLoading(false, false) is called. An empty page 1 clears the
     * adapter instead. Every response also stores entity.page.totalResultSize through SpUtils.
     */
    private fun initMessage(result: PublicBean<UserMessageBean>) {
        if (!mIsAdapterAttachedToRv) {
            binding.rvMessage.setAdapter(mMessageAdapter)
            mIsAdapterAttachedToRv = true
        }
        var userlist = ArrayList<UserMessageBean.LetterListBean>()
        if (fromTiKu == "tiku") {
            // In "tiku" mode, entries with null msgJson are removed. A page whose entries are all
            // removed is handled like an empty page.
            userlist =
                (result.entity?.letterList?.filter { it -> it.msgJson != null } as ArrayList<UserMessageBean.LetterListBean>?) ?: ArrayList()
        } else {
            userlist = (result.entity?.letterList as ArrayList<UserMessageBean.LetterListBean>?) ?: ArrayList()
        }
        if (userlist.isNotEmpty()) {
            if (mCurrentPage == 1) {
                mMessageAdapter?.setData(userlist)
            } else {
                mMessageAdapter?.appendData(userlist)
            }
            binding.rvMessage.onFinishLoading(true, false)
        } else {
            if (mCurrentPage == 1) {
                mMessageAdapter?.clearData()
            }
            binding.rvMessage.onFinishLoading(false, false)
        }
        //设置消息数量
        SpUtils.putReadMsgCount(result.entity.page.totalResultSize)
    }

}

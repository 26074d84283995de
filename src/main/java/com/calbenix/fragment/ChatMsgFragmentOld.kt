/*
 * Shows a live chat history in a RecyclerView, sends typed text through a ChatVM, and switches
 * between a full message list and a teacher-only list. The host pushes messages in with
 * setData/addData and setTeacherData/addTeacherData. Both stored lists are updated on every push,
 * but only the one selected by mIsTeacherCheck is handed to the adapter. The binding is created in
 * createFragmentView and the adapter in initData, so pushes need both to have run. New messages
 * scroll the view to the end only when it was already at the bottom.
 */
package com.calbenix.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livecore.viewmodels.ChatVM
import com.calbenix.adapter.LiveChatHistoryAdapterOld
import com.calbenix.adapter.TextAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.ImageDetailsActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentChatContainerBinding
import com.calbenix.model.ChatEntity
import com.calbenix.utils.ChatImageUtils
import com.calbenix.utils.CommonUtils
import java.util.ArrayList
import java.util.HashMap

class ChatMsgFragmentOld : BaseFragment() {
    private lateinit var binding: FragmentChatContainerBinding
    var expressions: HashMap<String, String>? = null

    private var mChatVM: ChatVM? = null
    private var mChatHistoryAdapter: LiveChatHistoryAdapterOld? = null

    private val mChatList: MutableList<ChatEntity> = mutableListOf()
    private val mTeacherChatList: MutableList<ChatEntity> = mutableListOf()

    private var mIsTeacherCheck = false
    private var mShouldShowScrollToLast = false
    /**
     * Applies the jump-to-latest button state saved by the scroll listener; the isVisible check
     * skips the update once the fragment is hidden.
     */
    private var mShowScrollToLastRunnable: Runnable = Runnable {
        if (isVisible) {
            if (mShouldShowScrollToLast) {
                binding.flScrollToLast.visibility = View.VISIBLE
            } else {
                binding.flScrollToLast.visibility = View.INVISIBLE
            }
        }
    }

    override fun createFragmentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =  FragmentChatContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View) {
        binding.teacherCheckView.visibility = View.VISIBLE//老师
        binding.rvChatHistory.layoutManager = LinearLayoutManager(context)
        binding.flScrollToLast.setOnClickListener {
            //聊天滚动至最后一条
            scrollToBottom()
        }

        //发送聊天信息
        binding.tvSendMsgChat.setOnClickListener {
            // Trimming keeps whitespace-only input from being sent, and the field is cleared only
            // after a real send; setChatVM must have supplied a view model first, since it is
            // dereferenced with !!.
            val msg = binding.etChatInputChat.text.toString().trim()
            if (msg.isNotEmpty()) {
                mChatVM!!.sendMessage(msg)
                binding.etChatInputChat.setText("")
            }
        }

        binding.rvChatHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every scroll event recomputes the flag and reposts the runnable, so the button
                // changes only 300 ms after scrolling stops; a fling that fires many events
                // produces one update.
                mShouldShowScrollToLast = !isRvChatToBottom(binding.rvChatHistory)
                binding.rvChatHistory.removeCallbacks(mShowScrollToLastRunnable)
                binding.rvChatHistory.postDelayed(mShowScrollToLastRunnable, 300)
            }
        })
        // Flips the filter and swaps the adapter's list; tapping the label below does exactly the
        // same.
        binding.cbShowTeacherTalk.setOnClickListener {
            mIsTeacherCheck = !mIsTeacherCheck
            if (mIsTeacherCheck) {
                binding.cbShowTeacherTalk.setImageResource(R.mipmap.checkbox)
                mChatHistoryAdapter?.setData(mTeacherChatList)
            } else {
                binding.cbShowTeacherTalk.setImageResource(R.mipmap.box)
                mChatHistoryAdapter?.setData(mChatList)
            }
        }

        binding.cbShowTeacherTalkTv.setOnClickListener {
            mIsTeacherCheck = !mIsTeacherCheck
            if (mIsTeacherCheck) {
                binding.cbShowTeacherTalk.setImageResource(R.mipmap.checkbox)
                mChatHistoryAdapter?.setData(mTeacherChatList)
            } else {
                binding.cbShowTeacherTalk.setImageResource(R.mipmap.box)
                mChatHistoryAdapter?.setData(mChatList)
            }
        }

        binding.etChatInputChat.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // The send text takes the main colour only when the trimmed input is non-empty,
                // matching the check used when sending.
                if (binding.etChatInputChat.text.toString().trim().isNotEmpty()) {
                    binding.tvSendMsgChat.setTextColor(CommonUtils.getColor(R.color.ColorMain))
                } else {
                    binding.tvSendMsgChat.setTextColor(CommonUtils.getColor(R.color.TextLite))
                }
            }
        })
    }

    override fun initData() {
        context?.let {
            mChatHistoryAdapter = LiveChatHistoryAdapterOld(it, false)
            // Only image messages react to a tap: the URL taken from the message is passed to the
            // image viewer under the "imageUrl" extra.
            mChatHistoryAdapter!!.setOnItemClickListener { position ->
                val chatVO = mChatHistoryAdapter!!.getData(position)
                if (ChatImageUtils.isImgChatMessage(chatVO.mMsg)) {
                    val imageUrl =
                        ChatImageUtils.getImgUrlFromChatMessage(chatVO.mMsg)
                    val intent = Intent(requireContext(), ImageDetailsActivity::class.java)
                    intent.putExtra("imageUrl", imageUrl)
                    startActivity(intent)
                }
            }
            binding.rvChatHistory.adapter = mChatHistoryAdapter
        }
    }

    private fun addChatData(data: ChatEntity) {
        // Measured before appending, because the new row grows the scroll range and would make the
        // test fail.
        val shouldScrollToBottom = isRvChatToBottom(binding.rvChatHistory)
        mChatHistoryAdapter?.appendSingleData(data)
        if (shouldScrollToBottom) {
            scrollToBottom()
        }
    }

    fun setChatShow(isShow:Boolean){
        if (isShow){
            binding.llChatContainer?.visibility=View.VISIBLE
        }else{
            binding.llChatContainer?.visibility=View.GONE
        }

    }

    fun setExpressionsFrag(mExpressions: HashMap<String, String>) {
        this.expressions=mExpressions
    }

    fun setData(data: ArrayList<ChatEntity>) {
        // A snapshot is applied only when its size differs from the stored list; equal sizes are
        // skipped without comparing contents.
        if (data.size != mChatList.size) {
            if (binding.rvChatHistory!=null){
                mChatList.clear()
                mChatList.addAll(data)
                // The full list is always stored, but the adapter is refreshed only while the
                // teacher filter is off; expressions must already be set through
                // setExpressionsFrag, as it is dereferenced with !!.
                if (!mIsTeacherCheck) {
                    val chatRefresh = isRvChatToBottom(binding.rvChatHistory)
                    mChatHistoryAdapter?.setData(mChatList)
                    mChatHistoryAdapter?.setExpressionsAda(expressions!!)
                    if (chatRefresh) {
                        scrollToBottom()
                    }
                }
            }

        }
    }

    /**
     * Empties both stored lists and the adapter, so later pushes start from nothing.
     */
    fun notifyDate(){
        mChatList.clear()
        mTeacherChatList.clear()
        mChatHistoryAdapter?.clearData()
    }

    /**
     * The message is always kept in the full list but shown right away only when the full view is
     * active.
     */
    fun addData(data: ChatEntity) {
        mChatList.add(data)
        if (!mIsTeacherCheck) {
            addChatData(data)
        }
    }

    fun setTeacherData(data: ArrayList<ChatEntity>) {
        mTeacherChatList.clear()
        mTeacherChatList.addAll(data)
        if (mIsTeacherCheck) {
            // Unlike setData, this always replaces the list, and the scroll is posted so it runs
            // after the current handling finishes.
            val chatRefresh = isRvChatToBottom(binding.rvChatHistory)
            mChatHistoryAdapter?.setData(mTeacherChatList)
            if (chatRefresh) {
                binding.rvChatHistory.post {
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * Teacher counterpart of addData: always stored, shown at once only while the teacher filter
     * is on.
     */
    fun addTeacherData(data: ChatEntity) {
        mTeacherChatList.add(data)
        if (mIsTeacherCheck) {
            addChatData(data)
        }
    }

    fun scrollToBottom() {
        // Targets the last adapter position; an empty adapter does nothing, which avoids scrolling
        // to position -1.
        if (mChatHistoryAdapter != null && mChatHistoryAdapter!!.itemCount > 0) {
            binding.rvChatHistory?.smoothScrollToPosition(mChatHistoryAdapter!!.itemCount - 1)
        }
    }

    private fun isRvChatToBottom(rv: RecyclerView?): Boolean {
        // The view counts as at the bottom when extent plus offset reaches the range: extent 800,
        // offset 1200, range 2000 gives true. A list shorter than the view has offset 0 and extent
        // equal to the range, so it is true too; a null view gives false.
        return rv != null && rv.computeVerticalScrollExtent() + rv.computeVerticalScrollOffset() >= rv.computeVerticalScrollRange()
    }

    fun setChatVM(chatVM: ChatVM?) {
        mChatVM = chatVM
    }
}

/*
 * Shows a chat history in a RecyclerView and switches it between all messages and a teacher-only
 * subset with a checkbox-style toggle. The host pushes data through setData, addData,
 * setTeacherData and addTeacherData. The fragment keeps both lists, so toggling only swaps which
 * list the adapter shows, and data for the hidden list is stored without being rendered. New
 * content scrolls to the end only when the list was already at the bottom. Sending text goes
 * through the ChatVM given by setChatVM, so that call must come before the send button is used.
 */
package com.calbenix.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livecore.viewmodels.ChatVM
import com.calbenix.adapter.LiveChatHistoryAdapter
import com.calbenix.adapter.TextAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.ImageDetailsActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentChatContainerBinding
import com.calbenix.model.ChatEntity
import com.calbenix.utils.ChatImageUtils
import com.calbenix.utils.CommonUtils

class ChatMsgFragment : BaseFragment() {
    /**
     * Tracks whether the list is scrolled away from the bottom; it is refreshed on every scroll
     * event.
     */
    private var mShouldShowScrollToLast = false
    private var mShowScrollToLastRunnable = Runnable {}
    private var mChatHistoryAdapter: LiveChatHistoryAdapter? = null
    private val mChatList: MutableList<ChatEntity> = mutableListOf()
    private val mTeacherChatList: MutableList<ChatEntity> = mutableListOf()
    private var mChatVM: ChatVM? = null
    /**
     * When true, the adapter shows mTeacherChatList; otherwise it shows mChatList.
     */
    private var mIsTeacherCheck = false

    private lateinit var binding: FragmentChatContainerBinding
    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without the container, so the returned root is not attached here. All later
        // methods rely on this binding existing.
        binding = FragmentChatContainerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View?) {
        // The practice room chats through this bar; the layout hides it for the live class's list.
        setChatShow(true)
        binding.rvChatHistory.layoutManager = LinearLayoutManager(context)
        binding.flScrollToLast.setOnClickListener { scrollToBottom() }
        binding.tvSendMsgChat.setOnClickListener {
            val msg = binding.etChatInputChat.text.toString().trim()
            if (msg.isNotEmpty()) {
                mChatVM!!.sendMessage(msg)
                binding.etChatInputChat.setText("")
            }
        }
        binding.rvChatHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Removing the pending callback before reposting debounces scrolling, so the
                // runnable runs once, 300 ms after the last scroll event.
                mShouldShowScrollToLast = !isRvChatToBottom(binding.rvChatHistory)
                binding.rvChatHistory.removeCallbacks(mShowScrollToLastRunnable)
                binding.rvChatHistory.postDelayed(mShowScrollToLastRunnable, 300)
            }
        })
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
        // The text label repeats the icon's toggle so that tapping either one flips the same
        // state.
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
                // The send text is highlighted only when the trimmed input is non-empty, which
                // matches the check in the send handler.
                if (binding.etChatInputChat.text.toString().trim().isNotEmpty()) {
                    binding.tvSendMsgChat.setTextColor(CommonUtils.getColor(R.color.ColorMain))
                } else {
                    binding.tvSendMsgChat.setTextColor(CommonUtils.getColor(R.color.TextLite))
                }
            }
        })
    }

    override fun initData() {
        val context = context ?: return
        mChatHistoryAdapter = LiveChatHistoryAdapter(context, false).apply {
            // A tap opens the full-screen image view only for image messages; tapping a text
            // message does nothing.
            this@apply.onItemClickListener = {
                val chat = mChatHistoryAdapter!!.getData(it)
                if (ChatImageUtils.isImgChatMessage(chat.mMsg)) {
                    val imgUrl = ChatImageUtils.getImgUrlFromChatMessage(chat.mMsg)
                    val intent =
                        Intent(requireContext(), ImageDetailsActivity::class.java)
                    intent.putExtra("imageUrl", imgUrl)
                    startActivity(intent)
                }
            }
        }
        binding.rvChatHistory.adapter = mChatHistoryAdapter
    }

    private fun addChatData(data: ChatEntity) {
        mChatHistoryAdapter?.appendSingleData(data)
        isRvChatToBottom(binding.rvChatHistory)
        // canScrollVertically(1) returns false when nothing lies below the viewport, so the list
        // follows new messages only if the user is already at the end.
        if (!binding.rvChatHistory.canScrollVertically(1)) {
            scrollToBottom()
        }
    }

    fun setChatShow(isShow: Boolean) {
        if (isShow) binding.llChatContainer?.visibility = View.VISIBLE
        else binding.llChatContainer?.visibility = View.GONE
    }

    var expressions:HashMap<String,String>?=null
    fun setExpressionsFrag(mExpressions: HashMap<String, String>) {
        this.expressions=mExpressions
    }

    fun setData(data: ArrayList<ChatEntity>) {
        // A list with the same size as the stored one is skipped. For example, if 10 messages are
        // held and 10 arrive, nothing happens, even if their contents differ.
        if (data.size == mChatList.size) return
        if (binding.rvChatHistory == null) return
        mChatList.clear()
        mChatList.addAll(data)
        // In teacher mode the full list is stored but not rendered, and it is shown later when the
        // toggle is switched off.
        if (mIsTeacherCheck) return
        // The bottom check is taken before the adapter grows, because after new rows are added the
        // old viewport would no longer reach the end.
        var isScrollToBottom: Boolean = isRvChatToBottom(binding.rvChatHistory)
        mChatHistoryAdapter?.setData(mChatList)
        // expressions must have been set through setExpressionsFrag before this point.
        mChatHistoryAdapter?.setExpressionsAda(expressions!!)
        if (isScrollToBottom) {
            scrollToBottom()
        }
    }

    fun notifyDate() {
        mChatList.clear()
        mTeacherChatList.clear()
        mChatHistoryAdapter?.clearData()
    }

    fun addData(data: ChatEntity) {
        mChatList.add(data)
        if (mIsTeacherCheck) return
        addChatData(data)
    }

    fun setTeacherData(data: ArrayList<ChatEntity>) {
        mTeacherChatList.clear()
        mTeacherChatList.addAll(data)
        if (mIsTeacherCheck) {
            val isScrollToBottom: Boolean = isRvChatToBottom(binding.rvChatHistory)
            mChatHistoryAdapter?.setData(mTeacherChatList)
            if (isScrollToBottom) {
                // The scroll is posted so that it runs after the new data has been laid out.
                binding.rvChatHistory.post { scrollToBottom() }
            }
        }
    }

    fun addTeacherData(data: ChatEntity) {
        mTeacherChatList.add(data)
        if (mIsTeacherCheck) {
            addChatData(data)
        }
    }
    fun scrollToBottom() {
        val adapter: LiveChatHistoryAdapter = mChatHistoryAdapter ?: return
        // An empty adapter returns early, which keeps the target position itemCount - 1 from being
        // -1.
        if (adapter.itemCount <= 0) return
        if (binding.rvChatHistory != null) {
            binding.rvChatHistory.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    private fun isRvChatToBottom(rv: RecyclerView?): Boolean {
        return if (rv == null) {
            false
        } else rv.computeVerticalScrollExtent() + rv.computeVerticalScrollOffset() >=
                rv.computeVerticalScrollRange()
    }

    fun setChatVM(chatVM: ChatVM?) {
        this.mChatVM = chatVM
    }

    class BottomMarginDecoration(private val bottomMargin: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter!!
            // Only the last item gets the bottom margin, and only when it is not also the first.
            // With 5 items, position 4 gets the margin; with a single item, no margin is added.
            if (position == adapter.itemCount - 1) {
                if (position != 0) {
                    outRect.bottom = bottomMargin
                }
            }
        }
    }
}

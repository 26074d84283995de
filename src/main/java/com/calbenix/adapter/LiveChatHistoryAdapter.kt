/*
 * Binds chat messages to a RecyclerView, with one extra footer row after all messages.
 * onBindViewHolder builds a name prefix styled by user role, then either shows an image message
 * through Glide or hands the plain text to getMixText. getMixText re-colours that text and swaps
 * bracketed emoticon tokens for images that load asynchronously. The token-to-URL map comes from
 * setExpressionsAda and must be set before binding for any emoticons to appear. The isFullScreen
 * flag picks the item layout and the bubble background.
 */
package com.calbenix.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.ClipboardManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baijiayun.glide.request.target.SimpleTarget
import com.baijiayun.glide.request.transition.Transition
import com.baijiayun.livebase.context.LPConstants
import com.baijiayun.livebase.utils.URLImageParser
import com.bumptech.glide.Glide
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.ChatEntity
import com.calbenix.utils.ChatImageUtils
import com.calbenix.utils.CommonUtils

import java.util.HashMap
import java.util.regex.Pattern

/**
 * 聊天信息列表
 */
class LiveChatHistoryAdapter(context: Context,
                             private val isFullScreen: Boolean)
    : BaseRecyclerViewAdapter<ChatEntity, LiveChatHistoryAdapter.ViewHolder>(context) {
    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer, so with 3 messages the count is 4: positions 0
        // to 2 are items and position 3 is the footer.
        return if (position != itemCount - 1) TYPE_ITEM else TYPE_FOOTER
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer row, so an empty data list still shows one footer.
        return allData.size + 1
    }

    /**
     * Maps a bracketed token, brackets included, to an image URL. While it is null, getMixText
     * leaves every token as plain text.
     */
    var expressions: HashMap<String, String>? = null

    fun setExpressionsAda(mExpressions: HashMap<String, String>) {
        expressions = mExpressions
    }

    /**
     * Matches tokens such as "[smile]": a pair of brackets holding one or more ASCII letters,
     * digits or CJK ideographs. getMixText looks up each match in expressions.
     */
    val pattern: Pattern = Pattern.compile("\\[[a-zA-Z0-9\u4e00-\u9fa5]+]")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_live_chat_history_bottom, parent, false), viewType)
        } else {
            // Normal items have two layouts, chosen by isFullScreen. The footer layout is the same
            // in both modes.
            if (isFullScreen)
                ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_chat_history_full_screen, parent, false), viewType)
            else
                ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_chat_history, parent, false), viewType)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            var item = getData(position)
            // This filtered, trimmed msg drives the image check, the displayed text and the
            // clipboard copy, and none of these include the name prefix.
            var msg = CommonUtils.delChatRichMark(item.mMsg).trim()// 过滤消息字符串
            var chatSpanText: SpannableString? = null
            var chatSpanText1: SpannableString
            // chatSpanText is the full line, prefix plus message. chatSpanText1 is only the
            // prefix, shown next to an image. Visitor messages get a fixed label instead of the
            // sender's name.
            if (item.mUserRole == LPConstants.LPUserType.Visitor.toString()) {
                chatSpanText = SpannableString("示例主持人：$msg")
                chatSpanText1 = SpannableString("示例主持人：")
                chatSpanText!!.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)), 0, "示例主持人：".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Only the Visitor branch sets a plain white text colour on both views. The other
                // branches colour their text through spans.
                holder?.mTvChatContent?.setTextColor(CommonUtils.getColor(com.baijiayun.blive.R.color.white))
                holder?.mTvChatContent1?.setTextColor(CommonUtils.getColor(com.baijiayun.blive.R.color.white))
            } else if (item.mUserRole == LPConstants.LPUserType.Teacher.toString()) {
                chatSpanText = SpannableString(item.mUserName + "：" + msg)
                chatSpanText1 = SpannableString("")
                // The span end is the name length plus 1 so that it also covers the full-width
                // colon. For the name "Li", "Li：hi" is orange over indices 0 to 3 and white from 3
                // on.
                chatSpanText!!.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)), 0, item.mUserName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                chatSpanText.setSpan(ForegroundColorSpan(CommonUtils.getColor(com.baijiayun.blive.R.color.white)), item.mUserName.length + 1, chatSpanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (item.mUserRole == LPConstants.LPUserType.Assistant.toString()) {
                chatSpanText = SpannableString(item.mUserName + "：" + msg)
                // Teacher and Assistant image messages get an empty prefix, so no name appears
                // beside the image.
                chatSpanText1 = SpannableString("")
                chatSpanText!!.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)), 0, item.mUserName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                chatSpanText.setSpan(ForegroundColorSpan(CommonUtils.getColor(com.baijiayun.blive.R.color.white)), item.mUserName.length + 1, chatSpanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                var str = item.mUserName
                // An empty name gives no prefix and no colon, so the blue span covers zero
                // characters and the whole line is white.
                str = if (TextUtils.isEmpty(str)) "" else str + "："
                chatSpanText1 = SpannableString(str)
                chatSpanText = SpannableString(str + "" + msg)
                chatSpanText!!.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.text_blue)), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                chatSpanText.setSpan(ForegroundColorSpan(CommonUtils.getColor(com.baijiayun.blive.R.color.white)), str.length, chatSpanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // An image message hides the text view and shows the prefix view and the ImageView.
            // Both branches below load the URL taken from msg into mChatImg in the same way.
            if (ChatImageUtils.isImgChatMessage(msg)) {  //是否包含图片
                holder?.imgLinearLayout?.visibility = View.VISIBLE
                holder?.mTvChatContent1?.text = chatSpanText1
                holder?.mTvChatContent?.visibility = View.GONE // 隐藏内容
                holder?.mChatImg?.visibility = View.VISIBLE // 显示图片
                if (ChatImageUtils.isGifImgUrl(ChatImageUtils.getImgUrlFromChatMessage(msg)) && holder?.mChatImg != null) { //是否是gif表情
                    Glide.with(context)
                            .load(ChatImageUtils.getImgUrlFromChatMessage(msg))
                            .into(holder?.mChatImg!!)

                } else {
                    // 加载图片
                    Glide.with(context)
                            .load(ChatImageUtils.getImgUrlFromChatMessage(msg))
                            .into(holder?.mChatImg!!)
                }
                // The position is captured when the row is bound and passed to the listener when
                // the image is tapped.
                holder?.mChatImg?.setOnClickListener { _ -> if (onItemClickListener != null) onItemClickListener.onItemClick(position) }
            } else { //不包含图片
                holder?.imgLinearLayout?.visibility = View.GONE
                holder?.mChatImg?.visibility = View.GONE
                holder?.mTvChatContent?.visibility = View.VISIBLE
                if (chatSpanText.toString() != null && "" != chatSpanText.toString() && item != null && holder?.mTvChatContent != null) {
                    // toString drops the spans built above, so getMixText rebuilds the colours on
                    // the plain string and then adds the emoticon images.
                    holder?.mTvChatContent?.text = getMixText(chatSpanText.toString(), holder?.mTvChatContent!!, item)
                }
            }
            if (isFullScreen) {
                holder?.mMsgContainer?.setBackgroundResource(android.R.color.transparent);
            } else {
                holder?.mMsgContainer?.setBackgroundResource(R.drawable.live_half_circle_transparent_message_bg)
            }
            // Tapping the text copies msg to the clipboard through android.text.ClipboardManager
            // and shows a toast. Any exception is printed and the tap otherwise does nothing.
            holder?.mTvChatContent?.setOnClickListener {
                try {
                    val clipboard = (context.getSystemService(Context.CLIPBOARD_SERVICE)) as ClipboardManager
                    clipboard.text = msg
                    CommonUtils.showToast("聊天内容已复制到剪切板")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Applies the same role colouring as onBindViewHolder, because the caller passes plain text.
     * It then replaces each known emoticon token with an ImageSpan and returns the builder at
     * once, before any images have loaded.
     */
    fun getMixText(msgContent: String?, msgTv: TextView, data: ChatEntity): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(msgContent)
        if (data.mUserRole == LPConstants.LPUserType.Visitor.toString()) {
            // This assumes msgContent starts with the Visitor label, as onBindViewHolder builds
            // it. The first six characters are coloured orange.
            ssb.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)), 0, "示例主持人：".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            msgTv.setTextColor(CommonUtils.getColor(com.baijiayun.blive.R.color.white))
            msgTv.setTextColor(CommonUtils.getColor(com.baijiayun.blive.R.color.white))
        } else if (data.mUserRole == LPConstants.LPUserType.Teacher.toString()) {
            ssb.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)), 0, data.mUserName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(ForegroundColorSpan(CommonUtils.getColor(com.baijiayun.blive.R.color.white)), data.mUserName.length + 1, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (data.mUserRole == LPConstants.LPUserType.Assistant.toString()) {
            ssb.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.ORANGE)), 0, data.mUserName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(ForegroundColorSpan(CommonUtils.getColor(com.baijiayun.blive.R.color.white)), data.mUserName.length + 1, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            var str = data.mUserName
            // 与列表中显示的前缀保持一致：无昵称时没有前缀
            str = if (TextUtils.isEmpty(str)) "" else str + "："
            ssb.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.text_blue)), 0, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(ForegroundColorSpan(CommonUtils.getColor(com.baijiayun.blive.R.color.white)), str.length, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Matching runs on the plain string, so m.start() and m.end() are valid indices into ssb.
        val m = pattern.matcher(msgContent)
        while (m.find()) {
            val key = m.group()
            if (expressions != null) {
                if (expressions!!.containsKey(key)) {
                    val url = expressions!![key].toString()
                    // The empty URLDrawable acts as a placeholder. It is put in the span now and
                    // gets its bitmap later in the Glide callback.
                    val draw = URLImageParser.URLDrawable()
                    com.baijiayun.glide.Glide.with(context).asBitmap().load(url).into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap?>?) {
                            val x34 = context.resources.getDimension(R.dimen.x34).toInt()
                            // Width and height are scaled separately, so the result is always
                            // square. If the dimension resolves to 40 px and the bitmap is 80 by
                            // 20, the scales are 0.5 and 2, giving a 40 by 40 bitmap.
                            val scaleWidth = x34.toFloat() / bitmap.width
                            val scaleHeight = x34.toFloat() / bitmap.height
                            val matrix = Matrix()
                            matrix.postScale(scaleWidth, scaleHeight)
                            val newbm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                            draw.bitmap = newbm
                            // 下面这句必须，否则不显示图片。
                            draw.setBounds(0, 10, newbm.width, newbm.height)
                            // Setting the text to itself makes the TextView lay out and draw
                            // again, which picks up the drawable that now has a bitmap.
                            msgTv.text = msgTv.text
                        }
                    })
                    // The span covers the whole token, brackets included, so the image replaces
                    // those characters on screen. The text itself stays in the string.
                    ssb.setSpan(ImageSpan(draw, ImageSpan.ALIGN_BASELINE), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    ssb.removeSpan(key)
                }
            }
        }
        return ssb
    }

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Views are looked up only for TYPE_ITEM. A footer holder keeps all five fields null, and
     * onBindViewHolder skips footer rows before touching them.
     */
    inner class ViewHolder(itemView: View, viewType: Int) : RecyclerView.ViewHolder(itemView) {
        var mTvChatContent: TextView? = null
        var mMsgContainer: LinearLayout? = null
        var mTvChatContent1: TextView? = null
        var imgLinearLayout: LinearLayout? = null
        var mChatImg: ImageView? = null

        init {
            if (viewType == TYPE_ITEM) {
                // The non-null assertions throw if an item layout lacks one of these ids. Only
                // pc_chat_img may be absent, which leaves mChatImg null.
                mTvChatContent = itemView.findViewById<View>(R.id.tv_content)!! as TextView
                mMsgContainer = itemView.findViewById<View>(R.id.ll_msg_container)!! as LinearLayout
                mTvChatContent1 = itemView.findViewById<View>(R.id.tv_content1)!! as TextView
                imgLinearLayout = itemView.findViewById<View>(R.id.img_lin)!! as LinearLayout
                mChatImg = itemView.findViewById<View>(R.id.pc_chat_img) as ImageView?
            }
        }
    }

    companion object {
        private const val TYPE_ITEM = 0 //普通聊天条目类型
        private const val TYPE_FOOTER = 1 //底部布局类型
    }

}

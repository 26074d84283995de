/*
 * Shows live-class chat messages in a RecyclerView, using a full-screen or a regular row layout
 * chosen once when the adapter is built. For each row, onBindViewHolder strips rich markup from
 * the ChatEntity message and builds a text with the sender in front, styled by user role. An image
 * message is then loaded into an ImageView through Glide; any other message goes to getMixText.
 * getMixText applies the role styling again on a fresh SpannableStringBuilder and replaces
 * bracketed emoji codes with images, using the map given to setExpressionsAda. Until that map is
 * set, emoji codes stay as plain text, and tapping a text row copies the stripped message to the
 * clipboard.
 */
package com.calbenix.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.text.ClipboardManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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
import com.example.screenpixellibrary.App
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.model.ChatEntity
import com.calbenix.utils.ChatImageUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.view.MyImageSpan

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 直播培养后台 配备老师聊天信息显示逻辑
 */
class LiveChatHistoryAdapterOld(context: Context, private val isFullScreen: Boolean) :
    BaseRecyclerViewAdapter<ChatEntity, LiveChatHistoryAdapterOld.ViewHolder>(context) {

    /**
     * Maps an emoji code to the image URL that getMixText loads; while it is null, every code is
     * shown as text.
     */
    var expressions: java.util.HashMap<String, String>? = null
    /**
     * Matches one or more ASCII letters, digits or CJK ideographs inside square brackets, so empty
     * brackets "[]" and codes with spaces or punctuation never match.
     */
    val pattern: Pattern = Pattern.compile("\\[[a-zA-Z0-9\u4e00-\u9fa5]+\\]")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // isFullScreen is fixed for the adapter, so every row uses the same layout and viewType is
        // not consulted.
        return if (isFullScreen) {
            ViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_live_chat_history_full_screen, parent, false)
            )

        } else {
            ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_live_chat_history, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data: ChatEntity = getData(position)

        // This stripped text is used for display, for image detection and for the clipboard copy.
        val msgContent: String =
            CommonUtils.delChatRichMark(data.mMsg)

        var chatText: SpannableString
        var nameText: SpannableString

        when (data.mUserRole) {
            LPConstants.LPUserType.Visitor.toString() -> {

                // The fixed prefix "示例学堂君：" is six characters long, so the span from 0 to 6 colors
                // exactly the prefix.
                chatText = SpannableString("示例学堂君：${msgContent}")
                nameText = SpannableString("示例学堂君：")

                chatText.setSpan(
                    ForegroundColorSpan(CommonUtils.getColor(R.color.colorOr)),
                    0,
                    6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Sets the base color for any text not covered by a span, on both the text row and
                // the name view beside an image.
                holder.mTvChatContent.setTextColor(CommonUtils.getColor(R.color.black_38))
                holder.mTvChatContent1.setTextColor(CommonUtils.getColor(R.color.black_38))
            }
            LPConstants.LPUserType.Teacher.toString() -> {

                // Index 0 is taken by the badge image span and index 1 separates it from the name,
                // so the prefix "  name：" is name.length + 3 long; a two-character name gets the
                // orange span over 0..5.
                chatText = SpannableString("  ${data.mUserName}：${msgContent}")


                // An ImageSpan draws its drawable within the drawable's bounds, so the badge needs
                // bounds set here before it is used.
                var mImg: Drawable = App.mApplication.resources.getDrawable(R.mipmap.laoshi)
                mImg?.setBounds(
                    0,
                    0,
                    App.mApplication.resources.getDimension(R.dimen.x56).toInt(),
                    App.mApplication.resources.getDimension(R.dimen.x35).toInt()
                )

                chatText.setSpan(MyImageSpan(context, mImg, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The empty name only matters on the image path, where teacher and assistant
                // images appear without a name.
                nameText = SpannableString("")

                chatText.setSpan(
                    ForegroundColorSpan(CommonUtils.getColor(R.color.colorOr)),
                    0,
                    data.mUserName.length + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                chatText.setSpan(
                    ForegroundColorSpan(CommonUtils.getColor(R.color.black_38)),
                    data.mUserName.length + 3,
                    chatText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Builds the same layout as the teacher branch, but with the assistant badge.
            LPConstants.LPUserType.Assistant.toString() -> {

                chatText = SpannableString("  ${data.mUserName}：${msgContent}")


                var mImg: Drawable = App.mApplication.resources.getDrawable(R.mipmap.zhujiao)
                mImg?.setBounds(
                    0,
                    0,
                    App.mApplication.resources.getDimension(R.dimen.x56).toInt(),
                    App.mApplication.resources.getDimension(R.dimen.x35).toInt()
                )

                chatText.setSpan(MyImageSpan(context, mImg, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                nameText = SpannableString("")

                chatText.setSpan(
                    ForegroundColorSpan(CommonUtils.getColor(R.color.colorOr)),
                    0,
                    data.mUserName.length + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                chatText.setSpan(
                    ForegroundColorSpan(CommonUtils.getColor(R.color.black_38)),
                    data.mUserName.length + 3,
                    chatText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> {

                // 游客
                var str: String
                // The prefix length drives both color spans, e.g. "李四：" gives blue over 0..3 and
                // gray from 3 to the end.
                str = if (TextUtils.isEmpty(data?.mUserName)) {
                    "游客："
                } else {
                    "${data.mUserName}：" }
                nameText = SpannableString(str)
                chatText = SpannableString(str + msgContent)

                chatText.setSpan(
                    ForegroundColorSpan(CommonUtils.getColor(R.color.text_blue)),
                    0,
                    str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                chatText.setSpan(
                    ForegroundColorSpan(CommonUtils.getColor(R.color.black_38)),
                    str.length,
                    chatText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }


        // Image messages show only nameText beside the picture. For teacher and assistant that
        // text is empty, so no name appears with their images.
        if (ChatImageUtils.isImgChatMessage(msgContent)) {

            holder.imgLinearLayout.visibility = View.VISIBLE
            holder.mTvChatContent1.text = nameText

            holder.mTvChatContent.visibility = View.GONE
            holder.mChatImg.visibility = View.VISIBLE
            // The URL is taken from the message text by ChatImageUtils and loaded straight into
            // the row's ImageView.
            if (ChatImageUtils.isGifImgUrl(ChatImageUtils.getImgUrlFromChatMessage(msgContent))) {
                Glide.with(context)
                    .load(ChatImageUtils.getImgUrlFromChatMessage(msgContent))
                    .into(holder.mChatImg)
            } else {
                Glide.with(context)
                    .load(ChatImageUtils.getImgUrlFromChatMessage(msgContent))
                    .into(holder.mChatImg)
            }

            // The lambda captures the position at bind time and passes it to the
            // onItemClickListener held by the base adapter.
            holder.mChatImg.setOnClickListener { onItemClickListener?.onItemClick(position) }




        } else {
            // Rows are recycled, so each branch sets all three visibilities to undo the state left
            // by the previous message.
            holder.imgLinearLayout.visibility = View.GONE
            holder.mChatImg.visibility = View.GONE
            holder.mTvChatContent.visibility = View.VISIBLE
            if (chatText.toString() != null && chatText.toString() != "") {
                if(data!=null){
                    // Only the plain string is passed on, so the spans on chatText are dropped and
                    // getMixText rebuilds them from mUserRole; both places must therefore use the
                    // same prefix layout.
                    holder.mTvChatContent.text = getMixText(chatText.toString(), holder.mTvChatContent,data)
                }
            }

        }




        // Full-screen rows are transparent over the video, while regular rows get the white
        // rounded background.
        if (isFullScreen) {
            holder.mMsgContainer.setBackgroundResource(android.R.color.transparent)
        } else {
            holder.mMsgContainer.setBackgroundResource(R.drawable.live_half_circle_bg_white)
        }
        // Copies msgContent, which has no sender prefix and no rich marks, through the legacy
        // android.text.ClipboardManager; any exception is only printed.
        holder.mTvChatContent.setOnClickListener {
            try {
                //获取剪贴板管理器：
                val cm: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setText(msgContent)
                CommonUtils.showToast("聊天内容已复制到剪切板")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * All five ids must exist in both layouts, because each findViewById result goes into a
     * non-null property and a missing view throws a NullPointerException when the holder is built.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvChatContent: TextView = itemView.findViewById(R.id.tv_content)
        val mMsgContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_msg_container)
        val mTvChatContent1: TextView = itemView.findViewById(R.id.tv_content1)
        val imgLinearLayout: LinearLayout = itemView.findViewById(R.id.img_lin)
        val mChatImg : ImageView =itemView.findViewById(R.id.pc_chat_img)
    }


    /**
     * Only replaces the reference, so rows already on screen keep their old text until they are
     * bound again.
     */
    fun setExpressionsAda(mExpressions:java.util.HashMap<String, String>){
        this.expressions=mExpressions
    }




    /**
     * Span ends are computed from the role prefix, so msgContent must start with the prefix that
     * onBindViewHolder wrote for the same mUserRole; emoji spans are added afterwards over the
     * whole text, prefix included.
     */
    fun getMixText(msgContent: String?,msgTv: TextView,data: ChatEntity): SpannableStringBuilder {
        var builder = SpannableStringBuilder(msgContent)

        when (data.mUserRole) {
            LPConstants.LPUserType.Visitor.toString() -> {
                builder.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.colorOr)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                msgTv.setTextColor(CommonUtils.getColor(R.color.black_38))
                msgTv.setTextColor(CommonUtils.getColor(R.color.black_38))
            }
            LPConstants.LPUserType.Teacher.toString() -> {


                var mImg: Drawable = App.mApplication.resources.getDrawable(R.mipmap.laoshi)
                mImg?.setBounds(
                    0,
                    0,
                    App.mApplication.resources.getDimension(R.dimen.x56).toInt(),
                    App.mApplication.resources.getDimension(R.dimen.x31).toInt()
                )
                builder.setSpan(MyImageSpan(context, mImg, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                builder.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.colorOr)), 0, data.mUserName.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.black_38)),data.mUserName.length + 3, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            LPConstants.LPUserType.Assistant.toString() -> {
                var mImg: Drawable = App.mApplication.resources.getDrawable(R.mipmap.zhujiao)
                mImg?.setBounds(
                    0,
                    0,
                    App.mApplication.resources.getDimension(R.dimen.x56).toInt(),
                    App.mApplication.resources.getDimension(R.dimen.x31).toInt()
                )
                builder.setSpan(MyImageSpan(context, mImg, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                builder.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.colorOr)), 0, data.mUserName.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.black_38)),data.mUserName.length + 3, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }
            else -> {
                var str: String
                str = if (TextUtils.isEmpty(data?.mUserName)) {
                    "游客："
                } else {
                    "${data.mUserName}：" }
                builder.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.text_blue)), 0,str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(CommonUtils.getColor(R.color.black_38)),str.length,builder.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }





        }
        //这里就是用正则来判断字符串中是否包含表情
        val matcher: Matcher = pattern.matcher(msgContent)
        // Matches are handled in order; when the map is null or lacks the code, the loop moves on
        // and the code stays as plain text.
        while (matcher.find()) {
            val tempText = matcher.group()
            if(expressions==null) continue
            if (expressions!!.containsKey(tempText)) {
                //通过匹配到的表情文本取得图片地址
                val rId: String = expressions!![tempText].toString()
                // The drawable goes into the span right away while still empty, and gets its
                // bitmap later when Glide finishes.
                val drawable = URLImageParser.URLDrawable()
                com.baijiayun.glide.Glide.with(context).asBitmap().load(rId).into(object :
                    SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // Both axes are scaled to the same target, so aspect ratio is not kept: if
                        // x34 resolves to 34px, a 68×51 bitmap gets scaleW 0.5 and scaleH about
                        // 0.667 and becomes 34×34.
                        val width: Float = App.mApplication.resources.getDimension(R.dimen.x34).toInt().toFloat()
                        val scaleW = width / bitmap.width
                        val scaleH = width / bitmap.height
                        val matrix = Matrix()
                        matrix.postScale(scaleW, scaleH) //长和宽放大缩小的比例

                        val resizeBmp = Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.getWidth(),
                            bitmap.getHeight(),
                            matrix,
                            false
                        )
                        drawable.bitmap = resizeBmp
                        drawable.setBounds(0, 10, resizeBmp.getWidth(), resizeBmp.getHeight()) //必须设置，不然不会显示
                        // Assigning the current text again makes the TextView lay out and redraw,
                        // so the filled drawable shows up; this relies on msgTv still displaying
                        // this builder.
                        msgTv.text = msgTv.text
                    }
                })
                // The span covers the whole code; in "李四：[好]" the match spans 3..6 and the three
                // characters are drawn as one image.
                builder.setSpan(
                    ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                builder.removeSpan(tempText)

            }
        }
        return builder
    }
}

/*
 * Binds each message entry into one row layout with two panels: a study-plan card when the entry
 * carries msgJson, and a plain message panel otherwise. For the card, onBindViewHolder parses
 * msgJson with Gson into a StudyPlanDetailsBean.ListBean and builds a time-range string from the
 * task start and end times. It then switches on svcType to choose an icon and to show or fill the
 * teacher, progress, question-count and duration views. Several shared views are reset before that
 * switch, because ViewHolders are reused. Every row forwards clicks to the inherited
 * onItemClickListener, and only the last row shows an extra bottom spacer.
 */
package com.calbenix.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ItemUserMessageBinding
import com.calbenix.model.StudyPlanDetailsBean
import com.calbenix.model.UserMessageBean
import com.calbenix.utils.NoHtmls
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * Rows are UserMessageBean.LetterListBean items; getData, context and onItemClickListener are not
 * declared here, so they come from BaseRecyclerViewAdapter.
 */
class UserMessageAdapter(context: Context) : BaseRecyclerViewAdapter<UserMessageBean.LetterListBean, UserMessageAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself; the parent is passed
        // only so the root gets the right layout params.
        val binding = ItemUserMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = getData(position)
        holder.binding.tvTime.text = bean.addTime
        // A null or empty msgJson sends the entry to the plain message branch below; any other
        // value is parsed as a study-plan task.
        if (!TextUtils.isEmpty(bean.msgJson)) {
            //是学习计划推送
            holder.binding.linMessagePlan.visibility = View.VISIBLE
            holder.binding.linUserMessage.visibility = View.GONE
            holder.binding.tvContentPlan.text=NoHtmls.getNoHTMLString(bean.content,-1)
            val json = bean.msgJson
            // A new Gson instance parses msgJson on every bind; the result is used without a null
            // check in the rest of this branch.
            val details = Gson().fromJson<StudyPlanDetailsBean.ListBean>(json, object : TypeToken<StudyPlanDetailsBean.ListBean?>() {}.type)
            var startTime: String
            var endTime: String
            holder.binding.tvStudyTime.visibility = View.VISIBLE
            var taskTime = ""
            // Both times must be non-empty, or taskTime stays empty. The substring offsets assume
            // a layout like YYYY-MM-DD hh:mm:ss, where indices 5 to 10 give MM-DD and 10 to 16
            // give the separator plus hh:mm. Shorter strings make substring throw.
            if (!TextUtils.isEmpty(details.taskStartTime) && !TextUtils.isEmpty(details.taskEndTime)) {
                startTime = details.taskStartTime.substring(5, 10)
                endTime = details.taskEndTime.substring(5, 10)
                // For svcType 0 and 3, clock times are included. Same day gives "MM-DD" plus both
                // times; different days give "MM-DD hh:mm ~ MM-DD hh:mm". Other types show dates
                // only: "MM-DD" when the dates match, otherwise "MM-DD ~ MM-DD".
                taskTime = if (details.svcType == "0" || details.svcType == "3") {
                    if (startTime == endTime) {
                        //看书、模考 同一天
                        startTime+ " " + details.taskStartTime.substring(10, 16) + " ~ " + details.taskEndTime.substring(10, 16)
                    } else {
                        //看书跨天
                        details.taskStartTime.substring(5, 16) + " ~ " + details.taskEndTime.substring(5, 16)
                    }
                } else {
                    //主观题、客观题、申论批改
                    if (startTime == endTime) {
                        startTime.toString()
                    } else {
                        startTime + " ~ " + endTime
                    }
                }
            }
            // These resets undo what an earlier bind of a different svcType may have left behind;
            // the branches below re-show linProgress or tvStudyTime1, or hide linItemTe, as they
            // need.
            holder.binding.tvBtn.setText("去学习")
            holder.binding.linProgress.visibility = View.GONE
            holder.binding.tvStudyTime1.visibility = View.GONE
            holder.binding.linItemTe.visibility = View.VISIBLE
            when (details.svcType) {
                "0" -> {
                    //学习指南
                    //看书
                    if (details.subTaskType == "0") {
                        // recRemark carries the watched percentage as a number string; when it is
                        // empty, no progress bar is shown.
                        if (TextUtils.isEmpty(details.recRemark)) {
                            //未推送过进度
                            holder.binding.linProgress.visibility = View.GONE
                        } else if (!TextUtils.isEmpty(details.recRemark) && details.recStatus == "0") {
                            //推送过未看完的进度
                            holder.binding.linProgress.visibility = View.VISIBLE
                            holder.binding.tvSeeProgressZi.text = "已看" + details.recRemark + "%"
                            // The bar value is rounded half-up to two decimals, then truncated by
                            // toInt. For example, "66.666" becomes 66.67 and then 66. A recRemark
                            // that is not numeric makes the BigDecimal constructor throw
                            // NumberFormatException.
                            holder.binding.pbStudyProgressPlanPlan.progress = BigDecimal(details.recRemark).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat().toInt()
                        } else {
                            //推送过看完的进度
                            holder.binding.linProgress.visibility = View.VISIBLE
                            holder.binding.tvSeeProgressZi.text = "已看" + details.recRemark + "%"
                            holder.binding.pbStudyProgressPlanPlan.progress = BigDecimal(details.recRemark).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat().toInt()
                        }
                    } else {
                        //模考
                        if (details.taskUniversal3 == "3") {
                            //无批改
                            holder.binding.linProgress.visibility = View.GONE
                        } else if (details.taskUniversal3 == "2") {
                            //有批改
                            holder.binding.linProgress.visibility = View.GONE
                        } else {
                            //未完成的模考
                            if (TextUtils.isEmpty(details.recRemark)) {
                                //未推送过进度
                                holder.binding.linProgress.visibility = View.GONE
                            } else if (!TextUtils.isEmpty(details.recRemark) && details.recStatus == "0") {
                                //推送过未看完的进度
                                holder.binding.linProgress.visibility = View.VISIBLE
                                holder.binding.pbStudyProgressPlanPlan.progress = BigDecimal(details.recRemark).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat().toInt()
                                holder.binding.tvSeeProgressZi.text = "已看" + details.recRemark + "%"
                            } else {
                                //推送过看完的进度
                                holder.binding.linProgress.visibility = View.VISIBLE
                                holder.binding.pbStudyProgressPlanPlan.progress = BigDecimal(details.recRemark).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat().toInt()
                                holder.binding.tvSeeProgressZi.text = "已看" + details.recRemark + "%"
                            }
                        }
                    }
                    holder.binding.imgTypeMessage.setImageResource(R.mipmap.zxzb_item)
                    holder.binding.linTeacher.visibility = View.VISIBLE
                    holder.binding.tvTishu.visibility = View.GONE
                    //老师名
                    holder.binding.tvTeacherName1.text = details.taskUniversal1
                    holder.binding.tvStudyTime.text = "学习时间：$taskTime"
                    // A value starting with "http" (which also matches https) is used as the
                    // avatar URL unchanged. Anything else, including an empty value, is appended
                    // to a fixed static host prefix.
                    val taskUniversal2: String = if (!TextUtils.isEmpty(details.taskUniversal2) && (details.taskUniversal2.startsWith("http"))) {
                        details.taskUniversal2
                    } else {
                        "https://static.example" + details.taskUniversal2
                    }
                    // The user_head placeholder shows while loading; dontAnimate skips Glide's
                    // transition, so recycled rows do not flash.
                    Glide.with(context)
                            .load(taskUniversal2)
                            .dontAnimate()
                            .placeholder(R.mipmap.user_head)
                            .into(holder.binding.civTeacherHead)
                }

                "1" -> {
                    //申论
                    holder.binding.imgTypeMessage.setImageResource(R.mipmap.shenlunpigai_ittem)
                    holder.binding.linTeacher.visibility = View.GONE
                    holder.binding.tvStudyTime1.visibility = View.VISIBLE
                    // Grading tasks ("247") put the time range in tvStudyTime and hide
                    // tvStudyTime1. Practice tasks use tvStudyTime for the answer duration and
                    // tvStudyTime1 for the time range.
                    if (details.subTaskType == "247") {
                        //申论批改任务
                        holder.binding.tvStudyTime.text = "学习时间：$taskTime"
                        holder.binding.tvStudyTime1.visibility = View.GONE
                    } else {
                        //申论练习
                        holder.binding.tvStudyTime1.visibility = View.VISIBLE
                        // When taskUniversal9 is null or empty, the duration is attr1 in seconds,
                        // shown as "0" if attr1 is null; otherwise taskUniversal9 is shown in
                        // minutes.
                        if (details.taskUniversal9 == "" || details.taskUniversal9 == null) {
                            //答题时长
                            holder.binding.tvStudyTime.text = "答题时长：" + (if (details.attr1 == null) "0" else details.attr1) + '秒'
                        } else {
                            holder.binding.tvStudyTime.text = "答题时长：" + (if (details.taskUniversal9 == null) "0" else details.taskUniversal9) + "分钟"
                        }
                        holder.binding.tvStudyTime1.text = "学习时间：$taskTime"
                    }
                    holder.binding.tvTishu.visibility = View.VISIBLE
                    // taskUniversal8 is the preferred question count; when it is null or empty,
                    // taskUniversal2 is used, and "0" is shown if that is null.
                    if (details.taskUniversal8 == "" || details.taskUniversal8 == null) {
                        holder.binding.tvTishu.text = "题数：" + (if (details.taskUniversal2 == null) "0" else details.taskUniversal2)
                    } else {
                        holder.binding.tvTishu.text = "题数：" + if (details.taskUniversal8 == null) "0" else details.taskUniversal8
                    }
                }

                "2" -> {
                    //客观题
                    holder.binding.imgTypeMessage.setImageResource(R.mipmap.kehouzuoye_item)
                    holder.binding.linTeacher.visibility = View.GONE
                    holder.binding.tvTishu.visibility = View.VISIBLE
                    // Same count and duration rules as the essay-practice path, except that
                    // tvStudyTime1 always shows the time range.
                    if (details.taskUniversal8 == "" || details.taskUniversal8 == null) {
                        holder.binding.tvTishu.text = "题数：" + if (details.taskUniversal2 == null) "0" else details.taskUniversal2
                    } else {
                        holder.binding.tvTishu.text = "题数：" + if (details.taskUniversal8 == null) "0" else details.taskUniversal8
                    }

                    holder.binding.tvStudyTime1.visibility = View.VISIBLE
                    if (details.taskUniversal9 == "" || details.taskUniversal9 == null) {
                        holder.binding.tvStudyTime.text = "答题时长：" + (if (details.attr1 == null) "0" else details.attr1) + '秒'
                    } else {
                        holder.binding.tvStudyTime.text = "答题时长：" + (if (details.taskUniversal9 == null) "0" else details.taskUniversal9) + "分钟"
                    }
                    holder.binding.tvStudyTime1.setText("学习时间：" + taskTime)
                }

                "3" -> {
                    //模考
                    holder.binding.imgTypeMessage.setImageResource(R.mipmap.mokaodasai_item)
                    holder.binding.linTeacher.visibility = View.GONE
                    holder.binding.tvTishu.visibility = View.VISIBLE
                    // Both the literal text "null" (as it may arrive in JSON) and a real null show
                    // a count of 0.
                    if (details.taskUniversal2 == "null") {
                        holder.binding.tvTishu.text = "题数：0"
                    } else {
                        holder.binding.tvTishu.text = "题数：" + if (details.taskUniversal2 == null) "0" else details.taskUniversal2
                    }
                    holder.binding.tvStudyTime.text = "考试时间：$taskTime"
                }

                "4" -> {
                    //教辅
                    holder.binding.imgTypeMessage.setImageResource(R.mipmap.dianzitushu_item)
                    // Supplementary material hides the whole linItemTe block, so the time range
                    // appears only in tvStudyTime1.
                    holder.binding.linItemTe.visibility = View.GONE
                    holder.binding.tvStudyTime1.visibility = View.VISIBLE
                    holder.binding.tvStudyTime1.text = "学习时间：$taskTime"
                }

                else -> {
                }
            }
            // Runs for every svcType, including unknown ones, whose other views keep only the
            // resets made before the switch.
            holder.binding.tvNameMessage.text = details.svcName
            holder.binding.tvItemName.text=details.svcName
        } else {
            //消息推送
            holder.binding.linMessagePlan.visibility = View.GONE
            holder.binding.linUserMessage.visibility = View.VISIBLE
            // Hidden by default so that a recycled row never shows old text; only the split branch
            // shows it.
            holder.binding.tvOldcon.visibility = View.GONE
            // For example, "A_#_B" puts "A" in tvContent and "B" in tvOldcon. With more
            // separators, such as "A_#_B_#_C", only the first two parts are shown. The split parts
            // skip the NoHtmls step.
            if (bean.content.contains("_#_")) {
                //新内容与原内容以 _#_ 分隔
                val content = bean.content.split("_#_")
                holder.binding.tvContent.text = content[0]
                holder.binding.tvOldcon.visibility = View.VISIBLE
                holder.binding.tvOldcon.text = content[1]
            } else if (bean.msgNoticeType != "1") {
                //非作业点评未读消息推送
                holder.binding.tvContent.text = NoHtmls.getNoHTMLString(bean.content,-1)
            } else {
                //作业点评未读消息推送
                val builder = SpannableStringBuilder(bean.content)
                // Each literal occurrence of the link phrase in the raw content is colored blue;
                // this branch uses the content without the NoHtmls step.
                val p = Pattern.compile("查看详情")
                val m = p.matcher(builder)
                while (m.find()) {
                    // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span does not
                    // take the color.
                    builder.setSpan(ForegroundColorSpan(Color.BLUE), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)// 设置前景色为蓝色
                }
                holder.binding.tvContent.text = builder
            }
        }

        // A new listener is installed on each bind and reports the position value captured when
        // the row was bound; no click is sent when no listener is set.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(position)
            }
        }
        //底部
        if (position == itemCount - 1) {
            holder.binding.viewExtraBottomMargin.visibility = View.VISIBLE
        } else {
            holder.binding.viewExtraBottomMargin.visibility = View.GONE
        }
    }


    /**
     * Keeps the generated view binding so that onBindViewHolder reaches every child view through
     * typed fields rather than by looking up view ids.
     */
    inner class ViewHolder(val binding: ItemUserMessageBinding) : RecyclerView.ViewHolder(binding.root)


}

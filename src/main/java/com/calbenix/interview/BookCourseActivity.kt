/*
 * Shows one live course chapter and lets the user book it. A caller opens it through startAction,
 * which packs the chapter name, course, chapter and booking status into the Intent. onCreate
 * inflates the view binding, then wires the clicks in initView and fills the labels from those
 * extras in initData. The Intent extras and the status in mBookStatus decide what the page shows
 * and what the status button does. A booking request goes to BookCoursePresenter, and the outcome
 * returns through onBookCourseSuccess or onBookCourseFail.
 */
package com.calbenix.interview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityBookCourseBinding
import com.calbenix.model.CourseBookEvent
import com.calbenix.model.CourseDetailsBean
import com.calbenix.presenter.BookCoursePresenter
import com.calbenix.store.SpUtils
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class BookCourseActivity : BaseActivity() {

    /**
     * Read from the KEY_CHAPTER_DETAILS extra in initData; both the booking call and the success
     * event use its id.
     */
    var chapter: CourseDetailsBean.FKpointsBean.ChildKpointsBean? = null

    private lateinit var binding: ActivityBookCourseBinding

    private lateinit var mPresenter: BookCoursePresenter

    /**
     * Holds the status extra: 0 means not booked, 1 means booked, and any other value means
     * watchable. It picks both the button label and the click action.
     */
    private var mBookStatus: Int = 0

    companion object {
        const val KEY_CHAPTER_NAME = "KEY_CHAPTER_NAME"
        const val KEY_COURSE_DETAILS = "KEY_COURSE_DETAILS"
        const val KEY_CHAPTER_DETAILS = "KEY_CHAPTER_DETAILS"
        const val KEY_BOOK_STATUS = "KEY_BOOK_STATUS"
        const val REQUEST_FOR_BOOK_CHAPTER = 1001

        fun startAction(
            context: Activity?,
            chapterName: String,
            courseBean: CourseDetailsBean,
            coursePointBean: CourseDetailsBean.FKpointsBean.ChildKpointsBean,
            bookStatus: Int
        ) {
            // With no Activity to launch from, the call does nothing.
            if (context == null) return
            val intent = Intent(context, BookCourseActivity::class.java)
            intent.putExtra(KEY_CHAPTER_NAME, chapterName)
            intent.putExtra(KEY_COURSE_DETAILS, courseBean)
            intent.putExtra(KEY_CHAPTER_DETAILS, coursePointBean)
            intent.putExtra(KEY_BOOK_STATUS, bookStatus)
            // The chapter is opened for a result. The caller can match REQUEST_FOR_BOOK_CHAPTER in
            // onActivityResult, and gets RESULT_OK only after a successful booking.
            context?.startActivityForResult(intent, REQUEST_FOR_BOOK_CHAPTER)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookCourseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        binding.tlTitle.setOnBackClickListener { finish() }

        binding.ivSaveQrCode.setOnClickListener {
            ImageUtils.saveBitmapToFile(binding.ivSaveQrCode, "code")
            ToastUtils.showToast("公众号二维码已保存到手机相册")
        }
    }

    private fun initData() {
        mPresenter = BookCoursePresenter(this)
        // The unchecked cast needs startAction to have put a ChildKpointsBean extra.
        chapter =
            intent.getSerializableExtra(KEY_CHAPTER_DETAILS) as CourseDetailsBean.FKpointsBean.ChildKpointsBean
        binding.tvLiveStatus.text = when (chapter?.livePlayStatu) {
            1 -> "直播进行中"
            2 -> "即将开始"
            else -> "直播回放"
        }

        val timeBuilder = StringBuilder()
        if (!TextUtils.isEmpty(chapter?.liveStartTime) && !TextUtils.isEmpty(chapter?.liveEndTime)) {
            // Times are "yyyy-MM-dd HH:mm:ss"; shown as "MM月dd日 HH:mm ~ HH:mm"
            val start = chapter?.liveStartTime?.split("\\s+".toRegex())
            val end = chapter?.liveEndTime?.split("\\s+".toRegex())
            // Formatting goes ahead only when each time splits on whitespace into exactly a date
            // and a clock part.
            if (start?.size == 2 && end?.size == 2) {
                val date = start[0].split("-")
                if (date.size == 3) {
                    timeBuilder.append(date[1]).append("月")
                        .append(date[2]).append("日 ")
                        .append("${start[1].substring(0, start[1].length - 3)} ~ ")
                        .append("${end[1].substring(0, end[1].length - 3)} ")
                }
            }
            // Both times are non-empty here. If their format does not match, the label is set to
            // an empty string.
            binding.tvLiveTime.text = timeBuilder.toString()
        }
        val chapterName = intent.getStringExtra(KEY_CHAPTER_NAME) ?: ""
        binding.tvChapterName.text = chapterName
        binding.tvTeacherName.text = StringBuilder().apply {
            append("主讲老师：")
            // A fixed default name is used when the chapter has no teacher name or only a blank
            // one.
            append(if (chapter?.teacherName.isNullOrBlank()) "知行名师" else chapter?.teacherName)
        }.toString()
        // A missing extra counts as 0, the not-booked state.
        mBookStatus = intent.getIntExtra(KEY_BOOK_STATUS, 0)
        binding.tvBookStatus.text = when (mBookStatus) {
            0 -> "立即预约"
            1 -> "预约成功"
            else -> "观看直播"
        }

        binding.tvBookStatus.setOnClickListener {
            when (mBookStatus) {
                0 -> {
                    val userId = SpUtils.getUserId()
                    // Only the not-booked state sends a request. The presenter gets the stored
                    // user id and the chapter id.
                    mPresenter.bookCourse(userId, chapter?.id!!)
                }

                1 -> {
                    ToastUtils.showToast("预约成功，可在直播开始后观看")
                }

                else -> {
                    ToastUtils.showLongToast("即将播放在线视频")
                }
            }
        }
    }


    /**
     * Handles a successful booking. It posts a CourseBookEvent carrying the chapter id to EventBus
     * subscribers, sets RESULT_OK on the launching Intent for the caller, and closes the screen.
     */
    fun onBookCourseSuccess() {
        val bookEvent = CourseBookEvent()
        bookEvent.chapId = chapter?.id!!
        EventBus.getDefault().post(bookEvent)
        ToastUtils.showToast("预约成功")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * A failed booking only shows the message; the screen and mBookStatus stay as they are.
     */
    fun onBookCourseFail(msg: String) {
        ToastUtils.showToast(msg)
    }
}

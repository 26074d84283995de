package com.calbenix.interview.course

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.baijiayun.videoplayer.IBJYVideoPlayer
import com.calbenix.adapter.CustomWeChatAddTipDialog
import com.calbenix.base.BaseActivity
import com.calbenix.interview.ConfirmOrderActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.ActivityCourseDetailsTrySeeBinding
import com.calbenix.model.CourseDetailsBean
import com.calbenix.model.TeacherDetailsBean
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.NumberUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.view.dialog.CourseLiBaoDialog
import com.umeng.analytics.MobclickAgent

class CourseDetailsTrySeeActivity : BaseActivity() {

    private lateinit var binding: ActivityCourseDetailsTrySeeBinding

    private var mCourseId: Int = 0

    private var mHadBought = false

    private var videoPlayer: IBJYVideoPlayer? = null

    private var mUMShareText = ""

    @SuppressLint("SetTextI18n")
    private fun initCommonView(courseDetails: CourseDetailsBean) {
        //课程名称
        binding.tvCourseName.text = courseDetails.courseInfo.name

        // Holds at most six teachers, unique by id and by name, with names cut to four characters;
        // any names past the first six are still rewritten in place.
        val mContributeTeacherUserList: MutableList<TeacherDetailsBean.TeacherBean> = java.util.ArrayList<TeacherDetailsBean.TeacherBean>()
        if (courseDetails.newTeacherList!=null && courseDetails.newTeacherList.isNotEmpty()) {
            if (courseDetails.newTeacherList.size > 1) {
                // Sorts the bean's own list in place, so the lowest id wins when two entries share
                // an id or a name.
                courseDetails.newTeacherList.sortBy { it.id }
            }
            for (bean in courseDetails.newTeacherList) {
                var notHaveAdd = true
                for (pojos in mContributeTeacherUserList) {
                    // Matches against names already shortened in this list, so a raw name longer
                    // than four characters only matches on id.
                    if (pojos.id == bean.id || pojos.name == bean.name) {
                        notHaveAdd = false
                    }
                }
                if (notHaveAdd) {
                    bean.picPath = ImageUtils.formatImageUrl(bean.picPath)
                    bean.name = if (bean.name.isNullOrBlank()) "松弛名师" else if (bean.name.length > 4) bean.name.substring(0, 4) else bean.name
                    if (mContributeTeacherUserList.size < 6) {
                        mContributeTeacherUserList.add(bean)
                    }
                }
            }
        }else{
            // With no teachers, one placeholder with the default name is shown.
            val bean = TeacherDetailsBean.TeacherBean()
            bean.name =  "松弛名师"
            mContributeTeacherUserList.add(bean)
        }

        binding.llPriceInfoContainer?.visibility = View.VISIBLE
        binding.llJoinContainer?.visibility = View.VISIBLE
        val price = NumberUtils.formatPrice(courseDetails.courseInfo.currentprice)
        if (price.contains(".")) {
            // Splits the formatted price so the decimals can be styled apart, e.g. "12.50" shows
            // "12." and "50".
            binding.tvPrice.text = "${price.split(".")[0]}."
            binding.tvPricePoint.text = price.split(".")[1]
        } else {
            binding.tvPrice.text = price
        }

        binding.tvBuyCount.text = "${courseDetails.courseInfo.buycount}"

        val hasMaxBuy = courseDetails.courseInfo.maxBuyCount > 0
        // Int.MAX_VALUE stands for no cap, so the sold-out check on click always passes when
        // maxBuyCount is zero or less.
        var remainCount = Int.MAX_VALUE
        if(courseDetails.courseInfo.maxBuyCount > 0){
            remainCount = courseDetails.courseInfo.maxBuyCount - courseDetails.courseInfo.buycount
            // Floors at zero, e.g. maxBuyCount 100 with buycount 120 gives 0 and the click shows
            // the sold-out toast.
            if(remainCount < 0) remainCount = 0
        }

        val ksTime = courseDetails.courseInfo.ksTime
        val tsTime = courseDetails.courseInfo.tsTime
        //判断是否购买后，取消立即购买按钮对于
        if (mHadBought) {
            // 已经购买--马上学习
            binding.tvJoinStudy.setBackgroundResource(R.drawable.btn_bg_cornor)
            binding.tvJoinStudy.text = "马上学习"
            binding.tvJoinStudy.setOnClickListener {
                CourseDetailsActivity.startAction(this, mCourseId,"")
            }
        } else if (ksTime && !tsTime) {//正在销售
            // ksTime set and tsTime not set means the course is on sale.
            binding.tvJoinStudy.setBackgroundResource(R.drawable.btn_bg_cornor_red)
            binding.tvJoinStudy.text = "加入学习"
            binding.tvJoinStudy.setOnClickListener {
                val data = HashMap<String, String>()
                data["id"] = "$mCourseId"
                data["name"] = mUMShareText
                MobclickAgent.onEvent(this, "XK-jrxx", data)

                if (CommonUtils.isLogout()) {
                    startActivity(Intent(this, LoginActivity::class.java))
                } else {
                    // remainCount is captured when the view is bound and is not refreshed on
                    // click.
                    if (remainCount > 0) {
                        // A non-empty eduCourseClass routes through CourseLiBaoDialog before the
                        // order page.
                        val singleClass = courseDetails.courseInfo != null &&
                                courseDetails.courseInfo.eduCourseClass != null &&
                                courseDetails.courseInfo.eduCourseClass.size > 0
                        if (singleClass) {
                            val dialog = CourseLiBaoDialog(
                                    this, courseDetails.courseInfo,
                                    price
                            )
                            dialog.setOnGoClickListener {
                                SpUtils.putIsStudyPlan(false)
                                //点击了去上课的按钮，需要将播放器暂停，否则本页面演示课还在放。
                                videoPlayer?.pause()
                                // Set together with the pause, matching the no-dialog path.
                                binding.ivPlayBtn.isSelected = true
                                ConfirmOrderActivity.startAction(
                                        this,
                                        getOrderBean(courseDetails),
                                        courseDetails,
                                        true
                                )
                            }
                            dialog.show()
                        } else {
                            SpUtils.putIsStudyPlan(false)
                            //点击了去上课的按钮，需要将播放器暂停，否则本页面演示课还在放。
                            videoPlayer?.pause()
                            binding.ivPlayBtn.isSelected = true

                            ConfirmOrderActivity.startAction(this, getOrderBean(courseDetails), courseDetails, true)
                        }

                    } else ToastUtils.showToast("课程已售完")
                }
            }
            if (hasMaxBuy) {
                binding.tvRemainCount?.visibility = View.VISIBLE
                binding.tvRemainCount.text = "$remainCount"
            } else {
                binding.tvRemainCount?.visibility =  View.GONE
            }
        } else if(!ksTime && !tsTime){
            // The case with tsTime set and ksTime not set matches no branch and leaves the button
            // unchanged.
            binding.tvJoinStudy.setSolid(baseContext.resources.getColor(R.color.YellowPlus))
            binding.tvJoinStudy.text = "尚未开售"
            binding.tvRemainCount?.visibility = View.GONE
        }else if(ksTime && tsTime){
            binding.tvJoinStudy.setSolid(baseContext.resources.getColor(R.color.RedLite))
            binding.tvJoinStudy.text = "已经停售"
            binding.tvRemainCount?.visibility = View.GONE
        }

        // The WeChat entry is shown only when both the ID and the image are present.
        if(courseDetails.courseInfo.weixin.isNullOrBlank() || courseDetails.courseInfo.wxImg.isNullOrBlank()){
            binding.llWeChatContainer?.visibility = View.GONE
        }else{
            binding.llWeChatContainer?.visibility = View.VISIBLE
            binding.llWeChatContainer.setOnClickListener{
                val customWeChatAddTipDialog = CustomWeChatAddTipDialog(this, courseDetails.courseInfo.weixin, courseDetails.courseInfo.wxImg)
                customWeChatAddTipDialog.setOnBtnClickListener {
                    jumpToWeChat(courseDetails.courseInfo.weixin)
                    // The dialog is dismissed after the jump.
                    customWeChatAddTipDialog.dismiss()
                }
                customWeChatAddTipDialog.show()
            }
        }
    }

    private fun jumpToWeChat(weChatCode: String) {
        // A null clipboard, or a null launch intent when WeChat is not installed, ends in the
        // catch; if the copy already worked, both toasts appear.
        try {
            // 获取系统剪贴板
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            // 将微信号复制到剪切板
            clipboard!!.text = weChatCode
            ToastUtils.showToast("微信号已复制到剪切板")
            // 启动微信
            val intent = packageManager?.getLaunchIntentForPackage("com.tencent.mm")
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showToast("复制微信号失败，请手动搜索微信号")
        }
    }

    private fun initIntroduce(courseDetails: CourseDetailsBean) {
        //课程详情
        if(!courseDetails.courseInfo.context.isNullOrBlank()){
            // With blank content the container keeps its layout default.
            binding.llIntroduceContainer?.visibility = View.VISIBLE
            CommonUtils.setWebViewNoClick(this, binding.wbIntroduce, courseDetails.courseInfo.context)
        }
    }

    companion object {
        fun startAction(context: Context?, courseId: Int,
                        isAiClass: Boolean = false) {
            val intent = Intent(context, CourseDetailsTrySeeActivity::class.java)
            intent.putExtra("KEY_ONLINE_COURSE_ID", courseId)
            intent.putExtra("KEY_ONLINE_COURSE_TYPE", isAiClass)
            // A null context makes this a no-op.
            context?.startActivity(intent)
        }
    }

}

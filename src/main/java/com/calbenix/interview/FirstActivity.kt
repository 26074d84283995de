/*
 * Launch screen that handles an optional link launch and the privacy consent gate before opening
 * StartActivity. onCreate fixes orientation and calls checkH5JumpInfo, which turns link query
 * values into a sticky OutLinkEvent. It then either finishes, when ActivityStack reports
 * HomeActivity, or runs init. init leads to checkIsAgree: stored consent initializes the SDK and
 * moves on at once. Otherwise a dialog built by getPrivace asks for consent, and a refusal opens a
 * second notice that can reopen the first dialog or close the activity.
 */
package com.calbenix.interview

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.calbenix.application.InterviewApplication
import com.calbenix.base.ActivityStack
import com.calbenix.eventbus.OutLinkEvent
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.TextUtil
import com.calbenix.utils.ViewJump
import com.calbenix.view.DialogPrompt
import com.calbenix.view.NoticeDialogListener
import com.calbenix.view.PrivacyDialogListener

import org.greenrobot.eventbus.EventBus

class FirstActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate from the application context; as a lateinit property it throws if read
     * before that assignment.
     */
    private lateinit var packageManager: PackageManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Devices whose isTablet resource is true keep free rotation, while all others are locked
        // to portrait.
        requestedOrientation =
            if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        packageManager = applicationContext.packageManager
        checkH5JumpInfo()

    }

    /**
     * Handles a launch from a link whose query may carry numeric "type" and "id". A non-numeric
     * or absent value leaves that event field at its default.
     */
    private fun checkH5JumpInfo() {
        val data = intent.data
        if (data != null) {
            val type = data.getQueryParameter("type")
            val id = data.getQueryParameter("id")
            val event = OutLinkEvent()
            // The isNotEmpty check is what makes the !! hold. With a query such as type=3&id=abc,
            // event.type becomes 3, while toIntOrNull returns null for "abc" and event.id is not
            // set.
            if (TextUtil.isNotEmpty(id)) id!!.toIntOrNull()?.let { event.id = it }
            if (TextUtil.isNotEmpty(type)) type!!.toIntOrNull()?.let { event.type = it }
            // When HomeActivity is already on the stack, this screen closes and the existing home
            // receives the event; otherwise the consent flow runs first.
            if (ActivityStack.getInstance().contains(HomeActivity::class.java)) finish()
            else init()
            // Posting sticky keeps the event for subscribers that register later, such as screens
            // opened after consent, even though init has already run.
            EventBus.getDefault().postSticky(event)
        } else {
            init()
        }
    }

    fun init() {
        checkIsAgree()
    }

    fun checkIsAgree() {
        val isAgree = SpUtils.getIsAgree()
        if(isAgree){
            // The safe call skips SDK setup when sInstance is null, but navigation still proceeds.
            InterviewApplication.sInstance?.initSdk()
            enterHomePage()
        }else{
            DialogPrompt().showPrivacy(this,
                "温馨提示",
                getPrivace(),
                object : PrivacyDialogListener {
                    override fun onAgree() {
                        // Persisting consent first means later launches take the isAgree branch
                        // and skip the dialog.
                        SpUtils.putIsAgree(true)
                        InterviewApplication.sInstance?.initSdk()
                        enterHomePage()
                    }

                    override fun onDisAgree(dialog: Dialog) {
                        // hide rather than dismiss keeps this dialog instance alive so thinkAgain
                        // can show it again.
                        dialog.hide()
                        DialogPrompt().showNotice(
                            this@FirstActivity, "温馨提示", "",
                            object : NoticeDialogListener {
                                override fun disagree() {
                                    // Refusal is stored, the hidden privacy dialog is dismissed
                                    // and the activity closes without opening any other screen.
                                    SpUtils.putIsAgree(false)
                                    dialog.dismiss()
                                    finish()
                                }

                                override fun thinkAgain() {
                                    dialog.show()
                                }
                            })
                    }

                })
        }
    }

    /**
     * Builds the consent text with four bracketed titles, each coloured and made clickable to open
     * its document.
     */
    private fun getPrivace(): SpannableStringBuilder {
        val privace = SpannableStringBuilder()
        privace.append("我们非常尊重并保护您的个人隐私权，依据最新的监管要求更新了星航学堂的")
        privace.append("《隐私权政策》")
        // Each span covers the brackets too, so the exclusive end is indexEnd + 1. If 《 sits at 40
        // and 》 at 46, the span is [40, 47), covering all seven characters of 《隐私权政策》.
        var indexStart = privace.toString().indexOf("《", 0, false)
        var indexEnd = privace.toString().indexOf("》", 0, false)
        privace.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5500")),
            indexStart,
            indexEnd + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privace.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ViewJump.toYszcActivity(this@FirstActivity)
            }

        }, indexStart, indexEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // EXCLUSIVE_EXCLUSIVE spans do not grow when text is appended at their end, so this text
        // stays uncoloured and unclickable.
        privace.append("，特向您说明如下：\n")
        privace.append("1、在您使用“星航学堂”的过程中，为向您提供相关基本功能，我们将根据合法、正当、必要的原则，收集、使用必要的信息；\r\n")
        privace.append("2、我们接入第三方软件工具包SDK会收集个人信息类型已在第三方SDK目录中详细说明，如有不明请查看")
        privace.append("《第三方SDK目录》\r\n")
        // Both searches begin just past the previous 》, because indexEnd is reassigned only on the
        // next line, so the earlier title is not matched again.
        indexStart = privace.toString().indexOf("《", indexEnd + 1, false)
        indexEnd = privace.toString().indexOf("》", indexEnd + 1, false)
        privace.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5500")),
            indexStart,
            indexEnd + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privace.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ViewJump.toYsseActivity(this@FirstActivity)
            }
        }, indexStart, indexEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privace.append("3、基于您的授权，我们可能会获取您的地理位置、通讯录、麦克风、相机等相关软件权限；\r\n")
        privace.append("4、我们会采取符合标准的技术措施和数据安全措施来保护您的个人信息安全；\r\n")
        privace.append("5、您可以查询、更正、管理您的个人信息，我们也提供账户注销的渠道。\r\n")
        privace.append("6、未经您的授权同意，我们不会将您的信息共享给第三方或用户您的授权的其他用户\r\n")
        privace.append("7、根据您的偏好，我们会个性化推荐最新最热门的课程\r\n")
        privace.append("8、您选择同意后，星航学堂集成友盟SDK会获取设备MAC地址，软件安装列表UI及设备标识信息（主要用于一键登录，用户账户安全环境监测以及分享支付功能）\r\n")
        privace.append("您选择【同意】即表示充分阅读、理解并接受")
        privace.append("《星航学堂用户协议》")
        indexStart = privace.toString().indexOf("《", indexEnd + 1, false)
        indexEnd = privace.toString().indexOf("》", indexEnd + 1, false)
        privace.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5500")),
            indexStart,
            indexEnd + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privace.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startAction(
                    this@FirstActivity,
                    Address.USER_AGREEMENT,
                    "用户协议"
                )
            }
        }, indexStart, indexEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privace.append("和")
        privace.append("《星航学堂隐私权政策》")
        // lastIndexOf finds the title just appended, since it is the final bracket pair in the
        // text so far.
        indexStart = privace.toString().lastIndexOf("《")
        indexEnd = privace.toString().lastIndexOf("》")
        privace.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF5500")),
            indexStart,
            indexEnd + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        privace.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                AgreementActivity.startAction(this@FirstActivity, Address.USER_YINGSIZC, "隐私政策")
            }
        }, indexStart, indexEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privace.append("的全部内容。")
        return privace
    }

    /**
     * Finishing keeps this launch screen off the back stack once StartActivity opens.
     */
    private fun enterHomePage() {
        startActivity(Intent(this@FirstActivity, StartActivity::class.java))
        finish()
    }

    /**
     * Leaving out the super call stops back from closing this screen.
     */
    override fun onBackPressed() {
        // Back navigation is ignored on this screen
    }

}

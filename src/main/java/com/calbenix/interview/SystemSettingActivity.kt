/*
 * Runs the settings screen: two switches saved through SpUtils, a cache-clearing prompt, the
 * version line, links to the privacy and about pages, and logout and account-cancellation dialogs
 * that are hidden for visitors. On open it checks for a newer app version and, when a user id is
 * stored, fetches and saves the phone number. Logout and account cancellation both clear cached
 * course answers and the study calendar, call `CommonUtils.logout` and finish. Cancellation does
 * this only after the server confirms. The companion's version check can be called from other
 * activities: it holds the activity weakly, and its update dialog downloads the APK and hands it
 * to the system installer.
 */
package com.calbenix.interview

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.calbenix.base.BaseActivity
import com.calbenix.baseweb.BaseWebActivity
import com.calbenix.interview.databinding.ActivitySystemSettingBinding
import com.calbenix.interview.databinding.DialogUpdateBinding
import com.calbenix.model.AppVersionBean
import com.calbenix.model.PublicBean
import com.calbenix.model.UserInfoPhone
import com.calbenix.net.JsonCallback
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.CourseListUtils
import com.calbenix.utils.FileUtil
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.umeng.socialize.UMShareAPI
import java.io.File
import java.lang.ref.WeakReference
import unnamed.CacheCleanUtils

class SystemSettingActivity() : BaseActivity() {

    private lateinit var binding: ActivitySystemSettingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySystemSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() } // 点击返回


        // 是否开启WiFi下仅WiFi下载
        binding.sbIsWifiOnly.setOnCheckedChangeListener { _, isChecked ->
                SpUtils.putIsWifiDownloadOnly(isChecked) // 保存开启和关闭
            }
        // The change listener is attached above, so restoring the stored state here may pass
        // through it, writing back the value just read.
        val isWifiOnly = SpUtils.getIsWifiDownloadOnly()
        binding.sbIsWifiOnly.setChecked(isWifiOnly)



        // 是否接受通知推送
         binding.sbPush.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.putCanPush(isChecked) // 保存开启和关闭
        }

        // 设置状态
        val canPush = SpUtils.getCanPush()
        // Same order as the Wi-Fi switch: listener first, then the saved value.
        binding.sbPush.setChecked(canPush) // 取出本地SP开关Bean

        // 退出登录
        binding.tvExit.setOnClickListener {
            showLogoutDialog() // 退出登录确认
        }
        // 访客不显示退出登录
        if (CommonUtils.isLogout()) {
            // `isLogout` true marks a visitor, who has no session to leave.
            binding.tvExit.setVisibility(View.GONE)
        } else {
            binding.tvExit.setVisibility(View.VISIBLE)
        }
        

        // 访客不显示注销登录
        if (CommonUtils.isLogout()) {
            // Visitors also cannot cancel an account, so the row is hidden with the same test.
            binding.itemCancelLogin.visibility = View.GONE
        } else {
            binding.itemCancelLogin.visibility = View.VISIBLE
        }


        // 清除缓存
        binding.itemCleanCache.setOnClickListener { showCleanCacheDialog() }

        //当前版本号
        var versionName: String? = ""

        // On any failure the version text keeps its layout default; no fallback is written.
        try {
            // 获取 PackageManager 实例
            val packageManager = packageManager
            // 获取当前应用程序的包信息
            val packageInfo = packageManager.getPackageInfo(
                packageName, PackageManager.GET_CONFIGURATIONS
            )
            // 获取应用程序的版本名称

            versionName = packageInfo.versionName


            // Catches both a null and an empty version name, showing "1.0.0" instead.
            if (TextUtils.isEmpty(versionName)) {
                binding.curVersion.setText("1.0.0")
            } else {
                binding.curVersion.setText(versionName)
            }


        } catch (e: Exception) {
            e.printStackTrace() // 处理异常
        }

        // 版本更新
        binding.itemCurrentVersion.setOnClickListener {
            // 检查版本更新
            checkNewVersion()
        }

        // 隐私政策
        binding.itemPrivacy.setOnClickListener {
            // Opens the privacy policy page in the shared web activity with its title.
            BaseWebActivity.startAction(this, "https://app.example/help?id=198", "隐私政策")
        }

        // 注销登录
        binding.itemCancelLogin.setOnClickListener{
            showCancelAccountDialog() // 注销账号确认
        }

        // 关于我们
        binding.itemAboutUs.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))

        }

        // 分享
        binding.itemShareUs.setOnClickListener {

        }


    }

    private var mIsFirstLoad = true

    /**
     * Runs after `initView`, so the switches and rows are ready. The version check here passes
     * `tipNewest` true, so simply opening the screen shows a "latest version" toast when nothing
     * newer exists.
     */
    private fun initData() {
        // 提交版本请求
        checkNewVersion()
        // 获取手机号码
        if (SpUtils.getUserId() != 0) {
            getPhone()
        }
    }

    private fun getPhone() {
        // Posts the user id. On success, `entity.otherInfo` is Base64-decoded and the bytes become
        // a string in the platform charset, which is stored as the phone. On failure, only a
        // generic network toast is shown.
        getSimplePostRequest(Address.URL_USER_PHONE, "userId", SpUtils.getUserId()).execute(object :
            SimpleJsonCallback<PublicBean<UserInfoPhone>, SystemSettingActivity>(this) {
            override fun onResult(result: PublicBean<UserInfoPhone>) {

                if (result.success) {
                    val bytes = Base64.decode(result.entity.otherInfo, Base64.DEFAULT)
                    val phone = String(bytes)
                    SpUtils.putUserPhone(phone)
                } else {
                    CommonUtils.showToast("网络错误")
                }
            }
        })
    }

    /**
     * 退出登录
     */
    private fun showLogoutDialog() {
        val mCustomDialog: Dialog // 提示弹框
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_show, null)
        // The dialog style can only be given in the constructor, so the dialog is built before its
        // content is set.
        mCustomDialog = Dialog(
            this, R.style.CustomDialog
        ) // 注意此处要放在setContentView之前实例化，对应的style在style里

        mCustomDialog.setContentView(view)
        // With back-key cancel off, only the two buttons can close the dialog.
        mCustomDialog.setCancelable(false) // 不可以用“返回键”取消

        // 布局位置
        val dialogWindow = mCustomDialog.window

        if (dialogWindow != null) {
            // 宽度与屏幕一致
            dialogWindow.setLayout(-1, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the inflated layout's own background and
            // corners show.
            val dialog: Drawable = ColorDrawable(Color.TRANSPARENT)
            dialogWindow.setBackgroundDrawable(dialog)

        }
        mCustomDialog.show()


        val dialogTip = view.findViewById<TextView>(R.id.tv_dialog_content) // 提示
        dialogTip.text = "确定退出登录？"

        // 确定
        view.findViewById<View>(R.id.dialog_linear_sure).setOnClickListener {
            // Dismissed before `finish`, so the dialog window is not left attached to a finishing
            // activity.
            mCustomDialog.dismiss()
            // 清除本地签到和选择题的数据
            CourseListUtils.clearUserAnswerList("缓存课程")
            CourseListUtils.clearUserCourseCalendar("学习日历")

            // 退出统一账号
            CommonUtils.logout(this)
            finish() // 关闭本页面
        }

        // 取消
        view.findViewById<View>(R.id.dialog_linear_cancel)
            .setOnClickListener { mCustomDialog.dismiss() }
    }

    /**
     * 注销账号
     */
    private fun showCancelAccountDialog() {
        // Uses the same layout and window setup as the logout dialog. Here the safe calls skip the
        // layout when the window is null.
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_show, null)
        val mCustomDialog = Dialog(this, R.style.CustomDialog) // 提示弹框
        mCustomDialog.setContentView(view)
        mCustomDialog.setCancelable(false) // 不可以用“返回键”取消
        mCustomDialog.window?.setLayout(-1, ViewGroup.LayoutParams.WRAP_CONTENT) // 宽度与屏幕一致
        mCustomDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mCustomDialog.show()
        view.findViewById<TextView>(R.id.tv_dialog_content).text = "确定注销账号？"

        // 确定：服务器删除账号后，同退出登录
        view.findViewById<View>(R.id.dialog_linear_sure).setOnClickListener {
            mCustomDialog.dismiss()
            // The dialog closes first and the request runs afterwards; its callback is bound to
            // this activity through `SimpleJsonCallback`.
            getSimplePostRequest(Address.CANCEL_ACCOUNT, "userId", SpUtils.getUserId()).execute(object :
                SimpleJsonCallback<PublicBean<Any>, SystemSettingActivity>(this) {
                override fun onResult(result: PublicBean<Any>) {
                    // Local data is cleared only after the server reports success. Otherwise the
                    // server message is shown and the user stays logged in.
                    if (result.success) {
                        CourseListUtils.clearUserAnswerList("缓存课程")
                        CourseListUtils.clearUserCourseCalendar("学习日历")
                        CommonUtils.logout(this@SystemSettingActivity)
                        finish()
                    } else {
                        CommonUtils.showToast(result.message)
                    }
                }
            })
        }

        // 取消
        view.findViewById<View>(R.id.dialog_linear_cancel)
            .setOnClickListener { mCustomDialog.dismiss() }
    }

    /**
     * 清除缓存
     */
    private fun showCleanCacheDialog() {
        AlertDialog.Builder(this)
            .setTitle("清除缓存")
            .setMessage("确定要清除应用缓存吗？清除后可释放存储空间～")
            .setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
                // 处理清除缓存的函数
                handleClearCache()
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            .show()
    }

    private fun handleClearCache() {
        // `clearAllCache` reports success as a boolean, which picks the toast.
        if (CacheCleanUtils.clearAllCache(this)) {
            Toast.makeText(this, "缓存已清除", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "清除缓存失败，请重试", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * 版本更新
     */
    private fun checkNewVersion() {
        // Compares against the installed version code and always asks for the "latest version"
        // toast.
        checkNewVersion(this, CommonUtils.getVersionCode(), true)
    }

    companion object {
        /**
         * 检测版本更新：服务器的版本比versionCode新时弹出更新框，否则tipNewest时提示已是最新版本
         */
        fun checkNewVersion(activity: Activity, versionCode: Long, tipNewest: Boolean) {
            // Held weakly, so a slow request does not keep a closed activity alive.
            val activityRef = WeakReference(activity)
            OkGo.get<PublicBean<AppVersionBean>>(Address.CHECK_VERSION_UPDATE)
                .execute(object : JsonCallback<PublicBean<AppVersionBean>>() {
                    override fun onSuccess(response: Response<PublicBean<AppVersionBean>>) {
                        // A null body or entity falls through to the else branch. For example,
                        // server code 12 with installed 11 opens the dialog, while 11 with 11 only
                        // toasts, and only when `tipNewest` is set.
                        val version = response.body()?.entity
                        if (version != null && version.versionCode > versionCode) {
                            val target = activityRef.get()
                            // A dialog cannot be shown on a finishing or destroyed activity, so
                            // the result is dropped then.
                            if (target != null && !target.isFinishing && !target.isDestroyed) {
                                showUpdateDialog(target, version)
                            }
                        } else if (tipNewest) {
                            CommonUtils.showToast("当前已是最新版本")
                        }
                    }
                })
        }

        /**
         * 更新框：点击更新下载安装包32edu.apk并显示进度，下载完成后打开
         */
        private fun showUpdateDialog(activity: Activity, version: AppVersionBean) {
            // Captures the activity strongly for the whole download, since the callbacks update
            // this dialog and then launch the installer.
            val dialogBinding = DialogUpdateBinding.inflate(activity.layoutInflater)
            val dialog = Dialog(activity, R.style.CustomDialog)
            dialog.setContentView(dialogBinding.root)
            // Not cancellable, so the dialog stays until Cancel is tapped or the download ends.
            dialog.setCancelable(false)
            dialog.show()
            dialogBinding.updateStr.text = version.updateStr
            dialogBinding.tvBtnCancel.setOnClickListener { dialog.dismiss() }
            dialogBinding.tvBtnSure.setOnClickListener {
                // Swapping the buttons for the progress bar also stops a second tap from starting
                // another download.
                dialogBinding.llBtnContainer.visibility = View.GONE
                dialogBinding.llDownloadContainer.visibility = View.VISIBLE
                OkGo.get<File>(version.downloadUrl)
                    .execute(object : FileCallback(activity.getExternalFilesDir(null)?.absolutePath, "32edu.apk") {
                        override fun downloadProgress(progress: Progress) {
                            // `currentSize` becomes a Float before dividing, so 2,500,000 of
                            // 10,000,000 gives 0.25 × 100 = 25 rather than integer 0.
                            val percent = (progress.currentSize.toFloat() / progress.totalSize * 100).toInt()
                            dialogBinding.pbDownloadProgress.progress = percent
                            dialogBinding.tvDownloadProgress.text = "$percent%"
                        }

                        override fun onSuccess(response: Response<File>) {
                            // The dialog closes on both success and error, so the user is never
                            // left with a frozen progress bar.
                            dialog.dismiss()
                            activity.openFile(response.body())
                        }

                        override fun onError(response: Response<File>) {
                            dialog.dismiss()
                            CommonUtils.showToast("网络错误")
                        }
                    })
            }
        }

        /**
         * 点击提示更新文件，系统会寻找支持这种文件类型的打开方式，如果有多种方式，让用户选择。
         *
         * @param file 需要打开的文件
         */
        private fun Activity.openFile(file: File) {
            // Builds a VIEW intent typed by the file's MIME type. NEW_TASK is added so the
            // handling app starts in its own task.
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setAction(Intent.ACTION_VIEW)
            val type = FileUtil.getMimeType(file) // 获取文件file的MIME类型

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Grants the receiving app read access to this one URI for the life of its task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // 添加这一句表示对目标文件临时授权可读
                val uri = FileProvider.getUriForFile(
                    applicationContext, "com.calbenix.interview.fileprovider", file
                )
                intent.setDataAndType(uri, type)
            } else {
                // Before N, a plain file URI is still accepted.
                intent.setDataAndType(Uri.fromFile(file), type)
            }

            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to UMShareAPI, so share flows started here get their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}

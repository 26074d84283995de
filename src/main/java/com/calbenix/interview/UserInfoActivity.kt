/*
 * Shows and edits the signed-in user's profile. On every resume it fetches the profile and the
 * phone number, fills the views and caches values in SpUtils. Rows open editor screens, and the
 * nickname, name and sex rows stay blocked until a profile has loaded. Avatar changes run through
 * ModifyHeadModelImpl or through an image picker and a crop screen, whose results arrive in
 * onActivityResult or upLoadFile. The image is uploaded, the returned path is saved with
 * modifyIcon and the profile is fetched again. A nickname edit or a saved avatar sets a flag that
 * makes onStop send a refresh broadcast.
 */
package com.calbenix.interview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.imagepicker.bean.ImageItem
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.base.BaseActivity
import com.calbenix.interview.crazypractice.room.TrainingRoomRechargeActivity
import com.calbenix.interview.databinding.ActivityUserInfoBinding
import com.calbenix.model.PublicBean
import com.calbenix.model.UserInfoBean
import com.calbenix.model.UserInfoPhone
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.net.SimpleStringCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.CourseListUtils
import com.calbenix.utils.FileUtils
import com.calbenix.utils.ImageUtils
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.ThreadUtils
import com.calbenix.view.dialog.BaseTipDialog
import com.calbenix.view.loading.LoaderDialog
import com.calbenix.view.modifyheadicon.ModifyHeadModelImpl
import com.calbenix.view.modifyheadicon.ModifyHeadView

import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

class UserInfoActivity : BaseActivity(), ModifyHeadView {

    /**
     * Holds the last profile set by initUserInfo. It stays null until the first successful fetch,
     * which is why the edit rows check it.
     */
    private var mUserInfo: UserInfoBean.UserExpandDtoBean? = null

    //修改头像弹出框
    private var mHeadChooseDialog: Dialog? = null
    private lateinit var binding: ActivityUserInfoBinding

    //修改头像
    private var mModifyHeadModel: ModifyHeadModelImpl? = null
    /**
     * Set by a nickname edit or a saved avatar and never cleared here, so every later onStop sends
     * the broadcast.
     */
    private var mNeedRefreshMineFragment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, because setTopMargin reads the layout params of the
        // inflated title bar.
        setTopMargin()
        initView()
    }

    fun initView() {
        // The model gets this activity twice, once as the context and once as the ModifyHeadView
        // that receives its results.
        mModifyHeadModel = ModifyHeadModelImpl(this, this)
        binding.ivBack.setOnClickListener{ finish() }
        binding.llUserHeadContainer.setOnClickListener{ showHeadChooseDialog() }
        binding.llNickNameContainer.setOnClickListener {
            val intent = Intent()
            // The editor is prefilled from the loaded values, so nickname, name and sex edits stop
            // with an error tip until mUserInfo is set.
            if (null == mUserInfo) {
                CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_loading_error))
                return@setOnClickListener
            }
            // Only the nickname row sets the refresh flag, and it does so before the editor opens,
            // whether or not the name then changes.
            mNeedRefreshMineFragment = true
            intent.setClass(this@UserInfoActivity, AmendUserInfoActivity::class.java)
            intent.putExtra("title", "修改昵称")
            intent.putExtra("message", mUserInfo?.nickname)
            startActivity(intent)
        }
        binding.tvExit.setOnClickListener { showLogoutDialog() }
        binding.llChangePasswordContainer.setOnClickListener {
            // Request code 100 is matched in onActivityResult, where a RESULT_OK result finishes
            // this screen.
            startActivityForResult(
                Intent(this@UserInfoActivity, ChangePasswordActivity::class.java),
                100
            )
        }
        binding.llLocationContainer.setOnClickListener {
            val intent = Intent(this@UserInfoActivity, LocationManagerActivity::class.java)
            intent.putExtra("isFromUserInfo", true)
            startActivity(intent)
        }
        binding.llNameContainer.setOnClickListener {
            val intent = Intent()
            if (null == mUserInfo) {
                CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_loading_error))
                return@setOnClickListener
            }
            intent.setClass(this@UserInfoActivity, AmendUserInfoActivity::class.java)
            intent.putExtra("title", "修改姓名")
            intent.putExtra("message", mUserInfo?.realname)
            startActivity(intent)
        }
        binding.llSexContainer.setOnClickListener {
            val intent1 = Intent()
            if (null == mUserInfo) {
                CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_loading_error))
                return@setOnClickListener
            }
            intent1.setClass(this@UserInfoActivity, AmendUserInfoActivity::class.java)
            intent1.putExtra("title", "修改性别")
            intent1.putExtra("sex", mUserInfo?.gender)
            startActivity(intent1)
        }
        binding.llPhoneContainer.setOnClickListener {
            val intent2 = Intent()
            intent2.setClass(this@UserInfoActivity, BindingPhoneActivity::class.java)
            // isFirst tells the binding screen whether a number exists yet; a null or empty mobile
            // counts as none.
            if (TextUtils.isEmpty(mUserInfo?.mobile)) {
                intent2.putExtra("isFirst", true)
            } else {
                intent2.putExtra("isFirst", false)
            }
            intent2.putExtra("mobile", mUserInfo?.mobile)
            startActivity(intent2)
        }
        binding.llRecharge.setOnClickListener { startActivity(Intent(this, TrainingRoomRechargeActivity::class.java)) }

    }

    /**
     * The status bar is made transparent, so the title bar is pushed down by 1.2 times the status
     * bar height; for example, 50 px gives a 60 px top margin. Any failure, such as layout params
     * of another type, is only logged.
     */
    private fun setTopMargin() {
        try {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.White)
                .statusBarDarkFont(true)
                .init()

            val statusBarHeight = ScreenSpUtils.getStatusBarHeight()
            val layoutParams  = binding.tlTitle1.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = (statusBarHeight * 1.2).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 退出提示
     */
    private fun showLogoutDialog() {
        // A non-zero stored user id gets a confirm dialog. Otherwise a BaseTipDialog asks for a
        // fresh login, and LogoutTipClickListener handles its buttons.
        if (SpUtils.getUserId() != 0) {
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_show, null)
            val dialog = Dialog(this, R.style.CustomDialog)
            dialog.setContentView(view)
            // Not cancelable, so the dialog closes only through its two buttons.
            dialog.setCancelable(false)
            val window = dialog.window
            if (null != window) {
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()
            val tvContent = view.findViewById<TextView>(R.id.tv_dialog_content)
            tvContent.text = "确定退出登录？"

            // 确定退出登录
            view.findViewById<View>(R.id.dialog_linear_sure).setOnClickListener {
                // Only this confirm path clears the cached course answers and the study calendar;
                // the tip dialog path logs out without clearing them.
                dialog.dismiss()
                //清除缓存的用户试题
                CourseListUtils.clearUserAnswerList("缓存课程")
                //清除缓存的学习日历
                CourseListUtils.clearUserCourseCalendar("学习日历")
                CommonUtils.logout(this@UserInfoActivity)
                finish()
            }

            // 取消退出登陆
            view.findViewById<View>(R.id.dialog_linear_cancel).setOnClickListener { dialog.dismiss() }
        } else {
            val dialog = BaseTipDialog(this, 1)
            dialog.setOnBtnClickListener(LogoutTipClickListener(dialog, this))
            dialog.setCancelable(false)
            dialog.show()
            dialog.setCon("系统检测到您刚修改过密码，请重新登录！")
        }
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on each resume, so changes made in the editor screens appear on
        // return.
        getNetData()

        getPhone()
    }

    /**
     * 获取用户数据
     */
    private fun getNetData() {
        // Sends the user id, the app version and the sign; the parsed result goes to initUserInfo.
        getSimplePostRequest(
            Address.MY_MESSAGE,
            "userId", SpUtils.getUserId(),
            "App-Version", SpUtils.getAppVersionName(baseContext),
            "sign", SpUtils.getUserSign()
        )
            .execute(object :
                SimpleJsonCallback<PublicBean<UserInfoBean>, UserInfoActivity>(this) {
                override fun onResult(bean: PublicBean<UserInfoBean>) {
                    initUserInfo(bean)
                }
            })
    }

//    获取用户手机号
    private fun getPhone() {
        getSimplePostRequest(Address.URL_USER_PHONE, "userId", SpUtils.getUserId())
            .execute(object :
                SimpleJsonCallback<PublicBean<UserInfoPhone>, UserInfoActivity>(this) {
                override fun onResult(bean: PublicBean<UserInfoPhone>) {
                    if(bean.success) {
                        // otherInfo arrives Base64-encoded and is stored as the decoded UTF-8
                        // text. A failed response only shows a toast and keeps the previously
                        // stored phone.
                        val decodePhone = Base64.decode(bean.entity.otherInfo, Base64.DEFAULT)
                        SpUtils.putUserPhone(decodePhone.toString(charset("UTF-8")))
                    } else {
                        CommonUtils.showToast("网络错误")
                    }
                }
            })
    }


    /**
     * 初始化用户数据
     */
    private fun initUserInfo(bean: PublicBean<UserInfoBean>?) {

        // A missing bean, entity or expand object returns early and leaves both the views and
        // mUserInfo as they were.
        val userExpandDto = bean?.entity?.userExpandDto
        if (userExpandDto == null) {
            return
        }

        mUserInfo = userExpandDto
        // 用户头像
        val heardImg = userExpandDto.avatar
        // An avatar containing http is used as is, and any other value is prefixed with the static
        // host. A null avatar becomes an empty string, which is cached like any other value.
        val headUrl = if (null != heardImg) {
            if (Regex("http").containsMatchIn(heardImg)) {
                heardImg
            } else {
                "https://static.example" + heardImg
            }
        } else {
            ""
        }

        SpUtils.putUserHead(headUrl)

        Glide
            .with(this)
            .load(headUrl)
            .dontAnimate()
            .placeholder(R.mipmap.user_head)
            .into(binding.cvPersonalImage)

        binding.tvNickName.text = userExpandDto.nickname
        binding.tvName.text = userExpandDto.realname
        // Gender -1 shows blank, 0 shows male (男), and any other value shows female (女).
        if (userExpandDto.gender == -1) {
            binding.tvSex.text = ""
        } else if (userExpandDto.gender == 0) {
            binding.tvSex.text = "男"
        } else {
            binding.tvSex.text = "女"
        }
        binding.tvPhone.text = userExpandDto.mobile

        SpUtils.putNickName(userExpandDto.nickname)

    }

    /**
     * 修改头像
     */
    private fun modifyIcon(path: String) {
        // Saves the uploaded image path as the avatar. On success it fetches the profile again, so
        // the shown avatar and the cached head URL update, and it sets the refresh flag.
        getSimplePostRequest(Address.UPDATE_HEAD)
            .params("userId", SpUtils.getUserId())
            .params("avatar", path)
            .execute(object : SimpleStringCallback<UserInfoActivity>(this) {
                override fun onResult(bean: String) {
                    getNetData()
                    mNeedRefreshMineFragment = true
                }
            })
    }

    private fun showHeadChooseDialog() {
        // A dialog that is still showing is dismissed and dropped first, so repeated taps do not
        // stack two sheets.
        if (mHeadChooseDialog != null && mHeadChooseDialog!!.isShowing) {
            mHeadChooseDialog!!.dismiss()
            mHeadChooseDialog = null
        }
        mHeadChooseDialog = Dialog(this, R.style.CustomDialog)
        mHeadChooseDialog!!.setContentView(R.layout.dialog_choose_head)
        // Full-width window anchored at the bottom, with SelMenuAnimStyle animations.
        val window1 = mHeadChooseDialog?.window!!
        val params = window1.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.windowAnimations = R.style.SelMenuAnimStyle
        params.gravity = Gravity.BOTTOM
        window1.attributes = params
        mHeadChooseDialog?.show()
        mHeadChooseDialog?.findViewById<View>(R.id.cancel_btn)
            ?.setOnClickListener { mHeadChooseDialog?.dismiss() }

        // 拍照
        mHeadChooseDialog?.findViewById<View>(R.id.btn_take_photo)?.setOnClickListener {
            mModifyHeadModel?.modifyHeadByTakePhoto()
            mHeadChooseDialog?.dismiss()
        }

        // 从相册中选择
        mHeadChooseDialog?.findViewById<View>(R.id.btn_file_select)?.setOnClickListener {
            mModifyHeadModel?.modifyHeadFromPicture()
            mHeadChooseDialog?.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 4 is the crop screen started further below. A returned crop path is previewed at
        // once and then uploaded in the background.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null) {
            val stringExtra = data.getStringExtra("cropPath")
            if (stringExtra != null) {

                Glide
                    .with(this)
                    .load(stringExtra)
                    .dontAnimate()
                    .placeholder(R.mipmap.user_head)
                    .into(binding.cvPersonalImage)

                uploadPicsTask(stringExtra)

            }

        } else if (requestCode == 100) {
            // -1 equals Activity.RESULT_OK; any other result from the password screen is ignored.
            if (resultCode == -1) {
                finish()
            }
        }else if (resultCode == 1004 ) {
            if (data == null) return
            if(requestCode == 200) {

                val images = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                if (images != null && images.isNotEmpty()) {
                    val intent = Intent(this, CropDelegate::class.java)
                    intent.putExtra("KEY_FILE_PATH", images.first().path)
                    intent.putExtra("KEY_IS_WU_XIA", false)
                    intent.putExtra("KEY_IS_AI_CORRECT", true)
                    intent.putExtra("KEY_IS_AI", true)
                    startActivityForResult(intent, 4)
                }
            }
        }else if (null != data){
            // Any other result that has data goes to the model.
            mModifyHeadModel?.handleActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * 异步上传图片
     */
    private fun uploadPicsTask(images: String) {
        // The loader is shown on the calling thread and stopped on every outcome, including
        // exceptions.
        LoaderDialog.showLoading(this@UserInfoActivity)
        ThreadUtils.runOnSubThread(Runnable {
            try {

                // Compression and the blocking OkGo execute call both run on the background
                // thread.
                val compressFile: File = zipBitmap(images)

                val response: okhttp3.Response = OkGo.post<String>(Address.UP_IMAGE_NET)
                    .tag(this)
                    .params("base", "mavendemo")
                    .params("param", "appavatar")
                    .params("fileupload", compressFile, compressFile.name)
                    .execute()
                val responseBody: okhttp3.ResponseBody? = response.body
                //http后台获取到服务器地址
                val body: String? = responseBody?.string()
                // The body counts as the stored image path only when the call succeeded and the
                // text is non-blank and has no http in it; any other outcome just stops the
                // loader.
                if (response.isSuccessful &&
                    body != null &&
                    body.isNotBlank() &&
                    !body.contains("http")
                ) {

                    // 更新头像
                    modifyIcon(body)

                    LoaderDialog.stopLoading()
                } else {
                    LoaderDialog.stopLoading()
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                LoaderDialog.stopLoading()
            }
        })
    }

    /**
     * 压缩文件
     */
    private fun zipBitmap(path: String): File {
        // Passes 1000 and 1000 to ImageUtils.zipBitmapFile and writes the result beside the
        // source, with _zip before the extension; for example, /a/b/p.jpg becomes /a/b/p_zip.jpg.
        // The path must have a dot after its last separator.
        val bitmap = ImageUtils.zipBitmapFile(path, 1000, 1000)
        val fileName = path.substring(path.lastIndexOf(File.separator) + 1, path.lastIndexOf("."))
        val fileLastName = path.substring(path.lastIndexOf("."))
        return ImageUtils.bitmapToFile(
            bitmap,
            path.substring(0, path.lastIndexOf(File.separator) + 1),
            "${fileName}_zip$fileLastName"
        )
    }


    /**
     * Lets the ModifyHeadView side start an activity whose result comes back to this activity's
     * onActivityResult.
     */
    override fun startActivityForResultInv(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    /**
     * Receives the picked image. On Android R and above, the preview and the upload use the
     * original Uri and the crop file that FileUtils derives from it; below R, the given file is
     * used directly. In both paths a successful upload saves the returned path with modifyIcon and
     * then deletes the local copies.
     */
    override fun upLoadFile(file: File, originUri: Uri?) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Glide
                .with(this)
                .load(originUri)
                .dontAnimate()
                .placeholder(R.mipmap.user_head)
                .into(binding.cvPersonalImage)

            val cropFile = FileUtils.getCropFile(this, originUri)
            getSimplePostRequest(Address.UP_IMAGE_NET, "base", "mavendemo", "param", "appavatar")
                .params("fileupload", cropFile, cropFile.name)
                .execute(object : SimpleStringCallback<UserInfoActivity>(this) {
                    override fun onResult(bean: String) {
                        modifyIcon(bean)

                        FileUtils.deleImageFile(baseContext, cropFile, originUri)

                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })


        } else {

            // Only the pre-R path closes a choose dialog that is still showing before the preview.
            if (mHeadChooseDialog != null && mHeadChooseDialog!!.isShowing) {
                mHeadChooseDialog!!.dismiss()
                mHeadChooseDialog = null
            }

            Glide
                .with(this)
                .load(file.absolutePath)
                .dontAnimate()
                .placeholder(R.mipmap.user_head)
                .listener(UploadListener())
                .into(binding.cvPersonalImage)

            getSimplePostRequest(Address.UP_IMAGE_NET, "base", "mavendemo", "param", "appavatar")
                .params("fileupload", file, file.name)
                .execute(object : SimpleStringCallback<UserInfoActivity>(this) {
                    override fun onResult(bean: String) {
                        modifyIcon(bean)

                        FileUtils.deleImageFile(baseContext, file, originUri)
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })


        }

    }


    override fun onStop() {
        super.onStop()
        // Broadcasts the userInfo action through NewAPiUtils while the flag is set.
        if (mNeedRefreshMineFragment) {
            val intent = Intent()
            intent.action = "userInfo"
            NewAPiUtils.sendBroadcastHandler(baseContext, intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded after the framework call so that the model can react to the
        // grant outcome.
        mModifyHeadModel?.onRequestPermissionsResult()
    }


    /**
     * Copies a file into a content Uri in 1 KB chunks, flushing after each write. A null Uri or
     * any thrown error gives false, and a missing source file still gives true with nothing
     * copied.
     */
    fun copySandFileToExternalUri(context: Context, filePath: String?, externalUri: Uri?): Boolean {
        val contentResolver = context.contentResolver
        var os: OutputStream? = null
        var fis: FileInputStream? = null
        return try {
            os = contentResolver.openOutputStream(externalUri!!)
            val f = File(filePath)
            if (f.exists()) {
                val buffer = ByteArray(1024)
                var len = 0
                fis = FileInputStream(f)
                while (fis.read(buffer).also { len = it } != -1) {
                    os!!.write(buffer, 0, len)
                    os.flush()
                }
            }
            true
        } catch (e: Throwable) {
            false
        } finally {
            // Both streams are closed in finally, whether or not the copy worked.
            try {
                os?.close()
                fis?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

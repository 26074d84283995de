/*
 * Starts the avatar camera and picker flows on behalf of a ModifyHeadView, which launches the
 * activities and uploads the result. The camera path spans calls the host must forward in order:
 * modifyHeadByTakePhoto, then onRequestPermissionsResult if a permission prompt was needed, then
 * handleActivityResult, which uploads the shot held in photoFile.
 */
package com.calbenix.view.modifyheadicon

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.imagepicker.ui.ImageGridActivity
import java.io.File

/**
 * 修改头像：拍照交给 ModifyHeadView 上传；从相册选图走 ImageGridActivity，裁剪后上传。
 * 拍照需要相机权限，没有时先申请，授权结果回来后（onRequestPermissionsResult）继续拍照。
 */
class ModifyHeadModelImpl(private val activity: Activity, private val view: ModifyHeadView) {

    private var photoFile: File? = null
    /**
     * Set only while a camera permission request from this class is outstanding, so
     * onRequestPermissionsResult resumes the camera only for those requests.
     */
    private var pendingTakePhoto = false

    fun modifyHeadByTakePhoto() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingTakePhoto = true
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION)
            return
        }
        // A timestamped name gives each shot its own file. The external cache is preferred, and
        // the internal cache is used when it is unavailable.
        val file = File(activity.externalCacheDir ?: activity.cacheDir, "head_${System.currentTimeMillis()}.jpg")
        photoFile = file
        // getUriForFile needs a FileProvider registered under this authority whose paths cover the
        // chosen cache directory; otherwise it throws.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        view.startActivityForResultInv(intent, REQUEST_TAKE_PHOTO)
    }

    /** The app's own picker; UserInfoActivity takes its result (request 200) to CropDelegate and then uploads. */
    fun modifyHeadFromPicture() {
        view.startActivityForResultInv(Intent(activity, ImageGridActivity::class.java), REQUEST_PICK_PICTURE)
    }

    /**
     * Continues a camera request that waited for the permission, if it was granted.
     */
    fun onRequestPermissionsResult() {
        if (pendingTakePhoto) {
            pendingTakePhoto = false
            // The permission is checked again instead of reading the grant results, so a denial
            // simply ends the flow.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                modifyHeadByTakePhoto()
            }
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // A null photoFile, or a missing or empty file, uploads nothing.
            REQUEST_TAKE_PHOTO -> photoFile?.takeIf { it.exists() && it.length() > 0 }?.let { view.upLoadFile(it, null) }
        }
    }

    private companion object {
        const val REQUEST_TAKE_PHOTO = 0x101
        const val REQUEST_PICK_PICTURE = 200
        const val REQUEST_PERMISSION = 0x103
    }
}

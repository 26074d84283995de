package com.calbenix.view.modifyheadicon

import android.content.Intent
import android.net.Uri
import java.io.File

/**
 * 修改头像的页面：替 ModifyHeadModelImpl 打开拍照/相册，并上传选好的图片。
 */
interface ModifyHeadView {
    fun startActivityForResultInv(intent: Intent, requestCode: Int)

    /**
     * file is a local copy of the chosen picture; originUri is where it came from (null for a
     * camera shot).
     */
    fun upLoadFile(file: File, originUri: Uri?)
}

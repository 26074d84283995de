/*
 * Handles the response of an add-mark request made from VodVideoActivity, passing the activity and
 * fixed arguments, including the success text, to SimpleJsonCallback.
 */
package com.calbenix.interview.player

import com.calbenix.model.LiveMarkBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.view.loading.LoaderDialog

class AddMarkCallback : SimpleJsonCallback<PublicBean<LiveMarkBean>, VodVideoActivity> {
    private val vodVideoActivity : VodVideoActivity

    constructor(vodVideoActivity: VodVideoActivity) : super(vodVideoActivity, true, null, "添加成功", null) {
        this.vodVideoActivity = vodVideoActivity
    }

    /**
     * On a result it closes every loading dialog, makes the mark button clickable again and
     * reloads the marks through getLiveMark.
     */
    override fun onResult(result: PublicBean<LiveMarkBean>) {
        LoaderDialog.stopAllLoading()
        vodVideoActivity.binding.imgMark.isClickable=true
        vodVideoActivity.getLiveMark()
    }

}

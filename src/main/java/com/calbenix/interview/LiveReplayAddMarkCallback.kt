/*
 * Callback for adding a mark in the replay player. The base class is given a success text. On a
 * reply it stops every loading dialog, hides the mark view and reloads the marks through
 * getLiveMark.
 */
package com.calbenix.interview

import com.calbenix.model.LiveMarkBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.view.loading.LoaderDialog

class LiveReplayAddMarkCallback(private val activity: LiveReplayActivity) :
    SimpleJsonCallback<PublicBean<LiveMarkBean>, LiveReplayActivity>(activity, true, null, "更改成功", null) {
    override fun onResult(result: PublicBean<LiveMarkBean>) {
        LoaderDialog.stopAllLoading()
        val docView = activity.binding!!.dvLive
        docView?.hideMarkView()
        activity.getLiveMark()
    }
}

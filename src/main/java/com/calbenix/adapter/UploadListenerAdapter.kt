/*
 * Gives every upload callback of UploadListener<String> an empty body, so an open subclass can
 * override only the events it needs and ignore the rest.
 */
package com.calbenix.adapter

import com.lzy.okgo.model.Progress
import com.lzy.okserver.upload.UploadListener

open class UploadListenerAdapter(tag: String) : UploadListener<String>(tag) {
    override fun onStart(progress: Progress) {

    }

    override fun onProgress(progress: Progress) {

    }

    override fun onError(progress: Progress) {

    }

    override fun onFinish(result: String, progress: Progress) {

    }

    override fun onRemove(progress: Progress) {

    }
}

package com.calbenix.net

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.calbenix.view.loading.LoaderDialog
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request

/**
 * JSON callback that shows the LoaderDialog over owner while the request runs (when showLoader).
 * owner may be a Context, Fragment (delegates included), Dialog or View; for any other owner (for
 * example another callback that chains this request) no loader shows. LoaderDialog is never
 * cancelable by the user, whatever isCancelable says. A parsed body goes to onResult, which by
 * default hands it to the listener given to setOnLoadListener; an empty body goes to onError.
 */
open class LoaderNetCallBacks<T> @JvmOverloads constructor(
    private val owner: Any?,
    private val showLoader: Boolean = true,
    private val isCancelable: Boolean = false
) : JsonCallback<T>() {

    private var onLoadListener: ((T) -> Unit)? = null
    private var loaderShown = false

    /** Receives the parsed body when onResult is not overridden. */
    fun setOnLoadListener(listener: (T) -> Unit) {
        onLoadListener = listener
    }

    open fun onResult(result: T) {
        onLoadListener?.invoke(result)
    }

    override fun onStart(request: Request<T, out Request<Any?, Request<*, *>?>?>?) {
        if (!showLoader) return
        val target: Any? = when (owner) {
            is View -> owner.context
            is Context, is Fragment, is Dialog -> owner
            else -> null
        }
        if (target != null) {
            LoaderDialog.showLoading(target)
            loaderShown = true
        }
    }

    override fun onSuccess(response: Response<T>) {
        val body = response.body()
        if (body == null) onError(emptyBodyError(response)) else onResult(body)
    }

    override fun onFinish() {
        if (loaderShown) LoaderDialog.stopLoading()
        loaderShown = false
    }
}

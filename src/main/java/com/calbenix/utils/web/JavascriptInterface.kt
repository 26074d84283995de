/*
 * Holds a Context and exposes openImage to WebView JavaScript.
 */
package com.calbenix.utils.web

import android.content.Context

class JavascriptInterface(private val context: Context) {
    @android.webkit.JavascriptInterface
    fun openImage(imgPath: String) {
    }

}

/*
 * Supplies images to Html.fromHtml for a TextView. getDrawable returns a HolderDrawable at once.
 * Data URIs are decoded into it on the spot, while other sources are fetched with OkGo and fill
 * the holder when the bitmap arrives. The text is then reassigned so the view lays it out again
 * with the image. The optional Adapter supplies loading and error pictures and hears of network
 * success or failure.
 */
package com.calbenix.view.richtext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.Base64
import android.widget.TextView
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.AbsCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.GetRequest
import okhttp3.Call

/**
 * Html 的图片加载：先返回占位图，网络图片用 OkGo 下载后按 maxWidth 等比缩放放进占位图并刷新文字；
 * base64 图片直接解码。成功或失败都通知 Adapter。
 */
class MoonHtmlRemoteImageGetter(
    private val textView: TextView,
    private val maxWidth: Int,
    private val adapter: Adapter?
) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = HolderDrawable()
        // The loading picture sizes the holder at once; without one, the holder has empty bounds
        // until content arrives.
        adapter?.getDefaultDrawable()?.let { holder.setInner(it, maxWidth) }
        if (source.isNullOrEmpty()) return holder
        if (source.startsWith("data:") && source.contains("base64,")) {
            try {
                // Everything after the first base64, marker is taken as the payload. Malformed
                // base64 throws IllegalArgumentException, caught below, and undecodable bytes give
                // null, leaving the holder as it was.
                val bytes = Base64.decode(source.substringAfter("base64,"), Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let {
                    holder.setInner(BitmapDrawable(textView.resources, it), maxWidth)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            // The picture is already set before returning, so the span gets its final size without
            // a text refresh.
            return holder
        }
        val request: GetRequest<Bitmap> = OkGo.get(source)
        request.execute(object : AbsCallback<Bitmap>() {
            override fun convertResponse(response: okhttp3.Response): Bitmap? {
                // Returns null when the body is missing or the bytes are not an image; use closes
                // the stream in either case.
                return response.body?.byteStream()?.use { BitmapFactory.decodeStream(it) }
            }

            override fun onSuccess(response: Response<Bitmap>) {
                val bitmap = response.body()
                if (bitmap == null) {
                    onError(response)
                    return
                }
                holder.setInner(BitmapDrawable(textView.resources, bitmap), maxWidth)
                // Setting the same text again rebuilds the layout, so the ImageSpan picks up the
                // holder's new bounds.
                textView.text = textView.text
                adapter?.onSuccess()
            }

            override fun onError(response: Response<Bitmap>) {
                adapter?.getErrorDrawable()?.let {
                    holder.setInner(it, maxWidth)
                    textView.text = textView.text
                }
                // When the response carries no raw call, a new call is built from the request, so
                // the adapter always receives one.
                adapter?.onError(this@MoonHtmlRemoteImageGetter, source, response.rawCall ?: request.newCall(null), request, response)
            }
        })
        return holder
    }

    /**
     * Placeholder whose picture arrives later.
     */
    private class HolderDrawable : BitmapDrawable() {
        private var inner: Drawable? = null

        fun setInner(drawable: Drawable, maxWidth: Int) {
            val w = drawable.intrinsicWidth.coerceAtLeast(1)
            val h = drawable.intrinsicHeight.coerceAtLeast(1)
            // Only images wider than a positive maxWidth shrink. 1200x600 with maxWidth 600 scales
            // by 0.5 to 600x300, while a narrower image or maxWidth 0 keeps scale 1.
            val scale = if (maxWidth in 1 until w) maxWidth.toFloat() / w else 1f
            val bw = (w * scale).toInt()
            val bh = (h * scale).toInt()
            drawable.setBounds(0, 0, bw, bh)
            // The ImageSpan measures the holder's own bounds, so they are set to match the inner
            // drawable.
            setBounds(0, 0, bw, bh)
            inner = drawable
        }

        override fun draw(canvas: Canvas) {
            inner?.draw(canvas)
        }
    }

    /**
     * Image loading hooks; every method has a do-nothing default.
     */
    open class Adapter {
        open fun onSuccess() {}

        open fun onError(moonHtmlRemoteImageGetter: MoonHtmlRemoteImageGetter, source: String?, call: Call, bitmapRequest: GetRequest<*>, response: Response<*>?) {}

        /**
         * Shown while an image loads; null shows nothing.
         */
        open fun getDefaultDrawable(): Drawable? = null

        /**
         * Shown when an image fails; null leaves the placeholder.
         */
        open fun getErrorDrawable(): Drawable? = null
    }
}

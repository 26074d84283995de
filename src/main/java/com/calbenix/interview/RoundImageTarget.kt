/*
 * Serves as a Glide target that draws a loaded bitmap into imgView with rounded corners of
 * cornerRadius. Glide drives the callbacks, and the optional listener gets onLoadFinish when
 * loading starts, fails or succeeds.
 */
package com.calbenix.interview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calbenix.adapter.ImageLoadAdapter

class RoundImageTarget(
    private val imageLoadListener: ImageLoadAdapter?,
    private val context: Context,
    private val cornerRadius: Float,
    private val imgView: ImageView
) :
    CustomTarget<Bitmap>() {
    override fun onStart() {
        super.onStart()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        imageLoadListener?.onLoadFinish()

    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        imageLoadListener?.onLoadFinish()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageLoadListener?.onLoadFinish()
        // The corners are clipped when the drawable is drawn; the bitmap itself is not altered.
        val drawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
        drawable.cornerRadius = cornerRadius
        imgView.setImageDrawable(drawable)
    }

    /**
     * Nothing happens here, so the view keeps its last drawable after Glide clears the request.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

}

/*
 * Loads remote or bundled images into ImageViews through Glide, with animation off, disk caching
 * via DiskCacheStrategy.ALL, and one shared error drawable. loadImage gives the ImageView straight
 * to Glide. The other methods decode to a Bitmap and post-process it in a CustomTarget callback:
 * loadImageSetH resizes the view to the bitmap's aspect ratio, and both loadRoundImage overloads
 * wrap the bitmap in a rounded drawable. Every method returns silently on a null context.
 */
package com.calbenix.img

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calbenix.interview.R

object ImgLoadUtil {

    private val defaultPlaceImg = R.drawable.place_holder
    /**
     * Error drawable shared by every request; it starts equal to the placeholder.
     */
    private var errImg = R.drawable.place_holder

    /**
     * Returns before loading when context or url is null, so the view keeps whatever it already
     * showed.
     */
    fun loadImage(context: Context?, url: String?, imgView: ImageView, placeImg: Int = defaultPlaceImg) {
        if (context == null || url == null) {
            return
        }
        // Relative paths are resolved against the static image host
        val tempUrl = if (!url.contains("http")) {
            "https://static.imgcdn.example$url"
        } else {
            // Any url containing "http" anywhere is used as is; "/a.png" instead gets the host
            // prefix.
            url
        }
        // Because the ImageView itself is the target, Glide shows placeImg while loading and
        // errImg on failure.
        Glide.with(context)
                .load(tempUrl)
                .dontAnimate()
                .placeholder(placeImg)
                .error(errImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imgView)
    }

    /**
     * Loads the url as a Bitmap and sizes the view to it: full width, with the height scaled to
     * keep the bitmap's aspect ratio.
     */
    fun loadImageSetH(context: Context?, url: String?, imgView: ImageView) {
        if (context == null) {
            return
        }
        Glide.with(context).asBitmap()
                .load(url)
                .dontAnimate()
                .placeholder(defaultPlaceImg)
                .error(errImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val height = context.resources.displayMetrics.heightPixels
                        val width = context.resources.displayMetrics.widthPixels
                        // Example: a 1080-pixel-wide screen and a 540x300 bitmap give a rate of
                        // 2.0 and a heightTemp of 600. The width used is the whole display, not
                        // the view's own width.
                        val rate = width / resource.width.toFloat()
                        // Scale the view height so the bitmap fills the screen width
                        val heightTemp = (rate * resource.height)
                        // New LinearLayout.LayoutParams replace the view's existing ones, so any
                        // margins or weight set earlier are dropped.
                        imgView.layoutParams =
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightTemp.toInt())
                        imgView.setImageBitmap(resource)
                    }
                })
    }

    /**
     * Draws the url's bitmap with its corners rounded to cornerRadius pixels.
     */
    fun loadRoundImage(context: Context?, cornerRadius: Float, url: String?, imgView: ImageView, placeImg: Int = defaultPlaceImg) {
        if (context == null) {
            return
        }
        Glide.with(context).asBitmap()
                .load(url)
                .dontAnimate()
                .placeholder(placeImg)
                .error(errImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // With a CustomTarget, Glide passes the error drawable here rather than to a
                    // view, so it is set by hand. onLoadStarted is not overridden, so the
                    // placeholder is not shown.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        imgView.setImageDrawable(errorDrawable)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val drawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                        drawable.cornerRadius = cornerRadius
                        imgView.setImageDrawable(drawable)
                    }
                })
    }

    /**
     * Does the same rounding as the url overload but loads a drawable resource. It has no
     * onLoadFailed override, so a failed load leaves the view unchanged.
     */
    fun loadRoundImage(context: Context?, cornerRadius: Float, resId: Int, imgView: ImageView, placeImg: Int = defaultPlaceImg) {
        if (context == null) {
            return
        }
        Glide.with(context).asBitmap()
                .load(resId)
                .dontAnimate()
                .placeholder(placeImg)
                .error(errImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val drawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                        drawable.cornerRadius = cornerRadius
                        imgView.setImageDrawable(drawable)
                    }
                })
    }
}

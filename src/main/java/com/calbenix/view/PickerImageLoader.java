/*
 * Serves images to the picker through its loader callback. The sentinel path shows the bundled
 * add-picture icon. GIF-flagged paths load through Glide with a blur transform. Every other path
 * loads through Glide with no animation, a placeholder while loading and on error, and full disk
 * caching.
 */
package com.calbenix.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.imagepicker.loader.ImageLoader;
import com.calbenix.interview.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class PickerImageLoader implements ImageLoader {

    /**
     * Pass this exact string as the path to show the add-picture icon; TextUtils.equals compares
     * content and treats a null path as no match.
     */
    public static final String ADD_PIC_ICON_PATH = "ADD_PIC_ICON_PATH";

    @Override
    public void displayImage(Context context, String path, ImageView imageView, Boolean isGif) {
         if (TextUtils.equals(ADD_PIC_ICON_PATH,path)) {
             imageView.setImageResource(R.mipmap.add_pic_holder);
         }else if(isGif){
             // The GIF branch has no placeholder or error image, so the view keeps whatever it
             // showed until the load finishes.
             Glide.with(context)
                  .load(path)
                  .apply(RequestOptions.bitmapTransform(new BlurTransformation(23,4)))
                  .into(imageView);
         }else {
             Glide.with(context)
                  .load(path)
                  .dontAnimate()
                  .placeholder(R.drawable.place_holder)
                  .error(R.drawable.place_holder)
                  .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存修改过的图片
                  .into(imageView);
         }

    }

}

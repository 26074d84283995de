/*
 * Supplies full-size image pages to a ViewPager, with one inflated layout for each ImageItem. Each
 * page loads its path through the image loader held by the ImagePicker singleton, and shows a tip
 * view when the isMohu flag given at construction is set. Photo taps go to an optional listener.
 * After setData replaces the list, the caller must call notifyDataSetChanged, and getItemPosition
 * then makes the pager rebuild every page.
 */
package com.imagepicker.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.imagepicker.ImagePicker;
import com.imagepicker.bean.ImageItem;
import com.imagepicker.util.Utils;
import com.calbenix.interview.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图界面的VP适配器
 */
public class ImagePageAdapter extends PagerAdapter {
    private ArrayList<ImageItem> images;
    private Boolean isMohu;
    private Activity mActivity;
    private ImagePicker imagePicker;
    private int screenWidth;
    private int screenHeight;

    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }

    public PhotoViewClickListener listener;

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    public ImagePageAdapter(Activity activity, ArrayList<ImageItem> images, boolean isShowMohuImageView) {
        this.mActivity = activity;
        this.images = images;
        this.isMohu = isShowMohuImageView;
        DisplayMetrics dm = Utils.getScreenPix(activity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imagePicker = ImagePicker.getInstance();
    }

    //重新设置数据
    public void setData(ArrayList<ImageItem> images){
        this.images = images;
    }
    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with no parent, so the layout root's parameters are dropped; the view is
        // attached to the container by hand below.
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_image_picker, null);

        PhotoView photoView = itemView.findViewById(R.id.tv_item_picker_photoview);

        TextView tvMohu = itemView.findViewById(R.id.tv_item_picker_tip);
        if (isMohu) {
            tvMohu.setVisibility(View.VISIBLE);
        } else {
            tvMohu.setVisibility(View.GONE);
        }
        ImageItem ii = images.get(position);

        // The same isMohu flag is also passed to the loader, along with the item's path.
        imagePicker.getImageLoader().displayImage(mActivity, ii.path, photoView, isMohu);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (listener != null) {
                    listener.OnPhotoTapListener(view, x, y);
                }
            }
        });
        // The returned key is the page view itself, which is why isViewFromObject compares by
        // identity and destroyItem casts it back to View.
        container.addView(itemView);
        return itemView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * POSITION_NONE marks every existing page as stale, so notifyDataSetChanged destroys and
     * re-creates all of them instead of keeping views bound to the old list.
     */
    @Override
    public int getItemPosition(Object object) {
        //刷新數據
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

/*
 * Shows picked images in a list and, while fewer than the maximum are picked, appends one
 * placeholder row showing an add icon. setImages copies the input and decides whether to append
 * the placeholder; getImages returns the picked images without it. A tap reports its row position
 * to a listener, or -1 for the placeholder. Unlike the feedback picker, each row also holds a
 * delete icon view, and image loading is skipped when the context is null.
 */
package com.calbenix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.imagepicker.ImagePicker;
import com.imagepicker.bean.ImageItem;
import com.calbenix.interview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @des：图片选择
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private int mMaxImgCount;//允许选择图片最大数

    public int getMaxImgCount() {
        return mMaxImgCount;
    }


    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    /**
     * True only while mData ends with the placeholder item appended by setImages.
     */
    private boolean mIsAdded;//是否额外添加了最后一个条目(+按钮)

    private OnRecyclerViewItemClickListener mListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mListener = listener;
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // getItemCount still counts only the copied images here. With a maximum of 9, four images
        // give five rows, the last a placeholder; nine images give nine rows and no placeholder.
        if (getItemCount() < mMaxImgCount) {
            mData.add(new ImageItem());
            mIsAdded = true;
        } else {
            mIsAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        if (mIsAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));// 把默认最后一个添加的图片去除
        else return mData;
    }

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        mMaxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        // setImages must come after mMaxImgCount is assigned, since it compares the image count
        // with that maximum.
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_image
                , parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private ImageView mIvImg;//图片
        private ImageView mDelImg;//删除图标
        private int mClickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_img);
            mDelImg = itemView.findViewById(R.id.del_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // Only the last row while the placeholder is present shows the add icon and reports
            // -1.
            if (mIsAdded && position == getItemCount() - 1) {
                mIvImg.setImageResource(R.mipmap.icon_pic_add);
                mClickPosition = -1;
            } else if( mContext!=null) {
                ImagePicker.getInstance().getImageLoader().displayImage(
                        (Activity) mContext, item.path, mIvImg, false);
                mClickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // A null listener is allowed; the tap is then ignored.
            if (mListener != null) mListener.onItemClick(v, mClickPosition);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}

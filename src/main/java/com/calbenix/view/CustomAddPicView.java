/*
 * Shows a grid of selected images with an optional add tile, capping the count at a maximum (nine
 * by default) in rows of three. Every public mutator edits mSelImages and then calls refreshImage.
 * refreshImage waits until the view has a measured width, then refreshImageDirectly removes all
 * children and inflates one tile per image. Each tile is sized by getItemSize and placed with
 * RelativeLayout rules that point at earlier children by generated id, so children must be added
 * in index order. Clicks and deletions go to the two listener interfaces, which receive a fresh
 * copy of the list rather than the backing one.
 */
package com.calbenix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.imagepicker.bean.ImageItem;
import com.calbenix.interview.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 图片选择view
 * 用于选择图片，显示图片，限制最大展示图片数量
 */
public class CustomAddPicView extends RelativeLayout {

    /**
     * Gap in pixels between tiles, used as the left margin within a row and as the top margin
     * between rows.
     */
    private int mDividerWidth;

    private ArrayList<ImageItem> mSelImages = new ArrayList<>();//选中的图片集合
    private int mMaxCount = 9;//最大可选数量
    /**
     * Columns per row in add mode and for most show-only counts; no setter changes it.
     */
    private int mMaxLineCount = 3;//一行最多可容纳多少张

    private OnImageClickListener mOnImageClickListener;
    private OnImageDelClickListener mOnImageDelClickListener;

    private int mItemSize;//item边长
    /**
     * Measured width of this view; it stays 0 until a pre-draw pass sees a positive width, and
     * refreshImage checks it to decide whether to wait.
     */
    private int mTotalWidth;//总宽度
    private PickerImageLoader mImageLoader;
    private boolean isMoHu;
    private boolean mOnlyShow = false;

    public CustomAddPicView(Context context) {
        this(context, null);
    }

    public CustomAddPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAddPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomAddPicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Styleable entries are read by position: index 0 is the divider width (defaulting to
        // R.dimen.x12) and index 1 is the show-only flag.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomAddPicView);
        //默认间距
        mDividerWidth = ta.getDimensionPixelSize(0, (int) getResources().getDimension(R.dimen.x12));
        mOnlyShow = ta.getBoolean(1, false);
        ta.recycle();
        mImageLoader = new PickerImageLoader();
        // At construction the width is still 0, so this only registers the pre-draw listener.
        refreshImage();
    }

    /**
     * 设置横坐标间距
     */
    public void setDividerWidth(int mDividerWidth) {
        this.mDividerWidth = mDividerWidth;
        refreshImage();
    }

    /**
     * 设置是否是展示，而不是添加图片，默认false
     */
    public void setOnlyShow(boolean mOnlyShow) {
        this.mOnlyShow = mOnlyShow;
        refreshImage();
    }

    /**
     * 设置最大可以展示的图片
     *
     * @param mMaxCount
     */
    public void setmMaxCount(int mMaxCount) {
        // Only stores the limit; images already above it are kept and no refresh runs, so it
        // matters from the next add or set call on.
        this.mMaxCount = mMaxCount;
    }

    /**
     * 添加图片
     *
     * @param list
     */
    public void addImages(List<ImageItem> list) {
        // Does nothing once full. Otherwise it takes as many as still fit: with max 9, 7 selected
        // and 5 offered, only the first 2 are added.
        if (getTotalCount() < mMaxCount) {
            int newSize = getRemainCount();
            if (list.size() > newSize) {
                mSelImages.addAll(list.subList(0, newSize));
            } else {
                mSelImages.addAll(list);
            }
            refreshImage();
        }
    }

    /**
     * 设置添加图片url地址
     */
    public void setSelImageUrls(List<String> list, Boolean isMoHu) {
        this.isMoHu = isMoHu;
        mSelImages.clear();
        // Keeps at most the first mMaxCount URLs; each becomes a new ImageItem with only its path
        // set.
        List<String> urls = list.size() > mMaxCount
                ? list.subList(0, mMaxCount)
                : list;
        for (String path : urls) {
            ImageItem item = new ImageItem();
            item.path = path;
            mSelImages.add(item);
        }
        refreshImage();
    }

    /**
     * 清空图片
     */
    public void clear() {
        mSelImages.clear();
        refreshImage();
    }

    public void setSelImages(List<ImageItem> list) {
        mSelImages.clear();
        if (list.size() > mMaxCount) {
            mSelImages.addAll(list.subList(0, mMaxCount));
        } else {
            mSelImages.addAll(list);
        }
        refreshImage();
    }

    /**
     * 添加图片url地址
     */
    public void addImageUrl(String path) {
        if (getTotalCount() < mMaxCount) {
            ImageItem item = new ImageItem();
            item.path = path;
            mSelImages.add(item);
            refreshImage();
        }
    }

    /**
     * 添加图片
     */
    public void addImage(ImageItem imageItem) {
        if (getTotalCount() < mMaxCount) {
            mSelImages.add(imageItem);
            refreshImage();
        }
    }

    /**
     * 获取当前选中数据
     */
    public ArrayList<ImageItem> getSelImages() {
        // Callers get a new list, so adding to or removing from it leaves the view unchanged; the
        // ImageItem objects themselves are shared.
        return getCopyImages();
    }

    /**
     * 剩余可选数量
     */
    public int getRemainCount() {
        // Can go negative if setmMaxCount lowered the limit below the current count.
        return mMaxCount - getTotalCount();
    }

    /**
     * 总数量
     */
    public int getTotalCount() {
        return mSelImages.size();
    }

    /**
     * 计算边长
     */
    private void getItemSize() {
        // Side length is the width minus two gaps, split over three columns: width 1080 and gap 12
        // give (1080 - 24) / 3 = 352. A show-only view with at most one image gets one large tile
        // two columns plus one gap wide: 704 + 12 = 716. The other show-only counts use the same
        // formula as add mode.
        if (mOnlyShow) {
            if (getTotalCount() <= 1) {
                mItemSize = (int) ((mTotalWidth - mDividerWidth * 2.0F) / mMaxLineCount * 2.0F + mDividerWidth);
            } else if (getTotalCount() == 2 || getTotalCount() == 4) {
                mItemSize = (int) ((mTotalWidth - mDividerWidth * 2.0F) / mMaxLineCount);
            } else {
                mItemSize = (int) ((mTotalWidth - mDividerWidth * 2.0F) / mMaxLineCount);
            }
        } else {
            mItemSize = (int) ((mTotalWidth - mDividerWidth * 2.0F) / mMaxLineCount);
        }
    }

    /**
     * 刷新布局
     */
    private void refreshImage() {
        // Before the first layout the width is unknown, so the rebuild waits for a pre-draw with a
        // positive measured width. The listener then removes itself, so it fires only once. Each
        // call made while the width is still 0 registers another listener.
        if (mTotalWidth <= 0) {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mTotalWidth = getMeasuredWidth();
                    if (mTotalWidth > 0) {
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        refreshImageDirectly();
                    }
                    return true;
                }
            });

        } else {
            refreshImageDirectly();
        }
    }

    /**
     * 直接操作 view
     */
    private void refreshImageDirectly() {

        // Every refresh rebuilds from scratch, so a child's index equals its tile position, which
        // the layout rules rely on.
        removeAllViews();

        getItemSize();

        if (mSelImages.isEmpty()) {
            //添加
            if (!mOnlyShow) {
                // An empty add-mode view shows only the add tile, at position -1; a show-only view
                // stays empty.
                createImageView(-1);
            }
        } else {
            //显示
            for (int i = 0; i < getTotalCount(); i++) {
                createImageView(i);
            }

            // 属于添加模式，判断是否显示添加图标
            if (!mOnlyShow && getTotalCount() < mMaxCount) {
                // The add tile goes after the last image, at index getTotalCount(), and only while
                // the count is below the limit.
                createImageView(getTotalCount());
            }

        }

        invalidate();
    }

    private void createImageView(final int position) {

        // Out-of-range positions (the -1 slot or the trailing add slot) yield a placeholder item
        // whose path is the add-icon marker string.
        final ImageItem image = getImage(position);
        // A tile is the add tile either at position -1 or when its item carries the marker path,
        // which covers the trailing slot.
        final boolean addIcon = position == -1 || TextUtils.equals("ADD_PIC_ICON_PATH", image.path);

        //加载布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_add_pic_view, this, false);
        ImageView imageView = view.findViewById(R.id.iv_content);
        FrameLayout flDel = view.findViewById(R.id.fl_del);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);


        // Square tile; with no rules added it sits at the top-left, which is where a lone
        // show-only image lands.
        LayoutParams rlp = new LayoutParams(mItemSize, mItemSize);
        if (mOnlyShow) {
            if (getTotalCount() > 1) {
                // Show-only with 2 or 4 images lays them out two per row, so four images form a 2
                // by 2 block; other counts use three columns.
                if (getTotalCount() == 2 || getTotalCount() == 4) {
                    setImageViewLayoutParams(position, rlp, 2);
                } else {
                    setImageViewLayoutParams(position, rlp, mMaxLineCount);
                }
            }


        } else {
            //非仅显示
            setImageViewLayoutParams(position, rlp, mMaxLineCount);
        }
        view.setLayoutParams(rlp);


        //点击事件处理
        view.setOnClickListener(view1 -> {
            if (mOnImageClickListener != null) {
                mOnImageClickListener.onImageClick(position, addIcon, image, getCopyImages());
            }
        });


        //删除icon处理
        if (addIcon || mOnlyShow) {
            flDel.setVisibility(GONE);
        } else {
            flDel.setVisibility(VISIBLE);
            flDel.setOnClickListener(view1 -> {
                // Removes by the position captured when this tile was built. The full rebuild that
                // follows captures positions again for every tile, so they stay in step with the
                // list.
                ImageItem remove = mSelImages.remove(position);
                refreshImage();
                if (mOnImageDelClickListener != null) {
                    mOnImageDelClickListener.onImageDel(position, remove, getCopyImages());
                }
            });
        }

        // A fresh id lets later tiles reference this one in END_OF and BELOW rules.
        view.setId(View.generateViewId());
        addView(view);

        // The add tile also goes through the loader, with the marker string as its path.
        mImageLoader.displayImage(getContext(), image.path, imageView, isMoHu);

    }


    /**
     * 设置图片的布局参数信息
     */
    private void setImageViewLayoutParams(int position, LayoutParams rlp, int mMaxLineCount) {
        //设置marginLeft
        if (position > 0 && (position % mMaxLineCount != 0)) {
            // A tile that is not first in its row sits to the right of the previous child with a
            // gap. With three columns, position 4 has 4 % 3 = 1, so it follows child 3.
            rlp.leftMargin = mDividerWidth;
            rlp.addRule(RelativeLayout.END_OF, getChildAt(position - 1).getId());
        }
        //非首行：位于上一行下方并设置上边距
        if (position >= mMaxLineCount) {
            // Tiles from the second row on sit below the first tile of the row above: position 4
            // gives (4 / 3 - 1) * 3 = 0, so it goes below child 0. Position -1 matches neither
            // rule.
            rlp.addRule(RelativeLayout.BELOW, getChildAt((position / mMaxLineCount - 1) * mMaxLineCount).getId());
            rlp.topMargin = mDividerWidth;
        }
    }

    /**
     * 获取当前图片
     */
    private ImageItem getImage(int position) {
        if (position >= 0 && position < getTotalCount()) {
            return mSelImages.get(position);
        } else {
            ImageItem imageItem = new ImageItem();
            imageItem.path = "ADD_PIC_ICON_PATH";
            return imageItem;
        }
    }

    //返回选中的图片数据
    private ArrayList<ImageItem> getCopyImages() {
        // Collections.copy needs a destination at least as long as the source, so the list is
        // first filled with nulls to the same size.
        ArrayList<ImageItem> copy = new ArrayList<>(Arrays.asList(new ImageItem[mSelImages.size()]));
        Collections.copy(copy, mSelImages);
        return copy;
    }


    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    public void setOnImageDelClickListener(OnImageDelClickListener listener) {
        mOnImageDelClickListener = listener;
    }

    //点击事件
    public interface OnImageClickListener {
        /**
         * For the add tile, position is -1 or the image count, and addIcon is true.
         */
        void onImageClick(int position, boolean addIcon, ImageItem item, ArrayList<ImageItem> images);
    }

    //删除事件
    public interface OnImageDelClickListener {
        /**
         * images holds the list after the item at position was removed.
         */
        void onImageDel(int position, ImageItem imageItem, ArrayList<ImageItem> images);
    }
}

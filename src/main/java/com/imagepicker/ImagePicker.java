/*
 * Process-wide singleton that the picker screens share: it carries display and crop settings plus
 * the live list of selected images. The grid screen clears the list on open, flips entries with
 * toggleSelect and hands back a copy, so the list keeps its contents between screens until someone
 * clears it. Membership tests go through ImageItem.equals, which compares paths only, so two items
 * for the same file count as one selection.
 */
package com.imagepicker;

import com.imagepicker.bean.ImageItem;
import com.imagepicker.loader.ImageLoader;
import com.imagepicker.view.CropImageView;

import java.util.ArrayList;

/**
 * 图片选择器的全局设置与当前选择。选择数量不超过 selectLimit：已选满时再选新图片会被拒绝，取消已选的总是允许。
 */
public class ImagePicker {

    /**
     * Result code and extra of ImageGridActivity.
     */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /**
     * Result code and extras of ImagePreviewDelActivity.
     */
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";

    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully
     * constructed picker.
     */
    private static volatile ImagePicker sInstance;

    /**
     * Null until the app sets one; the grid then binds cells without drawing any image.
     */
    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop = false;
    private boolean saveRectangle = false;
    /**
     * Default limit of nine; a limit of 0 or less makes every new selection fail.
     */
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;
    /**
     * Shared selection; getSelectedImages returns this list itself, so changes made through it are
     * seen by every reader.
     */
    private final ArrayList<ImageItem> mSelectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (sInstance == null) {
            synchronized (ImagePicker.class) {
                if (sInstance == null) {
                    sInstance = new ImagePicker();
                }
            }
        }
        return sInstance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public ArrayList<ImageItem> getSelectedImages() {
        return mSelectedImages;
    }

    public boolean isSelect(ImageItem item) {
        return mSelectedImages.contains(item);
    }

    /**
     * Selects or unselects item. Selecting fails (returns false) when selectLimit images are
     * already selected; unselecting always succeeds.
     */
    public boolean toggleSelect(ImageItem item) {
        // remove returns true only if an equal item was present, so a selected item is always
        // unselected, even when the list is full.
        if (mSelectedImages.remove(item)) {
            return true;
        }
        // With limit 9 and nine selected, a new path gives false; unselecting one of the nine
        // first lets the new path in.
        if (mSelectedImages.size() >= selectLimit) {
            return false;
        }
        mSelectedImages.add(item);
        return true;
    }

    public void clearSelectedImages() {
        mSelectedImages.clear();
    }
}

/*
 * Shows the incoming image list in a pager, titled "n/total", and lets the user remove the image
 * on screen. onCreate copies the list and builds the adapter on that copy. Page changes update
 * mCurrent. deleteCurrent edits the same list, then brings the adapter, the pager and the title
 * back in step. The back button, system back and deleting the last image all end in
 * finishWithResult, so the caller always gets the remaining list.
 */
package com.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.databinding.ActivityImagePreviewBinding;
import com.imagepicker.ImagePicker;
import com.imagepicker.adapter.ImagePageAdapter;
import com.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 已选图片的大图预览，可删除当前图片。打开时传 "extra_image_items" 与 "selected_image_position"；
 * "EXTRA_SHOW_DEL"=false 时不显示删除。返回（含删到一张不剩）以 RESULT_CODE_BACK(1005) 和
 * "extra_image_items" 交回剩下的图片。
 */
public class ImagePreviewDelActivity extends AppCompatActivity {

    private ActivityImagePreviewBinding binding;
    private ArrayList<ImageItem> mImages;
    private ImagePageAdapter mAdapter;
    /**
     * Index of the page on screen; onPageSelected and deleteCurrent keep it in step.
     */
    private int mCurrent;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Object items = getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        // A new list is built from the extra, so removals change this list and not the one read
        // from the intent; a missing or non-list extra gives an empty list.
        mImages = items instanceof ArrayList ? new ArrayList<>((ArrayList<ImageItem>) items) : new ArrayList<>();
        // Falls back to the first page when the extra is absent.
        mCurrent = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        // Only the back and delete buttons stay usable on this screen.
        binding.bottomBar.setVisibility(View.GONE);
        binding.topBar.btnOk.setVisibility(View.GONE);
        binding.topBar.btnDel.setVisibility(getIntent().getBooleanExtra("EXTRA_SHOW_DEL", true) ? View.VISIBLE : View.GONE);
        binding.topBar.btnBack.setOnClickListener(v -> finishWithResult());
        binding.topBar.btnDel.setOnClickListener(v -> deleteCurrent());

        mAdapter = new ImagePageAdapter(this, mImages, false);
        binding.viewpager.setAdapter(mAdapter);
        // false jumps straight to the page with no scroll animation.
        binding.viewpager.setCurrentItem(mCurrent, false);
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                refreshTitle();
            }
        });
        // The listener is added after the first setCurrentItem, so the first title has to be set
        // here.
        refreshTitle();
    }

    private void refreshTitle() {
        // For example, mCurrent 0 with three images gives "1/3"; an empty list gives empty text.
        binding.topBar.tvDes.setText(mImages.isEmpty() ? "" : (mCurrent + 1) + "/" + mImages.size());
    }

    private void deleteCurrent() {
        // Guards against an empty list or a start position outside the list.
        if (mCurrent < 0 || mCurrent >= mImages.size()) {
            return;
        }
        mImages.remove(mCurrent);
        // Removing the only image closes the screen and returns an empty list.
        if (mImages.isEmpty()) {
            finishWithResult();
            return;
        }
        mAdapter.setData(mImages);
        mAdapter.notifyDataSetChanged();
        // Clamps to the new end: deleting index 2 of 3 leaves 2 items, so mCurrent becomes 1;
        // deleting index 0 keeps 0 and shows the next image.
        mCurrent = Math.min(mCurrent, mImages.size() - 1);
        binding.viewpager.setCurrentItem(mCurrent, false);
        refreshTitle();
    }

    private void finishWithResult() {
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImages);
        // The result code is RESULT_CODE_BACK rather than RESULT_OK, and the list is sent even
        // when nothing was deleted.
        setResult(ImagePicker.RESULT_CODE_BACK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving always goes through finishWithResult.
        finishWithResult();
    }
}

/*
 * Gallery grid that picks images into ImagePicker's shared selection. onCreate clears that
 * selection, then either queries the media store on a worker thread and fills the grid, or, with
 * "TAKE" set, launches the camera at once. Tapping a cell calls toggleSelect and refreshes the OK
 * button; OK, or a successful photo, hands a copy of the selection back through returnSelected.
 * The photo file's path is kept in the saved state so the camera result can still be read if the
 * activity is recreated meanwhile.
 */
package com.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.databinding.ActivityImageGridBinding;
import com.calbenix.interview.databinding.ItemRecyclerviewCameraBinding;
import com.calbenix.interview.databinding.ItemRecyclerviewImageBinding;
import com.imagepicker.ImagePicker;
import com.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图页：相册图片网格（可选第一格拍照），最多选 ImagePicker 的 selectLimit 张，“完成”以
 * RESULT_CODE_ITEMS(1004) 和 "extra_result_items" 返回所选 ArrayList&lt;ImageItem&gt;。
 * 带 "TAKE"=true 打开时直接拍照，拍好即返回这一张；取消拍照则关闭页面。
 */
public class ImageGridActivity extends AppCompatActivity {

    public static final String EXTRA_TAKE = "TAKE";
    /**
     * Request code onActivityResult checks to recognise the camera's reply.
     */
    private static final int REQUEST_CODE_TAKE = 1001;
    private static final String STATE_TAKE_FILE = "take_image_file";
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private ActivityImageGridBinding binding;
    private ImagePicker imagePicker;
    private final List<ImageItem> mImages = new ArrayList<>();
    private GridAdapter mAdapter;
    private File mTakeImageFile;
    /**
     * True when opened with "TAKE"; a cancelled or failed capture then closes the page instead of
     * leaving an empty grid.
     */
    private boolean mDirectTake;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imagePicker = ImagePicker.getInstance();
        // The singleton may still hold images from an earlier visit, so each page starts with none
        // selected.
        imagePicker.clearSelectedImages();

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnOk.setOnClickListener(v -> returnSelected());
        binding.btnDel.setVisibility(View.GONE);
        mAdapter = new GridAdapter();
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recycler.setAdapter(mAdapter);
        // Starts disabled with the plain label, since the selection was just cleared.
        refreshOkButton();

        mDirectTake = getIntent().getBooleanExtra(EXTRA_TAKE, false);
        // Recovers the photo file after recreation; without it onActivityResult could not find the
        // picture the camera wrote.
        if (savedInstanceState != null) {
            String takePath = savedInstanceState.getString(STATE_TAKE_FILE);
            if (takePath != null) {
                mTakeImageFile = new File(takePath);
            }
        }
        if (mDirectTake) {
            // Only on first creation: a recreated activity is already waiting for the camera's
            // result and must not open it again.
            if (savedInstanceState == null) {
                takePicture();
            }
        } else {
            loadImages();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTakeImageFile != null) {
            outState.putString(STATE_TAKE_FILE, mTakeImageFile.getAbsolutePath());
        }
    }

    private void loadImages() {
        // The query runs off the main thread; mImages is replaced only on the UI thread, where the
        // adapter reads it.
        new Thread(() -> {
            List<ImageItem> items = queryImages();
            runOnUiThread(() -> {
                mImages.clear();
                mImages.addAll(items);
                mAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    /**
     * Newest first. Returns an empty list when the media store cannot be read.
     */
    private List<ImageItem> queryImages() {
        List<ImageItem> items = new ArrayList<>();
        // This column order fixes the indexes 0, 1 and 2 read in the loop.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (c != null) {
                while (c.moveToNext()) {
                    ImageItem item = new ImageItem();
                    item.path = c.getString(0);
                    item.name = c.getString(1);
                    item.size = c.getLong(2);
                    // Rows without a path are dropped, since binding calls path.toLowerCase.
                    if (item.path != null) {
                        items.add(item);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return items;
    }

    private void takePicture() {
        // getExternalFilesDir returns null when shared storage is unavailable; app-internal
        // storage is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        // Named IMG_ plus the current millis plus .jpg, so successive shots get distinct files.
        mTakeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this
        // package-name-plus-".fileprovider" authority covers the directory.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mTakeImageFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the file behind the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_TAKE);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (mDirectTake) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) {
            return;
        }
        // Needs both a success code and a file the camera actually wrote.
        if (resultCode == RESULT_OK && mTakeImageFile != null && mTakeImageFile.exists()) {
            ImageItem item = new ImageItem();
            item.path = mTakeImageFile.getAbsolutePath();
            item.name = mTakeImageFile.getName();
            item.size = mTakeImageFile.length();
            // The photo replaces any grid selection; on the now empty list toggleSelect adds it
            // unless selectLimit is 0 or less.
            imagePicker.clearSelectedImages();
            imagePicker.toggleSelect(item);
            returnSelected();
        } else if (mDirectTake) {
            finish();
        }
    }

    private void returnSelected() {
        Intent result = new Intent();
        // A copy, so the receiver's list is not the live shared one; an ArrayList of Serializable
        // items fits in the extra.
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(imagePicker.getSelectedImages()));
        // The result code is RESULT_CODE_ITEMS (1004), not RESULT_OK, so callers must test for
        // that value.
        setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        finish();
    }

    private void refreshOkButton() {
        int count = imagePicker.getSelectedImages().size();
        // With 3 selected and a limit of 9 the label reads 完成(3/9); with none the button is
        // disabled.
        binding.btnOk.setText(count > 0 ? "完成(" + count + "/" + imagePicker.getSelectLimit() + ")" : "完成");
        binding.btnOk.setEnabled(count > 0);
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private boolean showCamera() {
            return imagePicker.isShowCamera();
        }

        @Override
        public int getItemViewType(int position) {
            // With the camera enabled, position 0 is the camera cell and every other position is
            // an image.
            return showCamera() && position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
        }

        @Override
        public int getItemCount() {
            return mImages.size() + (showCamera() ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_CAMERA) {
                ItemRecyclerviewCameraBinding b = ItemRecyclerviewCameraBinding.inflate(inflater, parent, false);
                // ViewHolder is abstract, hence the empty anonymous subclass for the camera cell.
                return new RecyclerView.ViewHolder(b.getRoot()) {
                };
            }
            return new ImageHolder(ItemRecyclerviewImageBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only the camera cell is not an ImageHolder; tapping it starts a capture while the
            // grid stays open.
            if (!(holder instanceof ImageHolder)) {
                holder.itemView.setOnClickListener(v -> takePicture());
                return;
            }
            // Skips the camera cell: with it shown, position 4 maps to mImages index 3.
            ImageItem item = mImages.get(showCamera() ? position - 1 : position);
            ItemRecyclerviewImageBinding b = ((ImageHolder) holder).b;
            if (imagePicker.getImageLoader() != null) {
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item.path, b.ivItemImage, false);
            }
            // GIF badge chosen by file extension, ignoring case, so a.GIF shows it too.
            b.ivItemGif.setVisibility(item.path.toLowerCase().endsWith(".gif") ? View.VISIBLE : View.GONE);
            b.ivItemCheck.setSelected(imagePicker.isSelect(item));
            holder.itemView.setOnClickListener(v -> {
                // A refused selection (list full) leaves the check mark and button unchanged and
                // shows the limit.
                if (!imagePicker.toggleSelect(item)) {
                    Toast.makeText(ImageGridActivity.this, "最多选择" + imagePicker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only this cell's check mark is updated; the rest of the grid is not rebound.
                b.ivItemCheck.setSelected(imagePicker.isSelect(item));
                refreshOkButton();
            });
        }
    }

    /**
     * Keeps the cell's view binding so onBindViewHolder can reach its image, GIF badge and check
     * views.
     */
    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ItemRecyclerviewImageBinding b;

        ImageHolder(ItemRecyclerviewImageBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

/*
 * Lists the videos MediaStore reports, newest first, in a four-column grid. Each cell shows a
 * cover from the configured loader, a duration and a check mark. The user can toggle selections up
 * to ConfigManager's maxCount. The selection starts from ConfigManager's image paths. A background
 * thread queries MediaStore and then fills the parallel mPaths/mDurations lists on the UI thread,
 * and the adapter reads them together with mSelected. The commit button shows "selected/max" and
 * returns mSelected.
 */
package com.imagepicker.ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbenix.interview.databinding.ActivityVideopickerBinding;
import com.calbenix.interview.databinding.ItemRecyclerviewVideoBinding;
import com.imagepicker.VideoPicker;
import com.imagepicker.manager.ConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选视频页：相册视频网格，最多选 ConfigManager 的 maxCount 个，“确定”以 RESULT_OK 和
 * VideoPicker.EXTRA_SELECT_IMAGES 返回所选路径 ArrayList&lt;String&gt;。
 */
public class VideoPickerActivity extends AppCompatActivity {

    private ActivityVideopickerBinding binding;
    /**
     * Parallel to mDurations: entry i here is a file path and entry i there is its duration in
     * milliseconds; both are replaced together, only on the UI thread.
     */
    private final List<String> mPaths = new ArrayList<>();
    private final List<Long> mDurations = new ArrayList<>();
    /**
     * An ArrayList because putStringArrayListExtra takes one; the adapter adds to and removes from
     * it on taps.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    private ConfigManager mConfig;
    private VideoAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideopickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mConfig = ConfigManager.getInstance();
        if (mConfig.getImagePaths() != null) {
            mSelected.addAll(mConfig.getImagePaths());
        }
        binding.layoutActionBar.tvActionBarTitle.setText(mConfig.getTitle() != null ? mConfig.getTitle() : "选择视频");
        // Finishing without setResult gives the caller the default cancelled result.
        binding.layoutActionBar.ivActionBarBack.setOnClickListener(v -> finish());
        binding.layoutActionBar.tvActionBarCommit.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putStringArrayListExtra(VideoPicker.EXTRA_SELECT_IMAGES, mSelected);
            setResult(RESULT_OK, result);
            finish();
        });
        binding.rlMainBottom.setVisibility(View.GONE);
        binding.tvImageTime.setVisibility(View.GONE);
        mAdapter = new VideoAdapter();
        binding.rvMainImages.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rvMainImages.setAdapter(mAdapter);
        // Shows the count before any video loads; for example, 2 preselected paths and a max of 5
        // show 确定(2/5).
        refreshCommit();
        // The query runs off the UI thread. Results go into local lists that are swapped in
        // afterwards, so the adapter never reads half-filled lists.
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            List<Long> durations = new ArrayList<>();
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
            // Column 0 is the file path and column 1 the duration, following the projection order;
            // rows come newest-added first.
            try (Cursor c = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                if (c != null) {
                    while (c.moveToNext()) {
                        // Rows with no path are skipped; both adds happen together, so the two
                        // lists stay the same length.
                        if (c.getString(0) != null) {
                            paths.add(c.getString(0));
                            durations.add(c.getLong(1));
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // Swapping the lists and notifying must happen on the UI thread, where the adapter
            // reads them.
            runOnUiThread(() -> {
                mPaths.clear();
                mPaths.addAll(paths);
                mDurations.clear();
                mDurations.addAll(durations);
                mAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    private void refreshCommit() {
        binding.layoutActionBar.tvActionBarCommit.setText(
                String.format(Locale.CHINA, "确定(%d/%d)", mSelected.size(), mConfig.getMaxCount()));
    }

    /**
     * Sub-second remainders are dropped and minutes do not wrap at an hour: 125000 ms gives
     * "02:05" and 3725000 ms gives "62:05".
     */
    private static String formatDuration(long ms) {
        long s = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {
        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VideoHolder(ItemRecyclerviewVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            String path = mPaths.get(position);
            if (mConfig.getImageLoader() != null) {
                mConfig.getImageLoader().displayImage(VideoPickerActivity.this, path, holder.b.ivItemImage);
            }
            holder.b.tvItemVideoDuration.setText(formatDuration(mDurations.get(position)));
            // Check state is set again from mSelected on every bind because holders are recycled
            // across positions.
            holder.b.ivItemCheck.setSelected(mSelected.contains(path));
            holder.itemView.setOnClickListener(v -> {
                // remove returns true only if the path was selected, which deselects it; otherwise
                // it is added while under the limit, and at the limit a toast is shown and the
                // label is left unchanged.
                if (mSelected.remove(path)) {
                    holder.b.ivItemCheck.setSelected(false);
                } else if (mSelected.size() >= mConfig.getMaxCount()) {
                    Toast.makeText(VideoPickerActivity.this, "最多选择" + mConfig.getMaxCount() + "个视频", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    mSelected.add(path);
                    holder.b.ivItemCheck.setSelected(true);
                }
                refreshCommit();
            });
        }

        @Override
        public int getItemCount() {
            return mPaths.size();
        }
    }

    /**
     * Holds the item binding so binds reach its views without lookups.
     */
    private static class VideoHolder extends RecyclerView.ViewHolder {
        final ItemRecyclerviewVideoBinding b;

        VideoHolder(ItemRecyclerviewVideoBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

/*
 * Maps the item_cache_detail layout, rooted in a LinearLayout, onto typed fields for the
 * iv_delete_download ImageView and the tv_chapter_name and tv_file_size TextViews. Either inflate
 * overload builds the tree and passes the root to bind. bind resolves the three children in
 * declaration order and stops at the first absent one, throwing instead of returning. An instance
 * therefore exists only when all three views were found.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemCacheDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteDownload;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvFileSize;

  private ItemCacheDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteDownload, @NonNull TextView tvChapterName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivDeleteDownload = ivDeleteDownload;
    this.tvChapterName = tvChapterName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is needed here even when attachToParent is true. Otherwise the inflater would return
    // the parent instead of the new root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_cache_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_delete_download is absent, the block exits at once and the later IDs are never
      // checked.
      id = R.id.iv_delete_download;
      ImageView ivDeleteDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDownload == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new ItemCacheDetailBinding((LinearLayout) rootView, ivDeleteDownload, tvChapterName,
          tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

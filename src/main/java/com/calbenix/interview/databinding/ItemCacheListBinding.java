/*
 * Maps the item_cache_list layout, rooted in a LinearLayout, onto typed fields for the
 * iv_choose_mark ImageView and the tv_cache_name and tv_file_size TextViews. The inflate overloads
 * create the tree and call bind, which finds each child by ID in a fixed order. The first miss
 * aborts the labeled block and raises a NullPointerException naming that ID.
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

public final class ItemCacheListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseMark;

  @NonNull
  public final TextView tvCacheName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * The constructor is private so that instances come only from bind, which ensures every argument
   * is a view that was found and is non-null.
   */
  private ItemCacheListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChooseMark,
      @NonNull TextView tvCacheName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivChooseMark = ivChooseMark;
    this.tvCacheName = tvCacheName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cache_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_choose_mark;
      ImageView ivChooseMark = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseMark == null) {
        break missingId;
      }

      id = R.id.tv_cache_name;
      TextView tvCacheName = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new ItemCacheListBinding((LinearLayout) rootView, ivChooseMark, tvCacheName,
          tvFileSize);
    }
    // For example, with iv_choose_mark and tv_cache_name found but tv_file_size absent, id still
    // equals R.id.tv_file_size here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

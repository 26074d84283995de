/*
 * Binds the views of the activity_videopicker layout, including an included action bar that it
 * wraps in its own IncludeLayoutActionbarBinding. The inflate methods build the tree and pass it
 * to bind. bind looks up the four children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. Only when all four are found does it construct the binding.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ActivityVideopickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included action bar, not its raw root view; its inner views
   * are reached through this object.
   */
  @NonNull
  public final IncludeLayoutActionbarBinding layoutActionBar;

  @NonNull
  public final RelativeLayout rlMainBottom;

  @NonNull
  public final RecyclerView rvMainImages;

  @NonNull
  public final TextView tvImageTime;

  @NonNull
  public final TextView tvMainImageFolders;

  private ActivityVideopickerBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeLayoutActionbarBinding layoutActionBar,
      @NonNull RelativeLayout rlMainBottom, @NonNull RecyclerView rvMainImages,
      @NonNull TextView tvImageTime, @NonNull TextView tvMainImageFolders) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.rlMainBottom = rlMainBottom;
    this.rvMainImages = rvMainImages;
    this.tvImageTime = tvImageTime;
    this.tvMainImageFolders = tvMainImageFolders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideopickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideopickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView. The parent is still passed
    // to inflate so the root gets layout params from it, while attaching stays with addView.
    View root = inflater.inflate(R.layout.activity_videopicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideopickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_actionBar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included root is found as a plain View and then passed to
      // IncludeLayoutActionbarBinding.bind. Any exception from that call leaves this method
      // directly, without the missing-id message built below.
      IncludeLayoutActionbarBinding binding_layoutActionBar = IncludeLayoutActionbarBinding.bind(layoutActionBar);

      id = R.id.rl_main_bottom;
      RelativeLayout rlMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBottom == null) {
        break missingId;
      }

      id = R.id.rv_main_images;
      RecyclerView rvMainImages = ViewBindings.findChildViewById(rootView, id);
      if (rvMainImages == null) {
        break missingId;
      }

      id = R.id.tv_image_time;
      TextView tvImageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTime == null) {
        break missingId;
      }

      id = R.id.tv_main_imageFolders;
      TextView tvMainImageFolders = ViewBindings.findChildViewById(rootView, id);
      if (tvMainImageFolders == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws a ClassCastException if bind is given a root of
      // another type.
      return new ActivityVideopickerBinding((RelativeLayout) rootView, binding_layoutActionBar,
          rlMainBottom, rvMainImages, tvImageTime, tvMainImageFolders);
    }
    // id still holds the value set before the failed lookup, so the message names exactly that
    // view, for example rl_main_bottom when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_practice_reward layout, a LinearLayout root with a reward image and a name text,
 * exposing both as fields. Each inflate overload inflates without attaching, optionally adds the
 * root to the given parent, and passes it to bind. bind looks up the image and then the name, and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ItemPracticeRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRewardImage;

  @NonNull
  public final TextView tvRewardName;

  private ItemPracticeRewardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRewardImage, @NonNull TextView tvRewardName) {
    this.rootView = rootView;
    this.ivRewardImage = ivRewardImage;
    this.tvRewardName = tvRewardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back. A given parent only supplies
    // LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.item_practice_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_reward_image;
      ImageView ivRewardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardImage == null) {
        break missingId;
      }

      // Checked second, so if both ids are absent, the error names iv_reward_image.
      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root is a different view type.
      return new ItemPracticeRewardBinding((LinearLayout) rootView, ivRewardImage, tvRewardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

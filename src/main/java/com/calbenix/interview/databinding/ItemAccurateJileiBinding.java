/*
 * Binds the item_accurate_jilei layout, a LinearLayout root holding a RoundAngleImageView and two
 * TextViews. Either inflate overload builds the tree and calls bind. bind first takes parentView
 * from the root, then finds recent_course_cover_img, tv_info and tv_name in that order. The same
 * root object fills both rootView and parentView.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.RoundAngleImageView;

public final class ItemAccurateJileiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; both are set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * A RoundAngleImageView from com.calbenix.view; the view with id recent_course_cover_img must be
   * that class or a subclass.
   */
  @NonNull
  public final RoundAngleImageView recentCourseCoverImg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  private ItemAccurateJileiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentView, @NonNull RoundAngleImageView recentCourseCoverImg,
      @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.recentCourseCoverImg = recentCourseCoverImg;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccurateJileiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccurateJileiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens in addView below so that bind receives the new root rather than the
    // parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_accurate_jilei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccurateJileiBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    LinearLayout parentView = (LinearLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when all child ids exist.
    int id;
    missingId: {
      // If recent_course_cover_img and a TextView are both missing, the message names
      // recent_course_cover_img.
      id = R.id.recent_course_cover_img;
      RoundAngleImageView recentCourseCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (recentCourseCoverImg == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // parentView is passed twice, once as the root and once as the parentView field, so no
      // second cast is needed.
      return new ItemAccurateJileiBinding(parentView, parentView, recentCourseCoverImg, tvInfo,
          tvName);
    }
    // id holds the id of the lookup that returned null, for example tv_name when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

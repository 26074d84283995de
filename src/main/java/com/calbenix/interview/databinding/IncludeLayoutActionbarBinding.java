/*
 * Binds the include_layout_actionbar layout, a RelativeLayout bar with an ImageView and two
 * TextViews. Either inflate overload builds the tree and calls bind, which finds
 * iv_actionBar_back, tv_actionBar_commit and tv_actionBar_title in that order. Because bind
 * accepts any existing View, it can also wrap a bar that is already part of a larger inflated
 * tree, as long as that View is a RelativeLayout holding the three ids.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class IncludeLayoutActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActionBarBack;

  /**
   * Both TextViews are required; if a layout drops either one, bind throws instead of returning a
   * partial binding.
   */
  @NonNull
  public final TextView tvActionBarCommit;

  @NonNull
  public final TextView tvActionBarTitle;

  private IncludeLayoutActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActionBarBack, @NonNull TextView tvActionBarCommit,
      @NonNull TextView tvActionBarTitle) {
    this.rootView = rootView;
    this.ivActionBarBack = ivActionBarBack;
    this.tvActionBarCommit = tvActionBarCommit;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If the inflater attached, it would return the parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.include_layout_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutActionbarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.iv_actionBar_back;
      ImageView ivActionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBarBack == null) {
        break missingId;
      }

      id = R.id.tv_actionBar_commit;
      TextView tvActionBarCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarCommit == null) {
        break missingId;
      }

      // This is the last lookup. When all three views are present, control reaches the
      // constructor; otherwise the break jumps past it to the exception.
      id = R.id.tv_actionBar_title;
      TextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      // The bar's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new IncludeLayoutActionbarBinding((RelativeLayout) rootView, ivActionBarBack,
          tvActionBarCommit, tvActionBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of the activity_my_message layout, including a PullToRefreshRecyclerView,
 * into one object whose fields are set once in the constructor. inflate builds the hierarchy and
 * hands its root to bind, which resolves each child by id and builds the binding only when none is
 * missing.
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

import com.pulltorefreshview.PullToRefreshRecyclerView;
import com.calbenix.interview.R;

public final class ActivityMyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTypeDivideLine;

  /**
   * The view with id rv_message must be a PullToRefreshRecyclerView or a subclass. The generic
   * lookup casts at the assignment in bind, so a mismatched type surfaces there as
   * ClassCastException.
   */
  @NonNull
  public final PullToRefreshRecyclerView rvMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTypeDivideLine, @NonNull PullToRefreshRecyclerView rvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTypeDivideLine = ivTypeDivideLine;
    this.rvMessage = rvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout parameters until
    // a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_message, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: a miss breaks out with id set, and
    // only a complete set of views reaches the return.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_type_divide_line;
      ImageView ivTypeDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeDivideLine == null) {
        break missingId;
      }

      id = R.id.rv_message;
      PullToRefreshRecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional and ivBack and ivTypeDivideLine are both ImageViews, so swapping
      // them would compile but bind the wrong views.
      return new ActivityMyMessageBinding((LinearLayout) rootView, ivBack, ivTypeDivideLine,
          rvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking tv_title, for example, yields a NullPointerException whose message ends
    // with id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

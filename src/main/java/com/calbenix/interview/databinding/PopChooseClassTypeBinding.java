/*
 * Binds the pop_choose_class_type layout, whose root is a RelativeLayout, to four typed child
 * references. Either inflate overload passes the new root to bind. bind checks each required id in
 * turn and builds the instance only when none is missing; the first absent view is reported by
 * resource name in a NullPointerException.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class PopChooseClassTypeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final NoScrollRecyclerView rvClass;

  @NonNull
  public final ScrollView scrollviewId;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private PopChooseClassTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull NoScrollRecyclerView rvClass,
      @NonNull ScrollView scrollviewId, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.rvClass = rvClass;
    this.scrollviewId = scrollviewId;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseClassTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseClassTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that the inflater returns the new root and not the parent.
    // If attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pop_choose_class_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseClassTypeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Checks run in the order bottom_view, rv_class, scrollview_id, tv_submit. If only tv_submit
    // is absent, the first three are found and the error names tv_submit.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.rv_class;
      NoScrollRecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.scrollview_id;
      ScrollView scrollviewId = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewId == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PopChooseClassTypeBinding((RelativeLayout) rootView, bottomView, rvClass,
          scrollviewId, tvSubmit);
    }
    // The resource name comes from the id left by the break, so only the first missing view is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

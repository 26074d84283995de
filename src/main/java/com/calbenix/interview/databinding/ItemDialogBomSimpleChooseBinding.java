/*
 * Gives typed access to the views of the item_dialog_bom_simple_choose layout, whose root is a
 * LinearLayout. Both inflate overloads build that layout and pass its root to bind. bind finds
 * tv_parent_view, tv_simplechoonse and tv_simplechoonse_big inside the root, and it constructs the
 * object only after all three are found, so a finished instance never holds a null view. Callers
 * may also call bind directly on a view they inflated themselves.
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

public final class ItemDialogBomSimpleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tvParentView;

  @NonNull
  public final TextView tvSimplechoonse;

  @NonNull
  public final TextView tvSimplechoonseBig;

  private ItemDialogBomSimpleChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvParentView, @NonNull TextView tvSimplechoonse,
      @NonNull TextView tvSimplechoonseBig) {
    this.rootView = rootView;
    this.tvParentView = tvParentView;
    this.tvSimplechoonse = tvSimplechoonse;
    this.tvSimplechoonseBig = tvSimplechoonseBig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBomSimpleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBomSimpleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so it returns the layout's own
    // root rather than parent, and bind needs that root; parent still supplies layout params for
    // it.
    View root = inflater.inflate(R.layout.item_dialog_bom_simple_choose, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBomSimpleChooseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_parent_view;
      LinearLayout tvParentView = ViewBindings.findChildViewById(rootView, id);
      if (tvParentView == null) {
        break missingId;
      }

      id = R.id.tv_simplechoonse;
      TextView tvSimplechoonse = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplechoonse == null) {
        break missingId;
      }

      id = R.id.tv_simplechoonse_big;
      TextView tvSimplechoonseBig = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplechoonseBig == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // children were found.
      return new ItemDialogBomSimpleChooseBinding((LinearLayout) rootView, tvParentView,
          tvSimplechoonse, tvSimplechoonseBig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_real_test_paper_list_simple layout, a LinearLayout root with a single TextView,
 * tv_paper_name. The inflate overloads build the tree and hand it to bind, which returns the
 * wrapper or throws with the resource name of the absent view.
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

public final class ItemRealTestPaperListSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPaperName;

  private ItemRealTestPaperListSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPaperName) {
    this.rootView = rootView;
    this.tvPaperName = tvPaperName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealTestPaperListSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached and without parent-derived layout params, and the caller must
    // attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealTestPaperListSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below is the one attach step and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_real_test_paper_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealTestPaperListSimpleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after
      // tv_paper_name has been found.
      return new ItemRealTestPaperListSimpleBinding((LinearLayout) rootView, tvPaperName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

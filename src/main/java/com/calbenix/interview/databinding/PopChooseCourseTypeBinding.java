/*
 * Binds the pop_choose_course_type layout, whose root is a LinearLayout, to two
 * NoScrollRecyclerView and two TextView references. The inflate overloads pass the new root to
 * bind. bind looks up each id in order and either returns a complete binding or throws a
 * NullPointerException naming the first absent view.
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
import com.calbenix.view.NoScrollRecyclerView;

public final class PopChooseCourseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollRecyclerView rvArea;

  @NonNull
  public final NoScrollRecyclerView rvPrice;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Two arguments are NoScrollRecyclerView and two are TextView, so swapping rvArea with rvPrice,
   * or tvReset with tvSubmit, would compile but bind the wrong views.
   */
  private PopChooseCourseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollRecyclerView rvArea, @NonNull NoScrollRecyclerView rvPrice,
      @NonNull TextView tvReset, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.rvArea = rvArea;
    this.rvPrice = rvPrice;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater so that the return value is the new
    // root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.pop_choose_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseCourseTypeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Lookups stop at the first failure. For example, if rv_area is present but rv_price is
    // absent, id ends as R.id.rv_price and tv_reset and tv_submit are never searched.
    missingId: {
      id = R.id.rv_area;
      NoScrollRecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rv_price;
      NoScrollRecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new PopChooseCourseTypeBinding((LinearLayout) rootView, rvArea, rvPrice, tvReset,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

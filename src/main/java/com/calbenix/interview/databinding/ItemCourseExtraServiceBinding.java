/*
 * Caches the four text views of an item_course_extra_service layout, tv_service_name,
 * tv_service_name1, tv_service_name2 and tv_service_name4, behind a LinearLayout root. inflate
 * builds the view and passes its root to bind. bind looks each id up once and builds the binding
 * only when all four are present, so callers then read the fields instead of searching the tree
 * again.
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

public final class ItemCourseExtraServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceName1;

  @NonNull
  public final TextView tvServiceName2;

  /**
   * Bound from R.id.tv_service_name4, the last of the four lookups in bind, so its absence is
   * reported only when the other three were found.
   */
  @NonNull
  public final TextView tvServiceName4;

  private ItemCourseExtraServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvServiceName, @NonNull TextView tvServiceName1,
      @NonNull TextView tvServiceName2, @NonNull TextView tvServiceName4) {
    this.rootView = rootView;
    this.tvServiceName = tvServiceName;
    this.tvServiceName1 = tvServiceName1;
    this.tvServiceName2 = tvServiceName2;
    this.tvServiceName4 = tvServiceName4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is left detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so inflate returns the layout root rather than parent; attaching is
    // done by the addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_course_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseExtraServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_name1;
      TextView tvServiceName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName1 == null) {
        break missingId;
      }

      id = R.id.tv_service_name2;
      TextView tvServiceName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName2 == null) {
        break missingId;
      }

      id = R.id.tv_service_name4;
      TextView tvServiceName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all four text views were found.
      return new ItemCourseExtraServiceBinding((LinearLayout) rootView, tvServiceName,
          tvServiceName1, tvServiceName2, tvServiceName4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

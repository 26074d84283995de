/*
 * Binds the item_cx_course_parent layout, a LinearLayout root with four required children: two
 * images and two text views. inflate creates the tree and passes its root to bind. bind finds each
 * child by id in order and builds the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

public final class ItemCxCourseParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divideView;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView parentCount;

  @NonNull
  public final TextView parentTitle;

  private ItemCxCourseParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView divideView,
      @NonNull ImageView expandIcon, @NonNull TextView parentCount,
      @NonNull TextView parentTitle) {
    this.rootView = rootView;
    this.divideView = divideView;
    this.expandIcon = expandIcon;
    this.parentCount = parentCount;
    this.parentTitle = parentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCxCourseParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCxCourseParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the item root rather than parent. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cx_course_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCxCourseParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: for a layout missing expand_icon, divide_view is found, id becomes expand_icon's
    // id, and the null breaks out. parent_count and parent_title are never searched.
    missingId: {
      id = R.id.divide_view;
      ImageView divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.parent_count;
      TextView parentCount = ViewBindings.findChildViewById(rootView, id);
      if (parentCount == null) {
        break missingId;
      }

      id = R.id.parent_title;
      TextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a LinearLayout; it runs
      // only after every child is found.
      return new ItemCxCourseParentBinding((LinearLayout) rootView, divideView, expandIcon,
          parentCount, parentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_data layout, a LinearLayout root with seven required children, in typed final
 * fields. Each inflate overload inflates the layout and passes the result to bind. bind looks up
 * each child by id in a fixed order and constructs the binding only when none is missing;
 * otherwise it throws with the first missing id's resource name. getRoot returns the root given to
 * bind, which is the inflated view itself and never the parent.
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

public final class ItemDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemData;

  @NonNull
  public final LinearLayout layoutWeek;

  /**
   * view1, view2 and view4 are declared as plain View, while view3 must be an ImageView. bind's
   * lookups enforce these types through the implicit cast on the generic return.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView view3;

  @NonNull
  public final View view4;

  @NonNull
  public final TextView weekNum;

  private ItemDataBinding(@NonNull LinearLayout rootView, @NonNull TextView itemData,
      @NonNull LinearLayout layoutWeek, @NonNull View view1, @NonNull View view2,
      @NonNull ImageView view3, @NonNull View view4, @NonNull TextView weekNum) {
    this.rootView = rootView;
    this.itemData = itemData;
    this.layoutWeek = layoutWeek;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.weekNum = weekNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Using a null parent means the root is inflated without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root. Attaching separately below
    // still lets parent shape the layout parameters during inflation.
    View root = inflater.inflate(R.layout.item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If, say, view2 and week_num are both absent, the lookups for item_data, layout_week and
    // view1 succeed, then view2's null breaks out, so only view2 appears in the message.
    missingId: {
      id = R.id.item_data;
      TextView itemData = ViewBindings.findChildViewById(rootView, id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.layout_week;
      LinearLayout layoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeek == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      ImageView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.week_num;
      TextView weekNum = ViewBindings.findChildViewById(rootView, id);
      if (weekNum == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type; it is reached
      // only when all seven lookups succeed.
      return new ItemDataBinding((LinearLayout) rootView, itemData, layoutWeek, view1, view2, view3,
          view4, weekNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

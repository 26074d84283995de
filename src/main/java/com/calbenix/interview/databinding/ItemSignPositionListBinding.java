/*
 * Holds the two TextViews of the item_sign_position_list layout, under a LinearLayout root.
 * Callers get an instance from inflate, which loads the layout and passes the result to bind, or
 * from bind directly on an already inflated view. Every field is set once in the constructor and
 * never changes.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemSignPositionListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvPositionName;

  public final TextView tvViewOrder;

  private ItemSignPositionListBinding(LinearLayout rootView, TextView tvPositionName,
      TextView tvViewOrder) {
    this.rootView = rootView;
    this.tvPositionName = tvPositionName;
    this.tvViewOrder = tvViewOrder;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSignPositionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSignPositionListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_position_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and reports only the first missing one, so with both absent
   * the exception names tv_position_name.
   */
  public static ItemSignPositionListBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_position_name;
      TextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.tv_view_order;
      TextView tvViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrder == null) {
        break missingId;
      }

      return new ItemSignPositionListBinding((LinearLayout) rootView, tvPositionName, tvViewOrder);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a qualified name
    // such as "...:id/tv_view_order" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the item_buy layout, rooted in a LinearLayout, onto typed fields for the tv_buy_name and
 * tv_buy_num TextViews. Every inflate call funnels into bind, which finds both children by ID.
 * bind either returns a fully populated instance or throws a NullPointerException carrying the
 * missing view's resource name.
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

public final class ItemBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyName;

  @NonNull
  public final TextView tvBuyNum;

  private ItemBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuyName,
      @NonNull TextView tvBuyNum) {
    this.rootView = rootView;
    this.tvBuyName = tvBuyName;
    this.tvBuyNum = tvBuyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_buy_name;
      TextView tvBuyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyName == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      return new ItemBuyBinding((LinearLayout) rootView, tvBuyName, tvBuyNum);
    }
    // This line is reached only through a break, so id holds the ID that was not found.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the item_ai_chapter layout, rooted in a LinearLayout, onto typed fields for the lin_ai_item
 * LinearLayout and the tv_buy_name TextView. The inflate overloads build the tree and delegate to
 * bind, which resolves both children in that order. Instead of returning a partly filled instance,
 * bind throws a NullPointerException naming the first absent ID.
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

public final class ItemAiChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linAiItem;

  @NonNull
  public final TextView tvBuyName;

  private ItemAiChapterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linAiItem,
      @NonNull TextView tvBuyName) {
    this.rootView = rootView;
    this.linAiItem = linAiItem;
    this.tvBuyName = tvBuyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters for the
    // root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_ai_item;
      LinearLayout linAiItem = ViewBindings.findChildViewById(rootView, id);
      if (linAiItem == null) {
        break missingId;
      }

      id = R.id.tv_buy_name;
      TextView tvBuyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. A root of another ViewGroup type that still holds
      // both children passes the lookups and then fails here with a ClassCastException.
      return new ItemAiChapterBinding((LinearLayout) rootView, linAiItem, tvBuyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

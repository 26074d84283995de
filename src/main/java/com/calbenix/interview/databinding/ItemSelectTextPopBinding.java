/*
 * Wraps the item_select_text_pop layout's views in typed fields. inflate loads the layout without
 * attaching it, optionally adds it to a parent, and hands the root to bind, which looks up each
 * required child by id and builds the immutable holder. The root is a LinearLayout and also serves
 * as llPopItem, so getRoot() and llPopItem return the same object.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemSelectTextPopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivPopIcon;

  /**
   * Same object as rootView, not a separate child: bind assigns the root to it without any lookup.
   */
  public final LinearLayout llPopItem;

  public final TextView tvPopFunc;

  private ItemSelectTextPopBinding(LinearLayout rootView, ImageView ivPopIcon,
      LinearLayout llPopItem, TextView tvPopFunc) {
    this.rootView = rootView;
    this.ivPopIcon = ivPopIcon;
    this.llPopItem = llPopItem;
    this.tvPopFunc = tvPopFunc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelectTextPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectTextPopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets its layout params apply to root, while false stops inflate from
    // attaching it. Attaching is done by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_select_text_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectTextPopBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_pop_icon;
      ImageView ivPopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPopIcon == null) {
        break missingId;
      }

      LinearLayout llPopItem = (LinearLayout) rootView;

      id = R.id.tv_pop_func;
      TextView tvPopFunc = ViewBindings.findChildViewById(rootView, id);
      if (tvPopFunc == null) {
        break missingId;
      }

      return new ItemSelectTextPopBinding((LinearLayout) rootView, ivPopIcon, llPopItem, tvPopFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

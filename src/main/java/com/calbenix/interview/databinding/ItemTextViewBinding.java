/*
 * Binds the item_text_view layout: a LinearLayout root holding three TextViews. Both inflate
 * overloads inflate the layout unattached, add it to parent on request, and end in bind. bind
 * finds content, content1 and content_remark in that order and passes them with the root to the
 * private constructor. It throws naming the first absent id instead of returning a partial
 * binding. cvItem and getRoot return the same view.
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

public final class ItemTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView contentRemark;

  /**
   * Same object as rootView; bind sets it from the root.
   */
  @NonNull
  public final LinearLayout cvItem;

  private ItemTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView content1, @NonNull TextView contentRemark, @NonNull LinearLayout cvItem) {
    this.rootView = rootView;
    this.content = content;
    this.content1 = content1;
    this.contentRemark = contentRemark;
    this.cvItem = cvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than parent; parent only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.item_text_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_remark;
      TextView contentRemark = ViewBindings.findChildViewById(rootView, id);
      if (contentRemark == null) {
        break missingId;
      }

      // cvItem is the root itself, so it is cast rather than looked up and never reported missing.
      // A non-LinearLayout root throws ClassCastException here.
      LinearLayout cvItem = (LinearLayout) rootView;

      return new ItemTextViewBinding((LinearLayout) rootView, content, content1, contentRemark,
          cvItem);
    }
    // id holds the first failed lookup. For example, if content is absent, the message names
    // content and content1 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_text_view1 layout: a LinearLayout root that holds three TextViews. The inflate
 * overloads inflate the layout unattached, optionally add it to parent, and pass the root to bind.
 * bind looks up the three children in order, then builds the instance through the private
 * constructor. If a child is absent, it throws naming the first missing id. The root is exposed
 * twice, through getRoot and through cvItem.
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

public final class ItemTextView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView contentRemark;

  /**
   * Same object as rootView; bind assigns the root itself here.
   */
  @NonNull
  public final LinearLayout cvItem;

  private ItemTextView1Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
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
  public static ItemTextView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_text_view1, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextView1Binding bind(@NonNull View rootView) {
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

      // cvItem is the root, so it is cast rather than looked up and cannot be missing. A root that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout cvItem = (LinearLayout) rootView;

      return new ItemTextView1Binding((LinearLayout) rootView, content, content1, contentRemark,
          cvItem);
    }
    // For example, if content and content1 are found but content_remark is not, id still holds
    // content_remark and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

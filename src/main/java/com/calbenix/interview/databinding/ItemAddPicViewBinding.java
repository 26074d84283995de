/*
 * Maps the item_add_pic_view layout, rooted in a FrameLayout, onto typed fields for the fl_del
 * FrameLayout and the iv_content CustomRoundCornerImageView. Both inflate overloads create the
 * view tree and pass its root to bind. bind finds each child by ID and throws if one is absent, so
 * every instance a caller gets has all fields set.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CustomRoundCornerImageView;

public final class ItemAddPicViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDel;

  @NonNull
  public final CustomRoundCornerImageView ivContent;

  private ItemAddPicViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDel,
      @NonNull CustomRoundCornerImageView ivContent) {
    this.rootView = rootView;
    this.flDel = flDel;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only lends layout parameters. The view is added
    // by hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_add_pic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPicViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it holding the first missing view's
    // ID. For example, it holds iv_content when fl_del exists but iv_content does not.
    missingId: {
      id = R.id.fl_del;
      FrameLayout flDel = ViewBindings.findChildViewById(rootView, id);
      if (flDel == null) {
        break missingId;
      }

      id = R.id.iv_content;
      CustomRoundCornerImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      return new ItemAddPicViewBinding((FrameLayout) rootView, flDel, ivContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

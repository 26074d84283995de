/*
 * Holds typed references to the views of the view_test_single_option_item layout, so callers reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each required child id and throws if any is absent. The root FrameLayout is
 * exposed twice, as getRoot and as flOptionContainer, and both refer to one object.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.richtext.RichText;

public final class ViewTestSingleOptionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child id.
   */
  @NonNull
  public final FrameLayout flOptionContainer;

  @NonNull
  public final ImageView ivRemoveCover;

  @NonNull
  public final ImageView ivRemoveLine;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final RichText tvOptionContent;

  private ViewTestSingleOptionItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flOptionContainer, @NonNull ImageView ivRemoveCover,
      @NonNull ImageView ivRemoveLine, @NonNull LinearLayout llOption, @NonNull TextView tvOption,
      @NonNull RichText tvOptionContent) {
    this.rootView = rootView;
    this.flOptionContainer = flOptionContainer;
    this.ivRemoveCover = ivRemoveCover;
    this.ivRemoveLine = ivRemoveLine;
    this.llOption = llOption;
    this.tvOption = tvOption;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTestSingleOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTestSingleOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while still
    // returning the layout root. With true it would return parent instead, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.view_test_single_option_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTestSingleOptionItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the given root is not a FrameLayout.
    FrameLayout flOptionContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break id names the first missing
      // view, and later ids are never checked.
      id = R.id.iv_remove_cover;
      ImageView ivRemoveCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveCover == null) {
        break missingId;
      }

      id = R.id.iv_remove_line;
      ImageView ivRemoveLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLine == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      RichText tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      return new ViewTestSingleOptionItemBinding((FrameLayout) rootView, flOptionContainer,
          ivRemoveCover, ivRemoveLine, llOption, tvOption, tvOptionContent);
    }
    // Turns the numeric id into a name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_useragreement layout: a root RelativeLayout, a
 * SuperTextView from the coorchice library, and three TextViews. The inflate overloads inflate the
 * layout, optionally attach it, and delegate to bind. bind resolves the four children in order and
 * constructs the binding only when all are found; a missing one ends in an exception naming it.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class DialogUseragreementBinding implements ViewBinding {
  /**
   * Typed RelativeLayout here and in getRoot, so bind requires the layout's top view to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView buttonYes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogUseragreementBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView buttonYes, @NonNull TextView tvNo, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonYes = buttonYes;
    this.tvNo = tvNo;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseragreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, then attaches by hand only
    // on request.
    View root = inflater.inflate(R.layout.dialog_useragreement, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseragreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_yes;
      // The result is cast to SuperTextView on assignment; a different view class under this id
      // throws ClassCastException rather than counting as missing.
      SuperTextView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the RelativeLayout cast on the root can still
      // fail with ClassCastException.
      return new DialogUseragreementBinding((RelativeLayout) rootView, buttonYes, tvNo, tvSubtitle,
          tvTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

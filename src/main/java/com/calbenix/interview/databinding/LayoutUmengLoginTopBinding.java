/*
 * Binds the layout_umeng_login_top layout: a RelativeLayout root with an ImageView, a
 * CustomRoundCornerImageView, four LinearLayouts and four TextViews. inflate builds the tree, and
 * bind resolves all ten children in a fixed order before constructing the object, so a binding
 * either holds every view or is never created. The numbered fields view1 to view4 and view1Text to
 * view4Text are matched to IDs of the same names, such as view1 and view1_text.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CustomRoundCornerImageView;

public final class LayoutUmengLoginTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CustomRoundCornerImageView ivContent;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final TextView view1Text;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final TextView view2Text;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final TextView view3Text;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final TextView view4Text;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * one of the eleven arguments non-null.
   */
  private LayoutUmengLoginTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull CustomRoundCornerImageView ivContent, @NonNull LinearLayout view1,
      @NonNull TextView view1Text, @NonNull LinearLayout view2, @NonNull TextView view2Text,
      @NonNull LinearLayout view3, @NonNull TextView view3Text, @NonNull LinearLayout view4,
      @NonNull TextView view4Text) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.view1 = view1;
    this.view1Text = view1Text;
    this.view2 = view2;
    this.view2Text = view2Text;
    this.view3 = view3;
    this.view3Text = view3Text;
    this.view4 = view4;
    this.view4Text = view4Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUmengLoginTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUmengLoginTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching happens below through
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_umeng_login_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUmengLoginTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in declaration order, and id is overwritten before each, so after a break it
    // holds the ID that failed. If view3 is absent, for instance, the six views before it have
    // been found, and the error names view3 even if later views are also absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // findChildViewById is generic in its return type, so the result is cast to
      // CustomRoundCornerImageView by the assignment. A view of another type under this ID fails
      // with a ClassCastException rather than a null.
      CustomRoundCornerImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view1_text;
      TextView view1Text = ViewBindings.findChildViewById(rootView, id);
      if (view1Text == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view2_text;
      TextView view2Text = ViewBindings.findChildViewById(rootView, id);
      if (view2Text == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view3_text;
      TextView view3Text = ViewBindings.findChildViewById(rootView, id);
      if (view3Text == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view4_text;
      TextView view4Text = ViewBindings.findChildViewById(rootView, id);
      if (view4Text == null) {
        break missingId;
      }

      // The root cast assumes the inflated layout's top view is a RelativeLayout.
      return new LayoutUmengLoginTopBinding((RelativeLayout) rootView, ivBack, ivContent, view1,
          view1Text, view2, view2Text, view3, view3Text, view4, view4Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

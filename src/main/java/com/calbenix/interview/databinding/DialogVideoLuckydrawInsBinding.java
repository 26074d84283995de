/*
 * Gives typed access to the views of the dialog_video_luckydraw_ins layout: a root LinearLayout
 * holding a Button, a FrameLayout, two LinearLayouts and six TextViews. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand the root to bind. bind resolves all
 * ten children one by one in a fixed order. It constructs the binding only when every one is
 * present, so each public field is non-null. The private constructor and final fields mean the
 * view set is fixed once bind returns.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogVideoLuckydrawInsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup assigns to Button, so a view of another class under button_go throws
   * ClassCastException rather than being treated as missing.
   */
  @NonNull
  public final Button buttonGo;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final TextView tvCon;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRechoose;

  @NonNull
  public final TextView tvSetaddress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoLuckydrawInsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonGo, @NonNull FrameLayout frame1, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull TextView tvCon, @NonNull TextView tvPhone,
      @NonNull TextView tvRechoose, @NonNull TextView tvSetaddress, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonGo = buttonGo;
    this.frame1 = frame1;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.tvCon = tvCon;
    this.tvPhone = tvPhone;
    this.tvRechoose = tvRechoose;
    this.tvSetaddress = tvSetaddress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoLuckydrawInsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoLuckydrawInsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is deferred so the
    // inflated root itself is what bind receives.
    View root = inflater.inflate(R.layout.dialog_video_luckydraw_ins, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent cannot be null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoLuckydrawInsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The ten lookups run in this order, and each failure stops the search. For example, if
      // lin_2 and tv_phone are both absent, the message names lin_2, and tv_phone is never
      // checked.
      id = R.id.button_go;
      Button buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }

      id = R.id.frame_1;
      // A view under frame_1 must be a FrameLayout; the assignment casts it.
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.lin_1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin_2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.tv_con;
      TextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rechoose;
      TextView tvRechoose = ViewBindings.findChildViewById(rootView, id);
      if (tvRechoose == null) {
        break missingId;
      }

      id = R.id.tv_setaddress;
      TextView tvSetaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSetaddress == null) {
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

      // Reached only after all ten lookups succeed; the LinearLayout cast on the root is the last
      // check that can fail.
      return new DialogVideoLuckydrawInsBinding((LinearLayout) rootView, buttonGo, frame1, lin1,
          lin2, tvCon, tvPhone, tvRechoose, tvSetaddress, tvSubtitle, tvTitle);
    }
    // The id still stored from the failed step becomes its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

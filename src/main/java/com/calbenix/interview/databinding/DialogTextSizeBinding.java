/*
 * Gives typed access to the views of the dialog_text_size layout: a root LinearLayout, a LoopView
 * and four TextViews. Both inflate overloads end in bind, which looks up each child by id and
 * builds the instance only when all of them are found. The private constructor makes bind the only
 * way to create one. Every field is final, so a binding stays tied to the views it was built from.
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
import com.calbenix.view.loopview.LoopView;

public final class DialogTextSizeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView loopView;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvSure;

  private DialogTextSizeBinding(@NonNull LinearLayout rootView, @NonNull LoopView loopView,
      @NonNull TextView tvBig, @NonNull TextView tvMiddle, @NonNull TextView tvSmall,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.loopView = loopView;
    this.tvBig = tvBig;
    this.tvMiddle = tvMiddle;
    this.tvSmall = tvSmall;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is left false
    // here and done by hand below, so the method always binds the layout's own root rather than
    // the parent that LayoutInflater would return on attach.
    View root = inflater.inflate(R.layout.dialog_text_size, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order. If both loop_view and tv_big are absent, id still
      // holds R.id.loop_view and only that name reaches the message.
      id = R.id.loop_view;
      LoopView loopView = ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new DialogTextSizeBinding((LinearLayout) rootView, loopView, tvBig, tvMiddle, tvSmall,
          tvSure);
    }
    // Turns the numeric id into its resource name so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

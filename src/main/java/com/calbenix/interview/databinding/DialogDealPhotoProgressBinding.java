/*
 * Inflates or wraps the dialog_deal_photo_progress layout and exposes its progress bar and two
 * text views as final fields. inflate produces the root view, and bind resolves the three children
 * in a fixed order. bind either returns a complete binding or throws with the name of the first ID
 * it could not find.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogDealPhotoProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbDealProgress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDealProgress;

  private DialogDealPhotoProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbDealProgress, @NonNull TextView tvContent,
      @NonNull TextView tvDealProgress) {
    // Fields are assigned once here and never change, so the binding always points at the tree it
    // was built from.
    this.rootView = rootView;
    this.pbDealProgress = pbDealProgress;
    this.tvContent = tvContent;
    this.tvDealProgress = tvDealProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDealPhotoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller then adds getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDealPhotoProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through, so the parent only shapes the root's layout params;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_deal_photo_progress, parent, false);
    // Passing true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDealPhotoProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // The progress bar is checked first, so if it and tv_content are both absent,
      // pb_deal_progress is the ID reported.
      id = R.id.pb_deal_progress;
      ProgressBar pbDealProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbDealProgress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_deal_progress;
      TextView tvDealProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDealProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which is the type getRoot returns.
      return new DialogDealPhotoProgressBinding((LinearLayout) rootView, pbDealProgress, tvContent,
          tvDealProgress);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

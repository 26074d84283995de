/*
 * Wraps the dialog_give_course layout, exposing three text views (sure, view and dialog content)
 * under a LinearLayout root. inflate creates the tree and hands it to bind. bind resolves each
 * child in a fixed order and throws on the first one that is not found.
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

public final class DialogGiveCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvBtnView;

  @NonNull
  public final TextView tvDialogContent;

  /**
   * Private constructor reached only through bind, so all three text views are set whenever an
   * instance exists.
   */
  private DialogGiveCourseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtnSure,
      @NonNull TextView tvBtnView, @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.tvBtnSure = tvBtnSure;
    this.tvBtnView = tvBtnView;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false. The parent only shapes layout params,
    // and addView below performs any attachment.
    View root = inflater.inflate(R.layout.dialog_give_course, parent, false);
    // true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveCourseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Lookup order is tv_btn_sure, then tv_btn_view, then tv_dialog_content. If the last two are
      // both missing, tv_btn_view is reported.
      id = R.id.tv_btn_sure;
      TextView tvBtnSure = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSure == null) {
        break missingId;
      }

      id = R.id.tv_btn_view;
      TextView tvBtnView = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogGiveCourseBinding((LinearLayout) rootView, tvBtnSure, tvBtnView,
          tvDialogContent);
    }
    // id holds the ID from the failed step, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

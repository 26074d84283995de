/*
 * Binds the dialog_book_course_tip layout: a LinearLayout root with a content TextView and two
 * button TextViews. inflate delegates to bind, which resolves tv_btn_sure, tv_btn_view and
 * tv_dialog_content in that order. bind either returns a holder with all three or throws, naming
 * the first absent.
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

public final class DialogBookCourseTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are plain TextViews, and no listeners are set on them here.
   */
  @NonNull
  public final TextView tvBtnSure;

  @NonNull
  public final TextView tvBtnView;

  @NonNull
  public final TextView tvDialogContent;

  private DialogBookCourseTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtnSure,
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
  public static DialogBookCourseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookCourseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only lends layout params. Inflation never attaches, so the returned
    // view is always the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_book_course_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookCourseTipBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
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
      // Content is looked up last, so when it and a button are both absent the message names the
      // button.
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view message.
      return new DialogBookCourseTipBinding((LinearLayout) rootView, tvBtnSure, tvBtnView,
          tvDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

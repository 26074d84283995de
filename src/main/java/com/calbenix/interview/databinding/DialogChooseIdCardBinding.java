/*
 * Binds the dialog_choose_id_card layout: a LinearLayout root with three TextView children, found
 * by id in bind and kept in final fields. The inflate overloads create the tree and then delegate
 * to bind. bind can also wrap a tree inflated elsewhere. A missing id or a root of another class
 * makes bind throw rather than return a binding with gaps.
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

public final class DialogChooseIdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFileSelect;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseIdCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFileSelect, @NonNull TextView btnTakePhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFileSelect = btnFileSelect;
    this.btnTakePhoto = btnTakePhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root's layout
    // params then come only from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The addView
    // that follows does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseIdCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_file_select;
      TextView btnFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnFileSelect == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      TextView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other class throws
      // ClassCastException here.
      return new DialogChooseIdCardBinding((LinearLayout) rootView, btnFileSelect, btnTakePhoto,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

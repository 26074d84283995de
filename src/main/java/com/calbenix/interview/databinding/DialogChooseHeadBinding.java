/*
 * Wraps the views of the dialog_choose_head layout. Both inflate overloads build the view tree and
 * pass it to bind, which looks up four TextView children by id and stores them, with the
 * RelativeLayout root, in final fields. Callers can also call bind directly on a tree that already
 * exists, so the binding holds the same view objects that are shown on screen. If a child is
 * missing or the root is not a RelativeLayout, bind throws, so it never returns a partly filled
 * binding.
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

import com.calbenix.interview.R;

public final class DialogChooseHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnFileSelect;

  @NonNull
  public final TextView btnTakePhoto;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnFileSelect,
      @NonNull TextView btnTakePhoto, @NonNull TextView cancelBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFileSelect = btnFileSelect;
    this.btnTakePhoto = btnTakePhoto;
    this.cancelBtn = cancelBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not added
   * anywhere.
   */
  @NonNull
  public static DialogChooseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent but leaves
    // adding the view to the next step. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_choose_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseHeadBinding bind(@NonNull View rootView) {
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

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DialogChooseHeadBinding((RelativeLayout) rootView, btnFileSelect, btnTakePhoto,
          cancelBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

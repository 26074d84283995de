/*
 * Binds a layout with a LinearLayout root and keeps three SuperTextView views from the coorchice
 * library found under it. inflate creates the tree and passes it to bind, and bind can also take a
 * tree made elsewhere. bind returns only when all three views are found, so the fields are never
 * null.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class DialogAddPicSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvTakePhoto;

  @NonNull
  public final SuperTextView tvViewAlbum;

  private DialogAddPicSelectBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView tvCancel, @NonNull SuperTextView tvTakePhoto,
      @NonNull SuperTextView tvViewAlbum) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvTakePhoto = tvTakePhoto;
    this.tvViewAlbum = tvViewAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the layout root is returned for bind rather than the parent.
    View root = inflater.inflate(R.layout.dialog_add_pic_select, parent, false);
    // When true, parent must be non-null. The root is appended to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPicSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checked in the order tv_cancel, tv_take_photo, tv_view_album. The first null breaks out with
    // id still naming that view, and the remaining views are not looked up.
    missingId: {
      id = R.id.tv_cancel;
      // Each found view must be a SuperTextView. Another widget type under this ID fails at the
      // assignment.
      SuperTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      SuperTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_view_album;
      SuperTextView tvViewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAlbum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogAddPicSelectBinding((LinearLayout) rootView, tvCancel, tvTakePhoto,
          tvViewAlbum);
    }
    // Reports the first missing view by its resource name instead of its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps R.layout.view_room_empty, a RelativeLayout with one image child and one text child, in
 * typed fields. bind looks up img_mpty and then iv_empty, and stores the root itself as
 * parentView. It throws a NullPointerException naming the first missing id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ViewRoomEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMpty;

  /**
   * Must be a TextView (or subclass) under iv_empty in the layout; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivEmpty;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout parentView;

  private ViewRoomEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMpty,
      @NonNull TextView ivEmpty, @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.imgMpty = imgMpty;
    this.ivEmpty = ivEmpty;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_room_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomEmptyBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      TextView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, and throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout parentView = (RelativeLayout) rootView;

      return new ViewRoomEmptyBinding((RelativeLayout) rootView, imgMpty, ivEmpty, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

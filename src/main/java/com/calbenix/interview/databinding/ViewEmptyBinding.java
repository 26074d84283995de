/*
 * Wraps the view_empty layout, a RelativeLayout root with an ImageView and a TextView, and gives
 * typed access to them. Inflation goes through the three-argument inflate into bind, which finds
 * img_mpty and then iv_empty. Only after both succeed does bind take the root itself as
 * parentView. A missing child makes bind throw, naming its ID; otherwise every field is set.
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

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMpty;

  /**
   * ivEmpty holds a TextView, matching the lookup type used in bind.
   */
  @NonNull
  public final TextView ivEmpty;

  /**
   * The same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentView;

  private ViewEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMpty,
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
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the result is the layout root. parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      // Unlike the child lookups, this step cannot break out of the block. A root that is not a
      // RelativeLayout fails here with ClassCastException, after both lookups have already run.
      RelativeLayout parentView = (RelativeLayout) rootView;

      return new ViewEmptyBinding((RelativeLayout) rootView, imgMpty, ivEmpty, parentView);
    }
    // id is whichever of img_mpty or iv_empty was tried last, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

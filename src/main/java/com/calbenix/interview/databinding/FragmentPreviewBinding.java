/*
 * Binds the fragment_preview layout: a camera texture view and three buttons under a
 * RelativeLayout root. Callers inflate through either overload or pass an existing root to bind;
 * bind looks the four children up in a fixed order and builds the binding only when all are
 * present, throwing with the first missing id otherwise.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.AutoFitTextureView;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFitTextureView afttvCamera;

  @NonNull
  public final Button btnChangePreviewSize;

  @NonNull
  public final Button btnImageMode;

  @NonNull
  public final Button btnVideoMode;

  /**
   * Private, so bind is the only place instances are made and the non-null contract on each field
   * rests on its checks.
   */
  private FragmentPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitTextureView afttvCamera, @NonNull Button btnChangePreviewSize,
      @NonNull Button btnImageMode, @NonNull Button btnVideoMode) {
    this.rootView = rootView;
    this.afttvCamera = afttvCamera;
    this.btnChangePreviewSize = btnChangePreviewSize;
    this.btnImageMode = btnImageMode;
    this.btnVideoMode = btnVideoMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; adding to the parent happens below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order camera, change-size button, image button, video button; the first
    // null breaks out with id set to that view's id, and later views are not searched.
    missingId: {
      id = R.id.afttv_camera;
      AutoFitTextureView afttvCamera = ViewBindings.findChildViewById(rootView, id);
      if (afttvCamera == null) {
        break missingId;
      }

      id = R.id.btn_change_preview_size;
      Button btnChangePreviewSize = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePreviewSize == null) {
        break missingId;
      }

      id = R.id.btn_image_mode;
      Button btnImageMode = ViewBindings.findChildViewById(rootView, id);
      if (btnImageMode == null) {
        break missingId;
      }

      id = R.id.btn_video_mode;
      Button btnVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoMode == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast of the root to RelativeLayout
      // happens here, last.
      return new FragmentPreviewBinding((RelativeLayout) rootView, afttvCamera,
          btnChangePreviewSize, btnImageMode, btnVideoMode);
    }
    // For example, if btn_image_mode is absent, id equals R.id.btn_image_mode and the exception
    // message ends with id/btn_image_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

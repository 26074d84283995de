/*
 * Binds the four child views of the activity_test_photo layout, plus its LinearLayout root, to
 * typed final fields. inflate builds the view tree and hands its root to bind. bind looks up each
 * id in order and throws a NullPointerException naming the first missing one; otherwise it returns
 * a holder whose fields cannot be reassigned.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.TestPhotoViewPager;

public final class ActivityTestPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TestPhotoViewPager vpTestPhotoView;

  private ActivityTestPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitleLayout, @NonNull TextView tvTitle,
      @NonNull TestPhotoViewPager vpTestPhotoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitleLayout = rlTitleLayout;
    this.tvTitle = tvTitle;
    this.vpTestPhotoView = vpTestPhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root; attaching happens below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Same scheme as the larger binding: a failed lookup breaks out, and falling past the block
    // means an id was missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_test_photo_view;
      TestPhotoViewPager vpTestPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (vpTestPhotoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout; it runs only after
      // all four lookups have succeeded.
      return new ActivityTestPhotoBinding((LinearLayout) rootView, ivBack, rlTitleLayout, tvTitle,
          vpTestPhotoView);
    }
    // For example, if both iv_back and tv_title are absent, only iv_back is reported, since it is
    // tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

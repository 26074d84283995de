/*
 * Gives typed access to the enjoy_study_unclock_view layout, a RelativeLayout root with five
 * required children: two plain views, two text views and an image. inflate creates the tree and
 * passes it to bind, which looks the children up one by one in a fixed order. bind returns a
 * binding only when all five are found; otherwise it throws with the name of the first absent id.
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

public final class EnjoyStudyUnclockViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View closeView;

  @NonNull
  public final TextView sureClick;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView topViewId;

  /**
   * Private; bind is the only caller and passes references it has already checked for null.
   */
  private EnjoyStudyUnclockViewBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull View closeView, @NonNull TextView sureClick, @NonNull TextView tipText,
      @NonNull ImageView topViewId) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.closeView = closeView;
    this.sureClick = sureClick;
    this.tipText = tipText;
    this.topViewId = topViewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnjoyStudyUnclockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnjoyStudyUnclockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enjoy_study_unclock_view, parent, false);
    // Attaching is done here rather than by the inflater, so the method still returns the inflated
    // root and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnjoyStudyUnclockViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run bottom_view, close_view, sure_click, tip_text, top_view_id, and the first null
    // stops the rest. For example, if close_view and tip_text are both missing, only close_view is
    // reported, because id holds it at the break.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.sure_click;
      TextView sureClick = ViewBindings.findChildViewById(rootView, id);
      if (sureClick == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.top_view_id;
      ImageView topViewId = ViewBindings.findChildViewById(rootView, id);
      if (topViewId == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new EnjoyStudyUnclockViewBinding((RelativeLayout) rootView, bottomView, closeView,
          sureClick, tipText, topViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_chapter layout: a RelativeLayout root containing the RecyclerView
 * ai_chapter_recy, the close ImageView img_close_plan, the LinearLayout lin_dia and a
 * SuperTextView from the coorchice library. inflate feeds bind, which requires all four children.
 * bind either returns a holder with fixed references or throws, naming the first absent id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class DialogChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView aiChapterRecy;

  @NonNull
  public final ImageView imgClosePlan;

  /**
   * A child container found by id, separate from the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout linDia;

  /**
   * Typed as SuperTextView, so a plain TextView with id tv_study in the layout fails with
   * ClassCastException in bind instead of producing the missing-view message.
   */
  @NonNull
  public final SuperTextView tvStudy;

  private DialogChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView aiChapterRecy, @NonNull ImageView imgClosePlan,
      @NonNull LinearLayout linDia, @NonNull SuperTextView tvStudy) {
    this.rootView = rootView;
    this.aiChapterRecy = aiChapterRecy;
    this.imgClosePlan = imgClosePlan;
    this.linDia = linDia;
    this.tvStudy = tvStudy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, and the root becomes that parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChapterBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.ai_chapter_recy;
      RecyclerView aiChapterRecy = ViewBindings.findChildViewById(rootView, id);
      if (aiChapterRecy == null) {
        break missingId;
      }

      id = R.id.img_close_plan;
      ImageView imgClosePlan = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePlan == null) {
        break missingId;
      }

      id = R.id.lin_dia;
      LinearLayout linDia = ViewBindings.findChildViewById(rootView, id);
      if (linDia == null) {
        break missingId;
      }

      id = R.id.tv_study;
      SuperTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      return new DialogChapterBinding((RelativeLayout) rootView, aiChapterRecy, imgClosePlan,
          linDia, tvStudy);
    }
    // id holds the first failed lookup. For example, if the list is found but the close image is
    // not, the message names img_close_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

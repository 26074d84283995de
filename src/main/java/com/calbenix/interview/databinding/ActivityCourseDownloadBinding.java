/*
 * Gives typed access to eight child views of the activity_course_download layout, which has a
 * LinearLayout root. Inflation through either inflate overload ends in bind, the single place
 * where the ids are checked. bind finds each required child id in turn and either constructs the
 * binding or throws, naming the first missing id. Because the check happens once at bind time,
 * callers can use every public field without null checks.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

public final class ActivityCourseDownloadBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseAll;

  @NonNull
  public final ImageView ivManageDot;

  @NonNull
  public final LinearLayout llChooseAll;

  @NonNull
  public final RecyclerView rvCourseChapter;

  @NonNull
  public final TextView tvAdditionButton;

  @NonNull
  public final SuperTextView tvConfirmDownload;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and only called from bind once all lookups succeed; each reference
   * is stored in a final field.
   */
  private ActivityCourseDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChooseAll, @NonNull ImageView ivManageDot,
      @NonNull LinearLayout llChooseAll, @NonNull RecyclerView rvCourseChapter,
      @NonNull TextView tvAdditionButton, @NonNull SuperTextView tvConfirmDownload,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChooseAll = ivChooseAll;
    this.ivManageDot = ivManageDot;
    this.llChooseAll = llChooseAll;
    this.rvCourseChapter = rvCourseChapter;
    this.tvAdditionButton = tvAdditionButton;
    this.tvConfirmDownload = tvConfirmDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so the result is detached and its root has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, inflate would return the parent, and
    // bind would then search the wrong view. Attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_course_download, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches beneath rootView in field order. With both iv_back and tv_title
      // missing, only iv_back appears in the exception message.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choose_all;
      ImageView ivChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAll == null) {
        break missingId;
      }

      id = R.id.iv_manage_dot;
      ImageView ivManageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivManageDot == null) {
        break missingId;
      }

      id = R.id.ll_choose_all;
      LinearLayout llChooseAll = ViewBindings.findChildViewById(rootView, id);
      if (llChooseAll == null) {
        break missingId;
      }

      id = R.id.rv_course_chapter;
      // rvCourseChapter comes back with no adapter or layout manager set by this class; the code
      // using it must supply both.
      RecyclerView rvCourseChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseChapter == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm_download;
      SuperTextView tvConfirmDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDownload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast to LinearLayout happens only here,
      // so a root of another type throws ClassCastException at this point.
      return new ActivityCourseDownloadBinding((LinearLayout) rootView, ivBack, ivChooseAll,
          ivManageDot, llChooseAll, rvCourseChapter, tvAdditionButton, tvConfirmDownload, tvTitle);
    }
    // Reached only by a break from the block above, with id holding the first id that was not
    // found. Its resource name is looked up so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

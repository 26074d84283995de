/*
 * Wraps an inflated plan_sl_list_item layout, whose root is a LinearLayout, and exposes eleven of
 * its descendant views as typed, non-null fields. Both inflate overloads end in bind. bind looks
 * up each required id in a fixed order and calls the private constructor only when every lookup
 * succeeds, so a caller never receives a half-filled instance. A missing view stops binding with a
 * NullPointerException that names the resource, and a root of another class fails at the
 * LinearLayout cast. Apart from the final view references, an instance holds no state.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;

public final class PlanSlListItemBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civTeacherHead;

  @NonNull
  public final LinearLayout linItemTe;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final LinearLayout linTeacher;

  @NonNull
  public final ProgressBar pbStudyProgress;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvStudyTime1;

  @NonNull
  public final TextView tvTeacherName1;

  @NonNull
  public final TextView tvTishu;

  /**
   * Private so that bind is the only way to build an instance. Arguments must follow the field
   * order: several share the TextView or LinearLayout type, so a swapped pair would still compile
   * but bind the wrong views.
   */
  private PlanSlListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civTeacherHead, @NonNull LinearLayout linItemTe,
      @NonNull LinearLayout linProgress, @NonNull LinearLayout linTeacher,
      @NonNull ProgressBar pbStudyProgress, @NonNull TextView tvBtn, @NonNull TextView tvItemName,
      @NonNull TextView tvStudyTime, @NonNull TextView tvStudyTime1,
      @NonNull TextView tvTeacherName1, @NonNull TextView tvTishu) {
    this.rootView = rootView;
    this.civTeacherHead = civTeacherHead;
    this.linItemTe = linItemTe;
    this.linProgress = linProgress;
    this.linTeacher = linTeacher;
    this.pbStudyProgress = pbStudyProgress;
    this.tvBtn = tvBtn;
    this.tvItemName = tvItemName;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyTime1 = tvStudyTime1;
    this.tvTeacherName1 = tvTeacherName1;
    this.tvTishu = tvTishu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was handed to bind, which is the tree all the field views live
    // in.
    return rootView;
  }

  @NonNull
  public static PlanSlListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout_ attributes; use
    // the three-argument overload when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanSlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // left false here and done by addView below, so inflate returns the new root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.plan_sl_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanSlListItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before searching, so after a break id holds exactly the failing id. For
    // example, if civ_teacher_head is found but lin_item_te is not, id ends as R.id.lin_item_te
    // and none of the nine later views is searched.
    missingId: {
      id = R.id.civ_teacher_head;
      // The assignment casts the found view to CircleImageView, so a view of another class under
      // this id throws ClassCastException rather than being reported as missing.
      CircleImageView civTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherHead == null) {
        break missingId;
      }

      id = R.id.lin_item_te;
      LinearLayout linItemTe = ViewBindings.findChildViewById(rootView, id);
      if (linItemTe == null) {
        break missingId;
      }

      id = R.id.lin_progress;
      LinearLayout linProgress = ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.lin_teacher;
      LinearLayout linTeacher = ViewBindings.findChildViewById(rootView, id);
      if (linTeacher == null) {
        break missingId;
      }

      id = R.id.pb_study_progress;
      ProgressBar pbStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_study_time1;
      TextView tvStudyTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime1 == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name_1;
      TextView tvTeacherName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName1 == null) {
        break missingId;
      }

      id = R.id.tv_tishu;
      TextView tvTishu = ViewBindings.findChildViewById(rootView, id);
      if (tvTishu == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root class throws ClassCastException
      // here, even after every lookup has passed.
      return new PlanSlListItemBinding((LinearLayout) rootView, civTeacherHead, linItemTe,
          linProgress, linTeacher, pbStudyProgress, tvBtn, tvItemName, tvStudyTime, tvStudyTime1,
          tvTeacherName1, tvTishu);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated item_punch_task_first layout, keeping its root LinearLayout and ten child
 * views as final fields so callers reach them without repeated id lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each child by id, stops at the first one
 * that is absent, and otherwise builds the instance through the private constructor. Every field
 * points into the same tree that getRoot returns, and none of them changes after construction.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;

public final class ItemPunchTaskFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civUserHead;

  @NonNull
  public final LinearLayout linPoint;

  @NonNull
  public final LinearLayout linRecordVis;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvTaskNameRe;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeTime;

  @NonNull
  public final TextView tvZhengqueln;

  private ItemPunchTaskFirstBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civUserHead, @NonNull LinearLayout linPoint,
      @NonNull LinearLayout linRecordVis, @NonNull TextView tvCorrectNum,
      @NonNull TextView tvFinishTime, @NonNull TextView tvTaskNameRe, @NonNull TextView tvTotalNum,
      @NonNull TextView tvTypeName, @NonNull TextView tvTypeTime, @NonNull TextView tvZhengqueln) {
    this.rootView = rootView;
    this.civUserHead = civUserHead;
    this.linPoint = linPoint;
    this.linRecordVis = linRecordVis;
    this.tvCorrectNum = tvCorrectNum;
    this.tvFinishTime = tvFinishTime;
    this.tvTaskNameRe = tvTaskNameRe;
    this.tvTotalNum = tvTotalNum;
    this.tvTypeName = tvTypeName;
    this.tvTypeTime = tvTypeTime;
    this.tvZhengqueln = tvZhengqueln;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchTaskFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root are not turned into layout
    // params, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchTaskFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and the
    // addView below adds the view exactly once. With attachToParent true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.item_punch_task_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPunchTaskFirstBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and id is reassigned before each one, so after a break it names
    // the first absent view. For example, if civ_user_head is found but lin_point is not, id holds
    // R.id.lin_point and the later eight views are never searched.
    missingId: {
      id = R.id.civ_user_head;
      CircleImageView civUserHead = ViewBindings.findChildViewById(rootView, id);
      if (civUserHead == null) {
        break missingId;
      }

      id = R.id.lin_point;
      LinearLayout linPoint = ViewBindings.findChildViewById(rootView, id);
      if (linPoint == null) {
        break missingId;
      }

      id = R.id.lin_record_vis;
      LinearLayout linRecordVis = ViewBindings.findChildViewById(rootView, id);
      if (linRecordVis == null) {
        break missingId;
      }

      id = R.id.tv_correct_num;
      TextView tvCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_task_name_re;
      TextView tvTaskNameRe = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNameRe == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_time;
      TextView tvTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTime == null) {
        break missingId;
      }

      id = R.id.tv_zhengqueln;
      TextView tvZhengqueln = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengqueln == null) {
        break missingId;
      }

      // If bind receives a root that is not a LinearLayout, this cast throws ClassCastException
      // even though all ten children were found.
      return new ItemPunchTaskFirstBinding((LinearLayout) rootView, civUserHead, linPoint,
          linRecordVis, tvCorrectNum, tvFinishTime, tvTaskNameRe, tvTotalNum, tvTypeName,
          tvTypeTime, tvZhengqueln);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view, and the failure surfaces as an exception rather than a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

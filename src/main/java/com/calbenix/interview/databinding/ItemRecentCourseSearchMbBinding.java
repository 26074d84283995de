/*
 * Binds the item_recent_course_search_mb layout, exposing its RelativeLayout root and twelve
 * public view fields. Inflation and direct binding both end in bind, which resolves eleven child
 * ids in order and creates the object only when all are present. The first id that cannot be found
 * aborts binding with a NullPointerException carrying that id's resource name.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.RoundAngleImageView;

public final class ItemRecentCourseSearchMbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A CardView in this layout, whereas the item_recent_course_mb binding types the same
   * content_view id as LinearLayout, so code written against one binding's field type does not
   * carry over to the other.
   */
  @NonNull
  public final CardView contentView;

  @NonNull
  public final LinearLayout linTe;

  @NonNull
  public final View linV;

  @NonNull
  public final LinearLayout llTeacherContainer;

  /**
   * Holds the root itself rather than a looked-up child, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final RoundAngleImageView recentCourseCoverImg;

  @NonNull
  public final TextView signUpCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout tvOfflineCourseItemBottomView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private ItemRecentCourseSearchMbBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView contentView, @NonNull LinearLayout linTe, @NonNull View linV,
      @NonNull LinearLayout llTeacherContainer, @NonNull RelativeLayout parentView,
      @NonNull RoundAngleImageView recentCourseCoverImg, @NonNull TextView signUpCount,
      @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull LinearLayout tvOfflineCourseItemBottomView, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.linTe = linTe;
    this.linV = linV;
    this.llTeacherContainer = llTeacherContainer;
    this.parentView = parentView;
    this.recentCourseCoverImg = recentCourseCoverImg;
    this.signUpCount = signUpCount;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvOfflineCourseItemBottomView = tvOfflineCourseItemBottomView;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the item is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ItemRecentCourseSearchMbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentCourseSearchMbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; the parent, if any, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_recent_course_search_mb, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binding fails on the first missing id in the order below; if content_view and tv_info are both
   * absent, content_view is the one named.
   */
  @NonNull
  public static ItemRecentCourseSearchMbBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // A break jumps past the return to the error path, leaving id at the failed lookup.
    missingId: {
      id = R.id.content_view;
      // Only descendants of rootView are searched, which is why the root is cast rather than found
      // by id.
      CardView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.lin_te;
      LinearLayout linTe = ViewBindings.findChildViewById(rootView, id);
      if (linTe == null) {
        break missingId;
      }

      id = R.id.lin_v;
      View linV = ViewBindings.findChildViewById(rootView, id);
      if (linV == null) {
        break missingId;
      }

      id = R.id.ll_teacher_container;
      LinearLayout llTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.recent_course_cover_img;
      RoundAngleImageView recentCourseCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (recentCourseCoverImg == null) {
        break missingId;
      }

      id = R.id.sign_up_count;
      TextView signUpCount = ViewBindings.findChildViewById(rootView, id);
      if (signUpCount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_offline_course_item_bottom_view;
      LinearLayout tvOfflineCourseItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineCourseItemBottomView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // Reached after all eleven lookups succeeded.
      return new ItemRecentCourseSearchMbBinding((RelativeLayout) rootView, contentView, linTe,
          linV, llTeacherContainer, parentView, recentCourseCoverImg, signUpCount, tvInfo, tvName,
          tvOfflineCourseItemBottomView, tvPrice, tvPriceUnit);
    }
    // Resolves the integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_recent_course_mb layout: its root RelativeLayout plus fifteen public view fields,
 * one of which is the root itself. Each inflate overload produces a view tree and hands it to
 * bind. bind resolves fourteen child ids one after another and constructs the binding only if none
 * is missing; otherwise it throws naming the first absent id. Callers that already hold an
 * inflated tree can call bind directly, as long as its root is a RelativeLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.RoundAngleImageView;

public final class ItemRecentCourseMbBinding implements ViewBinding {
  /**
   * Same object as parentView; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout fistItemBg;

  @NonNull
  public final LinearLayout linTe;

  @NonNull
  public final View linV;

  @NonNull
  public final LinearLayout llTeacherContainer;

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

  /**
   * Typed as LinearLayout in this layout, whereas the item_recent_course binding types the same id
   * as RelativeLayout; each binding expects the type its own layout declares.
   */
  @NonNull
  public final LinearLayout tvOfflineCourseItemBottomView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceEnd;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final View viewCourse1;

  /**
   * Only bind calls this, once every lookup has returned a view; the constructor itself does no
   * checking.
   */
  private ItemRecentCourseMbBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout fistItemBg,
      @NonNull LinearLayout linTe, @NonNull View linV, @NonNull LinearLayout llTeacherContainer,
      @NonNull RelativeLayout parentView, @NonNull RoundAngleImageView recentCourseCoverImg,
      @NonNull TextView signUpCount, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull LinearLayout tvOfflineCourseItemBottomView, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceEnd, @NonNull TextView tvPriceUnit, @NonNull View viewCourse1) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fistItemBg = fistItemBg;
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
    this.tvPriceEnd = tvPriceEnd;
    this.tvPriceUnit = tvPriceUnit;
    this.viewCourse1 = viewCourse1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_* attributes are not
   * resolved against any container.
   */
  @NonNull
  public static ItemRecentCourseMbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentCourseMbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately so
    // that root stays the item view rather than the parent.
    View root = inflater.inflate(R.layout.item_recent_course_mb, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several are missing: with both
   * sign_up_count and tv_price absent, the message names sign_up_count.
   */
  @NonNull
  public static ItemRecentCourseMbBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // A break anywhere in this block jumps straight to the throw below, with id left at the view
    // that could not be found.
    missingId: {
      id = R.id.content_view;
      // The search covers descendants of rootView only, so the root itself is taken by a cast
      // instead of by id.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fist_item_bg;
      RelativeLayout fistItemBg = ViewBindings.findChildViewById(rootView, id);
      if (fistItemBg == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout, before any later lookup is
      // tried.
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

      id = R.id.tv_price_end;
      TextView tvPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceEnd == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.view_course1;
      View viewCourse1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCourse1 == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded.
      return new ItemRecentCourseMbBinding((RelativeLayout) rootView, contentView, fistItemBg,
          linTe, linV, llTeacherContainer, parentView, recentCourseCoverImg, signUpCount, tvInfo,
          tvName, tvOfflineCourseItemBottomView, tvPrice, tvPriceEnd, tvPriceUnit, viewCourse1);
    }
    // Converts the integer id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than a more specific type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

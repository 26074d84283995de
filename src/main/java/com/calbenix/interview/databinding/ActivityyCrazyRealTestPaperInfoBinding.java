/*
 * Binds the views of the activityy_crazy_real_test_paper_info layout: a back image, a title bar, a
 * WeTabLayout and a ViewPager, plus a start-exam container field that refers to the root. bind
 * resolves the four children by id in order and throws a NullPointerException naming the first one
 * missing. The container is never looked up by id, so it cannot cause that error.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;
import com.calbenix.view.tab.WeTabLayout;

public final class ActivityyCrazyRealTestPaperInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * bind sets this to the same object as rootView, so this field and getRoot() return the same
   * view.
   */
  @NonNull
  public final RelativeLayout llStartExamContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final WeTabLayout tlCourseType;

  @NonNull
  public final ViewPager viewpager;

  private ActivityyCrazyRealTestPaperInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llStartExamContainer,
      @NonNull RelativeLayout rlTitle, @NonNull WeTabLayout tlCourseType,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llStartExamContainer = llStartExamContainer;
    this.rlTitle = rlTitle;
    this.tlCourseType = tlCourseType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityyCrazyRealTestPaperInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityyCrazyRealTestPaperInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView; the parent given to inflate
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activityy_crazy_real_test_paper_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityyCrazyRealTestPaperInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root view itself is the start-exam container.
      RelativeLayout llStartExamContainer = (RelativeLayout) rootView;

      // The root cast above runs before this lookup. A root that is not a RelativeLayout therefore
      // throws a ClassCastException before rl_title, tl_course_type or viewpager are looked up.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tl_course_type;
      // The cast to WeTabLayout happens on assignment, so a view of another class under
      // tl_course_type throws a ClassCastException instead of breaking out.
      WeTabLayout tlCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tlCourseType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityyCrazyRealTestPaperInfoBinding((RelativeLayout) rootView, ivBack,
          llStartExamContainer, rlTitle, tlCourseType, viewpager);
    }
    // id holds the last lookup tried, for example viewpager when only it is absent.
    // getResourceName throws Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

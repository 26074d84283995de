/*
 * Holds typed references to the root RelativeLayout and seven child views of the
 * fragment_accurate_progress_tiku layout, so callers reach them as fields instead of through
 * repeated findViewById calls. Both inflate overloads end in bind. bind looks up each required id
 * in a fixed order and either builds the binding or throws. Every field is final and set once in
 * the private constructor, so a binding stays tied to the one view tree it was built from. bind is
 * the only path that creates instances.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calbenix.interview.R;

public final class FragmentAccurateProgressTikuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cxLlChooseTypeContainer;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final ImageView ivChooseTypeArrow;

  @NonNull
  public final RelativeLayout relaTikuCourseType;

  @NonNull
  public final TabLayout tikuCourseType;

  @NonNull
  public final ViewPager tikuMainViewpage;

  @NonNull
  public final View topMarginView;

  private FragmentAccurateProgressTikuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cxLlChooseTypeContainer, @NonNull FrameLayout flShadow,
      @NonNull ImageView ivChooseTypeArrow, @NonNull RelativeLayout relaTikuCourseType,
      @NonNull TabLayout tikuCourseType, @NonNull ViewPager tikuMainViewpage,
      @NonNull View topMarginView) {
    this.rootView = rootView;
    this.cxLlChooseTypeContainer = cxLlChooseTypeContainer;
    this.flShadow = flShadow;
    this.ivChooseTypeArrow = ivChooseTypeArrow;
    this.relaTikuCourseType = relaTikuCourseType;
    this.tikuCourseType = tikuCourseType;
    this.tikuMainViewpage = tikuMainViewpage;
    this.topMarginView = topMarginView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as calling
   * the three-argument form with null and false.
   */
  @NonNull
  public static FragmentAccurateProgressTikuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccurateProgressTikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. Passing parent
    // still lets the inflater build layout params from it, and false makes inflate return the
    // layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_accurate_progress_tiku, parent, false);
    // Attaching here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccurateProgressTikuBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was absent.
    int id;
    // A null lookup leaves this labeled block early, skipping the return and falling through to
    // the throw. Views are checked in the listed order, so only the first missing one is reported.
    // For example, if tiku_course_type is absent, id equals R.id.tiku_course_type at the break and
    // the two later views are never searched.
    missingId: {
      id = R.id.cx_ll_choose_type_container;
      // findChildViewById searches rootView's descendants for the id and returns null when nothing
      // matches.
      LinearLayout cxLlChooseTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cxLlChooseTypeContainer == null) {
        break missingId;
      }

      id = R.id.fl_shadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.iv_choose_type_arrow;
      ImageView ivChooseTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTypeArrow == null) {
        break missingId;
      }

      id = R.id.rela_tiku_course_type;
      RelativeLayout relaTikuCourseType = ViewBindings.findChildViewById(rootView, id);
      if (relaTikuCourseType == null) {
        break missingId;
      }

      id = R.id.tiku_course_type;
      TabLayout tikuCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tikuCourseType == null) {
        break missingId;
      }

      id = R.id.tiku_main_viewpage;
      ViewPager tikuMainViewpage = ViewBindings.findChildViewById(rootView, id);
      if (tikuMainViewpage == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = ViewBindings.findChildViewById(rootView, id);
      if (topMarginView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new FragmentAccurateProgressTikuBinding((RelativeLayout) rootView,
          cxLlChooseTypeContainer, flShadow, ivChooseTypeArrow, relaTikuCourseType, tikuCourseType,
          tikuMainViewpage, topMarginView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message reads
    // as a resource name ending in id/fl_shadow rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_accurate_progress_cx layout, a RelativeLayout root with ten
 * required children. They include a LinearLayout container, a FrameLayout, two images, two
 * RelativeLayouts, a text view, a TabLayout, a ViewPager and a plain View. The inflate overloads
 * build the tree and pass it to bind, which resolves each id in turn and builds the binding only
 * if all ten are present.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calbenix.interview.R;

public final class FragmentAccurateProgressCxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cxLlChooseTypeContainer;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final ImageView imgMpty;

  @NonNull
  public final ImageView ivChooseTypeArrow;

  /**
   * Typed as RelativeLayout; bind assigns the iv_empty lookup to this type, so a view of another
   * class with that id fails the cast.
   */
  @NonNull
  public final RelativeLayout ivEmpty;

  @NonNull
  public final TextView relaEmpty;

  @NonNull
  public final RelativeLayout relaTikuCourseType;

  @NonNull
  public final TabLayout tikuCourseType;

  @NonNull
  public final ViewPager tikuMainViewpage;

  @NonNull
  public final View topMarginView;

  /**
   * Private constructor; bind supplies all ten references only after each has passed its null
   * check.
   */
  private FragmentAccurateProgressCxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cxLlChooseTypeContainer, @NonNull FrameLayout flShadow,
      @NonNull ImageView imgMpty, @NonNull ImageView ivChooseTypeArrow,
      @NonNull RelativeLayout ivEmpty, @NonNull TextView relaEmpty,
      @NonNull RelativeLayout relaTikuCourseType, @NonNull TabLayout tikuCourseType,
      @NonNull ViewPager tikuMainViewpage, @NonNull View topMarginView) {
    this.rootView = rootView;
    this.cxLlChooseTypeContainer = cxLlChooseTypeContainer;
    this.flShadow = flShadow;
    this.imgMpty = imgMpty;
    this.ivChooseTypeArrow = ivChooseTypeArrow;
    this.ivEmpty = ivEmpty;
    this.relaEmpty = relaEmpty;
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

  @NonNull
  public static FragmentAccurateProgressCxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the resulting root is returned unattached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccurateProgressCxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the method returns the inflated root. Attaching through
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accurate_progress_cx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccurateProgressCxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow declaration order from cx_ll_choose_type_container to top_margin_view, and
    // the first null ends the block. For example, if only tiku_course_type is absent, seven
    // lookups succeed, the eighth fails, and id holds R.id.tiku_course_type when the exception is
    // built.
    missingId: {
      id = R.id.cx_ll_choose_type_container;
      LinearLayout cxLlChooseTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (cxLlChooseTypeContainer == null) {
        break missingId;
      }

      id = R.id.fl_shadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.img_mpty;
      ImageView imgMpty = ViewBindings.findChildViewById(rootView, id);
      if (imgMpty == null) {
        break missingId;
      }

      id = R.id.iv_choose_type_arrow;
      ImageView ivChooseTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTypeArrow == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      RelativeLayout ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rela_empty;
      TextView relaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (relaEmpty == null) {
        break missingId;
      }

      id = R.id.rela_tiku_course_type;
      RelativeLayout relaTikuCourseType = ViewBindings.findChildViewById(rootView, id);
      if (relaTikuCourseType == null) {
        break missingId;
      }

      id = R.id.tiku_course_type;
      // TabLayout is the Material Components class; the lookup result is cast to it at this
      // assignment, which throws ClassCastException on a mismatch.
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

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAccurateProgressCxBinding((RelativeLayout) rootView,
          cxLlChooseTypeContainer, flShadow, imgMpty, ivChooseTypeArrow, ivEmpty, relaEmpty,
          relaTikuCourseType, tikuCourseType, tikuMainViewpage, topMarginView);
    }
    // Resolves the failing numeric id to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

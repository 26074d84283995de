/*
 * Wraps the view_crazy_real_test_paper_dati layout, a LinearLayout root holding a RelativeLayout
 * and a ViewPager, and hands out typed references to them. The inflate overloads inflate the
 * layout and pass its root to bind. bind can also be called directly on an existing tree; it looks
 * up the two children in order and then builds the binding. If a child is missing, bind throws, so
 * a returned binding always has every field set.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewCrazyRealTestPaperDatiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child, so changes to it affect
   * the whole layout.
   */
  @NonNull
  public final LinearLayout llStartExamContainer;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final ViewPager vpExamContent;

  private ViewCrazyRealTestPaperDatiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStartExamContainer, @NonNull RelativeLayout rlContent,
      @NonNull ViewPager vpExamContent) {
    this.rootView = rootView;
    this.llStartExamContainer = llStartExamContainer;
    this.rlContent = rlContent;
    this.vpExamContent = vpExamContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrazyRealTestPaperDatiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrazyRealTestPaperDatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. parent only supplies
    // layout parameters, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.view_crazy_real_test_paper_dati, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrazyRealTestPaperDatiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup is needed for this field. If the root is not a LinearLayout, this cast of
      // rootView throws ClassCastException before any child search.
      LinearLayout llStartExamContainer = (LinearLayout) rootView;

      // Children are checked in this order, and the first missing one stops the search. If
      // rl_content is absent, vp_exam_content is never looked up.
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.vp_exam_content;
      ViewPager vpExamContent = ViewBindings.findChildViewById(rootView, id);
      if (vpExamContent == null) {
        break missingId;
      }

      return new ViewCrazyRealTestPaperDatiBinding((LinearLayout) rootView, llStartExamContainer,
          rlContent, vpExamContent);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

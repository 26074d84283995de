/*
 * Binds the views of the fragment_interview_test_material_question layout to typed final fields so
 * callers avoid repeated id lookups. Both inflate methods end in bind, and a caller can also hand
 * bind a tree it inflated itself. bind resolves seven child views in a fixed order and stops at
 * the first one it cannot find, throwing an error that names that id. It calls the private
 * constructor only when all seven are present, so every field of a returned instance is non-null.
 * The layout's root is expected to be a LinearLayout.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.calbenix.interview.R;
import com.calbenix.view.TestBottomDrawerView;
import com.calbenix.view.richtext.RichText;

/** A wrapper to generate bindings for the {@see fragment_interview_test_material_question.xml} layout */
public final class FragmentInterviewTestMaterialQuestionBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TestBottomDrawerView bdvQuestion;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final FrameLayout llTlContainer;

  @NonNull
  public final RichText rtComplex;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TabLayout tlDataIndex;

  @NonNull
  public final View viewSpace;

  /**
   * Only bind calls this, after it has null-checked every view, so each field receives exactly the
   * view that bind found.
   */
  private FragmentInterviewTestMaterialQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TestBottomDrawerView bdvQuestion, @NonNull ImageView ivDivideLine,
      @NonNull FrameLayout llTlContainer,
      @NonNull RichText rtComplex,
      @NonNull ScrollView svContent, @NonNull TabLayout tlDataIndex, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.bdvQuestion = bdvQuestion;
    this.ivDivideLine = ivDivideLine;
    this.llTlContainer = llTlContainer;
    this.rtComplex = rtComplex;
    this.svContent = svContent;
    this.tlDataIndex = tlDataIndex;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewTestMaterialQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewTestMaterialQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given. The parent still supplies layout
    // params, but attaching with true would make inflate return the parent instead of the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_interview_test_material_question, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload always
    // passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewTestMaterialQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path below; reaching
    // the end of the block means every lookup succeeded and returned. For example, if
    // iv_divide_line is absent, id still holds R.id.iv_divide_line at the break, and the exception
    // names that resource.
    missingId: {
      id = R.id.bdv_question;
      TestBottomDrawerView bdvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (bdvQuestion == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.ll_tl_container;
      FrameLayout llTlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTlContainer == null) {
        break missingId;
      }

      id = R.id.rt_complex;
      RichText rtComplex = ViewBindings.findChildViewById(rootView, id);
      if (rtComplex == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tl_data_index;
      TabLayout tlDataIndex = ViewBindings.findChildViewById(rootView, id);
      if (tlDataIndex == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentInterviewTestMaterialQuestionBinding((LinearLayout) rootView, bdvQuestion,
          ivDivideLine, llTlContainer, rtComplex,
          svContent, tlDataIndex, viewSpace);
    }
    // Turns the failing numeric id into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

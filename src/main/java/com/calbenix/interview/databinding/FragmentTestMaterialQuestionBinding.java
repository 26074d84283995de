/*
 * Binds the fragment_test_material_question layout. inflate creates the view tree and passes its
 * root to bind, which finds six required children by id in a fixed order and passes them to the
 * private constructor. The first id not found instead causes an exception that carries that id's
 * resource name. getRoot returns the top-level LinearLayout.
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
import com.calbenix.view.richtext.RichText;

public final class FragmentTestMaterialQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final FrameLayout llTlContainer;

  @NonNull
  public final RichText rtComplex;

  /**
   * sv_content is also an id in the fragment_test_ability binding; ids share one R class, but
   * lookups are confined to the given root, so the two layouts do not interfere.
   */
  @NonNull
  public final ScrollView svContent;

  /**
   * A TabLayout from the Material components library; an element of another type under this id
   * makes bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final TabLayout tlDataIndex;

  /**
   * Typed as plain View, so the lookup's cast succeeds whatever concrete view the layout uses for
   * this id.
   */
  @NonNull
  public final View viewSpace;

  private FragmentTestMaterialQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDivideLine, @NonNull FrameLayout llTlContainer,
      @NonNull RichText rtComplex, @NonNull ScrollView svContent, @NonNull TabLayout tlDataIndex,
      @NonNull View viewSpace) {
    this.rootView = rootView;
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
  public static FragmentTestMaterialQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestMaterialQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for layout params; attachToParent true requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_test_material_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run iv_divide_line, ll_tl_container, rt_complex, sv_content, tl_data_index,
   * view_space; if tl_data_index is missing, view_space is never checked and the message names
   * tl_data_index.
   */
  @NonNull
  public static FragmentTestMaterialQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The root is cast to LinearLayout only here, after every child has been found.
      return new FragmentTestMaterialQuestionBinding((LinearLayout) rootView, ivDivideLine,
          llTlContainer, rtComplex, svContent, tlDataIndex, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

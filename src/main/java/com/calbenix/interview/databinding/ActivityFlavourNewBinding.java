/*
 * Holds typed references to the views of the activity_flavour_new layout so callers don't repeat
 * lookups. Callers either inflate the layout, which then calls bind on the new root, or call bind
 * on a root they already have. bind resolves the five required children and hands them, with the
 * root, to the private constructor. Every field is final and set once, so a binding stays tied to
 * the view tree it was built from.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class ActivityFlavourNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NoScrollRecyclerView rvFlavourArea;

  @NonNull
  public final NoScrollRecyclerView rvFlavourSubject;

  @NonNull
  public final TextView tvAdditionButton;

  @NonNull
  public final TextView tvTitle;

  private ActivityFlavourNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull NoScrollRecyclerView rvFlavourArea, @NonNull NoScrollRecyclerView rvFlavourSubject,
      @NonNull TextView tvAdditionButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvFlavourArea = rvFlavourArea;
    this.rvFlavourSubject = rvFlavourSubject;
    this.tvAdditionButton = tvAdditionButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlavourNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container or
    // window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlavourNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as this layout's own root, which bind needs,
    // instead of the parent. Attaching is done afterwards with addView, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_flavour_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlavourNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if tv_addition_button is absent the chain stops there and
    // tv_title is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_flavour_area;
      NoScrollRecyclerView rvFlavourArea = ViewBindings.findChildViewById(rootView, id);
      if (rvFlavourArea == null) {
        break missingId;
      }

      id = R.id.rv_flavour_subject;
      NoScrollRecyclerView rvFlavourSubject = ViewBindings.findChildViewById(rootView, id);
      if (rvFlavourSubject == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFlavourNewBinding((FrameLayout) rootView, ivBack, rvFlavourArea,
          rvFlavourSubject, tvAdditionButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

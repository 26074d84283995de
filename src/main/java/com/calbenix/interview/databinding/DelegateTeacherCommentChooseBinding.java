/*
 * Holds typed references to one layout's root LinearLayout and eight views under it, including two
 * NoScrollRecyclerView lists and a RelativeLayout. The static inflate methods create the view tree
 * and pass it to bind. Callers that already have the tree can call bind themselves. bind finds
 * every view or throws, and only then calls the private constructor, so a returned binding has no
 * null fields.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class DelegateTeacherCommentChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCommentBadContainer;

  @NonNull
  public final LinearLayout llCommentGoodContainer;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final NoScrollRecyclerView rvCommentBad;

  @NonNull
  public final NoScrollRecyclerView rvCommentGood;

  @NonNull
  public final TextView tvAdditionButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking each argument, so the final fields never hold null.
   */
  private DelegateTeacherCommentChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCommentBadContainer,
      @NonNull LinearLayout llCommentGoodContainer, @NonNull RelativeLayout rlTitleLayout,
      @NonNull NoScrollRecyclerView rvCommentBad, @NonNull NoScrollRecyclerView rvCommentGood,
      @NonNull TextView tvAdditionButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCommentBadContainer = llCommentBadContainer;
    this.llCommentGoodContainer = llCommentGoodContainer;
    this.rlTitleLayout = rlTitleLayout;
    this.rvCommentBad = rvCommentBad;
    this.rvCommentGood = rvCommentGood;
    this.tvAdditionButton = tvAdditionButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTeacherCommentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The result is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTeacherCommentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, so the returned View is the layout root itself, which is
    // what bind expects. Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.delegate_teacher_comment_choose, parent, false);
    // Attaching after inflation gives the same tree as inflating with attach true, but keeps the
    // root as the value handed to bind. parent must not be null when this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTeacherCommentChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with a single
    // break. Because id is assigned before each search, it names the first view not found. For
    // example, if only rv_comment_good is absent, the first five lookups succeed and id ends as
    // R.id.rv_comment_good.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_comment_bad_container;
      LinearLayout llCommentBadContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentBadContainer == null) {
        break missingId;
      }

      id = R.id.ll_comment_good_container;
      LinearLayout llCommentGoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentGoodContainer == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_comment_bad;
      NoScrollRecyclerView rvCommentBad = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentBad == null) {
        break missingId;
      }

      id = R.id.rv_comment_good;
      NoScrollRecyclerView rvCommentGood = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentGood == null) {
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

      // Casts the root to LinearLayout, which requires the layout's top element to be one. A
      // mismatch surfaces as ClassCastException rather than the missing-view message below.
      return new DelegateTeacherCommentChooseBinding((LinearLayout) rootView, ivBack,
          llCommentBadContainer, llCommentGoodContainer, rlTitleLayout, rvCommentBad, rvCommentGood,
          tvAdditionButton, tvTitle);
    }
    // Runs only when a lookup came back null. The exception message gives the resource name of the
    // first missing ID, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

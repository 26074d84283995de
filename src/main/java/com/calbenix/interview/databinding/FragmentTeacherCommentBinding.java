/*
 * Holds typed references to the views of the fragment_teacher_comment layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each of twelve required child views by id, in a fixed order, and either passes
 * them all to the private constructor or throws naming the first one it could not find. Callers
 * keep the returned object and read its final fields. getRoot gives the LinearLayout a fragment
 * would return as its view, and the references themselves never change after construction.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;
import com.calbenix.view.ratingbar.ScaleRatingBar;

/**
 * The class is final and can only be built through the static factories, since the constructor is
 * private; every field is annotated non-null because bind refuses to build an instance while any
 * view is absent.
 */
public final class FragmentTeacherCommentBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the given root to this type; a layout
   * whose top-level element is another type fails with ClassCastException, and only after all
   * twelve children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBadComment;

  @NonNull
  public final LinearLayout llGoodComment;

  @NonNull
  public final LinearLayout llMiddleComment;

  @NonNull
  public final NoScrollRecyclerView rvComment;

  @NonNull
  public final ScaleRatingBar srbTeacherRating;

  @NonNull
  public final TextView tvBadCommentCount;

  @NonNull
  public final TextView tvBadCommentCountTip;

  @NonNull
  public final TextView tvGoodCommentCount;

  @NonNull
  public final TextView tvGoodCommentCountTip;

  @NonNull
  public final TextView tvMiddleCommentCount;

  @NonNull
  public final TextView tvMiddleCommentCountTip;

  @NonNull
  public final TextView tvTeacherScore;

  /**
   * Takes views that bind has already found and checks nothing itself, so non-null arguments are
   * the caller's duty.
   */
  private FragmentTeacherCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBadComment, @NonNull LinearLayout llGoodComment,
      @NonNull LinearLayout llMiddleComment, @NonNull NoScrollRecyclerView rvComment,
      @NonNull ScaleRatingBar srbTeacherRating, @NonNull TextView tvBadCommentCount,
      @NonNull TextView tvBadCommentCountTip, @NonNull TextView tvGoodCommentCount,
      @NonNull TextView tvGoodCommentCountTip, @NonNull TextView tvMiddleCommentCount,
      @NonNull TextView tvMiddleCommentCountTip, @NonNull TextView tvTeacherScore) {
    this.rootView = rootView;
    this.llBadComment = llBadComment;
    this.llGoodComment = llGoodComment;
    this.llMiddleComment = llMiddleComment;
    this.rvComment = rvComment;
    this.srbTeacherRating = srbTeacherRating;
    this.tvBadCommentCount = tvBadCommentCount;
    this.tvBadCommentCountTip = tvBadCommentCountTip;
    this.tvGoodCommentCount = tvGoodCommentCount;
    this.tvGoodCommentCountTip = tvGoodCommentCountTip;
    this.tvMiddleCommentCount = tvMiddleCommentCount;
    this.tvMiddleCommentCountTip = tvMiddleCommentCountTip;
    this.tvTeacherScore = tvTeacherScore;
  }

  /**
   * Returns the root that was handed to bind, which is the view an inflate call created; the
   * covariant LinearLayout return type saves callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root element's layout params, and the root is not
   * attached to anything.
   */
  @NonNull
  public static FragmentTeacherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attachToRoot false, so it only shapes the root's
   * layout params; the addView below does the attaching, which means attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentTeacherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teacher_comment, parent, false);
    // Attaching happens before bind runs, so if a child view is missing the exception is thrown
    // after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it contains every required id. Lookups run
   * in id order and the first absent one skips the rest; if both ll_bad_comment and
   * tv_teacher_score are absent, only ll_bad_comment is reported.
   */
  @NonNull
  public static FragmentTeacherCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_bad_comment;
      LinearLayout llBadComment = ViewBindings.findChildViewById(rootView, id);
      if (llBadComment == null) {
        break missingId;
      }

      id = R.id.ll_good_comment;
      LinearLayout llGoodComment = ViewBindings.findChildViewById(rootView, id);
      if (llGoodComment == null) {
        break missingId;
      }

      id = R.id.ll_middle_comment;
      LinearLayout llMiddleComment = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleComment == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      NoScrollRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.srb_teacher_rating;
      ScaleRatingBar srbTeacherRating = ViewBindings.findChildViewById(rootView, id);
      if (srbTeacherRating == null) {
        break missingId;
      }

      id = R.id.tv_bad_comment_count;
      TextView tvBadCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_bad_comment_count_tip;
      TextView tvBadCommentCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBadCommentCountTip == null) {
        break missingId;
      }

      id = R.id.tv_good_comment_count;
      TextView tvGoodCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_good_comment_count_tip;
      TextView tvGoodCommentCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodCommentCountTip == null) {
        break missingId;
      }

      id = R.id.tv_middle_comment_count;
      TextView tvMiddleCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_middle_comment_count_tip;
      TextView tvMiddleCommentCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleCommentCountTip == null) {
        break missingId;
      }

      id = R.id.tv_teacher_score;
      TextView tvTeacherScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherScore == null) {
        break missingId;
      }

      return new FragmentTeacherCommentBinding((LinearLayout) rootView, llBadComment, llGoodComment,
          llMiddleComment, rvComment, srbTeacherRating, tvBadCommentCount, tvBadCommentCountTip,
          tvGoodCommentCount, tvGoodCommentCountTip, tvMiddleCommentCount, tvMiddleCommentCountTip,
          tvTeacherScore);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // layout id rather than a number; the local shares the label's name, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null guarantees that every binding returned has all
    // fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps R.layout.view_test_bottom_drawer, a LinearLayout holding frames, images, text views and a
 * NoScrollViewPager, in typed fields. inflate loads the layout and passes its root to bind. bind
 * looks up twelve child views in a fixed order and returns only when all are present. The first
 * absent id ends the search and is named in a NullPointerException; views after it are never
 * looked up. The resulting fields are final and set once.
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

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollViewPager;

public final class ViewTestBottomDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottomDrawHandler;

  @NonNull
  public final FrameLayout flBottomDrawerTitle;

  @NonNull
  public final FrameLayout flHasQuestion;

  @NonNull
  public final ImageView imgIsStar;

  @NonNull
  public final RelativeLayout rlBottomDrawerHead;

  /**
   * Typed as ImageView; the layout must declare an ImageView or subclass under
   * tv_bottom_divide_line, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvBottomDivideLine;

  @NonNull
  public final TextView tvHasQuestion;

  /**
   * 标记是第几题
   */
  @NonNull
  public final TextView tvQuestionIndex;

  /**
   * 习题的类型
   */
  @NonNull
  public final TextView tvQuestionType;

  /**
   * Looked up separately from tvQuestionType; bind requires both to be present.
   */
  @NonNull
  public final TextView tvQuestionType1;

  /**
   * Like tvBottomDivideLine, this must be an ImageView in the layout, not a TextView.
   */
  @NonNull
  public final ImageView tvTopDivideLine;

  /**
   * Custom pager from com.calbenix.view. The cast in bind throws ClassCastException if the layout
   * declares another class under this id.
   */
  @NonNull
  public final NoScrollViewPager vpBottomDrawerContent;

  /**
   * Arguments follow bind's lookup order. Several neighbouring parameters share a type, so
   * swapping tvQuestionType and tvQuestionType1, or the two divide-line ImageViews, compiles but
   * binds the wrong views.
   */
  private ViewTestBottomDrawerBinding(@NonNull LinearLayout rootView,
                                      @NonNull FrameLayout flBottomDrawHandler,
                                      @NonNull FrameLayout flBottomDrawerTitle,
                                      @NonNull FrameLayout flHasQuestion, @NonNull ImageView imgIsStar,
                                      @NonNull RelativeLayout rlBottomDrawerHead,
                                      @NonNull ImageView tvBottomDivideLine,
                                      @NonNull TextView tvHasQuestion, @NonNull TextView tvQuestionIndex,
                                      @NonNull TextView tvQuestionType, @NonNull TextView tvQuestionType1,
                                      @NonNull ImageView tvTopDivideLine,
                                      @NonNull NoScrollViewPager vpBottomDrawerContent) {
    this.rootView = rootView;
    this.flBottomDrawHandler = flBottomDrawHandler;
    this.flBottomDrawerTitle = flBottomDrawerTitle;
    this.flHasQuestion = flHasQuestion;
    this.imgIsStar = imgIsStar;
    this.rlBottomDrawerHead = rlBottomDrawerHead;
    this.tvBottomDivideLine = tvBottomDivideLine;
    this.tvHasQuestion = tvHasQuestion;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionType1 = tvQuestionType1;
    this.tvTopDivideLine = tvTopDivideLine;
    this.vpBottomDrawerContent = vpBottomDrawerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTestBottomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTestBottomDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without attaching; attaching
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_test_bottom_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTestBottomDrawerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup overwrites id before searching, so after a break id names exactly the view that
    // was not found. findChildViewById searches below the root only, never the root itself.
    missingId: {
      id = R.id.fl_bottom_draw_handler;
      FrameLayout flBottomDrawHandler = ViewBindings.findChildViewById(rootView, id);
      if (flBottomDrawHandler == null) {
        break missingId;
      }

      id = R.id.fl_bottom_drawer_title;
      FrameLayout flBottomDrawerTitle = ViewBindings.findChildViewById(rootView, id);
      if (flBottomDrawerTitle == null) {
        break missingId;
      }

      id = R.id.fl_has_question;
      FrameLayout flHasQuestion = ViewBindings.findChildViewById(rootView, id);
      if (flHasQuestion == null) {
        break missingId;
      }

      id = R.id.img_is_star;
      ImageView imgIsStar = ViewBindings.findChildViewById(rootView, id);
      if (imgIsStar == null) {
        break missingId;
      }

      id = R.id.rl_bottom_drawer_head;
      // The RelativeLayout assignment also requires rl_bottom_drawer_head to be a RelativeLayout;
      // another class throws ClassCastException rather than breaking out.
      RelativeLayout rlBottomDrawerHead = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomDrawerHead == null) {
        break missingId;
      }

      id = R.id.tv_bottom_divide_line;
      ImageView tvBottomDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDivideLine == null) {
        break missingId;
      }

      id = R.id.tv_has_question;
      TextView tvHasQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHasQuestion == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_question_type1;
      TextView tvQuestionType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType1 == null) {
        break missingId;
      }

      id = R.id.tv_top_divide_line;
      ImageView tvTopDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDivideLine == null) {
        break missingId;
      }

      // The last lookup. If only this view is absent, the eleven views already found are dropped
      // and the error names vp_bottom_drawer_content.
      id = R.id.vp_bottom_drawer_content;
      NoScrollViewPager vpBottomDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (vpBottomDrawerContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds.
      return new ViewTestBottomDrawerBinding((LinearLayout) rootView, flBottomDrawHandler,
          flBottomDrawerTitle, flHasQuestion, imgIsStar, rlBottomDrawerHead, tvBottomDivideLine,
          tvHasQuestion, tvQuestionIndex, tvQuestionType, tvQuestionType1, tvTopDivideLine,
          vpBottomDrawerContent);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the delegate_start_test layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * twenty child views by id and hands them, with the root, to the private constructor. The root
 * also fills llStartExamContainer, so getRoot and that field return the same object. A lookup that
 * finds nothing ends in a NullPointerException naming the missing resource, so a returned binding
 * has every field set.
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

public final class DelegateStartTestBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is passed to the constructor twice, here and as
   * llStartExamContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final ImageView imgIsStar;

  @NonNull
  public final ImageView imgOclock;

  @NonNull
  public final ImageView ivAnswerSheet;

  @NonNull
  public final ImageView ivAnswerSize;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPaperCollect;

  @NonNull
  public final ImageView ivPaperWriting;

  @NonNull
  public final ImageView ivShowParser;

  @NonNull
  public final ImageView ivTypeDivideLine;

  @NonNull
  public final LinearLayout llQuestionTypeContainer;

  @NonNull
  public final LinearLayout llShowParser;

  /**
   * Not looked up by id but taken from the root itself. Changes made through this field or through
   * getRoot therefore affect one and the same view.
   */
  @NonNull
  public final LinearLayout llStartExamContainer;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as FrameLayout, so the view with id rl_title must be a FrameLayout or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rlTitle;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvQuestionType1;

  @NonNull
  public final TextView tvShowParserTip;

  /**
   * Declared as the NoScrollViewPager type from the view package. The view with id vp_exam_content
   * must be of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager vpExamContent;

  private DelegateStartTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionView, @NonNull ImageView imgIsStar, @NonNull ImageView imgOclock,
      @NonNull ImageView ivAnswerSheet, @NonNull ImageView ivAnswerSize, @NonNull ImageView ivBack,
      @NonNull ImageView ivPaperCollect, @NonNull ImageView ivPaperWriting,
      @NonNull ImageView ivShowParser, @NonNull ImageView ivTypeDivideLine,
      @NonNull LinearLayout llQuestionTypeContainer, @NonNull LinearLayout llShowParser,
      @NonNull LinearLayout llStartExamContainer, @NonNull RelativeLayout rlContent,
      @NonNull FrameLayout rlTitle, @NonNull TextView tvExamTime, @NonNull TextView tvQuestionIndex,
      @NonNull TextView tvQuestionType, @NonNull TextView tvQuestionType1,
      @NonNull TextView tvShowParserTip, @NonNull NoScrollViewPager vpExamContent) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.imgIsStar = imgIsStar;
    this.imgOclock = imgOclock;
    this.ivAnswerSheet = ivAnswerSheet;
    this.ivAnswerSize = ivAnswerSize;
    this.ivBack = ivBack;
    this.ivPaperCollect = ivPaperCollect;
    this.ivPaperWriting = ivPaperWriting;
    this.ivShowParser = ivShowParser;
    this.ivTypeDivideLine = ivTypeDivideLine;
    this.llQuestionTypeContainer = llQuestionTypeContainer;
    this.llShowParser = llShowParser;
    this.llStartExamContainer = llStartExamContainer;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.tvExamTime = tvExamTime;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionType1 = tvQuestionType1;
    this.tvShowParserTip = tvShowParserTip;
    this.vpExamContent = vpExamContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateStartTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives an unattached root without parent layout parameters; the caller adds it
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateStartTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters. Attaching happens below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.delegate_start_test, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateStartTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a null result breaks out with id naming the
    // missing view. Lookups stop at the first failure: if iv_answer_sheet is missing, the error
    // names it and none of the later views are searched.
    missingId: {
      id = R.id.action_view;
      // The target type is inferred from the variable, so a view with this id but the wrong class
      // throws ClassCastException rather than returning null.
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.img_is_star;
      ImageView imgIsStar = ViewBindings.findChildViewById(rootView, id);
      if (imgIsStar == null) {
        break missingId;
      }

      id = R.id.img_oclock;
      ImageView imgOclock = ViewBindings.findChildViewById(rootView, id);
      if (imgOclock == null) {
        break missingId;
      }

      id = R.id.iv_answer_sheet;
      ImageView ivAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerSheet == null) {
        break missingId;
      }

      id = R.id.iv_answer_size;
      ImageView ivAnswerSize = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerSize == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_paper_collect;
      ImageView ivPaperCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperCollect == null) {
        break missingId;
      }

      id = R.id.iv_paper_writing;
      ImageView ivPaperWriting = ViewBindings.findChildViewById(rootView, id);
      if (ivPaperWriting == null) {
        break missingId;
      }

      id = R.id.iv_show_parser;
      ImageView ivShowParser = ViewBindings.findChildViewById(rootView, id);
      if (ivShowParser == null) {
        break missingId;
      }

      id = R.id.iv_type_divide_line;
      ImageView ivTypeDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeDivideLine == null) {
        break missingId;
      }

      id = R.id.ll_question_type_container;
      LinearLayout llQuestionTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTypeContainer == null) {
        break missingId;
      }

      id = R.id.ll_show_parser;
      LinearLayout llShowParser = ViewBindings.findChildViewById(rootView, id);
      if (llShowParser == null) {
        break missingId;
      }

      // No lookup is made, because findChildViewById searches below the root and never matches the
      // root's own id. This cast runs before the remaining lookups, so a non-LinearLayout root
      // throws ClassCastException even if later views are also missing.
      LinearLayout llStartExamContainer = (LinearLayout) rootView;

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      FrameLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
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

      id = R.id.tv_show_parser_tip;
      TextView tvShowParserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowParserTip == null) {
        break missingId;
      }

      id = R.id.vp_exam_content;
      NoScrollViewPager vpExamContent = ViewBindings.findChildViewById(rootView, id);
      if (vpExamContent == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The root goes in both as rootView and
      // as llStartExamContainer.
      return new DelegateStartTestBinding((LinearLayout) rootView, actionView, imgIsStar, imgOclock,
          ivAnswerSheet, ivAnswerSize, ivBack, ivPaperCollect, ivPaperWriting, ivShowParser,
          ivTypeDivideLine, llQuestionTypeContainer, llShowParser, llStartExamContainer, rlContent,
          rlTitle, tvExamTime, tvQuestionIndex, tvQuestionType, tvQuestionType1, tvShowParserTip,
          vpExamContent);
    }
    // getResourceName turns the id kept from the failed step into its readable package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

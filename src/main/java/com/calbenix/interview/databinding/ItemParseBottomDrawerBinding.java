/*
 * Gives typed references to the views of the item_parse_bottom_drawer layout, whose root is a
 * ScrollView, so callers read fields instead of repeating lookups. Both inflate overloads end in
 * bind. bind resolves each id under the root in a fixed order and returns a populated instance, or
 * throws a NullPointerException naming the first id it could not find. The constructor is private,
 * so bind is the only way to build an instance, and every field it receives has already been
 * checked. The fields are final and refer to views inside the inflated hierarchy. The binding
 * keeps no other state.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;
import com.calbenix.view.richtext.RichText;

public final class ItemParseBottomDrawerBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as svChoiceQuestionFragmentContainer, because
   * bind passes the root view for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final LinearLayout llRecordArgumentContainer;

  @NonNull
  public final LinearLayout llRecordExtendContainer;

  @NonNull
  public final LinearLayout llRecordResourceContainer;

  @NonNull
  public final LinearLayout llRecordSolutionIdeaContainer;

  @NonNull
  public final LinearLayout llUserAnswerContainer;

  @NonNull
  public final LinearLayout llUserAnswerContainerSingle;

  @NonNull
  public final LinearLayout llUserSubjectiveAnswerContainer;

  @NonNull
  public final LinearLayout llVideoAnalyzeContainer;

  /**
   * rtRecordChoiceQuestionContent, tvExtend, tvRecordExamPoint, tvRecordExtend and
   * tvRecordQuestionParser are typed RichText. A view of an unrelated class under one of those ids
   * fails in bind with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final RichText rtRecordChoiceQuestionContent;

  /**
   * This field and the two that follow are NoScrollRecyclerView. Nothing in this class sets an
   * adapter or layout manager on them, so the caller must attach these after binding.
   */
  @NonNull
  public final NoScrollRecyclerView rvRecordExamResource;

  @NonNull
  public final NoScrollRecyclerView rvRecordImages;

  @NonNull
  public final NoScrollRecyclerView rvRecordOptions;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and
   * getRoot() return the same ScrollView.
   */
  @NonNull
  public final ScrollView svChoiceQuestionFragmentContainer;

  @NonNull
  public final TextView tvAnswerCorrectRateSingle;

  @NonNull
  public final TextView tvCorrectAnswerSingle;

  @NonNull
  public final RichText tvExtend;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvRecordAnswerCorrectRate;

  @NonNull
  public final TextView tvRecordAnswerTime;

  @NonNull
  public final TextView tvRecordArgument;

  @NonNull
  public final TextView tvRecordCommonErrorAnswer;

  @NonNull
  public final TextView tvRecordCorrectAnswer;

  @NonNull
  public final TextView tvRecordDifficulty;

  @NonNull
  public final RichText tvRecordExamPoint;

  @NonNull
  public final RichText tvRecordExtend;

  @NonNull
  public final RichText tvRecordQuestionParser;

  @NonNull
  public final TextView tvRecordShowVideoAnalyze;

  @NonNull
  public final TextView tvRecordSolutionIdea;

  @NonNull
  public final TextView tvRecordTotalAnswerTime;

  @NonNull
  public final TextView tvRecordUserAnswer;

  @NonNull
  public final TextView tvSubjectiveUserAnswer;

  @NonNull
  public final TextView tvTeacherCorrect;

  @NonNull
  public final TextView tvTotalAnswerTimeSingle;

  @NonNull
  public final TextView tvUserAnswerTitleTip;

  /**
   * Called only from bind, after every argument has been found non-null. Many parameters share the
   * TextView type, so the argument order in bind must match this list exactly; a swap would still
   * compile and would silently bind the wrong view to a field.
   */
  private ItemParseBottomDrawerBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivDivideLine, @NonNull LinearLayout llRecordArgumentContainer,
      @NonNull LinearLayout llRecordExtendContainer, @NonNull LinearLayout llRecordResourceContainer,
      @NonNull LinearLayout llRecordSolutionIdeaContainer,
      @NonNull LinearLayout llUserAnswerContainer,
      @NonNull LinearLayout llUserAnswerContainerSingle,
      @NonNull LinearLayout llUserSubjectiveAnswerContainer,
      @NonNull LinearLayout llVideoAnalyzeContainer,
      @NonNull RichText rtRecordChoiceQuestionContent,
      @NonNull NoScrollRecyclerView rvRecordExamResource,
      @NonNull NoScrollRecyclerView rvRecordImages, @NonNull NoScrollRecyclerView rvRecordOptions,
      @NonNull ScrollView svChoiceQuestionFragmentContainer,
      @NonNull TextView tvAnswerCorrectRateSingle, @NonNull TextView tvCorrectAnswerSingle,
      @NonNull RichText tvExtend, @NonNull TextView tvNoPic,
      @NonNull TextView tvRecordAnswerCorrectRate, @NonNull TextView tvRecordAnswerTime,
      @NonNull TextView tvRecordArgument, @NonNull TextView tvRecordCommonErrorAnswer,
      @NonNull TextView tvRecordCorrectAnswer, @NonNull TextView tvRecordDifficulty,
      @NonNull RichText tvRecordExamPoint, @NonNull RichText tvRecordExtend,
      @NonNull RichText tvRecordQuestionParser, @NonNull TextView tvRecordShowVideoAnalyze,
      @NonNull TextView tvRecordSolutionIdea, @NonNull TextView tvRecordTotalAnswerTime,
      @NonNull TextView tvRecordUserAnswer, @NonNull TextView tvSubjectiveUserAnswer,
      @NonNull TextView tvTeacherCorrect, @NonNull TextView tvTotalAnswerTimeSingle,
      @NonNull TextView tvUserAnswerTitleTip) {
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.llRecordArgumentContainer = llRecordArgumentContainer;
    this.llRecordExtendContainer = llRecordExtendContainer;
    this.llRecordResourceContainer = llRecordResourceContainer;
    this.llRecordSolutionIdeaContainer = llRecordSolutionIdeaContainer;
    this.llUserAnswerContainer = llUserAnswerContainer;
    this.llUserAnswerContainerSingle = llUserAnswerContainerSingle;
    this.llUserSubjectiveAnswerContainer = llUserSubjectiveAnswerContainer;
    this.llVideoAnalyzeContainer = llVideoAnalyzeContainer;
    this.rtRecordChoiceQuestionContent = rtRecordChoiceQuestionContent;
    this.rvRecordExamResource = rvRecordExamResource;
    this.rvRecordImages = rvRecordImages;
    this.rvRecordOptions = rvRecordOptions;
    this.svChoiceQuestionFragmentContainer = svChoiceQuestionFragmentContainer;
    this.tvAnswerCorrectRateSingle = tvAnswerCorrectRateSingle;
    this.tvCorrectAnswerSingle = tvCorrectAnswerSingle;
    this.tvExtend = tvExtend;
    this.tvNoPic = tvNoPic;
    this.tvRecordAnswerCorrectRate = tvRecordAnswerCorrectRate;
    this.tvRecordAnswerTime = tvRecordAnswerTime;
    this.tvRecordArgument = tvRecordArgument;
    this.tvRecordCommonErrorAnswer = tvRecordCommonErrorAnswer;
    this.tvRecordCorrectAnswer = tvRecordCorrectAnswer;
    this.tvRecordDifficulty = tvRecordDifficulty;
    this.tvRecordExamPoint = tvRecordExamPoint;
    this.tvRecordExtend = tvRecordExtend;
    this.tvRecordQuestionParser = tvRecordQuestionParser;
    this.tvRecordShowVideoAnalyze = tvRecordShowVideoAnalyze;
    this.tvRecordSolutionIdea = tvRecordSolutionIdea;
    this.tvRecordTotalAnswerTime = tvRecordTotalAnswerTime;
    this.tvRecordUserAnswer = tvRecordUserAnswer;
    this.tvSubjectiveUserAnswer = tvSubjectiveUserAnswer;
    this.tvTeacherCorrect = tvTeacherCorrect;
    this.tvTotalAnswerTimeSingle = tvTotalAnswerTimeSingle;
    this.tvUserAnswerTitleTip = tvUserAnswerTitleTip;
  }

  /**
   * Returns the covariant ScrollView type, so callers can use scrolling methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent-derived LayoutParams until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemParseBottomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static ItemParseBottomDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent. A non-null parent still turns the root's layout_ attributes into LayoutParams for
    // that parent type.
    View root = inflater.inflate(R.layout.item_parse_bottom_drawer, parent, false);
    if (attachToParent) {
      // Added after inflation, so the child keeps the LayoutParams computed above and is appended
      // as the parent's last child.
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. A layout lacking any required id
    // therefore throws here, possibly after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds these ids. The root must be a ScrollView, because it is
   * cast twice below.
   */
  @NonNull
  public static ItemParseBottomDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block acts as a forward jump. Every break leaves id holding the lookup that
    // failed, and control then falls to the throw after the block. Only a run where every lookup
    // succeeds returns from inside.
    missingId: {
      // Lookups run in this order, so when several ids are absent, the error names the earliest
      // one in the sequence.
      id = R.id.iv_divide_line;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id. The result is cast to the type of the receiving variable.
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.ll_record_argument_container;
      LinearLayout llRecordArgumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecordArgumentContainer == null) {
        break missingId;
      }

      id = R.id.ll_record_extend_container;
      LinearLayout llRecordExtendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecordExtendContainer == null) {
        break missingId;
      }

      id = R.id.ll_record_resource_container;
      LinearLayout llRecordResourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecordResourceContainer == null) {
        break missingId;
      }

      id = R.id.ll_record_solution_idea_container;
      LinearLayout llRecordSolutionIdeaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecordSolutionIdeaContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_answer_container;
      LinearLayout llUserAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserAnswerContainer == null) {
        break missingId;
      }

      id = R.id.ll_user_answer_container_single;
      LinearLayout llUserAnswerContainerSingle = ViewBindings.findChildViewById(rootView, id);
      if (llUserAnswerContainerSingle == null) {
        break missingId;
      }

      id = R.id.ll_user_subjective_answer_container;
      LinearLayout llUserSubjectiveAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserSubjectiveAnswerContainer == null) {
        break missingId;
      }

      id = R.id.ll_video_analyze_container;
      LinearLayout llVideoAnalyzeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAnalyzeContainer == null) {
        break missingId;
      }

      id = R.id.rt_record_choice_question_content;
      RichText rtRecordChoiceQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (rtRecordChoiceQuestionContent == null) {
        break missingId;
      }

      id = R.id.rv_record_exam_resource;
      NoScrollRecyclerView rvRecordExamResource = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordExamResource == null) {
        break missingId;
      }

      id = R.id.rv_record_images;
      NoScrollRecyclerView rvRecordImages = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordImages == null) {
        break missingId;
      }

      id = R.id.rv_record_options;
      NoScrollRecyclerView rvRecordOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordOptions == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed. The cast throws
      // ClassCastException when the root is not a ScrollView. That can happen only after the
      // thirteen lookups above have all succeeded.
      ScrollView svChoiceQuestionFragmentContainer = (ScrollView) rootView;

      id = R.id.tv_answer_correct_rate_single;
      TextView tvAnswerCorrectRateSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrectRateSingle == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer_single;
      TextView tvCorrectAnswerSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerSingle == null) {
        break missingId;
      }

      id = R.id.tv_extend;
      RichText tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_record_answer_correct_rate;
      TextView tvRecordAnswerCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAnswerCorrectRate == null) {
        break missingId;
      }

      id = R.id.tv_record_answer_time;
      TextView tvRecordAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_record_argument;
      TextView tvRecordArgument = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordArgument == null) {
        break missingId;
      }

      id = R.id.tv_record_common_error_answer;
      TextView tvRecordCommonErrorAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCommonErrorAnswer == null) {
        break missingId;
      }

      id = R.id.tv_record_correct_answer;
      TextView tvRecordCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_record_difficulty;
      TextView tvRecordDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_record_exam_point;
      RichText tvRecordExamPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordExamPoint == null) {
        break missingId;
      }

      id = R.id.tv_record_extend;
      RichText tvRecordExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordExtend == null) {
        break missingId;
      }

      id = R.id.tv_record_question_parser;
      RichText tvRecordQuestionParser = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordQuestionParser == null) {
        break missingId;
      }

      id = R.id.tv_record_show_video_analyze;
      TextView tvRecordShowVideoAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordShowVideoAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_record_solution_idea;
      TextView tvRecordSolutionIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSolutionIdea == null) {
        break missingId;
      }

      id = R.id.tv_record_total_answer_time;
      TextView tvRecordTotalAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTotalAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_record_user_answer;
      TextView tvRecordUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordUserAnswer == null) {
        break missingId;
      }

      id = R.id.tv_subjective_user_answer;
      TextView tvSubjectiveUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveUserAnswer == null) {
        break missingId;
      }

      id = R.id.tv_teacher_correct;
      TextView tvTeacherCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherCorrect == null) {
        break missingId;
      }

      id = R.id.tv_total_answer_time_single;
      TextView tvTotalAnswerTimeSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnswerTimeSingle == null) {
        break missingId;
      }

      // This is the last lookup. If it passes, every local is non-null and the constructor can
      // run.
      id = R.id.tv_user_answer_title_tip;
      TextView tvUserAnswerTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswerTitleTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and is also passed as
      // svChoiceQuestionFragmentContainer, so both fields refer to one view.
      return new ItemParseBottomDrawerBinding((ScrollView) rootView, ivDivideLine,
          llRecordArgumentContainer, llRecordExtendContainer, llRecordResourceContainer,
          llRecordSolutionIdeaContainer, llUserAnswerContainer, llUserAnswerContainerSingle,
          llUserSubjectiveAnswerContainer, llVideoAnalyzeContainer, rtRecordChoiceQuestionContent,
          rvRecordExamResource, rvRecordImages, rvRecordOptions, svChoiceQuestionFragmentContainer,
          tvAnswerCorrectRateSingle, tvCorrectAnswerSingle, tvExtend, tvNoPic,
          tvRecordAnswerCorrectRate, tvRecordAnswerTime, tvRecordArgument,
          tvRecordCommonErrorAnswer, tvRecordCorrectAnswer, tvRecordDifficulty, tvRecordExamPoint,
          tvRecordExtend, tvRecordQuestionParser, tvRecordShowVideoAnalyze, tvRecordSolutionIdea,
          tvRecordTotalAnswerTime, tvRecordUserAnswer, tvSubjectiveUserAnswer, tvTeacherCorrect,
          tvTotalAnswerTimeSingle, tvUserAnswerTitleTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException. The message is the fixed prefix
    // followed by the resource name, for example ending in id/tv_no_pic when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

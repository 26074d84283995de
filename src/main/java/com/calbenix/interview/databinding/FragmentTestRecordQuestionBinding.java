/*
 * Wraps the fragment_test_record_question layout in a typed holder whose public final fields point
 * at its ScrollView root and its named child views. Callers get an instance in one of two ways:
 * either inflate overload inflates the layout and hands the new tree to bind, or they call bind
 * directly on a tree that is already inflated. bind looks up each required child by resource id in
 * a fixed order and passes the results to the private constructor, so an instance exists only when
 * every lookup succeeded. If any id is absent, bind throws instead of returning a partly filled
 * binding, and the fields never change after construction.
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

/**
 * The constructor is private and only bind calls it, so code outside this class obtains instances
 * solely through bind or the inflate overloads that delegate to it.
 */
public final class FragmentTestRecordQuestionBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ScrollView; it is the same object stored in
   * svChoiceQuestionFragmentContainer, so both references reach the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final LinearLayout llArgumentContainer;

  @NonNull
  public final LinearLayout llExtendContainer;

  @NonNull
  public final LinearLayout llResourceContainer;

  @NonNull
  public final LinearLayout llSolutionIdeaContainer;

  @NonNull
  public final LinearLayout llUserAnswerContainer;

  @NonNull
  public final LinearLayout llUserAnswerContainerSingle;

  @NonNull
  public final LinearLayout llUserSubjectiveAnswerContainer;

  @NonNull
  public final LinearLayout llVideoAnalyzeContainer;

  @NonNull
  public final RichText rtChoiceQuestionContent;

  @NonNull
  public final NoScrollRecyclerView rvExamResource;

  @NonNull
  public final NoScrollRecyclerView rvImages;

  @NonNull
  public final NoScrollRecyclerView rvOptions;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so this field and getRoot()
   * return the same ScrollView.
   */
  @NonNull
  public final ScrollView svChoiceQuestionFragmentContainer;

  @NonNull
  public final TextView tvAnalyzeTip;

  @NonNull
  public final TextView tvAnswerCorrectRate;

  @NonNull
  public final TextView tvAnswerCorrectRateSingle;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvArgument;

  @NonNull
  public final TextView tvArgumentTip;

  @NonNull
  public final TextView tvCommonErrorAnswer;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvCorrectAnswerSingle;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final RichText tvExamPoint;

  @NonNull
  public final RichText tvExtend;

  @NonNull
  public final TextView tvExtendTip;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvPointTip;

  @NonNull
  public final RichText tvQuestionParser;

  @NonNull
  public final TextView tvResourceTip;

  @NonNull
  public final TextView tvShowVideoAnalyze;

  @NonNull
  public final RichText tvSolutionIdea;

  @NonNull
  public final RichText tvSolutionIdeaTip;

  @NonNull
  public final TextView tvSubjectiveUserAnswer;

  @NonNull
  public final TextView tvTotalAnswerTime;

  @NonNull
  public final TextView tvTotalAnswerTimeSingle;

  @NonNull
  public final TextView tvUserAnswer;

  @NonNull
  public final TextView tvVideoAnalyzeTip;

  /**
   * Only stores references and does no null checks of its own; bind rejects missing views before
   * calling it, and its argument order must match the order bind passes them in.
   */
  private FragmentTestRecordQuestionBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivDivideLine, @NonNull LinearLayout llArgumentContainer,
      @NonNull LinearLayout llExtendContainer, @NonNull LinearLayout llResourceContainer,
      @NonNull LinearLayout llSolutionIdeaContainer, @NonNull LinearLayout llUserAnswerContainer,
      @NonNull LinearLayout llUserAnswerContainerSingle,
      @NonNull LinearLayout llUserSubjectiveAnswerContainer,
      @NonNull LinearLayout llVideoAnalyzeContainer, @NonNull RichText rtChoiceQuestionContent,
      @NonNull NoScrollRecyclerView rvExamResource, @NonNull NoScrollRecyclerView rvImages,
      @NonNull NoScrollRecyclerView rvOptions, @NonNull ScrollView svChoiceQuestionFragmentContainer,
      @NonNull TextView tvAnalyzeTip, @NonNull TextView tvAnswerCorrectRate,
      @NonNull TextView tvAnswerCorrectRateSingle, @NonNull TextView tvAnswerTime,
      @NonNull TextView tvArgument, @NonNull TextView tvArgumentTip,
      @NonNull TextView tvCommonErrorAnswer, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvCorrectAnswerSingle, @NonNull TextView tvDifficulty,
      @NonNull RichText tvExamPoint, @NonNull RichText tvExtend, @NonNull TextView tvExtendTip,
      @NonNull TextView tvNoPic, @NonNull TextView tvPointTip,
      @NonNull RichText tvQuestionParser, @NonNull TextView tvResourceTip,
      @NonNull TextView tvShowVideoAnalyze, @NonNull RichText tvSolutionIdea,
      @NonNull RichText tvSolutionIdeaTip, @NonNull TextView tvSubjectiveUserAnswer,
      @NonNull TextView tvTotalAnswerTime, @NonNull TextView tvTotalAnswerTimeSingle,
      @NonNull TextView tvUserAnswer, @NonNull TextView tvVideoAnalyzeTip) {
    // Every field is final, so these references stay fixed for the life of the binding; a
    // different view tree needs a new instance from bind.
    this.rootView = rootView;
    this.ivDivideLine = ivDivideLine;
    this.llArgumentContainer = llArgumentContainer;
    this.llExtendContainer = llExtendContainer;
    this.llResourceContainer = llResourceContainer;
    this.llSolutionIdeaContainer = llSolutionIdeaContainer;
    this.llUserAnswerContainer = llUserAnswerContainer;
    this.llUserAnswerContainerSingle = llUserAnswerContainerSingle;
    this.llUserSubjectiveAnswerContainer = llUserSubjectiveAnswerContainer;
    this.llVideoAnalyzeContainer = llVideoAnalyzeContainer;
    this.rtChoiceQuestionContent = rtChoiceQuestionContent;
    this.rvExamResource = rvExamResource;
    this.rvImages = rvImages;
    this.rvOptions = rvOptions;
    this.svChoiceQuestionFragmentContainer = svChoiceQuestionFragmentContainer;
    this.tvAnalyzeTip = tvAnalyzeTip;
    this.tvAnswerCorrectRate = tvAnswerCorrectRate;
    this.tvAnswerCorrectRateSingle = tvAnswerCorrectRateSingle;
    this.tvAnswerTime = tvAnswerTime;
    this.tvArgument = tvArgument;
    this.tvArgumentTip = tvArgumentTip;
    this.tvCommonErrorAnswer = tvCommonErrorAnswer;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectAnswerSingle = tvCorrectAnswerSingle;
    this.tvDifficulty = tvDifficulty;
    this.tvExamPoint = tvExamPoint;
    this.tvExtend = tvExtend;
    this.tvExtendTip = tvExtendTip;
    this.tvNoPic = tvNoPic;
    this.tvPointTip = tvPointTip;
    this.tvQuestionParser = tvQuestionParser;
    this.tvResourceTip = tvResourceTip;
    this.tvShowVideoAnalyze = tvShowVideoAnalyze;
    this.tvSolutionIdea = tvSolutionIdea;
    this.tvSolutionIdeaTip = tvSolutionIdeaTip;
    this.tvSubjectiveUserAnswer = tvSubjectiveUserAnswer;
    this.tvTotalAnswerTime = tvTotalAnswerTime;
    this.tvTotalAnswerTimeSingle = tvTotalAnswerTimeSingle;
    this.tvUserAnswer = tvUserAnswer;
    this.tvVideoAnalyzeTip = tvVideoAnalyzeTip;
  }

  /**
   * Returns the top of the inflated tree so the caller can attach or hand over the whole
   * hierarchy, while its children are reached through the public fields.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the
   * three-argument form is the one to use when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static FragmentTestRecordQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentTestRecordQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; any attaching happens in the next step through addView.
    View root = inflater.inflate(R.layout.fragment_test_record_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view makes this method throw even though
    // the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a tree from inflate or one inflated elsewhere; the root must be a ScrollView or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentTestRecordQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its resource id in id and leaves this labelled block on the first
    // null, so after the block id names exactly the view that was missing; only a full pass
    // reaches the return inside.
    missingId: {
      // Lookups run in the same order as the constructor arguments, and the first absent id wins:
      // a layout missing both iv_divide_line and tv_no_pic reports iv_divide_line.
      id = R.id.iv_divide_line;
      // findChildViewById is generic, so the declared type of the local decides the cast; a view
      // of another class under this id fails with ClassCastException rather than returning null.
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.ll_argument_container;
      LinearLayout llArgumentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llArgumentContainer == null) {
        break missingId;
      }

      id = R.id.ll_extend_container;
      LinearLayout llExtendContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendContainer == null) {
        break missingId;
      }

      id = R.id.ll_resource_container;
      LinearLayout llResourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResourceContainer == null) {
        break missingId;
      }

      id = R.id.ll_solution_idea_container;
      LinearLayout llSolutionIdeaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionIdeaContainer == null) {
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

      id = R.id.rt_choice_question_content;
      RichText rtChoiceQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (rtChoiceQuestionContent == null) {
        break missingId;
      }

      id = R.id.rv_exam_resource;
      NoScrollRecyclerView rvExamResource = ViewBindings.findChildViewById(rootView, id);
      if (rvExamResource == null) {
        break missingId;
      }

      id = R.id.rv_images;
      NoScrollRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_options;
      NoScrollRecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // No lookup here because the root is this view. The cast throws ClassCastException if bind
      // was given a root of another type, and it only runs once the thirteen lookups above have
      // succeeded.
      ScrollView svChoiceQuestionFragmentContainer = (ScrollView) rootView;

      id = R.id.tv_analyze_tip;
      TextView tvAnalyzeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyzeTip == null) {
        break missingId;
      }

      id = R.id.tv_answer_correct_rate;
      TextView tvAnswerCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrectRate == null) {
        break missingId;
      }

      id = R.id.tv_answer_correct_rate_single;
      TextView tvAnswerCorrectRateSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrectRateSingle == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_argument;
      TextView tvArgument = ViewBindings.findChildViewById(rootView, id);
      if (tvArgument == null) {
        break missingId;
      }

      id = R.id.tv_argument_tip;
      TextView tvArgumentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvArgumentTip == null) {
        break missingId;
      }

      id = R.id.tv_common_error_answer;
      TextView tvCommonErrorAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonErrorAnswer == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer_single;
      TextView tvCorrectAnswerSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerSingle == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_exam_point;
      RichText tvExamPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvExamPoint == null) {
        break missingId;
      }

      id = R.id.tv_extend;
      RichText tvExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvExtend == null) {
        break missingId;
      }

      id = R.id.tv_extend_tip;
      TextView tvExtendTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendTip == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_point_tip;
      TextView tvPointTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTip == null) {
        break missingId;
      }

      id = R.id.tv_question_parser;
      RichText tvQuestionParser = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionParser == null) {
        break missingId;
      }

      id = R.id.tv_resource_tip;
      TextView tvResourceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceTip == null) {
        break missingId;
      }

      id = R.id.tv_show_video_analyze;
      TextView tvShowVideoAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvShowVideoAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_solution_idea;
      RichText tvSolutionIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionIdea == null) {
        break missingId;
      }

      id = R.id.tv_solution_idea_tip;
      RichText tvSolutionIdeaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionIdeaTip == null) {
        break missingId;
      }

      id = R.id.tv_subjective_user_answer;
      TextView tvSubjectiveUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectiveUserAnswer == null) {
        break missingId;
      }

      id = R.id.tv_total_answer_time;
      TextView tvTotalAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_total_answer_time_single;
      TextView tvTotalAnswerTimeSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnswerTimeSingle == null) {
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextView tvUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswer == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means every id was found.
      id = R.id.tv_video_analyze_tip;
      TextView tvVideoAnalyzeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAnalyzeTip == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and
      // svChoiceQuestionFragmentContainer end up holding the same ScrollView.
      return new FragmentTestRecordQuestionBinding((ScrollView) rootView, ivDivideLine,
          llArgumentContainer, llExtendContainer, llResourceContainer, llSolutionIdeaContainer,
          llUserAnswerContainer, llUserAnswerContainerSingle, llUserSubjectiveAnswerContainer,
          llVideoAnalyzeContainer, rtChoiceQuestionContent, rvExamResource, rvImages, rvOptions,
          svChoiceQuestionFragmentContainer, tvAnalyzeTip, tvAnswerCorrectRate,
          tvAnswerCorrectRateSingle, tvAnswerTime, tvArgument, tvArgumentTip, tvCommonErrorAnswer,
          tvCorrectAnswer, tvCorrectAnswerSingle, tvDifficulty, tvExamPoint, tvExtend, tvExtendTip,
          tvNoPic, tvPointTip, tvQuestionParser, tvResourceTip, tvShowVideoAnalyze, tvSolutionIdea,
          tvSolutionIdeaTip, tvSubjectiveUserAnswer, tvTotalAnswerTime, tvTotalAnswerTimeSingle,
          tvUserAnswer, tvVideoAnalyzeTip);
    }
    // getResourceName renders the stored id as package:type/entry. For example, if tv_no_pic were
    // absent, every lookup before it succeeds, id still holds R.id.tv_no_pic, and the message ends
    // with id/tv_no_pic after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the item_test_bottom_drawer layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated tree to bind directly. bind
 * looks up each required child by id in a fixed order and builds the binding only when all of them
 * are present. The first absent view aborts with a NullPointerException that names its resource.
 * Every field is final and set once by the private constructor, so the references never change
 * after bind returns.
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
import com.calbenix.view.TestChoiceOptionView;
import com.calbenix.view.richtext.RichText;

/**
 * 底部试题容器
 *
 */
public final class ItemTestBottomDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as svChoiceQuestionFragmentContainer, because bind
   * casts the root view for that field instead of searching for a child.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is non-null once a binding exists, since bind throws rather than
   * calling the constructor when any lookup fails, so callers need no null checks on these
   * references.
   */
  @NonNull
  public final TestChoiceOptionView covOptions;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final LinearLayout llAiText;

  @NonNull
  public final LinearLayout llArgumentContainer;

  @NonNull
  public final LinearLayout llExtendContainer;

  @NonNull
  public final LinearLayout llImagesContainer;

  @NonNull
  public final LinearLayout llParserAnswerContainer;

  @NonNull
  public final LinearLayout llParserContainer;

  @NonNull
  public final LinearLayout llParserVideoAnalyzeContainer;

  @NonNull
  public final LinearLayout llResourceContainer;

  @NonNull
  public final LinearLayout llSingleCategoryTestContainer;

  @NonNull
  public final LinearLayout llSolutionIdeaContainer;

  @NonNull
  public final LinearLayout llTvContainer;

  @NonNull
  public final RichText rtChoiceQuestionContent;

  /**
   * The three NoScrollRecyclerView fields are found by id like any other child; bind sets no
   * adapter or layout manager on them, so that setup is left to the caller.
   */
  @NonNull
  public final NoScrollRecyclerView rvExamResource;

  @NonNull
  public final NoScrollRecyclerView rvImages;

  @NonNull
  public final NoScrollRecyclerView rvOptions;

  /**
   * Not a child view: bind stores the cast root here, so this field and rootView refer to one
   * ScrollView.
   */
  @NonNull
  public final ScrollView svChoiceQuestionFragmentContainer;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvAiContent;

  @NonNull
  public final TextView tvAiText;

  @NonNull
  public final TextView tvAnswerCorrectRate;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvArgument;

  @NonNull
  public final TextView tvCommonErrorAnswer;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvDuoxuanContent;

  @NonNull
  public final RichText tvExamPoint;

  @NonNull
  public final RichText tvExtend;

  @NonNull
  public final TextView tvLookParser;

  @NonNull
  public final RichText tvQuestionParser;

  @NonNull
  public final TextView tvShowVideoAnalyze;

  @NonNull
  public final RichText tvSolutionIdea;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAnswerTime;

  @NonNull
  public final TextView tvUserAnswer;

  @NonNull
  public final TextView tvViewParser;

  /**
   * Private, so bind (called directly or through inflate) is the only way to build a binding, and
   * it has already found every argument. Many parameters share a type, so the argument order in
   * bind must match this list exactly; a swapped pair would still compile and would quietly bind
   * the wrong view.
   */
  private ItemTestBottomDrawerBinding(@NonNull ScrollView rootView,
      @NonNull TestChoiceOptionView covOptions, @NonNull ImageView ivDivideLine,
      @NonNull LinearLayout llAiText, @NonNull LinearLayout llArgumentContainer,
      @NonNull LinearLayout llExtendContainer, @NonNull LinearLayout llImagesContainer,
      @NonNull LinearLayout llParserAnswerContainer, @NonNull LinearLayout llParserContainer,
      @NonNull LinearLayout llParserVideoAnalyzeContainer, @NonNull LinearLayout llResourceContainer,
      @NonNull LinearLayout llSingleCategoryTestContainer,
      @NonNull LinearLayout llSolutionIdeaContainer, @NonNull LinearLayout llTvContainer,
      @NonNull RichText rtChoiceQuestionContent, @NonNull NoScrollRecyclerView rvExamResource,
      @NonNull NoScrollRecyclerView rvImages, @NonNull NoScrollRecyclerView rvOptions,
      @NonNull ScrollView svChoiceQuestionFragmentContainer, @NonNull TextView tvAi,
      @NonNull TextView tvAiContent, @NonNull TextView tvAiText,
      @NonNull TextView tvAnswerCorrectRate, @NonNull TextView tvAnswerTime,
      @NonNull TextView tvArgument, @NonNull TextView tvCommonErrorAnswer,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvDifficulty,
      @NonNull TextView tvDuoxuanContent, @NonNull RichText tvExamPoint, @NonNull RichText tvExtend,
      @NonNull TextView tvLookParser, @NonNull RichText tvQuestionParser,
      @NonNull TextView tvShowVideoAnalyze, @NonNull RichText tvSolutionIdea,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvTitle, @NonNull TextView tvTotalAnswerTime,
      @NonNull TextView tvUserAnswer, @NonNull TextView tvViewParser) {
    // Plain assignments only; no view is configured here, so listeners, text and visibility are
    // all set by the caller after binding.
    this.rootView = rootView;
    this.covOptions = covOptions;
    this.ivDivideLine = ivDivideLine;
    this.llAiText = llAiText;
    this.llArgumentContainer = llArgumentContainer;
    this.llExtendContainer = llExtendContainer;
    this.llImagesContainer = llImagesContainer;
    this.llParserAnswerContainer = llParserAnswerContainer;
    this.llParserContainer = llParserContainer;
    this.llParserVideoAnalyzeContainer = llParserVideoAnalyzeContainer;
    this.llResourceContainer = llResourceContainer;
    this.llSingleCategoryTestContainer = llSingleCategoryTestContainer;
    this.llSolutionIdeaContainer = llSolutionIdeaContainer;
    this.llTvContainer = llTvContainer;
    this.rtChoiceQuestionContent = rtChoiceQuestionContent;
    this.rvExamResource = rvExamResource;
    this.rvImages = rvImages;
    this.rvOptions = rvOptions;
    this.svChoiceQuestionFragmentContainer = svChoiceQuestionFragmentContainer;
    this.tvAi = tvAi;
    this.tvAiContent = tvAiContent;
    this.tvAiText = tvAiText;
    this.tvAnswerCorrectRate = tvAnswerCorrectRate;
    this.tvAnswerTime = tvAnswerTime;
    this.tvArgument = tvArgument;
    this.tvCommonErrorAnswer = tvCommonErrorAnswer;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvDifficulty = tvDifficulty;
    this.tvDuoxuanContent = tvDuoxuanContent;
    this.tvExamPoint = tvExamPoint;
    this.tvExtend = tvExtend;
    this.tvLookParser = tvLookParser;
    this.tvQuestionParser = tvQuestionParser;
    this.tvShowVideoAnalyze = tvShowVideoAnalyze;
    this.tvSolutionIdea = tvSolutionIdea;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
    this.tvTotalAnswerTime = tvTotalAnswerTime;
    this.tvUserAnswer = tvUserAnswer;
    this.tvViewParser = tvViewParser;
  }

  /**
   * Returns the root with the narrower ScrollView type, so callers need no cast to use scrolling
   * methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied against
   * any container, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ItemTestBottomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent to generate layout parameters for the root but always attaches in a separate step,
   * so a true attachToParent requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static ItemTestBottomDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, which bind needs
    // because it casts that view to ScrollView.
    View root = inflater.inflate(R.layout.item_test_bottom_drawer, parent, false);
    if (attachToParent) {
      // Appended after any existing children of parent; this happens before bind, so the view is
      // already in the hierarchy while the lookups run.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if every listed id exists below rootView. Example: if a tree lacks tv_take_photo
   * but has every view looked up before it, all earlier lookups succeed, that lookup returns null,
   * and the exception message carries the tv_take_photo resource name. A root that is not a
   * ScrollView throws ClassCastException at the cast instead.
   */
  @NonNull
  public static ItemTestBottomDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block acts as a jump target: any failed lookup breaks out to the error path
    // after the block and skips the constructor call. Control never falls out of the block
    // normally, because its last statement is a return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was missing. The lookups run in this fixed order, so only the first absent view
      // is reported.
      id = R.id.cov_options;
      // ViewBindings.findChildViewById searches below rootView and returns null, without throwing,
      // when no view has the id.
      TestChoiceOptionView covOptions = ViewBindings.findChildViewById(rootView, id);
      if (covOptions == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.ll_ai_text;
      LinearLayout llAiText = ViewBindings.findChildViewById(rootView, id);
      if (llAiText == null) {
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

      id = R.id.ll_images_container;
      LinearLayout llImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImagesContainer == null) {
        break missingId;
      }

      id = R.id.ll_parser_answer_container;
      LinearLayout llParserAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llParserAnswerContainer == null) {
        break missingId;
      }

      id = R.id.ll_parser_container;
      LinearLayout llParserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llParserContainer == null) {
        break missingId;
      }

      id = R.id.ll_parser_video_analyze_container;
      LinearLayout llParserVideoAnalyzeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llParserVideoAnalyzeContainer == null) {
        break missingId;
      }

      id = R.id.ll_resource_container;
      LinearLayout llResourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llResourceContainer == null) {
        break missingId;
      }

      id = R.id.ll_single_category_test_container;
      LinearLayout llSingleCategoryTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSingleCategoryTestContainer == null) {
        break missingId;
      }

      id = R.id.ll_solution_idea_container;
      LinearLayout llSolutionIdeaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionIdeaContainer == null) {
        break missingId;
      }

      id = R.id.ll_tv_container;
      LinearLayout llTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTvContainer == null) {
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

      // No lookup happens here: the root itself fills this field, so id keeps its last value, and
      // a root of another type throws ClassCastException rather than the missing-id error.
      ScrollView svChoiceQuestionFragmentContainer = (ScrollView) rootView;

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_ai_content;
      TextView tvAiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_text;
      TextView tvAiText = ViewBindings.findChildViewById(rootView, id);
      if (tvAiText == null) {
        break missingId;
      }

      id = R.id.tv_answer_correct_rate;
      TextView tvAnswerCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCorrectRate == null) {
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

      id = R.id.tv_difficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_duoxuan_content;
      TextView tvDuoxuanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDuoxuanContent == null) {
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

      id = R.id.tv_look_parser;
      TextView tvLookParser = ViewBindings.findChildViewById(rootView, id);
      if (tvLookParser == null) {
        break missingId;
      }

      id = R.id.tv_question_parser;
      RichText tvQuestionParser = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionParser == null) {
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

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_answer_time;
      TextView tvTotalAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextView tvUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswer == null) {
        break missingId;
      }

      id = R.id.tv_view_parser;
      TextView tvViewParser = ViewBindings.findChildViewById(rootView, id);
      if (tvViewParser == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again because the
      // constructor takes it as a ScrollView.
      return new ItemTestBottomDrawerBinding((ScrollView) rootView, covOptions, ivDivideLine,
          llAiText, llArgumentContainer, llExtendContainer, llImagesContainer,
          llParserAnswerContainer, llParserContainer, llParserVideoAnalyzeContainer,
          llResourceContainer, llSingleCategoryTestContainer, llSolutionIdeaContainer,
          llTvContainer, rtChoiceQuestionContent, rvExamResource, rvImages, rvOptions,
          svChoiceQuestionFragmentContainer, tvAi, tvAiContent, tvAiText, tvAnswerCorrectRate,
          tvAnswerTime, tvArgument, tvCommonErrorAnswer, tvCorrectAnswer, tvDifficulty,
          tvDuoxuanContent, tvExamPoint, tvExtend, tvLookParser, tvQuestionParser,
          tvShowVideoAnalyze, tvSolutionIdea, tvTakePhoto, tvTitle, tvTotalAnswerTime, tvUserAnswer,
          tvViewParser);
    }
    // Turns the numeric id of the first missing view into its package:type/entry resource name, so
    // the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the non-null contract of the fields, because a binding is never built
    // with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of an inflated fragment_test_question layout: a ScrollView root
 * plus 32 descendant views held in public final fields. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent by hand when asked, and pass the root to bind. bind
 * can also be called directly on a root inflated elsewhere. bind resolves the ids one by one in
 * field order and gives up at the first absent one, raising a NullPointerException that names it.
 * After construction, getRoot returns the same root that bind received.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of fragment_test_question that TestQuestionFragment reads. Only bind creates instances, and only when every view exists.
 */
public final class FragmentTestQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view handed to bind, and it is
   * cast to ScrollView only after every child lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and assigned once in the constructor, and bind constructs only
   * after checking each lookup for null, so no field of an instance is ever null.
   */
  @NonNull
  public final TestChoiceOptionView covOptions;

  @NonNull
  public final LinearLayout llAiText;

  @NonNull
  public final LinearLayout llArgumentContainer;

  @NonNull
  public final LinearLayout llImagesContainer;

  @NonNull
  public final LinearLayout llParserContainer;

  @NonNull
  public final LinearLayout llSingleCategoryTestContainer;

  @NonNull
  public final LinearLayout llSolutionIdeaContainer;

  @NonNull
  public final LinearLayout llTvContainer;

  @NonNull
  public final LinearLayout llUserAnswerContainer;

  @NonNull
  public final LinearLayout llVideoAnalyzeContainer;

  /**
   * Typed as RichText, so the view carrying rt_choice_question_content must be a RichText or
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RichText rtChoiceQuestionContent;

  /**
   * rv_exam_resource, rv_images and rv_options are separate required lookups of the same
   * NoScrollRecyclerView type, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final NoScrollRecyclerView rvExamResource;

  @NonNull
  public final NoScrollRecyclerView rvImages;

  @NonNull
  public final NoScrollRecyclerView rvOptions;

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
  public final TextView tvCorrectTime;

  @NonNull
  public final TextView tvDifficulty;

  /**
   * Despite the tv prefix, this field and tvQuestionParser and tvSolutionIdea are typed RichText,
   * so their layout views must be RichText instances rather than plain TextViews.
   */
  @NonNull
  public final RichText tvExamPoint;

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
  public final TextView tvTotalAnswerTime;

  @NonNull
  public final TextView tvUserAnswer;

  @NonNull
  public final TextView tvViewParser;

  /**
   * Arguments arrive as the root, then the 32 children in field declaration order; many parameters
   * share a type, so a swapped pair would still compile but wire the wrong view.
   */
  private FragmentTestQuestionBinding(@NonNull ScrollView rootView, @NonNull TestChoiceOptionView covOptions, @NonNull LinearLayout llAiText, @NonNull LinearLayout llArgumentContainer, @NonNull LinearLayout llImagesContainer, @NonNull LinearLayout llParserContainer, @NonNull LinearLayout llSingleCategoryTestContainer, @NonNull LinearLayout llSolutionIdeaContainer, @NonNull LinearLayout llTvContainer, @NonNull LinearLayout llUserAnswerContainer, @NonNull LinearLayout llVideoAnalyzeContainer, @NonNull RichText rtChoiceQuestionContent, @NonNull NoScrollRecyclerView rvExamResource, @NonNull NoScrollRecyclerView rvImages, @NonNull NoScrollRecyclerView rvOptions, @NonNull TextView tvAiContent, @NonNull TextView tvAiText, @NonNull TextView tvAnswerCorrectRate, @NonNull TextView tvAnswerTime, @NonNull TextView tvArgument, @NonNull TextView tvCommonErrorAnswer, @NonNull TextView tvCorrectAnswer, @NonNull TextView tvCorrectTime, @NonNull TextView tvDifficulty, @NonNull RichText tvExamPoint, @NonNull TextView tvLookParser, @NonNull RichText tvQuestionParser, @NonNull TextView tvShowVideoAnalyze, @NonNull RichText tvSolutionIdea, @NonNull TextView tvTakePhoto, @NonNull TextView tvTotalAnswerTime, @NonNull TextView tvUserAnswer, @NonNull TextView tvViewParser) {
    this.rootView = rootView;
    this.covOptions = covOptions;
    this.llAiText = llAiText;
    this.llArgumentContainer = llArgumentContainer;
    this.llImagesContainer = llImagesContainer;
    this.llParserContainer = llParserContainer;
    this.llSingleCategoryTestContainer = llSingleCategoryTestContainer;
    this.llSolutionIdeaContainer = llSolutionIdeaContainer;
    this.llTvContainer = llTvContainer;
    this.llUserAnswerContainer = llUserAnswerContainer;
    this.llVideoAnalyzeContainer = llVideoAnalyzeContainer;
    this.rtChoiceQuestionContent = rtChoiceQuestionContent;
    this.rvExamResource = rvExamResource;
    this.rvImages = rvImages;
    this.rvOptions = rvOptions;
    this.tvAiContent = tvAiContent;
    this.tvAiText = tvAiText;
    this.tvAnswerCorrectRate = tvAnswerCorrectRate;
    this.tvAnswerTime = tvAnswerTime;
    this.tvArgument = tvArgument;
    this.tvCommonErrorAnswer = tvCommonErrorAnswer;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectTime = tvCorrectTime;
    this.tvDifficulty = tvDifficulty;
    this.tvExamPoint = tvExamPoint;
    this.tvLookParser = tvLookParser;
    this.tvQuestionParser = tvQuestionParser;
    this.tvShowVideoAnalyze = tvShowVideoAnalyze;
    this.tvSolutionIdea = tvSolutionIdea;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTotalAnswerTime = tvTotalAnswerTime;
    this.tvUserAnswer = tvUserAnswer;
    this.tvViewParser = tvViewParser;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's own
   * layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentTestQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the ScrollView root itself rather than
    // parent, and parent serves only to generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_test_question, parent, false);
    // Attaching by hand keeps the view passed to bind as the layout root even when the caller
    // asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root; a root of another class passes all lookups and
   * then fails the final cast with ClassCastException.
   */
  @NonNull
  public static FragmentTestQuestionBinding bind(@NonNull View rootView) {
    // The id of the first view not found.
    int id;
    // A break out of this labelled block skips the return at its end and lands on the error path
    // below; the block itself is never left by falling through.
    missingId: {
      id = R.id.cov_options;
      // findChildViewById searches the views below rootView, and its generic result is checked
      // against the local's declared type, so an id found on a view of another class throws
      // ClassCastException here instead of breaking.
      TestChoiceOptionView covOptions = ViewBindings.findChildViewById(rootView, id);
      if (covOptions == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if ll_ai_text and tv_view_parser were both absent, only
      // ll_ai_text would be reported and the later ids would never be queried.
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

      id = R.id.ll_images_container;
      LinearLayout llImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImagesContainer == null) {
        break missingId;
      }

      id = R.id.ll_parser_container;
      LinearLayout llParserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llParserContainer == null) {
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

      id = R.id.ll_user_answer_container;
      LinearLayout llUserAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserAnswerContainer == null) {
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

      id = R.id.tv_correct_time;
      TextView tvCorrectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectTime == null) {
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

      // Reaching this line means all 32 locals are non-null; the ScrollView cast happens only now,
      // so a wrong root type surfaces after the missing-view checks, not before.
      return new FragmentTestQuestionBinding((ScrollView) rootView, covOptions, llAiText, llArgumentContainer, llImagesContainer, llParserContainer, llSingleCategoryTestContainer, llSolutionIdeaContainer, llTvContainer, llUserAnswerContainer, llVideoAnalyzeContainer, rtChoiceQuestionContent, rvExamResource, rvImages, rvOptions, tvAiContent, tvAiText, tvAnswerCorrectRate, tvAnswerTime, tvArgument, tvCommonErrorAnswer, tvCorrectAnswer, tvCorrectTime, tvDifficulty, tvExamPoint, tvLookParser, tvQuestionParser, tvShowVideoAnalyze, tvSolutionIdea, tvTakePhoto, tvTotalAnswerTime, tvUserAnswer, tvViewParser);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first absent view, for example a name ending
    // in id/cov_options when that lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

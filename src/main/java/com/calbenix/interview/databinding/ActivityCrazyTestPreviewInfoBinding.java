/*
 * Binds a layout whose RelativeLayout root has twelve required children, among them a ScrollView,
 * a RichText, an InterviewTestAnswerViewNew, two SuperTextViews and several plain layouts, images
 * and text views. inflate produces the tree and hands its root to bind. bind resolves each child
 * by id and either returns a fully populated instance or throws, naming the first id it could not
 * find. Every field is final and set once, so the binding holds a fixed set of view references and
 * does not query the tree again.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;
import com.calbenix.view.InterviewTestAnswerViewNew;
import com.calbenix.view.richtext.RichText;

public final class ActivityCrazyTestPreviewInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout before storing
   * it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aiAnswerContentView;

  @NonNull
  public final LinearLayout aiAnswerTopView;

  @NonNull
  public final LinearLayout bottomBtnView;

  @NonNull
  public final InterviewTestAnswerViewNew itvAnswerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RichText paperVideoQuestionText;

  @NonNull
  public final TextView paperVideoTipText;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final ScrollView scrollviewContentView;

  @NonNull
  public final SuperTextView tvCreateBtn;

  @NonNull
  public final SuperTextView tvFinishBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views only from bind, which has already confirmed that each of the twelve children
   * exists.
   */
  private ActivityCrazyTestPreviewInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aiAnswerContentView, @NonNull LinearLayout aiAnswerTopView,
      @NonNull LinearLayout bottomBtnView, @NonNull InterviewTestAnswerViewNew itvAnswerContainer,
      @NonNull ImageView ivBack, @NonNull RichText paperVideoQuestionText,
      @NonNull TextView paperVideoTipText, @NonNull RelativeLayout rlTitleLayout,
      @NonNull ScrollView scrollviewContentView, @NonNull SuperTextView tvCreateBtn,
      @NonNull SuperTextView tvFinishBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aiAnswerContentView = aiAnswerContentView;
    this.aiAnswerTopView = aiAnswerTopView;
    this.bottomBtnView = bottomBtnView;
    this.itvAnswerContainer = itvAnswerContainer;
    this.ivBack = ivBack;
    this.paperVideoQuestionText = paperVideoQuestionText;
    this.paperVideoTipText = paperVideoTipText;
    this.rlTitleLayout = rlTitleLayout;
    this.scrollviewContentView = scrollviewContentView;
    this.tvCreateBtn = tvCreateBtn;
    this.tvFinishBtn = tvFinishBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrazyTestPreviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrazyTestPreviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; with attachToRoot
    // false the return value is the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_crazy_test_preview_info, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; a true flag with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrazyTestPreviewInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.ai_answer_content_view;
      RelativeLayout aiAnswerContentView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerContentView == null) {
        break missingId;
      }

      id = R.id.ai_answer_top_view;
      LinearLayout aiAnswerTopView = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerTopView == null) {
        break missingId;
      }

      id = R.id.bottom_btn_view;
      LinearLayout bottomBtnView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnView == null) {
        break missingId;
      }

      id = R.id.itv_answer_container;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with this id of another class would throw ClassCastException rather than return
      // null.
      InterviewTestAnswerViewNew itvAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itvAnswerContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.paper_video_question_text;
      RichText paperVideoQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (paperVideoQuestionText == null) {
        break missingId;
      }

      id = R.id.paper_video_tip_text;
      TextView paperVideoTipText = ViewBindings.findChildViewById(rootView, id);
      if (paperVideoTipText == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.scrollview_content_view;
      ScrollView scrollviewContentView = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewContentView == null) {
        break missingId;
      }

      id = R.id.tv_create_btn;
      SuperTextView tvCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBtn == null) {
        break missingId;
      }

      id = R.id.tv_finish_btn;
      SuperTextView tvFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityCrazyTestPreviewInfoBinding((RelativeLayout) rootView,
          aiAnswerContentView, aiAnswerTopView, bottomBtnView, itvAnswerContainer, ivBack,
          paperVideoQuestionText, paperVideoTipText, rlTitleLayout, scrollviewContentView,
          tvCreateBtn, tvFinishBtn, tvTitle);
    }
    // Example: if ai_answer_top_view and tv_title are both missing, id was last set at
    // ai_answer_top_view before the break, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

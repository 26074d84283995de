/*
 * Holds the views of one item_my_interview_correct_list row. The root is a RelativeLayout with a
 * student avatar, a divider, a voice container, a comment container, a rating bar and a top
 * section. It also holds texts for class package, opinion, paper name, rating tip, state, phone,
 * sub-class and submit time. inflate creates the row and passes its root to bind, which looks up
 * fourteen children by id in order and throws on the first one not found. Unlike the two course
 * rows, no field reuses the root, and the cast to RelativeLayout happens only after every lookup
 * succeeds.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.ratingbar.ScaleRatingBar;

/**
 * A view binding class for the layout {@code R.layout.item_my_interview_correct_list}. This class
 * provides direct access to the views in the layout.
 */
public final class ItemMyInterviewCorrectListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the bound view only when the instance is built, after all
   * children are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 用户头像
   */
  @NonNull
  public final CircleImageView civStudentHead;

  /**
   * 分割线
   */
  @NonNull
  public final View divideView;

  /**
   * 存放语音
   */
  @NonNull
  public final LinearLayout llCommentVoiceContainer;

  /**
   * 存放评论用户信息
   */
  @NonNull
  public final RelativeLayout rlStudentCommentContainer;

  /**
   * 评论的等级
   */
  @NonNull
  public final ScaleRatingBar srbCommentRating;

  /**
   * 顶部的布局
   */
  @NonNull
  public final RelativeLayout topView;

  /**
   * 班别把名称
   */
  @NonNull
  public final TextView tvClassPackageName;

  /**
   * 观点
   */
  @NonNull
  public final TextView tvOpinion;

  /**
   * 试题名称
   */
  @NonNull
  public final TextView tvPaperName;

  /**
   * 评分提示
   */
  @NonNull
  public final TextView tvRattingTip;

  /**
   * 状态
   */
  @NonNull
  public final TextView tvState;

  /**
   * 手机号
   */
  @NonNull
  public final TextView tvStudentPhone;

  /**
   * 班组名称
   */
  @NonNull
  public final TextView tvSubClassName;

  /**
   * 提交的时间
   */
  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Private, so an instance exists only once bind has located all fourteen views.
   */
  private ItemMyInterviewCorrectListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civStudentHead, @NonNull View divideView,
      @NonNull LinearLayout llCommentVoiceContainer,
      @NonNull RelativeLayout rlStudentCommentContainer, @NonNull ScaleRatingBar srbCommentRating,
      @NonNull RelativeLayout topView, @NonNull TextView tvClassPackageName,
      @NonNull TextView tvOpinion, @NonNull TextView tvPaperName, @NonNull TextView tvRattingTip,
      @NonNull TextView tvState, @NonNull TextView tvStudentPhone, @NonNull TextView tvSubClassName,
      @NonNull TextView tvSubmitTime) {
    this.rootView = rootView;
    this.civStudentHead = civStudentHead;
    this.divideView = divideView;
    this.llCommentVoiceContainer = llCommentVoiceContainer;
    this.rlStudentCommentContainer = rlStudentCommentContainer;
    this.srbCommentRating = srbCommentRating;
    this.topView = topView;
    this.tvClassPackageName = tvClassPackageName;
    this.tvOpinion = tvOpinion;
    this.tvPaperName = tvPaperName;
    this.tvRattingTip = tvRattingTip;
    this.tvState = tvState;
    this.tvStudentPhone = tvStudentPhone;
    this.tvSubClassName = tvSubClassName;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInterviewCorrectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout width and height attributes are not turned into layout
    // params. The three-argument overload avoids that when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInterviewCorrectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params. Attaching is done by
    // the separate addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_interview_correct_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInterviewCorrectListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each id is stored before its lookup, so a break leaves id naming the first
    // missing view. The label and the later local variable share the name missingId without
    // conflict, because Java keeps labels separate from variables.
    missingId: {
      id = R.id.civ_student_head;
      // The lookup returns whatever type the variable declares. A view with this id that is not a
      // CircleImageView throws ClassCastException on this line instead of yielding null.
      CircleImageView civStudentHead = ViewBindings.findChildViewById(rootView, id);
      if (civStudentHead == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.ll_comment_voice_container;
      LinearLayout llCommentVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentVoiceContainer == null) {
        break missingId;
      }

      id = R.id.rl_student_comment_container;
      RelativeLayout rlStudentCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentCommentContainer == null) {
        break missingId;
      }

      id = R.id.srb_comment_rating;
      // As with the avatar, a view with this id of another class throws ClassCastException here
      // rather than breaking out of the block.
      ScaleRatingBar srbCommentRating = ViewBindings.findChildViewById(rootView, id);
      if (srbCommentRating == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_class_package_name;
      TextView tvClassPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassPackageName == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      TextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_ratting_tip;
      TextView tvRattingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRattingTip == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_student_phone;
      TextView tvStudentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPhone == null) {
        break missingId;
      }

      id = R.id.tv_sub_class_name;
      TextView tvSubClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubClassName == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a RelativeLayout passes all
      // fourteen lookups and then throws ClassCastException.
      return new ItemMyInterviewCorrectListBinding((RelativeLayout) rootView, civStudentHead,
          divideView, llCommentVoiceContainer, rlStudentCommentContainer, srbCommentRating, topView,
          tvClassPackageName, tvOpinion, tvPaperName, tvRattingTip, tvState, tvStudentPhone,
          tvSubClassName, tvSubmitTime);
    }
    // Example: if every view up to tv_sub_class_name is found but tv_state is not,
    // tv_student_phone and the views after it are never searched. The message then ends with the
    // resource name in the package:id/tv_state form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

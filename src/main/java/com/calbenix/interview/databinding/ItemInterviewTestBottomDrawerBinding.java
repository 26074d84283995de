/*
 * Binds a panel layout whose ScrollView root contains a rich-text question view, an answer
 * container view, two checkboxes, a LinearLayout and two text views. The inflate overloads feed
 * the tree into bind. bind resolves six children by id, reuses the root itself for the scroll view
 * field, and then resolves one more child; any absent id aborts with a NullPointerException naming
 * it. The resulting holder keeps non-null references in all its fields, with rootView and
 * svChoiceQuestionFragmentContainer pointing at the same object.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.InterviewTestAnswerView;
import com.calbenix.view.richtext.RichText;

public final class ItemInterviewTestBottomDrawerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView checkXyTv;

  @NonNull
  public final InterviewTestAnswerView itvAnswerContainer;

  @NonNull
  public final AppCompatCheckBox rbGwy1;

  @NonNull
  public final AppCompatCheckBox rbSydw1;

  @NonNull
  public final LinearLayout rgAnswerType;

  @NonNull
  public final RichText rtQuestionContent;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView svChoiceQuestionFragmentContainer;

  @NonNull
  public final TextView tvChooseAgain;

  private ItemInterviewTestBottomDrawerBinding(@NonNull ScrollView rootView,
      @NonNull TextView checkXyTv, @NonNull InterviewTestAnswerView itvAnswerContainer,
      @NonNull AppCompatCheckBox rbGwy1, @NonNull AppCompatCheckBox rbSydw1,
      @NonNull LinearLayout rgAnswerType, @NonNull RichText rtQuestionContent,
      @NonNull ScrollView svChoiceQuestionFragmentContainer, @NonNull TextView tvChooseAgain) {
    this.rootView = rootView;
    this.checkXyTv = checkXyTv;
    this.itvAnswerContainer = itvAnswerContainer;
    this.rbGwy1 = rbGwy1;
    this.rbSydw1 = rbSydw1;
    this.rgAnswerType = rgAnswerType;
    this.rtQuestionContent = rtQuestionContent;
    this.svChoiceQuestionFragmentContainer = svChoiceQuestionFragmentContainer;
    this.tvChooseAgain = tvChooseAgain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewTestBottomDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewTestBottomDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interview_test_bottom_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewTestBottomDrawerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.check_xy_tv;
      TextView checkXyTv = ViewBindings.findChildViewById(rootView, id);
      if (checkXyTv == null) {
        break missingId;
      }

      id = R.id.itv_answer_container;
      // Custom view types are resolved the same way; the layout must declare itv_answer_container
      // with this class, or the assignment throws ClassCastException.
      InterviewTestAnswerView itvAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itvAnswerContainer == null) {
        break missingId;
      }

      id = R.id.rb_gwy1;
      AppCompatCheckBox rbGwy1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGwy1 == null) {
        break missingId;
      }

      id = R.id.rb_sydw1;
      AppCompatCheckBox rbSydw1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSydw1 == null) {
        break missingId;
      }

      id = R.id.rg_answer_type;
      LinearLayout rgAnswerType = ViewBindings.findChildViewById(rootView, id);
      if (rgAnswerType == null) {
        break missingId;
      }

      id = R.id.rt_question_content;
      RichText rtQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (rtQuestionContent == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, because the root is the container. If the
      // root is not a ScrollView, the cast throws ClassCastException before tv_choose_again is
      // searched.
      ScrollView svChoiceQuestionFragmentContainer = (ScrollView) rootView;

      // Example: if every earlier id resolves but tv_choose_again does not, id was just set to
      // R.id.tv_choose_again, so that name appears in the message.
      id = R.id.tv_choose_again;
      TextView tvChooseAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAgain == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts see the same object.
      return new ItemInterviewTestBottomDrawerBinding((ScrollView) rootView, checkXyTv,
          itvAnswerContainer, rbGwy1, rbSydw1, rgAnswerType, rtQuestionContent,
          svChoiceQuestionFragmentContainer, tvChooseAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_crazy_test_info_item layout, whose root is a ScrollView, to typed fields.
 * Both inflate methods create the tree and pass its root to bind. bind looks up the answer
 * container and then the tip text by id, and reuses the root itself as
 * svChoiceQuestionFragmentContainer. A missing child stops the lookups and raises a
 * NullPointerException that names its id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.InterviewTestAnswerViewNew;
import com.calbenix.view.richtext.RichText;

public final class FragmentCrazyTestInfoItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InterviewTestAnswerViewNew itvAnswerContainer;

  @NonNull
  public final RichText paperVideoTipText;

  /**
   * Refers to the same ScrollView as rootView, not to a separate child.
   */
  @NonNull
  public final ScrollView svChoiceQuestionFragmentContainer;

  private FragmentCrazyTestInfoItemBinding(@NonNull ScrollView rootView,
      @NonNull InterviewTestAnswerViewNew itvAnswerContainer,
      @NonNull RichText paperVideoTipText,
      @NonNull ScrollView svChoiceQuestionFragmentContainer) {
    this.rootView = rootView;
    this.itvAnswerContainer = itvAnswerContainer;
    this.paperVideoTipText = paperVideoTipText;
    this.svChoiceQuestionFragmentContainer = svChoiceQuestionFragmentContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrazyTestInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrazyTestInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that bind receives the inflated root rather than the parent;
    // attachment, when requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_crazy_test_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrazyTestInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itv_answer_container;
      // A view with this id but of a different class makes the typed assignment throw
      // ClassCastException instead of taking the missing-view path.
      InterviewTestAnswerViewNew itvAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itvAnswerContainer == null) {
        break missingId;
      }

      id = R.id.paper_video_tip_text;
      RichText paperVideoTipText = ViewBindings.findChildViewById(rootView, id);
      if (paperVideoTipText == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so this field is taken by casting rootView,
      // which must therefore be a ScrollView.
      ScrollView svChoiceQuestionFragmentContainer = (ScrollView) rootView;

      return new FragmentCrazyTestInfoItemBinding((ScrollView) rootView, itvAnswerContainer,
          paperVideoTipText, svChoiceQuestionFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

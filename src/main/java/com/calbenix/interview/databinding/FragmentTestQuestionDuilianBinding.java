/*
 * Gives typed access to an inflated fragment_test_question_duilian layout: a ScrollView root
 * holding one required RichText. Both inflate overloads inflate the layout and pass its root to
 * bind, which resolves that single id and either builds the instance or throws naming the id.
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
import com.calbenix.view.richtext.RichText;

/**
 * Views of fragment_test_question_duilian that TestQuestionDuilianFragment reads. Only bind creates instances, and only when every view exists.
 */
public final class FragmentTestQuestionDuilianBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RichText rtChoiceQuestionContent;

  private FragmentTestQuestionDuilianBinding(@NonNull ScrollView rootView, @NonNull RichText rtChoiceQuestionContent) {
    this.rootView = rootView;
    this.rtChoiceQuestionContent = rtChoiceQuestionContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestQuestionDuilianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestQuestionDuilianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent.addView follows only when attachToParent is true,
    // so passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_test_question_duilian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestQuestionDuilianBinding bind(@NonNull View rootView) {
    // The id of the first view not found.
    int id;
    missingId: {
      id = R.id.rt_choice_question_content;
      RichText rtChoiceQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (rtChoiceQuestionContent == null) {
        break missingId;
      }

      // The ScrollView cast comes after the lookup, so a root of another class fails with
      // ClassCastException rather than with the missing-view message.
      return new FragmentTestQuestionDuilianBinding((ScrollView) rootView, rtChoiceQuestionContent);
    }
    // This path is reachable only when rt_choice_question_content is absent, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_crazy_rea_test_paper_jiexi layout, whose root is a ScrollView, and hands out
 * typed references to its two RichText children. Callers either use an inflate overload, which
 * ends in bind, or call bind on a view tree they already have. bind resolves both children once,
 * and the resulting object only holds the references. If a lookup fails, bind throws instead of
 * returning a partly filled object.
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

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewCrazyReaTestPaperJiexiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RichText tvQuestionParser;

  @NonNull
  public final RichText tvQuestionScorePoints;

  private ViewCrazyReaTestPaperJiexiBinding(@NonNull ScrollView rootView,
      @NonNull RichText tvQuestionParser, @NonNull RichText tvQuestionScorePoints) {
    this.rootView = rootView;
    this.tvQuestionParser = tvQuestionParser;
    this.tvQuestionScorePoints = tvQuestionScorePoints;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrazyReaTestPaperJiexiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container against which to resolve the root element's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrazyReaTestPaperJiexiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent, which bind needs. parent, when given, still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_crazy_rea_test_paper_jiexi, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrazyReaTestPaperJiexiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID of the last lookup tried, so after a break it names the first missing
    // view. For example, if tv_question_parser is found but tv_question_score_points is not, the
    // exception names tv_question_score_points.
    missingId: {
      id = R.id.tv_question_parser;
      RichText tvQuestionParser = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionParser == null) {
        break missingId;
      }

      id = R.id.tv_question_score_points;
      RichText tvQuestionScorePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionScorePoints == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new ViewCrazyReaTestPaperJiexiBinding((ScrollView) rootView, tvQuestionParser,
          tvQuestionScorePoints);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

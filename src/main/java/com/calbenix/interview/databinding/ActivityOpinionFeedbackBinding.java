/*
 * Binds the views of the R.layout.activity_opinion_feedback layout to typed final fields. Both
 * inflate overloads inflate the layout and pass its root to bind, which can also be called alone
 * on a root that is already inflated. bind checks each required id in a fixed order and throws
 * with the first missing id's resource name. Only when every view is present does it build the
 * binding through the private constructor, which stores the references once.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

public final class ActivityOpinionFeedbackBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, the type the root is cast to in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching R.id name and is never
   * null after construction.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioButton rbType3;

  @NonNull
  public final RadioButton rbType4;

  @NonNull
  public final RadioGroup rgFeedBackType;

  @NonNull
  public final NoScrollRecyclerView rvImages;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvFeedBackConfirm;

  /**
   * Typed EditText, so callers get an editable view here rather than a plain TextView.
   */
  @NonNull
  public final EditText tvFeedBackContent;

  @NonNull
  public final EditText tvFeedBackPhoneContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordCount;

  @NonNull
  public final ImageView viewStatusBarSpace;

  /**
   * Reached only from bind, after all fourteen child lookups have returned non-null views.
   */
  private ActivityOpinionFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RadioButton rbType1, @NonNull RadioButton rbType2,
      @NonNull RadioButton rbType3, @NonNull RadioButton rbType4, @NonNull RadioGroup rgFeedBackType,
      @NonNull NoScrollRecyclerView rvImages, @NonNull RelativeLayout titleView,
      @NonNull TextView tvFeedBackConfirm, @NonNull EditText tvFeedBackContent,
      @NonNull EditText tvFeedBackPhoneContent, @NonNull TextView tvTitle,
      @NonNull TextView tvWordCount, @NonNull ImageView viewStatusBarSpace) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rbType3 = rbType3;
    this.rbType4 = rbType4;
    this.rgFeedBackType = rgFeedBackType;
    this.rvImages = rvImages;
    this.titleView = titleView;
    this.tvFeedBackConfirm = tvFeedBackConfirm;
    this.tvFeedBackContent = tvFeedBackContent;
    this.tvFeedBackPhoneContent = tvFeedBackPhoneContent;
    this.tvTitle = tvTitle;
    this.tvWordCount = tvWordCount;
    this.viewStatusBarSpace = viewStatusBarSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_opinion_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Leaving this block by break always means id holds the first required id whose view was not
    // found.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById looks only among descendants of rootView and returns null when the id is
      // absent.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The four radio buttons are checked before their RadioGroup, so when several ids are
      // missing, the one reported is the first in this order.
      id = R.id.rb_type_1;
      RadioButton rbType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rb_type_2;
      RadioButton rbType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rb_type_3;
      RadioButton rbType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbType3 == null) {
        break missingId;
      }

      id = R.id.rb_type_4;
      RadioButton rbType4 = ViewBindings.findChildViewById(rootView, id);
      if (rbType4 == null) {
        break missingId;
      }

      id = R.id.rg_feed_back_type;
      RadioGroup rgFeedBackType = ViewBindings.findChildViewById(rootView, id);
      if (rgFeedBackType == null) {
        break missingId;
      }

      id = R.id.rv_images;
      NoScrollRecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_confirm;
      TextView tvFeedBackConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackConfirm == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_content;
      EditText tvFeedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackContent == null) {
        break missingId;
      }

      id = R.id.tv_feed_back_phone_content;
      EditText tvFeedBackPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedBackPhoneContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_count;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      id = R.id.view_status_bar_space;
      ImageView viewStatusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown
      // after all lookups pass.
      return new ActivityOpinionFeedbackBinding((RelativeLayout) rootView, ivBack, rbType1, rbType2,
          rbType3, rbType4, rgFeedBackType, rvImages, titleView, tvFeedBackConfirm,
          tvFeedBackContent, tvFeedBackPhoneContent, tvTitle, tvWordCount, viewStatusBarSpace);
    }
    // If, for example, every view up to rv_images is found but title_view is not, the message ends
    // with id/title_view, the entry part of the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

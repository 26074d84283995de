/*
 * Binds the fragment_test_ability layout, whose root is a FrameLayout rather than a LinearLayout.
 * An inflate overload inflates it and calls bind, which resolves sixteen required children by id
 * in alphabetical order. bind then passes them to the private constructor in that same order, and
 * the first missing id aborts it with an exception naming that id. The instance keeps only final
 * references, and getRoot exposes the root for the fragment to display.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.NoScrollRecyclerView;

/**
 * Built only through inflate or bind; each public field is final and non-null once construction
 * succeeds.
 */
public final class FragmentTestAbilityBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the layout's top element; bind's cast to this type runs only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPopArrow;

  @NonNull
  public final ImageView ivPopTarget;

  @NonNull
  public final LinearLayout llTestSubjectContainer;

  @NonNull
  public final LinearLayout llTipBottom;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final NoScrollRecyclerView rvAbilityPoints;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvDoneCount;

  @NonNull
  public final TextView tvDoneCountHint;

  @NonNull
  public final TextView tvPracticeCorrectRate;

  @NonNull
  public final TextView tvPracticeCorrectRateHint;

  @NonNull
  public final TextView tvPracticeCount;

  @NonNull
  public final TextView tvPracticeCountHint;

  @NonNull
  public final TextView tvTestSubjectTitle;

  /**
   * A WebView reference like any other; bind only finds it and does no WebView setup.
   */
  @NonNull
  public final WebView wvAbility;

  /**
   * Parameters follow the alphabetical id order bind uses; several are same-typed TextViews, so
   * their positions are the only thing tying each one to its field.
   */
  private FragmentTestAbilityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivPopArrow, @NonNull ImageView ivPopTarget,
      @NonNull LinearLayout llTestSubjectContainer, @NonNull LinearLayout llTipBottom,
      @NonNull RelativeLayout rlTip, @NonNull NoScrollRecyclerView rvAbilityPoints,
      @NonNull ScrollView svContent, @NonNull TextView tvDoneCount,
      @NonNull TextView tvDoneCountHint, @NonNull TextView tvPracticeCorrectRate,
      @NonNull TextView tvPracticeCorrectRateHint, @NonNull TextView tvPracticeCount,
      @NonNull TextView tvPracticeCountHint, @NonNull TextView tvTestSubjectTitle,
      @NonNull WebView wvAbility) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.ivPopArrow = ivPopArrow;
    this.ivPopTarget = ivPopTarget;
    this.llTestSubjectContainer = llTestSubjectContainer;
    this.llTipBottom = llTipBottom;
    this.rlTip = rlTip;
    this.rvAbilityPoints = rvAbilityPoints;
    this.svContent = svContent;
    this.tvDoneCount = tvDoneCount;
    this.tvDoneCountHint = tvDoneCountHint;
    this.tvPracticeCorrectRate = tvPracticeCorrectRate;
    this.tvPracticeCorrectRateHint = tvPracticeCorrectRateHint;
    this.tvPracticeCount = tvPracticeCount;
    this.tvPracticeCountHint = tvPracticeCountHint;
    this.tvTestSubjectTitle = tvTestSubjectTitle;
    this.wvAbility = wvAbility;
  }

  /**
   * Overrides ViewBinding.getRoot with a FrameLayout return type, which Java permits as a
   * covariant return, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestAbilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params are ignored and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestAbilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only, since attachToRoot is false; attaching then happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_ability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the id before looking it up, so on failure id still holds that step's value.
   * If tv_practice_count is absent, the eleven views before it are dropped and the message ends
   * with the name of tv_practice_count.
   */
  @NonNull
  public static FragmentTestAbilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_pop_arrow;
      ImageView ivPopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPopArrow == null) {
        break missingId;
      }

      id = R.id.iv_pop_target;
      ImageView ivPopTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivPopTarget == null) {
        break missingId;
      }

      id = R.id.ll_test_subject_container;
      LinearLayout llTestSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTestSubjectContainer == null) {
        break missingId;
      }

      id = R.id.ll_tip_bottom;
      LinearLayout llTipBottom = ViewBindings.findChildViewById(rootView, id);
      if (llTipBottom == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rv_ability_points;
      NoScrollRecyclerView rvAbilityPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvAbilityPoints == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_done_count;
      TextView tvDoneCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCount == null) {
        break missingId;
      }

      id = R.id.tv_done_count_hint;
      TextView tvDoneCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneCountHint == null) {
        break missingId;
      }

      id = R.id.tv_practice_correct_rate;
      TextView tvPracticeCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCorrectRate == null) {
        break missingId;
      }

      id = R.id.tv_practice_correct_rate_hint;
      TextView tvPracticeCorrectRateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCorrectRateHint == null) {
        break missingId;
      }

      id = R.id.tv_practice_count;
      TextView tvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCount == null) {
        break missingId;
      }

      id = R.id.tv_practice_count_hint;
      TextView tvPracticeCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCountHint == null) {
        break missingId;
      }

      id = R.id.tv_test_subject_title;
      TextView tvTestSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSubjectTitle == null) {
        break missingId;
      }

      id = R.id.wv_ability;
      WebView wvAbility = ViewBindings.findChildViewById(rootView, id);
      if (wvAbility == null) {
        break missingId;
      }

      // Seven TextView arguments sit side by side here, so their order must match the
      // constructor's parameter list exactly; a swap still compiles but binds the wrong view to a
      // field.
      return new FragmentTestAbilityBinding((FrameLayout) rootView, ivFullScreen, ivPopArrow,
          ivPopTarget, llTestSubjectContainer, llTipBottom, rlTip, rvAbilityPoints, svContent,
          tvDoneCount, tvDoneCountHint, tvPracticeCorrectRate, tvPracticeCorrectRateHint,
          tvPracticeCount, tvPracticeCountHint, tvTestSubjectTitle, wvAbility);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every returned binding fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root RelativeLayout of the item_crazy_dati_self_history layout and six children found
 * by ID. The inflate methods create the tree and pass it to bind. bind returns an object only when
 * every child exists and otherwise throws with the missing ID's name. Its IDs overlap with the
 * history item, but here the divider is an ImageView, iv_divide_line, and there are no content,
 * count or pigai views.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/**
 * Returns through getRoot as a RelativeLayout, so callers that treat it as a LinearLayout would
 * need a cast that fails.
 */
public final class ItemCrazyDatiSelfHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerTypeTxt;

  @NonNull
  public final LinearLayout answerTypeView;

  @NonNull
  public final TextView createTimeTxt;

  @NonNull
  public final ImageView ivDivideLine;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView watchInfoTxt;

  /**
   * Private, so it is called only from bind once all six children are known to be non-null.
   */
  private ItemCrazyDatiSelfHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerTypeTxt, @NonNull LinearLayout answerTypeView,
      @NonNull TextView createTimeTxt, @NonNull ImageView ivDivideLine,
      @NonNull RelativeLayout topView, @NonNull TextView watchInfoTxt) {
    this.rootView = rootView;
    this.answerTypeTxt = answerTypeTxt;
    this.answerTypeView = answerTypeView;
    this.createTimeTxt = createTimeTxt;
    this.ivDivideLine = ivDivideLine;
    this.topView = topView;
    this.watchInfoTxt = watchInfoTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrazyDatiSelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching it. It attaches manually when attachToParent is
   * true, and that case requires a non-null parent.
   */
  @NonNull
  public static ItemCrazyDatiSelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crazy_dati_self_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrazyDatiSelfHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run answer_type_txt, answer_type_view, create_time_txt, iv_divide_line, top_view,
    // watch_info_txt. The first that is absent breaks out with its ID kept in id.
    missingId: {
      id = R.id.answer_type_txt;
      TextView answerTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (answerTypeTxt == null) {
        break missingId;
      }

      id = R.id.answer_type_view;
      LinearLayout answerTypeView = ViewBindings.findChildViewById(rootView, id);
      if (answerTypeView == null) {
        break missingId;
      }

      id = R.id.create_time_txt;
      TextView createTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTxt == null) {
        break missingId;
      }

      id = R.id.iv_divide_line;
      ImageView ivDivideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDivideLine == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.watch_info_txt;
      TextView watchInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchInfoTxt == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemCrazyDatiSelfHistoryBinding((RelativeLayout) rootView, answerTypeTxt,
          answerTypeView, createTimeTxt, ivDivideLine, topView, watchInfoTxt);
    }
    // The last attempted ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

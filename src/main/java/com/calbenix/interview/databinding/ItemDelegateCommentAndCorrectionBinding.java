/*
 * Holds typed references to the nine required children of the item_delegate_comment_and_correction
 * layout, under a LinearLayout root. The inflate overloads create the tree and call bind, the only
 * path to the private constructor. bind looks up the children one by one in declaration order and
 * returns a binding only if every one is found. On the first miss it throws a NullPointerException
 * whose message carries that id's resource name, so callers never see a binding with a null field.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class ItemDelegateCommentAndCorrectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgZhe;

  @NonNull
  public final LinearLayout linArticle;

  @NonNull
  public final LinearLayout linQuestion;

  @NonNull
  public final LinearLayout linTao;

  @NonNull
  public final TextView tvCompositionNum;

  @NonNull
  public final TextView tvPaperNum;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvZhePrice;

  private ItemDelegateCommentAndCorrectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgZhe, @NonNull LinearLayout linArticle,
      @NonNull LinearLayout linQuestion, @NonNull LinearLayout linTao,
      @NonNull TextView tvCompositionNum, @NonNull TextView tvPaperNum,
      @NonNull TextView tvProductName, @NonNull TextView tvQuestionNum,
      @NonNull TextView tvZhePrice) {
    this.rootView = rootView;
    this.imgZhe = imgZhe;
    this.linArticle = linArticle;
    this.linQuestion = linQuestion;
    this.linTao = linTao;
    this.tvCompositionNum = tvCompositionNum;
    this.tvPaperNum = tvPaperNum;
    this.tvProductName = tvProductName;
    this.tvQuestionNum = tvQuestionNum;
    this.tvZhePrice = tvZhePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelegateCommentAndCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for parent inflates the root without container layout parameters, and the false
    // flag keeps it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelegateCommentAndCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is the item itself, which bind
    // expects. Attaching is then done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_delegate_comment_and_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelegateCommentAndCorrectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: when lin_tao is missing, img_zhe, lin_article and lin_question are found first.
    // Then id takes lin_tao's value and the break skips the five text-view lookups and the
    // constructor.
    missingId: {
      id = R.id.img_zhe;
      ImageView imgZhe = ViewBindings.findChildViewById(rootView, id);
      if (imgZhe == null) {
        break missingId;
      }

      id = R.id.lin_article;
      LinearLayout linArticle = ViewBindings.findChildViewById(rootView, id);
      if (linArticle == null) {
        break missingId;
      }

      id = R.id.lin_question;
      LinearLayout linQuestion = ViewBindings.findChildViewById(rootView, id);
      if (linQuestion == null) {
        break missingId;
      }

      id = R.id.lin_tao;
      LinearLayout linTao = ViewBindings.findChildViewById(rootView, id);
      if (linTao == null) {
        break missingId;
      }

      id = R.id.tv_composition_num;
      TextView tvCompositionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompositionNum == null) {
        break missingId;
      }

      id = R.id.tv_paper_num;
      TextView tvPaperNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperNum == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_question_num;
      TextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tv_zhe_price;
      TextView tvZhePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvZhePrice == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout; this is reached
      // only after all nine children are found.
      return new ItemDelegateCommentAndCorrectionBinding((LinearLayout) rootView, imgZhe, linArticle,
          linQuestion, linTao, tvCompositionNum, tvPaperNum, tvProductName, tvQuestionNum,
          tvZhePrice);
    }
    // Here id still holds the last id tried, so the error reports only the first missing view even
    // if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the delegate_comment_and_correction layout to typed fields. The inflate overloads create
 * the view tree from that layout and pass its root to bind. bind finds 29 required children by id
 * and hands them, with the root, to the private constructor. Because bind is the only caller of
 * the constructor, an instance exists only when every child was found, so each public field is
 * non-null for the object's life. A missing child ends binding with a NullPointerException naming
 * the first absent id, and a root that is not a LinearLayout fails at the cast.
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
import com.calbenix.view.CustomNoScrollRecyclerView;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the root through getRoot
 * without knowing this layout's children.
 */
public final class DelegateCommentAndCorrectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * view it receives to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so whoever holds this binding
   * sees the same child view objects for as long as it keeps the object.
   */
  @NonNull
  public final ImageView imgArticle;

  @NonNull
  public final ImageView imgArticleAdd;

  @NonNull
  public final ImageView imgArticleJian;

  @NonNull
  public final ImageView imgQueAdd;

  @NonNull
  public final ImageView imgQueJian;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final ImageView imgTao;

  @NonNull
  public final ImageView imgTaoAdd;

  @NonNull
  public final ImageView imgTaoJian;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWechatPaySelect;

  @NonNull
  public final LinearLayout linNumCom;

  @NonNull
  public final LinearLayout linNumPaper;

  @NonNull
  public final LinearLayout linNumQue;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final CustomNoScrollRecyclerView recyProType;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAdditionButton;

  @NonNull
  public final TextView tvArtNum;

  @NonNull
  public final TextView tvArticlePrice;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvQueNum;

  @NonNull
  public final TextView tvQuestionPrice;

  @NonNull
  public final TextView tvTaoNum;

  @NonNull
  public final TextView tvTaoPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so bind is its sole caller; it receives the root and the 29 children in the order
   * bind found them and only stores them, doing no lookup or check of its own.
   */
  private DelegateCommentAndCorrectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgArticle, @NonNull ImageView imgArticleAdd,
      @NonNull ImageView imgArticleJian, @NonNull ImageView imgQueAdd,
      @NonNull ImageView imgQueJian, @NonNull ImageView imgQuestion, @NonNull ImageView imgTao,
      @NonNull ImageView imgTaoAdd, @NonNull ImageView imgTaoJian,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivBack,
      @NonNull ImageView ivWechatPaySelect, @NonNull LinearLayout linNumCom,
      @NonNull LinearLayout linNumPaper, @NonNull LinearLayout linNumQue,
      @NonNull LinearLayout llAliPay, @NonNull LinearLayout llWechatPay,
      @NonNull CustomNoScrollRecyclerView recyProType, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAdditionButton, @NonNull TextView tvArtNum,
      @NonNull TextView tvArticlePrice, @NonNull TextView tvBuy, @NonNull TextView tvQueNum,
      @NonNull TextView tvQuestionPrice, @NonNull TextView tvTaoNum, @NonNull TextView tvTaoPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.imgArticle = imgArticle;
    this.imgArticleAdd = imgArticleAdd;
    this.imgArticleJian = imgArticleJian;
    this.imgQueAdd = imgQueAdd;
    this.imgQueJian = imgQueJian;
    this.imgQuestion = imgQuestion;
    this.imgTao = imgTao;
    this.imgTaoAdd = imgTaoAdd;
    this.imgTaoJian = imgTaoJian;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivBack = ivBack;
    this.ivWechatPaySelect = ivWechatPaySelect;
    this.linNumCom = linNumCom;
    this.linNumPaper = linNumPaper;
    this.linNumQue = linNumQue;
    this.llAliPay = llAliPay;
    this.llWechatPay = llWechatPay;
    this.recyProType = recyProType;
    this.rlTop = rlTop;
    this.tvAdditionButton = tvAdditionButton;
    this.tvArtNum = tvArtNum;
    this.tvArticlePrice = tvArticlePrice;
    this.tvBuy = tvBuy;
    this.tvQueNum = tvQueNum;
    this.tvQuestionPrice = tvQuestionPrice;
    this.tvTaoNum = tvTaoNum;
    this.tvTaoPrice = tvTaoPrice;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Narrows ViewBinding's return type to LinearLayout, so callers can use layout-specific methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DelegateCommentAndCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout attributes become LayoutParams
   * that suit it. attachToRoot is always false because with true the inflater would return the
   * parent instead of the new root, and bind needs the root.
   */
  @NonNull
  public static DelegateCommentAndCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_comment_and_correction, parent, false);
    // Attaching is done by hand after inflation, and parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, the freshly inflated root goes through the same lookups as a
    // view passed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, such as one inflated elsewhere from the same
   * layout. The lookups search below rootView, and rootView itself must be a LinearLayout for the
   * final cast.
   */
  @NonNull
  public static DelegateCommentAndCorrectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw, with
    // id still set to the id that failed. For example, if img_article is found but img_article_add
    // is not, the message names img_article_add and no later id is tried.
    missingId: {
      id = R.id.img_article;
      ImageView imgArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgArticle == null) {
        break missingId;
      }

      id = R.id.img_article_add;
      ImageView imgArticleAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgArticleAdd == null) {
        break missingId;
      }

      id = R.id.img_article_jian;
      ImageView imgArticleJian = ViewBindings.findChildViewById(rootView, id);
      if (imgArticleJian == null) {
        break missingId;
      }

      id = R.id.img_que_add;
      ImageView imgQueAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgQueAdd == null) {
        break missingId;
      }

      id = R.id.img_que_jian;
      ImageView imgQueJian = ViewBindings.findChildViewById(rootView, id);
      if (imgQueJian == null) {
        break missingId;
      }

      id = R.id.img_question;
      ImageView imgQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.img_tao;
      ImageView imgTao = ViewBindings.findChildViewById(rootView, id);
      if (imgTao == null) {
        break missingId;
      }

      id = R.id.img_tao_add;
      ImageView imgTaoAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgTaoAdd == null) {
        break missingId;
      }

      id = R.id.img_tao_jian;
      ImageView imgTaoJian = ViewBindings.findChildViewById(rootView, id);
      if (imgTaoJian == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay_select;
      ImageView ivWechatPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPaySelect == null) {
        break missingId;
      }

      id = R.id.lin_num_com;
      LinearLayout linNumCom = ViewBindings.findChildViewById(rootView, id);
      if (linNumCom == null) {
        break missingId;
      }

      id = R.id.lin_num_paper;
      LinearLayout linNumPaper = ViewBindings.findChildViewById(rootView, id);
      if (linNumPaper == null) {
        break missingId;
      }

      id = R.id.lin_num_que;
      LinearLayout linNumQue = ViewBindings.findChildViewById(rootView, id);
      if (linNumQue == null) {
        break missingId;
      }

      id = R.id.ll_ali_pay;
      LinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.ll_wechat_pay;
      LinearLayout llWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPay == null) {
        break missingId;
      }

      // The result is assigned to a CustomNoScrollRecyclerView variable, so a view with this id of
      // another class fails here with a ClassCastException rather than reaching the break.
      id = R.id.recy_pro_type;
      CustomNoScrollRecyclerView recyProType = ViewBindings.findChildViewById(rootView, id);
      if (recyProType == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_addition_button;
      TextView tvAdditionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionButton == null) {
        break missingId;
      }

      id = R.id.tv_art_num;
      TextView tvArtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvArtNum == null) {
        break missingId;
      }

      id = R.id.tv_article_price;
      TextView tvArticlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvArticlePrice == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_que_num;
      TextView tvQueNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQueNum == null) {
        break missingId;
      }

      id = R.id.tv_question_price;
      TextView tvQuestionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionPrice == null) {
        break missingId;
      }

      id = R.id.tv_tao_num;
      TextView tvTaoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaoNum == null) {
        break missingId;
      }

      id = R.id.tv_tao_price;
      TextView tvTaoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaoPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all 29 lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a LinearLayout, even though every child was found.
      return new DelegateCommentAndCorrectionBinding((LinearLayout) rootView, imgArticle,
          imgArticleAdd, imgArticleJian, imgQueAdd, imgQueJian, imgQuestion, imgTao, imgTaoAdd,
          imgTaoJian, ivAlipaySelect, ivBack, ivWechatPaySelect, linNumCom, linNumPaper, linNumQue,
          llAliPay, llWechatPay, recyProType, rlTop, tvAdditionButton, tvArtNum, tvArticlePrice,
          tvBuy, tvQueNum, tvQuestionPrice, tvTaoNum, tvTaoPrice, tvTitle, tvTotalPrice);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message
    // identifies the view by its layout id rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause; no
    // binding object exists yet when this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

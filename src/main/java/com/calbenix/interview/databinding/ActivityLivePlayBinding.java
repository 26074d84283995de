/*
 * Wraps the activity_live_play layout and holds a typed reference to each looked-up view, so
 * callers reach them as fields instead of calling findViewById. inflate inflates the layout
 * without attaching it, adds the root to the parent only when asked, and then passes the root to
 * bind. bind looks up each child id in a fixed order inside a labeled block. It builds the binding
 * through the private constructor only when every lookup succeeds. The first null lookup leaves
 * the shared local id naming that view, and its resource name goes into the thrown exception. bind
 * casts the root to RelativeLayout, and the rela field refers to that same root object.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.LivePlayDocView;

/**
 * Every public field is final and set exactly once by the constructor. Instances come only from
 * bind, which passes a non-null view for every field, so callers can use the fields without null
 * checks.
 */
public final class ActivityLivePlayBinding implements ViewBinding {
  /**
   * The same object that getRoot returns and that the rela field also refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout datiFrame;

  /**
   * Typed as the project's LivePlayDocView, so the element with id dv_live in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final LivePlayDocView dvLive;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final ImageView imgClosePlan;

  /**
   * Typed ImageView, while linDati and linLuckydraw are RelativeLayouts; the type comes from the
   * layout element, not from the name.
   */
  @NonNull
  public final ImageView linDaka;

  @NonNull
  public final RelativeLayout linDati;

  @NonNull
  public final RelativeLayout linLuckydraw;

  @NonNull
  public final RelativeLayout llChatContainer;

  @NonNull
  public final LinearLayout llChatMsgContainer;

  @NonNull
  public final LinearLayout luckWinList;

  @NonNull
  public final RelativeLayout luckyAndDatiP;

  @NonNull
  public final RelativeLayout luckyFrame;

  @NonNull
  public final ImageView luckyInfoClose;

  @NonNull
  public final RelativeLayout luckyInfoView;

  @NonNull
  public final NestedScrollView luckyRela;

  @NonNull
  public final ImageView luckyTitleImg;

  @NonNull
  public final RelativeLayout luckyTitleView;

  @NonNull
  public final ImageView recommendCloseBtn;

  @NonNull
  public final RelativeLayout recommendFrame;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final RecyclerView recommendRecyccleVeiw;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final RecyclerView recyclerLuckydrawResult;

  /**
   * Not found by id: bind fills it by casting the root view itself, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final RelativeLayout relaMing;

  @NonNull
  public final RelativeLayout relaMingdan;

  @NonNull
  public final ImageView selfActionClose;

  @NonNull
  public final RelativeLayout selfActionFrame;

  @NonNull
  public final ImageView selfActionSelfActionShexiangtouImg;

  @NonNull
  public final TextView selfActionSelfActionShexiangtouTxt;

  @NonNull
  public final LinearLayout selfActionShexiangtou;

  @NonNull
  public final LinearLayout selfActionShiping;

  @NonNull
  public final ImageView selfActionShipingImg;

  @NonNull
  public final TextView selfActionShipingTxt;

  @NonNull
  public final LinearLayout selfActionYuying;

  @NonNull
  public final ImageView selfActionYuyingImg;

  @NonNull
  public final TextView selfActionYuyingTxt;

  @NonNull
  public final TextView textMingdan;

  @NonNull
  public final TextView tvLuckyGiftCondition;

  @NonNull
  public final TextView tvLuckyGiftGo;

  @NonNull
  public final TextView tvLuckyGiftName;

  @NonNull
  public final TextView tvLuckyGiftSubtitle;

  @NonNull
  public final TextView tvLuckyTime0;

  @NonNull
  public final TextView tvLuckyTime1;

  @NonNull
  public final TextView tvLuckyTime2;

  @NonNull
  public final TextView tvLuckyTimeBefore;

  @NonNull
  public final LinearLayout tvLuckyTimeP;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final RelativeLayout vpChatContainerParent;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has been
   * checked for null. Parameters are positional and many share a type (dozens of TextViews,
   * ImageViews and RelativeLayouts). A swapped pair in bind's call would still compile but would
   * point a field at the wrong view, so this list and that call must stay in the same order.
   */
  private ActivityLivePlayBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout datiFrame,
      @NonNull LivePlayDocView dvLive, @NonNull EditText etChatInput,
      @NonNull ImageView imgClosePlan, @NonNull ImageView linDaka, @NonNull RelativeLayout linDati,
      @NonNull RelativeLayout linLuckydraw, @NonNull RelativeLayout llChatContainer,
      @NonNull LinearLayout llChatMsgContainer, @NonNull LinearLayout luckWinList,
      @NonNull RelativeLayout luckyAndDatiP, @NonNull RelativeLayout luckyFrame,
      @NonNull ImageView luckyInfoClose, @NonNull RelativeLayout luckyInfoView,
      @NonNull NestedScrollView luckyRela, @NonNull ImageView luckyTitleImg,
      @NonNull RelativeLayout luckyTitleView, @NonNull ImageView recommendCloseBtn,
      @NonNull RelativeLayout recommendFrame, @NonNull ImageView recommendIcon,
      @NonNull RecyclerView recommendRecyccleVeiw, @NonNull TextView recommendTitle,
      @NonNull RecyclerView recyclerLuckydrawResult, @NonNull RelativeLayout rela,
      @NonNull RelativeLayout relaMing, @NonNull RelativeLayout relaMingdan,
      @NonNull ImageView selfActionClose, @NonNull RelativeLayout selfActionFrame,
      @NonNull ImageView selfActionSelfActionShexiangtouImg,
      @NonNull TextView selfActionSelfActionShexiangtouTxt,
      @NonNull LinearLayout selfActionShexiangtou, @NonNull LinearLayout selfActionShiping,
      @NonNull ImageView selfActionShipingImg, @NonNull TextView selfActionShipingTxt,
      @NonNull LinearLayout selfActionYuying, @NonNull ImageView selfActionYuyingImg,
      @NonNull TextView selfActionYuyingTxt, @NonNull TextView textMingdan,
      @NonNull TextView tvLuckyGiftCondition, @NonNull TextView tvLuckyGiftGo,
      @NonNull TextView tvLuckyGiftName, @NonNull TextView tvLuckyGiftSubtitle,
      @NonNull TextView tvLuckyTime0, @NonNull TextView tvLuckyTime1, @NonNull TextView tvLuckyTime2,
      @NonNull TextView tvLuckyTimeBefore, @NonNull LinearLayout tvLuckyTimeP,
      @NonNull TextView tvSendMsg, @NonNull RelativeLayout vpChatContainerParent) {
    this.rootView = rootView;
    this.datiFrame = datiFrame;
    this.dvLive = dvLive;
    this.etChatInput = etChatInput;
    this.imgClosePlan = imgClosePlan;
    this.linDaka = linDaka;
    this.linDati = linDati;
    this.linLuckydraw = linLuckydraw;
    this.llChatContainer = llChatContainer;
    this.llChatMsgContainer = llChatMsgContainer;
    this.luckWinList = luckWinList;
    this.luckyAndDatiP = luckyAndDatiP;
    this.luckyFrame = luckyFrame;
    this.luckyInfoClose = luckyInfoClose;
    this.luckyInfoView = luckyInfoView;
    this.luckyRela = luckyRela;
    this.luckyTitleImg = luckyTitleImg;
    this.luckyTitleView = luckyTitleView;
    this.recommendCloseBtn = recommendCloseBtn;
    this.recommendFrame = recommendFrame;
    this.recommendIcon = recommendIcon;
    this.recommendRecyccleVeiw = recommendRecyccleVeiw;
    this.recommendTitle = recommendTitle;
    this.recyclerLuckydrawResult = recyclerLuckydrawResult;
    this.rela = rela;
    this.relaMing = relaMing;
    this.relaMingdan = relaMingdan;
    this.selfActionClose = selfActionClose;
    this.selfActionFrame = selfActionFrame;
    this.selfActionSelfActionShexiangtouImg = selfActionSelfActionShexiangtouImg;
    this.selfActionSelfActionShexiangtouTxt = selfActionSelfActionShexiangtouTxt;
    this.selfActionShexiangtou = selfActionShexiangtou;
    this.selfActionShiping = selfActionShiping;
    this.selfActionShipingImg = selfActionShipingImg;
    this.selfActionShipingTxt = selfActionShipingTxt;
    this.selfActionYuying = selfActionYuying;
    this.selfActionYuyingImg = selfActionYuyingImg;
    this.selfActionYuyingTxt = selfActionYuyingTxt;
    this.textMingdan = textMingdan;
    this.tvLuckyGiftCondition = tvLuckyGiftCondition;
    this.tvLuckyGiftGo = tvLuckyGiftGo;
    this.tvLuckyGiftName = tvLuckyGiftName;
    this.tvLuckyGiftSubtitle = tvLuckyGiftSubtitle;
    this.tvLuckyTime0 = tvLuckyTime0;
    this.tvLuckyTime1 = tvLuckyTime1;
    this.tvLuckyTime2 = tvLuckyTime2;
    this.tvLuckyTimeBefore = tvLuckyTimeBefore;
    this.tvLuckyTimeP = tvLuckyTimeP;
    this.tvSendMsg = tvSendMsg;
    this.vpChatContainerParent = vpChatContainerParent;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not resolved against any
   * container, and the returned root is not attached to anything; the caller places it.
   */
  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the call returns the layout
    // root rather than the parent. The parent is still used to generate layout params that fit its
    // type. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_live_play, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call below
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, not only one produced by inflate.
   * ViewBindings.findChildViewById searches the root's children and their subtrees but does not
   * match the root itself. That is why the root-level entry (rela) is taken by casting rather than
   * by id lookup.
   */
  @NonNull
  public static ActivityLivePlayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // The success path returns from inside the block, so control reaches the code after the block
    // only through a break. The label and the later String local share the name missingId without
    // clashing, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id that
      // failed. For example, if lin_dati is absent, the five lookups before it succeed, the block
      // breaks with id equal to R.id.lin_dati, and no later id is checked.
      id = R.id.dati_frame;
      FrameLayout datiFrame = ViewBindings.findChildViewById(rootView, id);
      if (datiFrame == null) {
        break missingId;
      }

      id = R.id.dv_live;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // view with this id but an unrelated class throws ClassCastException here instead of
      // producing the missing-view error.
      LivePlayDocView dvLive = ViewBindings.findChildViewById(rootView, id);
      if (dvLive == null) {
        break missingId;
      }

      id = R.id.et_chat_input;
      EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.img_close_plan;
      ImageView imgClosePlan = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePlan == null) {
        break missingId;
      }

      id = R.id.lin_daka;
      ImageView linDaka = ViewBindings.findChildViewById(rootView, id);
      if (linDaka == null) {
        break missingId;
      }

      id = R.id.lin_dati;
      RelativeLayout linDati = ViewBindings.findChildViewById(rootView, id);
      if (linDati == null) {
        break missingId;
      }

      id = R.id.lin_luckydraw;
      RelativeLayout linLuckydraw = ViewBindings.findChildViewById(rootView, id);
      if (linLuckydraw == null) {
        break missingId;
      }

      id = R.id.ll_chat_container;
      RelativeLayout llChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChatContainer == null) {
        break missingId;
      }

      id = R.id.ll_chat_msg_container;
      LinearLayout llChatMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChatMsgContainer == null) {
        break missingId;
      }

      id = R.id.luck_win_list;
      LinearLayout luckWinList = ViewBindings.findChildViewById(rootView, id);
      if (luckWinList == null) {
        break missingId;
      }

      id = R.id.lucky_and_dati_p;
      RelativeLayout luckyAndDatiP = ViewBindings.findChildViewById(rootView, id);
      if (luckyAndDatiP == null) {
        break missingId;
      }

      id = R.id.lucky_frame;
      RelativeLayout luckyFrame = ViewBindings.findChildViewById(rootView, id);
      if (luckyFrame == null) {
        break missingId;
      }

      id = R.id.lucky_info_close;
      ImageView luckyInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (luckyInfoClose == null) {
        break missingId;
      }

      id = R.id.lucky_info_view;
      RelativeLayout luckyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (luckyInfoView == null) {
        break missingId;
      }

      id = R.id.lucky_rela;
      NestedScrollView luckyRela = ViewBindings.findChildViewById(rootView, id);
      if (luckyRela == null) {
        break missingId;
      }

      id = R.id.lucky_title_img;
      ImageView luckyTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (luckyTitleImg == null) {
        break missingId;
      }

      id = R.id.lucky_title_view;
      RelativeLayout luckyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (luckyTitleView == null) {
        break missingId;
      }

      id = R.id.recommend_close_btn;
      ImageView recommendCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (recommendCloseBtn == null) {
        break missingId;
      }

      id = R.id.recommend_frame;
      RelativeLayout recommendFrame = ViewBindings.findChildViewById(rootView, id);
      if (recommendFrame == null) {
        break missingId;
      }

      id = R.id.recommend_icon;
      ImageView recommendIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommend_recyccle_veiw;
      RecyclerView recommendRecyccleVeiw = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyccleVeiw == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.recycler_luckydraw_result;
      RecyclerView recyclerLuckydrawResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLuckydrawResult == null) {
        break missingId;
      }

      // A cast with no lookup and no null check. A root that is not a RelativeLayout fails here
      // with ClassCastException, after the earlier ids were found and before the later ones are
      // checked. id still holds the previous id at this point, but it is only read after a break,
      // so that does not matter.
      RelativeLayout rela = (RelativeLayout) rootView;

      id = R.id.rela_ming;
      RelativeLayout relaMing = ViewBindings.findChildViewById(rootView, id);
      if (relaMing == null) {
        break missingId;
      }

      id = R.id.rela_mingdan;
      RelativeLayout relaMingdan = ViewBindings.findChildViewById(rootView, id);
      if (relaMingdan == null) {
        break missingId;
      }

      id = R.id.self_action_close;
      ImageView selfActionClose = ViewBindings.findChildViewById(rootView, id);
      if (selfActionClose == null) {
        break missingId;
      }

      id = R.id.self_action_frame;
      RelativeLayout selfActionFrame = ViewBindings.findChildViewById(rootView, id);
      if (selfActionFrame == null) {
        break missingId;
      }

      id = R.id.self_action_self_action_shexiangtou_img;
      ImageView selfActionSelfActionShexiangtouImg = ViewBindings.findChildViewById(rootView, id);
      if (selfActionSelfActionShexiangtouImg == null) {
        break missingId;
      }

      id = R.id.self_action_self_action_shexiangtou_txt;
      TextView selfActionSelfActionShexiangtouTxt = ViewBindings.findChildViewById(rootView, id);
      if (selfActionSelfActionShexiangtouTxt == null) {
        break missingId;
      }

      id = R.id.self_action_shexiangtou;
      LinearLayout selfActionShexiangtou = ViewBindings.findChildViewById(rootView, id);
      if (selfActionShexiangtou == null) {
        break missingId;
      }

      id = R.id.self_action_shiping;
      LinearLayout selfActionShiping = ViewBindings.findChildViewById(rootView, id);
      if (selfActionShiping == null) {
        break missingId;
      }

      id = R.id.self_action_shiping_img;
      ImageView selfActionShipingImg = ViewBindings.findChildViewById(rootView, id);
      if (selfActionShipingImg == null) {
        break missingId;
      }

      id = R.id.self_action_shiping_txt;
      TextView selfActionShipingTxt = ViewBindings.findChildViewById(rootView, id);
      if (selfActionShipingTxt == null) {
        break missingId;
      }

      id = R.id.self_action_yuying;
      LinearLayout selfActionYuying = ViewBindings.findChildViewById(rootView, id);
      if (selfActionYuying == null) {
        break missingId;
      }

      id = R.id.self_action_yuying_img;
      ImageView selfActionYuyingImg = ViewBindings.findChildViewById(rootView, id);
      if (selfActionYuyingImg == null) {
        break missingId;
      }

      id = R.id.self_action_yuying_txt;
      TextView selfActionYuyingTxt = ViewBindings.findChildViewById(rootView, id);
      if (selfActionYuyingTxt == null) {
        break missingId;
      }

      id = R.id.text_mingdan;
      TextView textMingdan = ViewBindings.findChildViewById(rootView, id);
      if (textMingdan == null) {
        break missingId;
      }

      id = R.id.tv_lucky_gift_condition;
      TextView tvLuckyGiftCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCondition == null) {
        break missingId;
      }

      id = R.id.tv_lucky_gift_go;
      TextView tvLuckyGiftGo = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftGo == null) {
        break missingId;
      }

      id = R.id.tv_lucky_gift_name;
      TextView tvLuckyGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftName == null) {
        break missingId;
      }

      id = R.id.tv_lucky_gift_subtitle;
      TextView tvLuckyGiftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_lucky_time0;
      TextView tvLuckyTime0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyTime0 == null) {
        break missingId;
      }

      id = R.id.tv_lucky_time1;
      TextView tvLuckyTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyTime1 == null) {
        break missingId;
      }

      id = R.id.tv_lucky_time2;
      TextView tvLuckyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyTime2 == null) {
        break missingId;
      }

      id = R.id.tv_lucky_time_before;
      TextView tvLuckyTimeBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyTimeBefore == null) {
        break missingId;
      }

      // A LinearLayout despite its tv prefix; the field type follows the layout element, so
      // changing that element's class in XML means changing this declaration and the matching
      // constructor parameter.
      id = R.id.tv_lucky_time_p;
      LinearLayout tvLuckyTimeP = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyTimeP == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      // The final lookup; if this one breaks, every earlier view was found and the error names
      // only vp_chat_container_parent.
      id = R.id.vp_chat_container_parent;
      RelativeLayout vpChatContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (vpChatContainerParent == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast to RelativeLayout
      // again here. It is the same object already held in rela, so the rootView and rela fields
      // end up referring to one view.
      return new ActivityLivePlayBinding((RelativeLayout) rootView, datiFrame, dvLive, etChatInput,
          imgClosePlan, linDaka, linDati, linLuckydraw, llChatContainer, llChatMsgContainer,
          luckWinList, luckyAndDatiP, luckyFrame, luckyInfoClose, luckyInfoView, luckyRela,
          luckyTitleImg, luckyTitleView, recommendCloseBtn, recommendFrame, recommendIcon,
          recommendRecyccleVeiw, recommendTitle, recyclerLuckydrawResult, rela, relaMing,
          relaMingdan, selfActionClose, selfActionFrame, selfActionSelfActionShexiangtouImg,
          selfActionSelfActionShexiangtouTxt, selfActionShexiangtou, selfActionShiping,
          selfActionShipingImg, selfActionShipingTxt, selfActionYuying, selfActionYuyingImg,
          selfActionYuyingTxt, textMingdan, tvLuckyGiftCondition, tvLuckyGiftGo, tvLuckyGiftName,
          tvLuckyGiftSubtitle, tvLuckyTime0, tvLuckyTime1, tvLuckyTime2, tvLuckyTimeBefore,
          tvLuckyTimeP, tvSendMsg, vpChatContainerParent);
    }
    // Only reached through a break. getResourceName turns the integer id into a readable
    // package:type/entry string, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException at bind time. A layout edit that removes,
    // renames or moves one of these ids out of the root's subtree fails here, not later on first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

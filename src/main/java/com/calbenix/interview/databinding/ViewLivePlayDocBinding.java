/*
 * Binds the view tree of the view_live_play_doc layout to typed, final references, so callers
 * reach each widget through a field instead of repeated ID lookups. Control enters through one of
 * the two inflate overloads or directly through bind. inflate builds the tree and hands its root
 * to bind, which resolves every required child ID in a fixed order and only calls the private
 * constructor once all are found. The root must be a RelativeLayout, because bind casts it twice:
 * once for getRoot and once for flDocContainerPa. A missing ID aborts binding with a
 * NullPointerException naming that resource, so no partly filled instance is created. The
 * gesture-tip area is held as its own nested ViewGestureTipBinding rather than as a bare view.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.FrameLayoutFocus;
import com.calbenix.view.LivePlayVideoView;
import com.calbenix.view.LiveViewP169;
import com.calbenix.view.NoTouchSeekBar;
import com.calbenix.view.TickSeekBar;

/**
 * Holds one final reference per bound widget. Instances come only from bind, since the constructor
 * is private, and each field is assigned exactly once there, so a binding never changes which
 * views it points at. Field types mirror the type bind casts each lookup to, which is not always
 * what the name prefix suggests.
 */
public final class ViewLivePlayDocBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot. It is the same object as
   * flDocContainerPa, because bind passes the root in both positions.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First ID that bind looks up. Lookups follow the field order in this class, so if several IDs
   * are missing, the error names the earliest one in this order.
   */
  @NonNull
  public final TextView alertPermissionTip;

  @NonNull
  public final EditText etChatInputFullScreen;

  @NonNull
  public final FrameLayout flChatContainer;

  @NonNull
  public final FrameLayout flDocContainer;

  @NonNull
  public final FrameLayout flDocContainer2;

  /**
   * Not found by ID: bind casts the root view itself into this field. It is therefore identical to
   * getRoot(), and changing its visibility or layout affects the whole bound tree.
   */
  @NonNull
  public final RelativeLayout flDocContainerPa;

  @NonNull
  public final FrameLayout flJumpToLast;

  /**
   * Typed as NestedScrollView despite the fl prefix, so FrameLayout-specific code written against
   * it will not compile.
   */
  @NonNull
  public final NestedScrollView flSpeedContainer;

  /**
   * Declared as LinearLayoutCompat rather than ImageView, so image calls such as setImageResource
   * are not available on it despite the img prefix.
   */
  @NonNull
  public final LinearLayoutCompat imgDownload;

  @NonNull
  public final ImageView imgLightYinImg;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final ImageView imgSbBackplay;

  @NonNull
  public final ImageView imgScale;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCloseVideo;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivHotWord;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivPlayNextBtn;

  @NonNull
  public final ImageView ivTime;

  /**
   * Typed as the custom FrameLayoutFocus; bind casts whatever the layout holds under R.id.lanjie
   * to that class.
   */
  @NonNull
  public final FrameLayoutFocus lanjie;

  @NonNull
  public final LinearLayout leftDocControlView;

  @NonNull
  public final TextView lightVoiceTxt;

  @NonNull
  public final LinearLayout linSbBackplay;

  @NonNull
  public final LinearLayout linVideoControlProgress;

  @NonNull
  public final LinearLayout llBottomControlContainer;

  @NonNull
  public final LinearLayout llChatInputContainerFullScreen;

  @NonNull
  public final LinearLayout llVideoAndChatContainer;

  @NonNull
  public final LinearLayout markActionCustom;

  @NonNull
  public final LinearLayout markActionImport;

  @NonNull
  public final RelativeLayout markActionView;

  @NonNull
  public final LinearLayout markActionYiwen;

  @NonNull
  public final RelativeLayout markList;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView markListRv;

  @NonNull
  public final ImageView markShotImage;

  @NonNull
  public final ImageView markTagImg;

  @NonNull
  public final TextView markTagTxt;

  @NonNull
  public final LinearLayout markTagView;

  @NonNull
  public final TextView markTopCancelBtn;

  @NonNull
  public final TextView markTopSureBtn;

  @NonNull
  public final EditText markZidingyiEdit;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbProgressLite;

  @NonNull
  public final RelativeLayout rela;

  @NonNull
  public final LinearLayout rightDocControlView;

  @NonNull
  public final RelativeLayout rlDocControlContainer;

  @NonNull
  public final RelativeLayout rlSeekBarContainer;

  @NonNull
  public final RelativeLayout rlTopContainer;

  /**
   * As with markListRv, nothing here configures this RecyclerView beyond finding it.
   */
  @NonNull
  public final RecyclerView rvHotWord;

  /**
   * Declared with the custom LiveViewP169 type. As with every field, a layout element of another
   * class under this ID fails with a ClassCastException inside bind, not with the missing-ID
   * error.
   */
  @NonNull
  public final LiveViewP169 screenShotView;

  @NonNull
  public final TextView seekbarTipTxt;

  @NonNull
  public final RelativeLayout seekbarTipView;

  @NonNull
  public final RelativeLayout settingDocContainer;

  /**
   * Plain framework SeekBar, as is settingYinControlProgress, unlike the custom TickSeekBar and
   * NoTouchSeekBar fields further down.
   */
  @NonNull
  public final SeekBar settingLightControlProgress;

  @NonNull
  public final ImageView settingLightImg;

  @NonNull
  public final SeekBar settingYinControlProgress;

  @NonNull
  public final ImageView settingYinImg;

  @NonNull
  public final ImageView shotViewShow;

  /**
   * Custom TickSeekBar, bound with the same cast-on-lookup rule as the other typed fields.
   */
  @NonNull
  public final TickSeekBar skbProgress2;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final LinearLayout topMenu;

  /**
   * Like tvQuestionFeedback, tvShotScreen, tvSmallWindow and tvVideoComment, this is declared as a
   * LinearLayout, so TextView calls such as setText do not apply despite the tv prefix.
   */
  @NonNull
  public final LinearLayout tvAddMark;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDownload;

  /**
   * An ImageView, as are tvUnlockScreen and tvVideoChange, so the tv prefix does not mean TextView
   * here.
   */
  @NonNull
  public final ImageView tvLockScreen;

  @NonNull
  public final TextView tvNoLiveTip;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final LinearLayout tvQuestionFeedback;

  @NonNull
  public final TextView tvSbBackplay;

  @NonNull
  public final TextView tvSendMsgFullScreen;

  @NonNull
  public final LinearLayout tvShotScreen;

  @NonNull
  public final LinearLayout tvSmallWindow;

  /**
   * First of five TextViews filled from tv_speed_100 through tv_speed_200. Each has its own ID and
   * field, so adding another means a new field, constructor parameter, lookup and constructor
   * argument, all in matching positions.
   */
  @NonNull
  public final TextView tvSpeed100;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed150;

  @NonNull
  public final TextView tvSpeed175;

  @NonNull
  public final TextView tvSpeed200;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ImageView tvUnlockScreen;

  /**
   * A RelativeLayout with its own ID. bind treats it and tvUnlockScreen as independent lookups, so
   * nothing here checks how the two are nested.
   */
  @NonNull
  public final RelativeLayout tvUnlockScreenP;

  @NonNull
  public final ImageView tvVideoChange;

  @NonNull
  public final LinearLayout tvVideoComment;

  /**
   * Typed as the custom NoTouchSeekBar despite the tv prefix.
   */
  @NonNull
  public final NoTouchSeekBar tvVideoControlProgress;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVideoSpeed;

  /**
   * Holds a nested binding, not a View. bind finds the container by R.id.view_gesture_tip and
   * wraps it with ViewGestureTipBinding.bind, so its children are reached through that object's
   * fields.
   */
  @NonNull
  public final ViewGestureTipBinding viewGestureTip;

  /**
   * Last ID checked in bind. The LivePlayVideoView is only stored here; nothing in this class
   * starts, stops or configures it.
   */
  @NonNull
  public final LivePlayVideoView vvLive;

  private ViewLivePlayDocBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertPermissionTip, @NonNull EditText etChatInputFullScreen,
      @NonNull FrameLayout flChatContainer, @NonNull FrameLayout flDocContainer,
      @NonNull FrameLayout flDocContainer2, @NonNull RelativeLayout flDocContainerPa,
      @NonNull FrameLayout flJumpToLast, @NonNull NestedScrollView flSpeedContainer,
      @NonNull LinearLayoutCompat imgDownload, @NonNull ImageView imgLightYinImg,
      @NonNull ImageView imgMark, @NonNull ImageView imgSbBackplay, @NonNull ImageView imgScale,
      @NonNull ImageView imgSetting, @NonNull ImageView imgShare, @NonNull ImageView ivBack,
      @NonNull ImageView ivBattery, @NonNull ImageView ivCloseVideo, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivHotWord, @NonNull ImageView ivPlayBtn, @NonNull ImageView ivPlayNextBtn,
      @NonNull ImageView ivTime, @NonNull FrameLayoutFocus lanjie,
      @NonNull LinearLayout leftDocControlView, @NonNull TextView lightVoiceTxt,
      @NonNull LinearLayout linSbBackplay, @NonNull LinearLayout linVideoControlProgress,
      @NonNull LinearLayout llBottomControlContainer,
      @NonNull LinearLayout llChatInputContainerFullScreen,
      @NonNull LinearLayout llVideoAndChatContainer, @NonNull LinearLayout markActionCustom,
      @NonNull LinearLayout markActionImport, @NonNull RelativeLayout markActionView,
      @NonNull LinearLayout markActionYiwen, @NonNull RelativeLayout markList,
      @NonNull RecyclerView markListRv, @NonNull ImageView markShotImage,
      @NonNull ImageView markTagImg, @NonNull TextView markTagTxt,
      @NonNull LinearLayout markTagView, @NonNull TextView markTopCancelBtn,
      @NonNull TextView markTopSureBtn, @NonNull EditText markZidingyiEdit,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbProgressLite,
      @NonNull RelativeLayout rela, @NonNull LinearLayout rightDocControlView,
      @NonNull RelativeLayout rlDocControlContainer, @NonNull RelativeLayout rlSeekBarContainer,
      @NonNull RelativeLayout rlTopContainer, @NonNull RecyclerView rvHotWord,
      @NonNull LiveViewP169 screenShotView, @NonNull TextView seekbarTipTxt,
      @NonNull RelativeLayout seekbarTipView, @NonNull RelativeLayout settingDocContainer,
      @NonNull SeekBar settingLightControlProgress, @NonNull ImageView settingLightImg,
      @NonNull SeekBar settingYinControlProgress, @NonNull ImageView settingYinImg,
      @NonNull ImageView shotViewShow, @NonNull TickSeekBar skbProgress2,
      @NonNull TextView textSpeed, @NonNull LinearLayout topMenu, @NonNull LinearLayout tvAddMark,
      @NonNull TextView tvBattery, @NonNull TextView tvDownload, @NonNull ImageView tvLockScreen,
      @NonNull TextView tvNoLiveTip, @NonNull TextView tvPlayDuration,
      @NonNull LinearLayout tvQuestionFeedback, @NonNull TextView tvSbBackplay,
      @NonNull TextView tvSendMsgFullScreen, @NonNull LinearLayout tvShotScreen,
      @NonNull LinearLayout tvSmallWindow, @NonNull TextView tvSpeed100,
      @NonNull TextView tvSpeed125, @NonNull TextView tvSpeed150, @NonNull TextView tvSpeed175,
      @NonNull TextView tvSpeed200, @NonNull TextView tvTime, @NonNull TextView tvTopTitle,
      @NonNull ImageView tvUnlockScreen, @NonNull RelativeLayout tvUnlockScreenP,
      @NonNull ImageView tvVideoChange, @NonNull LinearLayout tvVideoComment,
      @NonNull NoTouchSeekBar tvVideoControlProgress, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvVideoSpeed, @NonNull ViewGestureTipBinding viewGestureTip,
      @NonNull LivePlayVideoView vvLive) {
    // Plain assignments with no copying or checks, so the binding shares the live view objects
    // with the hierarchy.
    this.rootView = rootView;
    this.alertPermissionTip = alertPermissionTip;
    this.etChatInputFullScreen = etChatInputFullScreen;
    this.flChatContainer = flChatContainer;
    this.flDocContainer = flDocContainer;
    this.flDocContainer2 = flDocContainer2;
    this.flDocContainerPa = flDocContainerPa;
    this.flJumpToLast = flJumpToLast;
    this.flSpeedContainer = flSpeedContainer;
    this.imgDownload = imgDownload;
    this.imgLightYinImg = imgLightYinImg;
    this.imgMark = imgMark;
    this.imgSbBackplay = imgSbBackplay;
    this.imgScale = imgScale;
    this.imgSetting = imgSetting;
    this.imgShare = imgShare;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivCloseVideo = ivCloseVideo;
    this.ivFullScreen = ivFullScreen;
    this.ivHotWord = ivHotWord;
    this.ivPlayBtn = ivPlayBtn;
    this.ivPlayNextBtn = ivPlayNextBtn;
    this.ivTime = ivTime;
    this.lanjie = lanjie;
    this.leftDocControlView = leftDocControlView;
    this.lightVoiceTxt = lightVoiceTxt;
    this.linSbBackplay = linSbBackplay;
    this.linVideoControlProgress = linVideoControlProgress;
    this.llBottomControlContainer = llBottomControlContainer;
    this.llChatInputContainerFullScreen = llChatInputContainerFullScreen;
    this.llVideoAndChatContainer = llVideoAndChatContainer;
    this.markActionCustom = markActionCustom;
    this.markActionImport = markActionImport;
    this.markActionView = markActionView;
    this.markActionYiwen = markActionYiwen;
    this.markList = markList;
    this.markListRv = markListRv;
    this.markShotImage = markShotImage;
    this.markTagImg = markTagImg;
    this.markTagTxt = markTagTxt;
    this.markTagView = markTagView;
    this.markTopCancelBtn = markTopCancelBtn;
    this.markTopSureBtn = markTopSureBtn;
    this.markZidingyiEdit = markZidingyiEdit;
    this.pbLoading = pbLoading;
    this.pbProgressLite = pbProgressLite;
    this.rela = rela;
    this.rightDocControlView = rightDocControlView;
    this.rlDocControlContainer = rlDocControlContainer;
    this.rlSeekBarContainer = rlSeekBarContainer;
    this.rlTopContainer = rlTopContainer;
    this.rvHotWord = rvHotWord;
    this.screenShotView = screenShotView;
    this.seekbarTipTxt = seekbarTipTxt;
    this.seekbarTipView = seekbarTipView;
    this.settingDocContainer = settingDocContainer;
    this.settingLightControlProgress = settingLightControlProgress;
    this.settingLightImg = settingLightImg;
    this.settingYinControlProgress = settingYinControlProgress;
    this.settingYinImg = settingYinImg;
    this.shotViewShow = shotViewShow;
    this.skbProgress2 = skbProgress2;
    this.textSpeed = textSpeed;
    this.topMenu = topMenu;
    this.tvAddMark = tvAddMark;
    this.tvBattery = tvBattery;
    this.tvDownload = tvDownload;
    this.tvLockScreen = tvLockScreen;
    this.tvNoLiveTip = tvNoLiveTip;
    this.tvPlayDuration = tvPlayDuration;
    this.tvQuestionFeedback = tvQuestionFeedback;
    this.tvSbBackplay = tvSbBackplay;
    this.tvSendMsgFullScreen = tvSendMsgFullScreen;
    this.tvShotScreen = tvShotScreen;
    this.tvSmallWindow = tvSmallWindow;
    this.tvSpeed100 = tvSpeed100;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed150 = tvSpeed150;
    this.tvSpeed175 = tvSpeed175;
    this.tvSpeed200 = tvSpeed200;
    this.tvTime = tvTime;
    this.tvTopTitle = tvTopTitle;
    this.tvUnlockScreen = tvUnlockScreen;
    this.tvUnlockScreenP = tvUnlockScreenP;
    this.tvVideoChange = tvVideoChange;
    this.tvVideoComment = tvVideoComment;
    this.tvVideoControlProgress = tvVideoControlProgress;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoSpeed = tvVideoSpeed;
    // Stores the nested binding built in bind, not the raw container view.
    this.viewGestureTip = viewGestureTip;
    this.vvLive = vvLive;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received. The return type is narrowed to
   * RelativeLayout, so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater cannot build
   * LayoutParams from the root's layout_ attributes, so those are not applied until the caller
   * adds getRoot() somewhere itself.
   */
  @NonNull
  public static ViewLivePlayDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent false means the null parent is never dereferenced by the addView
    // branch.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, inflation uses it only to generate LayoutParams for the root, and
   * attachment happens separately afterwards. Passing attachToParent true requires a non-null
   * parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ViewLivePlayDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.view_live_play_doc, parent, false);
    if (attachToParent) {
      // addView without explicit params keeps the LayoutParams that inflation generated from this
      // same parent, so the result matches attaching during inflation.
      parent.addView(root);
    }
    // Binding runs after attachment, so if an ID is missing, the exception is thrown with the
    // inflated view already added to parent.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView by ID, in field order, casting each to its declared
   * type, and builds the binding only when all are present. rootView must be a RelativeLayout, or
   * the cast for flDocContainerPa throws ClassCastException. A view of an unexpected class under a
   * correct ID also surfaces as ClassCastException at that lookup's assignment.
   */
  @NonNull
  public static ViewLivePlayDocBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so when a lookup fails, the value left here is
    // exactly the missing ID, which the code after the block turns into a resource name.
    int id;
    // A labeled block serves as the single failure exit. Any break skips the remaining lookups and
    // the return and falls through to the throw below; the only normal way out of the block is the
    // return at its end.
    missingId: {
      id = R.id.alert_permission_tip;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when the ID is absent. The null check turns that into an early exit instead of storing
      // null in a @NonNull field.
      TextView alertPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (alertPermissionTip == null) {
        break missingId;
      }

      id = R.id.et_chat_input_full_screen;
      EditText etChatInputFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (etChatInputFullScreen == null) {
        break missingId;
      }

      id = R.id.fl_chat_container;
      FrameLayout flChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flChatContainer == null) {
        break missingId;
      }

      id = R.id.fl_doc_container;
      FrameLayout flDocContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDocContainer == null) {
        break missingId;
      }

      id = R.id.fl_doc_container2;
      FrameLayout flDocContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flDocContainer2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step has no null check and never updates
      // id. If rootView is not a RelativeLayout, it throws ClassCastException here, after five
      // lookups have already succeeded.
      RelativeLayout flDocContainerPa = (RelativeLayout) rootView;

      id = R.id.fl_jump_to_last;
      FrameLayout flJumpToLast = ViewBindings.findChildViewById(rootView, id);
      if (flJumpToLast == null) {
        break missingId;
      }

      id = R.id.fl_speed_container;
      NestedScrollView flSpeedContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSpeedContainer == null) {
        break missingId;
      }

      // The lookup's generic result type is inferred from this local, so R.id.img_download must
      // name a LinearLayoutCompat, or a subclass, in the layout.
      id = R.id.img_download;
      LinearLayoutCompat imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_light_yin_img;
      ImageView imgLightYinImg = ViewBindings.findChildViewById(rootView, id);
      if (imgLightYinImg == null) {
        break missingId;
      }

      id = R.id.img_mark;
      ImageView imgMark = ViewBindings.findChildViewById(rootView, id);
      if (imgMark == null) {
        break missingId;
      }

      id = R.id.img_sb_backplay;
      ImageView imgSbBackplay = ViewBindings.findChildViewById(rootView, id);
      if (imgSbBackplay == null) {
        break missingId;
      }

      id = R.id.img_scale;
      ImageView imgScale = ViewBindings.findChildViewById(rootView, id);
      if (imgScale == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_close_video;
      ImageView ivCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideo == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_hot_word;
      ImageView ivHotWord = ViewBindings.findChildViewById(rootView, id);
      if (ivHotWord == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_play_next_btn;
      ImageView ivPlayNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNextBtn == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.lanjie;
      FrameLayoutFocus lanjie = ViewBindings.findChildViewById(rootView, id);
      if (lanjie == null) {
        break missingId;
      }

      id = R.id.left_doc_control_view;
      LinearLayout leftDocControlView = ViewBindings.findChildViewById(rootView, id);
      if (leftDocControlView == null) {
        break missingId;
      }

      id = R.id.light_voice_txt;
      TextView lightVoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (lightVoiceTxt == null) {
        break missingId;
      }

      id = R.id.lin_sb_backplay;
      LinearLayout linSbBackplay = ViewBindings.findChildViewById(rootView, id);
      if (linSbBackplay == null) {
        break missingId;
      }

      id = R.id.lin_video_control_progress;
      LinearLayout linVideoControlProgress = ViewBindings.findChildViewById(rootView, id);
      if (linVideoControlProgress == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control_container;
      LinearLayout llBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControlContainer == null) {
        break missingId;
      }

      id = R.id.ll_chat_input_container_full_screen;
      LinearLayout llChatInputContainerFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (llChatInputContainerFullScreen == null) {
        break missingId;
      }

      id = R.id.ll_video_and_chat_container;
      LinearLayout llVideoAndChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAndChatContainer == null) {
        break missingId;
      }

      id = R.id.mark_action_custom;
      LinearLayout markActionCustom = ViewBindings.findChildViewById(rootView, id);
      if (markActionCustom == null) {
        break missingId;
      }

      id = R.id.mark_action_import;
      LinearLayout markActionImport = ViewBindings.findChildViewById(rootView, id);
      if (markActionImport == null) {
        break missingId;
      }

      id = R.id.mark_action_view;
      RelativeLayout markActionView = ViewBindings.findChildViewById(rootView, id);
      if (markActionView == null) {
        break missingId;
      }

      id = R.id.mark_action_yiwen;
      LinearLayout markActionYiwen = ViewBindings.findChildViewById(rootView, id);
      if (markActionYiwen == null) {
        break missingId;
      }

      id = R.id.mark_list;
      RelativeLayout markList = ViewBindings.findChildViewById(rootView, id);
      if (markList == null) {
        break missingId;
      }

      id = R.id.mark_list_rv;
      RecyclerView markListRv = ViewBindings.findChildViewById(rootView, id);
      if (markListRv == null) {
        break missingId;
      }

      id = R.id.mark_shot_image;
      ImageView markShotImage = ViewBindings.findChildViewById(rootView, id);
      if (markShotImage == null) {
        break missingId;
      }

      id = R.id.mark_tag_img;
      ImageView markTagImg = ViewBindings.findChildViewById(rootView, id);
      if (markTagImg == null) {
        break missingId;
      }

      id = R.id.mark_tag_txt;
      TextView markTagTxt = ViewBindings.findChildViewById(rootView, id);
      if (markTagTxt == null) {
        break missingId;
      }

      id = R.id.mark_tag_view;
      LinearLayout markTagView = ViewBindings.findChildViewById(rootView, id);
      if (markTagView == null) {
        break missingId;
      }

      id = R.id.mark_top_cancel_btn;
      TextView markTopCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (markTopCancelBtn == null) {
        break missingId;
      }

      id = R.id.mark_top_sure_btn;
      TextView markTopSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (markTopSureBtn == null) {
        break missingId;
      }

      id = R.id.mark_zidingyi_edit;
      EditText markZidingyiEdit = ViewBindings.findChildViewById(rootView, id);
      if (markZidingyiEdit == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_progress_lite;
      ProgressBar pbProgressLite = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressLite == null) {
        break missingId;
      }

      id = R.id.rela;
      RelativeLayout rela = ViewBindings.findChildViewById(rootView, id);
      if (rela == null) {
        break missingId;
      }

      id = R.id.right_doc_control_view;
      LinearLayout rightDocControlView = ViewBindings.findChildViewById(rootView, id);
      if (rightDocControlView == null) {
        break missingId;
      }

      id = R.id.rl_doc_control_container;
      RelativeLayout rlDocControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDocControlContainer == null) {
        break missingId;
      }

      id = R.id.rl_seek_bar_container;
      RelativeLayout rlSeekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekBarContainer == null) {
        break missingId;
      }

      id = R.id.rl_top_container;
      RelativeLayout rlTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTopContainer == null) {
        break missingId;
      }

      id = R.id.rv_hot_word;
      RecyclerView rvHotWord = ViewBindings.findChildViewById(rootView, id);
      if (rvHotWord == null) {
        break missingId;
      }

      id = R.id.screen_shot_view;
      LiveViewP169 screenShotView = ViewBindings.findChildViewById(rootView, id);
      if (screenShotView == null) {
        break missingId;
      }

      id = R.id.seekbar_tip_txt;
      TextView seekbarTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTipTxt == null) {
        break missingId;
      }

      id = R.id.seekbar_tip_view;
      RelativeLayout seekbarTipView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTipView == null) {
        break missingId;
      }

      id = R.id.setting_doc_container;
      RelativeLayout settingDocContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingDocContainer == null) {
        break missingId;
      }

      id = R.id.setting_light_control_progress;
      SeekBar settingLightControlProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingLightControlProgress == null) {
        break missingId;
      }

      id = R.id.setting_light_img;
      ImageView settingLightImg = ViewBindings.findChildViewById(rootView, id);
      if (settingLightImg == null) {
        break missingId;
      }

      id = R.id.setting_yin_control_progress;
      SeekBar settingYinControlProgress = ViewBindings.findChildViewById(rootView, id);
      if (settingYinControlProgress == null) {
        break missingId;
      }

      id = R.id.setting_yin_img;
      ImageView settingYinImg = ViewBindings.findChildViewById(rootView, id);
      if (settingYinImg == null) {
        break missingId;
      }

      id = R.id.shot_view_show;
      ImageView shotViewShow = ViewBindings.findChildViewById(rootView, id);
      if (shotViewShow == null) {
        break missingId;
      }

      id = R.id.skb_progress2;
      TickSeekBar skbProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (skbProgress2 == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.top_menu;
      LinearLayout topMenu = ViewBindings.findChildViewById(rootView, id);
      if (topMenu == null) {
        break missingId;
      }

      id = R.id.tv_add_mark;
      LinearLayout tvAddMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMark == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_lock_screen;
      ImageView tvLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreen == null) {
        break missingId;
      }

      id = R.id.tv_no_live_tip;
      TextView tvNoLiveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLiveTip == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = R.id.tv_question_feedback;
      LinearLayout tvQuestionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFeedback == null) {
        break missingId;
      }

      id = R.id.tv_sb_backplay;
      TextView tvSbBackplay = ViewBindings.findChildViewById(rootView, id);
      if (tvSbBackplay == null) {
        break missingId;
      }

      id = R.id.tv_send_msg_full_screen;
      TextView tvSendMsgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsgFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_shot_screen;
      LinearLayout tvShotScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvShotScreen == null) {
        break missingId;
      }

      id = R.id.tv_small_window;
      LinearLayout tvSmallWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallWindow == null) {
        break missingId;
      }

      // The five speed labels are separate lookups, and none of them is optional: a missing one
      // still aborts the whole bind.
      id = R.id.tv_speed_100;
      TextView tvSpeed100 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed100 == null) {
        break missingId;
      }

      id = R.id.tv_speed_125;
      TextView tvSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.tv_speed_150;
      TextView tvSpeed150 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed150 == null) {
        break missingId;
      }

      id = R.id.tv_speed_175;
      TextView tvSpeed175 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed175 == null) {
        break missingId;
      }

      id = R.id.tv_speed_200;
      TextView tvSpeed200 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed200 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock_screen;
      ImageView tvUnlockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockScreen == null) {
        break missingId;
      }

      id = R.id.tv_unlock_screen_p;
      RelativeLayout tvUnlockScreenP = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockScreenP == null) {
        break missingId;
      }

      id = R.id.tv_video_change;
      ImageView tvVideoChange = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoChange == null) {
        break missingId;
      }

      id = R.id.tv_video_comment;
      LinearLayout tvVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_video_control_progress;
      NoTouchSeekBar tvVideoControlProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoControlProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_speed;
      TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed == null) {
        break missingId;
      }

      // Looked up as a plain View because only the container's ID belongs to this layout; its
      // inner children are resolved by the nested binding on the next step.
      id = R.id.view_gesture_tip;
      View viewGestureTip = ViewBindings.findChildViewById(rootView, id);
      if (viewGestureTip == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view, and the
      // resulting object, not the view, goes to the constructor.
      ViewGestureTipBinding binding_viewGestureTip = ViewGestureTipBinding.bind(viewGestureTip);

      // Final lookup: reaching the return below means every required ID resolved.
      id = R.id.vv_live;
      LivePlayVideoView vvLive = ViewBindings.findChildViewById(rootView, id);
      if (vvLive == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's parameter order. The root is
      // cast again here, yielding the same object already stored as flDocContainerPa.
      return new ViewLivePlayDocBinding((RelativeLayout) rootView, alertPermissionTip,
          etChatInputFullScreen, flChatContainer, flDocContainer, flDocContainer2,
          flDocContainerPa, flJumpToLast, flSpeedContainer, imgDownload, imgLightYinImg, imgMark,
          imgSbBackplay, imgScale, imgSetting, imgShare, ivBack, ivBattery, ivCloseVideo,
          ivFullScreen, ivHotWord, ivPlayBtn, ivPlayNextBtn, ivTime, lanjie, leftDocControlView,
          lightVoiceTxt, linSbBackplay, linVideoControlProgress, llBottomControlContainer,
          llChatInputContainerFullScreen, llVideoAndChatContainer, markActionCustom,
          markActionImport, markActionView, markActionYiwen, markList, markListRv, markShotImage,
          markTagImg, markTagTxt, markTagView, markTopCancelBtn, markTopSureBtn, markZidingyiEdit,
          pbLoading, pbProgressLite, rela, rightDocControlView, rlDocControlContainer,
          rlSeekBarContainer, rlTopContainer, rvHotWord, screenShotView, seekbarTipTxt,
          seekbarTipView, settingDocContainer, settingLightControlProgress, settingLightImg,
          settingYinControlProgress, settingYinImg, shotViewShow, skbProgress2, textSpeed, topMenu,
          tvAddMark, tvBattery, tvDownload, tvLockScreen, tvNoLiveTip, tvPlayDuration,
          tvQuestionFeedback, tvSbBackplay, tvSendMsgFullScreen, tvShotScreen, tvSmallWindow,
          tvSpeed100, tvSpeed125, tvSpeed150, tvSpeed175, tvSpeed200, tvTime, tvTopTitle,
          tvUnlockScreen, tvUnlockScreenP, tvVideoChange, tvVideoComment, tvVideoControlProgress,
          tvVideoDuration, tvVideoSpeed, binding_viewGestureTip, vvLive);
    }
    // Reached only through a break, so id holds the missing ID. getResourceName turns it into the
    // package:type/entry form; for example, a missing tv_time gives a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that
    // handle binding failures must catch this type. The message carries the resolved name, not the
    // raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

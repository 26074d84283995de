/*
 * Maps the activity_vod_video layout onto one object that holds a typed, final reference to each
 * of its ID'd views, so callers reach views through fields instead of repeated lookups. Either
 * inflate overload inflates the layout and hands the root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind looks up every ID in a fixed sequence. If any lookup
 * fails it stops there and throws a NullPointerException naming that ID; otherwise it passes all
 * the views to the private constructor. The view_gesture_tip view is wrapped in its own
 * ViewGestureTipBinding rather than stored as a plain view.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.calbenix.interview.R;
import com.calbenix.view.LiveViewP169;
import com.calbenix.view.TickSeekBar;

/**
 * Every field is final and set only by the private constructor, so once built a binding stays tied
 * to the one view tree passed to bind. Calling bind again on the same root gives a second object
 * whose fields point at the same views.
 */
public final class ActivityVodVideoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view bind received, after the cast to
   * FrameLayout at the end of bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's BJYPlayerView, so the view carrying activity_new_video_fl must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final BJYPlayerView activityNewVideoFl;

  @NonNull
  public final TextView alertPermissionTip;

  @NonNull
  public final FrameLayout flBottomControlContainer;

  @NonNull
  public final FrameLayout flJumpToLast;

  @NonNull
  public final ImageView imgDaka;

  /**
   * Field prefixes do not follow the view class: imgDownload is a LinearLayout, while tvLockScreen
   * and tvUnlockScreen are ImageViews. The declared type here is what the layout must supply,
   * whatever the name suggests.
   */
  @NonNull
  public final LinearLayout imgDownload;

  @NonNull
  public final ImageView imgMark;

  @NonNull
  public final ImageView imgSbBackplay;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView ivAudioTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivPlayNextBtn;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView lightVoiceTxt;

  @NonNull
  public final LinearLayout linDaka;

  @NonNull
  public final LinearLayout linMm;

  @NonNull
  public final LinearLayout linSbBackplay;

  @NonNull
  public final LinearLayout linSuo;

  @NonNull
  public final LinearLayout linSuoping;

  @NonNull
  public final LinearLayout llBottomControlContainer;

  @NonNull
  public final LinearLayout llTopControlContainer;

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
  public final ProgressBar pbVideoLoading;

  @NonNull
  public final ProgressBar pbVideoProgressLite;

  /**
   * TickSeekBar and the LiveViewP169 below are project view classes, not platform widgets, so the
   * layout tags for these IDs must name those classes for bind to succeed.
   */
  @NonNull
  public final TickSeekBar sbVideoProgress;

  @NonNull
  public final LiveViewP169 screenShotView;

  @NonNull
  public final RelativeLayout settingDocContainer;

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
   * A TextureView; nothing here attaches a surface listener or touches its surface, so all setup
   * of it falls to the code that uses the binding.
   */
  @NonNull
  public final TextureView svVideo;

  @NonNull
  public final RelativeLayout svVideoP;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final LinearLayout tvAddMark;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final ImageView tvLockScreen;

  /**
   * The P-suffixed fields (tvLockScreenP, tvUnlockScreenP, svVideoP) are RelativeLayouts bound
   * separately from the similarly named views, so each needs its own ID in the layout.
   */
  @NonNull
  public final RelativeLayout tvLockScreenP;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final LinearLayout tvQuestionFeedback;

  @NonNull
  public final TextView tvSbBackplay;

  @NonNull
  public final LinearLayout tvShotScreen;

  @NonNull
  public final LinearLayout tvSmallWindow;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final ImageView tvUnlockScreen;

  @NonNull
  public final RelativeLayout tvUnlockScreenP;

  @NonNull
  public final TextView tvVideoAndAudioChange;

  @NonNull
  public final LinearLayout tvVideoComment;

  @NonNull
  public final TextView tvVideoControlProgress;

  @NonNull
  public final TextView tvVideoSpeed;

  /**
   * Holds the nested binding built from the view_gesture_tip view, not that view itself.
   */
  @NonNull
  public final ViewGestureTipBinding viewGestureTip;

  /**
   * Only bind calls this, so every argument comes from a lookup that returned non-null. The
   * parameter order must match the argument list at the end of bind. Many parameters share a type,
   * such as the ImageViews and TextViews, so swapping two of them still compiles but silently ties
   * a field to the wrong view.
   */
  private ActivityVodVideoBinding(@NonNull FrameLayout rootView,
      @NonNull BJYPlayerView activityNewVideoFl, @NonNull TextView alertPermissionTip,
      @NonNull FrameLayout flBottomControlContainer, @NonNull FrameLayout flJumpToLast,
      @NonNull ImageView imgDaka, @NonNull LinearLayout imgDownload, @NonNull ImageView imgMark,
      @NonNull ImageView imgSbBackplay, @NonNull ImageView imgSetting,
      @NonNull ImageView ivAudioTip, @NonNull ImageView ivBack, @NonNull ImageView ivBattery,
      @NonNull ImageView ivPlayBtn, @NonNull ImageView ivPlayNextBtn, @NonNull ImageView ivTime,
      @NonNull TextView lightVoiceTxt, @NonNull LinearLayout linDaka, @NonNull LinearLayout linMm,
      @NonNull LinearLayout linSbBackplay, @NonNull LinearLayout linSuo,
      @NonNull LinearLayout linSuoping, @NonNull LinearLayout llBottomControlContainer,
      @NonNull LinearLayout llTopControlContainer, @NonNull LinearLayout markActionCustom,
      @NonNull LinearLayout markActionImport, @NonNull RelativeLayout markActionView,
      @NonNull LinearLayout markActionYiwen, @NonNull RelativeLayout markList,
      @NonNull RecyclerView markListRv, @NonNull ImageView markShotImage,
      @NonNull ImageView markTagImg, @NonNull TextView markTagTxt,
      @NonNull LinearLayout markTagView, @NonNull TextView markTopCancelBtn,
      @NonNull TextView markTopSureBtn, @NonNull EditText markZidingyiEdit,
      @NonNull ProgressBar pbVideoLoading, @NonNull ProgressBar pbVideoProgressLite,
      @NonNull TickSeekBar sbVideoProgress, @NonNull LiveViewP169 screenShotView,
      @NonNull RelativeLayout settingDocContainer, @NonNull SeekBar settingLightControlProgress,
      @NonNull ImageView settingLightImg, @NonNull SeekBar settingYinControlProgress,
      @NonNull ImageView settingYinImg, @NonNull ImageView shotViewShow,
      @NonNull TextureView svVideo, @NonNull RelativeLayout svVideoP,
      @NonNull TextView textSpeed, @NonNull LinearLayout tvAddMark, @NonNull TextView tvBattery,
      @NonNull TextView tvDownload, @NonNull ImageView tvLockScreen,
      @NonNull RelativeLayout tvLockScreenP, @NonNull TextView tvPlayTime,
      @NonNull LinearLayout tvQuestionFeedback, @NonNull TextView tvSbBackplay,
      @NonNull LinearLayout tvShotScreen, @NonNull LinearLayout tvSmallWindow,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalTime,
      @NonNull ImageView tvUnlockScreen, @NonNull RelativeLayout tvUnlockScreenP,
      @NonNull TextView tvVideoAndAudioChange, @NonNull LinearLayout tvVideoComment,
      @NonNull TextView tvVideoControlProgress, @NonNull TextView tvVideoSpeed,
      @NonNull ViewGestureTipBinding viewGestureTip) {
    // Plain assignments only: no view is changed, no listener is attached and no state is read, so
    // building the binding has no visible effect on the UI.
    this.rootView = rootView;
    this.activityNewVideoFl = activityNewVideoFl;
    this.alertPermissionTip = alertPermissionTip;
    this.flBottomControlContainer = flBottomControlContainer;
    this.flJumpToLast = flJumpToLast;
    this.imgDaka = imgDaka;
    this.imgDownload = imgDownload;
    this.imgMark = imgMark;
    this.imgSbBackplay = imgSbBackplay;
    this.imgSetting = imgSetting;
    this.ivAudioTip = ivAudioTip;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivPlayBtn = ivPlayBtn;
    this.ivPlayNextBtn = ivPlayNextBtn;
    this.ivTime = ivTime;
    this.lightVoiceTxt = lightVoiceTxt;
    this.linDaka = linDaka;
    this.linMm = linMm;
    this.linSbBackplay = linSbBackplay;
    this.linSuo = linSuo;
    this.linSuoping = linSuoping;
    this.llBottomControlContainer = llBottomControlContainer;
    this.llTopControlContainer = llTopControlContainer;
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
    this.pbVideoLoading = pbVideoLoading;
    this.pbVideoProgressLite = pbVideoProgressLite;
    this.sbVideoProgress = sbVideoProgress;
    this.screenShotView = screenShotView;
    this.settingDocContainer = settingDocContainer;
    this.settingLightControlProgress = settingLightControlProgress;
    this.settingLightImg = settingLightImg;
    this.settingYinControlProgress = settingYinControlProgress;
    this.settingYinImg = settingYinImg;
    this.shotViewShow = shotViewShow;
    this.svVideo = svVideo;
    this.svVideoP = svVideoP;
    this.textSpeed = textSpeed;
    this.tvAddMark = tvAddMark;
    this.tvBattery = tvBattery;
    this.tvDownload = tvDownload;
    this.tvLockScreen = tvLockScreen;
    this.tvLockScreenP = tvLockScreenP;
    this.tvPlayTime = tvPlayTime;
    this.tvQuestionFeedback = tvQuestionFeedback;
    this.tvSbBackplay = tvSbBackplay;
    this.tvShotScreen = tvShotScreen;
    this.tvSmallWindow = tvSmallWindow;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvUnlockScreen = tvUnlockScreen;
    this.tvUnlockScreenP = tvUnlockScreenP;
    this.tvVideoAndAudioChange = tvVideoAndAudioChange;
    this.tvVideoComment = tvVideoComment;
    this.tvVideoControlProgress = tvVideoControlProgress;
    this.tvVideoSpeed = tvVideoSpeed;
    this.viewGestureTip = viewGestureTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes from the XML are not applied, and the root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller asked to attach. With true,
    // LayoutInflater returns the parent rather than the layout root, and bind would then search
    // the wrong view. parent is still passed so the root gets layout params generated for that
    // container.
    View root = inflater.inflate(R.layout.activity_vod_video, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent; with null, parent.addView
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown while
    // the root is already a child of parent, and no binding is returned to reach it.
    return bind(root);
  }

  @NonNull
  public static ActivityVodVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    // The success path returns from inside this labeled block, so the code after the block runs
    // only when a break left it. At that point id still holds the ID whose lookup returned null.
    missingId: {
      id = R.id.activity_new_video_fl;
      // findChildViewById is generic and its result is cast to the variable's type, so a view
      // found under this ID but of another class causes a ClassCastException here, not the
      // missing-view message below.
      BJYPlayerView activityNewVideoFl = ViewBindings.findChildViewById(rootView, id);
      if (activityNewVideoFl == null) {
        // Each break skips all later lookups. For example, if both iv_back and tv_title are
        // missing, iv_back is checked earlier in this sequence, so the error names iv_back and
        // tv_title is never looked up.
        break missingId;
      }

      id = R.id.alert_permission_tip;
      TextView alertPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (alertPermissionTip == null) {
        break missingId;
      }

      id = R.id.fl_bottom_control_container;
      FrameLayout flBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomControlContainer == null) {
        break missingId;
      }

      id = R.id.fl_jump_to_last;
      FrameLayout flJumpToLast = ViewBindings.findChildViewById(rootView, id);
      if (flJumpToLast == null) {
        break missingId;
      }

      id = R.id.img_daka;
      ImageView imgDaka = ViewBindings.findChildViewById(rootView, id);
      if (imgDaka == null) {
        break missingId;
      }

      id = R.id.img_download;
      LinearLayout imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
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

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.iv_audio_tip;
      ImageView ivAudioTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioTip == null) {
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

      id = R.id.light_voice_txt;
      TextView lightVoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (lightVoiceTxt == null) {
        break missingId;
      }

      id = R.id.lin_daka;
      LinearLayout linDaka = ViewBindings.findChildViewById(rootView, id);
      if (linDaka == null) {
        break missingId;
      }

      id = R.id.lin_mm;
      LinearLayout linMm = ViewBindings.findChildViewById(rootView, id);
      if (linMm == null) {
        break missingId;
      }

      id = R.id.lin_sb_backplay;
      LinearLayout linSbBackplay = ViewBindings.findChildViewById(rootView, id);
      if (linSbBackplay == null) {
        break missingId;
      }

      id = R.id.lin_suo;
      LinearLayout linSuo = ViewBindings.findChildViewById(rootView, id);
      if (linSuo == null) {
        break missingId;
      }

      id = R.id.lin_suoping;
      LinearLayout linSuoping = ViewBindings.findChildViewById(rootView, id);
      if (linSuoping == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control_container;
      LinearLayout llBottomControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControlContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_control_container;
      LinearLayout llTopControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopControlContainer == null) {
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
      // Only locates the RecyclerView; no adapter or layout manager is set here, so the list shows
      // nothing until the caller supplies both.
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

      id = R.id.pb_video_loading;
      ProgressBar pbVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoLoading == null) {
        break missingId;
      }

      id = R.id.pb_video_progress_lite;
      ProgressBar pbVideoProgressLite = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoProgressLite == null) {
        break missingId;
      }

      id = R.id.sb_video_progress;
      // The found view is cast to the project's TickSeekBar, so a plain SeekBar under
      // sb_video_progress would fail the cast even though the ID exists.
      TickSeekBar sbVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoProgress == null) {
        break missingId;
      }

      id = R.id.screen_shot_view;
      LiveViewP169 screenShotView = ViewBindings.findChildViewById(rootView, id);
      if (screenShotView == null) {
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

      id = R.id.sv_video;
      // Looked up like any other view; the surface of this TextureView is not touched during
      // binding.
      TextureView svVideo = ViewBindings.findChildViewById(rootView, id);
      if (svVideo == null) {
        break missingId;
      }

      id = R.id.sv_video_P;
      // The only ID in this method with an uppercase letter; resource ID names are case-sensitive,
      // so the layout must use sv_video_P exactly.
      RelativeLayout svVideoP = ViewBindings.findChildViewById(rootView, id);
      if (svVideoP == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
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
      // Found as an ImageView despite the tv prefix, matching the field type declared above.
      ImageView tvLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreen == null) {
        break missingId;
      }

      id = R.id.tv_lock_screen_p;
      RelativeLayout tvLockScreenP = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreenP == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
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

      id = R.id.tv_video_and_audio_change;
      TextView tvVideoAndAudioChange = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAndAudioChange == null) {
        break missingId;
      }

      id = R.id.tv_video_comment;
      LinearLayout tvVideoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoComment == null) {
        break missingId;
      }

      id = R.id.tv_video_control_progress;
      TextView tvVideoControlProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoControlProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_speed;
      TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeed == null) {
        break missingId;
      }

      id = R.id.view_gesture_tip;
      // Kept as a plain View because it is handed straight to the nested binding rather than
      // stored here.
      View viewGestureTip = ViewBindings.findChildViewById(rootView, id);
      if (viewGestureTip == null) {
        break missingId;
      }
      // Runs only after every outer lookup has succeeded. Any exception thrown inside
      // ViewGestureTipBinding.bind passes straight up to the caller instead of going through the
      // missingId path below.
      ViewGestureTipBinding binding_viewGestureTip = ViewGestureTipBinding.bind(viewGestureTip);

      // The cast to FrameLayout happens only after all lookups and the nested bind succeed, so a
      // root of another class fails last, with a ClassCastException. The argument order mirrors
      // the constructor's parameter list one for one.
      return new ActivityVodVideoBinding((FrameLayout) rootView, activityNewVideoFl,
          alertPermissionTip, flBottomControlContainer, flJumpToLast, imgDaka, imgDownload, imgMark,
          imgSbBackplay, imgSetting, ivAudioTip, ivBack, ivBattery, ivPlayBtn, ivPlayNextBtn,
          ivTime, lightVoiceTxt, linDaka, linMm, linSbBackplay, linSuo, linSuoping,
          llBottomControlContainer, llTopControlContainer, markActionCustom, markActionImport,
          markActionView, markActionYiwen, markList, markListRv, markShotImage, markTagImg,
          markTagTxt, markTagView, markTopCancelBtn, markTopSureBtn, markZidingyiEdit,
          pbVideoLoading, pbVideoProgressLite, sbVideoProgress, screenShotView, settingDocContainer,
          settingLightControlProgress, settingLightImg, settingYinControlProgress, settingYinImg,
          shotViewShow, svVideo, svVideoP, textSpeed, tvAddMark, tvBattery, tvDownload,
          tvLockScreen, tvLockScreenP, tvPlayTime, tvQuestionFeedback, tvSbBackplay, tvShotScreen,
          tvSmallWindow, tvTime, tvTitle, tvTotalTime, tvUnlockScreen, tvUnlockScreenP,
          tvVideoAndAudioChange, tvVideoComment, tvVideoControlProgress, tvVideoSpeed,
          binding_viewGestureTip);
    }
    // getResourceName turns the numeric ID into a readable name such as
    // "com.calbenix.interview:id/tv_title". id always holds an R.id value from this class, so the
    // name resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no binding is returned. Callers that catch the exception
    // get the readable ID name in the message, which identifies the first missing view in the
    // lookup sequence.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

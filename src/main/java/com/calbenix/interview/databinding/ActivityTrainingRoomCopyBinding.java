/*
 * Holds typed references to the views of the activity_training_room_copy layout so callers can
 * reach each one without calling findViewById themselves. The two inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up every required id under the root,
 * one at a time in a fixed order. Only when all of them are found does it run the private
 * constructor, which stores each view in a final field. The first id that cannot be found ends the
 * search and turns into a NullPointerException naming that id, so no half-filled binding is ever
 * returned.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;
import com.calbenix.view.HorizontalGradientView;
import com.calbenix.view.MultiRTCVideoSingleLayout;

/**
 * Each instance is built only by bind, after every lookup has succeeded, so each field below is
 * non-null and never changes for the life of the binding.
 */
public final class ActivityTrainingRoomCopyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout
   * because bind casts the view it was given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionAudioStatus;

  @NonNull
  public final LinearLayout actionChatSmall;

  @NonNull
  public final ImageView actionDiamondRecharge;

  @NonNull
  public final RelativeLayout actionDuilian;

  @NonNull
  public final LinearLayout actionKickOut;

  @NonNull
  public final LinearLayout actionQuitDuilian;

  @NonNull
  public final ImageView actionVideoStatus;

  @NonNull
  public final LinearLayout actionView;

  /**
   * Typed as plain View because that is how bind declares its local, so only View methods are
   * available here unless the caller casts.
   */
  @NonNull
  public final View anchorBottom;

  /**
   * SuperTextView comes from the com.coorchice library; downPeopleTxt is the other field of this
   * type.
   */
  @NonNull
  public final SuperTextView applyPeopleTxt;

  @NonNull
  public final RelativeLayout bottomActionChatView;

  @NonNull
  public final RelativeLayout bottomActionViewP;

  @NonNull
  public final LinearLayout choosePaperCountView;

  @NonNull
  public final FrameLayout contentViewF;

  /**
   * count1 through count4 are four separate TextViews found under their own ids, count_1 to
   * count_4, and each one must be present.
   */
  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final TextView count3;

  @NonNull
  public final TextView count4;

  @NonNull
  public final LinearLayout countInfoView;

  @NonNull
  public final TextView createPaperCount;

  @NonNull
  public final FrameLayout datiFrame;

  @NonNull
  public final RelativeLayout datiFrameParent;

  /**
   * This field and divideTopView share the HorizontalGradientView type but come from different
   * ids, so each must be found on its own.
   */
  @NonNull
  public final HorizontalGradientView divideBottomView;

  @NonNull
  public final HorizontalGradientView divideTopView;

  @NonNull
  public final SuperTextView downPeopleTxt;

  @NonNull
  public final TextView enterPeopleTxt;

  @NonNull
  public final LinearLayout enterPeopleTxtP;

  /**
   * The only EditText in the binding; bind finds it by et_chat_input like any other view and sets
   * no listeners on it.
   */
  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final TextView goRechargeBtn;

  @NonNull
  public final LinearLayout headInfoRightView;

  @NonNull
  public final LinearLayout headInfoView;

  @NonNull
  public final CircleImageView identityHeadImage;

  @NonNull
  public final TextView identityHeadName;

  @NonNull
  public final TextView identityIdName;

  @NonNull
  public final ImageView imgRoomExit;

  @NonNull
  public final ImageView imgRoomShare;

  @NonNull
  public final RelativeLayout infoView;

  @NonNull
  public final RelativeLayout lackClassHourTip;

  @NonNull
  public final TextView lianmaiAcceptAudio;

  @NonNull
  public final TextView lianmaiAcceptVideo;

  @NonNull
  public final TextView lianmaiCancel;

  @NonNull
  public final LinearLayout linPaper;

  @NonNull
  public final LinearLayout maiListView;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final LinearLayout nextPaperBtn;

  @NonNull
  public final TextView notRemindingTxt;

  @NonNull
  public final TextView onlineCountView;

  /**
   * Declared as a CardView, so the view found under receive_phone_calls must be a CardView or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView receivePhoneCalls;

  @NonNull
  public final ImageView roomDescribe;

  @NonNull
  public final LinearLayout setPaperItemView;

  @NonNull
  public final RelativeLayout setPaperView;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; the caller has to supply
   * both before it shows any items.
   */
  @NonNull
  public final RecyclerView smallHeadRecycle;

  /**
   * The id behind this field is small_head_recycle_P with a capital P, and the field name follows
   * it as smallHeadRecycleP.
   */
  @NonNull
  public final RelativeLayout smallHeadRecycleP;

  @NonNull
  public final LinearLayout studentAudioInfoView;

  @NonNull
  public final ImageView studentHeadEmptyImage;

  @NonNull
  public final CircleImageView studentHeadImage;

  @NonNull
  public final TextView studentHeadName;

  @NonNull
  public final LinearLayout teacherAudioInfoView;

  @NonNull
  public final ImageView teacherHeadEmptyImage;

  @NonNull
  public final CircleImageView teacherHeadImage;

  @NonNull
  public final TextView teacherHeadName;

  @NonNull
  public final TextView tvExamTime;

  @NonNull
  public final LinearLayout tvExamTimeParent;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final LinearLayout userInfoNameView;

  @NonNull
  public final RelativeLayout videoInfoView;

  /**
   * videoViewStudent and videoViewTeacher are two distinct MultiRTCVideoSingleLayout instances
   * found under separate ids; the binding only holds them and calls nothing on them.
   */
  @NonNull
  public final MultiRTCVideoSingleLayout videoViewStudent;

  @NonNull
  public final MultiRTCVideoSingleLayout videoViewTeacher;

  @NonNull
  public final FrameLayout viewVideoShow;

  /**
   * Private so that bind is the only way in; bind passes arguments only after each lookup has
   * returned a non-null view.
   */
  private ActivityTrainingRoomCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionAudioStatus, @NonNull LinearLayout actionChatSmall,
      @NonNull ImageView actionDiamondRecharge, @NonNull RelativeLayout actionDuilian,
      @NonNull LinearLayout actionKickOut, @NonNull LinearLayout actionQuitDuilian,
      @NonNull ImageView actionVideoStatus, @NonNull LinearLayout actionView,
      @NonNull View anchorBottom, @NonNull SuperTextView applyPeopleTxt,
      @NonNull RelativeLayout bottomActionChatView, @NonNull RelativeLayout bottomActionViewP,
      @NonNull LinearLayout choosePaperCountView, @NonNull FrameLayout contentViewF,
      @NonNull TextView count1, @NonNull TextView count2, @NonNull TextView count3,
      @NonNull TextView count4, @NonNull LinearLayout countInfoView,
      @NonNull TextView createPaperCount, @NonNull FrameLayout datiFrame,
      @NonNull RelativeLayout datiFrameParent, @NonNull HorizontalGradientView divideBottomView,
      @NonNull HorizontalGradientView divideTopView, @NonNull SuperTextView downPeopleTxt,
      @NonNull TextView enterPeopleTxt, @NonNull LinearLayout enterPeopleTxtP,
      @NonNull EditText etChatInput, @NonNull TextView goRechargeBtn,
      @NonNull LinearLayout headInfoRightView, @NonNull LinearLayout headInfoView,
      @NonNull CircleImageView identityHeadImage, @NonNull TextView identityHeadName,
      @NonNull TextView identityIdName, @NonNull ImageView imgRoomExit,
      @NonNull ImageView imgRoomShare, @NonNull RelativeLayout infoView,
      @NonNull RelativeLayout lackClassHourTip, @NonNull TextView lianmaiAcceptAudio,
      @NonNull TextView lianmaiAcceptVideo, @NonNull TextView lianmaiCancel,
      @NonNull LinearLayout linPaper, @NonNull LinearLayout maiListView,
      @NonNull LinearLayout messageView, @NonNull LinearLayout nextPaperBtn,
      @NonNull TextView notRemindingTxt, @NonNull TextView onlineCountView,
      @NonNull CardView receivePhoneCalls, @NonNull ImageView roomDescribe,
      @NonNull LinearLayout setPaperItemView, @NonNull RelativeLayout setPaperView,
      @NonNull RecyclerView smallHeadRecycle, @NonNull RelativeLayout smallHeadRecycleP,
      @NonNull LinearLayout studentAudioInfoView, @NonNull ImageView studentHeadEmptyImage,
      @NonNull CircleImageView studentHeadImage, @NonNull TextView studentHeadName,
      @NonNull LinearLayout teacherAudioInfoView, @NonNull ImageView teacherHeadEmptyImage,
      @NonNull CircleImageView teacherHeadImage, @NonNull TextView teacherHeadName,
      @NonNull TextView tvExamTime, @NonNull LinearLayout tvExamTimeParent,
      @NonNull TextView tvSendMsg, @NonNull LinearLayout userInfoNameView,
      @NonNull RelativeLayout videoInfoView, @NonNull MultiRTCVideoSingleLayout videoViewStudent,
      @NonNull MultiRTCVideoSingleLayout videoViewTeacher, @NonNull FrameLayout viewVideoShow) {
    // Fields are assigned in the same order as the parameters. Many parameters share a type, such
    // as count1 to count4 all being TextView, so if the order of arguments at the call in bind
    // were swapped it would still compile but would wire the wrong views to the fields.
    this.rootView = rootView;
    this.actionAudioStatus = actionAudioStatus;
    this.actionChatSmall = actionChatSmall;
    this.actionDiamondRecharge = actionDiamondRecharge;
    this.actionDuilian = actionDuilian;
    this.actionKickOut = actionKickOut;
    this.actionQuitDuilian = actionQuitDuilian;
    this.actionVideoStatus = actionVideoStatus;
    this.actionView = actionView;
    this.anchorBottom = anchorBottom;
    this.applyPeopleTxt = applyPeopleTxt;
    this.bottomActionChatView = bottomActionChatView;
    this.bottomActionViewP = bottomActionViewP;
    this.choosePaperCountView = choosePaperCountView;
    this.contentViewF = contentViewF;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.countInfoView = countInfoView;
    this.createPaperCount = createPaperCount;
    this.datiFrame = datiFrame;
    this.datiFrameParent = datiFrameParent;
    this.divideBottomView = divideBottomView;
    this.divideTopView = divideTopView;
    this.downPeopleTxt = downPeopleTxt;
    this.enterPeopleTxt = enterPeopleTxt;
    this.enterPeopleTxtP = enterPeopleTxtP;
    this.etChatInput = etChatInput;
    this.goRechargeBtn = goRechargeBtn;
    this.headInfoRightView = headInfoRightView;
    this.headInfoView = headInfoView;
    this.identityHeadImage = identityHeadImage;
    this.identityHeadName = identityHeadName;
    this.identityIdName = identityIdName;
    this.imgRoomExit = imgRoomExit;
    this.imgRoomShare = imgRoomShare;
    this.infoView = infoView;
    this.lackClassHourTip = lackClassHourTip;
    this.lianmaiAcceptAudio = lianmaiAcceptAudio;
    this.lianmaiAcceptVideo = lianmaiAcceptVideo;
    this.lianmaiCancel = lianmaiCancel;
    this.linPaper = linPaper;
    this.maiListView = maiListView;
    this.messageView = messageView;
    this.nextPaperBtn = nextPaperBtn;
    this.notRemindingTxt = notRemindingTxt;
    this.onlineCountView = onlineCountView;
    this.receivePhoneCalls = receivePhoneCalls;
    this.roomDescribe = roomDescribe;
    this.setPaperItemView = setPaperItemView;
    this.setPaperView = setPaperView;
    this.smallHeadRecycle = smallHeadRecycle;
    this.smallHeadRecycleP = smallHeadRecycleP;
    this.studentAudioInfoView = studentAudioInfoView;
    this.studentHeadEmptyImage = studentHeadEmptyImage;
    this.studentHeadImage = studentHeadImage;
    this.studentHeadName = studentHeadName;
    this.teacherAudioInfoView = teacherAudioInfoView;
    this.teacherHeadEmptyImage = teacherHeadEmptyImage;
    this.teacherHeadImage = teacherHeadImage;
    this.teacherHeadName = teacherHeadName;
    this.tvExamTime = tvExamTime;
    this.tvExamTimeParent = tvExamTimeParent;
    this.tvSendMsg = tvSendMsg;
    this.userInfoNameView = userInfoNameView;
    this.videoInfoView = videoInfoView;
    this.videoViewStudent = videoViewStudent;
    this.videoViewTeacher = videoViewTeacher;
    this.viewVideoShow = viewVideoShow;
  }

  /**
   * Returns the same root view that was passed to bind. For the inflate overloads that is the
   * freshly inflated layout root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated with no parent. With no parent,
   * LayoutInflater cannot apply the root element's layout_* attributes, and the caller must attach
   * the root and give it layout params.
   */
  @NonNull
  public static ActivityTrainingRoomCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls addView on it
   * directly. When it is false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static ActivityTrainingRoomCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_training_room_copy, parent, false);
    // The root is added by hand after inflation, so that root, and not parent, is what bind
    // receives and what getRoot later returns.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so inflating a layout that lacks a required id fails here with
    // the exception thrown at the end of bind.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, including one inflated elsewhere. The
   * root itself must be a RelativeLayout, or the cast at the final return fails after every lookup
   * has already passed.
   */
  @NonNull
  public static ActivityTrainingRoomCopyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code after the block reads.
    int id;
    // Each step stores an id, looks it up, and breaks out of this block on null. The statement
    // after the block runs only on that break, because a full pass returns from inside the block.
    missingId: {
      // findChildViewById searches the descendants of rootView and skips rootView itself, so none
      // of these ids can match the root view.
      id = R.id.action_audio_status;
      // The lookup's generic return type is cast to the declared local type. If a view with this
      // id exists but has a different class, a ClassCastException is thrown here, not the
      // missing-id exception.
      ImageView actionAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (actionAudioStatus == null) {
        break missingId;
      }

      id = R.id.action_chat_small;
      LinearLayout actionChatSmall = ViewBindings.findChildViewById(rootView, id);
      if (actionChatSmall == null) {
        break missingId;
      }

      id = R.id.action_diamond_recharge;
      ImageView actionDiamondRecharge = ViewBindings.findChildViewById(rootView, id);
      if (actionDiamondRecharge == null) {
        break missingId;
      }

      id = R.id.action_duilian;
      RelativeLayout actionDuilian = ViewBindings.findChildViewById(rootView, id);
      if (actionDuilian == null) {
        break missingId;
      }

      id = R.id.action_kick_out;
      LinearLayout actionKickOut = ViewBindings.findChildViewById(rootView, id);
      if (actionKickOut == null) {
        break missingId;
      }

      id = R.id.action_quit_duilian;
      LinearLayout actionQuitDuilian = ViewBindings.findChildViewById(rootView, id);
      if (actionQuitDuilian == null) {
        break missingId;
      }

      id = R.id.action_video_status;
      ImageView actionVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (actionVideoStatus == null) {
        break missingId;
      }

      // The ids are checked one after another, in the order their fields are declared. If several
      // are missing, only the first one in this order is reported.
      id = R.id.action_view;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // anchor_bottom is still required even though it is held only as a plain View; a null result
      // ends the search like any other lookup.
      id = R.id.anchor_bottom;
      View anchorBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorBottom == null) {
        break missingId;
      }

      id = R.id.apply_people_txt;
      SuperTextView applyPeopleTxt = ViewBindings.findChildViewById(rootView, id);
      if (applyPeopleTxt == null) {
        break missingId;
      }

      id = R.id.bottom_action_chat_view;
      RelativeLayout bottomActionChatView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionChatView == null) {
        break missingId;
      }

      id = R.id.bottom_action_view_p;
      RelativeLayout bottomActionViewP = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionViewP == null) {
        break missingId;
      }

      id = R.id.choose_paper_count_view;
      LinearLayout choosePaperCountView = ViewBindings.findChildViewById(rootView, id);
      if (choosePaperCountView == null) {
        break missingId;
      }

      id = R.id.content_view_f;
      FrameLayout contentViewF = ViewBindings.findChildViewById(rootView, id);
      if (contentViewF == null) {
        break missingId;
      }

      // Worked example: if the layout lacks count_3, the lookups up to count_2 succeed, id is then
      // set to R.id.count_3, the lookup returns null, and the code breaks out. The exception
      // message then ends with id/count_3.
      id = R.id.count_1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count_2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count_3;
      TextView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count_4;
      TextView count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.count_info_view;
      LinearLayout countInfoView = ViewBindings.findChildViewById(rootView, id);
      if (countInfoView == null) {
        break missingId;
      }

      id = R.id.create_paper_count;
      TextView createPaperCount = ViewBindings.findChildViewById(rootView, id);
      if (createPaperCount == null) {
        break missingId;
      }

      // dati_frame and dati_frame_parent below are looked up independently by id. bind does not
      // check that one is nested inside the other.
      id = R.id.dati_frame;
      FrameLayout datiFrame = ViewBindings.findChildViewById(rootView, id);
      if (datiFrame == null) {
        break missingId;
      }

      id = R.id.dati_frame_parent;
      RelativeLayout datiFrameParent = ViewBindings.findChildViewById(rootView, id);
      if (datiFrameParent == null) {
        break missingId;
      }

      id = R.id.divide_bottom_view;
      HorizontalGradientView divideBottomView = ViewBindings.findChildViewById(rootView, id);
      if (divideBottomView == null) {
        break missingId;
      }

      id = R.id.divide_top_view;
      HorizontalGradientView divideTopView = ViewBindings.findChildViewById(rootView, id);
      if (divideTopView == null) {
        break missingId;
      }

      id = R.id.down_people_txt;
      SuperTextView downPeopleTxt = ViewBindings.findChildViewById(rootView, id);
      if (downPeopleTxt == null) {
        break missingId;
      }

      id = R.id.enter_people_txt;
      TextView enterPeopleTxt = ViewBindings.findChildViewById(rootView, id);
      if (enterPeopleTxt == null) {
        break missingId;
      }

      id = R.id.enter_people_txt_p;
      LinearLayout enterPeopleTxtP = ViewBindings.findChildViewById(rootView, id);
      if (enterPeopleTxtP == null) {
        break missingId;
      }

      // The EditText lookup works like the rest; a view with this id that is not an EditText
      // causes a ClassCastException at this assignment.
      id = R.id.et_chat_input;
      EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.go_recharge_btn;
      TextView goRechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (goRechargeBtn == null) {
        break missingId;
      }

      id = R.id.head_info_right_view;
      LinearLayout headInfoRightView = ViewBindings.findChildViewById(rootView, id);
      if (headInfoRightView == null) {
        break missingId;
      }

      id = R.id.head_info_view;
      LinearLayout headInfoView = ViewBindings.findChildViewById(rootView, id);
      if (headInfoView == null) {
        break missingId;
      }

      id = R.id.identity_head_image;
      CircleImageView identityHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (identityHeadImage == null) {
        break missingId;
      }

      id = R.id.identity_head_name;
      TextView identityHeadName = ViewBindings.findChildViewById(rootView, id);
      if (identityHeadName == null) {
        break missingId;
      }

      id = R.id.identity_id_name;
      TextView identityIdName = ViewBindings.findChildViewById(rootView, id);
      if (identityIdName == null) {
        break missingId;
      }

      id = R.id.img_room_exit;
      ImageView imgRoomExit = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomExit == null) {
        break missingId;
      }

      id = R.id.img_room_share;
      ImageView imgRoomShare = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomShare == null) {
        break missingId;
      }

      id = R.id.info_view;
      RelativeLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.lack_class_hour_tip;
      RelativeLayout lackClassHourTip = ViewBindings.findChildViewById(rootView, id);
      if (lackClassHourTip == null) {
        break missingId;
      }

      // The three lianmai_ ids are three separate required TextViews, and the absence of any one
      // of them stops the whole bind.
      id = R.id.lianmai_accept_audio;
      TextView lianmaiAcceptAudio = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiAcceptAudio == null) {
        break missingId;
      }

      id = R.id.lianmai_accept_video;
      TextView lianmaiAcceptVideo = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiAcceptVideo == null) {
        break missingId;
      }

      id = R.id.lianmai_cancel;
      TextView lianmaiCancel = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiCancel == null) {
        break missingId;
      }

      id = R.id.lin_paper;
      LinearLayout linPaper = ViewBindings.findChildViewById(rootView, id);
      if (linPaper == null) {
        break missingId;
      }

      id = R.id.mai_list_view;
      LinearLayout maiListView = ViewBindings.findChildViewById(rootView, id);
      if (maiListView == null) {
        break missingId;
      }

      id = R.id.message_view;
      LinearLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.next_paper_btn;
      LinearLayout nextPaperBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextPaperBtn == null) {
        break missingId;
      }

      id = R.id.not_reminding_txt;
      TextView notRemindingTxt = ViewBindings.findChildViewById(rootView, id);
      if (notRemindingTxt == null) {
        break missingId;
      }

      id = R.id.online_count_view;
      TextView onlineCountView = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountView == null) {
        break missingId;
      }

      // Declared as a CardView, so the layout must use that class, or a subclass, for
      // receive_phone_calls.
      id = R.id.receive_phone_calls;
      CardView receivePhoneCalls = ViewBindings.findChildViewById(rootView, id);
      if (receivePhoneCalls == null) {
        break missingId;
      }

      id = R.id.room_describe;
      ImageView roomDescribe = ViewBindings.findChildViewById(rootView, id);
      if (roomDescribe == null) {
        break missingId;
      }

      id = R.id.set_paper_item_view;
      LinearLayout setPaperItemView = ViewBindings.findChildViewById(rootView, id);
      if (setPaperItemView == null) {
        break missingId;
      }

      id = R.id.set_paper_view;
      RelativeLayout setPaperView = ViewBindings.findChildViewById(rootView, id);
      if (setPaperView == null) {
        break missingId;
      }

      // Only the RecyclerView itself is located here; it is not configured.
      id = R.id.small_head_recycle;
      RecyclerView smallHeadRecycle = ViewBindings.findChildViewById(rootView, id);
      if (smallHeadRecycle == null) {
        break missingId;
      }

      // The resource id keeps its capital P, so renaming it in the layout without updating this
      // reference breaks the build, not the runtime lookup.
      id = R.id.small_head_recycle_P;
      RelativeLayout smallHeadRecycleP = ViewBindings.findChildViewById(rootView, id);
      if (smallHeadRecycleP == null) {
        break missingId;
      }

      id = R.id.student_audio_info_view;
      LinearLayout studentAudioInfoView = ViewBindings.findChildViewById(rootView, id);
      if (studentAudioInfoView == null) {
        break missingId;
      }

      id = R.id.student_head_empty_image;
      ImageView studentHeadEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (studentHeadEmptyImage == null) {
        break missingId;
      }

      id = R.id.student_head_image;
      CircleImageView studentHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (studentHeadImage == null) {
        break missingId;
      }

      id = R.id.student_head_name;
      TextView studentHeadName = ViewBindings.findChildViewById(rootView, id);
      if (studentHeadName == null) {
        break missingId;
      }

      // The teacher lookups mirror the student lookups just above, each group being one audio info
      // view, one empty image, one head image and one name TextView.
      id = R.id.teacher_audio_info_view;
      LinearLayout teacherAudioInfoView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAudioInfoView == null) {
        break missingId;
      }

      id = R.id.teacher_head_empty_image;
      ImageView teacherHeadEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherHeadEmptyImage == null) {
        break missingId;
      }

      id = R.id.teacher_head_image;
      CircleImageView teacherHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherHeadImage == null) {
        break missingId;
      }

      id = R.id.teacher_head_name;
      TextView teacherHeadName = ViewBindings.findChildViewById(rootView, id);
      if (teacherHeadName == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTime == null) {
        break missingId;
      }

      id = R.id.tv_exam_time_parent;
      LinearLayout tvExamTimeParent = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTimeParent == null) {
        break missingId;
      }

      id = R.id.tv_send_msg;
      TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.user_info_name_view;
      LinearLayout userInfoNameView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameView == null) {
        break missingId;
      }

      id = R.id.video_info_view;
      RelativeLayout videoInfoView = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoView == null) {
        break missingId;
      }

      // The two MultiRTCVideoSingleLayout lookups use different ids, so the student and teacher
      // fields never point to the same view.
      id = R.id.video_view_student;
      MultiRTCVideoSingleLayout videoViewStudent = ViewBindings.findChildViewById(rootView, id);
      if (videoViewStudent == null) {
        break missingId;
      }

      id = R.id.video_view_teacher;
      MultiRTCVideoSingleLayout videoViewTeacher = ViewBindings.findChildViewById(rootView, id);
      if (videoViewTeacher == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, control falls through to the constructor call
      // and never reaches the exception below.
      id = R.id.view_video_show;
      FrameLayout viewVideoShow = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoShow == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after every child lookup has passed, so a root of
      // the wrong class fails here with a ClassCastException rather than a missing-id error.
      return new ActivityTrainingRoomCopyBinding((RelativeLayout) rootView, actionAudioStatus,
          actionChatSmall, actionDiamondRecharge, actionDuilian, actionKickOut, actionQuitDuilian,
          actionVideoStatus, actionView, anchorBottom, applyPeopleTxt, bottomActionChatView,
          bottomActionViewP, choosePaperCountView, contentViewF, count1, count2, count3, count4,
          countInfoView, createPaperCount, datiFrame, datiFrameParent, divideBottomView,
          divideTopView, downPeopleTxt, enterPeopleTxt, enterPeopleTxtP, etChatInput,
          goRechargeBtn, headInfoRightView, headInfoView, identityHeadImage, identityHeadName,
          identityIdName, imgRoomExit, imgRoomShare, infoView, lackClassHourTip, lianmaiAcceptAudio,
          lianmaiAcceptVideo, lianmaiCancel, linPaper, maiListView, messageView, nextPaperBtn,
          notRemindingTxt, onlineCountView, receivePhoneCalls, roomDescribe, setPaperItemView,
          setPaperView, smallHeadRecycle, smallHeadRecycleP, studentAudioInfoView,
          studentHeadEmptyImage, studentHeadImage, studentHeadName, teacherAudioInfoView,
          teacherHeadEmptyImage, teacherHeadImage, teacherHeadName, tvExamTime, tvExamTimeParent,
          tvSendMsg, userInfoNameView, videoInfoView, videoViewStudent, videoViewTeacher,
          viewVideoShow);
    }
    // This is reached only through a break, so id holds the failing lookup's id. getResourceName
    // turns it into a full name of the form package:id/entry, and it throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get back a
    // binding with missing views; the message names the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

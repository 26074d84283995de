/*
 * Binds the fragment_rtc_lianmai layout, holding sixteen child views (text labels, icons, linear
 * panels, a multi-video layout and a card) under a RelativeLayout root. Inflation and bind share
 * one path: bind resolves each child by id in a fixed order, stops at the first one missing, and
 * throws a NullPointerException naming it; only a fully resolved set reaches the private
 * constructor. The fields are final and public, so callers read views straight from the binding
 * and cannot replace them.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.MultiRTCVideoLayout;

public final class FragmentRtcLianmaiBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lianmaiAcceptAudio;

  @NonNull
  public final TextView lianmaiAcceptVideo;

  @NonNull
  public final LinearLayout lianmaiActionP;

  @NonNull
  public final ImageView lianmaiAudioImg;

  @NonNull
  public final LinearLayout lianmaiAudioP;

  @NonNull
  public final TextView lianmaiAudioTxt;

  @NonNull
  public final TextView lianmaiCancel;

  @NonNull
  public final LinearLayout lianmaiNoP;

  @NonNull
  public final ImageView lianmaiVideoImg;

  @NonNull
  public final LinearLayout lianmaiVideoP;

  @NonNull
  public final TextView lianmaiVideoTxt;

  @NonNull
  public final MultiRTCVideoLayout liveMultiRtcVideoLayoutVer;

  @NonNull
  public final CardView receivePhoneCalls;

  @NonNull
  public final LinearLayout testview;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Parameter order must match the argument order in bind; several parameters share a type, such
   * as the TextViews, so a swap would compile and silently bind the wrong view.
   */
  private FragmentRtcLianmaiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lianmaiAcceptAudio, @NonNull TextView lianmaiAcceptVideo,
      @NonNull LinearLayout lianmaiActionP, @NonNull ImageView lianmaiAudioImg,
      @NonNull LinearLayout lianmaiAudioP, @NonNull TextView lianmaiAudioTxt,
      @NonNull TextView lianmaiCancel, @NonNull LinearLayout lianmaiNoP,
      @NonNull ImageView lianmaiVideoImg, @NonNull LinearLayout lianmaiVideoP,
      @NonNull TextView lianmaiVideoTxt, @NonNull MultiRTCVideoLayout liveMultiRtcVideoLayoutVer,
      @NonNull CardView receivePhoneCalls, @NonNull LinearLayout testview,
      @NonNull TextView tvAudioTime, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.lianmaiAcceptAudio = lianmaiAcceptAudio;
    this.lianmaiAcceptVideo = lianmaiAcceptVideo;
    this.lianmaiActionP = lianmaiActionP;
    this.lianmaiAudioImg = lianmaiAudioImg;
    this.lianmaiAudioP = lianmaiAudioP;
    this.lianmaiAudioTxt = lianmaiAudioTxt;
    this.lianmaiCancel = lianmaiCancel;
    this.lianmaiNoP = lianmaiNoP;
    this.lianmaiVideoImg = lianmaiVideoImg;
    this.lianmaiVideoP = lianmaiVideoP;
    this.lianmaiVideoTxt = lianmaiVideoTxt;
    this.liveMultiRtcVideoLayoutVer = liveMultiRtcVideoLayoutVer;
    this.receivePhoneCalls = receivePhoneCalls;
    this.testview = testview;
    this.tvAudioTime = tvAudioTime;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRtcLianmaiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout parameters are not resolved against
    // any container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtcLianmaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, so addView below attaches once, and
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_rtc_lianmai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRtcLianmaiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sixteen lookups run in field order; each stores its id in id before searching, so when a
    // lookup returns null and breaks out, id names exactly that view.
    missingId: {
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

      id = R.id.lianmai_action_p;
      LinearLayout lianmaiActionP = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiActionP == null) {
        break missingId;
      }

      id = R.id.lianmai_audio_img;
      ImageView lianmaiAudioImg = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiAudioImg == null) {
        break missingId;
      }

      id = R.id.lianmai_audio_p;
      LinearLayout lianmaiAudioP = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiAudioP == null) {
        break missingId;
      }

      id = R.id.lianmai_audio_txt;
      TextView lianmaiAudioTxt = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiAudioTxt == null) {
        break missingId;
      }

      id = R.id.lianmai_cancel;
      TextView lianmaiCancel = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiCancel == null) {
        break missingId;
      }

      id = R.id.lianmai_no_p;
      LinearLayout lianmaiNoP = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiNoP == null) {
        break missingId;
      }

      id = R.id.lianmai_video_img;
      ImageView lianmaiVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiVideoImg == null) {
        break missingId;
      }

      id = R.id.lianmai_video_p;
      LinearLayout lianmaiVideoP = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiVideoP == null) {
        break missingId;
      }

      id = R.id.lianmai_video_txt;
      TextView lianmaiVideoTxt = ViewBindings.findChildViewById(rootView, id);
      if (lianmaiVideoTxt == null) {
        break missingId;
      }

      id = R.id.live_multi_rtc_video_layout_ver;
      // findChildViewById returns whatever view carries the id, cast to the declared type; a view
      // of another class with this id fails with ClassCastException, not the missing-view error.
      MultiRTCVideoLayout liveMultiRtcVideoLayoutVer = ViewBindings.findChildViewById(rootView, id);
      if (liveMultiRtcVideoLayoutVer == null) {
        break missingId;
      }

      id = R.id.receivePhoneCalls;
      CardView receivePhoneCalls = ViewBindings.findChildViewById(rootView, id);
      if (receivePhoneCalls == null) {
        break missingId;
      }

      id = R.id.testview;
      // Found the same way as every other child; a null here throws like any other missing id, so
      // this view is as required as the rest.
      LinearLayout testview = ViewBindings.findChildViewById(rootView, id);
      if (testview == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Only reachable after every lookup succeeds; the root cast runs here, so a
      // non-RelativeLayout root surfaces only after all children were found.
      return new FragmentRtcLianmaiBinding((RelativeLayout) rootView, lianmaiAcceptAudio,
          lianmaiAcceptVideo, lianmaiActionP, lianmaiAudioImg, lianmaiAudioP, lianmaiAudioTxt,
          lianmaiCancel, lianmaiNoP, lianmaiVideoImg, lianmaiVideoP, lianmaiVideoTxt,
          liveMultiRtcVideoLayoutVer, receivePhoneCalls, testview, tvAudioTime, tvVideoTime);
    }
    // For example, if the first six children are found but lianmai_cancel is absent, id holds
    // R.id.lianmai_cancel, the nine later views are never searched, and the message names
    // id/lianmai_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

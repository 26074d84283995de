/*
 * Binds layout_clock_task_view, exposing two ImageViews, a GifImageView from the
 * pl.droidsonroids.gif library, a RelativeLayout and a TextView under a LinearLayout root. inflate
 * builds the tree and hands its root to bind. bind looks up the five children in order and calls
 * the private constructor only when each lookup returned a view; otherwise it throws with the name
 * of the first missing id.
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

import pl.droidsonroids.gif.GifImageView;

public final class LayoutClockTaskViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgDel;

  /**
   * Typed as GifImageView, so bind needs the view with id img_gif to be of that class; a plain
   * ImageView there causes a ClassCastException in bind.
   */
  @NonNull
  public final GifImageView imgGif;

  @NonNull
  public final RelativeLayout rlAudioSuccess;

  @NonNull
  public final TextView tvVoiceTime;

  private LayoutClockTaskViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAudio,
      @NonNull ImageView imgDel, @NonNull GifImageView imgGif,
      @NonNull RelativeLayout rlAudioSuccess, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.imgAudio = imgAudio;
    this.imgDel = imgDel;
    this.imgGif = imgGif;
    this.rlAudioSuccess = rlAudioSuccess;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; when attachToParent is true the root is added
    // below, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_clock_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockTaskViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before every lookup and left as it is on a break, so it identifies the first
    // absent child; with img_audio and img_del present but img_gif missing, the message names
    // img_gif.
    missingId: {
      id = R.id.img_audio;
      ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_gif;
      GifImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.rl_audio_success;
      RelativeLayout rlAudioSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioSuccess == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      return new LayoutClockTaskViewBinding((LinearLayout) rootView, imgAudio, imgDel, imgGif,
          rlAudioSuccess, tvVoiceTime);
    }
    // Turns the numeric id into its resource name so the NullPointerException below identifies the
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

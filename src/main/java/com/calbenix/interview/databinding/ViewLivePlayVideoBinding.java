/*
 * Wraps the view_live_play_video layout, a RelativeLayout root with an ImageView and a
 * LinearLayout, and gives typed access to both. Inflation passes the root to bind, which looks up
 * fl_cover_img and then fl_video_container. The binding is built only when both exist; a missing
 * child makes bind throw with that ID's resource name.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewLivePlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Types come from the lookups in bind: flCoverImg is an ImageView and flVideoContainer is a
   * LinearLayout.
   */
  @NonNull
  public final ImageView flCoverImg;

  @NonNull
  public final LinearLayout flVideoContainer;

  private ViewLivePlayVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flCoverImg, @NonNull LinearLayout flVideoContainer) {
    this.rootView = rootView;
    this.flCoverImg = flCoverImg;
    this.flVideoContainer = flVideoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivePlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the layout root comes back for bind. parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.view_live_play_video, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLivePlayVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_cover_img;
      ImageView flCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (flCoverImg == null) {
        break missingId;
      }

      // Reached only when fl_cover_img was found, so a missing video container is reported on its
      // own.
      id = R.id.fl_video_container;
      LinearLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      // The root cast comes last, after both children are found; a root that is not a
      // RelativeLayout then fails with ClassCastException.
      return new ViewLivePlayVideoBinding((RelativeLayout) rootView, flCoverImg, flVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

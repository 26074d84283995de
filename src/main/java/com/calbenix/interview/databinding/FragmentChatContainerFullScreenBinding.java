/*
 * Binds the fragment_chat_container_full_screen layout, a RelativeLayout root with a FrameLayout
 * and a RecyclerView beneath it. inflate produces the root and bind resolves both ids in order.
 * The result is a binding with final fields, or an exception naming the first id that was not
 * found.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class FragmentChatContainerFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flScrollToLastFullScreen;

  @NonNull
  public final RecyclerView rvChatHistoryFullScreen;

  private FragmentChatContainerFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flScrollToLastFullScreen,
      @NonNull RecyclerView rvChatHistoryFullScreen) {
    this.rootView = rootView;
    this.flScrollToLastFullScreen = flScrollToLastFullScreen;
    this.rvChatHistoryFullScreen = rvChatHistoryFullScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatContainerFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatContainerFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the returned view is the layout root. Attaching
    // is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_container_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatContainerFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // fl_scroll_to_last_full_screen is searched first. If it is absent,
    // rv_chat_history_full_screen is never looked up, and the error names only the FrameLayout's
    // id.
    missingId: {
      id = R.id.fl_scroll_to_last_full_screen;
      FrameLayout flScrollToLastFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (flScrollToLastFullScreen == null) {
        break missingId;
      }

      id = R.id.rv_chat_history_full_screen;
      RecyclerView rvChatHistoryFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (rvChatHistoryFullScreen == null) {
        break missingId;
      }

      // Both children were found. The cast requires the root to be a RelativeLayout, otherwise a
      // ClassCastException is raised instead of the missing-id exception.
      return new FragmentChatContainerFullScreenBinding((RelativeLayout) rootView,
          flScrollToLastFullScreen, rvChatHistoryFullScreen);
    }
    // getResourceName turns the int held in id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

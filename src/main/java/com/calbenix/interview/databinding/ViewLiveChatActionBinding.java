/*
 * Wraps the view_live_chat_action layout, a LinearLayout root holding a MagicIndicator and a
 * ViewPager, and exposes typed references to them. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up tab_live_type, casts the root, then looks up
 * vp_chat_container, and throws naming the first ID it cannot find. The binding holds only the
 * references and does not connect the indicator to the pager.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calbenix.interview.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Use this instance of the generated ViewBinding class to interact with the view. */
public final class ViewLiveChatActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabLiveType;

  /**
   * The root LinearLayout itself, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout viewLiveChat;

  @NonNull
  public final ViewPager vpChatContainer;

  private ViewLiveChatActionBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabLiveType, @NonNull LinearLayout viewLiveChat,
      @NonNull ViewPager vpChatContainer) {
    this.rootView = rootView;
    this.tabLiveType = tabLiveType;
    this.viewLiveChat = viewLiveChat;
    this.vpChatContainer = vpChatContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root is returned. parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.view_live_chat_action, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tab_live_type;
      MagicIndicator tabLiveType = ViewBindings.findChildViewById(rootView, id);
      if (tabLiveType == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A wrong root type therefore raises
      // ClassCastException only when tab_live_type exists; if it is absent, the
      // NullPointerException for that ID comes first.
      LinearLayout viewLiveChat = (LinearLayout) rootView;

      id = R.id.vp_chat_container;
      ViewPager vpChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpChatContainer == null) {
        break missingId;
      }

      return new ViewLiveChatActionBinding((LinearLayout) rootView, tabLiveType, viewLiveChat,
          vpChatContainer);
    }
    // id is R.id.tab_live_type or R.id.vp_chat_container, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

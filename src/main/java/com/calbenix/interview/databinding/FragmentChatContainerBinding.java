/*
 * Binds the fragment_chat_container layout: a RelativeLayout root holding nine required views,
 * among them an EditText, a RecyclerView, two FrameLayouts, a LinearLayout and a nested
 * RelativeLayout. The inflate overloads hand the inflated root to bind. bind searches for the nine
 * ids one after another and stops at the first absent one. Success produces a binding whose final
 * fields all point into the same tree, and failure throws an exception naming the missing
 * resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class FragmentChatContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cbShowTeacherTalk;

  @NonNull
  public final TextView cbShowTeacherTalkTv;

  @NonNull
  public final EditText etChatInputChat;

  @NonNull
  public final FrameLayout flScrollToLast;

  @NonNull
  public final FrameLayout flShowTeacherTalkContainer;

  /**
   * This is a RelativeLayout found by id among the root's descendants. It is a separate view from
   * rootView, which is also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llChatContainer;

  @NonNull
  public final RecyclerView rvChatHistory;

  @NonNull
  public final LinearLayout teacherCheckView;

  @NonNull
  public final TextView tvSendMsgChat;

  /**
   * Parameter order must match the order bind passes the found views, since several share a type
   * and a swap would still compile.
   */
  private FragmentChatContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbShowTeacherTalk, @NonNull TextView cbShowTeacherTalkTv,
      @NonNull EditText etChatInputChat, @NonNull FrameLayout flScrollToLast,
      @NonNull FrameLayout flShowTeacherTalkContainer, @NonNull RelativeLayout llChatContainer,
      @NonNull RecyclerView rvChatHistory, @NonNull LinearLayout teacherCheckView,
      @NonNull TextView tvSendMsgChat) {
    this.rootView = rootView;
    this.cbShowTeacherTalk = cbShowTeacherTalk;
    this.cbShowTeacherTalkTv = cbShowTeacherTalkTv;
    this.etChatInputChat = etChatInputChat;
    this.flScrollToLast = flScrollToLast;
    this.flShowTeacherTalkContainer = flShowTeacherTalkContainer;
    this.llChatContainer = llChatContainer;
    this.rvChatHistory = rvChatHistory;
    this.teacherCheckView = teacherCheckView;
    this.tvSendMsgChat = tvSendMsgChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; when attaching, the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatContainerBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in alphabetical id order. The first one to return null exits the block
    // with id still holding its value, and all views after it are never searched.
    missingId: {
      id = R.id.cb_show_teacher_talk;
      ImageView cbShowTeacherTalk = ViewBindings.findChildViewById(rootView, id);
      if (cbShowTeacherTalk == null) {
        break missingId;
      }

      id = R.id.cb_show_teacher_talk_tv;
      TextView cbShowTeacherTalkTv = ViewBindings.findChildViewById(rootView, id);
      if (cbShowTeacherTalkTv == null) {
        break missingId;
      }

      id = R.id.et_chat_input_chat;
      EditText etChatInputChat = ViewBindings.findChildViewById(rootView, id);
      if (etChatInputChat == null) {
        break missingId;
      }

      id = R.id.fl_scroll_to_last;
      FrameLayout flScrollToLast = ViewBindings.findChildViewById(rootView, id);
      if (flScrollToLast == null) {
        break missingId;
      }

      id = R.id.fl_show_teacher_talk_container;
      FrameLayout flShowTeacherTalkContainer = ViewBindings.findChildViewById(rootView, id);
      if (flShowTeacherTalkContainer == null) {
        break missingId;
      }

      // Searched by its own id, so this must be a descendant of the root; the root view itself is
      // never returned for it.
      id = R.id.ll_chat_container;
      RelativeLayout llChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChatContainer == null) {
        break missingId;
      }

      id = R.id.rv_chat_history;
      RecyclerView rvChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvChatHistory == null) {
        break missingId;
      }

      id = R.id.teacher_check_view;
      LinearLayout teacherCheckView = ViewBindings.findChildViewById(rootView, id);
      if (teacherCheckView == null) {
        break missingId;
      }

      id = R.id.tv_send_msg_chat;
      TextView tvSendMsgChat = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsgChat == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentChatContainerBinding((RelativeLayout) rootView, cbShowTeacherTalk,
          cbShowTeacherTalkTv, etChatInputChat, flScrollToLast, flShowTeacherTalkContainer,
          llChatContainer, rvChatHistory, teacherCheckView, tvSendMsgChat);
    }
    // For example, if et_chat_input_chat is absent but the two views before it exist, id is
    // R.id.et_chat_input_chat and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

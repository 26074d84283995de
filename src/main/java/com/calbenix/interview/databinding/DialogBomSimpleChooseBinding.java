/*
 * Binds the dialog_bom_simple_choose layout: a LinearLayout root exposed both by getRoot and as
 * bomSimpleParent, plus a RecyclerView and the title TextView tv_sc_title. inflate produces the
 * root, and bind resolves the two children, throwing for the first that is absent.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;

public final class DialogBomSimpleChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, kept as a public field so callers can reach the root without going
   * through getRoot.
   */
  @NonNull
  public final LinearLayout bomSimpleParent;

  @NonNull
  public final RecyclerView recyDiglogSimpleChoose;

  @NonNull
  public final TextView tvScTitle;

  private DialogBomSimpleChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bomSimpleParent, @NonNull RecyclerView recyDiglogSimpleChoose,
      @NonNull TextView tvScTitle) {
    this.rootView = rootView;
    this.bomSimpleParent = bomSimpleParent;
    this.recyDiglogSimpleChoose = recyDiglogSimpleChoose;
    this.tvScTitle = tvScTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBomSimpleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no layout params from its XML and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBomSimpleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bom_simple_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBomSimpleChooseBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Taken by casting the root, because the lookup helper searches only below the root. A root
      // that is not a LinearLayout fails here with ClassCastException before any child is checked.
      LinearLayout bomSimpleParent = (LinearLayout) rootView;

      id = R.id.recy_diglog_simple_choose;
      RecyclerView recyDiglogSimpleChoose = ViewBindings.findChildViewById(rootView, id);
      if (recyDiglogSimpleChoose == null) {
        break missingId;
      }

      id = R.id.tv_sc_title;
      TextView tvScTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScTitle == null) {
        break missingId;
      }

      // rootView and bomSimpleParent receive the same cast view.
      return new DialogBomSimpleChooseBinding((LinearLayout) rootView, bomSimpleParent,
          recyDiglogSimpleChoose, tvScTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

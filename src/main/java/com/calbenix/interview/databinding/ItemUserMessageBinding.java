/*
 * Holds typed references to the views of the item_user_message layout, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind, and bind alone can also wrap a tree inflated elsewhere. bind resolves each required child
 * by id and calls the private constructor only once all of them were found. Apart from these final
 * references the object keeps no state. getRoot returns the RelativeLayout at the top of the tree,
 * which is the same object stored in linMessage, and a missing child ends bind with a
 * NullPointerException naming that id.
 */
package com.calbenix.interview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbenix.interview.R;
import com.calbenix.view.CircleImageView;

public final class ItemUserMessageBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout, so a root of any other class
   * makes bind throw a ClassCastException before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civTeacherHead;

  @NonNull
  public final ImageView imgTypeMessage;

  @NonNull
  public final LinearLayout linFinish;

  @NonNull
  public final LinearLayout linItemTe;

  /**
   * Not found by id: bind assigns the root view itself here, so linMessage and getRoot() refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout linMessage;

  @NonNull
  public final LinearLayout linMessagePlan;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final LinearLayout linTeacher;

  @NonNull
  public final LinearLayout linUserMessage;

  @NonNull
  public final ProgressBar pbStudyProgressPlanPlan;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentPlan;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNameMessage;

  @NonNull
  public final TextView tvOldcon;

  @NonNull
  public final TextView tvSeeProgressZi;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvStudyTime1;

  @NonNull
  public final TextView tvTeacherName1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTishu;

  /**
   * Typed only as View, so any widget class placed at view_extra_bottom_margin satisfies bind.
   */
  @NonNull
  public final View viewExtraBottomMargin;

  private ItemUserMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civTeacherHead, @NonNull ImageView imgTypeMessage,
      @NonNull LinearLayout linFinish, @NonNull LinearLayout linItemTe,
      @NonNull RelativeLayout linMessage, @NonNull LinearLayout linMessagePlan,
      @NonNull LinearLayout linProgress, @NonNull LinearLayout linTeacher,
      @NonNull LinearLayout linUserMessage, @NonNull ProgressBar pbStudyProgressPlanPlan,
      @NonNull TextView tvBtn, @NonNull TextView tvContent, @NonNull TextView tvContentPlan,
      @NonNull TextView tvItemName, @NonNull TextView tvNameMessage, @NonNull TextView tvOldcon,
      @NonNull TextView tvSeeProgressZi, @NonNull TextView tvStudyTime,
      @NonNull TextView tvStudyTime1, @NonNull TextView tvTeacherName1, @NonNull TextView tvTime,
      @NonNull TextView tvTishu, @NonNull View viewExtraBottomMargin) {
    this.rootView = rootView;
    this.civTeacherHead = civTeacherHead;
    this.imgTypeMessage = imgTypeMessage;
    this.linFinish = linFinish;
    this.linItemTe = linItemTe;
    this.linMessage = linMessage;
    this.linMessagePlan = linMessagePlan;
    this.linProgress = linProgress;
    this.linTeacher = linTeacher;
    this.linUserMessage = linUserMessage;
    this.pbStudyProgressPlanPlan = pbStudyProgressPlanPlan;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvContentPlan = tvContentPlan;
    this.tvItemName = tvItemName;
    this.tvNameMessage = tvNameMessage;
    this.tvOldcon = tvOldcon;
    this.tvSeeProgressZi = tvSeeProgressZi;
    this.tvStudyTime = tvStudyTime;
    this.tvStudyTime1 = tvStudyTime1;
    this.tvTeacherName1 = tvTeacherName1;
    this.tvTime = tvTime;
    this.tvTishu = tvTishu;
    this.viewExtraBottomMargin = viewExtraBottomMargin;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container;
   * callers that need them use the three-argument overload.
   */
  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent without adding it, and the add is done explicitly below. That branch calls
    // parent.addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached paths end in bind, so a missing child is reported the same
    // way; when attached, the view is already inside parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static ItemUserMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is reassigned just before each lookup and read only after the block, so on a break it
    // still holds the id of the view that was not found; reaching the return means all 22 lookups
    // succeeded. Lookups run in the order written, so if both lin_finish and tv_time are absent,
    // the message names lin_finish.
    missingId: {
      id = R.id.civ_teacher_head;
      // findChildViewById returns the match cast to the declared local type, so a view with this
      // id but of another class throws a ClassCastException instead of taking the missing-view
      // path.
      CircleImageView civTeacherHead = ViewBindings.findChildViewById(rootView, id);
      if (civTeacherHead == null) {
        break missingId;
      }

      id = R.id.img_type_message;
      ImageView imgTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeMessage == null) {
        break missingId;
      }

      id = R.id.lin_finish;
      LinearLayout linFinish = ViewBindings.findChildViewById(rootView, id);
      if (linFinish == null) {
        break missingId;
      }

      id = R.id.lin_item_te;
      LinearLayout linItemTe = ViewBindings.findChildViewById(rootView, id);
      if (linItemTe == null) {
        break missingId;
      }

      // The root stands in for linMessage without a lookup, so no id is set and no check is made;
      // this cast is the first point where a root that is not a RelativeLayout throws a
      // ClassCastException.
      RelativeLayout linMessage = (RelativeLayout) rootView;

      id = R.id.lin_message_plan;
      LinearLayout linMessagePlan = ViewBindings.findChildViewById(rootView, id);
      if (linMessagePlan == null) {
        break missingId;
      }

      id = R.id.lin_progress;
      LinearLayout linProgress = ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.lin_teacher;
      LinearLayout linTeacher = ViewBindings.findChildViewById(rootView, id);
      if (linTeacher == null) {
        break missingId;
      }

      id = R.id.lin_user_message;
      LinearLayout linUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (linUserMessage == null) {
        break missingId;
      }

      id = R.id.pb_study_progress_plan_plan;
      ProgressBar pbStudyProgressPlanPlan = ViewBindings.findChildViewById(rootView, id);
      if (pbStudyProgressPlanPlan == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_plan;
      TextView tvContentPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPlan == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_name_message;
      TextView tvNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessage == null) {
        break missingId;
      }

      id = R.id.tv_oldcon;
      TextView tvOldcon = ViewBindings.findChildViewById(rootView, id);
      if (tvOldcon == null) {
        break missingId;
      }

      id = R.id.tv_see_progress_zi;
      TextView tvSeeProgressZi = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeProgressZi == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_study_time1;
      TextView tvStudyTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime1 == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name_1;
      TextView tvTeacherName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tishu;
      TextView tvTishu = ViewBindings.findChildViewById(rootView, id);
      if (tvTishu == null) {
        break missingId;
      }

      id = R.id.view_extra_bottom_margin;
      View viewExtraBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewExtraBottomMargin == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast repeats the one done for
      // linMessage and cannot fail here.
      return new ItemUserMessageBinding((RelativeLayout) rootView, civTeacherHead, imgTypeMessage,
          linFinish, linItemTe, linMessage, linMessagePlan, linProgress, linTeacher, linUserMessage,
          pbStudyProgressPlanPlan, tvBtn, tvContent, tvContentPlan, tvItemName, tvNameMessage,
          tvOldcon, tvSeeProgressZi, tvStudyTime, tvStudyTime1, tvTeacherName1, tvTime, tvTishu,
          viewExtraBottomMargin);
    }
    // getResourceName turns the numeric id into its full resource name for the message, for
    // example a name ending in id/tv_time when tv_time was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported through a NullPointerException whose message carries that name;
    // nothing is returned and no partial binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

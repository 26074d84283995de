/*
 * Binds users from a caller-supplied list into rows that show a circle-cropped avatar, the name, a
 * divider and two action labels, and hands the tapped user's model to one listener. Which labels
 * show depends on the user's type and on whether the user id is a key in the apply map that
 * setApplyList supplies. Both the list and the map are kept by reference, so after changing either
 * the caller must notify the adapter for rows to rebind.
 */
package com.calbenix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livebase.context.LPConstants;
import com.baijiayun.livebase.models.imodels.IUserModel;
import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.calbenix.interview.R;

import java.util.HashMap;
import java.util.List;

/**
 * @des：连麦中的用户头像
 */
public class AvatarInfoAdapter extends RecyclerView.Adapter<AvatarInfoAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onTeacherApplyHand(IUserModel imodel);

        void onAgreeApplyHand(IUserModel imodel);

    }

    /**
     * Both label listeners call this without a null check, so set it through setSelfOnClick before
     * rows can be tapped.
     */
    private OnItemClickListener itemCLick;
    private List<IUserModel> avatarUrls;
    private boolean isTeacher;

    public AvatarInfoAdapter(List<IUserModel> avatarUrls, boolean isTeacher) {
        this.avatarUrls = avatarUrls;
        this.isTeacher = isTeacher;

    }

    /**
     * Keyed by user id. It starts as an empty map, so binding works before setApplyList is called;
     * setApplyList swaps in the caller's map rather than copying it.
     */
    private HashMap<String, IUserModel> applyList = new HashMap<>();

    public void setApplyList(HashMap<String, IUserModel> applyList) {
        this.applyList = applyList;
    }

    public void setSelfOnClick(OnItemClickListener itemCLick) {
        this.itemCLick = itemCLick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_training_student_big_avatar_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IUserModel imodel = avatarUrls.get(position);
        Glide
                .with(holder.itemView.getContext())
                .load(imodel.getAvatar())
                .circleCrop()
                .into(holder.avatarImage);
        holder.nameText.setText(imodel.getName());
        holder.nameText.setVisibility(View.VISIBLE);
        // Only the first row hides its divider, so dividers appear only between rows.
        if(position == 0){
            holder.divideView.setVisibility(View.GONE);
        } else {
            holder.divideView.setVisibility(View.VISIBLE);
        }
        // 老师不显示 tvApplyHand
        if (imodel.getType() == LPConstants.LPUserType.Teacher) {
            holder.tvApplyHand.setVisibility(View.GONE);
        } else {
            holder.tvApplyHand.setVisibility(View.VISIBLE);
        }

        // 在申请列表中的用户显示同意按钮
        if (applyList.containsKey(imodel.getUserId())) {
            holder.tvAgreeApplyHand.setVisibility(View.VISIBLE);
        } else {
            holder.tvAgreeApplyHand.setVisibility(View.GONE);
        }
        // The listener receives the bound user model itself rather than a position.
        holder.tvApplyHand.setOnClickListener(v -> {
            itemCLick.onTeacherApplyHand(imodel);
        });

        holder.tvAgreeApplyHand.setOnClickListener(v -> {
            itemCLick.onAgreeApplyHand(imodel);
        });

    }

    @Override
    public int getItemCount() {
        return avatarUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView nameText;
        /**
         * tvApplyHand is shown for every non-teacher user; tvAgreeApplyHand only for users whose
         * id is in applyList.
         */
        SuperTextView tvApplyHand, tvAgreeApplyHand;
        ImageView divideView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.avatar_image);
            nameText = itemView.findViewById(R.id.name_text);
            tvApplyHand = itemView.findViewById(R.id.tv_apply_hand);
            tvAgreeApplyHand = itemView.findViewById(R.id.tv_agree_apply_hand);
            divideView = itemView.findViewById(R.id.iv_divide_line);
        }
    }
}

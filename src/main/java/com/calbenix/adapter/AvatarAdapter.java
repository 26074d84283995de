/*
 * Shows each user in a caller-supplied list as a circle-cropped avatar that Glide loads from the
 * user's avatar value, and reports a tap on a row by its position to one listener. The adapter
 * keeps the caller's list by reference, so item count and bound data follow whatever that list
 * holds; the caller must notify the adapter after changing it.
 */
package com.calbenix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livebase.models.imodels.IUserModel;
import com.bumptech.glide.Glide;
import com.calbenix.interview.R;

import java.util.List;

/**
 * @des：连麦中的用户头像
 */
public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The click lambda calls this without a null check, so set it through setSelfOnClick before
     * rows can be tapped.
     */
    private OnItemClickListener itemCLick;
    /**
     * Held by reference, not copied, so getItemCount reads the caller's current size.
     */
    private List<IUserModel> avatarUrls;
    public AvatarAdapter(List<IUserModel> avatarUrls) {
        this.avatarUrls = avatarUrls;

    }

    public void setSelfOnClick(OnItemClickListener itemCLick) {
        this.itemCLick = itemCLick;
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_training_student_small_avatar_adapter, parent, false);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        IUserModel imodel = avatarUrls.get(position);
        Glide
                .with(holder.itemView.getContext())
                .load(imodel.getAvatar())
                .circleCrop()
                .into(holder.avatarImage);
        // The listener gets the position this holder was bound at, captured when the lambda is
        // created.
        holder.itemView.setOnClickListener(v -> {
            itemCLick.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return avatarUrls.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;

        public AvatarViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.avatar_image);
        }
    }
}

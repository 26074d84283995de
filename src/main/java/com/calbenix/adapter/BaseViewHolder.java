package com.calbenix.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives RecyclerView's abstract ViewHolder a public constructor that takes the item view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}

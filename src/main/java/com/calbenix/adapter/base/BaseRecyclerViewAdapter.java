package com.calbenix.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T kept by the adapter: setData replaces it, appendData and
 * appendSingleData add to its end, clearData empties it; each change refreshes the list. The
 * subclass binds rows and reports taps to onItemClickListener.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told the position of a tapped row. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected final Context context;
    private final List<T> mData = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getData(int position) {
        return mData.get(position);
    }

    /** The adapter's own list (changes to it show after notifyDataSetChanged). */
    public List<T> getAllData() {
        return mData;
    }

    /** Replaces the rows with a copy of data (null clears). */
    public void setData(List<? extends T> data) {
        List<T> copy = data == null ? null : new ArrayList<T>(data);
        mData.clear();
        if (copy != null) mData.addAll(copy);
        notifyDataSetChanged();
    }

    /** Adds data after the current rows. */
    public void appendData(List<? extends T> data) {
        if (data == null || data.isEmpty()) return;
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void appendSingleData(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

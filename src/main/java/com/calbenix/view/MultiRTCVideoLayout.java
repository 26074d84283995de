/*
 * Shows the video tiles of all connected users in a RecyclerView grid with 4 columns in portrait
 * and 2 in landscape. addVideo builds a MultiRTCVideoItemLayout per stream and keeps it in
 * mVideoLayoutList, the same list the adapter reads, so the tile views themselves are the data and
 * each bind moves a tile into a recycled holder. Callers identify tiles by user id, matched
 * against either the tile's media id or its view tag. Removals and per-tile updates are posted to
 * the view's queue, while addVideo and setmIsVideoOn change the list and notify at once.
 */
package com.calbenix.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.example.screenpixellibrary.ScreenPixelTool;
import com.calbenix.interview.LiveVideoActivity;
import com.calbenix.interview.R;
import com.calbenix.model.RemoteStreamInfo;
import com.calbenix.store.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiRTCVideoLayout extends BaseRelativeLayout {
    public static final String SELF_VIDEO_TAG = "tag_mine";
    private static final String TAG = "MultiRTCVideoLayout";
    private View rootView;
    /**
     * Shared by reference with the adapter, so every change here must be followed by a notify
     * call.
     */
    private List<MultiRTCVideoItemLayout> mVideoLayoutList = new ArrayList<>();
    private RecyclerView rtcVideoRecycView;
    private RtcVideoRecycAdaoter mAdapter;
    private GridLayoutManager gridManager2;
    private GridLayoutManager gridManager4;

    public MultiRTCVideoLayout(Context context) {
        super(context);
        inflateViews();
    }

    public MultiRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    public MultiRTCVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
    }


    /**
     * Needs rootView, so it runs after inflation; the starting grid follows the current screen
     * orientation, not isPortrait.
     */
    private void initRecycle() {
        gridManager2 = new GridLayoutManager(mContext, 2);
        gridManager4 = new GridLayoutManager(mContext, 4);
        mAdapter = new RtcVideoRecycAdaoter(mContext, mVideoLayoutList);
        rtcVideoRecycView = rootView.findViewById(R.id.lianmai_recycle_view);
        if (ScreenPixelTool.isLandscape(mContext)) {
            rtcVideoRecycView.setLayoutManager(gridManager2);
        } else {
            rtcVideoRecycView.setLayoutManager(gridManager4);
        }
        rtcVideoRecycView.setAdapter(mAdapter);
    }


    @Override
    public void initViews() {

    }


    private void inflateViews() {
        // Inflated with a null parent, so the layout root's own params are not applied before
        // addView.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.live_multi_rtc_video_layout, null);
        this.addView(rootView);
        initRecycle();
    }

    /**
     * Chooses the grid from isPortrait: 4 columns in portrait, 2 in landscape.
     */
    private void refreshView() {
        if (isPortrait) {
            rtcVideoRecycView.setLayoutManager(gridManager4);
        } else {
            rtcVideoRecycView.setLayoutManager(gridManager2);
        }
    }


    public void addVideo(LPVideoView hdMediaView, RemoteStreamInfo remoteStreamInfo) {
        // A missing stream info gets an empty one with audio and video off, so the tile shows the
        // placeholder and the closed-audio icon, and its id and name come from the default object.
        if (remoteStreamInfo == null) {
            remoteStreamInfo = new RemoteStreamInfo();
            remoteStreamInfo.setAllowAudio(false);
            remoteStreamInfo.setAllowVideo(false);
        }
        String uname = remoteStreamInfo.getUserName();
        // The tile is self when the stream's user id equals the stored id as a string, e.g. stored
        // 42 matches "42"; a null id is never self.
        boolean isSelf = remoteStreamInfo.getUserId() != null && remoteStreamInfo.getUserId().equals(String.valueOf(SpUtils.getUserId()));
        MultiRTCVideoItemLayout multiRTCVideoItemLayout = new MultiRTCVideoItemLayout(mContext, hdMediaView, remoteStreamInfo.getUserId(), uname, remoteStreamInfo.isAllowVideo(), remoteStreamInfo.isAllowAudio(), isSelf);
        // Height is the x80 dimension cut to an int and then passed through dp2px.
        int dp = (int) getContext().getResources().getDimension(R.dimen.x80);
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.imagepicker.util.Utils.dp2px(mContext, dp));
        lps.setMargins(5, 5, 5, 5);
        multiRTCVideoItemLayout.setLayoutParams(lps);
        // The tile whose id equals SELF_VIDEO_TAG goes first in the grid; the others are appended
        // in arrival order.
        if (SELF_VIDEO_TAG.equals(remoteStreamInfo.getUserId())) {
            mVideoLayoutList.add(0, multiRTCVideoItemLayout);
        } else {
            mVideoLayoutList.add(multiRTCVideoItemLayout);
        }
        // The tag is the key that removeVideo and the update methods use to find this tile.
        multiRTCVideoItemLayout.setTag(remoteStreamInfo.getUserId());
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Scans the whole list without stopping, so with duplicate ids the last match is returned;
     * null when nothing matches.
     */
    public MultiRTCVideoItemLayout getRemoteVideoContainerLl(String userId) {
        MultiRTCVideoItemLayout multiRTCVideoItemLayout = null;
        if (mVideoLayoutList != null && mVideoLayoutList.size() > 0) {
            for (MultiRTCVideoItemLayout videoItem : mVideoLayoutList) {
                if (videoItem.getMediaId().equals(userId)) {
                    multiRTCVideoItemLayout = videoItem;
                }
            }
        }
        return multiRTCVideoItemLayout;
    }

    /**
     * The first argument is applied as the audio state and the second as the video state. Only the
     * first matching tile changes, and an empty list returns without notifying.
     */
    public void setmIsVideoOn(Boolean isAudioOn, Boolean isOn, String mediaId) {
        if (mVideoLayoutList != null && mVideoLayoutList.size() > 0) {
            for (MultiRTCVideoItemLayout videoItem : mVideoLayoutList) {
                if (videoItem.getMediaId().equals(mediaId)) {
                    videoItem.setmIsVideoOn(isOn);
                    videoItem.setmIsAudioOn(isAudioOn);
                    break;
                }
            }
        } else {
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Posted, so it runs on the UI thread later. findViewWithTag searches only rootView's
     * hierarchy, so a tile that is not bound into a holder is not found and the update is dropped.
     */
    public void updateItemViewState(String userId, boolean isOn) {
        post(new Runnable() {
            @Override
            public void run() {
                MultiRTCVideoItemLayout itemLayout = rootView.findViewWithTag(userId);
                if (itemLayout != null) {
                    itemLayout.updateState(isOn);
                }
            }
        });

    }

    /**
     * Same lookup as updateItemViewState, but it changes only the audio flag, and the tile
     * rebuilds only if that flag differs.
     */
    public void updateItemViewAudioState(String userId, boolean isOn) {
        post(new Runnable() {
            @Override
            public void run() {
                MultiRTCVideoItemLayout itemLayout = rootView.findViewWithTag(userId);
                if (itemLayout != null) {
                    itemLayout.updateAudioState(isOn);
                }
            }
        });

    }

    /**
     * Removes the first tile whose tag equals userId; Objects.equals lets a null id match a tile
     * with a null tag. Nothing changes when no tile matches.
     */
    public void removeVideo(String userId) {
        this.post(new Runnable() {
            @Override
            public void run() {
                int index = -1;
                for (int i = 0; i < mVideoLayoutList.size(); i++) {
                    if (Objects.equals(mVideoLayoutList.get(i).getTag(), userId)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    mVideoLayoutList.remove(index);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Posted like removeVideo, so removals and updates posted earlier still run first.
     */
    public void removeAllVideo() {
        this.post(new Runnable() {
            @Override
            public void run() {
                mVideoLayoutList.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Defaults to portrait; only onConfigurationChanged and changeOrientation update it.
     */
    private boolean isPortrait = true;

    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isPortrait = false;
                refreshView();
            } else {
                isPortrait = true;
                refreshView();
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Has the same effect as a configuration change, but is driven by the caller's flag.
     */
    public void changeOrientation(boolean isLandscape) {
        this.isPortrait = !isLandscape;
        refreshView();
    }


    /**
     * Each item is a ready-made tile view rather than data to bind, so binding moves that view
     * into the holder.
     */
    private class RtcVideoRecycAdaoter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<MultiRTCVideoItemLayout> mDataViews;
        private LayoutInflater mInflater;

        public RtcVideoRecycAdaoter(Context mContext, List<MultiRTCVideoItemLayout> mDataViews) {
            this.mContext = mContext;
            this.mDataViews = mDataViews;
            // The context must be an Activity, or this cast throws ClassCastException.
            mInflater = ((Activity) mContext).getLayoutInflater();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_rtc_lianmai_adapter, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final ViewHolder realHolder = (ViewHolder) holder;
            MultiRTCVideoItemLayout mView = mDataViews.get(position);
            // A new listener is set on every bind. It reacts only when the context is
            // LiveVideoActivity and the device runs API level 30 or higher; otherwise clicks do
            // nothing. The callbacks set the new state on a tile and notify so the grid rebinds.
            mView.setSelfActionInterface(new MultiRTCVideoItemLayout.SelfActionInterface() {
                @Override
                public void selfAction() {
                    if (mContext instanceof LiveVideoActivity) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            ((LiveVideoActivity) mContext).showLiveSelfAction(position, mView.ismIsVideoOn(), mView.ismIsAudioOn(), new LianmaiStatusChange() {
                                @Override
                                public void onVideoStatusChange(boolean isOn, int index) {
                                    mDataViews.get(position).setmIsVideoOn(isOn);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onAudioStatusChange(boolean isOn, int index) {
                                    mDataViews.get(index).setmIsAudioOn(isOn);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            });
            // A view can have only one parent, and adding one that is still attached elsewhere
            // throws IllegalStateException. So the tile is detached from its previous holder
            // first, and any tile left in this holder from an earlier bind is taken out.
            for (int i = realHolder.mLianmaiItemView.getChildCount() - 1; i >= 0; i--) {
                if (realHolder.mLianmaiItemView.getChildAt(i) instanceof MultiRTCVideoItemLayout) {
                    realHolder.mLianmaiItemView.removeViewAt(i);
                }
            }
            stripSurfaceView(mView);
            realHolder.mLianmaiItemView.addView(mView);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public int getItemCount() {
            return mDataViews.size();
        }

        /**
         * Removes the view from its current parent; a null view or a view with no parent is left
         * as is. The parent is cast to ViewGroup.
         */
        protected final void stripSurfaceView(View drsView) {
            if (drsView == null) {
                return;
            }
            ViewParent viewParent = drsView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(drsView);
            }
        }
    }

    /**
     * Wraps one inflated item; mLianmaiItemView is the container that receives the tile.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLianmaiItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            mLianmaiItemView = itemView.findViewById(R.id.lianmai_item_view);
        }

    }


    /**
     * Reports the new video or audio state chosen for the tile at the given position.
     */
    public interface LianmaiStatusChange {
        void onVideoStatusChange(boolean isOn, int position);

        void onAudioStatusChange(boolean isOn, int position);
    }

}

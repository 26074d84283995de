/*
 * Shows one video stream in a slot that each addVideo call builds anew. The slot holds the video
 * view at full size, a camera-off cover above it, an audio icon at the bottom start and, for the
 * local user with a callback, an action button at the top end. mMediaId records whose stream fills
 * the slot, so removeVideo clears the slot only for a matching id. refreshVideoUi and
 * refreshAudioUi act on the views from the last addVideo and do nothing once removeVideo has
 * cleared them.
 */
package com.calbenix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calbenix.interview.R;
import com.calbenix.interview.databinding.LiveMultiRtcVideoSingleLayoutBinding;
import com.calbenix.model.RemoteStreamInfo;
import com.calbenix.store.SpUtils;

/**
 * 对练房间里的单路视频位（老师或学员）：放一路视频，显示摄像头关闭的底图和麦克风状态；
 * 自己的视频位右上角有操作按钮。
 */
public class MultiRTCVideoSingleLayout extends FrameLayout {

    /**
     * Id the room code gives the local stream (same as MultiRTCVideoLayout.SELF_VIDEO_TAG).
     */
    private static final String SELF_VIDEO_TAG = "tag_mine";

    private LiveMultiRtcVideoSingleLayoutBinding binding;
    /**
     * Holds the user id from the info given to the last addVideo, or null when no info was given.
     */
    private String mMediaId;
    private ImageView mCameraOffImage;
    private ImageView mAudioIcon;

    public MultiRTCVideoSingleLayout(Context context) {
        this(context, null);
    }

    public MultiRTCVideoSingleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiRTCVideoSingleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LiveMultiRtcVideoSingleLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Replaces whatever this slot showed. videoView is an LPVideoView or the local LPCameraView.
     */
    public void addVideo(View videoView, RemoteStreamInfo info, MultiRTCVideoItemLayout.SelfActionInterface selfAction) {
        ViewGroup container = binding.lianmaiItemView;
        container.removeAllViews();
        // A view can have only one parent, so it is taken out of any slot that held it before it
        // is added here.
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        mMediaId = info != null ? info.getUserId() : null;
        FrameLayout slot = new FrameLayout(getContext());
        // FrameLayout draws children in order, so the video sits beneath the cover and the icons
        // added after it.
        slot.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mCameraOffImage = new ImageView(getContext());
        mCameraOffImage.setImageResource(R.mipmap.more_shiping);
        mCameraOffImage.setScaleType(ImageView.ScaleType.FIT_XY);
        slot.addView(mCameraOffImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int iconSize = (int) getResources().getDimension(R.dimen.x40);
        mAudioIcon = new ImageView(getContext());
        LayoutParams audioLp = new LayoutParams(iconSize, iconSize);
        audioLp.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.START;
        slot.addView(mAudioIcon, audioLp);

        // The slot counts as the local user's when the id is the local stream tag or the stored
        // user id as a string.
        boolean isSelf = mMediaId != null && (mMediaId.equals(SELF_VIDEO_TAG)
                || mMediaId.equals(String.valueOf(SpUtils.getUserId())));
        // The action button is added only when a callback is supplied, even for the local user.
        if (isSelf && selfAction != null) {
            ImageView action = new ImageView(getContext());
            action.setImageResource(R.mipmap.live_lianmai_my_action);
            LayoutParams actionLp = new LayoutParams((int) getResources().getDimension(R.dimen.x60), iconSize);
            actionLp.gravity = android.view.Gravity.TOP | android.view.Gravity.END;
            action.setOnClickListener(v -> selfAction.selfAction());
            slot.addView(action, actionLp);
        }
        container.addView(slot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without info, both video and audio are shown as on.
        refreshVideoUi(info == null || info.isAllowVideo());
        refreshAudioUi(info == null || info.isAllowAudio());
    }

    public void refreshVideoUi(boolean isVideoOn) {
        if (mCameraOffImage != null) {
            // The cover is visible only while video is off.
            mCameraOffImage.setVisibility(isVideoOn ? GONE : VISIBLE);
        }
    }

    public void refreshAudioUi(boolean isAudioOn) {
        if (mAudioIcon != null) {
            mAudioIcon.setImageResource(isAudioOn ? R.mipmap.lianmai_open_audio : R.mipmap.lianmai_close_audio_icon);
        }
    }

    /**
     * Empties the slot when it shows mediaId; other ids are ignored.
     */
    public void removeVideo(String mediaId) {
        // A null id never matches; nulling the views afterwards turns later refresh calls into
        // no-ops.
        if (mediaId != null && mediaId.equals(mMediaId)) {
            binding.lianmaiItemView.removeAllViews();
            mMediaId = null;
            mCameraOffImage = null;
            mAudioIcon = null;
        }
    }
}

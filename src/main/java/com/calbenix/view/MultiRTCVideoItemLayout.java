/*
 * Builds one tile of a multi-user video grid: the given LPVideoView fills the tile, a full-size
 * placeholder image can cover it, and a bottom row holds a video icon, an audio icon and the
 * user's name. The public constructor stores the stream state and calls inflateViews, which clears
 * and rebuilds every child. updateState and updateAudioState rebuild the whole tile only when the
 * flag really changes, while setmIsVideoOn and setmIsAudioOn just switch icons and visibility on
 * the existing children. For the local user, a corner button is added whose click goes to whatever
 * SelfActionInterface was set last.
 */
package com.calbenix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.calbenix.interview.R;

public class MultiRTCVideoItemLayout extends BaseRelativeLayout {
    private final String TAG = MultiRTCVideoItemLayout.class.getSimpleName();
    private LPVideoView mHdMediaView;
    private String mNickName;
    /**
     * Stays empty only when the constructor returns early, so getMediaId then gives an empty
     * string rather than the caller's id.
     */
    private String mediaId = "";

    /**
     * Both flags default to on; the constructor overwrites them, and the update methods compare
     * against them to skip needless rebuilds.
     */
    private boolean mIsVideoOn = true;
    private boolean mIsAudioOn = true;
    /**
     * Created anew by each inflateViews run, so any reference taken before a rebuild points at a
     * detached view.
     */
    ImageView bgImage;
    ImageView closeVideo;
    ImageView closeAudio;
    private boolean mIsSelf = false;//是否为自己


    /**
     * The standard view constructors are private, so the tile can't be inflated from XML, and they
     * never build children.
     */
    private MultiRTCVideoItemLayout(Context context) {
        super(context);
    }

    private MultiRTCVideoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MultiRTCVideoItemLayout(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
    }

    public MultiRTCVideoItemLayout(Context context, LPVideoView hdMediaView, String mediaId, String name, boolean isVideoOn, boolean isAudioOn, boolean isSelfAction) {
        super(context);
        // With no video view it logs and returns before storing any other argument, so no children
        // are built and the flags keep their defaults.
        if (hdMediaView == null) {
            Log.d(TAG, "[demo_bokecc.MultiRTCVideoItemLayout.MultiRTCVideoItemLayout]  hdMediaView must not be null");
            return;
        }
        mHdMediaView = hdMediaView;
        mNickName = name;
        mIsVideoOn = isVideoOn;
        mIsAudioOn = isAudioOn;
        this.mediaId = mediaId;
        this.mIsSelf = isSelfAction;
        // Must come last, because it reads every field assigned above.
        inflateViews();
    }

    public LPVideoView getmHdMediaView() {
        return mHdMediaView;
    }

    public boolean ismIsVideoOn() {
        return mIsVideoOn;
    }

    /**
     * Unlike updateState this does not rebuild the tile; it needs inflateViews to have created
     * closeVideo and bgImage already.
     */
    public void setmIsVideoOn(boolean mIsVideoOn) {
        this.mIsVideoOn = mIsVideoOn;
        if (mIsVideoOn) {
            closeVideo.setVisibility(GONE);
            closeVideo.setImageResource(R.mipmap.lianmai_open_video);
            bgImage.setVisibility(GONE);
        } else {
            closeVideo.setVisibility(VISIBLE);
            bgImage.setVisibility(VISIBLE);
            closeVideo.setImageResource(R.mipmap.lianmai_close_video);
        }
    }

    public boolean ismIsAudioOn() {
        return mIsAudioOn;
    }

    /**
     * Works on the existing closeAudio child only, so it also depends on a completed inflateViews.
     */
    public void setmIsAudioOn(boolean mIsAudioOn) {
        this.mIsAudioOn = mIsAudioOn;
        if (mIsAudioOn) {
            closeAudio.setVisibility(GONE);
            closeAudio.setImageResource(R.mipmap.lianmai_open_audio);
        } else {
            closeAudio.setVisibility(VISIBLE);
            closeAudio.setImageResource(R.mipmap.lianmai_close_audio_icon);
        }
    }

    public String getMediaId() {
        return mediaId;
    }

    @Override
    public void initViews() {

    }

    /**
     * Rebuilds the tile from scratch. removeAllViews first drops the old children, including the
     * video view, so re-adding mHdMediaView does not break the one-parent rule. Add order is the
     * z-order: video at the bottom, then the placeholder, then the icon row, then the self button
     * on top.
     */
    private void inflateViews() {
        setBackgroundColor(mContext.getResources().getColor(R.color.GrayPlus));
        removeAllViews();
        if (mHdMediaView != null) {
            addView(mHdMediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView tvUser = new TextView(mContext);
        if (!TextUtils.isEmpty(mNickName)) {
            tvUser.setText(mNickName);
        }
        RelativeLayout.LayoutParams usernameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        usernameParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.x5);
        tvUser.setLayoutParams(usernameParams);
        tvUser.setMaxLines(1);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid a
        // second scaling.
        tvUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) mContext.getResources().getDimension(R.dimen.x10));
        tvUser.setEllipsize(TextUtils.TruncateAt.END);

        tvUser.setPadding(5, 5, 5, 5);
        tvUser.setTextColor(mContext.getResources().getColor(com.baijiayun.blive.R.color.white));
        addCameraOffBgImage();
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The unqualified LayoutParams resolves to a RelativeLayout.LayoutParams type, which is
        // what allows the row to be pinned to the parent's bottom.
        RelativeLayout.LayoutParams ll = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(ll);
        closeVideo = new ImageView(mContext);
        closeAudio = new ImageView(mContext);
        // Both buttons are x45 squares with x5 left spacing and x8 padding; each button gets its
        // own params instance.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x45), (int) mContext.getResources().getDimension(R.dimen.x45));
        lp.leftMargin = (int) mContext.getResources().getDimension(R.dimen.x5);
        closeVideo.setLayoutParams(lp);
        closeVideo.setPadding((int) mContext.getResources().getDimension(R.dimen.x8), (int) mContext.getResources().getDimension(R.dimen.x8), (int) mContext.getResources().getDimension(R.dimen.x8), (int) mContext.getResources().getDimension(R.dimen.x8));
        closeVideo.setImageResource(R.mipmap.lianmai_close_video);
        closeVideo.setBackgroundResource(R.drawable.video_exit_button_bg);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.x45), (int) mContext.getResources().getDimension(R.dimen.x45));
        lp2.leftMargin = (int) mContext.getResources().getDimension(R.dimen.x5);
        closeAudio.setLayoutParams(lp2);
        closeAudio.setPadding((int) mContext.getResources().getDimension(R.dimen.x8), (int) mContext.getResources().getDimension(R.dimen.x8), (int) mContext.getResources().getDimension(R.dimen.x8), (int) mContext.getResources().getDimension(R.dimen.x8));
        closeAudio.setImageResource(R.mipmap.lianmai_close_audio_icon);
        closeAudio.setBackgroundResource(R.drawable.video_exit_button_bg);
        linearLayout.addView(closeVideo);
        linearLayout.addView(closeAudio);
        linearLayout.addView(tvUser);

        addView(linearLayout);
        // A fixed id and nickname pair also marks the tile as self, even when isSelfAction was
        // false.
        if ("0000".equals(mediaId) && "我".equals(mNickName)) {
            mIsSelf = true;
        }
        if (mIsSelf) {
            addSelfAction();
        }
        // The video button stays visible in both branches; only its icon and the placeholder
        // change. The audio button likewise stays visible with the matching icon.
        if (mIsVideoOn) {
            closeVideo.setImageResource(R.mipmap.lianmai_open_video);
            closeVideo.setVisibility(VISIBLE);
            bgImage.setVisibility(GONE);
        } else {
            closeVideo.setImageResource(R.mipmap.lianmai_close_video);
            bgImage.setVisibility(VISIBLE);
            closeVideo.setVisibility(VISIBLE);
        }
        if (mIsAudioOn) {
            closeAudio.setVisibility(VISIBLE);
            closeAudio.setImageResource(R.mipmap.lianmai_open_audio);
        } else {
            closeAudio.setVisibility(VISIBLE);
            closeAudio.setImageResource(R.mipmap.lianmai_close_audio_icon);
        }

    }

    /**
     * Added right after the video view so it sits above it; FIT_XY stretches the image to any tile
     * size.
     */
    private void addCameraOffBgImage() {
        bgImage = new ImageView(mContext);
        bgImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bgImage.setImageResource(R.mipmap.more_shiping);
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgImage);
    }

    /**
     * Top-right x60 by x40 button. The listener reads selfActionInterface at click time, so an
     * interface set after this call still receives clicks, and a click with none set is ignored.
     */
    private void addSelfAction() {
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.x60);
        layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.x40);
        imageView.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.x5), (int) mContext.getResources().getDimension(R.dimen.x5), 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.mipmap.live_lianmai_my_action);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selfActionInterface != null) {
                    selfActionInterface.selfAction();
                }
            }
        });
        addView(imageView);
    }

    /**
     * Rebuilds through inflateViews only when the flag changes, so repeated identical updates keep
     * the current children.
     */
    public void updateState(boolean isVideoOn) {
        if (mIsVideoOn != isVideoOn) {
            mIsVideoOn = isVideoOn;
            inflateViews();
        }
    }

    public void updateAudioState(boolean isAudioOn) {
        if (mIsAudioOn != isAudioOn) {
            mIsAudioOn = isAudioOn;
            inflateViews();
        }
    }

    /**
     * Assigned by the grid adapter on each bind and null until then.
     */
    private SelfActionInterface selfActionInterface;

    public void setSelfActionInterface(SelfActionInterface selfActionInterface) {
        this.selfActionInterface = selfActionInterface;
    }


    /**
     * Callback for a click on the self button.
     */
    public interface SelfActionInterface {
        void selfAction();
    }
}

/*
 * Draws coloured dots over a SeekBar at chosen progress values and reports which dot the finger is
 * over. setTicks copies the given list into this view's own list; onDraw and findTickNear both
 * turn a tick's progress into an x through xOf, so drawn dots and touch hits share one scale.
 * onTouchEvent first lets the SeekBar handle the event, then on down or move reports the nearest
 * dot through showFocusInfo or clears it with hideFocusInfo; other actions clear it. Turning ticks
 * off with setIsShowTicks hides the dots and stops those callbacks.
 */
package com.calbenix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 带刻度的播放进度条：在进度条上画出重点标记，拖动经过标记时回调它的位置和内容。
 */
public class TickSeekBar extends AppCompatSeekBar {

    /**
     * Filled by setTicks with the caller's elements, so later changes to the caller's list do not
     * reach this view.
     */
    private final List<TickData> mTicks = new ArrayList<>();
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ticks are shown until setIsShowTicks(false).
     */
    private boolean mIsShowTicks = true;
    private LocationInterface mLocationInterface;
    /**
     * Dot radius in pixels; also sets the touch window, which is three radii either side.
     */
    private float mTickRadius;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        // The appcompat seek bar style attribute as default gives the two-argument constructor the
        // standard SeekBar look instead of no default style.
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp in pixels, e.g. 6px at density 2, which makes the hit window ±18px.
        mTickRadius = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Replaces every tick. A tick's progress is in the same unit as max.
     */
    public void setTicks(List<TickData> ticks) {
        mTicks.clear();
        // Null leaves the list empty, clearing all ticks.
        if (ticks != null) {
            mTicks.addAll(ticks);
        }
        invalidate();
    }

    public void setIsShowTicks(boolean isShowTicks) {
        mIsShowTicks = isShowTicks;
        invalidate();
    }

    public void setLocalInterface(LocationInterface locationInterface) {
        mLocationInterface = locationInterface;
    }

    /**
     * X of a progress value inside the track, relative to this view.
     */
    private float xOf(int progress) {
        // Track width without the padding on either side.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Max ≤ 0 returns the left edge and avoids dividing by zero; e.g. width 500, padding 20
        // each side, max 100 and progress 25 give 20 + 460 × 25 / 100 = 135. The float cast keeps
        // fractions, e.g. progress 1 of max 3 gives 153.3 rather than 0.
        return getMax() <= 0 ? getPaddingLeft() : getPaddingLeft() + available * (float) progress / getMax();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when ticks are off or max gives no scale.
        if (!mIsShowTicks || getMax() <= 0) {
            return;
        }
        // Dots are centred vertically in the view.
        float cy = getHeight() / 2f;
        for (TickData tick : mTicks) {
            // Ticks outside 0..max are not drawn.
            if (tick.progress < 0 || tick.progress > getMax()) {
                continue;
            }
            // colorResId must name a color resource; it is resolved on every draw.
            mTickPaint.setColor(ContextCompat.getColor(getContext(), tick.colorResId));
            canvas.drawCircle(xOf(tick.progress), cy, mTickRadius, mTickPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The SeekBar runs first, so progress already follows the finger when the listener is
        // called.
        boolean handled = super.onTouchEvent(event);
        if (mLocationInterface != null && mIsShowTicks) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    TickData near = findTickNear(event.getX());
                    if (near != null) {
                        // The x passed is the dot's centre relative to this view, not the finger
                        // position.
                        mLocationInterface.showFocusInfo(xOf(near.progress), near);
                    } else {
                        mLocationInterface.hideFocusInfo();
                    }
                    break;
                default:
                    // Lifting, cancelling and other actions clear the shown info.
                    mLocationInterface.hideFocusInfo();
                    break;
            }
        }
        // The SeekBar's own result is returned unchanged.
        return handled;
    }

    /**
     * The tick within three tick radii of x, or null.
     */
    private TickData findTickNear(float x) {
        for (TickData tick : mTicks) {
            // The first tick in list order wins when windows overlap; e.g. with a 6px radius, a
            // dot at x = 135 matches touches from 117 to 153.
            if (Math.abs(xOf(tick.progress) - x) <= mTickRadius * 3) {
                return tick;
            }
        }
        return null;
    }

    public interface LocationInterface {
        void showFocusInfo(float left, TickData data);

        void hideFocusInfo();
    }

    /**
     * 一个刻度：位置（与 max 同单位）、颜色资源、显示的时间文字和说明。
     */
    public static class TickData {
        /**
         * Same unit as the seek bar's max.
         */
        public final int progress;
        public final int colorResId;
        public final String mark;
        public final String desc;

        public TickData(int progress, int colorResId, String mark, String desc) {
            this.progress = progress;
            this.colorResId = colorResId;
            this.mark = mark;
            this.desc = desc;
        }

        public String getMark() {
            return mark;
        }

        @Override
        public String toString() {
            // Debug text; colorResId is left out.
            return "TickData{progress=" + progress + ", mark='" + mark + "', desc='" + desc + "'}";
        }
    }
}

// Stand-in for AVLoadingIndicatorView (com.wang.avi): eight dots on a circle whose size and opacity fade
// in turn around the ring.
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.wang.avi.Indicator;

public class BallSpinFadeLoaderIndicator extends Indicator {

    private static final int COUNT = 8;

    public BallSpinFadeLoaderIndicator() {
    }

    @Override
    protected void draw(Canvas canvas, Paint paint, float fraction) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        if (size <= 0) return;
        float dot = size / 10f;
        float ring = size / 2f - dot;
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        int alpha = paint.getAlpha();
        for (int i = 0; i < COUNT; i++) {
            // each dot is brightest when the cycle passes it, then fades until its next turn
            float phase = (fraction - i / (float) COUNT + 1f) % 1f;
            float strength = 1f - phase;
            double angle = 2 * Math.PI * i / COUNT;
            float x = cx + (float) (ring * Math.cos(angle));
            float y = cy + (float) (ring * Math.sin(angle));
            paint.setAlpha((int) (alpha * (0.3f + 0.7f * strength)));
            canvas.drawCircle(x, y, dot * (0.4f + 0.6f * strength), paint);
        }
        paint.setAlpha(alpha);
    }
}

// Stand-in for SmartCropper (me.pqpo.smartcropperlib): finding the document corners of an image (here
// the full image bounds) and cutting a chosen quadrilateral out of a bitmap into an upright rectangle.
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

public class SmartCropper {

    /** Prepares the edge detector. The detector here needs nothing loaded: scan gives the image bounds. */
    public static void buildImageDetector(Context context) {
    }

    /** The corners to crop: left-top, right-top, right-bottom, left-bottom (the full image). */
    public static Point[] scan(Bitmap srcBmp) {
        if (srcBmp == null) throw new IllegalArgumentException("srcBmp cannot be null");
        int w = srcBmp.getWidth();
        int h = srcBmp.getHeight();
        return new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
    }

    /**
     * Cuts the quadrilateral cropPoints (left-top, right-top, right-bottom, left-bottom) out of srcBmp and
     * straightens it into a rectangle as wide as its longer horizontal edge and as high as its longer
     * vertical edge.
     */
    public static Bitmap crop(Bitmap srcBmp, Point[] cropPoints) {
        if (srcBmp == null || cropPoints == null) {
            throw new IllegalArgumentException("srcBmp and cropPoints cannot be null");
        }
        if (cropPoints.length != 4) throw new IllegalArgumentException("The length of cropPoints must be 4");
        Point lt = cropPoints[0];
        Point rt = cropPoints[1];
        Point rb = cropPoints[2];
        Point lb = cropPoints[3];
        int width = (int) Math.max(distance(lt, rt), distance(lb, rb));
        int height = (int) Math.max(distance(lt, lb), distance(rt, rb));
        if (width <= 0 || height <= 0) throw new IllegalArgumentException("The crop area is empty");

        float[] src = {lt.x, lt.y, rt.x, rt.y, rb.x, rb.y, lb.x, lb.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);

        Bitmap.Config config = srcBmp.getConfig() != null ? srcBmp.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap out = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(srcBmp, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}

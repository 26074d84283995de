/*
 * Crops a photo on a background thread, saves it, and sets up default corner points for a source
 * bitmap, reporting each outcome to a CropDelegate through ThreadUtils.runOnUIThread. The private
 * helpers form a corner check: calcAngle estimates four corner angles, findBetterPoints picks the
 * more rectangular of two point sets, refreshPoints zeroes corners that fail angle and edge-ratio
 * tests, and checkPointsSuccess rejects any set holding a zeroed point. mLogList collects trace
 * lines across these steps; analyzeSrcBitmap clears it, and printAnalyzeProcess writes it as JSON
 * and then clears it.
 */
package com.calbenix.presenter;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.calbenix.interview.CropDelegate;
import com.calbenix.interview.R;
import com.calbenix.store.SpUtils;
import com.calbenix.utils.BitmapUtils;
import com.calbenix.utils.FileUtils;
import com.calbenix.utils.NumberUtils;
import com.calbenix.utils.ThreadUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import me.pqpo.smartcropperlib.view.CropImageView;

public class CropPresenterImpl implements CropPresenter {

    /**
     * Receives the results; every call to it in this class is posted through
     * ThreadUtils.runOnUIThread rather than made from the worker thread.
     */
    private final CropDelegate mActivity;

    /**
     * Shared trace buffer that the analysis helpers append to and that analyzeSrcBitmap and
     * printAnalyzeProcess empty; it is a plain ArrayList with no locking.
     */
    private final ArrayList<String> mLogList = new ArrayList<>();

    public CropPresenterImpl(CropDelegate activity) {
        this.mActivity = activity;
    }

    @Override
    public void crop(CropImageView cropImageView) {
        // onCropBegin is posted before the background work is scheduled, ahead of the complete or
        // error call for the same crop.
        ThreadUtils.runOnUIThread(mActivity::onCropBegin);
        ThreadUtils.runOnSubThread(() -> {
            try {
                Bitmap bitmap = cropImageView.crop();
                // A null crop is turned into an exception so that it takes the same onCropError
                // path as any other failure.
                if (bitmap == null) {
                    throw new RuntimeException("图片裁剪失败");
                }

                // The file goes under FileUtils.LOG_PATH, named
                // SpecialTestImageCrop_yyyyMMdd_HHmmss_<userId>.png, so names differ only by the
                // second and the user id.
                String cropPhotoPath = createCropFilePath();
                BitmapUtils.save(bitmap, new File(cropPhotoPath), 100);
                // The delegate receives the saved file path, not the bitmap.
                ThreadUtils.runOnUIThread(() -> mActivity.onCropComplete(cropPhotoPath));
            } catch (Exception e) {
                // Exceptions from cropping, path creation or saving all end up here and are
                // delivered on the UI thread.
                ThreadUtils.runOnUIThread(() -> mActivity.onCropError(e));
                e.printStackTrace();
            }
        });
    }

    @Override
    public void analyzeSrcBitmap(Bitmap srcBmp, boolean sampleFailFastMode) {
        // A null bitmap returns at once, and no callback reaches the delegate.
        if (srcBmp == null) {
            return;
        }

        ThreadUtils.runOnSubThread(() -> {
            Point[] defaultPoints = new Point[4];
            // The marker size scales with the source width: a width of 1200 gives about 56 (1200 ×
            // 0.028 / 0.6), and the int cast truncates the result.
            int size = (int) (srcBmp.getWidth() * 0.028f / 0.6f);
            Bitmap targetBmp = BitmapUtils.loadBitmap(R.mipmap.answer_sheet_target, size, size);
            // Clearing the buffer here starts a fresh trace for each analysis and discards lines
            // left over from a previous run.
            mLogList.clear();
            mLogList.add("src width : " + srcBmp.getWidth());
            mLogList.add("src height : " + srcBmp.getHeight());
            mLogList.add("target width : " + targetBmp.getWidth());
            mLogList.add("target height : " + targetBmp.getHeight());
            // In fail-fast sampling mode this method sends nothing to the delegate.
            if (!sampleFailFastMode) {
                int srcWidth = srcBmp.getWidth();
                int srcHeight = srcBmp.getHeight();
                // Points are ordered top-left, top-right, bottom-right, bottom-left, each inset by
                // a fifth. Integer division runs before the multiply, so a 1003×1500 bitmap gives
                // (200,300), (800,300), (800,1200), (200,1200).
                defaultPoints[0] = new Point(srcWidth / 5, srcHeight / 5);
                defaultPoints[1] = new Point(srcWidth / 5 * 4, srcHeight / 5);
                defaultPoints[2] = new Point(srcWidth / 5 * 4, srcHeight / 5 * 4);
                defaultPoints[3] = new Point(srcWidth / 5, srcHeight / 5 * 4);
                ThreadUtils.runOnUIThread(() -> mActivity.onAnalyzeSrcBitmapComplete(srcBmp, defaultPoints, true));
            }
        });
    }

    /**
     * Returns an empty bitmap with the marker's width, height and config; the marker's pixels are
     * not copied.
     */
    private Bitmap createBitmapAsSrc(Bitmap targetBmp) {
        return Bitmap.createBitmap(
                targetBmp.getWidth(),
                targetBmp.getHeight(),
                targetBmp.getConfig());
    }

    /**
     * start is in epoch milliseconds and the elapsed time is logged in seconds, so 2500 ms appears
     * as 2.5.
     */
    private void printAnalyzeProcess(long start) {
        long end = new Date().getTime();
        mLogList.add("auto analyze finish at : " + NumberUtils.INSTANCE.getLongTimeStr(end));
        mLogList.add("total used time : " + (end - start) / 1000.0);
        // The trace is saved as JSON tagged AutoAnalyze with the user id, then cleared so the next
        // run starts empty.
        FileUtils.saveJsonToFile(mLogList, "AutoAnalyze", SpUtils.getUserId());
        mLogList.clear();
    }

    // Returns the point set whose corner angles deviate less from 90 degrees.
    private Point[] findBetterPoints(Point[] points1, Point[] points2) {
        mLogList.add("find better points calc first angle start");
        double[] calcAngleArr = calcAngle(points1);
        mLogList.add("find better points calc first angle complete");

        mLogList.add("find better points calc second angle start");
        double[] calcAngleArr2 = calcAngle(points2);
        mLogList.add("find better points calc second angle complete");

        // The score is the summed absolute gap from 90 degrees: angles 88, 92, 90, 90 score 4 and
        // angles 80, 100, 95, 85 score 30, so the first set would win.
        double deviation1 = 0;
        double deviation2 = 0;
        for (double v : calcAngleArr) {
            deviation1 += Math.abs(v - 90);
        }

        for (double v : calcAngleArr2) {
            deviation2 += Math.abs(v - 90);
        }

        // The comparison is strict, so a tie returns points2.
        if (deviation1 < deviation2) {
            mLogList.add("find better points first return");
            return points1;
        } else {
            mLogList.add("find better points second return");
            return points2;
        }
    }

    private boolean checkPointsSuccess(Point[] defaultPoints) {
        mLogList.add("check points success start");
        for (int i = 0; i < defaultPoints.length; i++) {
            Point point = defaultPoints[i];
            // Each point is logged before the length check, so the trace records the input even
            // when it is rejected.
            mLogList.add("check points success : point " + i + " , x = " + point.x + " , y = " + point.y);
        }

        boolean success = false;
        // Any count other than four fails. With four points, success means no point has a zero or
        // negative coordinate, and that includes the (0,0) entries refreshPoints writes for
        // rejected corners.
        if (defaultPoints.length != 4) {
            mLogList.add("check points success complete : false");
        } else {
            int fakePointIndex = findFakePointIndex(defaultPoints);
            mLogList.add("check points success complete : " + (fakePointIndex == -1));
            success = fakePointIndex == -1;
        }

        return success;
    }

    private int findFakePointIndex(Point[] defaultPoints) {
        for (int i = 0; i < defaultPoints.length; i++) {
            Point point = defaultPoints[i];
            // Returns the first index with x or y at or below zero, or -1 if there is none; a real
            // corner lying on the image's top or left edge is reported here too.
            if (point.x <= 0 || point.y <= 0) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Accepts the four points in any order and returns corner angles in the order top-left,
     * top-right, bottom-right, bottom-left. The input array keeps its order because the sort runs
     * on a copied list.
     */
    private double[] calcAngle(Point[] defaultPoints) {
        ArrayList<Point> list = new ArrayList<>(Arrays.asList(defaultPoints));
        //x从左到右进行排列
        Collections.sort(list, (o1, o2) -> {
            float v = o1.x - o2.x;
            if (v > 0) {
                return 1;
            } else if (v < 0) {
                return -1;
            } else {
                return 0;
            }
        });

        double[] angles = new double[4];
        //左上点
        Point point1 = list.get(0);
        //左下点
        Point point2 = list.get(1);
        // Of the two leftmost points, the one with the smaller y is taken as the top, which
        // matches image coordinates where y grows downward.
        if (point1.y > point2.y) {
            Point temp = point1;
            point1 = point2;
            point2 = temp;
        }
        //右上点
        Point point3 = list.get(2);
        //右下点
        Point point4 = list.get(3);
        if (point3.y > point4.y) {
            Point temp = point3;
            point3 = point4;
            point4 = temp;
        }

        // A zero x-difference is replaced by 0.0001, so a vertical edge gets a very large slope
        // instead of dividing by zero, and its angle reads as about 90.
        float tempX = (point3.x - point1.x) == 0 ? 0.0001f : point3.x - point1
                .x;
        // kw1 and kw2 are the slopes of the top and bottom edges; kh1 and kh2 are the slopes of
        // the left and right edges.
        float kw1 = 1.f * (point3.y - point1.y) / tempX;

        tempX = (point4.x - point2.x) == 0 ? 0.0001f : point4.x - point2
                .x;
        float kw2 = 1.f * (point4.y - point2.y) / tempX;

        tempX = (point2.x - point1.x) == 0 ? 0.0001f : point2.x - point1
                .x;
        float kh1 = 1.f * (point2.y - point1.y) / tempX;

        tempX = (point4.x - point3.x) == 0 ? 0.0001f : point4.x - point3.x;
        float kh2 = 1.f * (point4.y - point3.y) / tempX;

        // Each value is the edge's unsigned angle to the horizontal, between 0 and 90 degrees.
        double angle1 = Math.abs(Math.toDegrees(Math.atan(kw1)));
        double angle2 = Math.abs(Math.toDegrees(Math.atan(kw2)));
        double angle3 = Math.abs(Math.toDegrees(Math.atan(kh1)));
        double angle4 = Math.abs(Math.toDegrees(Math.atan(kh2)));
        mLogList.add("calc kw1 angle : " + angle1);
        mLogList.add("calc kw2 angle : " + angle2);
        mLogList.add("calc kh1 angle : " + angle3);
        mLogList.add("calc kh2 angle : " + angle4);

        // For an axis-aligned rectangle the top and bottom edges give 0 and the sides about 90, so
        // each entry comes out near 90: 90-0, 0+180-90, 90-0, 0+180-90.
        angles[0] = angle3 - angle1;
        angles[1] = angle1 + 180 - angle4;
        angles[2] = angle4 - angle2;
        angles[3] = angle2 + 180 - angle3;
        mLogList.add("calc tl angle : " + angles[0]);
        mLogList.add("calc tr angle : " + angles[1]);
        mLogList.add("calc br angle : " + angles[2]);
        mLogList.add("calc bl angle : " + angles[3]);
        return angles;
    }

    /**
     * Expects the points ordered top-left, top-right, bottom-right, bottom-left, because the edge
     * lengths below index them that way. It overwrites rejected entries in that same array and
     * returns it.
     */
    private Point[] refreshPoints(Point[] defaultPoints) {
        //先去掉明显的点
        double[] calcAngleArr = calcAngle(defaultPoints);
        //左上角角度
        double tlAngle = calcAngleArr[0];
        //右上角角度
        double trAngle = calcAngleArr[1];
        //右下角角度
        double brAngle = calcAngleArr[2];
        //左下角角度
        double blAngle = calcAngleArr[3];

        // An angle counts as valid when it is within 85%..115% of a right angle
        double tlRatio = tlAngle / 90;
        // Measured against 90, this accepts corners from about 76.5 to 103.5 degrees.
        boolean tlSuccess = !(tlRatio < 0.85f) && !(tlRatio > 1.15f);
        double trRatio = trAngle / 90;
        boolean trSuccess = !(trRatio < 0.85f) && !(trRatio > 1.15f);
        double brRatio = brAngle / 90;
        boolean brSuccess = !(brRatio < 0.85f) && !(brRatio > 1.15f);
        double blRatio = blAngle / 90;
        boolean blSuccess = !(blRatio < 0.85f) && !(blRatio > 1.15f);

        // l1 is the top edge, l2 the bottom, l4 the left and l3 the right.
        double l1 = calcPointsDistance(defaultPoints[1], defaultPoints[0]);
        double l2 = calcPointsDistance(defaultPoints[2], defaultPoints[3]);
        double l4 = calcPointsDistance(defaultPoints[3], defaultPoints[0]);
        double l3 = calcPointsDistance(defaultPoints[2], defaultPoints[1]);

        mLogList.add("calc w1 length : " + l1);
        mLogList.add("calc w2 length : " + l2);
        mLogList.add("calc h1 length : " + l4);
        mLogList.add("calc h2 length : " + l3);

        // In this rescue pass, the first valid corner whose two adjacent edges give a ratio inside
        // the open range marks both neighbouring corners valid and skips the later checks. The
        // opposite corner keeps its own result.
        boolean fixSuccess = false;
        if (tlSuccess) {
            // For example, a top edge of 800 and a left edge of 900 give 0.889, which is inside
            // the range, so bottom-left and top-right become valid.
            double edgeRatio = l1 / l4;
            if (edgeRatio < 1.0640569925308228
                    && edgeRatio > 0.7864769101142883) {
                blSuccess = true;
                trSuccess = true;
                fixSuccess = true;
            }
        }

        // At this point trSuccess still holds its own angle result, because only the top-left
        // rescue changes it, and that rescue sets fixSuccess and skips this block.
        if (trSuccess && !fixSuccess) {
            double edgeRatio = l1 / l3;
            if (edgeRatio < 1.0640569925308228
                    && edgeRatio > 0.7864769101142883) {
                tlSuccess = true;
                brSuccess = true;
                fixSuccess = true;
            }
        }

        if (brSuccess && !fixSuccess) {
            double edgeRatio = l2 / l3;
            if (edgeRatio < 1.0640569925308228
                    && edgeRatio > 0.7864769101142883) {
                fixSuccess = true;
                trSuccess = true;
                blSuccess = true;
            }
        }

        if (blSuccess && !fixSuccess) {
            double edgeRatio = l2 / l4;
            if (edgeRatio < 1.0640569925308228
                    && edgeRatio > 0.7864769101142883) {
                fixSuccess = true;
                tlSuccess = true;
                brSuccess = true;
            }
        }

        mLogList.add("finish change angle check : " + fixSuccess);
        if (!tlSuccess) {
            // Rejected corners become (0,0), the value that findFakePointIndex flags as fake.
            defaultPoints[0] = new Point(0, 0);
        }

        if (!trSuccess) {
            defaultPoints[1] = new Point(0, 0);
        }

        if (!brSuccess) {
            defaultPoints[2] = new Point(0, 0);
        }

        if (!blSuccess) {
            defaultPoints[3] = new Point(0, 0);
        }

        return defaultPoints;
    }

    private double calcPointsDistance(Point point, Point otherPoint) {
        // Gives the Euclidean distance; for example, (0,0) to (3,4) is 5.
        return Math.sqrt(Math.pow((otherPoint.y - point.y), 2) + Math.pow((otherPoint.x - point.x), 2));
    }

    private String createCropFilePath() {
        String fileName = "SpecialTestImageCrop" + new SimpleDateFormat("_yyyyMMdd_HHmmss", Locale.CHINA).format(new Date())
                + "_" + SpUtils.getUserId();
        return FileUtils.LOG_PATH + File.separator + fileName + ".png";
    }

    private void stepDealComplete(int stepIndex, int totalStep, String path, boolean isHandWriting) {
        // Posts a finished step to the delegate on the UI thread, with its index, the total step
        // count, the output path and the handwriting flag.
        ThreadUtils.runOnUIThread(() -> mActivity.onPhotoDealComplete(path, stepIndex, totalStep, isHandWriting));
    }

    private void stepDealStart(int stepIndex, int totalStep, String path) {
        // Start counterpart of stepDealComplete; it passes no handwriting flag.
        ThreadUtils.runOnUIThread(() -> mActivity.onPhotoDealStart(path, stepIndex, totalStep));
    }
}

/*
 * Lets the user crop a photo read from a file path given in the intent, combining automatic corner
 * analysis requested from CropPresenterImpl with manual adjustment in a CropImageView. initView
 * decodes the file once and hands it to the presenter, and each rotate button rotates that same
 * source bitmap by the running angle before analysing it again. Results come back through the
 * public on… methods: analysis fills the crop view, a finished crop returns its path to the caller
 * as the cropPath extra with RESULT_OK, and failures end with RESULT_CANCELED or an error dialog.
 * Two progress displays are used: a LoaderDialog spinner while cropping and a
 * DealPhotoProgressDialog for per-photo progress.
 */
package com.calbenix.interview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbenix.base.BaseActivity;
import com.calbenix.presenter.CropPresenter;
import com.calbenix.presenter.CropPresenterImpl;
import com.calbenix.utils.PhotoUtils;
import com.calbenix.utils.ToastUtils;
import com.calbenix.view.dialog.BaseTipDialog;
import com.calbenix.view.dialog.CustomAnswerSheetScanTipDialog;
import com.calbenix.view.dialog.DealPhotoProgressDialog;
import com.calbenix.view.loading.LoaderDialog;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * @description: 裁剪功能Activity
 * @className: com.calbenix.interview.CropDelegate
 */
public class CropDelegate extends BaseActivity {

    /**
     * Intent keys the caller sets: the source path and three booleans, each defaulting to false
     * when absent.
     */
    public static final String KEY_FILE_PATH = "KEY_FILE_PATH";
    public static final String KEY_IS_AI = "KEY_IS_AI";
    public static final String KEY_IS_WU_XIA = "KEY_IS_WU_XIA";
    public static final String KEY_IS_AI_CORRECT = "KEY_IS_AI_CORRECT";

    private CropImageView mIvCrop;
    private ImageView mIvCancel;
    private TextView mTvTilte;
    private TextView mTvShowTip;

    private View mIvLeftRotate;
    private View mIvRightRotate;
    private TextView mTvConfirm;
    private CropPresenter mPresenter;
    private DealPhotoProgressDialog mProgressDialog;


    // 当前旋转角度
    private int mCurrentDegree = 0;
    // 是否是五下用户
    private boolean mIsWuXia = false;
    // 是否是AI扫描
    private boolean mIsAiCorrect = false;
    // 是否是AI,上次界面传过来的标识
    private boolean mIsAi = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags are read before initView, which uses them to set the title, the tip link and
        // the analysis argument.
        mIsWuXia = getIntent().getBooleanExtra(KEY_IS_WU_XIA, false);
        mIsAiCorrect = getIntent().getBooleanExtra(KEY_IS_AI_CORRECT, false);
        mIsAi = getIntent().getBooleanExtra(KEY_IS_AI, false);
        setContentView(R.layout.delegate_crop);
        initData();
        initView();
    }

    private void initData() {
        // Must exist before initView, which calls the presenter at its end.
        mPresenter = new CropPresenterImpl(this);
    }

    private void initView() {
        mIvCrop = findViewById(R.id.iv_crop);
        mTvTilte = findViewById(R.id.tv_title);
        mIvCancel = findViewById(R.id.iv_back);
        mIvLeftRotate = findViewById(R.id.iv_left_rotate);
        mIvRightRotate = findViewById(R.id.iv_right_rotate);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mIvCancel.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        mTvShowTip = findViewById(R.id.tv_show_tip);
        mTvShowTip.setOnClickListener(view -> {
            CustomAnswerSheetScanTipDialog dialog = new CustomAnswerSheetScanTipDialog(CropDelegate.this);
            dialog.show();

        });

        // Decoded once and kept as the base for every rotation.
        String srcPath = getIntent().getStringExtra(KEY_FILE_PATH);
        Bitmap srcBitmap = BitmapFactory.decodeFile(srcPath);
        mIvLeftRotate.setOnClickListener(view -> {
            // Angles accumulate and always apply to the original bitmap: right, right, then left
            // gives 90 degrees from the source rather than rotating an already rotated image.
            mCurrentDegree -= 90;
            rotateBitmap(srcBitmap);
        });
        mIvRightRotate.setOnClickListener(view -> {
            mCurrentDegree += 90;
            rotateBitmap(srcBitmap);
        });
        mTvConfirm.setOnClickListener(view -> {
            // When the crop view cannot crop with its current points, the screen shows a toast and
            // closes without setting a result, which leaves the default RESULT_CANCELED.
            if (mIvCrop.canRightCrop()) {
                mPresenter.crop(mIvCrop);
            } else {
                ToastUtils.showToast("初始化失败");
                finish();
            }
        });

        // The scan-tip link is hidden only in AI-correct mode.
        if (mIsAiCorrect) {
            mTvShowTip.setVisibility(View.GONE);
        } else {
            mTvShowTip.setVisibility(View.VISIBLE);
        }

        if (mIsAi) { // AI切图,标题修改为"截取图片"
            mTvTilte.setText("截取图片");
        } else { // 正常切图,父界面不是AI界面
            mTvTilte.setText("选择答题区域");
        }
        // The second argument is the inverse of the AI-correct flag, and rotateBitmap passes the
        // same value.
        mPresenter.analyzeSrcBitmap(srcBitmap, !mIsAiCorrect);
    }

    private void rotateBitmap(Bitmap srcBitmap) {
        Bitmap bitmap = PhotoUtils.rotateImageView(mCurrentDegree, srcBitmap);
        mPresenter.analyzeSrcBitmap(bitmap, !mIsAiCorrect);
    }

    public void onAnalyzeSrcBitmapComplete(Bitmap bitmap, Point[] cropPoint, boolean isSuccess) {
        // 自动切图
        mIvCrop.setImageToCrop(bitmap);
        // The points are applied even when analysis failed, so the user can move them by hand
        // after closing the error dialog.
        mIvCrop.setCropPoints(cropPoint);
        if (!isSuccess) {
            // 切图失败
            showErrorDialog();
        }
    }

    private void showErrorDialog() {
        BaseTipDialog dialog = new BaseTipDialog(this, 2);
        // Not cancelable: go closes the screen so the photo can be retaken, while cancel only
        // closes the dialog so the user can place the crop area manually.
        dialog.setCancelable(false);
        dialog.show();
        dialog.setTitle("提示");
        dialog.setGoTxt("返回重新拍照");
        dialog.setCancelTxt("手动选择答题区域");
        dialog.setCon("答题卡分析失败，框选范围可能不准确，请选择下一步操作");
        dialog.setCancelTxtColor(getBaseContext().getResources().getColor(R.color.Red));
        dialog.setGoTxtColor(getBaseContext().getApplicationContext().getResources().getColor(R.color.ColorMain));

        dialog.setOnBtnClickListener(new BaseTipDialog.OnBtnClickListener() {
            @Override
            public void go() {
                dialog.dismiss();
                CropDelegate.this.finish();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
    }

    public void onCropBegin() {
        showProgress();
    }

    /**
     * The spinner is shown again, and after 100 ms on the crop view's handler the path is
     * returned, the spinner is closed and the screen finishes.
     */
    public void onCropComplete(String compressPath) {
        showProgress();
        // 延时返回裁剪结果
        mIvCrop.postDelayed(() -> {
            Intent result = new Intent();//创建新的Intent，作为startActivityForResult的返回
            result.putExtra("cropPath", compressPath);
            setResult(RESULT_OK, result);//设置返回数据
            hideProgress();
            finish();//结束当前，返回上一个界面
        }, 100L);
    }

    /**
     * Any crop error cancels the result and shows the exception message as a toast.
     */
    public void onCropError(Exception e) {
        setResult(RESULT_CANCELED);
        ToastUtils.showToast(e.getMessage());
        finish();
    }


    /**
     * A successful step dismisses the dialog only when current equals total, as at 3 of 3. A
     * failed step passes current twice, so it always dismisses, even at 1 of 3.
     */
    public void onPhotoDealComplete(String serverName, int current, int total, boolean isSuccess) {
        hideProgress(current, total);
        if (!isSuccess) {
            hideProgress(current, current);
        }
    }

    public void onPhotoDealStart(String serverName, int current, int total) {
        //开始处理图片
        showProgress(serverName, current, total);
    }

    private void showProgress() {
        LoaderDialog.showLoading(this);//开启进度框
    }

    private void hideProgress() {
        LoaderDialog.stopAllLoading();//关闭进度框
    }

    /**
     * Created lazily once and reused; repeat calls only update the progress text and show the
     * dialog again if it is hidden.
     */
    private void showProgress(String serverName, int current, int total) {
        if (mProgressDialog == null) {
            mProgressDialog = new DealPhotoProgressDialog(CropDelegate.this, mIsWuXia);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        mProgressDialog.setDealProgress(serverName, current, total);//显示照片处理进度1/1
    }

    /**
     * Does nothing if the progress dialog was never created.
     */
    private void hideProgress(int current, int total) {
        if (mProgressDialog == null) {
            return;
        }
        if (current == total) {
            mProgressDialog.dismiss();
        }
    }
}

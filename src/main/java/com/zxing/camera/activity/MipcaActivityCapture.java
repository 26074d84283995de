/*
 * Full-screen scan page whose preview surface drives the camera. The camera is opened when the
 * surface is created and released when the surface is destroyed. The album option is hidden and
 * the back arrow finishes the page.
 */
package com.zxing.camera.activity;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calbenix.interview.databinding.ActivityCaptureBinding;
import com.zxing.camera.CameraManager;

/**
 * 扫一扫：全屏相机预览加取景框。没有可用的摄像头时提示后停留在本页，返回键关闭。
 */
public class MipcaActivityCapture extends AppCompatActivity implements SurfaceHolder.Callback {

    private ActivityCaptureBinding binding;
    private final CameraManager mCameraManager = new CameraManager();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvChooseFromAlbum.setVisibility(View.GONE);
        // The camera opens from surfaceCreated, not onCreate, because the holder has no surface to
        // preview into before then.
        binding.previewView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // On failure the page only shows a toast and stays open with an empty preview.
        if (!mCameraManager.open(holder)) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Whenever the surface goes away, the camera is released here; a new surface leads to a
        // fresh open through surfaceCreated.
        mCameraManager.close();
    }
}

/*
 * Shows one image full screen in a zoomable PhotoView, loaded with Glide from the imageUrl extra,
 * with a back button that finishes the activity; nothing is loaded when the extra is absent.
 */
package com.calbenix.interview;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.baijiayun.livebase.widgets.view.photoview.PhotoView;
import com.bumptech.glide.Glide;

public class ImageDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources resources = getResources();
        // Devices flagged by the isTablet resource let the system choose the orientation, and all
        // others are locked to portrait.
        boolean isTabletDevice = resources.getBoolean(R.bool.isTablet);
        if (isTabletDevice) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Both window settings come before setContentView, because requestWindowFeature must be
        // called before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.image_details_activity);

        String imageUrl = getIntent().getStringExtra("imageUrl");
        PhotoView imageView = findViewById(R.id.photo_view);
        findViewById(R.id.img_back_big).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (imageUrl != null) {
            Glide.with(this).load(imageUrl).into(imageView);
        }
    }
}

/*
 * Shows the captured bitmap, plays a Lottie animation and loads a banner ad. A loading indicator
 * stays visible while the success layout is hidden. After 2 s an ApplyAlgoRunnable that holds this
 * activity runs. The back and up actions both go to the login screen.
 */
package com.Drasavik.FastvideoDownloade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui.ApplyAlgoRunnable;
import app.prank.ui.ads.AdHelper;
import app.prank.ui.ads.AdBannerLoader;
import d.e.a.e_2;

public class Scan_finalResult_Actviity extends AppCompatActivity {
    public FrameLayout successLayout;
    public ImageView resultImage;
    public AVLoadingIndicatorView loadingIndicator;
    public    LottieAnimationView motionView;
    public AdHelper adHelper;
    public e_2 loadingDialog;
    @Override

    public void onBackPressed() {
        startActivity(new Intent(this, Login_Activity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complet_scan);


        resultImage=(ImageView)findViewById(R.id.img);
        resultImage.setImageBitmap(Scan_Actviity.capturedBitmap);

        adHelper = new AdHelper(this);

        RelativeLayout adMobView = findViewById(R.id.adMobView11);
        AdBannerLoader loader = new AdBannerLoader(this, adMobView);
        loader.load();

        motionView = (LottieAnimationView) findViewById(R.id.datamotion);
        motionView.playAnimation();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        loadingIndicator=(AVLoadingIndicatorView)findViewById(R.id.loading);
        loadingIndicator.setVisibility(View.VISIBLE);

        successLayout=(FrameLayout)findViewById(R.id.succes);
        // Hidden at start; it stays hidden until the delayed step runs, while the indicator is
        // shown.
        successLayout.setVisibility(View.GONE);

        // This Handler is not kept, so the step cannot be cancelled and may run after the activity
        // has finished.
        new Handler().postDelayed(new ApplyAlgoRunnable(this), 2000L);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


}

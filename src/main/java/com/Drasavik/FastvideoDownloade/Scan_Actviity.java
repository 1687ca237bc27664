/*
 * Opens the front camera into a CameraPreview. A tap on the scan button runs a timeline on the
 * shared handler. At 3 s it takes a picture with CameraPictureCallback, and an animated image
 * shows until 4 s. A loading dialog then shows for 1 s before Loading_Activity is launched through
 * AdHelper, carrying the "data" extra it received. onDestroy drops any pending steps and releases
 * the camera.
 */
package com.Drasavik.FastvideoDownloade;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.CameraPictureCallback;
import app.prank.ui.ads.AdBannerLoader;
import app.prank.ui.ads.AdHelper;
import app.prank.ui.camera.CameraPreview;
import d.e.a.e_2;

public class Scan_Actviity extends AppCompatActivity {
    /**
     * Read by Result and Scan_finalResult_Actviity for display; no code in this class assigns it.
     */
    public static Bitmap capturedBitmap;
   public String scanData;
   public CameraPreview cameraPreview;
   public Camera camera;
    /**
     * Static so the delayed picture step can reach it; it is set to null when opening fails, which
     * skips the picture.
     */
    public static Camera frontCamera;
   public RelativeLayout previewLayout;
   public AdHelper adHelper;
public e_2 loadingDialog;
    /**
     * Runs the scan timeline; what is still pending when this screen is destroyed is dropped.
     */
    public final Handler handler = new Handler();


    @Override

    public void onBackPressed() {
        startActivity(new Intent(this, Login_Activity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        RelativeLayout adMobView = findViewById(R.id.adMobView11);
        AdBannerLoader loader = new AdBannerLoader(this, adMobView);
        loader.load();

        adHelper = new AdHelper(this);
        LinearLayout ll = (LinearLayout)findViewById(R.id.ll);
Intent intent=getIntent();
        scanData = intent.getStringExtra("data");

final ImageView prankImg = (ImageView) findViewById(R.id.img_prank);

        getBaseContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA);
            try {
                // Camera.open throws when the camera cannot be opened; the outer catch handles
                // that.
                frontCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                try {
                    frontCamera.setDisplayOrientation(90);
                    frontCamera.startPreview();
                    camera = frontCamera;
                } catch (Exception e) {
                    camera = frontCamera;


                }

            } catch (Exception ex) {
                // camera unavailable; the preview is created without one and no picture is taken
                frontCamera = null;
            }

        // The camera passed here is null when opening failed.
        cameraPreview = new CameraPreview(this, camera);

        previewLayout = (RelativeLayout) findViewById(R.id.preview);
        previewLayout.addView(cameraPreview);


        findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One tap runs one timeline.
                view.setEnabled(false);

                handler.postDelayed(new Runnable() {
                    public void run() {

                        // The picture is taken at 3 s, while the animated image is still shown and
                        // before it is hidden at 4 s.
                        Camera.PictureCallback pictureCallback = new CameraPictureCallback();
                        if (frontCamera != null) {
                            frontCamera.takePicture(null, null, pictureCallback);
                        }

                    }

                }, 3000L);


                prankImg.setVisibility(View.VISIBLE);

                prankImg.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.together));


                // The next screen starts about 5 s after the tap: 4000 ms here plus the nested
                // 1000 ms.
                handler.postDelayed(new Runnable() {
                    public void run() {
                      prankImg.setVisibility(View.GONE);


                        loadingDialog = new e_2(Scan_Actviity.this);
                        loadingDialog.e(e_2.b_2.SPIN_INDETERMINATE);
                        loadingDialog.d("Loading Ad.. ");
                        loadingDialog.b(false);
                        loadingDialog.f = 2;
                        loadingDialog.c(0.5f);
                        loadingDialog.f();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                loadingDialog.a();
                                Intent loadingIntent = new Intent(Scan_Actviity.this, Loading_Activity.class);
                                loadingIntent.putExtra("data",scanData);

                                // The "uri" extra is set explicitly to null.
                                loadingIntent.putExtra("uri", (Parcelable) null);

                                adHelper.launch(loadingIntent);
                                // Finishing triggers onDestroy, which releases the camera after
                                // the next screen has been launched.
                                finish();
                            }
                        }, 1000L);
                    }

                }, 4000L);

            }
        });





    }

    @Override
    public void onDestroy() {
        // With a null token this removes every pending runnable on the handler, including the
        // nested steps, so none of them touches a finished screen or a released camera.
        handler.removeCallbacksAndMessages(null);
        if (camera != null) {
            camera.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}

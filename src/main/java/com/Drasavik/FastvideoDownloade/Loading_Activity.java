/*
 * Shows activity_loading and posts one delayed task that, after 1000 ms, opens
 * Scan_finalResult_Actviity through AdHelper and finishes this screen so back does not return to
 * it. adHelper is set before the task is posted, so the task always finds it.
 */
package com.Drasavik.FastvideoDownloade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.prank.ui.ads.AdHelper;

/**
 * Short loading screen between the scan and its result: opens Scan_finalResult_Actviity after 1 s.
 */
public class Loading_Activity extends AppCompatActivity {
    public AdHelper adHelper;
    /**
     * Created with the activity on the main thread, so its tasks run there.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        adHelper = new AdHelper(this);

        handler.postDelayed(new Runnable() {
            public void run() {
                adHelper.launch(new Intent(Loading_Activity.this, Scan_finalResult_Actviity.class));
                finish();
            }
        }, 1000L);
    }

    @Override
    public void onDestroy() {
        // Leaving before the second is up opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

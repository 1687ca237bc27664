/*
 * Acts as a splash screen. It first loads stored values into the static AdConfig fields from the
 * local "adview" table, then queues two POST requests through Volley whose responses go to
 * listener classes that receive this activity. After 3.5 s it opens MainActivity whether or not
 * either request has finished. Back is ignored while it shows.
 */
package com.Drasavik.FastvideoDownloade;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import app.ui.AdConfigSuccessListener;
import app.ui.SplashConfigListener;
import app.ui.SplashErrorListener;
import app.ui.SplashFailListener;
import app.prank.ui.ads.DatabaseHelper;
import app.ui.config.AdConfig;

public class Splash_Activity extends AppCompatActivity {

    public static final int defaultValue = 0x0000000;
    public DatabaseHelper databaseHelper;
    public LottieAnimationView splashAnimation;
    public final Handler handler = new Handler();

    /**
     * Static and given the activity so the listeners can reach it; the URL is the string returned
     * by c.i.b.b_2.a for the escaped literal, with the package name added at the end.
     */
    public static void fetchRemoteConfig(Splash_Activity activity) {
        RequestQueue requestQueue = c.i.b.b_2.a0(activity);
        String mUrl = c.i.b.b_2.a("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00bb\u00ca\u00ca\u00bc\u00d3\u00ce\u00bf\u00c3\u00c8\u00c0\u00c9\u00ce\u00bf\u00bd\u00c2\u00d8\u00bd\u00c9\u00c7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9");
        String packageName = activity.getPackageName();
        requestQueue.add(new StringRequest(Request.Method.POST, mUrl + packageName, new AdConfigSuccessListener(activity), new SplashErrorListener(activity)));
    }

    @Override
    public void onBackPressed() {
        // back is ignored while the splash screen is shown
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh_screen);
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(0);
        }

        databaseHelper = new DatabaseHelper(this);
        // Runs synchronously before either request is queued, so the stored values are in place
        // before any response arrives.
        loadAdConfig();
        fetchRemoteConfig(this);
        RequestQueue requestQueue = c.i.b.b_2.a0(Splash_Activity.this);
        // Built the same way as in fetchRemoteConfig, but from a different escaped string.
        String mUrl = c.i.b.b_2.a("\u00c2\u00ce\u00ce\u00ca\u00d6\u00d7\u00d7\u00bb\u00c8\u00bb\u00c6\u00d3\u00ce\u00c3\u00cb\u00ce\u00bf\u00bd\u00c2\u00d8\u00c3\u00c8\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7\u00bb\u00be\u00cd\u00d8\u00ca\u00c2\u00ca\u00da\u00ca\u00c5\u00c1\u00d9") + getPackageName();
        StringRequest configRequest = new StringRequest(Request.Method.POST, mUrl, new SplashConfigListener(this), new SplashFailListener(this));
        requestQueue.add(configRequest);

        splashAnimation = (LottieAnimationView) findViewById(R.id.datamotion);
        splashAnimation.playAnimation();
        // The switch to MainActivity is timed on its own and does not wait for either request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                finish();
            }
        }, 3500);
    }

    public final void loadAdConfig() {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Columns are read by position from 0 to 49, so the table must have at least 50 columns in
        // this order. With several rows the last row wins, and with none the fields keep their
        // earlier values.
        Cursor cursor = db.rawQuery("select * from adview" , null);
        while (cursor.moveToNext()) {
            AdConfig.admobBanner = cursor.getString(0);
            AdConfig.admobInter = cursor.getString(1);
            AdConfig.admobBanner1 = cursor.getString(2);
            AdConfig.admobInter1 = cursor.getString(3);
            AdConfig.admobIntervid = cursor.getString(4);
            AdConfig.admobNative = cursor.getString(5);
            AdConfig.admobReward = cursor.getString(6);
            AdConfig.fbBanner = cursor.getString(7);
            AdConfig.fbInter = cursor.getString(8);
            AdConfig.fbBanner1 = cursor.getString(9);
            AdConfig.fbInter1 = cursor.getString(10);
            AdConfig.fbReward = cursor.getString(11);
            AdConfig.fbNative = cursor.getString(12);
            AdConfig.fbNativebanner = cursor.getString(13);
            AdConfig.webLink = cursor.getString(14);
            AdConfig.startapp = cursor.getString(15);
            AdConfig.isupdate = cursor.getString(16);
            AdConfig.console = cursor.getString(17);
            AdConfig.loadersec = cursor.getString(18);
            AdConfig.admobInter2 = cursor.getString(19);
            AdConfig.admobInter3 = cursor.getString(20);
            AdConfig.admobInter4 = cursor.getString(21);
            AdConfig.admobBanner2 = cursor.getString(22);
            AdConfig.admobBanner3 = cursor.getString(23);
            AdConfig.admobBanner4 = cursor.getString(24);
            AdConfig.admobNative1 = cursor.getString(25);
            AdConfig.admobNative2 = cursor.getString(26);
            AdConfig.admobNative3 = cursor.getString(27);
            AdConfig.admobNative4 = cursor.getString(28);
            AdConfig.fbInter2 = cursor.getString(29);
            AdConfig.fbInter3 = cursor.getString(30);
            AdConfig.fbInter4 = cursor.getString(31);
            AdConfig.fbBanner2 = cursor.getString(32);
            AdConfig.fbBanner3 = cursor.getString(33);
            AdConfig.fbBanner4 = cursor.getString(34);
            AdConfig.fbNative1 = cursor.getString(35);
            AdConfig.fbNative2 = cursor.getString(36);
            AdConfig.fbNative3 = cursor.getString(37);
            AdConfig.fbNative4 = cursor.getString(38);
            AdConfig.admobCount = cursor.getString(39);
            AdConfig.fbCount = cursor.getString(40);
            AdConfig.showAds = cursor.getString(41);
            AdConfig.admobOpen = cursor.getString(42);
            AdConfig.admobIntervid1 = cursor.getString(43);
            AdConfig.admobReward1 = cursor.getString(44);
            AdConfig.fbIntervid1 = cursor.getString(45);
            AdConfig.fbNativebanner1 = cursor.getString(46);
            AdConfig.fbReward1 = cursor.getString(47);
            AdConfig.link = cursor.getString(48);
            AdConfig.link1 = cursor.getString(49);
        }
        cursor.close();
    }

    @Override
    public void onDestroy() {
        // A splash that is recreated, as on rotation, leaves only the new one's switch pending.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

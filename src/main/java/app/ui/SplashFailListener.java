package app.ui;

import android.util.Log;

import com.Drasavik.FastvideoDownloade.Splash_Activity;

import d.c.b.p;
import d.c.b.t;

public class SplashFailListener implements p.a {

    public final Splash_Activity activity;

    public SplashFailListener(Splash_Activity splashActivity) {
        activity=splashActivity;
    }

    /**
     * On a failed request the config falls back to loadAdConfig; the error is only logged.
     */
    @Override
    public void a(t error) {
        activity.loadAdConfig();
        Log.d("Error=", String.valueOf(error));
    }
}

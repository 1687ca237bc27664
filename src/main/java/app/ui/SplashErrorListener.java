package app.ui;

import android.util.Log;

import com.Drasavik.FastvideoDownloade.Splash_Activity;

import d.c.b.p;
import d.c.b.t;

public class SplashErrorListener implements p.a{
    public final Splash_Activity activity;
    public SplashErrorListener(Splash_Activity activity){
        this.activity=activity;
    }

    /**
     * On a failed request the config fetch falls back to fetchRemoteConfig; the error is only
     * logged.
     */
    @Override
    public void a(t error) {
        Splash_Activity.fetchRemoteConfig(activity);
        Log.d("Error=", String.valueOf(error));
    }
}

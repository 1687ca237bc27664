/*
 * On a Volley error, hands control to the activity's loadAdConfig, the fallback
 * SplashConfigListener uses on bad JSON, then logs the error's string form at debug level under
 * "Error=".
 */
package app.ui;

import android.util.Log;

import com.Drasavik.FastvideoDownloade.Splash_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashFailListener implements Response.ErrorListener {

    public final Splash_Activity activity;

    public SplashFailListener(Splash_Activity splashActivity) {
        activity=splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadAdConfig();
        Log.d("Error=", String.valueOf(error));
    }
}

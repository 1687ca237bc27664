/*
 * On a Volley error, hands the same activity to Splash_Activity.fetchRemoteConfig, the fallback
 * AdConfigSuccessListener also uses, and logs the error's string form under the tag "Error=".
 */
package app.ui;

import android.util.Log;

import com.Drasavik.FastvideoDownloade.Splash_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashErrorListener implements Response.ErrorListener {
    public final Splash_Activity activity;
    public SplashErrorListener(Splash_Activity activity){
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Splash_Activity.fetchRemoteConfig(activity);
        Log.d("Error=", String.valueOf(error));
    }
}

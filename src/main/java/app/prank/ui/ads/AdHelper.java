/*
 * Holds the activity it was built with and starts each intent passed to launch() from that
 * activity, adding no step of its own.
 */
package app.prank.ui.ads;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the next screen. The ad network's interstitial that would show first is not linked here,
 * so launch starts the intent directly.
 */
public class AdHelper {
    private final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    public void launch(Intent intent) {
        activity.startActivity(intent);
    }
}

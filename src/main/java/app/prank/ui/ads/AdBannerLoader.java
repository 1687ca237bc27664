/*
 * Keeps neither the activity nor the layout slot it is given; the constructor and load() both have
 * empty bodies.
 */
package app.prank.ui.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in: would put a banner ad into the slot adMobView11. No ad network is linked here, so
 * load() leaves the slot empty.
 */
public class AdBannerLoader {
    public AdBannerLoader(Activity activity, RelativeLayout slot) {
    }

    public void load() {
    }
}

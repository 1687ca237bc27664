/*
 * Stand-in for the animation renderer's view (an AAR): a plain ImageView; playAnimation() plays its
 * drawable where that is animatable.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lottie plays the loaded animation here; this stub ignores anything but an Animatable
     * drawable.
     */
    public void playAnimation() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}

/*
 * Each step feeds the next: the launch intent names the first activity, and the first intent it
 * starts within 3.5 s of fake looper time names the second. activityClass turns either intent into
 * a class by its component name, and print walks the second screen's view tree depth first.
 * Nothing is asserted, so the test fails only when a step throws, e.g. when nothing was started
 * and next is null.
 */
package com.Drasavik.FastvideoDownloade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would, on Robolectric: the activity of the MAIN/LAUNCHER filter,
 * then, past the splash, prints the screen showing and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // 3.5 s outlasts the splash delay, as in SplashTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        System.out.println("Showing: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void print(View view) {
        // Views without text report their content description, so described image views are listed
        // too.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        // isShown needs the view and every ancestor visible; hidden views are still descended
        // into, but their children fail the same check.
        if (text != null && text.length() > 0 && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Drives the scan path under Robolectric, from Scan_Actviity through Loading_Activity and
 * Scan_finalResult_Actviity to Result. It taps views and advances the main looper's fake clock in
 * steps, checking after each step what was started and shown, so the tests pin when a change
 * happens. Scan_Actviity.capturedBitmap is static, so tests set or snapshot it before acting.
 * BusyCamera replaces Camera.open for the one test without a camera.
 */
package com.Drasavik.FastvideoDownloade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.ui.CameraPictureCallback;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanFlowTest {
    /**
     * Label texts from the lowest band up, compared character for character with lettersText,
     * misspellings and line breaks included.
     */
    private static final String[] LABELS = {"Nobody's Perfect!", "Your are \n Bad Enogh!", "Practice More!",
            "Not Bad, Hah!", "Your are \n Hot Enough!", "Your are \n Too Hot!", "Your On Fire!"};
    /** The highest score of each label's band; bands share their edges and the later label wins. */
    private static final int[] BAND_TOPS = {19, 40, 60, 70, 80, 90, 100};

    /**
     * Runs, in order, every queued main-looper task that falls due within millis of fake time and
     * moves the clock on; later tasks stay queued.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger's tap: a view takes it only while enabled, and its click runs from the queue. */
    static void tap(View view) {
        // Down and up both at time 0 and at the view's own point 0,0 make a short press; the up
        // posts the click rather than running it.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A front camera that another app holds. */
    @Implements(Camera.class)
    public static class BusyCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            // Every id fails, so the screen gets no camera; scanWithoutCameraStillOpensLoading
            // needs the flow to go on past this throw.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    private static Intent assertOpened(Activity from, Class<?> screen) {
        // Takes and removes the oldest unread started intent; with none, next is null and the next
        // line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void scanTapTakesPictureThenOpensLoadingWithData() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Scan_Actviity.class).putExtra("data", "d1");
        Scan_Actviity scan = Robolectric.buildActivity(Scan_Actviity.class, start).setup().get();
        View overlay = scan.findViewById(R.id.img_prank);
        // A known bitmap object, so assertNotSame can tell whether a picture replaced it.
        Scan_Actviity.capturedBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Bitmap before = Scan_Actviity.capturedBitmap;

        // Timeline from the taps: overlay at once, a new bitmap by 3 s, overlay gone and a dialog
        // showing at 4 s, Loading opened with the same data at 5 s, then nothing more by 10 s; the
        // second tap must not start a second run.
        tap(scan.findViewById(R.id.btn_scan));
        tap(scan.findViewById(R.id.btn_scan));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        idle(3000);
        assertNotSame(before, Scan_Actviity.capturedBitmap);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        idle(1000);
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(scan).getNextStartedActivity());
        idle(1000);
        assertEquals("d1", assertOpened(scan, Loading_Activity.class).getStringExtra("data"));
        assertTrue(scan.isFinishing());
        // Five more seconds with no further intent show the double tap started one run only.
        idle(5000);
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void scanWithoutCameraStillOpensLoading() {
        Scan_Actviity.frontCamera = null;
        Scan_Actviity scan = Robolectric.buildActivity(Scan_Actviity.class).setup().get();
        Bitmap before = Scan_Actviity.capturedBitmap;
        tap(scan.findViewById(R.id.btn_scan));
        idle(5000);
        assertOpened(scan, Loading_Activity.class);
        // capturedBitmap left as it was shows no picture arrived, yet Loading still opened within
        // 5 s.
        assertEquals(before, Scan_Actviity.capturedBitmap);
    }

    @Test
    public void leavingScanOrLoadingEarlyOpensNothingMore() {
        ActivityController<Scan_Actviity> scanScreen = Robolectric.buildActivity(Scan_Actviity.class).setup();
        Scan_Actviity scan = scanScreen.get();
        Bitmap before = Scan_Actviity.capturedBitmap;
        tap(scan.findViewById(R.id.btn_scan));
        // Back at 1 s, well before the 5 s launch.
        idle(1000);
        scan.onBackPressed();
        assertOpened(scan, Login_Activity.class);
        scanScreen.pause().stop().destroy();
        assertTrue(shadowOf(scan.camera).isReleased());
        idle(5000);
        assertEquals(before, Scan_Actviity.capturedBitmap);
        // assertOpened above consumed the Login intent, so null here means the pending steps never
        // opened Loading.
        assertNull(shadowOf(scan).getNextStartedActivity());

        ActivityController<Loading_Activity> loadingScreen = Robolectric.buildActivity(Loading_Activity.class).setup();
        // Back only finishes the screen; what stops the 1 s launch is onDestroy clearing the
        // handler.
        loadingScreen.get().onBackPressed();
        loadingScreen.pause().stop().destroy();
        // 1 s covers the delay, so a surviving task would have run.
        idle(1000);
        assertNull(shadowOf(loadingScreen.get()).getNextStartedActivity());
    }

    @Test
    public void pictureBytesBecomeTheCapturedBitmap() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // ImageIO writes real JPEG bytes on the JVM; 4 by 3 lets a swap of width and height show.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        new CameraPictureCallback().onPictureTaken(jpeg.toByteArray(), null);
        assertEquals(4, Scan_Actviity.capturedBitmap.getWidth());
        assertEquals(3, Scan_Actviity.capturedBitmap.getHeight());
    }

    @Test
    public void loadingOpensScanResult() {
        Loading_Activity loading = Robolectric.buildActivity(Loading_Activity.class).setup().get();
        // Exactly the delay: idleFor also runs tasks due at its end time.
        idle(1000);
        assertOpened(loading, Scan_finalResult_Actviity.class);
        assertTrue(loading.isFinishing());
    }

    @Test
    public void scanResultShowsSuccessThenApplyOpensResult() {
        Scan_finalResult_Actviity scanResult = Robolectric.buildActivity(Scan_finalResult_Actviity.class).setup().get();
        View apply = scanResult.findViewById(R.id.apply_algo);
        assertEquals(View.GONE, scanResult.successLayout.getVisibility());
        assertEquals(View.GONE, apply.getVisibility());

        // After 2 s the result is shown: success up, indicator gone, apply offered.
        idle(2000);
        assertEquals(View.VISIBLE, scanResult.successLayout.getVisibility());
        assertEquals(View.GONE, scanResult.loadingIndicator.getVisibility());
        assertEquals(View.VISIBLE, apply.getVisibility());
        // Two taps give one dialog and one Result launch a second later; the last loop checks
        // every dialog shown along the way is closed again.
        tap(apply);
        tap(apply);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(1000);
        assertOpened(scanResult, Result.class);
        assertTrue(scanResult.isFinishing());
        assertNull(shadowOf(scanResult).getNextStartedActivity());
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing());
        }
    }

    @Test
    public void resultShowsScoreWithItsBandLabelAndOneMoreScansAgain() {
        Result result = Robolectric.buildActivity(Result.class).setup().get();
        assertEquals(View.GONE, result.oneMoreText.getVisibility());
        idle(500);
        String amount = result.amountText.getText().toString();
        assertTrue(amount, amount.matches("\\d+ %"));
        int score = Integer.parseInt(amount.replace(" %", ""));
        assertTrue(amount, score >= 5 && score <= 100);
        // First band whose top is at least the score: 19 gives 0, 40 gives 1 and 41 gives 2; the
        // loop ends because no score passes 100.
        int band = 0;
        while (score > BAND_TOPS[band]) {
            band++;
        }
        assertEquals(LABELS[band], result.lettersText.getText().toString());

        // performClick calls the listener directly, so no idle is needed before checking.
        result.oneMoreText.performClick();
        assertOpened(result, Scan_Actviity.class);
        assertTrue(result.isFinishing());
    }

    @Test
    public void firstShareSavesScreenshotAndSharesItsContentUri() {
        // Public Pictures/Handcare, which must not exist yet: the first share creates it.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Handcare");
        assertFalse(folder.exists());
        Result result = Robolectric.buildActivity(Result.class).setup().get();
        result.share.performClick();

        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.Drasavik.FastvideoDownloade.fileprovider", stream.getAuthority());
        // getUriForFile puts the file's absolute path into the Uri, so it matches the saved file's
        // path.
        assertEquals(saved[0].getAbsolutePath(), stream.getPath());
    }

    @Test
    public void backAndUpReturnToLogin() {
        Class<?>[] screens = {Scan_Actviity.class, Scan_finalResult_Actviity.class, Result.class};
        for (Class<?> screen : screens) {
            Activity back = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            back.onBackPressed();
            assertOpened(back, Login_Activity.class);
            assertTrue(back.isFinishing());

            Activity up = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // Up arrives as the android.R.id.home menu item; true means the screen handled it
            // itself.
            assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
            assertOpened(up, Login_Activity.class);
            assertTrue(up.isFinishing());
        }
    }
}

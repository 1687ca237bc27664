/*
 * Covers the first screens: MainActivity's start button, its permission answers and exit dialog,
 * and Login_Activity's checks, saved values and delayed move to the scan screen. Permission state
 * is set through Robolectric shadows, by granting on the application, marking a rationale on the
 * package manager, or calling onRequestPermissionsResult directly with chosen answers. Controls
 * known only by their text, such as ENABLE, are found by walking the view tree.
 */
package com.Drasavik.FastvideoDownloade;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    /**
     * Order matters: assertArrayEquals expects storage first, then camera.
     */
    private static final String[] BOTH = {READ_EXTERNAL_STORAGE, CAMERA};

    private static void assertOpened(Activity from, Class<?> screen) {
        // Consumes one started intent; with none, getNextStartedActivity gives null and this
        // throws NullPointerException instead of failing an assertion.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth first, returns the first TextView whose whole text equals the given string, or null;
     * the loop condition also stops at views that are not groups.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void assertAskedForBoth(MainActivity main) {
        // A permission request surfaces as a started ACTION_REQUEST_PERMISSIONS intent; reading it
        // here also clears it, so later null checks see only new intents.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // 123 is the request code the tests also pass back to onRequestPermissionsResult.
        assertEquals(123, request.requestCode);
        assertArrayEquals(BOTH, request.requestedPermissions);
    }

    @Test
    public void startAsksForAccessThenOpensLoginWhenGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        assertAskedForBoth(main);

        // Granted at application level, the second click skips asking and opens Login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH);
        main.findViewById(R.id.start).performClick();
        assertOpened(main, Login_Activity.class);
    }

    @Test
    public void startOffersEnableWhereRationaleIsDue() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A due rationale for camera alone makes start show ENABLE instead of asking or opening
        // anything.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        main.findViewById(R.id.start).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        findText(main.findViewById(android.R.id.content), "ENABLE").performClick();
        assertAskedForBoth(main);
    }

    @Test
    public void permissionAnswerOpensLoginOrOffersEnable() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both granted opens Login; one denial, below, opens nothing and offers ENABLE, which
        // disappears once tapped.
        main.onRequestPermissionsResult(123, BOTH, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertOpened(main, Login_Activity.class);

        main.onRequestPermissionsResult(123, BOTH, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertNull(shadowOf(main).getNextStartedActivity());
        View content = main.findViewById(android.R.id.content);
        findText(content, "ENABLE").performClick();
        assertAskedForBoth(main);
        assertNull(findText(content, "ENABLE"));
    }

    @Test
    public void exitDialogClosesAppOrOpensStorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back shows the exit dialog rather than finishing at once.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.rateus).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened by package name through the market scheme.
        assertEquals("market://details?id=com.Drasavik.FastvideoDownloade", store.getDataString());

        dialog.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginRejectsEmptyFieldsInOrder() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        EditText name = login.findViewById(R.id.name);
        EditText mobile = login.findViewById(R.id.mobile_number);

        // Empty fields are checked name first; only the first empty one gets an error and focus.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("Enter First Name", name.getError().toString());
        assertTrue(name.isFocused());

        name.setText("Ann");
        login.findViewById(R.id.login_button).performClick();
        // The mobile field's error text reads "Enter Last Name"; the test pins that exact text.
        assertEquals("Enter Last Name", mobile.getError().toString());
        assertTrue(mobile.isFocused());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginSavesBothValuesAndOpensScanAfterOneSecond() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.name)).setText("Ann");
        ((EditText) login.findViewById(R.id.mobile_number)).setText("5550100");
        // Two real taps still give one dialog, and nothing opens before a second has passed.
        ScanFlowTest.tap(login.findViewById(R.id.login_button));
        ScanFlowTest.tap(login.findViewById(R.id.login_button));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one Scan launch after 1 s, and the screen finishes.
        assertOpened(login, Scan_Actviity.class);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.isFinishing());
        // Both values go to the private preferences file MySharedPref under name and mobile, and a
        // new Login screen fills its fields from them.
        SharedPreferences prefs = login.getSharedPreferences("MySharedPref", Activity.MODE_PRIVATE);
        assertEquals("Ann", prefs.getString("name", null));
        assertEquals("5550100", prefs.getString("mobile", null));

        Login_Activity again = Robolectric.buildActivity(Login_Activity.class).setup().get();
        assertEquals("Ann", ((EditText) again.findViewById(R.id.name)).getText().toString());
        assertEquals("5550100", ((EditText) again.findViewById(R.id.mobile_number)).getText().toString());
    }
}

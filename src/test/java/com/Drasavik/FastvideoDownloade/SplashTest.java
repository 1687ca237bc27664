/*
 * Checks how the splash path fills AdConfig: from the row already in adview when the screen
 * starts, and from config responses handed straight to the listeners with no network. Every input
 * value names its own position, prefix plus column index, so assertConfig can check three
 * spread-out fields, 0, 38 and 49, and tell which source they came from.
 */
package com.Drasavik.FastvideoDownloade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;

import app.prank.ui.ads.DatabaseHelper;
import app.ui.AdConfigSuccessListener;
import app.ui.SplashConfigListener;
import app.ui.SplashFailListener;
import app.ui.config.AdConfig;

import com.android.volley.VolleyError;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static String[] values(String prefix) {
        // Fifty values, one per column, e.g. values("old") gives old0 through old49.
        String[] values = new String[50];
        for (int i = 0; i < values.length; i++) {
            values[i] = prefix + i;
        }
        return values;
    }

    /** A config response whose "message" holds one element a prefix, keyed by the table's columns. */
    private static String response(DatabaseHelper db, String... prefixes) throws Exception {
        // Keys come from the live table, so responses use the schema's names and order without
        // restating them; the cursor is needed only for its header.
        Cursor cursor = db.getReadableDatabase().rawQuery("select * from adview", null);
        String[] keys = cursor.getColumnNames();
        cursor.close();
        JSONArray message = new JSONArray();
        for (String prefix : prefixes) {
            JSONObject element = new JSONObject();
            for (int i = 0; i < keys.length; i++) {
                element.put(keys[i], prefix + i);
            }
            message.put(element);
        }
        // e.g. prefixes "first", "second" give
        // {"message":[{"admob_banner":"first0",…},{"admob_banner":"second0",…}]}.
        return new JSONObject().put("message", message).toString();
    }

    private static void assertConfig(String prefix) {
        assertEquals(prefix + 0, AdConfig.admobBanner);
        assertEquals(prefix + 38, AdConfig.fbNative4);
        assertEquals(prefix + 49, AdConfig.link1);
    }

    private static Splash_Activity splashWithStoredRow(String prefix) {
        // Inserted before the screen is built, so setup finds the row; the helper opens the same
        // adview.db.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertAdConfig(values(prefix));
        return Robolectric.buildActivity(Splash_Activity.class).setup().get();
    }

    @Test
    public void launchRestoresStoredSettingsAndOpensMainAfterDelay() {
        Splash_Activity splash = splashWithStoredRow("stored");
        assertConfig("stored");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void successResponseStoresOneRowPerElementAndKeepsLastValues() throws Exception {
        Splash_Activity splash = splashWithStoredRow("old");
        new AdConfigSuccessListener(splash).onResponse(response(splash.databaseHelper, "first", "second"));

        // Two rows, not three: the stored row is gone and each element added one; the fields keep
        // the last element's values.
        assertEquals(2, DatabaseUtils.queryNumEntries(splash.databaseHelper.getReadableDatabase(), "adview"));
        assertConfig("second");
    }

    @Test
    public void splashResponseClearsRowsAndSetsFields() throws Exception {
        Splash_Activity splash = splashWithStoredRow("old");
        new SplashConfigListener(splash).onResponse(response(splash.databaseHelper, "fresh"));

        // Unlike the other listener, this one leaves no rows, while the fields still take the
        // response.
        assertEquals(0, DatabaseUtils.queryNumEntries(splash.databaseHelper.getReadableDatabase(), "adview"));
        assertConfig("fresh");
    }

    @Test
    public void badResponseAndFailedRequestRestoreStoredRow() {
        Splash_Activity splash = splashWithStoredRow("kept");

        // Overwriting the three checked fields first makes the restore visible.
        AdConfig.admobBanner = AdConfig.fbNative4 = AdConfig.link1 = "changed";
        // Text that is not JSON is treated like a failed request: fields come back from the stored
        // row.
        new SplashConfigListener(splash).onResponse("not json");
        assertConfig("kept");

        AdConfig.admobBanner = AdConfig.fbNative4 = AdConfig.link1 = "changed";
        new SplashFailListener(splash).onErrorResponse(new VolleyError(new Exception("offline")));
        assertConfig("kept");
    }
}

/*
 * Creates adview.db with one table, adview, which onCreate builds from COLUMNS, so the array alone
 * defines the schema. onUpgrade drops and rebuilds the table, losing stored rows. insertAdConfig
 * appends one row per call.
 */
package app.prank.ui.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the ad settings in the table adview, one text column a setting, named after its key in the
 * config response and in insertAdConfig's parameter order.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * insertAdConfig pairs values[i] with COLUMNS[i], so order is part of the contract: SplashTest
     * expects index 0 to land in admobBanner, 38 in fbNative4 and 49 in link1.
     */
    private static final String[] COLUMNS = {"admob_banner", "admob_inter", "admob_banner1", "admob_inter1",
            "admob_intervid", "admob_native", "admob_reward", "fb_banner", "fb_inter", "fb_banner1", "fb_inter1",
            "fb_reward", "fb_native", "fb_nativebanner", "web_link", "startapp", "isupdate", "console", "loadersec",
            "admob_inter2", "admob_inter3", "admob_inter4", "admob_banner2", "admob_banner3", "admob_banner4",
            "admob_native1", "admob_native2", "admob_native3", "admob_native4", "fb_inter2", "fb_inter3", "fb_inter4",
            "fb_banner2", "fb_banner3", "fb_banner4", "fb_native1", "fb_native2", "fb_native3", "fb_native4",
            "admob_count", "fb_count", "show_ads", "admob_open", "admob_intervid1", "admob_reward1", "fb_intervid1",
            "fb_nativebanner1", "fb_reward1", "link", "link1"};

    public DatabaseHelper(Context context) {
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column but the last gets its type from the joiner and the last from the closing "
        // text", e.g. {a, b} gives "create table adview (a text, b text)".
        db.execSQL("create table adview (" + String.join(" text, ", COLUMNS) + " text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists adview");
        onCreate(db);
    }

    /** Stores one row: the fifty values in the order of COLUMNS. */
    public void insertAdConfig(String... values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Fewer than 50 values throws ArrayIndexOutOfBoundsException; extra values are
            // ignored.
            row.put(COLUMNS[i], values[i]);
        }
        getWritableDatabase().insert("adview", null, row);
    }
}

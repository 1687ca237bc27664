/*
 * Handles a successful Volley string response that carries remote settings. It parses a JSON
 * object, takes its "message" array and empties the adview table. Then, for each array element, it
 * copies every named key into the static AdConfig fields and writes those same values as one row
 * through the activity's database helper. The static fields therefore end up holding the last
 * element's values, while the table holds one row per element. Any JSONException, whether from
 * malformed text or a missing key, stops the work and passes the same activity to
 * Splash_Activity.fetchRemoteConfig.
 */
package app.ui;

import android.database.sqlite.SQLiteOpenHelper;

import com.Drasavik.FastvideoDownloade.Splash_Activity;

import app.ui.config.AdConfig;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Created with the splash activity, whose databaseHelper it reads and which it passes back on
 * failure.
 */
public class AdConfigSuccessListener implements Response.Listener<String> {
    public final Splash_Activity activity;
    public AdConfigSuccessListener(Splash_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        JSONArray jsonArray = null;
        try {
            // Throws JSONException if the body is not a JSON object or has no "message" array,
            // which jumps straight to the fallback before the table is touched.
            jsonArray = new JSONObject(response).getJSONArray("message");

            // Held as the platform helper type for the delete; the insert below goes through
            // activity.databaseHelper, which offers insertAdConfig.
            SQLiteOpenHelper databaseHelper = activity.databaseHelper;
            try {
                // Clears old rows before any new ones are written, so the table reflects only this
                // response; any failure here is ignored and parsing continues.
                databaseHelper.getWritableDatabase().execSQL("delete from adview");
            } catch (Exception e) {

            }


            // An empty array leaves the table empty and every AdConfig field unchanged.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each getString throws JSONException when its key is absent, so a missing key
                // ends the loop midway: fields assigned before it keep the new values, later ones
                // keep their old values, and rows already inserted for earlier elements stay.
                AdConfig.admobBanner = jsonObject.getString("admob_banner");
                AdConfig.admobInter = jsonObject.getString("admob_inter");
                AdConfig.admobBanner1 = jsonObject.getString("admob_banner1");
                AdConfig.admobInter1 = jsonObject.getString("admob_inter1");
                AdConfig.admobIntervid = jsonObject.getString("admob_intervid");
                AdConfig.admobNative = jsonObject.getString("admob_native");
                AdConfig.admobReward = jsonObject.getString("admob_reward");
                AdConfig.fbBanner = jsonObject.getString("fb_banner");
                AdConfig.fbInter = jsonObject.getString("fb_inter");
                AdConfig.fbBanner1 = jsonObject.getString("fb_banner1");
                AdConfig.fbInter1 = jsonObject.getString("fb_inter1");
                AdConfig.fbReward = jsonObject.getString("fb_reward");
                AdConfig.fbNative = jsonObject.getString("fb_native");
                AdConfig.fbNativebanner = jsonObject.getString("fb_nativebanner");
                AdConfig.webLink = jsonObject.getString("web_link");
                AdConfig.startapp = jsonObject.getString("startapp");
                AdConfig.isupdate = jsonObject.getString("isupdate");
                AdConfig.console = jsonObject.getString("console");
                AdConfig.loadersec = jsonObject.getString("loadersec");


                AdConfig.admobInter2 = jsonObject.getString("admob_inter2");
                AdConfig.admobInter3 = jsonObject.getString("admob_inter3");
                AdConfig.admobInter4 = jsonObject.getString("admob_inter4");
                AdConfig.admobBanner2 = jsonObject.getString("admob_banner2");
                AdConfig.admobBanner3= jsonObject.getString("admob_banner3");
                AdConfig.admobBanner4 = jsonObject.getString("admob_banner4");
                AdConfig.admobNative1= jsonObject.getString("admob_native1");
                AdConfig.admobNative2 = jsonObject.getString("admob_native2");
                AdConfig.admobNative3 = jsonObject.getString("admob_native3");
                AdConfig.admobNative4 = jsonObject.getString("admob_native4");

                AdConfig.fbInter2 = jsonObject.getString("fb_inter2");
                AdConfig.fbInter3 = jsonObject.getString("fb_inter3");
                AdConfig.fbInter4 = jsonObject.getString("fb_inter4");
                AdConfig.fbBanner2 = jsonObject.getString("fb_banner2");
                AdConfig.fbBanner3 = jsonObject.getString("fb_banner3");
                AdConfig.fbBanner4= jsonObject.getString("fb_banner4");
                AdConfig.fbNative1 = jsonObject.getString("fb_native1");
                AdConfig.fbNative2 = jsonObject.getString("fb_native2");
                AdConfig.fbNative3 = jsonObject.getString("fb_native3");
                AdConfig.fbNative4 = jsonObject.getString("fb_native4");

                AdConfig.admobCount = jsonObject.getString("admob_count");
                AdConfig.fbCount = jsonObject.getString("fb_count");
                AdConfig.showAds = jsonObject.getString("show_ads");

                AdConfig.admobOpen = jsonObject.getString("admob_open");
                AdConfig.admobIntervid1 = jsonObject.getString("admob_intervid1");
                AdConfig.admobReward1 = jsonObject.getString("admob_reward1");
                AdConfig.fbIntervid1 = jsonObject.getString("fb_intervid1");
                AdConfig.fbNativebanner1 = jsonObject.getString("fb_nativebanner1");
                AdConfig.fbReward1 = jsonObject.getString("fb_reward1");

                AdConfig.link = jsonObject.getString("link");
                AdConfig.link1 = jsonObject.getString("link1");

                // Writes the values just read as positional arguments, so their order has to line
                // up with the helper's parameter list; one row is added per element.
                activity.databaseHelper.insertAdConfig(AdConfig.admobBanner, AdConfig.admobInter, AdConfig.admobBanner1, AdConfig.admobInter1, AdConfig.admobIntervid, AdConfig.admobNative,
                        AdConfig.admobReward, AdConfig.fbBanner, AdConfig.fbInter, AdConfig.fbBanner1, AdConfig.fbInter1, AdConfig.fbReward,
                        AdConfig.fbNative, AdConfig.fbNativebanner, AdConfig.webLink, AdConfig.startapp, AdConfig.isupdate, AdConfig.console,
                        AdConfig.loadersec,
                        AdConfig.admobInter2,AdConfig.admobInter3,AdConfig.admobInter4,AdConfig.admobBanner2,AdConfig.admobBanner3,AdConfig.admobBanner4
                        ,AdConfig.admobNative1,AdConfig.admobNative2,AdConfig.admobNative3,AdConfig.admobNative4,AdConfig.fbInter2,AdConfig.fbInter3,
                        AdConfig.fbInter4,AdConfig.fbBanner2,AdConfig.fbBanner3,AdConfig.fbBanner4,
                        AdConfig.fbNative1,AdConfig.fbNative2,AdConfig.fbNative3,AdConfig.fbNative4,AdConfig.admobCount,AdConfig.fbCount
                        ,AdConfig.showAds,AdConfig.admobOpen, AdConfig.admobIntervid1, AdConfig.admobReward1, AdConfig.fbIntervid1,
                        AdConfig.fbNativebanner1, AdConfig.fbReward1,  AdConfig.link,AdConfig.link1);


            }

        } catch (JSONException e) {
            // Retries through the splash activity's static fetch routine; the adview table may
            // already be empty at this point.
            Splash_Activity.fetchRemoteConfig(activity);
            e.printStackTrace();
        }
    }
}

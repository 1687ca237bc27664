/*
 * Parses the same "message" array as AdConfigSuccessListener but only updates the static AdConfig
 * fields: it clears the adview table and writes nothing back to it. For each array element, every
 * named key is copied into its AdConfig field, so with several elements the last one's values
 * remain. A JSONException, from bad text or any missing key, stops parsing and calls the
 * activity's loadAdConfig instead.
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
 * Bound to one splash activity, which is used for its databaseHelper and for the loadAdConfig
 * fallback.
 */
public class SplashConfigListener implements Response.Listener<String> {
    public final Splash_Activity activity;
    public SplashConfigListener(Splash_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onResponse(String response) {
        JSONArray jsonArray = null;
        try {
            // A body that is not a JSON object, or that lacks a "message" array, fails here before
            // the table is cleared.
            jsonArray = new JSONObject(response).getJSONArray("message");

            SQLiteOpenHelper databaseHelper = activity.databaseHelper;
            try {
                // Removes all stored rows up front; database errors are swallowed so parsing still
                // proceeds, and nothing in this listener refills the table.
                databaseHelper.getWritableDatabase().execSQL("delete from adview");
            } catch (Exception e) {
            }

            // With an empty array, the table ends up empty and AdConfig keeps whatever values it
            // held before.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws JSONException on an absent key, so a partial element leaves
                // AdConfig mixed: keys read before the gap hold new values, and the rest keep
                // their old ones.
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


                // These keys are read the same way; a response missing any one of them triggers
                // the fallback even if all the earlier keys were present.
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

            }

        } catch (JSONException e) {
            // Falls back to the activity's own loader, whereas AdConfigSuccessListener calls
            // fetchRemoteConfig; the adview table may already be cleared by then.
            activity.loadAdConfig();
            e.printStackTrace();
        }
    }
}

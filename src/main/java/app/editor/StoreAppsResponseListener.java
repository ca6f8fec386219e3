package app.editor;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import apps.AppItem;
import b3.p.b_2;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.activities.PlayStoreActivity;

/**
 * Turns a JSON response with a "data" array into AppItem entries and then asks the store screen to
 * show them.
 */
public final class StoreAppsResponseListener implements b_2 {
    public final PlayStoreActivity activity;
    public final Context context;

    public StoreAppsResponseListener(PlayStoreActivity playStoreActivity, Context context) {
        this.activity = playStoreActivity;
        this.context = context;
    }

    @Override
    public final void a(Object obj) {
        String str = (String) obj;
        try {
            JSONArray jSONArray = new JSONObject(str).getJSONArray("data");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                AppItem appItem = new AppItem();
                appItem.packageName = jSONObject.getString("package_name");
                appItem.appLink = jSONObject.getString("app_link");
                // The value is not stored, but reading it makes an entry without "native_banner"
                // fail the whole parse.
                jSONObject.getString("native_banner");
                appItem.nativeIcon = jSONObject.getString("native_icon");
                appItem.nativeTitle = jSONObject.getString("native_title");
                appItem.nativeDesc = jSONObject.getString("native_desc");
                // The running app's own package is left out of the list.
                if (!this.context.getPackageName().equals(appItem.packageName)) {
                    // Items are appended to a shared static list that is never cleared here.
                    AppConfig.moreApps.add(appItem);
                    AppConfig.moreApps.size();
                }
            }
            int counter = PlayStoreActivity.counter;
            this.activity.showApps();
        } catch (JSONException unused) {
        }
    }
}

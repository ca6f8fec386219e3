/*
 * Parses the app list JSON from the service and appends each entry, except one with this app's own
 * package name, to AppConfig.appItems. It then asks PlayStoreActivity to build its views.
 */
package app.editor;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.AppItem;
import com.android.volley.Response;
import config.AppConfig;
import zalneren.photovideomaker.videoeditor.activities.PlayStoreActivity;

public final class StoreAppsResponseListener implements Response.Listener<String> {
    public final PlayStoreActivity activity;
    public final Context context;

    public StoreAppsResponseListener(PlayStoreActivity playStoreActivity, Context context) {
        this.activity = playStoreActivity;
        this.context = context;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // Every entry needs all six keys read below, including native_banner, whose value is
            // dropped. A missing key or a malformed body throws JSONException and silently ends
            // the loop: entries already added stay, and setupViews is never called.
            JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                AppItem appItem = new AppItem();
                appItem.packageName = jSONObject.getString("package_name");
                appItem.url = jSONObject.getString("app_link");
                jSONObject.getString("native_banner");
                appItem.iconUrl = jSONObject.getString("native_icon");
                appItem.title = jSONObject.getString("native_title");
                appItem.description = jSONObject.getString("native_desc");
                // Comparing each entry with getPackageName keeps the running app out of its own
                // list.
                if (!this.context.getPackageName().equals(appItem.packageName)) {
                    AppConfig.appItems.add(appItem);
                }
            }
            this.activity.setupViews();
        } catch (JSONException unused) {
        }
    }
}

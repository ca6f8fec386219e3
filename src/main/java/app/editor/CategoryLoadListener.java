/*
 * Parses the category JSON from the server into the shared tab lists on HomeActivity, then asks
 * the activity to build its tabs. Each category adds one title, one icon URL and three empty
 * per-tab lists.
 */
package app.editor;

import app.creation.SharedState;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalneren.photovideomaker.videoeditor.activities.HomeActivity;

public final class CategoryLoadListener implements Response.Listener<String> {

    public final HomeActivity activity;

    @Override
    public final void onResponse(String response) {
        // The three per-tab lists are replaced here, while titles and icons are appended to; the
        // size passed is only an initial capacity.
        HomeActivity.tabContents = new ArrayList<>(HomeActivity.tabTitles.size());
        HomeActivity.tabModels = new ArrayList<>(HomeActivity.tabTitles.size());
        HomeActivity.tabImageUrls = new ArrayList<>(HomeActivity.tabTitles.size());
        try {
            // A JSONException, such as a missing "category" key or field, stops the loop, keeps
            // the entries added so far and skips setupTabs.
            JSONArray jSONArray = new JSONObject(response).getJSONArray("category");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                HomeActivity.tabTitles.add(this.activity.translateTitle(jSONObject.getString("cat_name")));
                HomeActivity.tabIcons.add(SharedState.categoryIconsUrl + jSONObject.getString("cat_img"));
                HomeActivity.tabContents.add(new ArrayList<>());
                HomeActivity.tabModels.add(new ArrayList<>());
                HomeActivity.tabImageUrls.add(new ArrayList<>());
            }
            this.activity.setupTabs();
        } catch (JSONException unused) {
        }
    }

    public CategoryLoadListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

}

/*
 * Handles the server's reply for one tab. Each entry of the "data" array becomes a DataListModel,
 * with zip, thumb and video joined to base URLs from SharedState and the other fields copied as
 * strings. Each model goes into HomeActivity's per-tab lists and the fragment's own lists. The
 * adapter is then bound, the grid shown and the ad timer started.
 */
package app.home;

import android.view.View;

import app.creation.SharedState;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalneren.photovideomaker.videoeditor.activities.HomeActivity;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

public final class ThemeJsonListener implements Response.Listener<String> {
    public final ThemeFragment fragment;

    public ThemeJsonListener(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        try {
            // A missing key throws and ends parsing. Entries already added stay, and the catch
            // below binds them.
            JSONArray jSONArray = new JSONObject(response).getJSONArray("data");
            int i = 0;
            // An empty array adds nothing; the adapter is still bound over an empty list and the
            // timer still starts.
            while (i < jSONArray.length()) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                DataListModel dataListModel = new DataListModel();
                // Each value is appended to its base URL as is, with no separator added.
                dataListModel.zip = SharedState.zipsUrl + jSONObject.getString("zip");
                dataListModel.thumb = SharedState.thumbsUrl + jSONObject.getString("thumb");
                dataListModel.video = SharedState.videosUrl + jSONObject.getString("video");
                dataListModel.height = jSONObject.getString("height");
                dataListModel.width = jSONObject.getString("width");
                dataListModel.views = jSONObject.getString("views");
                dataListModel.likes = jSONObject.getString("likes");
                dataListModel.no_of_pics = jSONObject.getString("no_of_pics");
                dataListModel.theme = jSONObject.getString("theme");
                // All keys are read above, so an entry is added either to every list or to none.
                // themes and themeNames keep matching indexes, while tabContents later gains
                // placeholders and no longer lines up with tabModels.
                HomeActivity.tabContents.get(this.fragment.categoryIndex).add(dataListModel);
                HomeActivity.tabModels.get(this.fragment.categoryIndex).add(dataListModel);
                this.fragment.themes.add(dataListModel);
                this.fragment.themeNames.add(jSONObject.getString("theme"));
                HomeActivity.tabImageUrls.get(this.fragment.categoryIndex).add(jSONObject.getString("theme"));
                i++;
            }
            // The adapter must exist before the timer starts, because onTick calls
            // adapter.notifyDataSetChanged.
            this.fragment.bindAdapter();
            // Only the success path shows the grid and starts the timer; the catch branch binds
            // without doing either.
            this.fragment.recyclerView.setVisibility(View.VISIBLE);
            this.fragment.adTimer.start();
        } catch (JSONException e) {
            // A bad response still ends the loading view; the whole entries read so far show.
            this.fragment.bindAdapter();
        }
    }
}

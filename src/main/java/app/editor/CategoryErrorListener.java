package app.editor;

import android.view.View;
import android.widget.Toast;

import zalneren.photovideomaker.videoeditor.activities.HomeActivity;

/**
 * On a failed category request the loading view goes and a toast asks the user to try again.
 */
public final class CategoryErrorListener implements com.android.volley.Response.ErrorListener {
    public final HomeActivity activity;

    public CategoryErrorListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
    }

}

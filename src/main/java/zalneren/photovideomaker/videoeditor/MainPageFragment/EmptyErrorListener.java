package zalneren.photovideomaker.videoeditor.MainPageFragment;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On an error the loading view goes and a toast asks the user to try again; the category's list
 * stays empty, so the fragment fetches it again when it is made again.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    public final View loadingView;

    public EmptyErrorListener(View loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        loadingView.setVisibility(View.GONE);
        Toast.makeText(loadingView.getContext(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
    }
}

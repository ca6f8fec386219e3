package app.home;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On an error the tab's loading view goes and a toast asks the user to try again; the tab's list
 * stays empty, so the tab asks the server again when it is made again.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    public final ThemeFragment fragment;

    public EmptyErrorListener(ThemeFragment themeFragment) {
        this.fragment = themeFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        this.fragment.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.fragment.activity, "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
    }
}

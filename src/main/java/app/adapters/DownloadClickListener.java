/*
 * Opens the tapped AppItem's url with an ACTION_VIEW intent started from the adapter's activity;
 * when no installed app can handle it, the ActivityNotFoundException is caught and the tap does
 * nothing.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DownloadClickListener implements View.OnClickListener {
    public final DownloadAdapter owner;
    public final int position;

    public DownloadClickListener(DownloadAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent i = null;
        try {
            i = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(owner.items.get(position).url));
            owner.activity.startActivity(i);
        } catch (ActivityNotFoundException e) {

        }
    }
}

/*
 * Sends the position captured at bind time to the music adapter's ItemSelectListener when a song
 * row is tapped.
 */
package app.adapters;

import android.view.View;

public final class MusicClickListener implements View.OnClickListener {
    public final MusicAdapter owner;
    public final int position;

    public MusicClickListener(MusicAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onItemSelected(this.position);
    }
}

/*
 * Forwards a click on a TransitionAdapter cell to the adapter's clickListener with the position
 * captured at bind time, reading the listener field only when the click happens.
 */
package app.adapters;

import android.view.View;

public final class TransitionClickListener implements View.OnClickListener {
    public final int position;
    public final TransitionAdapter adapter;

    public TransitionClickListener(TransitionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickListener.onItemSelected(position);
    }
}

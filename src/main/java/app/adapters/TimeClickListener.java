/*
 * Forwards a click on a TimeAdapter row to the adapter's clickListener with the position captured
 * at bind time; the listener field is read when the click happens, not when this object is built.
 */
package app.adapters;

import android.view.View;

public final class TimeClickListener implements View.OnClickListener {
    public final int position;
    public final TimeAdapter adapter;

    public TimeClickListener(TimeAdapter timeAdapter, int i) {
        this.adapter = timeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.clickListener.onItemSelected(this.position);
    }
}

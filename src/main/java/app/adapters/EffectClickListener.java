/*
 * Forwards a tap on an effect cell to the adapter's ItemSelectListener with the position captured
 * when the row was bound.
 */
package app.adapters;

import android.view.View;

public final class EffectClickListener implements View.OnClickListener {
    public final EffectAdapter owner;
    public final int position;

    public EffectClickListener(EffectAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.listener.onItemSelected(this.position);
    }
}

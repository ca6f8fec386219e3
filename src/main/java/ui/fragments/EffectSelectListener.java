/*
 * Handles a tap on an effect. It applies the effect to the host activity's movie maker, marks that
 * item as selected, unmarks the previously selected item and redraws the list.
 */
package ui.fragments;

import listener.ItemSelectListener;

public final class EffectSelectListener implements ItemSelectListener {

    public final EffectsFragment fragment;

    public EffectSelectListener(EffectsFragment effectsFragment) {
        this.fragment = effectsFragment;
    }

    @Override
    public final void onItemSelected(int pos) {
        fragment.activity.movieMaker.applyEffect(fragment.activity.effectItems.get(pos));
        fragment.activity.effectItems.get(pos).selected = true;
        // A value of -1 means nothing was selected. Tapping the same position again keeps it
        // selected. For example, if selectedIndex is 2 and the user taps 5, item 2 is cleared and
        // item 5 is set.
        if (fragment.selectedIndex != -1 && fragment.selectedIndex != pos)
            fragment.activity.effectItems.get(fragment.selectedIndex).selected = false;
        fragment.selectedIndex = pos;
        fragment.adapter.notifyDataSetChanged();
    }
}

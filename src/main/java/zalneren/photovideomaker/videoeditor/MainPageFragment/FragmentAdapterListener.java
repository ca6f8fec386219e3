/*
 * Wraps a DynamicFragment as the adapter's click listener and keeps a reference to the fragment
 * for its callbacks.
 */
package zalneren.photovideomaker.videoeditor.MainPageFragment;

public final class FragmentAdapterListener implements Main_Video_Adapter.AdapterClickListener {
    public final DynamicFragment fragment;

    public FragmentAdapterListener(DynamicFragment dynamicFragment) {
        this.fragment = dynamicFragment;
    }
}

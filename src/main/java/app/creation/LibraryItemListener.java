/*
 * Carries a LibraryFragment reference into VideoFileAdapter so the library dialog listeners can
 * reach its state.
 */
package app.creation;

import app.adapters.VideoFileAdapter;

public final class LibraryItemListener implements VideoFileAdapter.DeleteListener {
    public final LibraryFragment fragment;

    public LibraryItemListener(LibraryFragment myLibraryFragment) {
        this.fragment = myLibraryFragment;
    }
}

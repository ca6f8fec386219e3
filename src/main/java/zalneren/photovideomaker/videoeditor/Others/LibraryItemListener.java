/*
 * Carries a reference to the Photo_Video_Creation fragment and is passed to MyLibraryAdapter by
 * that fragment's setLibraryAdapter as the adapter's OptionsListener.
 */
package zalneren.photovideomaker.videoeditor.Others;

import zalneren.photovideomaker.videoeditor.adapters.MyLibraryAdapter;

public final class LibraryItemListener implements MyLibraryAdapter.OptionsListener {
    public final Photo_Video_Creation fragment;

    public LibraryItemListener(Photo_Video_Creation fragment) {
        this.fragment = fragment;
    }
}

/*
 * Adapts a Status_maker_Creation fragment to CreationAdapter's click-listener interface and keeps
 * the fragment it was built with.
 */
package zalneren.photovideomaker.videoeditor.Others;

import zalneren.photovideomaker.videoeditor.adapters.CreationAdapter;

public final class CreationCallback implements CreationAdapter.OnCreationClickListener {
    public final Status_maker_Creation fragment;

    public CreationCallback(Status_maker_Creation creation) {
        fragment = creation;
    }
}

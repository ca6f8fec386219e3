/*
 * Deletes the library video at a given position when the confirm button of its dialog is tapped,
 * then updates LibraryFragment's list and views. It first looks up the file's MediaStore id, then
 * tries a plain File.delete. On API 29 and later, a file that still exists is handed to
 * MediaDeleteRequester along with the fragment's activityLauncher. Clicks within 800 ms of the
 * fragment's last click are ignored, and that timestamp is shared with the fragment's other
 * buttons.
 */
package app.creation;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import app.photoeditor.video.MediaDeleteRequester;

public final class DeleteVideoClickListener implements View.OnClickListener {
    public final LibraryItemListener adapterListener;
    public final int position;
    public final Dialog dialog;

    public DeleteVideoClickListener(LibraryItemListener libraryItemListener, int i, Dialog dialog) {
        this.adapterListener = libraryItemListener;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.adapterListener.fragment.lastClickTime >= 800) {
            LibraryFragment owner = this.adapterListener.fragment;
            owner.lastClickTime = SystemClock.elapsedRealtime();
            File file2 = new File(String.valueOf(this.adapterListener.fragment.videoFiles.get(this.position)));
            if (file2.exists()) {
                String absolutePath = file2.getAbsolutePath();
                Context activity = this.adapterListener.fragment.getActivity();
                // Finds the MediaStore row whose _data column equals the absolute path. If several
                // rows match, the loop keeps the id of the last one.
                Cursor query = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", new String[]{absolutePath}, null);
                long j = 0;
                if (query != null) {
                    while (query.moveToNext()) {
                        j = Long.parseLong(query.getString(query.getColumnIndex("_id")));
                    }
                    query.close();
                }
                // If no row matched, j stays 0 and the Uri ends in /0. The Uri is only used for
                // the API 29+ system delete request below.
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j);
                if (file2.exists()) {
                    file2.delete();
                }
                // The file is still present only if the first delete failed. On API 29+ the system
                // must be asked, and the entry is then removed by the fragment's activityLauncher
                // callback rather than here.
                if (file2.exists()) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (file2.exists()) {
                            MediaDeleteRequester mediaDeleteRequester = new MediaDeleteRequester();
                            mediaDeleteRequester.context = this.adapterListener.fragment.getActivity();
                            mediaDeleteRequester.requestDelete(this.adapterListener.fragment.activityLauncher, withAppendedId);
                        }
                    } else if (file2.exists()) {
                        file2.delete();
                    }
                }
                // scanFile tells the media store the path is gone. The list entry is removed only
                // once the file no longer exists, so a pending system request leaves it in place.
                if (!file2.exists()) {
                    MediaScannerConnection.scanFile(this.adapterListener.fragment.getActivity(), new String[]{String.valueOf(file2)}, new String[]{"*/*"}, null);
                    this.adapterListener.fragment.videoFiles.remove(this.adapterListener.fragment.videoFiles.get(this.position));
                    this.adapterListener.fragment.adapter.notifyDataSetChanged();
                }
            }
            // This also runs when the file was already missing at the start, so the empty view
            // always matches the current list size.
            if (this.adapterListener.fragment.videoFiles.size() == 0) {
                this.adapterListener.fragment.emptyView.setVisibility(View.VISIBLE);
                this.adapterListener.fragment.recyclerView.setVisibility(View.GONE);
            } else {
                this.adapterListener.fragment.emptyView.setVisibility(View.GONE);
                this.adapterListener.fragment.recyclerView.setVisibility(View.VISIBLE);
            }
            dialog.dismiss();
        }
    }
}

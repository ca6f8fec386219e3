/*
 * Deletes the video at a given position in VideoListFragment's static videoList when its dialog's
 * confirm button is tapped, then updates the owner's views and ads. It resolves the MediaStore id
 * and tries File.delete directly. On API 29 and later, if the file is still present, it hands the
 * delete to MediaDeleteRequester with the owner's resultLauncher. The 800 ms debounce uses
 * owner.lastClickTime.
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

/**
 * Confirm button of a delete dialog for VideoListFragment. position indexes the static videoList
 * list and must be in range.
 */
public final class VideoListDeleteClickListener implements View.OnClickListener {
    /**
     * Despite its name, this holds the VideoItemListener, and owner gives the VideoListFragment.
     */
    public final VideoItemListener fragment;
    public final int position;
    public final Dialog dialog;

    public VideoListDeleteClickListener(VideoItemListener videoItemListener, int i, Dialog dialog) {
        this.fragment = videoItemListener;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.fragment.owner.lastClickTime >= 800) {
            VideoListFragment owner = this.fragment.owner;
            owner.lastClickTime = SystemClock.elapsedRealtime();
            // Stores the position on the owner before any delete attempt. This happens even when
            // the file turns out to be missing.
            this.fragment.owner.selectedIndex = this.position;
            File file = new File(String.valueOf(VideoListFragment.videoList.get(this.position)));
            if (file.exists()) {
                String absolutePath = file.getAbsolutePath();
                Context activity = this.fragment.owner.getActivity();
                Cursor query = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", new String[]{absolutePath}, null);
                long j = 0;
                if (query != null) {
                    while (query.moveToNext()) {
                        // If several rows match, the last one's id wins. With no match, j stays 0
                        // and the Uri ends in /0.
                        j = Long.parseLong(query.getString(query.getColumnIndex("_id")));
                    }
                    query.close();
                }
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, j);
                // The if bodies here are empty and the conditions exist only for their side
                // effects: short-circuiting means delete runs only while the file still exists.
                if (!file.exists() || file.delete()) {
                }
                // The second direct attempt runs only below API 29, when the file survived the
                // first.
                if (!file.exists() || Build.VERSION.SDK_INT >= 29 || file.delete()) {
                }
                // On API 29+, a file that survived the direct delete goes to the system request
                // instead.
                if (file.exists() && Build.VERSION.SDK_INT >= 29) {
                    MediaDeleteRequester mediaDeleteRequester = new MediaDeleteRequester();
                    mediaDeleteRequester.context = this.fragment.owner.getActivity();
                    mediaDeleteRequester.requestDelete(this.fragment.owner.resultLauncher, withAppendedId);
                }
                // Removal is by index, so later entries shift down by one. After a system request
                // the file usually still exists, and this step is skipped.
                if (!file.exists()) {
                    MediaScannerConnection.scanFile(this.fragment.owner.getActivity(), new String[]{String.valueOf(file)}, new String[]{"*/*"}, null);
                    VideoListFragment.videoList.remove(this.position);
                    this.fragment.owner.adapter.notifyDataSetChanged();
                }
            }
            if (VideoListFragment.videoList.size() == 0) {
                this.fragment.owner.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.owner.recyclerView.setVisibility(View.GONE);
            } else {
                this.fragment.owner.emptyLayout.setVisibility(View.GONE);
                this.fragment.owner.recyclerView.setVisibility(View.VISIBLE);
            }
            // Ad visibility is updated only when the host activity is not on its first page, with
            // the same two-video threshold as the library.
            if (!this.fragment.owner.activity.isFirstPage) {
                if (VideoListFragment.videoList.size() >= 2) {
                    this.fragment.owner.activity.setAdsVisible(true);
                } else {
                    this.fragment.owner.activity.setAdsVisible(false);
                }
            }
            dialog.dismiss();
        }
    }
}

/*
 * Lists the device's music files and lets the user preview one or pick one. onCreateView queries
 * the media store through the shared SongLoader, builds one SongInfo per row, and gives the list
 * and a parallel list of selection flags to the adapter. SongPlayClickListener uses the fragment's
 * player, selectedPath and flags to preview one song at a time. SongPickListener returns the
 * chosen song. The player exists only between onCreateView and onDestroyView.
 */
package ui.fragments;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SongAdapter;

import java.io.File;
import java.util.ArrayList;

import loader.SongLoader;

import song.SongInfo;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.activities.MusicActivity;

public class DeviceSongsFragment extends Fragment {

    public RecyclerView recyclerView;

    /**
     * Holds SongInfo objects; the listeners cast each item back to SongInfo.
     */
    public ArrayList<? extends Object> songs;

    public MediaPlayer mediaPlayer;

    /**
     * Path of the song currently previewing, or empty when no song is.
     */
    public String selectedPath = "";

    /**
     * One flag per song at the same position. After a play click, at most one flag is true.
     */
    public ArrayList<Boolean> selectedFlags = new ArrayList<>();

    public SongAdapter adapter;

    /**
     * Clears every flag and resets the player to idle so a new data source can be set. The player
     * is null once the view is destroyed, hence the check.
     */
    public final void resetSelection() {
        for (int i = 0; i < selectedFlags.size(); i++)
            selectedFlags.set(i, false);
        if (mediaPlayer != null)
            mediaPlayer.reset();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicActivity activity = (MusicActivity) getActivity();

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_device_songs, container, false);

        recyclerView = view.findViewById(R.id.songRv);
        mediaPlayer = new MediaPlayer();

        FragmentActivity context = getActivity();
        // The shared loader is created lazily on first use, with this activity as its context.
        if (SongLoader.instance == null) {
            SongLoader.instance = new SongLoader(context);
        }
        SongLoader loader = SongLoader.instance;
        Uri contentUri = SongLoader.contentUri;

        // Query the music files on the device
        ArrayList<SongInfo> list = new ArrayList<>();
        String[] projection = {"_data", "album_id", "album", "title", "duration", "artist", "_display_name", "_id", "artist_id"};
        // Returns only rows marked as music, sorted by title without regard to case.
        Cursor cursor = loader.context.getContentResolver().query(contentUri, projection, "is_music != 0", null, "LOWER (title) ASC");
        SongLoader.cursor = cursor;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    SongInfo song = new SongInfo();
                    song.name = SongLoader.cursor.getString(SongLoader.cursor.getColumnIndex("_display_name"));
                    song.title = SongLoader.cursor.getString(SongLoader.cursor.getColumnIndex("title"));
                    try {
                        SongLoader.cursor.getLong(SongLoader.cursor.getColumnIndexOrThrow("date_added"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SongLoader.cursor.getLong(SongLoader.cursor.getColumnIndexOrThrow("date_modified"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    song.path = SongLoader.cursor.getString(SongLoader.cursor.getColumnIndex("_data"));
                    new File(song.path).length();
                    // Duration is stored in milliseconds, so it is divided by 1000 before
                    // formatting; for example, 185000 becomes 185 seconds, shown as "03:05".
                    song.duration = DateUtils.formatElapsedTime(SongLoader.cursor.getLong(SongLoader.cursor.getColumnIndexOrThrow("duration")) / 1000);
                    song.artist = SongLoader.cursor.getString(SongLoader.cursor.getColumnIndex("artist"));
                    list.add(song);
                } while (SongLoader.cursor.moveToNext());
            }
            SongLoader.cursor.close();
        }
        loader.context.getExternalCacheDir();

        songs = list;
        // A new view starts with no song previewing, then adds one flag per song, so positions in
        // songs and selectedFlags line up for the listeners.
        selectedPath = "";
        selectedFlags.clear();
        for (int i = 0; i < songs.size(); i++) {
            selectedFlags.add(false);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter receives the same flags list object, so flag changes made by the listeners
        // appear after notifyDataSetChanged.
        adapter = new SongAdapter(getActivity(), songs, new SongPlayClickListener(this), new SongPickListener(this), selectedFlags);
        recyclerView.setAdapter(adapter);

        // Preview playback starts only when prepareAsync finishes, through this listener.
        mediaPlayer.setOnPreparedListener(new PlaybackStartListener());
        return view;

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each view makes its own player, so this one goes with its view.
        mediaPlayer.release();
        // Setting the field to null lets resetSelection and SongPickListener skip the player after
        // the view is gone.
        mediaPlayer = null;
    }
}

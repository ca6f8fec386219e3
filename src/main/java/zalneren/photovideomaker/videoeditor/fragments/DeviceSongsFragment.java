/*
 * Lists the device's music files, lets the user preview one and then pick it. onCreateView reads
 * the media store into SongInfo entries and builds a parallel list of playing flags. It also
 * creates one MediaPlayer whose prepared listener starts playback. A first tap on a row plays it,
 * a second tap on the same row stops it, and a tap on another row switches to that row. The second
 * listener stops playback and ends the host activity with the song's path and name. The player
 * lives from onCreateView to onDestroyView.
 */
package zalneren.photovideomaker.videoeditor.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loader.SongLoader;

import song.SongInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.adapters.SongAdapter;

import listener.ItemSelectListener;

public class DeviceSongsFragment extends Fragment {
    private RecyclerView songRv;
    public MediaPlayer mp;
    public String lastSongPath = "";
    public ArrayList<? extends Object> audioContents;
    public SongAdapter songAdapter;
    public ArrayList<Boolean> songStateList = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_songs, container, false);
        initView(view);
        // Created before the adapter is built, so a tap finds a player; onDestroyView releases it.
        this.mp = new MediaPlayer();
        FragmentActivity activity = getActivity();
        // The SongLoader is created once with the current activity and then reused, so later
        // fragments share the context captured the first time.
        if (SongLoader.instance == null) {
            SongLoader.instance = new SongLoader(activity);
        }
        SongLoader helper = SongLoader.instance;
        Uri audioUri = SongLoader.contentUri;
        Objects.requireNonNull(helper);
        ArrayList<SongInfo> list = new ArrayList<>();
        // The loop copies _display_name, title, _data and artist from these columns into each
        // SongInfo.
        String[] projection = {"_data", "album_id", "album", "title", "duration", "artist", "_display_name", "_id", "artist_id"};
        // Query all music files known to the device's media store
        Cursor cursor = helper.context.getContentResolver().query(audioUri, projection, "is_music != 0", null, "LOWER (title) ASC");
        // The cursor is stored in SongLoader's static field and the loop reads through that field,
        // so it must hold this cursor until it is closed below.
        SongLoader.cursor = cursor;
        // A null cursor leaves the list empty, which gives an empty adapter and no flags.
        if (cursor != null) {
            // moveToFirst is false when there are no rows, so the do-while is skipped and no blank
            // SongInfo is added.
            if (cursor.moveToFirst()) {
                do {
                    SongInfo songInfo = new SongInfo();
                    songInfo.name = SongLoader.cursor.getString(SongLoader.cursor.getColumnIndex("_display_name"));
                    songInfo.title = SongLoader.cursor.getString(SongLoader.cursor.getColumnIndex("title"));
                    Uri.withAppendedPath(audioUri, String.valueOf(SongLoader.cursor.getLong(SongLoader.cursor.getColumnIndex("_id")))).toString();
                    try {
                        SongLoader.cursor.getLong(SongLoader.cursor.getColumnIndexOrThrow("date_added"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SongLoader.cursor.getLong(SongLoader.cursor.getColumnIndexOrThrow("date_modified"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    songInfo.path = SongLoader.cursor.getString(SongLoader.cursor.getColumnIndex("_data"));
                    new File(songInfo.path).length();
                    SongLoader.cursor.getString(SongLoader.cursor.getColumnIndex("album"));
                    SongLoader.cursor.getLong(SongLoader.cursor.getColumnIndexOrThrow("duration"));
                    Uri.withAppendedPath(Uri.parse("content://media/external/audio/albumart"), String.valueOf(SongLoader.cursor.getLong(SongLoader.cursor.getColumnIndex("album_id"))));
                    songInfo.artist = SongLoader.cursor.getString(SongLoader.cursor.getColumnIndex("artist"));
                    list.add(songInfo);
                } while (SongLoader.cursor.moveToNext());
            }
            SongLoader.cursor.close();
        }
        helper.context.getExternalCacheDir();
        // Holds SongInfo objects only; both tap handlers cast entries back to SongInfo.
        this.audioContents = list;
        // Runs only after the list is fully read and the flags of an earlier view are cleared, so
        // there is exactly one flag per song, all starting as not playing.
        this.lastSongPath = "";
        this.songStateList.clear();
        for (int i = 0; i < this.audioContents.size(); i++) {
            this.songStateList.add(Boolean.FALSE);
        }
        setSongAdapter();
        // Attached before any tap can call prepareAsync, so a prepared song starts playing.
        this.mp.setOnPreparedListener(new PreparedListener());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view makes its own player, so this one goes with its view.
        this.mp.release();
        // With the field null, resetMediaPlayer and the pick handler skip the released player.
        this.mp = null;
    }

    /**
     * Clears every playing flag and returns the player to its idle state so a new data source can
     * be set; without a player only the flags are cleared.
     */
    public void resetMediaPlayer() {
        for (int i = 0; i < this.songStateList.size(); i++) {
            this.songStateList.set(i, Boolean.FALSE);
        }
        MediaPlayer mediaPlayer = this.mp;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @SuppressLint({"WrongConstant"})
    public void setSongAdapter() {
        this.songRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.songAdapter = new SongAdapter(getActivity(), this.audioContents, new ItemSelectListener() {
            @Override
            public final void onItemSelected(int i) {
                try {
                    SongInfo songInfo = (SongInfo) DeviceSongsFragment.this.audioContents.get(i);
                    // Example: nothing is playing (empty lastSongPath), or the tapped path
                    // differs. The player is reset, loaded with this file and prepared, and only
                    // this row is flagged. When the path matches the last one, execution falls
                    // through and playback stops.
                    if (DeviceSongsFragment.this.lastSongPath.equalsIgnoreCase("") || !DeviceSongsFragment.this.lastSongPath.equals(songInfo.path)) {
                        DeviceSongsFragment.this.resetMediaPlayer();
                        DeviceSongsFragment.this.mp.setDataSource(songInfo.path);
                        DeviceSongsFragment.this.mp.prepareAsync();
                        DeviceSongsFragment.this.lastSongPath = songInfo.path;
                        DeviceSongsFragment.this.songStateList.set(i, Boolean.TRUE);
                        DeviceSongsFragment.this.songAdapter.notifyDataSetChanged();
                        return;
                    }
                    // An empty path makes the next tap on this row start it again instead of
                    // stopping it.
                    DeviceSongsFragment.this.lastSongPath = "";
                    DeviceSongsFragment.this.resetMediaPlayer();
                    DeviceSongsFragment.this.songAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    DeviceSongsFragment.this.lastSongPath = "";
                    DeviceSongsFragment.this.resetMediaPlayer();
                    DeviceSongsFragment.this.songAdapter.notifyDataSetChanged();
                    Toast.makeText(DeviceSongsFragment.this.getActivity(), DeviceSongsFragment.this.getString(R.string.failed), Toast.LENGTH_SHORT).show();
                }
            }
        }, new ItemSelectListener() {
            @Override
            public final void onItemSelected(int i) {
                // Playback stops before the activity finishes; onDestroyView releases the player
                // later.
                MediaPlayer mediaPlayer = DeviceSongsFragment.this.mp;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                SongInfo songInfo = (SongInfo) DeviceSongsFragment.this.audioContents.get(i);
                Intent intent = new Intent();
                intent.putExtra("SONG_URI", songInfo.path);
                intent.putExtra("NAME", songInfo.name);
                // The file path goes under "SONG_URI" and the display name under "NAME".
                DeviceSongsFragment.this.getActivity().setResult(Activity.RESULT_OK, intent);
                DeviceSongsFragment.this.getActivity().finish();
            }
        }, this.songStateList);
        this.songRv.setAdapter(this.songAdapter);
    }

    private void initView(View view) {
        this.songRv = (RecyclerView) view.findViewById(R.id.songRv);
    }
}

/*
 * Lists the device's MP3 songs into songs, synchronously in onCreate, before the adapter and the
 * empty-text view are set up. Typing in the search box re-filters the adapter on each change. When
 * the screen is destroyed, the adapter's static preview player is released. PrepareAudioTask cuts
 * the chosen window by MP3 frames from selectedAudioPath, audioStartTime and audioEndTime, which
 * must be set before it runs. On success it puts the new file's path in SharedState.videoUri; in
 * every case it then closes the screen.
 */
package zalneren.photovideomaker.videoeditor.AddMusic;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.creation.SharedState;
import song.SongInfo;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.Select_Language.BaseLanguageActivity;

/**
 * Local music for the template editor: lists the device's MP3 songs (SongsListAdapter, with a
 * search over album, title and artist). "Add" on a song cuts the chosen window out of it
 * (PrepareAudioTask) into filesDir/Music and hands that file to the editor through
 * SharedState.videoUri, which MainEditActivity plays on resume.
 */
public class MusicListActivity extends BaseLanguageActivity {
    public String selectedAudioPath;
    public String audioStartTime;
    public String audioEndTime;
    public SongsListAdapter adapter;
    public ArrayList<SongInfo> songs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(view -> onBackPressed());
        // Must run before the next lines, which pick the empty text's visibility from songs and
        // give songs to the adapter.
        loadSongs();
        TextView emptyText = findViewById(R.id.txt_no_songs);
        emptyText.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView songList = findViewById(R.id.song_list);
        songList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SongsListAdapter(this, songs);
        songList.setAdapter(adapter);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every character change, so the list is narrowed as the user types.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // MP3 songs only, as MusicProcessor cuts MP3 frames
    public void loadSongs() {
        String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // Selection is music rows whose MIME type is audio/mpeg, sorted by title.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " + MediaStore.Audio.Media.MIME_TYPE + " = ?",
                new String[]{"audio/mpeg"}, MediaStore.Audio.Media.TITLE + " ASC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            SongInfo song = new SongInfo();
            song.name = cursor.getString(0);
            // String.valueOf turns a missing title, artist or album into the text "null" instead
            // of null.
            song.title = String.valueOf(cursor.getString(1));
            song.artist = String.valueOf(cursor.getString(2));
            song.album = String.valueOf(cursor.getString(3));
            song.path = cursor.getString(4);
            song.duration = MainEditActivity.formatTime(cursor.getLong(5));
            // Rows with no path, or whose file no longer exists, are left out.
            if (song.path != null && new File(song.path).exists()) {
                songs.add(song);
            }
        }
        cursor.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter keeps its preview player in a static field, so it is released and cleared
        // here, or it would outlive the screen.
        if (SongsListAdapter.mediaPlayer != null) {
            SongsListAdapter.mediaPlayer.release();
            SongsListAdapter.mediaPlayer = null;
        }
    }

    /**
     * Cuts selectedAudioPath from audioStartTime to audioEndTime (ms) into filesDir/Music, sets
     * SharedState.videoUri to the new file and closes the screen.
     */
    public final class PrepareAudioTask extends AsyncTask<Void, Void, File> {
        @Override
        public File doInBackground(Void... params) {
            MusicProcessor processor = MusicProcessor.create(selectedAudioPath, null);
            // MP3 frames per second. For example, 44100 Hz with 1152 samples per frame gives about
            // 38.28.
            double framesPerSecond = (double) processor.getSampleRate() / processor.getSamplesPerFrame();
            // Times in ms become rounded frame indexes. At 38.28 frames per second, 10000 ms gives
            // 383 and 40000 ms gives 1531, so 1148 frames are exported.
            int startFrame = (int) (Long.parseLong(audioStartTime) / 1000.0 * framesPerSecond + 0.5);
            int endFrame = (int) (Long.parseLong(audioEndTime) / 1000.0 * framesPerSecond + 0.5);
            String name = new File(selectedAudioPath).getName();
            // Only the last extension is stripped, so "a.b.mp3" becomes "trim_a.b.mp3" and a name
            // without a dot stays whole. The same source file always maps to the same output name.
            File out = new File(getFilesDir() + "/Music", "trim_" + name.replaceAll("\\.[^.]*$", "") + ".mp3");
            try {
                processor.exportRange(out, startFrame, endFrame - startFrame);
            } catch (Exception e) {
                e.printStackTrace();
                // Returning null tells onPostExecute to leave SharedState.videoUri as it was.
                return null;
            }
            return out;
        }

        @Override
        public void onPostExecute(File out) {
            if (out != null) {
                SharedState.videoUri = out.getAbsolutePath();
            }
            // The screen closes whether or not the cut succeeded.
            finish();
        }
    }
}

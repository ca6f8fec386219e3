/*
 * Tests the music picker, which has a default-songs tab built from the intent's "MODEL" list and a
 * device-songs tab read from the media store. FakeMediaStore serves the media store's audio URIs
 * from an in-memory SQLite table. This lets the screen's own selection and sort order decide which
 * rows appear. ShadowMediaPlayer is primed per file path with media info or an exception to drive
 * preview playback. The tests cover picking a song, which returns it as the activity result,
 * toggling previews, and players reaching the END state when the activity is destroyed.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.fragments.DeviceSongsFragment;
import zalneren.photovideomaker.videoeditor.models.DefaultSongModel;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    /** The media store's audio table, in SQLite, so selection and order apply as on a device. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Created in onCreate, so each provider instance set up by a test starts with an empty
         * table.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path opens an in-memory database; the columns are the audio fields rows are
            // inserted with, including is_music.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, album_id INTEGER, album TEXT, title TEXT,"
                    + " duration INTEGER, artist TEXT, _display_name TEXT, artist_id INTEGER, is_music INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The uri is ignored and projection, selection, arguments and sort order go to the
            // single table, so whatever filter and ordering the screen asks for run as real SQL.
            return db.query("audio", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the given uri; SQLiteDatabase.insert returns -1 if the
            // insert fails.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Type, delete and update have no effect here: a null type and zero rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Inserts one audio row through the provider, with the display name set to title plus ".mp3"
     * and fixed artist and album; durationMs is in milliseconds and isMusic is 1 or 0.
     */
    private static void addSong(ContentProvider store, String title, String path, long durationMs, int isMusic) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("_display_name", title + ".mp3");
        v.put("_data", path);
        v.put("duration", durationMs);
        v.put("artist", "Artist");
        v.put("album", "Album");
        v.put("album_id", 1);
        v.put("is_music", isMusic);
        store.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    /**
     * Idling the main looper after setup runs posted work, such as list loading, before the test
     * looks at the screen.
     */
    private static MusicActivity open(ActivityController<MusicActivity> controller) {
        MusicActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Two default songs go in under "MODEL"; their length strings are shown exactly as given, as
     * "1:28" below shows.
     */
    private static ActivityController<MusicActivity> controller() {
        ArrayList<DefaultSongModel> songs = new ArrayList<>();
        songs.add(new DefaultSongModel("Default Music 1", "2:46", "/cache/PHOTO_VIDEO_MAKER1.mp3"));
        songs.add(new DefaultSongModel("Default Music 2", "1:28", "/cache/PHOTO_VIDEO_MAKER2.mp3"));
        Intent intent = new Intent().putExtra("MODEL", songs);
        return Robolectric.buildActivity(MusicActivity.class, intent);
    }

    /**
     * Switches to the device tab without animation and idles so that fragment's view exists, then
     * measures and lays out the list by hand so view holders are created for clicks.
     */
    private static RecyclerView deviceList(MusicActivity activity) {
        activity.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.deviceSongsFragment.getView().findViewById(R.id.songRv);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void defaultSongTapReturnsThatSong() {
        MusicActivity activity = open(controller());
        assertEquals("Default Songs", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Device Songs", activity.tabLayout.getTabAt(1).getText().toString());
        RecyclerView list = activity.findViewById(R.id.musicRv);
        assertEquals(2, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("1:28", ((TextView) row.itemView.findViewById(R.id.lengthTv)).getText().toString());
        // Tapping a default row finishes the screen with RESULT_OK and that row's model in the
        // "MODEL" extra.
        row.itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DefaultSongModel picked = (DefaultSongModel) shadowOf(activity).getResultIntent().getSerializableExtra("MODEL");
        assertEquals("Default Music 2", picked.getSongName());
    }

    @Test
    public void deviceTabListsMusicAndReturnsPathAndName() {
        ContentProvider store = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        addSong(store, "Beta", "/sdcard/Music/beta.mp3", 166000, 1);
        addSong(store, "alpha", "/sdcard/Music/alpha.mp3", 88000, 1);
        // The ringtone row has is_music 0, so only the two music rows must be listed.
        addSong(store, "Ringtone", "/sdcard/Ringtones/ring.ogg", 3000, 0);

        MusicActivity activity = open(controller());
        RecyclerView list = deviceList(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        // By title, ignoring case; the length shown as mm:ss.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // "alpha" comes before "Beta" only when case is ignored; 88000 ms is 1 minute 28 seconds,
        // shown as "01:28".
        assertEquals("alpha.mp3", ((TextView) first.itemView.findViewById(R.id.songNameTv)).getText().toString());
        assertEquals("01:28", ((TextView) first.itemView.findViewById(R.id.lengthTv)).getText().toString());

        // Row 1 is Beta, so the result carries its file path as SONG_URI and its display name as
        // NAME.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("/sdcard/Music/beta.mp3", result.getStringExtra("SONG_URI"));
        assertEquals("Beta.mp3", result.getStringExtra("NAME"));
    }

    @Test
    public void previewTogglesAndStopsWithTheScreen() {
        ContentProvider store = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        addSong(store, "alpha", "/sdcard/Music/alpha.mp3", 88000, 1);
        addSong(store, "beta", "/sdcard/Music/beta.mp3", 166000, 1);
        // alpha gets an 88-second media info so it can prepare and play, while setting beta's path
        // as the data source throws an IOException.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/alpha.mp3"), new ShadowMediaPlayer.MediaInfo(88000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Music/beta.mp3"), new java.io.IOException("bad file"));

        ActivityController<MusicActivity> controller = controller();
        MusicActivity activity = open(controller);
        RecyclerView list = deviceList(activity);
        ImageView play = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playPauseBtn);
        // The first tap starts alpha's preview, and that row's button switches to the
        // ic_player_button_puse drawable.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.deviceSongsFragment.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_player_button_puse, shadowOf(list.findViewHolderForAdapterPosition(0).itemView
                .<ImageView>findViewById(R.id.playPauseBtn).getDrawable()).getCreatedFromResId());

        // Tapping the same row again pauses playback and clears that row's selected flag.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playPauseBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.deviceSongsFragment.mediaPlayer.isPlaying());
        assertFalse(activity.deviceSongsFragment.selectedFlags.get(0));

        // beta cannot be played, so a toast reports it and its selected flag stays false.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.playPauseBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Not able to play this song", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(activity.deviceSongsFragment.selectedFlags.get(1));

        // Back stops a running preview and closes the screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playPauseBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.deviceSongsFragment.mediaPlayer.isPlaying());
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
        // The player is read before destroy so its state can still be checked afterwards: paused
        // by back, then released to END by destroy.
        MediaPlayer player = activity.deviceSongsFragment.mediaPlayer;
        assertFalse(player.isPlaying());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void olderDeviceSongsTabShowsPauseAndReleasesItsPlayer() {
        ContentProvider store = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        addSong(store, "alpha", "/sdcard/Music/alpha.mp3", 88000, 1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/alpha.mp3"), new ShadowMediaPlayer.MediaInfo(88000, 0));
        ActivityController<MusicActivity> controller = controller();
        MusicActivity activity = open(controller);
        // A second DeviceSongsFragment is attached straight to the content view; its player is
        // kept in mp, and destroying the activity must release that player too.
        DeviceSongsFragment older = new DeviceSongsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        RecyclerView list = older.getView().findViewById(R.id.songRv);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playPauseBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_player_button_puse, shadowOf(list.findViewHolderForAdapterPosition(0).itemView
                .<ImageView>findViewById(R.id.playPauseBtn).getDrawable()).getCreatedFromResId());
        MediaPlayer player = older.mp;
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}

/*
 * Runs MusicListActivity over two MediaStore songs that share one six-second file, and checks
 * search, the trim window and the cut. A search for "SEA" reduces the list to one row only once
 * the filter results are published. That row's range bar holds a two-second window, which is
 * dragged to the song's end, so Add records 4000 to 6000 ms and writes a two-second trim_sea.mp3.
 * The file is made by an ffmpeg binary at /usr/bin/ffmpeg, so the host needs it.
 */
package zalneren.photovideomaker.videoeditor.AddMusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.creation.SharedState;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.Others.TemplateFixture;
import zalneren.photovideomaker.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {

    /**
     * Fills the columns of one audio row marked as music. The 6000 ms duration matches the
     * generated file, and both rows point at that same file.
     */
    private static void addSong(Context context, String title, String path) {
        ContentValues v = new ContentValues();
        v.put("_display_name", new File(path).getName());
        v.put("title", title);
        v.put("artist", "Tester");
        v.put("album", "Demo");
        v.put("_data", path);
        v.put("duration", 6000L);
        v.put("is_music", 1);
        v.put("mime_type", "audio/mpeg");
        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    /**
     * Builds one single-pointer event at the given x and at the view's vertical middle, and
     * recycles it once it has been dispatched.
     */
    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void addCutsTheSongToTheChosenWindow() throws Exception {
        // AsyncTasks run inline on the calling thread instead of on an executor pool.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every MediaPlayer source reports 6000 ms with no preparation delay, matching the file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        Context context = RuntimeEnvironment.getApplication();
        File song = new File(context.getCacheDir(), "sea.mp3");
        // Builds a six-second 440 Hz mono tone at 8 kHz; waitFor blocks until ffmpeg exits.
        new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=6",
                "-ac", "1", "-ar", "8000", "-b:a", "8k", song.getPath()).start().waitFor();
        TemplateFixture.photos(context);
        addSong(context, "Sea Song", song.getPath());
        addSong(context, "Other", song.getPath());
        // This static sets the window length: 2000 ms out of the 6000 ms song.
        MainEditActivity.musicDuration = 2000;

        ActivityController<MusicListActivity> controller = Robolectric.buildActivity(MusicListActivity.class).setup();
        MusicListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.song_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Filtering (a worker thread) leaves the shown list alone until its results are published
        ((SongsListAdapter.SongFilter) activity.adapter.getFilter()).performFiltering("SEA");
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) activity.findViewById(R.id.search)).setText("SEA");
        TemplateFixture.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the row opens its trim controls, and the row view is looked up again before
        // those controls are checked.
        TemplateFixture.row(list, 0).findViewById(R.id.ll_item).performClick();
        View row = TemplateFixture.row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearSeekLayout).getVisibility());
        View range = row.findViewById(R.id.rangeSeekbar1);
        // The window is the project's 2 s, centred on the song first; dragged to the song's end
        touch(range, MotionEvent.ACTION_DOWN, range.getWidth());
        touch(range, MotionEvent.ACTION_UP, range.getWidth());
        // Pause, then play again, which starts the position polling
        row.findViewById(R.id.btn_player_pause).performClick();
        row.findViewById(R.id.btn_player_pause).performClick();
        row.findViewById(R.id.linearAddAudio).performClick();
        TemplateFixture.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Start and end are kept as strings of milliseconds.
        assertEquals("4000", activity.audioStartTime);
        assertEquals("6000", activity.audioEndTime);
        File cut = new File(SharedState.videoUri);
        // The cut goes under the app's files directory as Music/trim_ followed by the source
        // file's name.
        assertEquals(new File(context.getFilesDir(), "Music/trim_sea.mp3"), cut);
        // The measured length of the cut, in seconds, must be 2.0 within 0.15 s.
        assertEquals(2.0, Double.parseDouble(TemplateFixture.probe(cut, "format=duration")), 0.15);
        // The preview's position polling ends with the screen
        controller.destroy();
        // Advancing the clock 300 ms after destroy runs any polling that is still queued for the
        // destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}

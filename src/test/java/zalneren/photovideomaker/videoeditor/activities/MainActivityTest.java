/*
 * Checks MainActivity when it is given a theme list and a position by intent. It shows the chosen
 * theme's photo count, loads that theme's video into the static player and writes a non-empty
 * blank music file. Its make-video button then stores the count in SharedState.index and opens the
 * gallery.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.creation.SharedState;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import zalneren.photovideomaker.videoeditor.ContentServerSetup;
import zalneren.photovideomaker.videoeditor.Gallery.GalleryNewActivity;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds a model whose URLs sit under SharedState's server base URLs; only the theme name and
     * the photo count "pics" change between calls.
     */
    private static DataListModel model(String theme, String pics) {
        DataListModel m = new DataListModel();
        m.theme = theme;
        m.zip = SharedState.zipsUrl + theme + ".zip";
        m.thumb = SharedState.thumbsUrl + "t1.png";
        m.video = SharedState.videosUrl + "v1.mp4";
        m.width = "1080";
        m.height = "1600";
        m.views = "10";
        m.likes = "2";
        m.no_of_pics = pics;
        return m;
    }

    @Test
    public void makeVideoSetsThePhotoCountAndOpensTheGallery() throws Exception {
        ContentServerSetup.start();
        ArrayList<DataListModel> list = new ArrayList<>();
        list.add(model("love_1", "2"));
        list.add(model("love_2", "3"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class)
                .putExtra("CAT_ARRAY", list).putExtra("CAT_ARRAY_POS", 1);
        // Position 1 picks love_2, so the text must become "Picture needed: 3", taken from its
        // no_of_pics; the text is polled for up to five seconds because it may be set after setup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView needed = activity.findViewById(R.id.txt_image);
        assertTrue(ContentServerSetup.await(() -> "Picture needed: 3".contentEquals(needed.getText()), 5000));
        assertEquals(1, SharedState.counter);
        // The player's current item must be the chosen theme's video URL, not the first theme's.
        assertEquals(list.get(1).video, MainActivity.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(new File(activity.getFilesDir(), "MusicBlank/blank.mp3").length() > 0);

        // Idling the main looper for a second lets posted work finish before the button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.makevideo).performClick();
        // The photo count of the chosen theme, 3, is what the gallery is opened for.
        assertEquals(3, SharedState.index);
        assertEquals(GalleryNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.finish();
    }
}

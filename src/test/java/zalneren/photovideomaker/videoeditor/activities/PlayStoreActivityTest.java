/*
 * Runs the more-apps screen against the local content server. Served app entries land in the
 * static AppConfig.appItems list, the first four fill the view pager and the rest fill the grid,
 * and tapping a grid item opens its store page. A failed request must leave both views without an
 * adapter and the back button still working. setUp empties appItems before each test because the
 * list is static.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.DownloadAdapter;
import config.AppConfig;
import contentserver.ContentServer;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import zalneren.photovideomaker.videoeditor.ContentServerSetup;
import zalneren.photovideomaker.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreActivityTest {

    @Before
    public void setUp() throws Exception {
        ContentServerSetup.start();
        // A fresh list keeps entries from an earlier test out of the counts below.
        AppConfig.appItems = new ArrayList<>();
    }

    @Test
    public void servedAppsFillPagerWithFirstFourAndGridWithTheRest() throws Exception {
        PlayStoreActivity activity = Robolectric.buildActivity(PlayStoreActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The pager adapter is set once the response is handled, so it is polled for up to ten
        // seconds.
        assertTrue(ContentServerSetup.await(() -> pager.getAdapter() != null, 10000));
        // seven served, this app's own entry left out
        assertEquals(6, AppConfig.appItems.size());
        String[] expected = {"Slideshow", "Collage", "Video Cutter", "Music"};
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i, false);
            // A short wait, whose condition is never true, lets the page fragment be created after
            // switching pages.
            ContentServerSetup.await(() -> false, 50);
            // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", which
            // is how each page's title view is found.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            assertEquals(expected[i], ((TextView) page.getView().findViewById(R.id.txt_title)).getText().toString());
        }
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        DownloadAdapter adapter = (DownloadAdapter) grid.getAdapter();
        // Six items less the four shown in the pager leaves two for the grid.
        assertEquals(2, adapter.getItemCount());
        assertEquals("Frames", adapter.items.get(0).title);
        assertEquals("Status", adapter.items.get(1).title);

        // measure(0, 0) leaves both sizes unconstrained; the layout at 1080x1920 then creates view
        // holders that can be clicked.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.status", sent.getDataString());
    }

    @Test
    public void failedRequestLeavesAnEmptyUsableScreen() throws Exception {
        // The next request fails; the test waits until the server has used up the failure, then
        // briefly again so the error can be handled.
        ContentServer.failNext = 1;
        PlayStoreActivity activity = Robolectric.buildActivity(PlayStoreActivity.class).setup().get();
        ContentServerSetup.await(() -> ContentServer.failNext == 0, 10000);
        ContentServerSetup.await(() -> false, 300);
        assertNull(((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter());
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
        assertEquals(0, AppConfig.appItems.size());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

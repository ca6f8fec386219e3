/*
 * Exercises the home screen against the local content server from ContentServerSetup. Categories
 * arrive as tabs, each tab hosts a ThemeFragment whose theme names and adapter are filled from the
 * server, and tapping a theme opens MainActivity with the whole list. SharedState, AppConfig,
 * HomeActivity.tabContents and HomeActivity.tabIcons are static and shared across tests. So setUp
 * resets screen size, start index and permissions, and each test sets any other field it relies on
 * before building the activity. Ad slots, a malformed response and a failed request are covered as
 * well.
 */
package zalneren.photovideomaker.videoeditor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.creation.SharedState;
import app.home.ThemeFragment;
import app.home.ThemeJsonListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import config.AppConfig;
import contentserver.ContentServer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import zalneren.photovideomaker.videoeditor.ContentServerSetup;
import zalneren.photovideomaker.videoeditor.R;
import zalneren.photovideomaker.videoeditor.models.DataListModel;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started first so the requests made while an activity is set up have a server to answer
        // them.
        ContentServerSetup.start();
        // Static values survive between tests, so they are reset here; a test needing another
        // start tab overrides AppConfig.startIndex after setUp and before opening.
        SharedState.screenWidth = 1080;
        SharedState.screenHeight = 1920;
        AppConfig.startIndex = 0;
        Application app = ApplicationProvider.getApplicationContext();
        // Storage permissions are granted up front so the screen follows its granted path instead
        // of stopping at a permission request.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * Builds and sets up a HomeActivity, then polls for up to 15 seconds until there are three
     * tabs, the third tab's title can be read and the third category's fragment has an adapter;
     * the assertion fails the test if loading never completes.
     */
    private static HomeActivity openLoaded() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(ContentServerSetup.await(() -> activity.tabLayout.getTabCount() == 3
                && titleOf(activity, 2) != null && themes(activity, 2) != null, 15000));
        return activity;
    }

    /**
     * Returns null rather than throwing while the tab or its custom view does not exist yet, so
     * the await condition in openLoaded can keep polling.
     */
    private static String titleOf(HomeActivity activity, int i) {
        View custom = activity.tabLayout.getTabAt(i) == null ? null : activity.tabLayout.getTabAt(i).getCustomView();
        return custom == null ? null : ((TextView) custom.findViewById(R.id.tablayviewtxt)).getText().toString().trim();
    }

    /**
     * Returns the attached ThemeFragment for that category only once its adapter is set, and null
     * before then, which the polling in openLoaded relies on.
     */
    private static ThemeFragment themes(HomeActivity activity, int category) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThemeFragment && ((ThemeFragment) f).categoryIndex == category && ((ThemeFragment) f).adapter != null) {
                return (ThemeFragment) f;
            }
        }
        return null;
    }

    @Test
    public void categoriesBecomeTabsInServerOrderEachListingItsOwnThemes() throws Exception {
        // With start index 1 the pager should open on the second tab, Birthday, while the tab
        // order still follows the server.
        AppConfig.startIndex = 1;
        HomeActivity activity = openLoaded();
        assertEquals(Arrays.asList("Love", "Birthday", "Festival"),
                Arrays.asList(titleOf(activity, 0), titleOf(activity, 1), titleOf(activity, 2)));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("love_1", "love_2", "love_3"), themes(activity, 0).themeNames);
        assertEquals(Arrays.asList("bday_1", "bday_2"), themes(activity, 1).themeNames);
        assertEquals(Arrays.asList("fest_1"), themes(activity, 2).themeNames);
        assertEquals(2, themes(activity, 1).adapter.getItemCount());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void themeTapOpensMainActivityWithTheListAndPosition() throws Exception {
        HomeActivity activity = openLoaded();
        ThemeFragment love = themes(activity, 0);
        // The RecyclerView gets no layout pass by itself here, so it is measured and laid out by
        // hand at 1080x5000 to create view holders that can be clicked; idling the main looper for
        // a second runs any queued work first.
        love.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        love.recyclerView.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        love.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Position 1 is love_2, and its zip URL is SharedState.zipsUrl followed by the theme name
        // and ".zip".
        assertEquals(1, next.getIntExtra("CAT_ARRAY_POS", -1));
        @SuppressWarnings("unchecked")
        ArrayList<DataListModel> list = (ArrayList<DataListModel>) next.getSerializableExtra("CAT_ARRAY");
        assertEquals(3, list.size());
        assertEquals("love_2", list.get(1).theme);
        assertEquals(SharedState.zipsUrl + "love_2.zip", list.get(1).zip);
    }

    @Test
    public void adSlotsComeOnceCoverNoThemeAndABadListEndsLoading() throws Exception {
        // A non-empty native ad unit id turns on ad slots; both ad fields are static, so the
        // finally block empties them for later tests.
        AppConfig.nativeAdUnitId = "native-unit";
        SharedState.isEnabled = false;
        try {
            HomeActivity activity = openLoaded();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse("a failed native ad lets a tab ask again", SharedState.isEnabled);
            // the tab made again (rotation) keeps its cached list: love_1, love_2, slot, love_3
            ThemeFragment again = new ThemeFragment();
            // The fragment takes its category from the "someInt" argument, and commitNow attaches
            // it synchronously so the cached tab contents can be checked straight away.
            Bundle args = new Bundle();
            args.putInt("someInt", 0);
            again.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().add(again, null).commitNow();
            assertEquals(4, HomeActivity.tabContents.get(0).size());

            ThemeFragment love = themes(activity, 0);
            love.loadingView.setVisibility(View.VISIBLE);
            // The loading view is made visible first so the change can be observed; a response of
            // "{}" must still hide it.
            new ThemeJsonListener(love).onResponse("{}");
            assertEquals(View.GONE, love.loadingView.getVisibility());

            // ads off: no slots, so a native ad at hand takes no theme's place
            AppConfig.nativeAdUnitId = "";
            // A stub NativeAd with only a headline puts an ad at hand; with the unit id empty,
            // position 2 of the first tab must still hold a theme model.
            AppConfig.nativeAd = new NativeAd() {
                public String getHeadline() { return "ad"; }
                public String getBody() { return null; }
                public String getCallToAction() { return null; }
                public Image getIcon() { return null; }
                public MediaContent getMediaContent() { return null; }
                public void destroy() { }
            };
            openLoaded();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(HomeActivity.tabContents.get(0).get(2) instanceof DataListModel);
        } finally {
            AppConfig.nativeAdUnitId = "";
            AppConfig.nativeAd = null;
        }
    }

    @Test
    public void secondVisitRebuildsTabsWithoutStaleIcons() throws Exception {
        // Opening the screen twice must leave three icons in the static list, not six; each icon
        // URL is SharedState.categoryIconsUrl plus the lowercase category name and ".png".
        openLoaded();
        HomeActivity second = openLoaded();
        assertEquals(3, HomeActivity.tabIcons.size());
        assertEquals(SharedState.categoryIconsUrl + "love.png", HomeActivity.tabIcons.get(0));
        assertEquals("Love", titleOf(second, 0));
    }

    @Test
    public void serverErrorLeavesTheScreenUsable() throws Exception {
        // failNext = 1 makes the server fail the next request; the first wait ends once that
        // failure is used up, and the second, whose condition is never true, just waits 300 ms so
        // the error can be handled before the checks run.
        ContentServer.failNext = 1;
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ContentServerSetup.await(() -> ContentServer.failNext == 0, 10000);
        ContentServerSetup.await(() -> false, 300);
        assertEquals(0, activity.tabLayout.getTabCount());
        // Even with no tabs loaded, the navi button still finishes the activity.
        activity.findViewById(R.id.navi).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests GalleryNewActivity, the template picker that caps the pick at SharedState.index images,
 * writes the pick into SharedState.imagePaths and opens MainEditActivity on Done, and also the ad
 * row of MixedGalleryAdapter. SharedState is static, so the picker test sets the cap itself before
 * building the activity. TemplateFixture.photos supplies the library, which the assertions count
 * as three photos, together with their paths newest first.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.creation.SharedState;
import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.Others.TemplateFixture;
import zalneren.photovideomaker.videoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryNewActivityTest {

    @Test
    public void pickExactlyTheTemplateCountThenDoneOpensTheEditor() throws Exception {
        // Runs AsyncTask work inline so the bucket list is loaded once setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        List<String> newest = TemplateFixture.photos(context);
        // A cap of 2: of three taps, the third is refused with a toast.
        SharedState.index = 2;
        GalleryNewActivity activity = Robolectric.buildActivity(GalleryNewActivity.class).setup().get();

        View all = TemplateFixture.row(activity.bucketRecyclerView, 0);
        // The label is matched exactly, including the space before the closing parenthesis.
        assertEquals("All Images (3 )", ((TextView) all.findViewById(R.id.imgname)).getText().toString());
        assertEquals(3, activity.bucketRecyclerView.getAdapter().getItemCount());
        // The looper must idle after the tap before the photo list is shown.
        all.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.subRecyclerView.getVisibility());
        assertEquals(3, activity.subAdapter.getItemCount());

        // All three photos are tapped; with a cap of 2 the third is refused, so imagePaths holds
        // the first two in tap order.
        for (int i = 0; i < 3; i++) TemplateFixture.row(activity.subRecyclerView, i).performClick();
        assertEquals("Select Only 2 Images", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(newest.get(0), newest.get(1)), SharedState.imagePaths);
        assertEquals("2/2", activity.selectedCountText.getText().toString());
        assertEquals(View.VISIBLE, activity.doneText.getVisibility());

        // Removing the first pick from the strip drops the count to 1/2 and hides Done, which was
        // visible at 2/2.
        TemplateFixture.row(activity.hpRecyclerView, 0).findViewById(R.id.imageView_close).performClick();
        assertEquals("1/2", activity.selectedCountText.getText().toString());
        assertEquals(View.GONE, activity.doneText.getVisibility());
        // Tapping the third photo fills the freed place, so the picks become newest[1] then
        // newest[2].
        TemplateFixture.row(activity.subRecyclerView, 2).performClick();

        // The Done button ignores taps within 800 ms of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.doneText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainEditActivity.class.getName(), next.getComponent().getClassName());
        // The editor gets the picks in their current order: the kept second photo, then the third.
        assertEquals(new ArrayList<>(Arrays.asList(newest.get(1), newest.get(2))), SharedState.imagePaths);
    }

    @Test
    public void anAdRowShowsTheAdsMedia() {
        // A minimal MediaContent and NativeAd made in the test; the ad row must pass this very
        // MediaContent object to its MediaView.
        MediaContent media = () -> 1f;
        NativeAd ad = new NativeAd() {
            public String getHeadline() { return "Ad"; }
            public String getBody() { return ""; }
            public String getCallToAction() { return ""; }
            public Image getIcon() { return null; }
            public MediaContent getMediaContent() { return media; }
            public void destroy() { }
        };
        Context context = RuntimeEnvironment.getApplication();
        // The list holds only the ad, so position 0 takes the ad view type.
        MixedGalleryAdapter adapter = new MixedGalleryAdapter(context, new ArrayList<>(Arrays.asList(ad)), null);
        // The holder is created and bound directly, with no RecyclerView, and a bare FrameLayout
        // serves as the parent.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // assertSame demands the same MediaContent object, not an equal one.
        assertSame(media, ((MediaView) row.itemView.findViewById(R.id.ad_media)).getMediaContent());
    }
}

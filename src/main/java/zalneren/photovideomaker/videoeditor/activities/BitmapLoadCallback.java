/*
 * Glide target for one HomeActivity tab icon: when the bitmap arrives, it appends a new empty tab
 * to the activity's TabLayout and hands the bitmap, with a main-looper handler, to a
 * TabViewUpdater run on a background thread.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapLoadCallback extends CustomTarget<Bitmap> {
    public final HomeActivity activity;
    /**
     * Index into HomeActivity.tabTitles and tabIcons for this tab.
     */
    public final int position;

    
    public BitmapLoadCallback(final HomeActivity homeActivity, final int n) {
        this.activity = homeActivity;
        this.position = n;
    }

    /**
     * Nothing is done on clear; a tab already added stays in place.
     */
    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }

    @Override
    public final void onResourceReady(@NonNull final Bitmap bitmap, final Transition<? super Bitmap> transition) {
        HomeActivity.tabIcons.get(this.position);
        HomeActivity.tabTitles.get(this.position);
        final TabLayout tabLayout = this.activity.tabLayout;
        // The tab is added when this load finishes, so tab order follows the order in which loads
        // finish, not the list index.
        tabLayout.addTab(tabLayout.newTab());
        // Each bitmap gets a new single-thread executor, shut down once its one task is done. The
        // handler passed along is bound to the main looper.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TabViewUpdater(this, new Handler(Looper.getMainLooper()), bitmap));
        executor.shutdown();
    }
}

package zalneren.photovideomaker.videoeditor.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.Executors;

import y3.c_2;

import z3.d_2;

/**
 * Receives a tab icon bitmap and adds a tab for the given position.
 */
public final class BitmapLoadCallback extends c_2 {
    public final HomeActivity activity;
    public final int position;

    
    public BitmapLoadCallback(final HomeActivity homeActivity, final int n) {
        this.activity = homeActivity;
        // Index into HomeActivity's parallel tabTitles and tabIcons lists.
        this.position = n;
    }

    @Override
    public final void h(final Drawable drawable) {
    }

    @Override
    public final void b(final Object o, final d_2 transition) {
        final Bitmap bitmap = (Bitmap) o;
        new BitmapDrawable(this.activity.getResources(), bitmap).toString();
        HomeActivity.tabIcons.get(this.position);
        HomeActivity.tabTitles.get(this.position);
        final TabLayout tabLayout = this.activity.tabLayout;
        tabLayout.b(tabLayout.j());
        // Each bitmap gets a new single-thread executor. The handler passed along is bound to the
        // main looper.
        Executors.newSingleThreadExecutor().execute(new TabViewUpdater(this, new Handler(Looper.getMainLooper()), bitmap));
    }
}

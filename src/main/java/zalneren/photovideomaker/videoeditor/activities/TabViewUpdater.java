/*
 * Runnable that rebuilds one tab of a HomeActivity's tab layout with a custom view holding an icon
 * and a translated title. Running it posts work to the given handler, and that work schedules a
 * 300 ms delayed step on the main looper, so the view changes happen on the main thread whatever
 * thread the handler serves. The delayed step inflates the layout, attaches it to the tab at the
 * task's position, and fills it with the title from HomeActivity.tabTitles and the stored bitmap.
 */
package zalneren.photovideomaker.videoeditor.activities;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import zalneren.photovideomaker.videoeditor.R;

public final class TabViewUpdater implements Runnable {
    public final Handler handler;
    public final Bitmap icon;
    public final BitmapLoadCallback tabTask;

    public TabViewUpdater(BitmapLoadCallback tabTask, Handler handler, Bitmap icon) {
        this.tabTask = tabTask;
        this.handler = handler;
        this.icon = icon;
    }

    public void run() {
        // Two hops: first onto the supplied handler's thread, then onto the main looper, because
        // views may only be touched on the main thread.
        this.handler.post(new Runnable() {
            public void run() {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                    public void run() {
                        BitmapLoadCallback task = TabViewUpdater.this.tabTask;
                        TabLayout tabLayout = task.activity.tabLayout;
                        // If the activity has no tab layout yet, the whole update is skipped and
                        // nothing is inflated.
                        if (tabLayout != null) {
                            TabLayout.Tab tab = tabLayout.getTabAt(task.position);
                            View tabView = LayoutInflater.from(TabViewUpdater.this.tabTask.activity).inflate(R.layout.mytebview, null);
                            // If no tab exists at position, the view is still filled but never
                            // attached.
                            if (tab != null) {
                                tab.setCustomView(tabView);
                            }
                            ImageView tabImageView = (ImageView) tabView.findViewById(R.id.tablayview);
                            TextView tabTextView = (TextView) tabView.findViewById(R.id.tablayviewtxt);
                            // The translated title is padded with two spaces on each side, e.g.
                            // "Video" becomes "  Video  ".
                            StringBuilder sb = new StringBuilder();
                            sb.append("  ");
                            sb.append(task.activity.translateTitle(HomeActivity.tabTitles.get(task.position)));
                            sb.append("  ");
                            tabTextView.setText(sb.toString());
                            tabImageView.setImageBitmap(TabViewUpdater.this.icon);
                        }
                    }
                }, 300);
            }
        });
    }
}

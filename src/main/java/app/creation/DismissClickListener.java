/*
 * Closes a dialog on tap, but only when at least 800 ms of elapsed real time have passed since the
 * video list fragment's last accepted click. That click time is shared with the fragment and
 * updated here.
 */
package app.creation;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final VideoItemListener listener;
    public final Dialog dialog;

    public DismissClickListener(VideoItemListener videoItemListener, Dialog dialog) {
        this.listener = videoItemListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (SystemClock.elapsedRealtime() - this.listener.owner.lastClickTime >= 800) {
            this.listener.owner.lastClickTime = SystemClock.elapsedRealtime();
            this.dialog.dismiss();
        }
    }
}

package editor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import zalneren.photovideomaker.videoeditor.R;

/**
 * Sends a scanned video with ACTION_SEND, to one app's package or, with no package, through the
 * system chooser. When that app is not installed, a toast says so.
 */
final class VideoShare {
    private VideoShare() {
    }

    static void send(final Activity activity, Uri uri, String packageName, final String appName) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The scan completes on a background thread; the activity is started and the toast shown
        // on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (packageName == null) {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_video)));
                    return;
                }
                intent.setPackage(packageName);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, activity.getString(R.string.app_not_installed, appName), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}

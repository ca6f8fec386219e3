/*
 * Asks the user to confirm the deletion of one media item. From API 30 on,
 * MediaStore.createDeleteRequest gives a PendingIntent whose IntentSender is launched through the
 * supplied launcher, and the result arrives in that launcher's callback. Below API 30 the request
 * stays null and nothing is launched. context must be set before the call.
 */
package app.photoeditor.video;

public final class MediaDeleteRequester {
    public android.content.Context context;

    public final void requestDelete(
            androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> launcher,
            android.net.Uri uri
    ) {
        android.content.ContentResolver resolver = context.getContentResolver();
        android.app.PendingIntent deleteRequest = null;

        if (android.os.Build.VERSION.SDK_INT >= 30) {
            java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
            uris.add(uri);
            deleteRequest = android.provider.MediaStore.createDeleteRequest(resolver, uris);
        }

        if (deleteRequest != null) {
            android.content.IntentSender sender = deleteRequest.getIntentSender();
            launcher.launch(new androidx.activity.result.IntentSenderRequest.Builder(sender).build());
        }

    }

}

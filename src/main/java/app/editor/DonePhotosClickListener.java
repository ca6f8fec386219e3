/*
 * Ends photo editing by passing the current selectedImages list, under the extra "IMAGES", either
 * back to the caller or on to Photo_to_video_main_Activity. The activity's fromEdit flag decides
 * which.
 */
package app.editor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.EditPhotosActivity;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public final class DonePhotosClickListener implements View.OnClickListener {
    public final EditPhotosActivity activity;

    public DonePhotosClickListener(EditPhotosActivity editPhotosActivity) {
        this.activity = editPhotosActivity;
    }

    @Override
    public final void onClick(View view) {
        // When opened from the editor, the list goes back as RESULT_OK. Otherwise the next
        // screen is started with it.
        if (this.activity.fromEdit) {
            Intent intent = new Intent();
            intent.putExtra("IMAGES", this.activity.selectedImages);
            this.activity.setResult(Activity.RESULT_OK, intent);
        } else {
            this.activity.startActivity(new Intent(this.activity, Photo_to_video_main_Activity.class).putExtra("IMAGES", this.activity.selectedImages));
        }
        // Both branches finish, so the editing screen leaves the back stack; in the result branch,
        // finishing is what delivers the result set above to the caller.
        this.activity.finish();
    }
}

package gallery;

import android.view.View;

import zalneren.photovideomaker.videoeditor.NewGallery.GalleryActivity;
import zalneren.photovideomaker.videoeditor.R;

/**
 * Tap on the album title or its arrow: opens the album drop-down, or closes it when it is open.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final GalleryActivity activity;

    public AlbumClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.relativeLayout.getVisibility() == View.VISIBLE) {
            activity.TopUp(activity.relativeLayout);
            activity.upIv.setImageResource(R.drawable.down);
        } else {
            activity.TopDown(activity.relativeLayout);
            activity.upIv.setImageResource(R.drawable.up);
        }
    }
}

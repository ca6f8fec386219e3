/*
 * Marks "none" as the chosen music source and restyles the three options so only "none" is
 * highlighted. Its icon is multiplied with main_color and its label set to main_color, while the
 * default and local icons go white and their labels black. Nothing plays here:
 * MusicResetClickListener reads the stored "none" later and loads the blank track.
 */
package app.creation;

import android.graphics.PorterDuff;
import android.view.View;

import zalneren.photovideomaker.videoeditor.Others.MainEditActivity;
import zalneren.photovideomaker.videoeditor.R;

public final class NoneSourceClickListener implements View.OnClickListener {
    public final MainEditActivity activity;

    @Override
    public final void onClick(View view) {
        activity.selectedMusicType = "none";
        activity.noneImage.setColorFilter(activity.getResources().getColor(R.color.main_color), PorterDuff.Mode.MULTIPLY);
        activity.defaultImage.setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        activity.localImage.setColorFilter(activity.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
        activity.noneText.setTextColor(activity.getResources().getColor(R.color.main_color));
        activity.defaultText.setTextColor(activity.getResources().getColor( R.color.black));
        activity.localText.setTextColor(activity.getResources().getColor( R.color.black));
    }

    public NoneSourceClickListener(final MainEditActivity activity) {
        this.activity = activity;
    }
}

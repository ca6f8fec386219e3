package app.photoeditor.video;

import java.util.Objects;

import player.MoviePlayer;
import video.MovieMaker;
import zalneren.photovideomaker.videoeditor.other.Photo_to_video_main_Activity;

public final class PreparedListener implements MoviePlayer.Listener {
    public final MovieMaker owner;

    public PreparedListener(MovieMaker owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {}

    @Override
    public final void onError() {}

    @Override
    public final void onPrepared() {

        Photo_to_video_main_Activity activity = (Photo_to_video_main_Activity) owner.host;
        // The player start is posted with runOnUiThread rather than run here. A null activity throws
        // NullPointerException before anything is posted.
        Objects.requireNonNull(activity).runOnUiThread(new StartPlayerRunnable(this));

    }
}

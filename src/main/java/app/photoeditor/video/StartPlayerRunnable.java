package app.photoeditor.video;

import video.MovieMaker;

/**
 * Starts the prepared movie in the static MovieMaker player; PreparedListener posts it to the UI thread.
 */
public final class StartPlayerRunnable implements Runnable {
    public final PreparedListener owner;

    public StartPlayerRunnable(PreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MovieMaker.player.start();

    }
}

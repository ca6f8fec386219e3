/*
 * Drives slideshow playback through five states, in the order setDataSource, prepare, start, then
 * pause and start again. Photos are decoded on a worker thread. Frames are then drawn on the main
 * thread, one tick every 40 ms. Each frame's time comes from the uptime clock measured against
 * startedAt, not from counting ticks, and the looping music is sought to the same position.
 */
package player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import render.MovieRenderer;
import slideshow.SlideShow;

/**
 * Plays a movie on its renderer, about 25 frames a second, with the music looping beside it.
 * prepare() decodes the photos on a worker thread and then tells preparedListener.
 */
public class MoviePlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    /** Told when preparing starts, fails, or is done (from the worker thread). */
    public interface Listener {
        void onStart();

        void onError();

        void onPrepared();
    }

    /** Told the position (ms) of every frame shown. */
    public interface StateListener {
        void onMovieUpdate(int elapsed);
    }

    public final Context context;
    /**
     * Bound to the main looper, so every tick and every renderer draw runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int state = STATE_IDLE;
    public MovieRenderer renderer;
    public SlideShow movie;
    public StateListener stateListener;
    public boolean loop;
    public Listener preparedListener;
    public MediaPlayer music;
    /**
     * Movie time in ms saved while paused or stopped; it is recomputed only in pause and reset at
     * the end or on a new movie.
     */
    public int position;
    /**
     * Uptime at which movie time 0 would have been, so elapsed time is simply the current uptime
     * minus startedAt.
     */
    public long startedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showFrame();
        }
    };

    public MoviePlayer(Context context) {
        this.context = context;
    }

    public void setDataSource(SlideShow movie) {
        // Playback is stopped first, so no queued tick draws the old movie after the swap.
        pause();
        if (this.movie != null && this.movie != movie) {
            this.movie.release();
        }
        this.movie = movie;
        // The movie learns its renderer even when it is null, so a later setMovie on the renderer
        // is still needed.
        movie.renderer = renderer;
        if (renderer != null) {
            renderer.setMovie(movie);
        }
        position = 0;
        state = STATE_IDLE;
    }

    public void prepare() {
        // The movie is captured so the worker can tell if setDataSource replaced it while
        // decoding.
        final SlideShow target = movie;
        state = STATE_PREPARING;
        if (preparedListener != null) {
            preparedListener.onStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    target.prepare(720);
                } catch (RuntimeException e) {
                    // Only a RuntimeException is reported; the state stays PREPARING, so start()
                    // ignores the player until it is prepared again.
                    if (preparedListener != null) {
                        preparedListener.onError();
                    }
                    return;
                }
                // A finished decode is dropped if another movie was set or the state left
                // PREPARING, e.g. after setDataSource reset it to IDLE.
                if (target == movie && state == STATE_PREPARING) {
                    state = STATE_PREPARED;
                    if (preparedListener != null) {
                        preparedListener.onPrepared();
                    }
                }
            }
        }).start();
    }

    /** Plays from the current position; nothing before the movie is prepared. */
    public void start() {
        if (state != STATE_PREPARED && state != STATE_PAUSED) {
            return;
        }
        state = STATE_PLAYING;
        // Example: position 3000 at uptime 10000 gives startedAt 7000, so at uptime 10500 the
        // frame shown is at 3500 ms.
        startedAt = SystemClock.uptimeMillis() - position;
        if (music != null) {
            music.seekTo(position);
            music.start();
        }
        showFrame();
    }

    public void resume() {
        start();
    }

    public void pause() {
        if (state != STATE_PLAYING) {
            return;
        }
        handler.removeCallbacks(tick);
        // The pause point is saved, so start() resumes from the same movie time.
        position = (int) (SystemClock.uptimeMillis() - startedAt);
        state = STATE_PAUSED;
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    /** Sets (or with null, removes) the music; a file that cannot be played leaves no music. */
    public void setMusic(Context context, Uri uri) {
        if (music != null) {
            music.release();
            music = null;
        }
        // A null URI, or one with a null or empty path, leaves the player without music after the
        // release above.
        if (uri == null || uri.getPath() == null || uri.getPath().isEmpty()) {
            return;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(context, uri);
            player.setLooping(true);
            player.prepare();
            music = player;
            // When music is set during playback it starts at its own beginning, not at the movie
            // position.
            if (state == STATE_PLAYING) {
                music.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFrame() {
        if (state != STATE_PLAYING || movie == null) {
            return;
        }
        int elapsed = (int) (SystemClock.uptimeMillis() - startedAt);
        // At the end of a movie that does not loop, the player rewinds to PREPARED and posts no
        // further tick, so the next start() plays from 0.
        if (elapsed >= movie.duration) {
            if (!loop) {
                position = 0;
                state = STATE_PREPARED;
                return;
            }
            elapsed = 0;
            startedAt = SystemClock.uptimeMillis();
            if (music != null) {
                music.seekTo(0);
            }
        }
        if (renderer != null) {
            renderer.drawFrame(elapsed);
        }
        if (stateListener != null) {
            stateListener.onMovieUpdate(elapsed);
        }
        // 40 ms gives about 25 frames a second; a late tick skips ahead in the movie rather than
        // slowing it.
        handler.postDelayed(tick, 40);
    }
}

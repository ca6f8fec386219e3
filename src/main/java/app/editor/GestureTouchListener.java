/*
 * Turns touches on the video view into play and pause commands through a GestureDetector. onTouch
 * forwards every event and returns true, so the view consumes all touches and the detector sees
 * whole gestures.
 */
package app.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class GestureTouchListener implements View.OnTouchListener {

    public final SimpleExoPlayer player;
    public GestureDetector detector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.detector.onTouchEvent(motionEvent);
        return true;
    }

    public GestureTouchListener(MainActivity mainActivity, SimpleExoPlayer playerController) {
        this.player = playerController;
        // Play state is read from the player passed in but written to MainActivity.player, so the
        // toggles rely on both being the same object.
        this.detector = new GestureDetector(mainActivity.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final void onLongPress(MotionEvent motionEvent) {
                super.onLongPress(motionEvent);
            }

            @Override
            public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                super.onFling(motionEvent, motionEvent2, f, f2);
                Math.abs(motionEvent.getX() - motionEvent2.getX());
                return true;
            }

            // GestureDetector also reports the first tap of a double tap through onSingleTapUp,
            // which toggles first: a playing video pauses and is then resumed here, while a paused
            // one starts and is then left alone here.
            @Override
            public final boolean onDoubleTap(MotionEvent motionEvent) {
                // Double tap only ever starts playback, and only when it is paused.
                if (!GestureTouchListener.this.player.getPlayWhenReady()) {
                    MainActivity.player.setPlayWhenReady(true);
                }
                return super.onDoubleTap(motionEvent);
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                super.onSingleTapUp(motionEvent);
                // Single tap toggles between play and pause.
                if (!GestureTouchListener.this.player.getPlayWhenReady()) {
                    MainActivity.player.setPlayWhenReady(true);
                } else {
                    MainActivity.player.setPlayWhenReady(false);
                }
                return true;
            }
        });
    }

}

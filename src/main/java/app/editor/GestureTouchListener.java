package app.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import zalneren.photovideomaker.videoeditor.activities.MainActivity;

public final class GestureTouchListener implements View.OnTouchListener {

    public final g6.b0_2 player;
    public GestureDetector detector;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.detector.onTouchEvent(motionEvent);
        // Always consumes the touch, so nothing else on the view handles it.
        return true;
    }

    public GestureTouchListener(MainActivity mainActivity, g6.b0_2 playerController) {
        this.player = playerController;
        this.detector = new GestureDetector(mainActivity.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final void onLongPress(MotionEvent motionEvent) {
                super.onLongPress(motionEvent);
            }

            @Override
            public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
                super.onFling(motionEvent, motionEvent2, f, f2);
                Math.abs(motionEvent.getX() - motionEvent2.getX());
                // Flings are consumed with no other effect.
                return true;
            }

            @Override
            public final boolean onDoubleTap(MotionEvent motionEvent) {
                // Double tap only ever calls n(true), and only when i() is false.
                if (!GestureTouchListener.this.player.i()) {
                    MainActivity.player.n(true);
                }
                return super.onDoubleTap(motionEvent);
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent motionEvent) {
                super.onSingleTapUp(motionEvent);
                // Single tap toggles: n(true) when i() is false, n(false) when it is true.
                if (!GestureTouchListener.this.player.i()) {
                    MainActivity.player.n(true);
                } else {
                    MainActivity.player.n(false);
                }
                return true;
            }
        });
    }

}

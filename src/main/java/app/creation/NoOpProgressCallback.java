/*
 * Music processor progress callback that ignores every report it receives.
 */
package app.creation;

import zalneren.photovideomaker.videoeditor.AddMusic.MusicProcessor;

public final class NoOpProgressCallback implements MusicProcessor.MusicProcessorListener {
    @Override
    public final void onProgress() {
    }
}

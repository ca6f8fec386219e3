/*
 * Receives banner ad events and ignores them, since onAdEvent has an empty body.
 */
package zalneren.photovideomaker.videoeditor.Gallery;

public final class BannerAdListener extends adcallback.AdCallback {
    @Override
    public final void onAdEvent() {
    }
}

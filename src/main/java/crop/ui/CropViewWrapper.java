/*
 * Keeps a crop view and serves as an overlay view listener; the view is its only state.
 */
package crop.ui;

import callback.OverlayViewListener;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewWrapper implements OverlayViewListener {
    public final UCropView view;

    public CropViewWrapper(UCropView view) {
        this.view = view;
    }
}

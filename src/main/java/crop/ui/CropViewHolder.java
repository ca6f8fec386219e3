/*
 * Keeps a crop view and serves as a crop-bounds listener; the view is its only state.
 */
package crop.ui;

import callback.CropBoundsListener;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewHolder implements CropBoundsListener {
    public final UCropView view;

    public CropViewHolder(UCropView view) {
        this.view = view;
    }
}

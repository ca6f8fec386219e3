/*
 * SelectedImagesAdapter callback that holds the grid's selection listener, so ConfirmClickListener
 * can reach the gallery activity through it.
 */
package zalneren.photovideomaker.videoeditor.NewGallery;

public final class SelectedImageListener implements SelectedImagesAdapter.SelectedImageCallback {

    public final ImageSelectionListener imageSelectionListener;


    public SelectedImageListener(ImageSelectionListener imageSelectionListener) {
        this.imageSelectionListener = imageSelectionListener;
    }

}

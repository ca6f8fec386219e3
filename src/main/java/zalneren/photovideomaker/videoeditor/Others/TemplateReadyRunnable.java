package zalneren.photovideomaker.videoeditor.Others;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;

import java.util.ArrayList;
import java.util.List;

import app.creation.SharedState;

/**
 * Runs once the template's animation is loaded: lists its image assets in id order ("image_0",
 * "image_1", ...) in SharedState.selectedPaths, with their widths in selectedIds and heights in
 * transitionIds, then fills the slots (LoadImagesTask).
 */
public class TemplateReadyRunnable implements Runnable {
    public final MainEditActivity activity;

    public TemplateReadyRunnable(MainEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedState.selectedPaths = new ArrayList<>();
        SharedState.selectedIds = new ArrayList<>();
        SharedState.transitionIds = new ArrayList<>();
        LottieComposition composition = activity.lottieView.getComposition();
        if (composition != null) {
            List<LottieImageAsset> assets = new ArrayList<>(composition.getImages().values());
            assets.sort((a, b) -> Integer.compare(number(a.getId()), number(b.getId())));
            for (LottieImageAsset asset : assets) {
                SharedState.selectedPaths.add(asset.getId());
                SharedState.selectedIds.add(asset.getWidth());
                SharedState.transitionIds.add(asset.getHeight());
            }
        }
        activity.new LoadImagesTask().execute();
    }

    // The number at the end of an asset id, so that "image_10" sorts after "image_9"
    private static int number(String id) {
        String digits = id.replaceAll("^.*?(\\d+)$", "$1");
        return digits.matches("\\d+") ? Integer.parseInt(digits) : Integer.MAX_VALUE;
    }
}

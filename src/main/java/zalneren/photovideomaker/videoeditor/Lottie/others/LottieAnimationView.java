package zalneren.photovideomaker.videoeditor.Lottie.others;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.creation.SharedState;

/**
 * Lottie view for the downloaded templates. setAnimation takes the path of a template's
 * config.json and loads it through the stream API before returning; each image asset is filled
 * from SharedState.bitmaps, at the index of its asset id in SharedState.selectedPaths.
 */
public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAnimation(String path) {
        setImageAssetDelegate(asset -> {
            int index = SharedState.selectedPaths == null ? -1 : SharedState.selectedPaths.indexOf(asset.getId());
            return index >= 0 && index < SharedState.bitmaps.size() ? SharedState.bitmaps.get(index) : null;
        });
        try {
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromJsonInputStreamSync(new FileInputStream(path), path);
            if (result.getValue() != null) {
                setComposition(result.getValue());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}

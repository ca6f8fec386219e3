/*
 * Holds the asset manager used to load fonts, taken from the context of the view that hosts the
 * drawable, plus a reusable pair, two maps and a default ".ttf" extension. If the callback is not
 * a view, a warning is logged and the asset manager stays null.
 */
package animation.drawable;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;

public final class FontAssetManager {

    public final MutablePair<String> fontLock = new MutablePair<>();
    public final AssetManager assetManager;
    public final HashMap imageAssets = new HashMap<>();
    public final HashMap fontMap = new HashMap<>();

    public String fontExtension = ".ttf";

    public FontAssetManager(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            // Any code that uses assetManager must handle this null case.
            assetManager = null;
            return;
        }

        assetManager = ((View) callback).getContext().getAssets();
    }
}

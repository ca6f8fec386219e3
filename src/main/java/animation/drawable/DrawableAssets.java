package animation.drawable;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.internal.u_2;

import java.util.HashMap;

import logging.Logger;

public final class DrawableAssets {

    public final u_2 fontLock = new u_2();
    public final AssetManager assetManager;
    public final HashMap imageAssets = new HashMap<>();
    public final HashMap fontMap = new HashMap<>();

    public String fontExtension = ".ttf";

    public DrawableAssets(Drawable.Callback callback) {
        // Assets are reachable only through a View's context. Any other callback leaves
        // assetManager null, so callers must check it before use.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
            return;
        }

        Context context=((View)callback).getContext();
        assetManager = context.getAssets();
    }
}

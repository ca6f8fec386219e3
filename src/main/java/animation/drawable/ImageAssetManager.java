/*
 * Holds what is needed to supply bitmaps for image assets: an images folder that ends in a slash,
 * the host view's context, the map from id to asset, and a loader delegate. updateBitmap sets a
 * bitmap on the asset with the given id while holding a lock shared by the whole class.
 */
package animation.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.utils.Logger;

public final class ImageAssetManager {
    /**
     * The lock is static, so bitmap updates are serialized across every instance, not only within
     * one manager.
     */
    public static final Object LOCK = new Object();

    public final Context context;
    public String imagesFolder;

    public final Map<String, LottieImageAsset> imageMap;

    public ImageAssetDelegate bitmapLoader;

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder,
                      ImageAssetDelegate bitmapLoader,
                      Map<String, LottieImageAsset> imageMap) {
        this.imagesFolder = imagesFolder;

        // Adds a trailing slash so file names can be appended directly; for example "images"
        // becomes "images/". A null or empty folder is left as it is.
        if (!TextUtils.isEmpty(this.imagesFolder)) {
            char lastChar = this.imagesFolder.charAt(this.imagesFolder.length() - 1);
            if (lastChar != '/') {
                this.imagesFolder += '/';
            }
        }

        // Without a host view there is no context, so an empty map replaces the given one and the
        // loader is not stored.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageMap = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) callback).getContext();
        this.imageMap = imageMap;
        this.bitmapLoader = bitmapLoader;
    }

    public final Bitmap updateBitmap(String id, Bitmap bitmap) {
        synchronized (LOCK) {
            // The id must be a key in the map. The method returns the same bitmap it was given.
            imageMap.get(id).setBitmap(bitmap);
            return bitmap;
        }
    }

}

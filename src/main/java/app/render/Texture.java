/*
 * Wraps a bitmap and registers it in a static id-to-texture map so it can be looked up by an
 * integer id. Ids start at 1 and grow by one per texture.
 */
package app.render;

import android.graphics.Bitmap;

import java.util.HashMap;

/** A photo bitmap ready to draw; id finds it again (see shader.PathRenderer). */
public final class Texture {
    private static final HashMap<Integer, Texture> ALL = new HashMap<>();
    private static int nextId = 1;

    public Bitmap bitmap;
    public boolean filtered = true;
    public final int id;

    public Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Id assignment and insertion share one lock with find and recycle.
        synchronized (ALL) {
            id = nextId++;
            ALL.put(id, this);
        }
    }

    public static Texture find(int id) {
        synchronized (ALL) {
            return ALL.get(id);
        }
    }

    /**
     * Only drops the registry entry, so find returns null for this id afterwards. The bitmap field
     * is left as it is.
     */
    public void recycle() {
        synchronized (ALL) {
            ALL.remove(id);
        }
    }
}

package app.platform;

import android.content.res.Resources;

/** The app's resources for drawing code that has no Context; the editor sets them at start. */
public final class Platform {
    public Resources resources;

    public Resources getResources() {
        return resources != null ? resources : Resources.getSystem();
    }

    /** Screen density (pixels per dp). */
    public float getScale() {
        return getResources().getDisplayMetrics().density;
    }

    public static final class Holder {
        public static final Platform INSTANCE = new Platform();
    }
}

package app.gallery;

import android.text.TextUtils;

public final class MediaEntry {
    public String id;
    public String path;
    public int count;
    public String name;
    public String label;
    public String coverPath;

    @Override
    public final boolean equals(Object obj) {
        // Entries match by the bucket id that callers keep in path, so each album is listed once.
        return (obj == null || !(obj instanceof MediaEntry)) ? false : TextUtils.equals(((MediaEntry) obj).path, this.path);
    }

    @Override
    public final int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    public final String getCoverPath() {
        return coverPath;
    }

    /** Returns the name, or an empty string when none is set. */
    public final String getName() {
        String str = this.name;
        return str == null ? "" : str;
    }
}

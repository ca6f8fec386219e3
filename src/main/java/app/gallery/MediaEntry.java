package app.gallery;

import android.text.TextUtils;

public final class MediaEntry {
    public String id;
    public String path;
    public int count;
    public String name;

    @Override
    public final boolean equals(Object obj) {
        // Entries match by id alone, and TextUtils.equals treats two null ids as equal.
        return (obj == null || !(obj instanceof MediaEntry)) ? false : TextUtils.equals(((MediaEntry) obj).id, this.id);
    }

    /** Returns the name, or an empty string when none is set. */
    public final String getName() {
        String str = this.name;
        return str == null ? "" : str;
    }
}

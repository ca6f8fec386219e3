/*
 * Orders File objects by last-modified time, newest first: a file at 200 sorts before one at 100.
 */
package app.creation;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
    }
}

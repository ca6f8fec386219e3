/*
 * Orders File objects newest first by lastModified, so times 200 and 100 put the 200 file first.
 */
package zalneren.photovideomaker.videoeditor.Others;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return Long.compare(((File) o2).lastModified(), ((File) o1).lastModified());
    }
}

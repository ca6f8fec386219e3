package overlay;

import segment.Segment;
import segment.SegmentOverlay;

public final class OverlayFactory {
    /** The overlay that shows the segment before this one; null for the first. */
    public static SegmentOverlay create(Segment segment) {
        return segment.prev == null ? null : new SegmentOverlay(segment.prev);
    }
}

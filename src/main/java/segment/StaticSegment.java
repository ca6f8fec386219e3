package segment;

/** Shows one photo, still, for the default duration. */
public final class StaticSegment extends Segment {
}

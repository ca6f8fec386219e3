package render;

/** Colour (ARGB) and stroke width in pixels of a drawn line. */
public final class LineStyle {
    public int color;
    public float width;
}

package slideshow;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.slide.Slide;
import app.render.Renderer;
import app.render.Texture;
import media.PhotoList;
import render.MovieRenderer;
import segment.Segment;

/**
 * A movie: its segments one after another, each given the next photo of the list it needs
 * (starting over when the list runs out). duration is the sum of the segments' durations, in ms.
 */
public class SlideShow<T> {
    public MovieRenderer renderer;
    public int duration;
    public final PhotoList list;
    public final List<Segment> segments;
    public final Slide[] slides;
    public Segment current;

    public SlideShow(PhotoList list, List<Segment> segments) {
        this.list = list;
        this.segments = new ArrayList<>(segments);
        slides = new Slide[list.count()];
        int photo = 0;
        Segment before = null;
        for (Segment segment : this.segments) {
            if (segment.requiredPhotos() > 0 && slides.length > 0) {
                int i = photo++ % slides.length;
                if (slides[i] == null) {
                    slides[i] = new Slide();
                }
                segment.frame = slides[i];
            }
            segment.prev = before;
            if (before != null) {
                before.next = segment;
            }
            before = segment;
            duration += segment.duration;
        }
    }

    /** Decodes the photos the segments show, at about maxSide pixels. */
    public void prepare(int maxSide) {
        for (int i = 0; i < slides.length; i++) {
            if (slides[i] != null && slides[i].texture == null) {
                Bitmap bitmap = list.load(i, maxSide);
                if (bitmap != null) {
                    slides[i].bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    slides[i].texture = new Texture(bitmap);
                }
            }
        }
    }

    public void setViewport(int width, int height) {
        for (Segment segment : segments) {
            segment.onSizeChanged(width, height, width, height);
        }
    }

    /** Draws the frame elapsed ms into the movie, starting and stopping segments as it passes them. */
    public void drawFrame(Renderer canvas, int elapsed) {
        int start = 0;
        for (Segment segment : segments) {
            if (elapsed < start + segment.duration || segment == segments.get(segments.size() - 1)) {
                if (current != segment) {
                    if (current != null) {
                        current.stop();
                    }
                    current = segment;
                    segment.start();
                }
                segment.draw(canvas, segment.duration <= 0 ? 1f : Math.min(1f, (elapsed - start) / (float) segment.duration));
                return;
            }
            start += segment.duration;
        }
    }

    public void release() {
        for (Slide slide : slides) {
            if (slide != null && slide.texture != null) {
                slide.texture.recycle();
            }
        }
    }
}

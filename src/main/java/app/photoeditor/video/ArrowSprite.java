/*
 * Draws a white line across a -1..1 square mapped onto the viewport, then opens two lines parallel
 * to it outward and passes their positions to a path renderer that draws the frame texture. The
 * constructors fix the line and choose either a slide by offset (direction 1) or growth from
 * centerPoint (direction 0). computeGeometry derives the slope, intercept, head travel length and
 * head start position that draw reads. draw picks a phase from progress: the line grows up to
 * animationEnd, the heads open over the next 0.2, they hold until animationEnd+0.7, and after that
 * only the path is drawn. drawPath uses the leftEdge and rightEdge that draw has just set, and it
 * rebuilds the renderer bounds after onSizeChanged clears measured.
 */
package app.photoeditor.video;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import app.platform.Platform;
import app.render.Renderer;
import overlay.OverlayFactory;
import render.LineStyle;
import segment.Segment;
import segment.SegmentOverlay;
import shader.PathRenderer;

public final class ArrowSprite extends Segment {

    /**
     * Set once drawPath has given pathRenderer the viewport bounds; onSizeChanged clears it so the
     * bounds are set again on the next draw.
     */
    public boolean measured;
    public PointF startPoint;
    public PointF endPoint;
    public LineStyle arrowPaint;
    public SegmentOverlay animator;
    public PathRenderer pathRenderer = new PathRenderer();
    /**
     * 1 slides the line by offset during growth (five-argument constructor); 0 grows it from
     * centerPoint, and the six-argument constructor sets it before computeGeometry reads it.
     */
    public int direction = 1;
    public PointF centerPoint;
    public float slope;
    /**
     * y-intercept of a sloped line; for a vertical line it holds the x and for a horizontal line
     * the y.
     */
    public float baseY;
    public float offset;
    /**
     * Where the heads start while opening; only sloped lines set it, to plus or minus slope.
     */
    public float headOffset;
    public float leftEdge;
    public float rightEdge;
    public float headSize;
    /**
     * Distance the heads travel, measured in computeGeometry to the farthest edge or corner of the
     * -1..1 square.
     */
    public float headLength;
    public float radius;
    public boolean mirrored;
    /**
     * Share of progress spent growing the line; with 0 no progress above 0 takes the growth
     * branch, so the sprite starts straight at the heads.
     */
    public float animationEnd = .3f;

    /**
     * radius is the farther endpoint's distance from the center, so the grown line reaches both
     * ends; e.g. (0,1),(0,-1) around (0,1) gives radius 2.
     */
    public ArrowSprite(float x1, float y1, float x2, float y2, float xP, float yP) {
        duration = EffectFactory.DEFAULT_DURATION;
        direction = 0;
        centerPoint = new PointF(xP, yP);
        double r1 = Math.sqrt(Math.pow((x1 - xP), 2) + Math.pow((y1 - yP), 2));
        double r2 = Math.sqrt(Math.pow((x2 - xP), 2) + Math.pow((y2 - yP), 2));
        radius = (float) Math.max(r1, r2);

        computeGeometry(x1, y1, x2, y2);
    }

    public ArrowSprite(float x1, float y1, float x2, float y2, float offset) {
        duration = EffectFactory.DEFAULT_DURATION;

        // offset must be stored before computeGeometry, which reads it for headLength.
        this.offset = offset;

        computeGeometry(x1, y1, x2, y2);
    }

    /**
     * Creates the overlay on first start and clears its finished flag, which stop sets.
     */
    @Override
    public final void start() {
        super.start();
        if (animator == null) {
            animator = OverlayFactory.create(this);
        }
        if (animator != null) {
            animator.finished = false;
        }

    }

    @Override
    public final void stop() {
        if (animator != null) {
            animator.finished = true;
            animator.release();
        }
    }

    /**
     * Clearing measured makes the next drawPath reset pathRenderer to the new viewport bounds.
     */
    @Override
    public final void onSizeChanged(int width, int height, int screenWidth, int screenHeight) {
        super.onSizeChanged(width, height, screenWidth, screenHeight);
        measured = false;
    }

    @Override
    public final void draw(Renderer canvas, float progress) {
        // The overlay is created here too when start has not run, and it is drawn with 1.0f on
        // every call, active or not.
        if (animator == null) {
            animator = OverlayFactory.create(this);
        }
        if (animator != null) {
            animator.draw(canvas, 1.0f);
        }

        if (active) {

            if (frame != null) {
                frame.prepare(canvas);
            }


            // With the default 0.3, progress 0.3 to 0.5 opens the heads, 0.5 to 1.0 holds them,
            // and above 1.0 only the path is drawn.
            if (progress > animationEnd) {
                if (progress <= animationEnd + .4f + .3f) {
                    if (progress >= .2f + animationEnd) {
                        // headSize is in pixels and times 4 over the smaller viewport side it
                        // becomes a square distance; e.g. 10 px on a 1080 side gives 0.037, so
                        // headLength 2 puts the heads about 1.02 either side.
                        float leftOffset = (headLength + headSize * 4f / Math.min(viewport.width(), viewport.height())) * .5f;
                        float oX = direction == 1 ?
                                (baseY + offset * 1f) : baseY;
                        leftEdge = +(oX + leftOffset);
                        rightEdge = +(oX - leftOffset);
                        // drawPath must come after the edge update because it hands leftEdge and
                        // rightEdge to pathRenderer.
                        drawPath(canvas);
                        drawHead(canvas, leftEdge);
                        drawHead(canvas, rightEdge);
                    } else {
                        // The factor runs from 0 to 0.5 over 0.2 of progress; e.g. progress 0.4
                        // with animationEnd 0.3 gives 0.25.
                        float leftOffset = (headLength + headSize * 4f / Math.min(viewport.width(), viewport.height())) * ((progress - animationEnd) / .4f);
                        leftEdge = +(headOffset + leftOffset);
                        rightEdge = +(headOffset - leftOffset);
                        drawPath(canvas);
                        drawHead(canvas, leftEdge);
                        drawHead(canvas, rightEdge);
                    }
                } else {
                    drawPath(canvas);
                }

            } else {
                // percent runs from 0 to 1 across the growth phase.
                float percent = progress / animationEnd;
                if (direction == 1) {
                    // The line moves from its place toward the offset; axis-aligned lines shift x
                    // or y directly instead of using the intercept.
                    float line = baseY + (offset * percent);
                    float oX = startPoint.x, oY = startPoint.y;
                    float tX = endPoint.x, tY = endPoint.y;
                    if (startPoint.x == endPoint.x) {
                        oX += offset * percent;
                        tX += offset * percent;
                    } else if (startPoint.y == endPoint.y) {
                        oY += offset * percent;
                        tY += offset * percent;
                    } else {
                        oY = slope * oX + line;
                        tY = slope * tX + line;
                    }

                    // -1..1 --> 0..1, y flipped
                    oX = (oX - 1) / 2f + 1f;
                    tX = (tX - 1) / 2f + 1f;
                    oY = -(oY - 1) / 2f;
                    tY = -(tY - 1) / 2f;

                    canvas.drawLine(oX * viewport.width(), oY * viewport.height(), tX * viewport.width(), tY * viewport.height(), arrowPaint);
                } else if (direction == 0) {
                    float offsetX = radius * percent;
                    float oY, oX, tX, tY;

                    if (startPoint.x == endPoint.x) {
                        oX = centerPoint.x;
                        oY = centerPoint.y + offsetX;
                        tX = centerPoint.x;
                        tY = centerPoint.y - offsetX;

                    } else if (startPoint.y == endPoint.y) {
                        oX = centerPoint.x + offsetX;
                        oY = centerPoint.y;
                        tX = centerPoint.x - offsetX;
                        tY = centerPoint.y;

                    } else {
                        // cos(atan(slope)) scales the x step so the half-length along the line is
                        // radius*percent; e.g. slope -1, radius 1.414, percent 0.5 gives x of plus
                        // and minus 0.5.
                        float offset = (float) (Math.cos(Math.atan(slope)) * offsetX);
                        oX = centerPoint.x + offset;
                        oY = baseY + oX * slope;
                        tX = centerPoint.x - offset;
                        tY = baseY + tX * slope;
                    }

                    // -1..1 --> 0..1, y flipped
                    oX = (oX - 1) / 2f + 1f;
                    tX = (tX - 1) / 2f + 1f;
                    oY = -(oY - 1) / 2f;
                    tY = -(tY - 1) / 2f;

                    canvas.drawLine(oX * viewport.width(), oY * viewport.height(), tX * viewport.width(), tY * viewport.height(), arrowPaint);
                }
            }
        }
    }

    /**
     * Draws a line parallel to the sprite's line through pos: pos is an x for vertical lines, a y
     * for horizontal ones and an intercept otherwise.
     */
    public final void drawHead(Renderer canvas, float pos) {

        float x1 = pos, y1, x2, y2;
        // This local hides the field and only sets the x span of sloped heads, from -3 to 3, which
        // is wider than the square.
        float headSize = -3;
        if (startPoint.x == endPoint.x) {
            y1 = startPoint.y;
            y2 = endPoint.y;
            x2 = pos;
        } else if (startPoint.y == endPoint.y) {
            y1 = pos;
            y2 = y1;
            x1 = startPoint.x;
            x2 = endPoint.x;
        } else {

            y1 = slope * headSize + pos;
            x2 = -headSize;
            y2 = pos + slope * -headSize;
            x1 = headSize;
        }

        // -1..1 --> 0..1, y flipped
        x1 = (x1 - 1) / 2f + 1f;
        x2 = (x2 - 1) / 2f + 1f;
        y1 = -(y1 - 1) / 2f;
        y2 = -(y2 - 1) / 2f;

        canvas.drawLine(x1 * viewport.width(), y1 * viewport.height(), x2
                * viewport.width(), y2 * viewport.height(), arrowPaint);
    }

    /**
     * Does nothing unless frame exists and prepare returns true; bounds are set only once a
     * non-empty viewport is seen.
     */
    public final void drawPath(Renderer canvas) {

        if (frame != null) {
            if (frame.prepare(canvas)) {
                if (!measured) {
                    if (!viewport.isEmpty()) {
                        pathRenderer.reset();
                        pathRenderer.setBounds(
                                (int) viewport.left,
                                (int) viewport.top,
                                (int) viewport.right,
                                (int) viewport.bottom
                        );
                        measured = true;
                    }
                }
                if (measured) {
                    canvas.save();

                    pathRenderer.firstSlope = slope;
                    pathRenderer.firstEdge = leftEdge;
                    pathRenderer.secondSlope = slope;
                    pathRenderer.secondEdge = rightEdge;
                    pathRenderer.mirrored = mirrored;
                    // A fresh RectF copy of frame.bounds is passed on each call.
                    pathRenderer.render(0f, frame.texture.id, frame.transform,
                            new RectF(frame.bounds), viewport);
                    canvas.restore();
                }
            }
        }
    }

    /**
     * The constructors call this after setting direction and offset, which it reads.
     */
    public final void computeGeometry(float x1, float y1, float x2, float y2) {
        startPoint = new PointF(x1, y1);
        endPoint = new PointF(x2, y2);
        PointF intersection = new PointF();

        // Every non-vertical line counts as mirrored, so sloped lines take slope as the head sign.
        mirrored = x1 != x2;

        arrowPaint = new LineStyle();
        arrowPaint.color = Color.WHITE;
        // 5 times the platform scale, rounded; e.g. scale 1.5 gives (int)(7.5+0.5) = 8, which is
        // also the stroke width.
        headSize = (int) (5 * Platform.Holder.INSTANCE.getScale() + 0.5f);
        arrowPaint.width = headSize;

        float ox = startPoint.x, oy = startPoint.y;
        float tx = endPoint.x, ty = endPoint.y;
        if (ox == tx) {
            slope = 0;
            baseY = ox;
        } else if (oy == ty) {
            slope = 0;
            baseY = oy;
        } else {
            // baseY simplifies to ty - slope*tx; e.g. (-1,1),(1,-1) gives slope -1 and baseY 0.
            slope = (ty - oy) / (tx - ox);
            float xIntercept = ty * tx - oy * tx;
            baseY = ty + (xIntercept / (ox - tx));
        }

        float len;
        if (ox == tx) {
            // e.g. x 2.1 with offset -1.1 gives 1.0, so len = max(2, 0) = 2.
            float x = +(direction != 0 ? tx + offset : ox);
            len = Math.max(Math.abs(x - (-1f)),
                    Math.abs((1f) - x));
        } else if (oy == ty) {
            float y = +(direction != 0 ? ty + offset : oy);
            len = Math.max(Math.abs(y - (-1f)),
                    Math.abs((1f) - y));
        } else {
            // line as coefA * x + coefB * y + coefC = 0
            float coefA, coefB, coefC;
            // Direction 0 builds the line from the two points; direction 1 builds it from slope
            // and the shifted intercept offset+baseY.
            if (direction == 0) {
                coefA = ty - oy;
                coefB = ox - tx;
                coefC = tx * oy - ox * ty;
            } else {
                coefA = slope;
                coefC = offset + baseY;
                coefB = -1f;
            }
            float length = (float) Math.sqrt(coefB * coefB + coefA * coefA);
            // -1,1
            float d1 = Math.abs(coefA * -1f + coefB * 1f + coefC) / length;
            // 1,1
            float d2 = Math.abs(coefB * 1f + coefA * 1f + coefC) / length;
            // 1,-1
            float d3 = Math.abs(coefA * 1f + coefB * -1f + coefC) / length;
            // -1,-1
            float d4 = Math.abs(coefA * -1f + coefB * -1f + coefC) / length;
            // e.g. (-1,1),(1,-1) with direction 0: A=-2, B=-2, C=0 give d2 = d4 = 1.414, d2 wins
            // the tie, headOffset is -1 and len = |1+1-0| = 2.
            float max = Math.max(Math.max(Math.max(d1, d2), d3), d4);
            float sign;
            if (mirrored) {
                sign = slope;
            } else {
                sign = (1);
            }
            if (max == d1) {
                headOffset = (sign * -1f);
            } else if (max == d2) {
                headOffset = (sign * 1f);
            } else {
                headOffset = (max == d3 ? sign * 1f : sign * -1f);
            }
            // The farthest corner's y is 1 for d1 and d2, -1 for d3 and d4.
            len = Math.abs((max == d1 || max == d2 ? 1f : -1f) - headOffset -
                    (baseY + offset));

        }
        headLength = len;
        // Field initializers run before the constructor bodies, so pathRenderer exists when the
        // constructors call this.
        if (pathRenderer != null) {
            pathRenderer.initialized = (false);
        }


    }

	}

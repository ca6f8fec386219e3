/*
 * Builds a SlideShow for a photo list from an effect type, choosing a list of timed segments per
 * type. The type is mapped through EffectTypeMap to a case number. Most cases scale with the photo
 * count: one segment per photo, or one per gap between photos, with black blocks, transitions,
 * zooms or separators. Cases 4 and 11 build the same fixed sequence of ArrowSprite lines, and case
 * 8 builds a single static segment. Every segment gets the shared DEFAULT_DURATION unless a case
 * sets its own.
 */
package app.photoeditor.video;

import java.util.ArrayList;

import app.effects.BlurEffect;
import app.effects.Effect;
import media.PhotoList;
import segment.BlockSegment;
import segment.CyclingSegment;
import segment.EffectSegment;
import segment.EndSegment;
import segment.PlainSegment;
import segment.ScaleSegment;
import segment.Segment;
import segment.SeparatorSegment;
import segment.StaticSegment;
import segment.TransitionSegment;
import segment.ZoomSegment;
import slideshow.SlideShow;

public final class EffectFactory {
    /**
     * Segments read this when they are constructed, so a change only affects segments built
     * afterwards.
     */
    public static int DEFAULT_DURATION = 2000;

    /**
     * type 0 throws NullPointerException, and types below 0 or above 11 overflow the ordinals
     * array; every valid type has a case, so the default only leaves out null unreached.
     */
    public static SlideShow createEffect(PhotoList list, int type) {
        SlideShow out = null;
        int[] ordinals = EffectTypeMap.ordinals;
        if (type == 0) {
            throw null;
        }
        switch (ordinals[type - 1]) {
            case 1:
                ArrayList effects = new ArrayList<>();

                int totalEffectSteps = 3;

                int effectCount = list.count() - 1;
                int step = 0;
                for (int ii = 0; ii < effectCount; ii++) {
                    // Steps cycle 0, 1, 2, 0 and so on; e.g. 4 photos give steps 0, 1, 2, followed
                    // by a 1 to 1.1 scale and an end segment.
                    int s = (step + 1) % (totalEffectSteps);
                    effects.add(new CyclingSegment(DEFAULT_DURATION, step));
                    step = s;
                }
                effects.add(new ScaleSegment(DEFAULT_DURATION, 1, 1.1f));
                effects.add(new EndSegment());
                out = new SlideShow<>(list, effects);
                break;
            case 2:
                // One scale from 10 down to 1 per photo, plus the end segment, hence capacity
                // count+1.
                ArrayList effects2 = new ArrayList<>(list.count() + 1);

                for (int ii = 0; ii < list.count(); ii++) {
                    effects2.add(new ScaleSegment(DEFAULT_DURATION,
                            10f, 1f));
                }

                effects2.add(new EndSegment());
                out = new SlideShow<>(list, effects2);
                break;
            case 3:
                ArrayList effects3 = new ArrayList<>(list.count() + 1);

                // Gaps get plain segments and the last slot gets the blur effect; this case adds
                // no EndSegment.
                int effectCount3 = list.count() - 1;
                for (int ii = 0; ii < effectCount3; ii++) {
                    effects3.add(new PlainSegment());
                }

                EffectSegment slide = new EffectSegment(
                        new Effect[] {
                                new BlurEffect()
                        }
                );

                effects3.add(slide);

                out = new SlideShow<>(list, effects3);
                break;
            case 4:
                // These seven segments do not depend on the photo count: a 500 ms lead-in, five
                // lines, then the end.
                ArrayList effects4 = new ArrayList<>(7);
                effects4.add(new Segment(500));
                // A vertical line at x 2.1 slides by -1.1 to x 1.0 at the square's edge;
                // animationEnd 0 skips its growth phase.
                ArrowSprite sprite = new ArrowSprite(2.1f, 1f, 2.1f, -1f, -1.1f);
                sprite.animationEnd = 0f;
                effects4.add(sprite);

                sprite = new ArrowSprite(-1f, 1f, 1f, -1f, 0, 0);
                effects4.add(sprite);
                // A horizontal line at y -2.1 slides by 1.1 to y -1.0.
                sprite = new ArrowSprite(-1f, -2.1f, 1f, -2.1f, 1.1f);
                sprite.animationEnd = 0f;
                effects4.add(sprite);

                // This line grows from (0,1) with radius 2, so it reaches y 3 and -1.
                sprite = new ArrowSprite(0f, 1f, 0f, -1f, 0f, 1f);
                effects4.add(sprite);

                // This line grows from (-1,0) with radius 2 along the x axis.
                sprite = new ArrowSprite(-1f, 0f, 1f, 0f, -1f, 0f);
                effects4.add(sprite);

                effects4.add(new EndSegment());
                out = new SlideShow<>(list, effects4);
                break;
            case 5:
                ArrayList effects5 = new ArrayList<>();
                for (int ii = 0; ii < list.count(); ii++) {
                    // N photos give N black blocks and N-1 transitions of 1800 ms; with an empty
                    // list the remove below throws IndexOutOfBoundsException.
                    BlockSegment block5 = new BlockSegment(DEFAULT_DURATION);
                    block5.color = (android.graphics.Color.BLACK);
                    effects5.add(block5);

                    effects5.add(new TransitionSegment(0,
                            DEFAULT_DURATION - 200));
                }
                // remove last filler
                effects5.remove(effects5.size() - 1);
                out = new SlideShow<>(list, effects5);
                break;
            case 6:
                ArrayList effects6 = new ArrayList<>();
                for (int ii = 0; ii < list.count(); ii++) {
                    BlockSegment block6 = new BlockSegment(DEFAULT_DURATION);
                    block6.color = (android.graphics.Color.BLACK);
                    effects6.add(block6);

                    // Same pattern as case 5 but with transition mode 1.
                    effects6.add(new TransitionSegment(1,
                            DEFAULT_DURATION - 200));
                }
                effects6.remove(effects6.size() - 1);
                out = new SlideShow<>(list, effects6);
                break;
            case 7:
                ArrayList effects7 = new ArrayList<>(list.count());
                for (int ii = 0; ii < list.count(); ii++) {
                    if (ii == 0) {
                        effects7.add(new ZoomSegment(DEFAULT_DURATION, 1f));
                    } else {
                        effects7.add(new ZoomSegment(DEFAULT_DURATION, 1.05f));
                    }
                    // Separators go only between photos; e.g. 3 photos give zoom 1, separator,
                    // zoom 1.05, separator, zoom 1.05.
                    if (ii < list.count() - 1) {
                        effects7.add(new SeparatorSegment());
                    }
                }
                out = new SlideShow<>(list, effects7);

                break;
            case 8:
                ArrayList effects8 = new ArrayList<>();

                // One static segment whatever the photo count.
                effects8.add(new StaticSegment());
                out = new SlideShow<>(list, effects8);
                break;
            case 9:
                ArrayList effects9 = new ArrayList<>();
                for (int ii = 0; ii < list.count(); ii++) {
                    BlockSegment block9 = new BlockSegment(DEFAULT_DURATION);
                    block9.color = (android.graphics.Color.BLACK);
                    effects9.add(block9);
                }
                // This leaves N-1 black blocks for N photos, and an empty list throws here.
                effects9.remove(effects9.size() - 1);
                out = new SlideShow<>(list, effects9);
                break;
            case 10:
                ArrayList effects10 = new ArrayList<>();
                for (int ii = 0; ii < list.count(); ii++) {
                    BlockSegment block10 = new BlockSegment(DEFAULT_DURATION);
                    block10.color = (android.graphics.Color.BLACK);
                    effects10.add(block10);
                }
                effects10.remove(effects10.size() - 1);
                out = new SlideShow<>(list, effects10);
                break;
            case 11:
                ArrayList effects11 = new ArrayList<>(7);
                effects11.add(new Segment(500));
                // Same sequence as case 4.
                ArrowSprite sprite11 = new ArrowSprite(2.1f, 1f, 2.1f, -1f, -1.1f);
                sprite11.animationEnd = 0f;
                effects11.add(sprite11);

                // The six-argument form grows the line from (0, 0) out to its ends.
                sprite11 = new ArrowSprite(-1f, 1f, 1f, -1f, 0, 0);
                effects11.add(sprite11);
                sprite11 = new ArrowSprite(-1f, -2.1f, 1f, -2.1f, 1.1f);
                sprite11.animationEnd = 0f;
                effects11.add(sprite11);

                sprite11 = new ArrowSprite(0f, 1f, 0f, -1f, 0f, 1f);
                effects11.add(sprite11);

                sprite11 = new ArrowSprite(-1f, 0f, 1f, 0f, -1f, 0f);
                effects11.add(sprite11);
                effects11.add(new EndSegment());
                out = new SlideShow<>(list, effects11);

                break;
            default:
        }
        return out;

    }

    /**
     * Index type-1 holds the case number for that type; each entry equals its index plus one, so
     * type n selects case n.
     */
    public static final class EffectTypeMap {
        public static final int[] ordinals = new int[11];
        static {
            ordinals[0] = 1;
            ordinals[1] = 2;
            ordinals[2] = 3;
            ordinals[3] = 4;
            ordinals[4] = 5;
            ordinals[5] = 6;
            ordinals[6] = 7;
            ordinals[7] = 8;
            ordinals[8] = 9;
            ordinals[9] = 10;
            try {
                ordinals[10] = 11;
            } catch (NoSuchFieldError ignored) {
            }
        }
    }
}

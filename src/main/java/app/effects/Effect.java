/*
 * Base type for slide effects: subclasses receive their slides through setItems and their frame
 * through setBounds, both kept in the shared items and bounds fields, and then draw with a
 * progress value.
 */
package app.effects;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.render.Renderer;
import app.slide.Slide;

public abstract class Effect {
    /**
     * Untyped list; subclasses cast its elements to Slide when reading them.
     */
    public ArrayList items = new ArrayList();
    public RectF bounds = new RectF();

    public abstract int getKind();
    public abstract void prepare();
    public abstract void draw(Renderer renderer, float f);
    public abstract void release();

    public Effect() {
    }

    public void setItems(List<Slide> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        this.bounds.set((float) left, (float) top, (float) right, (float) bottom);
        new RectF(this.bounds);
    }
    
}

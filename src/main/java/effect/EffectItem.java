package effect;

/** One colour effect of the editor's Effects tab: its picture, its label and its type (1..10). */
public final class EffectItem {
    public final int imageRes;
    public final String label;
    public final int type;
    public boolean selected;

    public EffectItem(int imageRes, String label, int type) {
        this.imageRes = imageRes;
        this.label = label;
        this.type = type;
    }
}

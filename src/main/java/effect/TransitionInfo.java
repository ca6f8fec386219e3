package effect;

/** One transition of the editor's Transition tab: its title and its movie type (EffectFactory). */
public final class TransitionInfo {
    public final String title;
    public final int type;
    public boolean selected;

    public TransitionInfo(String title, int type) {
        this.title = title;
        this.type = type;
    }
}

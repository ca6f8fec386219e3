package app.editor;

/**
 * Error callback with no body, so request failures pass silently.
 */
public final class EmptyErrorListener2 implements b3.p.a_2 {

    @Override
    public final void a() {
    }

}

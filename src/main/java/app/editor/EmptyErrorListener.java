package app.editor;

import b3.p.a_2;

/**
 * Request failures are ignored, and nothing is shown to the user.
 */
public final class EmptyErrorListener implements a_2 {
    @Override
    public final void a() {
    }
}

package app.home;

import app.net.Network;

/**
 * Errors are ignored. The tab's loading view stays visible because bindAdapter never runs.
 */
public final class EmptyErrorListener implements Network.ErrorListener {
    public EmptyErrorListener() {
    }

    @Override // app.net.Network.ErrorListener
    public final void onErrorResponse() {
    }
}

/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): the pause listener a request
 * holds (this stand-in has no pause, so it is never told). */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}

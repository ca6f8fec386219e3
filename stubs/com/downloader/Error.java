/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): why a download failed,
 * a server answer other than 2xx or a connection/file error. */
package com.downloader;

public class Error {
    public final boolean serverError;

    public Error(boolean serverError) {
        this.serverError = serverError;
    }
}

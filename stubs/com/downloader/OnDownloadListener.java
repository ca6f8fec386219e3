/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): told when a download has
 * finished or failed. */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}

/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): entry point. initialize keeps the
 * settings; download builds a request for url into dirPath/fileName. */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {
    private static PRDownloaderConfig config = new PRDownloaderConfig();

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static PRDownloaderConfig getConfig() {
        return config;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}

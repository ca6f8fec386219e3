/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): one download. start() fetches the
 * url over HTTP on a background thread into dirPath/fileName (through a ".temp" file that is renamed
 * when complete) and tells the listeners on the main thread. */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(final OnDownloadListener listener) {
        final PRDownloaderConfig config = PRDownloader.getConfig();
        new Thread(() -> {
            if (onStartOrResumeListener != null) {
                mainHandler.post(onStartOrResumeListener::onStartOrResume);
            }
            File target = new File(dirPath, fileName);
            File temp = new File(dirPath, fileName + ".temp");
            Error error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(config.getConnectTimeout());
                connection.setReadTimeout(config.getReadTimeout());
                connection.setRequestProperty("User-Agent", config.getUserAgent());
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    error = new Error(true);
                } else {
                    long total = connection.getContentLengthLong();
                    new File(dirPath).mkdirs();
                    // Every start writes the temp file from byte zero, whereas PRDownloader can
                    // resume a partial temp file with a Range request.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        long written = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            written += read;
                            if (onProgressListener != null) {
                                final Progress progress = new Progress(written, total);
                                mainHandler.post(() -> onProgressListener.onProgress(progress));
                            }
                        }
                    }
                    if (!temp.renameTo(target)) {
                        error = new Error(false);
                    }
                }
                connection.disconnect();
            } catch (IOException e) {
                error = new Error(false);
            }
            if (error != null) {
                temp.delete();
                final Error failure = error;
                mainHandler.post(() -> listener.onError(failure));
            } else {
                mainHandler.post(listener::onDownloadComplete);
            }
        }).start();
        // The id is the String hashCode of url, dirPath and fileName joined by the separator;
        // PRDownloader hashes the MD5 hex of that same string, so the ids differ.
        return (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }
}

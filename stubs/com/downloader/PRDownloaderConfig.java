/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): timeouts and user agent of the
 * HTTP requests. */
package com.downloader;

public class PRDownloaderConfig {
    int readTimeout = 20000;
    int connectTimeout = 20000;
    String userAgent = "PRDownloader";

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final PRDownloaderConfig config = new PRDownloaderConfig();

        public Builder setReadTimeout(int readTimeout) {
            config.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            config.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            config.userAgent = userAgent;
            return this;
        }

        public PRDownloaderConfig build() {
            // Hands out the builder's own config, so later setters still change it; PRDownloader's
            // build makes a new copy.
            return config;
        }
    }
}

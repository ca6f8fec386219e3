/* Stand-in for mobile-ffmpeg (not served): holds the statistics callback that FFmpeg's runs report
 * their progress to. */
package com.arthenica.mobileffmpeg;

public class Config {
    static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}

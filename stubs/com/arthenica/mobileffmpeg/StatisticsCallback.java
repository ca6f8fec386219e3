/* Stand-in for mobile-ffmpeg (not served): receives the encoder's progress while a command runs. */
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}

/* Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, not served): the callback that gets the
 * return code of an FFmpeg.executeAsync run (0 = success). */
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}

/* Stand-in for mobile-ffmpeg's FFmpeg (not served): executeAsync hands the command line to Debian's
 * ffmpeg program (/usr/bin/ffmpeg, or the system property ffmpeg.path) through ProcessBuilder on a
 * background thread. The "time=" of ffmpeg's progress lines goes to Config's statistics callback;
 * the exit code goes to the ExecuteCallback on the main thread. */
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private static final AtomicLong executionIds = new AtomicLong(3000);
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    public static long executeAsync(final String command, final ExecuteCallback callback) {
        final long id = executionIds.incrementAndGet();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final int returnCode = run(parseArguments(command));
            mainHandler.post(() -> callback.apply(id, returnCode));
        }).start();
        return id;
    }

    static int run(List<String> arguments) {
        List<String> commandLine = new ArrayList<>();
        commandLine.add(System.getProperty("ffmpeg.path", "/usr/bin/ffmpeg"));
        commandLine.add("-nostdin");
        commandLine.addAll(arguments);
        try {
            // Unlike mobile-ffmpeg, which runs FFmpeg natively inside the app's process, this
            // starts a separate ffmpeg program with -nostdin, drops its standard output and reads
            // progress only from standard error.
            Process process = new ProcessBuilder(commandLine).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            InputStream errors = process.getErrorStream();
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = errors.read()) != -1) {
                if (c == '\r' || c == '\n') {
                    report(line);
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            report(line);
            return process.waitFor();
        } catch (IOException e) {
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }

    /**
     * Progress reports carry only the time parsed from a time= line, while the library's
     * Statistics also carry fields such as frame number, size and bitrate.
     */
    private static void report(CharSequence line) {
        StatisticsCallback callback = Config.statisticsCallback;
        Matcher m = TIME.matcher(line);
        if (callback != null && m.find()) {
            int ms = ((Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60 + Integer.parseInt(m.group(3))) * 1000
                    + Integer.parseInt((m.group(4) + "00").substring(0, 3));
            callback.apply(new Statistics(ms));
        }
    }

    /** Splits on spaces; single or double quotes keep an argument with spaces together. */
    static List<String> parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inArgument = false;
        for (char ch : command.toCharArray()) {
            if (quote != 0) {
                if (ch == quote) {
                    quote = 0;
                } else {
                    current.append(ch);
                }
            } else if (ch == '"' || ch == '\'') {
                quote = ch;
                inArgument = true;
            } else if (ch == ' ') {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(ch);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return arguments;
    }
}

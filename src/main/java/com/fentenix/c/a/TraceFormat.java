/*
 * Builds the text of one log line: the local date and time to the millisecond, the thread name in
 * brackets, the two strings, and a newline.
 */
package com.fentenix.c.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The format of a log line; a tracer is built with one.
 */
public class TraceFormat {
    public static final TraceFormat DEFAULT = new TraceFormat();

    /**
     * One log line, e.g. "2026-12-16 08:00:00.000 [main] tag message\n".
     */
    static String format(Thread thread, long time, String first, String second) {
        // A new SimpleDateFormat on each call means the calling threads never share one, since
        // that class is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time))
                + " [" + thread.getName() + "] " + first + " " + second + "\n";
    }
}

package com.fentenix.c.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The parent of a tracer, and the format of a log line.
 */
public class j {
    public static final j a = new j();

    /**
     * One log line, e.g. "2026-12-16 08:00:00.000 [main] tag message\n".
     */
    static String a(Thread thread, long time, String first, String second) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time))
                + " [" + thread.getName() + "] " + first + " " + second + "\n";
    }
}

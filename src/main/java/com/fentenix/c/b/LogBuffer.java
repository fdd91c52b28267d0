/*
 * A StringBuilder guarded by the buffer's own lock. writeTo holds that lock for the whole write,
 * so an append from another thread waits until the write ends.
 */
package com.fentenix.c.b;

import java.io.IOException;
import java.io.Writer;

/**
 * 日志内存缓冲区：调用者的线程追加日志，写文件线程把它写出
 */
public class LogBuffer {
    private final StringBuilder text = new StringBuilder();

    public synchronized void append(String line) {
        text.append(line);
    }

    public synchronized int length() {
        return text.length();
    }

    /**
     * Writes all it holds to out, through scratch, then flushes out.
     */
    public synchronized void writeTo(Writer out, char[] scratch) throws IOException {
        // For example, 250 chars with a 100-char scratch are written in chunks of 100, 100 and 50.
        // An empty buffer writes nothing but still flushes. scratch must not be empty, or i never
        // advances.
        for (int i = 0; i < text.length(); i += scratch.length) {
            int n = Math.min(scratch.length, text.length() - i);
            text.getChars(i, i + n, scratch, 0);
            out.write(scratch, 0, n);
        }
        out.flush();
    }

    public synchronized void clear() {
        text.setLength(0);
    }
}

package com.fentenix.c.b;

import java.io.IOException;
import java.io.Writer;

/**
 * 日志内存缓冲区：调用者的线程追加日志，写文件线程把它写出
 */
public class f {
    private final StringBuilder a = new StringBuilder();

    public synchronized void a(String line) {
        a.append(line);
    }

    public synchronized int a() {
        return a.length();
    }

    /**
     * Writes all it holds to out, through scratch, then flushes out.
     */
    public synchronized void a(Writer out, char[] scratch) throws IOException {
        for (int i = 0; i < a.length(); i += scratch.length) {
            int n = Math.min(scratch.length, a.length() - i);
            a.getChars(i, i + n, scratch, 0);
            out.write(scratch, 0, n);
        }
        out.flush();
    }

    public synchronized void b() {
        a.setLength(0);
    }
}

package com.fentenix.c.a;

import java.io.File;

/**
 * 文件日志的配置
 */
public class c {
    private final File a;
    private final String b;
    private final int c;
    private final long d;
    private final int e;

    /**
     * @param file       日志文件
     * @param threadName 写文件线程的名字
     * @param bufferSize 缓冲区大小（字符数），写满即刷新
     * @param interval   刷新间隔（毫秒）
     * @param priority   写文件线程的优先级
     */
    public c(File file, String threadName, int bufferSize, long interval, int priority) {
        a = file;
        b = threadName;
        c = bufferSize;
        d = interval;
        e = priority;
    }

    public File a() {
        return a;
    }

    public String c() {
        return b;
    }

    public int d() {
        return c;
    }

    public long e() {
        return d;
    }

    public int f() {
        return e;
    }
}

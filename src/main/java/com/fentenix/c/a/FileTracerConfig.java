/*
 * Holds the settings FileTracer reads. getFile is called on every flush. Thread name and priority
 * are used once, when the writer thread is built. bufferSize is both the scratch array size and
 * the early-flush threshold, and flushInterval is the timed-flush delay in ms.
 */
package com.fentenix.c.a;

import java.io.File;

/**
 * 文件日志的配置
 */
public class FileTracerConfig {
    private final File file;
    private final String threadName;
    /**
     * No checks are made: a negative size makes FileTracer's array allocation throw, and 0 leaves
     * LogBuffer.writeTo unable to advance.
     */
    private final int bufferSize;
    private final long flushInterval;
    private final int priority;

    /**
     * @param file          日志文件
     * @param threadName    写文件线程的名字
     * @param bufferSize    缓冲区大小（字符数），写满即刷新
     * @param flushInterval 刷新间隔（毫秒）
     * @param priority      写文件线程的优先级
     */
    public FileTracerConfig(File file, String threadName, int bufferSize, long flushInterval, int priority) {
        this.file = file;
        this.threadName = threadName;
        this.bufferSize = bufferSize;
        this.flushInterval = flushInterval;
        this.priority = priority;
    }

    public File getFile() {
        return file;
    }

    public String getThreadName() {
        return threadName;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public long getFlushInterval() {
        return flushInterval;
    }

    public int getPriority() {
        return priority;
    }
}

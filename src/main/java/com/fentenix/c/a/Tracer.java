/*
 * Base for tracers: trace stamps each call with the current thread and the wall-clock millis, then
 * hands them with the two strings to the subclass's doTrace, which runs on the caller's thread.
 */
package com.fentenix.c.a;

/**
 * 日志追踪器的基类：子类把每一行日志写到自己的目的地
 */
public abstract class Tracer {
    private final TraceFormat format;

    public Tracer(TraceFormat format) {
        this.format = format;
    }

    /**
     * Logs one line: the hook gets the calling thread and the current time with the two strings.
     */
    public final void trace(String first, String second) {
        doTrace(Thread.currentThread(), System.currentTimeMillis(), first, second);
    }

    protected abstract void doTrace(Thread thread, long time, String first, String second);

    /**
     * The format this tracer was built with; subclasses call it before each line.
     */
    protected final TraceFormat getFormat() {
        return format;
    }
}

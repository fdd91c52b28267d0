package com.fentenix.c.a;

/**
 * 日志追踪器的基类：子类把每一行日志写到自己的目的地
 */
public abstract class k {
    private final j a;

    public k(j parent) {
        this.a = parent;
    }

    /**
     * Logs one line: the hook gets the calling thread and the current time with the two strings.
     */
    public final void a(String first, String second) {
        a(Thread.currentThread(), System.currentTimeMillis(), first, second);
    }

    protected abstract void a(Thread thread, long time, String first, String second);

    /**
     * The parent this tracer was built with; subclasses call it before each line.
     */
    protected final j b() {
        return a;
    }
}

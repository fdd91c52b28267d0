/*
 * Posted by FileTracer's constructor with a 15 s delay, so it runs on the writer thread and passes
 * handleMessage the same what-1024 message a timed flush uses.
 */
package com.fentenix.c.a;

import android.os.Message;

/**
 * Runs on the tracer's writer thread 15 s after it starts: writes out what start-up has logged,
 * as a timed flush does.
 */
final class DelayedFlush implements Runnable {
    private final FileTracer tracer;

    DelayedFlush(FileTracer tracer) {
        this.tracer = tracer;
    }

    @Override
    public void run() {
        tracer.handleMessage(Message.obtain(null, 1024));
    }
}

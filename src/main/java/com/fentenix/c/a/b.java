package com.fentenix.c.a;

import android.os.Message;

/**
 * Runs on the tracer's writer thread 15 s after it starts: writes out what start-up has logged,
 * as a timed flush does.
 */
final class b implements Runnable {
    private final a_2 a;

    b(a_2 tracer) {
        a = tracer;
    }

    @Override
    public void run() {
        a.handleMessage(Message.obtain(null, 1024));
    }
}

/*
 * Shows a FileTracer end to end on a temp file. The three lines stay in memory, well under the
 * 8192-char buffer, until pass(1000) runs the timed flush due after the 1000 ms interval. The file
 * is then printed and deleted.
 */
package com.fentenix.c.a;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example, left out of the default test run: mvn -q test -Dtest=TracerExample
 * Builds a tracer on a file, logs a few lines, waits for the writer and prints the file.
 */
@RunWith(RobolectricTestRunner.class)
public class TracerExample {
    @Test
    public void run() throws Exception {
        File file = File.createTempFile("tracer", ".log");
        Tracer tracer = new FileTracer(new FileTracerConfig(file, "tracer", 8192, 1000, 0));
        tracer.trace("example", "first line");
        tracer.trace("example", "second line");
        tracer.trace("example", "third line");
        TracerTest.pass(1000);
        System.out.print(new String(Files.readAllBytes(file.toPath())));
        file.delete();
    }
}

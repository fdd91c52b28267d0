/*
 * Drives FileTracer under Robolectric's fake clock. pass advances the clock and idles every
 * looper, the writer thread's included, so flush messages due by then are handled before the test
 * reads the file. tracer builds a config whose getFile returns the test's file field, so a test
 * can point the tracer at another file mid-run; FileTracer asks for the file on every flush.
 */
package com.fentenix.c.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TracerTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private File file;

    private FileTracer tracer(File first, int bufferSize) {
        file = first;
        return new FileTracer(new FileTracerConfig(first, "writer", bufferSize, 1000, 0) {
            @Override
            public File getFile() {
                return file;
            }
        });
    }

    /** Lets the fake clock run for ms, then waits until the writer thread has done its work. */
    static void pass(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }

    private static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void linesReachTheFileInOrderOnceTheIntervalPasses() throws Exception {
        FileTracer t = tracer(dir.newFile(), 1000);
        t.trace("tag", "one");
        t.trace("tag", "two");
        pass(500);
        // Only half of the 1000 ms interval has passed, so the timed flush is not yet due and the
        // file is still empty.
        assertEquals("", read(file));
        pass(500);
        String time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}";
        // The lines are traced from the test thread, so its name is the one in brackets.
        String thread = " \\[" + Thread.currentThread().getName() + "\\] ";
        assertTrue(read(file), read(file).matches(time + thread + "tag one\n" + time + thread + "tag two\n"));
    }

    @Test
    public void aFullBufferIsWrittenBeforeTheInterval() throws Exception {
        FileTracer t = tracer(dir.newFile(), 100);
        // With a 100-char buffer this line stays under the threshold, so pass(0) writes nothing.
        t.trace("tag", "short");
        pass(0);
        assertEquals("", read(file));
        t.trace("tag", "this line fills the buffer");
        // The second line takes the buffer to 100 chars or more, so doTrace sends an immediate
        // flush, which writes both lines.
        pass(0);
        assertTrue(read(file).contains("tag short\n"));
        assertTrue(read(file).endsWith("tag this line fills the buffer\n"));
    }

    @Test
    public void theFileIsReopenedWhenDeletedOrWhenTheSettingsNameAnother() throws Exception {
        FileTracer t = tracer(dir.newFile(), 1000);
        File first = file;
        t.trace("tag", "one");
        pass(1000);
        // The stream still points at the deleted file. The next flush sees the file is gone and
        // reopens it, and append mode creates it afresh, so "one" is not in it.
        assertTrue(first.delete());
        t.trace("tag", "two");
        pass(1000);
        assertTrue(read(first).endsWith("tag two\n"));
        assertTrue(!read(first).contains("one"));
        // getStream now sees a different file, so it closes the first one and opens this one,
        // leaving the first file unchanged.
        file = new File(dir.getRoot(), "other.log");
        t.trace("tag", "three");
        pass(1000);
        assertTrue(read(file).endsWith("tag three\n"));
        assertTrue(read(first).endsWith("tag two\n"));
    }
}

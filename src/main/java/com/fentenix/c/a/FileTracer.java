/*
 * Buffers formatted log lines in memory and writes them to a file on a background HandlerThread.
 * Tracer.trace reaches doTrace, which formats the line on the caller's thread and appends it to
 * writeBuffer. Flushes arrive as what-1024 messages: timed ones from scheduleFlush, early ones
 * sent when writeBuffer reaches config.getBufferSize() chars, and the one from DelayedFlush. A
 * flush on the writer thread swaps the two LogBuffers, so callers keep appending to one buffer
 * while the other is written under an exclusive file lock and then cleared. getStream asks
 * config.getFile() on every flush and reopens the stream when the file changed or was deleted.
 */
package com.fentenix.c.a;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.fentenix.c.b.LogBuffer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * 日志先写入内存双缓冲区，由后台线程定期（或缓冲区写满时）刷新到日志文件
 */
public final class FileTracer extends Tracer implements Handler.Callback {
    // 配置
    private FileTracerConfig config;

    // 日志文件及其输出流
    private FileOutputStream stream;
    /**
     * The file getStream last chose. It is compared with config.getFile() to detect a switch to
     * another file.
     */
    private File file;

    // 两块内存缓冲区
    private volatile LogBuffer bufferA, bufferB;
    // 当前写入的缓冲区
    private volatile LogBuffer writeBuffer;
    // 待刷新到文件的缓冲区
    private volatile LogBuffer flushBuffer;

    /**
     * Every flush runs here: handler is bound to this thread's looper, and all what-1024 messages
     * go through it.
     */
    private HandlerThread writerThread;
    private Handler handler;

    // 是否正在刷新
    private volatile boolean flushing = false;

    /**
     * Scratch array reused by every flush; only the writer thread touches it, because
     * handleMessage checks the thread first.
     */
    private char[] chars;

    public FileTracer(FileTracerConfig config) {
        this(TraceFormat.DEFAULT, config);
    }

    /**
     * Order matters: the file is opened before the handler thread starts, and a flush is scheduled
     * before the delayed task is posted.
     */
    private FileTracer(TraceFormat format, FileTracerConfig config) {
        super(format);
        this.config = config;

        bufferA = new LogBuffer();
        bufferB = new LogBuffer();

        writeBuffer = bufferA;
        flushBuffer = bufferB;

        // Sized to config.getBufferSize(), the same value used as the early-flush threshold in doTrace().
        chars = new char[config.getBufferSize()];

        getStream();

        // HandlerThread takes an android.os.Process priority, not a java.lang.Thread one, so
        // config.getPriority() is read on that scale.
        writerThread = new HandlerThread(config.getThreadName(), config.getPriority());
        if (writerThread != null) {
            writerThread.start();
        }

        if (writerThread.isAlive()) {
            // getLooper() waits until the started thread has its looper ready, so the handler is
            // bound to the writer thread.
            handler = new Handler(writerThread.getLooper(), this);
        }

        scheduleFlush();
        handler.postDelayed(new DelayedFlush(this), 15000L);
    }

    private void scheduleFlush() {
        // Every handled 1024 message calls this again, so flushes repeat every
        // config.getFlushInterval() ms.
        handler.sendEmptyMessageDelayed(1024, config.getFlushInterval());
    }

    /**
     * 日志文件变化或不可写时重新打开输出流
     *
     * @return 输出流，打开失败时为 null
     */
    private FileOutputStream getStream() {
        File logFile = config.getFile();

        // Reopen when the current file was deleted or is no longer writable, or when the config
        // now returns a different file.
        boolean stale = (file != null) && (!file.exists() || !file.canWrite());
        // For example, on the first call file is null, so stale is false and any non-null logFile
        // differs, and the stream is opened. A later call with the same existing, writable file
        // returns the open stream unchanged.
        if (stale || (logFile != null && !logFile.equals(file))) {
            file = logFile;
            try {
                // 标记内容立即刷新到文件中
                if (stream != null) {
                    stream.flush();
                    stream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Appends, so existing log content is kept.
                stream = new FileOutputStream(file, true);
            } catch (IOException e) {
                // The caller treats null as "write nothing for this flush".
                return null;
            }
        }
        return stream;
    }

    /**
     * 返回配置
     *
     * @return config
     */
    public final FileTracerConfig getConfig() {
        return config;
    }

    /**
     * 把日志信息放到内存缓冲区
     */
    @Override
    protected final void doTrace(Thread thread, long time, String first, String second) {
        getFormat();
        // The line is formatted on the calling thread, so only the finished string reaches the
        // writer thread.
        final String line = TraceFormat.format(thread, time, first, second);
        writeBuffer.append(line);

        // 如果日志内存块快满了，优先储存
        if (writeBuffer.length() >= config.getBufferSize()) {
            // Drops the pending timed flush so only one flush is queued; the timer restarts after
            // it.
            if (handler.hasMessages(1024)) {
                handler.removeMessages(1024);
            }
            // This hands the flush to the writer thread. Calling handleMessage directly here would
            // be skipped by its thread check.
            handler.sendEmptyMessage(1024);
        }
    }

    /**
     * 把日志信息从内存缓冲中刷新到磁盘文件中
     *
     * @param msg Handler的消息
     * @return true if no further handling is desired
     */
    @Override
    public final boolean handleMessage (Message msg) {
        switch (msg.what) {
            case 1024:
                // Flushes only on the handler thread; flushing stops a nested flush.
                if (Thread.currentThread() == writerThread && !flushing) {
                    flushing = true;
                    FileLock lock = null;
                    // 切换内存缓冲区
                    synchronized (this) {
                        if (writeBuffer == bufferA) {
                            writeBuffer = bufferB;
                            flushBuffer = bufferA;
                        } else {
                            writeBuffer = bufferA;
                            flushBuffer = bufferB;
                        }
                    }
                    try {
                        FileOutputStream os = getStream();
                        if (os != null) {
                            FileChannel channel = os.getChannel();
                            // Exclusive file lock held only while flushBuffer is written.
                            lock = channel.lock();
                            // 把待刷新缓冲区的日志信息刷新到磁盘文件
                            OutputStreamWriter out = new OutputStreamWriter(os);
                            flushBuffer.writeTo(out, chars);
                        }
                    } catch (Exception e) {
                    } finally {
                        if (lock != null) {
                            try {
                                lock.release();
                            } catch (Exception e) {
                            }
                        }
                        // Runs even when the write throws or no stream could be opened.
                        flushBuffer.clear();
                    }
                    flushing = false;
                }
                // Rescheduled even when the flush was skipped, keeping the periodic cycle going.
                scheduleFlush();
                break;
            default:
                break;
        }
        // true tells Handler that this callback handled the message, whatever its what.
        return true;
    }

}

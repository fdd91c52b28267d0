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
public final class a_2 extends k implements Handler.Callback {
    // 配置
    private FileTracerConfig a;

    // 日志文件及其输出流
    private FileOutputStream b;
    private File c;

    // 两块内存缓冲区
    private volatile LogBuffer e, f;
    // 当前写入的缓冲区
    private volatile LogBuffer g;
    // 待刷新到文件的缓冲区
    private volatile LogBuffer h;

    private HandlerThread j_3;
    private Handler k;

    // 是否正在刷新
    private volatile boolean i = false;

    private char[] d;

    public a_2(FileTracerConfig config) {
        this(j.a, config);
    }

    /**
     * Order matters: the file is opened before the handler thread starts, and a flush is scheduled
     * before the delayed task is posted.
     */
    private a_2(j parent, FileTracerConfig config) {
        super(parent);
        this.a = config;

        e = new LogBuffer();
        f = new LogBuffer();

        g = e;
        h = f;

        // Sized to config.getBufferSize(), the same value used as the early-flush threshold in a().
        d = new char[config.getBufferSize()];

        d();

        j_3 = new HandlerThread(config.getThreadName(), config.getPriority());
        if (j_3 != null) {
            j_3.start();
        }

        if (j_3.isAlive()) {
            k = new Handler(j_3.getLooper(), this);
        }

        c();
        k.postDelayed(new b(this), 15000L);
    }

    private void c() {
        // Every handled 1024 message calls this again, so flushes repeat every a.getFlushInterval() ms.
        k.sendEmptyMessageDelayed(1024, a.getFlushInterval());
    }

    /**
     * 日志文件变化或不可写时重新打开输出流
     *
     * @return 输出流，打开失败时为 null
     */
    private FileOutputStream d() {
        File lf = a.getFile();

        // Reopen when the current file was deleted or is no longer writable, or when the config
        // now returns a different file.
        boolean stale = (c != null) && (!c.exists() || !c.canWrite());
        if (stale || (lf != null && !lf.equals(c))) {
            c = lf;
            try {
                // 标记内容立即刷新到文件中
                if (b != null) {
                    b.flush();
                    b.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Appends, so existing log content is kept.
                b = new FileOutputStream(c, true);
            } catch (IOException e) {
                return null;
            }
        }
        return b;
    }

    /**
     * 返回配置
     *
     * @return FileTracerConfig
     */
    public final FileTracerConfig a() {
        return a;
    }

    /**
     * 把日志信息放到内存缓冲区
     */
    @Override
    protected final void a(Thread thread, long time, String first, String second) {
        b();
        final String line = j.a(thread, time, first, second);
        g.append(line);

        // 如果日志内存块快满了，优先储存
        if (g.length() >= a.getBufferSize()) {
            // Drops the pending timed flush so only one flush is queued; the timer restarts after
            // it.
            if (k.hasMessages(1024)) {
                k.removeMessages(1024);
            }
            k.sendEmptyMessage(1024);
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
                // Flushes only on the handler thread; i stops a nested flush.
                if (Thread.currentThread() == j_3 && !i) {
                    i = true;
                    FileLock lock = null;
                    // 切换内存缓冲区
                    synchronized (this) {
                        if (g == e) {
                            g = f;
                            h = e;
                        } else {
                            g = e;
                            h = f;
                        }
                    }
                    try {
                        FileOutputStream os = d();
                        if (os != null) {
                            FileChannel channel = os.getChannel();
                            // Exclusive file lock held only while h is written.
                            lock = channel.lock();
                            // 把待刷新缓冲区的日志信息刷新到磁盘文件
                            OutputStreamWriter out = new OutputStreamWriter(os);
                            h.writeTo(out, d);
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
                        h.clear();
                    }
                    i = false;
                }
                // Rescheduled even when the flush was skipped, keeping the periodic cycle going.
                c();
                break;
            default:
                break;
        }
        return true;
    }

}

/*
 * A Handler wrapper whose queue reaches its work only through weak references. Each posted
 * Runnable is queued as a WeakRunnable, and messages go to ExecHandler, which forwards them to the
 * Callback through a WeakReference. The Callback field and the runnables map hold the strong
 * references. Queued work therefore stays alive while the WeakHandler is reachable and can be
 * collected along with it.
 */
package com.basic.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 防内存泄漏的 Handler：消息队列里只有弱引用（Callback 与 Runnable），
 * 强引用由 WeakHandler 自己持有，随持有者一起释放。
 */
public class WeakHandler {
    private final Handler.Callback callback;
    private final ExecHandler exec;
    /**
     * Maps each caller Runnable to the wrapper actually queued; an entry leaves when its wrapper
     * runs or through the remove methods.
     */
    private final Map<Runnable, WeakRunnable> runnables = new ConcurrentHashMap<>();

    public WeakHandler() {
        this(null);
    }

    public WeakHandler(Handler.Callback callback) {
        this.callback = callback;
        exec = new ExecHandler(new WeakReference<>(callback));
    }

    public final boolean post(Runnable r) {
        return exec.post(wrap(r));
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return exec.postDelayed(wrap(r), delayMillis);
    }

    /**
     * Runnables that were never posted are ignored. Posting one twice reuses a single wrapper, so
     * this cancels every queued copy.
     */
    public final void removeCallbacks(Runnable r) {
        WeakRunnable weakRunnable = runnables.remove(r);
        if (weakRunnable != null) exec.removeCallbacks(weakRunnable);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return exec.sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * token 为 null 时移除全部消息和任务
     */
    public final void removeCallbacksAndMessages(Object token) {
        exec.removeCallbacksAndMessages(token);
        // A non-null token removes only the messages and callbacks carrying it and leaves the map
        // untouched.
        if (token == null) runnables.clear();
    }

    private WeakRunnable wrap(Runnable r) {
        WeakRunnable weakRunnable = runnables.get(r);
        if (weakRunnable == null) {
            weakRunnable = new WeakRunnable(this, r);
            runnables.put(r, weakRunnable);
        }
        return weakRunnable;
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> callback;

        ExecHandler(WeakReference<Handler.Callback> callback) {
            // Messages are handled on the Looper of the thread that constructs the WeakHandler.
            super(Looper.myLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback cb = callback.get();
            if (cb != null) cb.handleMessage(msg);
        }
    }

    private static class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> handler;
        private final WeakReference<Runnable> delegate;

        WeakRunnable(WeakHandler handler, Runnable delegate) {
            this.handler = new WeakReference<>(handler);
            this.delegate = new WeakReference<>(delegate);
        }

        @Override
        public void run() {
            Runnable r = delegate.get();
            WeakHandler h = handler.get();
            // If the delegate has already been collected, nothing runs.
            if (h != null && r != null) h.runnables.remove(r);
            if (r != null) r.run();
        }
    }
}

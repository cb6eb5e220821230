/*
 * Subclasses call start; compute runs on a new thread, and its value or throwable is stored.
 * onFinished is then posted to the main looper, where getResult returns the value or rethrows the
 * throwable.
 */
package com.dorlavia.android.util.widget;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs compute on its own thread, then onFinished on the main thread.
 */
public abstract class AndroidWorker {

    private Object result;
    private Throwable error;

    protected abstract Object compute();

    protected abstract void onFinished();

    /**
     * compute's result, or what compute threw.
     */
    protected final Object getResult() throws Throwable {
        // A throw from compute takes precedence; result stays null in that case.
        if (error != null) {
            throw error;
        }
        return result;
    }

    public final void start() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    result = compute();
                } catch (Throwable throwable) {
                    error = throwable;
                }
                // The post happens on both paths, so onFinished runs even after compute has
                // failed.
                handler.post(new Runnable() {
                    public void run() {
                        onFinished();
                    }
                });
            }
        }).start();
    }
}

package com.app.wjd.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs call() off the main thread, then onSuccess or onException, and always onFinally, on the main
 * thread. An exception thrown by onSuccess goes to onException too. execute() may run again on the
 * same object; each run reads the object's fields when it starts.
 */
public abstract class AsyncTask<ResultT> implements Callable<ResultT> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "AsyncTask");
            thread.setDaemon(true);
            return thread;
        }
    });

    public void execute() {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ResultT result = null;
                Exception error = null;
                try {
                    result = call();
                } catch (Exception e) {
                    error = e;
                }
                final ResultT finalResult = result;
                final Exception finalError = error;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(finalResult, finalError);
                    }
                });
            }
        });
    }

    private void finish(ResultT result, Exception error) {
        try {
            if (error == null) {
                onSuccess(result);
            } else {
                onException(error);
            }
        } catch (Exception e) {
            onException(e);
        } finally {
            onFinally();
        }
    }

    protected void onSuccess(ResultT resultT) throws Exception {
    }

    protected void onException(Exception e) throws RuntimeException {
        Ln.e(e);
    }

    protected void onFinally() throws RuntimeException {
    }
}

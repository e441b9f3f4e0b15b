/*
 * Replacement for EasyThread's Callback (com.lzh.easythread), which no registry serves: written
 * from this project's callers.
 */
package com.lzh.easythread;

/**
 * Told about each task on the worker thread that runs it.
 */
public interface Callback {
    void onError(String threadName, Throwable t);

    void onCompleted(String threadName);

    void onStart(String threadName);
}

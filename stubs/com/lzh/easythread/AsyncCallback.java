/*
 * Replacement for EasyThread's AsyncCallback (com.lzh.easythread), which no registry serves:
 * written from this project's callers.
 */
package com.lzh.easythread;

/**
 * Result of a task given to EasyThread.async, delivered on the main thread.
 */
public interface AsyncCallback<T> {
    void onSuccess(T t);

    void onFailed(Throwable t);
}

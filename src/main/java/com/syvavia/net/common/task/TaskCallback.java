/*
 * Receives a finished task's result, declared non-null.
 */
package com.syvavia.net.common.task;

import androidx.annotation.NonNull;

public interface TaskCallback<T> {

    void onResult(@NonNull TaskResult<T> result);
}

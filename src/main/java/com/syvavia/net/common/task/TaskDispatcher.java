/*
 * Delivers a task to its consumer by wrapping onComplete in a Runnable given to HandlerUtils.post,
 * so it runs when that post executes.
 */
package com.syvavia.net.common.task;

import androidx.annotation.NonNull;

import com.syvavia.net.common.utils.HandlerUtils;

public class TaskDispatcher {

    public static <TResult> void postResult(@NonNull final AbstractTask<TResult> task, @NonNull final TaskConsumer<TResult> consumer) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                consumer.onComplete(task);
            }
        });
    }
}

/*
 * Callback handed a whole finished task, including code and message.
 */
package com.syvavia.net.common.task;

import androidx.annotation.NonNull;

public interface TaskConsumer<TResult> {

    void onComplete(@NonNull AbstractTask<TResult> task);

}

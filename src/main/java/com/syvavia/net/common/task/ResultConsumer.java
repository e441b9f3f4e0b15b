/*
 * Callback that receives a finished value, declared non-null, through accept.
 */
package com.syvavia.net.common.task;

import androidx.annotation.NonNull;

public interface ResultConsumer<TResult> {

    void accept(@NonNull TResult result);
}

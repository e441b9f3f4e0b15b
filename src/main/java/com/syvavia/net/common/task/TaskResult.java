/*
 * Renames MutableTask's result as data.
 */
package com.syvavia.net.common.task;

import com.syvavia.net.common.constants.StatusCodes;

/**
 * A finished task's code and data; code 0 is success.
 */
public class TaskResult<T> extends MutableTask<T> {

    public T getData() {
        return getResult();
    }

    public void setData(T data) {
        setResult(data);
    }

    public boolean isSuccess() {
        // Only an exact match with StatusCodes.CODE_OK is success; every other code is failure.
        return getCode() == StatusCodes.CODE_OK;
    }
}

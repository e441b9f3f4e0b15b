/*
 * Plain mutable holder for AbstractTask, where each setter overwrites one field and each getter
 * returns it. A new task starts incomplete, with no result or message and the ResponseCodes
 * default code. Completion is a separate flag the caller must set, because setResult leaves it
 * unchanged.
 */
package com.syvavia.net.common.task;

import com.syvavia.net.common.net.constants.ResponseCodes;

public class MutableTask<TResult> extends AbstractTask<TResult> {

    private boolean completed = false;

    private TResult result = null;

    private int code = ResponseCodes.DEFAULT_CODE;

    private String message = null;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public TResult getResult() {
        return result;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public void setResult(TResult result) {
        this.result = result;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

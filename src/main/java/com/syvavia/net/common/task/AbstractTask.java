/*
 * Describes an outcome holding a code, message, result and completion flag; only code and result
 * are settable.
 */
package com.syvavia.net.common.task;

public abstract class AbstractTask<TResult> {

    public abstract int getCode();

    public abstract String getMessage();

    public abstract TResult getResult();

    public abstract boolean isCompleted();

    public abstract void setCode(int code);

    public abstract void setResult(TResult t);

}

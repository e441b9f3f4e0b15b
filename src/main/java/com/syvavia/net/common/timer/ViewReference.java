/*
 * Wraps a view in a WeakReference so holding it does not keep the view alive. It also derives an
 * integer key from the view.
 */
package com.syvavia.net.common.timer;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

class ViewReference{
    private static final String TAG = "ViewAware";
    protected Reference<View> view;

    public ViewReference(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view must not be null");
        } else {
            this.view = new WeakReference(view);
        }
    }

    public int getId() {
        View current = this.view.get();
        // Falls back to the wrapper's own identity hash once the view is collected, so that key
        // differs for each wrapper.
        return current == null ? super.hashCode() : current.getId();
    }

    public View getView() {
        return this.view.get();
    }

    public boolean isCleared() {
        return this.view.get() == null;
    }

}

/*
 * Adds nothing to AppCompatTextView; its constructors pass straight through, and the two-argument
 * one is the one layout inflation calls.
 */
package com.syvavia.net.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view, declared in layouts by its class name.
 */
public class ByteTextView extends AppCompatTextView {
    public ByteTextView(Context context) {
        super(context);
    }

    public ByteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ByteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

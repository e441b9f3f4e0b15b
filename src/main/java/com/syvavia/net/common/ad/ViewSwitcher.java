/*
 * Sets the visibility of three caller-supplied views from one of three state constants, making the
 * chosen view VISIBLE and the other two GONE so they take no layout space.
 */
package com.syvavia.net.common.ad;

import android.view.View;

/**
 * Shows exactly one of the ready, retry and loading views per state.
 */
public class ViewSwitcher {
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_RETRY = 3;

    public static void switchVisibleView(View readyView, View retryView, View loadingView, int state) {
        switch (state) {
            case STATE_LOADING:
                // The calls run in order: if one view is null, the NullPointerException is caught
                // and printed, views set before it keep their new visibility and those after it
                // keep their old one. For example, a null retryView here leaves readyView GONE but
                // loadingView unchanged.
                try {
                    readyView.setVisibility(View.GONE);
                    retryView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case STATE_READY:
                try {
                    readyView.setVisibility(View.VISIBLE);
                    retryView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            // Unknown state values change nothing.
            case STATE_RETRY:
                try {
                    readyView.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

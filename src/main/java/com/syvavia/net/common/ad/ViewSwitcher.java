package com.syvavia.net.common.ad;

import android.view.View;

/**
 * Shows exactly one of three views per state; the state order does not match the view order.
 */
public class ViewSwitcher {
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;

    public static void switchVisibleView(View firstView, View secondView, View thirdView, int state) {
        switch (state) {
            // STATE_FIRST shows the third view, not the first.
            case STATE_FIRST:
                try {
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.GONE);
                    thirdView.setVisibility(View.VISIBLE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case STATE_SECOND:
                try {
                    firstView.setVisibility(View.VISIBLE);
                    secondView.setVisibility(View.GONE);
                    thirdView.setVisibility(View.GONE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            // STATE_THIRD shows the second view; unknown state values change nothing.
            case STATE_THIRD:
                try {
                    firstView.setVisibility(View.GONE);
                    secondView.setVisibility(View.VISIBLE);
                    thirdView.setVisibility(View.GONE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

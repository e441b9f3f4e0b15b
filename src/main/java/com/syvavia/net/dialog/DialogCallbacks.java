/*
 * Declares two no-argument hooks, one for a primary action and one for a secondary action.
 */
package com.syvavia.net.dialog;

public interface DialogCallbacks {
    void onPrimary();

    void onSecondary();
}

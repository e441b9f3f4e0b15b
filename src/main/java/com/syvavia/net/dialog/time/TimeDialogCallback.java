/*
 * Contract for showing and closing a time dialog on an activity, each call carrying its
 * TimeDialogOptions.
 */
package com.syvavia.net.dialog.time;

import androidx.appcompat.app.AppCompatActivity;

public interface TimeDialogCallback {
    void showTimeDialog(boolean isForce, AppCompatActivity activity, TimeDialogOptions options);
    void closeTimeDialog(TimeDialogOptions dialogOptions, AppCompatActivity activity);
}

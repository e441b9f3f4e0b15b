/*
 * Mutable settings a time dialog is built from: a credit amount, a reward multiple, display and
 * reward flags, two listeners and a dialog type. Four setters return this so they can be chained,
 * while setCanGetAllCredits, setCanGetDouble and setDialogType return void and end a chain.
 */
package com.syvavia.net.dialog.time;

import android.content.DialogInterface;
import android.view.View;

public class TimeDialogOptions {

    private long currentCredit = 0L;
    private boolean canShowShare = false; // 是否顯示分享
    private boolean canGetDouble = false;
    private boolean canShowDouble = false;
    private int rewardMultiple = 0;
    private View.OnClickListener clickListener = null;
    private DialogInterface.OnDismissListener dismissListener = null;
    /**
     * -1 matches neither DialogType constant, so a type that was never set stays distinct from
     * TYPE_FIRST and TYPE_SECOND.
     */
    private int dialogType = -1;
    private boolean canGetAllCredits = false;

    public boolean isCanShowDouble() {
        return canShowDouble;
    }

    public long getCurrentCredit() {
        return currentCredit;
    }

    public int getDialogType() {
        return dialogType;
    }

    public int getRewardMultiple() {
        return rewardMultiple;
    }

    public boolean isCanGetAllCredits() {
        return canGetAllCredits;
    }

    public boolean isCanGetDouble() {
        return canGetDouble;
    }

    public void setCanGetAllCredits(boolean canGetAllCredits) {
        this.canGetAllCredits = canGetAllCredits;
    }

    public void setCanGetDouble(boolean canGetDouble) {
        this.canGetDouble = canGetDouble;
    }

    public TimeDialogOptions setCanShowDouble(boolean canShowDouble) {
        this.canShowDouble = canShowDouble;
        return this;
    }

    public TimeDialogOptions setCanShowShare(boolean canShowShare) {
        this.canShowShare = canShowShare;
        return this;
    }

    public TimeDialogOptions setCurrentCredit(long currentCredit) {
        this.currentCredit = currentCredit;
        return this;
    }

    /**
     * Stores any int unchecked; nothing here limits it to the DialogType constants.
     */
    public void setDialogType(int mCurrentDialogType) {
        this.dialogType = mCurrentDialogType;
    }

    public TimeDialogOptions setRewardMultiple(int rewardMultiple) {
        this.rewardMultiple = rewardMultiple;
        return this;
    }

    /**
     * Values for dialogType; getDialogType returns -1 rather than either of these until
     * setDialogType runs.
     */
    public static class DialogType{
        public static final int TYPE_FIRST = 1;
        public static final int TYPE_SECOND = 2;
    }

}

/*
 * Plain holder for one reward-video credit; the amount is only written here, and isSuccess reads
 * back the done flag.
 */
package com.syvavia.net.common.gottime.model;

/**
 * One reward-video credit as CreditManager hands it out: its amount and whether the video was
 * watched to its end, which is what makes it a success.
 */
public class WithdrawTask {

    private long amount;
    private boolean done;

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    /**
     * False until setDone(true) is called.
     */
    public boolean isSuccess() {
        return done;
    }
}

/*
 * One-field request body whose done flag stays false until setDone is called.
 */
package com.syvavia.net.common.gottime.server;

/**
 * Body of the "reward video watched" credit request: whether the video was watched to its end.
 * CreditManager fills one for each reward video; the credit itself is worked out locally.
 */
public class CreditRewardVideoRequest {

    private boolean done;

    public void setDone(boolean done) {
        this.done = done;
    }
}

/*
 * Holds one normal credit's amount, duration and type; of these, only the duration is read back.
 */
package com.syvavia.net.common.gottime.model;

/**
 * One normal credit as CreditManager hands it out: its amount, its type and its duration, the wait
 * in seconds before the next credit, which CreditManager also stores as the next-play time.
 */
public class RewardTask {

    private long amount;
    private int duration;
    private int type;

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The int duration is widened to long unchanged, so a duration of 30 reads as 30.
     */
    public long getCooldownSeconds() {
        return duration;
    }
}

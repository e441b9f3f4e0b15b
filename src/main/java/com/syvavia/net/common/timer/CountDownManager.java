/*
 * Callers use the shared getInstance object and start, which fetches or creates the timer for an
 * interval, points the view's id at it and then starts it. Two maps share this object's monitor:
 * one from view id to timer, and one from interval to timer. The interval map is built lazily on
 * the first creating lookup. Detaching the last bound view cancels and forgets every timer, while
 * cancelTimer drops just one interval.
 */
package com.syvavia.net.common.timer;

import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one count-down timer per tick interval and remembers which timer each view is bound to,
 * keyed by view id.
 */
public class CountDownManager {
    private static final String TAG = "CountDownTask";
    /**
     * Keyed by View.getId(), so views sharing an id, such as views with no id set, occupy one
     * entry and the later binding wins.
     */
    private final Map<Integer, CountDownTimer> viewTimers = new HashMap<>();
    /**
     * Volatile and null until the first obtainTimer call with create true; every reader checks for
     * null before locking.
     */
    private volatile Map<Long, CountDownTimer> timersByInterval = null;

    /**
     * Unbinds the view from the timer stored under its id, even when that is the same timer, then
     * stores the new one and returns the previous one.
     */
    private CountDownTimer replaceTimer(View view, CountDownTimer timer, long targetMillis) {
        ViewReference reference = new ViewReference(view);
        int viewId = reference.getId();
        synchronized (this) {
            CountDownTimer previous = this.viewTimers.get(viewId);
            if (previous != null) {
                previous.unbindView(view);
            }

            this.viewTimers.put(viewId, timer);
            return previous;
        }
    }

    private static CountDownManager instance = null;

    public static CountDownManager getInstance() {
        if (instance == null) {
            instance = new CountDownManager();
        }
        return instance;
    }

    /**
     * Uptime clock that keeps counting through deep sleep, so wall-clock changes do not shift
     * countdowns measured against it.
     */
    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Only drops the mapping and returns the timer; onViewDetached decides whether to unbind or
     * cancel.
     */
    private CountDownTimer removeTimer(View view) {
        ViewReference reference = new ViewReference(view);
        int viewId = reference.getId();

        synchronized (this) {
            CountDownTimer timer = this.viewTimers.get(viewId);
            if (timer != null) {
                this.viewTimers.remove(viewId);
            }

            return timer;
        }
    }

    /**
     * Cancels each timer before clearing the interval map, then empties the view map under a
     * second lock; the interval map object itself is kept.
     */
    public void cancelAll() {
        if (this.timersByInterval != null) {
            synchronized (this) {
                for(CountDownTimer timer:this.timersByInterval.values()){
                    if (timer != null) {
                        timer.cancel();
                    }
                }


                this.timersByInterval.clear();
            }
        }
        synchronized (this) {
            this.viewTimers.clear();
        }
    }

    protected void cancelTimer(long intervalMillis) {
        CountDownTimer timer = this.removeTimerByInterval(intervalMillis);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Example: with two views bound, detaching one unbinds it and leaves the timers running;
     * detaching the last calls cancelAll instead, with no unbindView for it.
     */
    public void onViewDetached(View view) {
        CountDownTimer timer = this.removeTimer(view);
        boolean noViewsLeft = false;

        // Size is read under the lock after removal, so it counts the remaining bindings.
        synchronized (this) {
            if (this.viewTimers.size() == 0) {
                noViewsLeft = true;
            }
        }

        if (noViewsLeft) {
            this.cancelAll();
        } else if (timer != null){
            timer.unbindView(view);
        }
    }

    public CountDownTimer getTimer(long intervalMillis) {
        return this.obtainTimer(intervalMillis, false);
    }

    /**
     * With create false this only looks up and may return null; with true it returns the existing
     * timer for the interval or makes and stores a new one.
     */
    protected CountDownTimer obtainTimer(long intervalMillis, boolean create) {
        if (!create) {
            // The lookup path never creates the map, so it returns null before any start.
            return this.timersByInterval != null ? this.timersByInterval.get(intervalMillis) : null;
        } else {
            // Double-checked creation; the volatile field lets the unlocked check see a fully
            // built map.
            if (this.timersByInterval == null) {
                synchronized (this) {
                    if (this.timersByInterval == null) {
                        // LinkedHashMap keeps insertion order, so getAllTimers lists timers in the
                        // order their intervals were first created.
                        this.timersByInterval = Collections.synchronizedMap(new LinkedHashMap());
                    }
                }
            }

            synchronized (this) {
                // Get and put run under one lock, so two callers asking for the same interval
                // receive the same timer.
                CountDownTimer timer = this.timersByInterval.get(intervalMillis);
                if (timer == null) {
                    timer = new CountDownTimer(intervalMillis);
                    this.timersByInterval.put(intervalMillis, timer);
                }

                return timer;
            }
        }
    }

    /**
     * Returns null, not an empty list, when no timer exists; otherwise a new list in creation
     * order.
     */
    public List<CountDownTimer> getAllTimers() {
        List timers = null;
        if (this.timersByInterval != null) {
            synchronized (this) {
                for(CountDownTimer timer:this.timersByInterval.values()){
                    if (timers == null) {
                        timers = new ArrayList();
                    }

                    timers.add(timer);
                }


            }
        }

        return timers;
    }

    /**
     * Removes the mapping without cancelling; cancelTimer is the path that also cancels.
     */
    protected CountDownTimer removeTimerByInterval(long intervalMillis) {
        if (this.timersByInterval != null) {
            synchronized (this) {
                return this.timersByInterval.remove(intervalMillis);
            }
        } else {
            return null;
        }
    }

    /**
     * Reuses the timer for intervalMillis if present, so starting again with the same interval
     * restarts that timer rather than adding a second one.
     */
    public CountDownManager start(View view, long targetMillis, long intervalMillis, CountDownTimer.Listener listener) {
        // Order matters: the view is moved off its old timer before the shared timer starts for
        // it.
        CountDownTimer timer = this.obtainTimer(intervalMillis, true);
        this.replaceTimer(view, timer, targetMillis);
        timer.start(view, targetMillis, listener);
        return this;
    }
}

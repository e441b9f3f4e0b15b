/*
 * Keeps view bindings in one locked list, driven by a single self-rescheduling Runnable on the
 * main looper. start, unbindView and cancel may change the list from any thread. tick sorts the
 * bindings under the lock, reschedules itself, then calls listeners outside the lock from copied
 * lists, so a listener may start or unbind views.
 */
package com.syvavia.net.common.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One clock per tick interval, driving every view bound to it: each tick tells a view how many
 * milliseconds it has left until its target time (on the elapsed-realtime clock), and once that
 * time has passed the view is finished and unbound. The clock stops when no view is left.
 */
public class CountDownTimer {

    public interface Listener {
        void onTick(View view, long millisUntilFinished);

        void onFinish(View view);
    }

    /**
     * Ties one view to an absolute target time and its listener; the view sits in a ViewReference,
     * so a binding can outlive its view.
     */
    private static class Binding {
        final ViewReference view;
        final long targetMillis;
        final Listener listener;

        Binding(View view, long targetMillis, Listener listener) {
            this.view = new ViewReference(view);
            this.targetMillis = targetMillis;
            this.listener = listener;
        }
    }

    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Binding> bindings = new ArrayList<>();

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public CountDownTimer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * Binds the view (replacing its earlier binding) and ticks at once on the main thread.
     */
    public void start(View view, long targetMillis, Listener listener) {
        // A view keeps at most one binding: its old binding, and any binding whose view is gone,
        // is dropped before the new one is added.
        synchronized (bindings) {
            removeBinding(view);
            bindings.add(new Binding(view, targetMillis, listener));
        }
        // Cancelling the pending tick and posting a new one gives the new binding its first onTick
        // right away, instead of after up to one interval.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void unbindView(View view) {
        synchronized (bindings) {
            removeBinding(view);
        }
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        synchronized (bindings) {
            bindings.clear();
        }
    }

    private void removeBinding(View view) {
        for (Iterator<Binding> it = bindings.iterator(); it.hasNext(); ) {
            View bound = it.next().view.getView();
            if (bound == null || bound == view) {
                it.remove();
            }
        }
    }

    private void tick() {
        long now = SystemClock.elapsedRealtime();
        List<Binding> ticking = new ArrayList<>();
        List<Binding> finished = new ArrayList<>();
        boolean more;
        synchronized (bindings) {
            for (Iterator<Binding> it = bindings.iterator(); it.hasNext(); ) {
                Binding binding = it.next();
                if (binding.view.isCleared()) {
                    it.remove();
                } else if (binding.targetMillis <= now) {
                    it.remove();
                    finished.add(binding);
                } else {
                    ticking.add(binding);
                }
            }
            more = !bindings.isEmpty();
        }
        // The next tick is set before the listeners run, so one that starts a view again keeps
        // its own immediate tick.
        handler.removeCallbacks(tick);
        if (more) {
            handler.postDelayed(tick, intervalMillis);
        }
        for (Binding binding : ticking) {
            View view = binding.view.getView();
            if (view != null) {
                // With an interval of 1000 and a target 2500 ms ahead, ticks report 2500, about
                // 1500 and about 500, and onFinish comes on the next tick, up to one interval
                // late.
                binding.listener.onTick(view, binding.targetMillis - now);
            }
        }
        for (Binding binding : finished) {
            View view = binding.view.getView();
            if (view != null) {
                binding.listener.onFinish(view);
            }
        }
    }
}

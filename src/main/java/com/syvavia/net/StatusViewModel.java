/*
 * Subscribes to ConnectTimeManager for as long as the ViewModel lives and turns each state it
 * reports into a LiveData value. The constructor registers the listener and onCleared removes it,
 * both using the same listener object.
 */
package com.syvavia.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvavia.net.helper.ConnectTimeManager;

/**
 * The connection-time state for a screen: every state that ConnectTimeManager reports (code and
 * milliseconds left), delivered on the main thread while the screen lives.
 */
public class StatusViewModel extends ViewModel {
    private final MutableLiveData<Pair<Integer, Long>> timeState = new MutableLiveData<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field because each evaluation of this::onStateChanged makes a new object, and
     * remove needs the one that was added.
     */
    private final ConnectTimeManager.StateListener stateListener = this::onStateChanged;

    public StatusViewModel() {
        ConnectTimeManager.getInstance().addStateListener(stateListener);
    }

    private void onStateChanged(Pair<Integer, Long> state) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            timeState.setValue(state);
        } else {
            // Posting to the handler delivers every state in order. LiveData.postValue would keep
            // only the last of several values posted before the main thread runs.
            mainHandler.post(() -> timeState.setValue(state));
        }
    }

    public LiveData<Pair<Integer, Long>> getTimeState() {
        return timeState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ConnectTimeManager.getInstance().removeStateListener(stateListener);
    }
}

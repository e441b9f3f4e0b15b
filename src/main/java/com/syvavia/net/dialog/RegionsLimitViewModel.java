/*
 * Keeps the region-limit dialog's unlock state for observers of getUnlockState; it holds no value
 * until unlock first runs.
 */
package com.syvavia.net.dialog;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The region-limit dialog's state: unlockState becomes 0 once the user has lifted the limit.
 */
public class RegionsLimitViewModel extends AndroidViewModel {
    private final MutableLiveData<Integer> unlockState = new MutableLiveData<>();

    public RegionsLimitViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Integer> getUnlockState() {
        return unlockState;
    }

    public void unlock() {
        // setValue must be called on the main thread; each call notifies active observers again,
        // even when 0 was already set.
        unlockState.setValue(0);
    }
}

/*
 * Exposes a LiveData that is set to true whenever the shared remote configuration calls back, by
 * registering with the singleton for the lifetime of this view model.
 */
package com.syvavia.net.common.cloud;

import app.config.RemoteConfig;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syvavia.net.common.utils.ResultCallback;

public class CloudConfigViewModel extends AndroidViewModel {
    private ResultCallback<RemoteConfig> configListener = new ResultCallback<RemoteConfig>() {
        @Override
        public void onResult(RemoteConfig... remoteConfigs) {
            // postValue works from any thread; the first true arrives during construction, because
            // addListener calls back at once.
            getRefreshing().postValue(true);
        }
    };
    private MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public CloudConfigViewModel(Application application) {
        super(application);
        // Field initialisers have already run, so refreshing exists when the immediate callback
        // fires.
        AppCloudConfig.getInstance().addListener(configListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters so the singleton no longer keeps this cleared view model reachable through
        // its listener.
        AppCloudConfig.getInstance().removeListener(configListener);
    }

    public MutableLiveData<Boolean> getRefreshing() {
        return refreshing;
    }
}

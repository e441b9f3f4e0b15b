/*
 * Keeps one process-wide remote configuration and a list of callbacks, reached through a lazily
 * created singleton. getConfig resolves the configuration once and then keeps it in memory. It
 * falls back through a bundled encoded default, the encrypted stored copy and an empty instance,
 * so callers never get null. refreshConfig starts a background download of a separate app-config
 * document when the stored update time is older than the configured delay, and skips the request
 * while an earlier one is still marked as running. A listener gets the current configuration as
 * soon as it registers.
 */
package com.syvavia.net.common.cloud;

import app.config.EncodedAdConfig;
import app.config.RemoteConfig;

import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.syvavia.net.common.bean.AppConfigInfo;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.task.AbstractTask;
import com.syvavia.net.common.tool.ThreadPool;
import com.syvavia.net.common.utils.AdShowLimiter;
import com.syvavia.net.common.utils.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class AppCloudConfig {
    /**
     * Storage key under which refreshConfig saves the downloaded AppConfigInfo; unlike the other
     * keys it is public.
     */
    public static final String appConfigKey = "file_key_cloud_app_config";
    /**
     * Key for the encrypted stored RemoteConfig: getConfig reads and writes it, and clearCache
     * removes it.
     */
    private static final String cloudConfigKey = "file_key_cloud_app_cloud_config";
    /**
     * Key for the last update time in milliseconds that isCacheExpired compares against; when the
     * key is absent the value reads as 0.
     */
    private static final String cloudConfigUpdateTimeKey = "file_key_cloud_app_cloud_config_update_time";
    private static final String configUrl = "https://cdn.example/config/app_config.json";
    /**
     * In-memory configuration; once getConfig sets it, the same object is returned for the rest of
     * the process, and clearCache does not reset it.
     */
    private RemoteConfig config;
    /**
     * Created on the first addListener; null means no listener has ever registered.
     */
    private List<ResultCallback<RemoteConfig>> listeners = null;
    /**
     * Set before a download is submitted and cleared by the background task, so refreshConfig
     * skips further requests in between.
     */
    private boolean updating;

    private AppCloudConfig() {
    }

    /**
     * The holder class is initialised the first time this is called, which creates the instance
     * exactly once.
     */
    public static AppCloudConfig getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Passes the task's result to every registered listener in registration order; does nothing if
     * no listener is registered or the task has no result.
     */
    private void notifyListeners(@NonNull AbstractTask<RemoteConfig> remoteConfigAbstractTask) {
        if (this.listeners == null || remoteConfigAbstractTask.getResult() == null) return;
        for (ResultCallback<RemoteConfig> listener : this.listeners) {
            listener.onResult(remoteConfigAbstractTask.getResult());
        }
    }

    private boolean isCacheExpired() {
        // Compares the milliseconds elapsed since the stored update time with the configured
        // delay. With a stored time of 0, the elapsed value is the whole current epoch time, so a
        // missing timestamp counts as expired for any ordinary delay. Calling getConfig here can
        // run the full resolution chain.
        return ((double) System.currentTimeMillis() - CacheFacade.getLong(cloudConfigUpdateTimeKey, 0L)) > getConfig().getCloudUpdateDelay();
    }

    // Resolves the config from memory, then the bundled data (upgraded case), the stored copy, the bundled default, or an empty instance.
    @NonNull
    public RemoteConfig getConfig() {
        // Once resolved, the same object is returned on every later call without reading storage.
        if (this.config != null) {
            return this.config;
        }
        try {
            // When the limiter reports an upgrade, the bundled default takes priority over any
            // stored copy and replaces it.
            if (AdShowLimiter.isUpgraded()) {
                new EncodedAdConfig();
                this.config = CacheFacade.getDecodedObject("eyJpc19wcm9iYWJpbGl0eSI6ZmFsc2UsImNsb3VkX3VwZGF0ZV9kZWxheSI6MzYwMDAwMCwiYWRf\nY29uZmlnIjp7ImFkX21heF9jYWNoZV9jb3VudCI6MywiYWRfbmF0aXZlX21heF9jYWNoZV9jb3Vu\ndCI6MSwiYWRfc2hvd19taW5fZGVsYXlfdGltZSI6MTAsImFkbW9iX2lfY2FjaGVfdGltZSI6NjYw\nMDAwLCJjb25uZWN0X2FkX2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlk\nIjoxMDAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6Im5vcl9hZGJfaV9oIiwic2hvd0RlbGF5\nTWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvNTY3NTM3NjI3MSIs\nIndlaWdodCI6MX0seyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjoxMDAwMDEsImxv\nYWREZWxheVNlYyI6MCwibmFtZSI6Im5vcl9hZGJfaV9tIiwic2hvd0RlbGF5TWluIjowLjAsInVu\naXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvNTgzNTE1ODM3MSIsIndlaWdodCI6Mn1d\nLCJlbmNvdXJhZ2VfYWRfY2xvdWQiOm51bGwsImV4dHJhX25hdGl2ZV9hZF9jbG91ZCI6W3sicGxh\ndGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAxLCJpZCI6MTQwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5h\nbWUiOiJzcGVjX25hdF9hZF9uX2giLCJzaG93RGVsYXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1w\ndWItODk3NTE0Nzg4MjUzMjE1OS8yODc1OTA4NzY2Iiwid2VpZ2h0IjoxfSx7InBsYXRmb3JtX2Nh\nY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjE0MDAwMSwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoic3Bl\nY19uYXRfYWRfbl9tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUx\nNDc4ODI1MzIxNTkvMzA3MzM3MzQwMiIsIndlaWdodCI6Mn1dLCJuYXRpdmVfYWRfY2xvdWQiOlt7\nInBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjQwMDAwMiwibG9hZERlbGF5U2VjIjow\nLCJuYW1lIjoibmF0X2FkX25faCIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1\nYi04OTc1MTQ3ODgyNTMyMTU5LzM3NTU3ODk5NDEiLCJ3ZWlnaHQiOjF9LHsicGxhdGZvcm1fY2Fj\naGVfdHlwZSI6MTAwMDAxLCJpZCI6NDAwMDAyLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJuYXRf\nYWRfbl9tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1\nMzIxNTkvNDg3NzI5OTkyMyIsIndlaWdodCI6Mn1dLCJzaG93X2ZiX2xvYWRpbmdfdGltZSI6MTUw\nMCwic3BlY2lhbF9hZF9jbG91ZCI6W3sicGxhdGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAxLCJpZCI6\nMjAwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJzcGVjX2FkYl9pX2giLCJzaG93RGVsYXlN\naW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItODk3NTE0Nzg4MjUzMjE1OS82NzY1MDk2NjYyIiwi\nd2VpZ2h0IjoxfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjIwMDAwMSwibG9h\nZERlbGF5U2VjIjowLCJuYW1lIjoic3BlY19hZGJfaV9tIiwic2hvd0RlbGF5TWluIjowLjAsInVu\naXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvMTUxMjc2OTk4NSIsIndlaWdodCI6Mn1d\nLCJzcGVjaWFsX3ZpZGVvX2FkX2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEs\nImlkIjoxMTAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6InNwZWNfcmV3YXJkX2FkYl9oIiwi\nc2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvNzEw\nNjkwNTYxMyIsIndlaWdodCI6MX0seyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjox\nMTAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6InNwZWNfcmV3YXJkX2FkYl9tIiwic2hvd0Rl\nbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvODk5NjkxOTM5\nNSIsIndlaWdodCI6Mn1dLCJzcGxhc2hfYWRfY2xvdWQiOm51bGwsInZpZGVvX21heF9jYWNoZV9j\nb3VudCI6MSwidmlkZW9fYWRfY2xvdWQiOlt7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwi\naWQiOjMwMDAwMSwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoicmV3YXJkX2FkYl9oIiwic2hvd0Rl\nbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvOTkzODA1NDkx\nMCIsIndlaWdodCI6MX1dLCJ5b2FkeF9uYXRpdmVfYWRfY2xvdWQiOltdLCJ5b2FkeF9wdXNoX2Fk\nX2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjo5MDAwMDUsImxvYWRE\nZWxheVNlYyI6MCwibmFtZSI6ImJvdHRvbV95b2FkeF9uIiwic2hvd0RlbGF5TWluIjowLjAsInVu\naXQiOiJib3R0b21feW9hZHhfbiIsIndlaWdodCI6M31dfSwicGF5X3Byb21vdGVfY291bnRyeSI6\nWyJTQSIsIkFFIiwiTVkiLCJUUiIsIlJVIiwiQlIiLCJVQSIsIlVTIiwiQ0EiLCJHQiIsIkZSIiwi\nREUiLCJKUCIsIlRIIl0sInByZV9jb3RfdGltZSI6MCwic3BlY19jb3VudHJ5X2xpc3QiOlsiVVMi\nLCJDQSIsIkdCIiwiREUiLCJGUiIsIkpQIl0sInVwZ3JhZGVfY29uZmlnIjp7ImZvcmNlX3VwZGF0\nZSI6ZmFsc2UsInR5cGUiOjAsInRpdGxlIjoiTmV3IFZlcnNpb24iLCJtc2ciOiJUaGlzIHVwZGF0\nZSBpbmNsdWRlczpcbi0gQnVnIGZpeGVzXG4tIFBlcmZvcm1hbmNlIGltcHJvdmVtZW50cyIsImp1\nbXBfdXJsIjoiaHR0cHM6Ly9wbGF5Lmdvb2dsZS5jb20vc3RvcmUvYXBwcy9kZXRhaWxzP2lkXHUw\nMDNkY29tLm1hdGUudnBuIiwidmVyc2lvbl9jb2RlIjoxNDI3N30sInZwbl90aW1lX25vcm1hbCI6\nMCwidnBuX3RpbWVfdmlkZW8iOjB9\n",
                        RemoteConfig.class);
                if (this.config != null) {
                    // Stores the decoded default encrypted under the cloud config key, so after a
                    // restart the stored-copy step finds it.
                    CacheFacade.putEncrypted(cloudConfigKey, this.config, true);
                    return this.config;
                }
            }
        } catch (Throwable throwable) {
            // A failure in the upgrade path is only logged; resolution continues with the stored
            // copy.
            throwable.printStackTrace();
        }
        try {
            // Reads the stored copy with a null default, which lets the next step fall back to the
            // bundled data.
            this.config = CacheFacade.get(cloudConfigKey, null, RemoteConfig.class);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Without a stored copy the bundled default is decoded again, but this time it is not
        // written back to storage.
        if (this.config == null) {
            new EncodedAdConfig();
            this.config = (RemoteConfig) CacheFacade.getDecodedObject("eyJpc19wcm9iYWJpbGl0eSI6ZmFsc2UsImNsb3VkX3VwZGF0ZV9kZWxheSI6MzYwMDAwMCwiYWRf\nY29uZmlnIjp7ImFkX21heF9jYWNoZV9jb3VudCI6MywiYWRfbmF0aXZlX21heF9jYWNoZV9jb3Vu\ndCI6MSwiYWRfc2hvd19taW5fZGVsYXlfdGltZSI6MTAsImFkbW9iX2lfY2FjaGVfdGltZSI6NjYw\nMDAwLCJjb25uZWN0X2FkX2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlk\nIjoxMDAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6Im5vcl9hZGJfaV9oIiwic2hvd0RlbGF5\nTWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvNTY3NTM3NjI3MSIs\nIndlaWdodCI6MX0seyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjoxMDAwMDEsImxv\nYWREZWxheVNlYyI6MCwibmFtZSI6Im5vcl9hZGJfaV9tIiwic2hvd0RlbGF5TWluIjowLjAsInVu\naXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvNTgzNTE1ODM3MSIsIndlaWdodCI6Mn1d\nLCJlbmNvdXJhZ2VfYWRfY2xvdWQiOm51bGwsImV4dHJhX25hdGl2ZV9hZF9jbG91ZCI6W3sicGxh\ndGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAxLCJpZCI6MTQwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5h\nbWUiOiJzcGVjX25hdF9hZF9uX2giLCJzaG93RGVsYXlNaW4iOjAuMCwidW5pdCI6ImNhLWFwcC1w\ndWItODk3NTE0Nzg4MjUzMjE1OS8yODc1OTA4NzY2Iiwid2VpZ2h0IjoxfSx7InBsYXRmb3JtX2Nh\nY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjE0MDAwMSwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoic3Bl\nY19uYXRfYWRfbl9tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUx\nNDc4ODI1MzIxNTkvMzA3MzM3MzQwMiIsIndlaWdodCI6Mn1dLCJuYXRpdmVfYWRfY2xvdWQiOlt7\nInBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjQwMDAwMiwibG9hZERlbGF5U2VjIjow\nLCJuYW1lIjoibmF0X2FkX25faCIsInNob3dEZWxheU1pbiI6MC4wLCJ1bml0IjoiY2EtYXBwLXB1\nYi04OTc1MTQ3ODgyNTMyMTU5LzM3NTU3ODk5NDEiLCJ3ZWlnaHQiOjF9LHsicGxhdGZvcm1fY2Fj\naGVfdHlwZSI6MTAwMDAxLCJpZCI6NDAwMDAyLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJuYXRf\nYWRfbl9tIiwic2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1\nMzIxNTkvNDg3NzI5OTkyMyIsIndlaWdodCI6Mn1dLCJzaG93X2ZiX2xvYWRpbmdfdGltZSI6MTUw\nMCwic3BlY2lhbF9hZF9jbG91ZCI6W3sicGxhdGZvcm1fY2FjaGVfdHlwZSI6MTAwMDAxLCJpZCI6\nMjAwMDAxLCJsb2FkRGVsYXlTZWMiOjAsIm5hbWUiOiJzcGVjX2FkYl9pX2giLCJzaG93RGVsYXlN\naW4iOjAuMCwidW5pdCI6ImNhLWFwcC1wdWItODk3NTE0Nzg4MjUzMjE1OS82NzY1MDk2NjYyIiwi\nd2VpZ2h0IjoxfSx7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwiaWQiOjIwMDAwMSwibG9h\nZERlbGF5U2VjIjowLCJuYW1lIjoic3BlY19hZGJfaV9tIiwic2hvd0RlbGF5TWluIjowLjAsInVu\naXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvMTUxMjc2OTk4NSIsIndlaWdodCI6Mn1d\nLCJzcGVjaWFsX3ZpZGVvX2FkX2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEs\nImlkIjoxMTAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6InNwZWNfcmV3YXJkX2FkYl9oIiwi\nc2hvd0RlbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvNzEw\nNjkwNTYxMyIsIndlaWdodCI6MX0seyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjox\nMTAwMDEsImxvYWREZWxheVNlYyI6MCwibmFtZSI6InNwZWNfcmV3YXJkX2FkYl9tIiwic2hvd0Rl\nbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvODk5NjkxOTM5\nNSIsIndlaWdodCI6Mn1dLCJzcGxhc2hfYWRfY2xvdWQiOm51bGwsInZpZGVvX21heF9jYWNoZV9j\nb3VudCI6MSwidmlkZW9fYWRfY2xvdWQiOlt7InBsYXRmb3JtX2NhY2hlX3R5cGUiOjEwMDAwMSwi\naWQiOjMwMDAwMSwibG9hZERlbGF5U2VjIjowLCJuYW1lIjoicmV3YXJkX2FkYl9oIiwic2hvd0Rl\nbGF5TWluIjowLjAsInVuaXQiOiJjYS1hcHAtcHViLTg5NzUxNDc4ODI1MzIxNTkvOTkzODA1NDkx\nMCIsIndlaWdodCI6MX1dLCJ5b2FkeF9uYXRpdmVfYWRfY2xvdWQiOltdLCJ5b2FkeF9wdXNoX2Fk\nX2Nsb3VkIjpbeyJwbGF0Zm9ybV9jYWNoZV90eXBlIjoxMDAwMDEsImlkIjo5MDAwMDUsImxvYWRE\nZWxheVNlYyI6MCwibmFtZSI6ImJvdHRvbV95b2FkeF9uIiwic2hvd0RlbGF5TWluIjowLjAsInVu\naXQiOiJib3R0b21feW9hZHhfbiIsIndlaWdodCI6M31dfSwicGF5X3Byb21vdGVfY291bnRyeSI6\nWyJTQSIsIkFFIiwiTVkiLCJUUiIsIlJVIiwiQlIiLCJVQSIsIlVTIiwiQ0EiLCJHQiIsIkZSIiwi\nREUiLCJKUCIsIlRIIl0sInByZV9jb3RfdGltZSI6MCwic3BlY19jb3VudHJ5X2xpc3QiOlsiVVMi\nLCJDQSIsIkdCIiwiREUiLCJGUiIsIkpQIl0sInVwZ3JhZGVfY29uZmlnIjp7ImZvcmNlX3VwZGF0\nZSI6ZmFsc2UsInR5cGUiOjAsInRpdGxlIjoiTmV3IFZlcnNpb24iLCJtc2ciOiJUaGlzIHVwZGF0\nZSBpbmNsdWRlczpcbi0gQnVnIGZpeGVzXG4tIFBlcmZvcm1hbmNlIGltcHJvdmVtZW50cyIsImp1\nbXBfdXJsIjoiaHR0cHM6Ly9wbGF5Lmdvb2dsZS5jb20vc3RvcmUvYXBwcy9kZXRhaWxzP2lkXHUw\nMDNkY29tLm1hdGUudnBuIiwidmVyc2lvbl9jb2RlIjoxNDI3N30sInZwbl90aW1lX25vcm1hbCI6\nMCwidnBuX3RpbWVfdmlkZW8iOjB9\n",
                    RemoteConfig.class);
        }
        // Last resort, so the @NonNull contract holds even when decoding yields null.
        if (this.config == null) {
            this.config = new RemoteConfig();
        }
        return this.config;
    }

    /**
     * Reads the field directly instead of calling getConfig. Before the configuration has been
     * resolved it returns an empty list rather than starting resolution.
     */
    public List<String> getPayPromoteCountries() {
        if (this.config == null || this.config.getPayPromoteCountry() == null) {
            return new ArrayList<>();
        }
        return this.config.getPayPromoteCountry();
    }

    /**
     * Deletes only the stored copy. The in-memory configuration and the update time stay, so
     * getConfig keeps returning the current object.
     */
    public void clearCache() {
        CacheFacade.remove(cloudConfigKey);
    }

    /**
     * Calls the callback at once, on the caller's thread, with the resolved configuration before
     * storing it, so a new listener does not have to wait for a refresh to see a value. Adding the
     * same callback twice registers it twice.
     */
    public void addListener(@NonNull ResultCallback<RemoteConfig> remoteConfigResultCallback) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        remoteConfigResultCallback.onResult(getConfig());
        this.listeners.add(remoteConfigResultCallback);
    }

    /**
     * Removes one occurrence of the callback; an unknown callback, or a call made before any
     * addListener, is ignored.
     */
    public void removeListener(ResultCallback<RemoteConfig> remoteConfigResultCallback) {
        if (this.listeners == null) return;
        this.listeners.remove(remoteConfigResultCallback);
    }

    /**
     * Returns at once when the stored update time is still within the delay or a download is
     * marked running. Otherwise the fetch, the JSON parse into AppConfigInfo and the store run on
     * the shared executor, and this method does not wait for them. The result goes only to the
     * app-config key.
     */
    public void refreshConfig(Context context) {
        if (!isCacheExpired()) return;
        if (this.updating) return;
        this.updating = true;
        ThreadPool.getExecutor().execute(new Runnable() {
            public void run() {
                try {
                    CacheFacade.put(appConfigKey, GsonUtils.fromJson(HttpTextFetcher.INSTANCE.fetchText(configUrl), AppConfigInfo.class));
                    // This flag is cleared after the fetch and store complete, or on failure below.
                    AppCloudConfig.this.updating = false;
                } catch (Exception exception) {
                    // A fetch, parse or store failure is logged and the flag is cleared, so a
                    // later refreshConfig call can try again.
                    exception.printStackTrace();
                    AppCloudConfig.this.updating = false;
                }
            }
        });
    }

    /**
     * The instance is built only when getInstance first touches this class, and class
     * initialisation guarantees that happens once.
     */
    private static class SingletonHolder {
        private static final AppCloudConfig instance = new AppCloudConfig();
    }
}

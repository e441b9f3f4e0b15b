/*
 * Keeps the app's server list in static state and refreshes it from a remote encrypted config.
 * getServerResponse fills the list lazily, for upgraded users from the bundled asset and otherwise
 * from the stored encrypted copy, falling back to the asset, which is decrypted with a key cut to
 * 16 chars. refreshServers fetches on a pool thread, decrypts, parses and stores the result, then
 * runs latency tests before handing the list to the dispatcher and the optional callback.
 * cachedServers, refreshing and source are static fields written both from the caller's thread and
 * from pool threads.
 */
package com.syvavia.net.common.cloud;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.BuildConfig;
import com.syvavia.net.common.R;
import com.syvavia.net.common.ad.AdPolicy;
import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.cipher.AesCipherHelper;
import com.syvavia.net.common.constants.AppConstants;
import com.syvavia.net.common.regions.server.bean.ServerGroup;
import com.syvavia.net.common.regions.server.bean.ServerResponse;
import com.syvavia.net.common.regions.server.vm.ServerResponseDispatcher;
import com.syvavia.net.common.report.FunnelReporter;
import com.syvavia.net.common.tool.ThreadPool;
import com.syvavia.net.common.utils.AdShowLimiter;
import com.syvavia.net.common.utils.AssetReader;
import com.syvavia.net.common.utils.NetworkStatusUtils;
import com.github.shadowsocks.AsyncExecutor;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.optimizer.LatencyProbe;
import com.github.shadowsocks.optimizer.connection.ScoreTester;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CloudSync {
    /**
     * Config used when ads are disabled or the region is limited; selectUserConfigUrl picks
     * between this one and the next.
     */
    private static final String oldUserConfigUrl = "https://config.example/app-config/old-user.txt";
    private static final String newUserConfigUrl = "https://config.example/app-config/new-user.txt";
    /**
     * Process-wide list in hand. It is null until getServerResponse or a successful refresh fills
     * it, and a failed refresh nulls it and then refills it.
     */
    private static ServerResponse cachedServers;
    /**
     * Set before the fetch is queued and cleared on the worker's empty-key, success and failure
     * paths, so a refreshServers call in between gets the current list instead of starting a
     * second fetch.
     */
    private static boolean refreshing;
    /**
     * Where the list in hand came from: "cloud" (fetched), "cache" (stored from an earlier fetch)
     * or "asset" (the bundled server_config).
     */
    public static String source;

    // Splits the list into the given number of consecutive, nearly equal chunks.
    private static <T> List<List<T>> partition(List<T> list, int partitions) {
        List<List<T>> output = new ArrayList<>();
        // Example: 7 items in 3 parts gives chunkSize 2 and remainder 1, so the chunks are [0,3),
        // [3,5) and [5,7). The first remainder chunks get one extra item, and currentOffset shifts
        // the later starts. Chunks are subList views of the input, and zero partitions throws
        // ArithmeticException from the modulo.
        int remainder = list.size() % partitions;
        int chunkSize = list.size() / partitions;
        int currentOffset = 0;
        for (int index = 0; index < partitions; index++) {
            List<T> sublist;
            if (remainder > 0) {
                sublist = list.subList(index * chunkSize + currentOffset, (index + 1) * chunkSize + currentOffset + 1);
                remainder--;
                currentOffset++;
            } else {
                sublist = list.subList(index * chunkSize + currentOffset, (index + 1) * chunkSize + currentOffset);
            }
            output.add(sublist);
        }
        return output;
    }

    private static boolean isRefreshDue() {
        long lastRefreshTime = CacheFacade.getLong(AppConstants.LAST_REFRESH_SERVER_TIME_KEY, 0L);
        long now = System.currentTimeMillis();
        // Due once more than ONE_MINUTE_MS has passed since the stored time; with no stored time,
        // the default 0 makes it due at once.
        return lastRefreshTime + AppConstants.ONE_MINUTE_MS < now;
    }

    static String getCipherKey(Context context) {
        return loadCipherKey(context);
    }

    // Encrypts an empty payload with the stored key and returns it Base64-encoded.
    public static String getEncryptedToken() {
        Context appContext = AppContext.context;
        return Base64.encodeToString(AesCipherHelper.INSTANCE.encrypt(appContext, loadCipherKey(appContext), ""), Base64.DEFAULT);
    }

    // First 16 characters of the stored secret, or null when it is missing or too short.
    @Nullable
    private static String loadCipherKey(Context context) {
        byte[] rawKey = AesCipherHelper.INSTANCE.getSecretKey(context);
        if (rawKey == null) {
            return null;
        }
        // Bytes are decoded with the platform default charset. A string shorter than 16 chars
        // counts as no key.
        String keyString = new String(rawKey);
        if (TextUtils.isEmpty(keyString) || keyString.length() < 16) {
            return null;
        }
        return keyString.substring(0, 16);
    }

    @NonNull
    public static ServerResponse getServerResponse() {
        // Once the list is filled, it is returned without touching storage or assets.
        if (cachedServers != null) {
            return cachedServers;
        }
        try {
            // For upgraded users the bundled asset takes precedence over the stored list and
            // overwrites the stored copy, so later reads from storage match it.
            if (AdShowLimiter.isUpgraded()) {
                if (cachedServers == null) {
                    cachedServers = parseServerConfig();
                    source = "asset";
                }
                if (cachedServers != null) {
                    CacheFacade.putEncrypted(AppConstants.DEFAULT_SERVER_GROUP_KEY, cachedServers, true);
                }
                return cachedServers;
            }
        } catch (Throwable e) {
            // A failure on the upgraded path falls through to the ordinary cache-then-asset lookup
            // below.
            e.printStackTrace();
        }
        try {
            cachedServers = CacheFacade.get(AppConstants.DEFAULT_SERVER_GROUP_KEY, null, ServerResponse.class);
            // source reads "cache" even when nothing was stored and null came back; the asset
            // branch below then replaces both.
            source = "cache";
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (cachedServers == null) {
            cachedServers = parseServerConfig();
            source = "asset";
        }
        return cachedServers;
    }

    @Nullable
    private static String decryptServerConfig() {
        Context appContext = AppContext.context;
        String cipherKey = loadCipherKey(appContext);
        // With no usable key the asset is not read, and null goes on to the parser.
        if (TextUtils.isEmpty(cipherKey)) {
            return null;
        }
        String cipherText = AssetReader.readAssetText(AppContext.context, BuildConfig.SERVER_CONFIG);
        // The asset holds Base64 text. It is decoded to raw cipher bytes and decrypted with the
        // same key used for cloud responses.
        byte[] base64Decoded = Base64.decode(cipherText.getBytes(), Base64.DEFAULT);
        return AesCipherHelper.INSTANCE.decrypt(appContext, cipherKey, base64Decoded);
    }

    private static ServerResponse parseServerConfig() {
        String decryptedText = CloudSync.decryptServerConfig();
        ServerResponse response;
        try {
            // Lenient Gson accepts slightly malformed JSON. A parse error yields an empty
            // ServerResponse instead of an exception.
            response = new GsonBuilder().setLenient().create().fromJson(decryptedText, ServerResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            response = new ServerResponse();
        }
        return response;
    }

    private static String log_tag = "e";

    private static String selectUserConfigUrl() {
        AdPolicy adPolicy = AdPolicy.INSTANCE;
        // Ad-free or limited-region users get the old-user config; all others get the new-user
        // one.
        if (adPolicy.isAdDisabled() || adPolicy.isLimitedRegion()) {
            return oldUserConfigUrl;
        }
        return newUserConfigUrl;
    }

    private static void measureProfile(Context context, Profile profile) {
        // Runs on an executor thread, and the score is stored under the profile's formatted
        // address.
        long score = ScoreTester.testServerScore(context, profile);
        LatencyProbe.saveScore(profile.getFormattedAddress(), score);
    }

    public static void testConnections(Context context) {
        try {
            // With no connection, or when the app reports itself offline, nothing is tested and
            // old scores are kept.
            if (!NetworkUtils.isConnected()) {
                return;
            }
            if (NetworkStatusUtils.isOffline()) {
                return;
            }
            ServerResponse response = getServerResponse();
            List<Profile> profiles = new ArrayList<>();
            // All groups are flattened into one list of profiles.
            for (ServerGroup serverGroup : response.serverGroups) {
                profiles.addAll(serverGroup.servers);
            }
            // Old scores are dropped before this run's probes are queued.
            LatencyProbe.clearResults();
            new StringBuilder().append("connection test size ").append(profiles.size());
            // Profiles are sorted by their natural order, then regrouped by weight. Inside
            // orderByWeight the shuffle sets the order within each weight.
            Collections.sort(profiles);
            profiles = orderByWeight(profiles);
            for (Profile profile : profiles) {
                // One probe task per profile. The order here is only the order in which tasks are
                // submitted.
                AsyncExecutor.getExecutor().execute(() -> measureProfile(context, profile));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Orders profiles from the highest weight down, shuffling profiles that share a weight.
    private static List<Profile> orderByWeight(List<Profile> profiles) {
        List<Profile> weighted = new ArrayList(profiles.size());
        // Weights must lie in 0..99; any other weight throws ArrayIndexOutOfBoundsException, which
        // testConnections catches before any probe is queued. Example: weights 5, 9, 5 give the 9
        // first, then both 5s in random order.
        int[] weightCounts = new int[100];
        for (Profile profile : profiles) {
            weightCounts[profile.getWeight()]++;
        }
        // The counts let empty weights be skipped; each non-empty weight rescans the whole list to
        // fill its bucket.
        for (int weightValue = 99; weightValue >= 0; weightValue--) {
            int count = weightCounts[weightValue];
            if (count > 0) {
                List<Profile> bucket = new ArrayList(count);
                for (Profile profile : profiles) {
                    if (profile.getWeight() == weightValue) {
                        bucket.add(profile);
                    }
                }
                Collections.shuffle(bucket);
                weighted.addAll(bucket);
            }
        }
        return weighted;
    }

    public static void refreshServers(Context context, boolean force, ServerCallback callback) {
        try {
            // Each early exit below hands the list in hand to the dispatcher and the callback
            // without fetching. That list may still be null.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.network_unavailable_warning_str);
                ServerResponseDispatcher.getInstance().dispatch(cachedServers);
                if (callback != null) {
                    callback.onResult(cachedServers);
                }
                return;
            }
            if (refreshing) {
                ServerResponseDispatcher.getInstance().dispatch(cachedServers);
                if (callback != null) {
                    callback.onResult(cachedServers);
                }
                return;
            }
            // An unforced call fetches only when isRefreshDue. A forced call still returns early
            // while another refresh is running.
            if (!(force || isRefreshDue())) {
                ServerResponseDispatcher.getInstance().dispatch(cachedServers);
                if (callback != null) {
                    callback.onResult(cachedServers);
                }
                return;
            }
        } catch (Exception ignored) {
        }
        // Also reached when a check above throws, since that exception is swallowed. The flag is
        // set on the caller's thread before the task is queued, so a call right after this one
        // sees it.
        refreshing = true;
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String userConfigUrl = CloudSync.selectUserConfigUrl();
                    // The network fetch runs on the pool thread; any exception from it goes to the
                    // catch at the end.
                    String responseText = HttpTextFetcher.INSTANCE.fetchText(userConfigUrl);
                    Context appContext = AppContext.context;
                    String cipherKey = getCipherKey(appContext);
                    // Without a key, the fetched text is dropped and the old list is delivered.
                    if (TextUtils.isEmpty(cipherKey)) {
                        refreshing = false;
                        ServerResponseDispatcher.getInstance().dispatch(cachedServers);
                        if (callback != null) {
                            callback.onResult(cachedServers);
                        }
                        return;
                    }
                    byte[] base64Decoded = Base64.decode(responseText.getBytes(), Base64.DEFAULT);
                    String decryptedJson = AesCipherHelper.INSTANCE.decrypt(appContext, cipherKey, base64Decoded);
                    // Overwrites the shared list. An exception from decoding, decrypting, parsing
                    // or the size read below lands in the catch.
                    cachedServers = GsonUtils.fromJson(decryptedJson, ServerResponse.class);
                    source = "cloud";
                    // The new list is stored encrypted and the time is stamped, which restarts the
                    // wait checked by isRefreshDue.
                    CacheFacade.putEncrypted(AppConstants.DEFAULT_SERVER_GROUP_KEY, cachedServers, true);
                    CacheFacade.put(AppConstants.LAST_REFRESH_SERVER_TIME_KEY, System.currentTimeMillis());
                    FunnelReporter.INSTANCE.reportFunnel(FunnelReporter.FunnelAction.serverListFetch, "success, size:" + cachedServers.serverGroups.size());
                    // Cleared before the latency tests, so another refresh may start while this
                    // one's tests are still running.
                    refreshing = false;
                    // When offline, listeners get the new list at once with no latency test.
                    if (NetworkStatusUtils.isOffline()) {
                        ServerResponseDispatcher.getInstance().dispatch(cachedServers);
                        if (callback != null) {
                            callback.onResult(cachedServers);
                        }
                        return;
                    }
                    // Tests run in a second pool task. The dispatcher and the callback fire only
                    // after it, whether it succeeds or fails.
                    ThreadPool.getExecutor().async(() -> {
                        List<Profile> profiles = new ArrayList<>();
                        for (ServerGroup group : CloudSync.cachedServers.serverGroups) {
                            profiles.addAll(group.servers);
                        }
                        // Devices below Android 12 (API 31, S) use ProfileSpeedTester; newer ones
                        // use ServerLatencyTester.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            ProfileSpeedTester.testProfiles(appContext, profiles);
                        } else {
                            com.syvavia.net.common.cloud.ServerLatencyTester.testConnections(appContext, profiles);
                        }
                        return 0;
                    }, new com.lzh.easythread.AsyncCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer ignored) {
                            ServerResponseDispatcher.getInstance().dispatch(cachedServers);
                            if (callback != null) {
                                callback.onResult(cachedServers);
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            ServerResponseDispatcher.getInstance().dispatch(cachedServers);
                            if (callback != null) {
                                callback.onResult(cachedServers);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure in fetching, decrypting or parsing is reported, and listeners get
                    // no callback on this path. The list in hand is the cached or bundled one
                    // again, and a later refresh may try again.
                    cachedServers = null;
                    // Runs with the field just nulled, so it skips its fast path. refreshing stays
                    // set until this returns.
                    getServerResponse();
                    refreshing = false;
                    FunnelReporter.INSTANCE.reportFunnel(FunnelReporter.FunnelAction.serverListFetch, "fail, ex:" + e.getMessage());
                }
            }
        });
    }

    /**
     * The app's start: fetches the app config, the ad config and the server list (at most once a
     * minute), each on the pool.
     */
    public static void start(Context context) {
        AppCloudConfig.getInstance().refreshConfig(context);
        AdConfigRepository.refreshConfig();
        refreshServers(context, false, null);
    }

    /**
     * A purchase changed the VIP state: the list that fits the user is fetched again at once.
     */
    public static void updateVipState(Context context, boolean isVip, @Nullable ServerCallback callback) {
        refreshServers(context, true, callback);
    }

    /**
     * On early exits it runs on the caller's thread and may receive null when no list has been
     * loaded yet.
     */
    public interface ServerCallback {
        void onResult(ServerResponse response);
    }
}

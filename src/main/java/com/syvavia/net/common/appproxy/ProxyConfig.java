/*
 * Stores the apps that bypass the proxy as newline-separated package names in CacheFacade,
 * alongside a global mode flag, and turns that list into app lists for the UI. loadAppsAsync and
 * applyConfig run on the shared thread pool and call their callbacks on that pool thread, so
 * callers must post UI work themselves. saveBypassedPackages writes the list and always switches
 * global mode off. exportConfig and applyConfig share one text format, so an exported list imports
 * back as the same bypass set.
 */
package com.syvavia.net.common.appproxy;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.config.AppInfo;

import com.syvavia.net.common.cache.CacheFacade;
import com.syvavia.net.common.tool.ThreadPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyConfig {
    private static final String TAG = "c";

    public static String globalProxyModeKey = "sp_key_common_is_global_proxy_mode";
    public static String bypassAppsKey = "sp_key_common_is_by_pass_apps";

    private static String selectedAppsKey = "sp_key_common_select_option_proxy_apps_pkg_str";
    private static String vpnConfigName = "go_free_vpn_android";
    private static String disallowedAppsKey = "key_disallow_proxy_apps_pkg_names";

    /**
     * Set by AppListHelper.getInstalledApps on a fresh scan; proxiedAppCount is derived from it in
     * loadAppsAsync.
     */
    public static int installedAppCount;
    public static int proxiedAppCount;

    @WorkerThread
    private static List<AppInfo> loadBypassedApps(Context context) {
        List<AppInfo> bypassedApps = new ArrayList<>();

        List<String> bypassedPackages = new ArrayList<>();
        // An empty stored string splits into a single empty name, which the loop below skips.
        bypassedPackages.addAll(Arrays.asList(getBypassedPackages(context).split("\n")));

        try {
            // Passing the names through a HashSet drops duplicates but loses their order; the list
            // is sorted at the end.
            HashSet hashSet = new HashSet(bypassedPackages);
            bypassedPackages.clear();
            bypassedPackages.addAll(hashSet);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        for (String pkgName : bypassedPackages) {
            if (TextUtils.isEmpty(pkgName)) continue;
            if (TextUtils.equals(pkgName, "com.oxy.smart.byte.vpn")) continue;

            // getAppInfo may return a cached entry, so setting selected here also changes that
            // entry in the cache.
            AppInfo bypassedApp = AppListHelper.getAppInfo(pkgName, context);
            if (bypassedApp == null) continue;

            bypassedApp.selected = false;
            bypassedApps.add(bypassedApp);
        }

        AppListHelper.sortApps(bypassedApps);

        return bypassedApps;
    }

    public static void loadAppsAsync(final Context context, final ProxyAppsLoadCallback callback) {
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // This is a new copy of the list, so removing bypassed apps below never alters the
                // shared cache.
                List<AppInfo> installedApps = AppListHelper.getInstalledApps(context);
                List<AppInfo> bypassedApps = loadBypassedApps(context);
                // For example, 40 installed apps and 5 resolvable bypassed apps give 35.
                proxiedAppCount = installedAppCount - bypassedApps.size();

                if (installedApps == null || installedApps.size() == 0) {
                    callback.onAppsLoaded(null, null);

                    return;
                }

                for (AppInfo bypassedApp : bypassedApps) {
                    for (AppInfo app : installedApps) {
                        if (TextUtils.equals(app.packageName, bypassedApp.packageName)) {
                            installedApps.remove(app);
                            // Breaking right after the removal stops the iteration before the
                            // changed list is read again, which avoids a
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }

                callback.onAppsLoaded(bypassedApps, installedApps);
            }
        });
    }

    @NonNull
    public static String getBypassedPackages(Context context) {
        String bypassedPackages = CacheFacade.getString(selectedAppsKey, "");
        // When the cache holds nothing, the value is read from the preference file and written
        // into the cache for later calls.
        if (TextUtils.isEmpty(bypassedPackages)) {
            PreferenceHelper p = new PreferenceHelper(context, vpnConfigName);
            bypassedPackages = p.getString(disallowedAppsKey);

            CacheFacade.put(selectedAppsKey, bypassedPackages);
        }

        if (bypassedPackages != null) return bypassedPackages;

        return "";
    }

    // Config text: first line "true"/"false", then one package name per line ("null" for none).
    public static void applyConfig(final Context context,
                                   final String encConfig,
                                   final ProxyResultCallback callback) {
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(encConfig)) {
                    if (callback != null) callback.onFailure();
                    return;
                }

                // A string made only of newlines splits into no parts, because trailing empty
                // strings are dropped, and so fails here.
                List<String> parts = new ArrayList<>(Arrays.asList(encConfig.split("\\n")));
                if (parts.size() == 0) {
                    if (callback != null) callback.onFailure();
                    return;
                }

                // The first line must match true or false exactly, including case.
                if (!(parts.get(0)).equals("true") && !(parts.get(0)).equals("false")) {
                    if (callback != null) callback.onFailure();
                    return;
                }

                boolean isBypassProxy = Boolean.parseBoolean(parts.get(0));
                parts.remove(0);
                // A flag line on its own, or a second line reading null, stores an empty bypass
                // list.
                if (parts.size() == 0 || (parts.get(0)).equals("null")) {
                    saveBypassedPackages(new ArrayList<String>());
                    if (callback != null) callback.onSuccess();
                    return;
                }

                List<AppInfo> installedApps = AppListHelper.getInstalledApps(context);
                // A null app list skips the uid pass below, and the listed packages are stored as
                // they are.
                List<String> uidSourceParts = installedApps == null
                        ? new ArrayList<String>() : new CopyOnWriteArrayList<String>(parts);

                // Add every package that shares a uid with a listed one
                for (String pkgName : uidSourceParts) {

                    for (AppInfo app : installedApps) {
                        if (TextUtils.equals(app.packageName, pkgName)) {
                            // The loop walks a snapshot copy, so parts can be edited inside it.
                            // For example, if b shares a listed app a's uid, parts [a] becomes [a,
                            // b].
                            List<String> uidPkgAppList = AppListHelper.setUidSelected(app, true);
                            if (uidPkgAppList.size() > 0) {
                                parts.removeAll(uidPkgAppList);
                                parts.addAll(uidPkgAppList);
                            }

                            break;
                        }
                    }
                }

                List<String> bypassedPackages = new ArrayList<>();
                // When the flag is true, the listed names are the bypassed apps. When it is false,
                // they are the proxied apps and every other installed app is bypassed; for
                // example, installed a, b, c with a listed stores b and c.
                if (isBypassProxy || installedApps == null) {
                    bypassedPackages.addAll(parts);
                } else {
                    List<String> currentProxyPackages = new ArrayList<>();
                    for (AppInfo app : installedApps) {
                        currentProxyPackages.add(app.packageName);
                    }

                    currentProxyPackages.removeAll(parts);
                    bypassedPackages.addAll(currentProxyPackages);
                }

                saveBypassedPackages(bypassedPackages);

                if (callback != null) callback.onSuccess();
            }
        });
    }

    public static boolean isGlobalProxyMode() {
        // Defaults to per-app mode when no value is stored.
        return CacheFacade.getBoolean(globalProxyModeKey, false);
    }

    public static String exportConfig(Context context) {
        String bypassedPackages = getBypassedPackages(context);
        StringBuilder bypassProxyArr = new StringBuilder("true").append("\n");

        // Stored names are written out one per line. For example, a and b export as true, a, b on
        // three lines, and an empty store exports true followed by null.
        bypassProxyArr.append(bypassedPackages.equals("") ? "null" : bypassedPackages);

        return bypassProxyArr.toString();
    }

    public static void saveBypassedPackages(List<String> bypassedPackageList) {
        // Removes duplicates from the caller's own list in place, so the caller sees it changed
        // and reordered.
        HashSet hashSet = new HashSet(bypassedPackageList);
        bypassedPackageList.clear();
        bypassedPackageList.addAll(hashSet);

        StringBuilder sb = new StringBuilder();
        if (bypassedPackageList.size() != 0) {
            for (Object pkgName : bypassedPackageList.toArray()) {
                if (pkgName instanceof String) {
                    // The newline goes only between names, so the text has no leading or trailing
                    // newline.
                    if ((sb.toString()).equals(""))
                        sb.append(pkgName);
                    else {
                        sb.append("\n");
                        sb.append(pkgName);
                    }
                }
            }
        }

        CacheFacade.put(selectedAppsKey, sb.toString());

        // Saving a list always turns global mode off, which is why the screen shows the per-app
        // list after an import.
        CacheFacade.put(ProxyConfig.globalProxyModeKey, Boolean.FALSE);
    }

    /**
     * Result of applyConfig, reported on the pool thread.
     */
    public interface ProxyResultCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Reported on the pool thread; both arguments are null when no installed apps were found.
     */
    public interface ProxyAppsLoadCallback {
        void onAppsLoaded(final List<AppInfo> bypassedApps,
                          final List<AppInfo> proxiedApps);
    }
}

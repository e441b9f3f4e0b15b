/*
 * Builds AppInfo entries for installed apps and keeps them in one shared static cache for the
 * per-app proxy screens. getInstalledApps fills the cache on its first call and then hands out
 * copies. getAppInfo falls back to the cache when a package can no longer be resolved, and
 * setUidSelected marks cached entries that share a uid. Worker-thread loaders and main-thread
 * callers both use the cache.
 */
package com.syvavia.net.common.appproxy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import app.config.AppInfo;

import com.syvavia.net.common.utils.ActivityStateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppListHelper {
    /**
     * Filled only by getInstalledApps; while it is empty, the next getInstalledApps call queries
     * the PackageManager again.
     */
    public static ArrayList<AppInfo> cachedApps = new ArrayList<>();

    // Drops the cached app list shortly after the screen closes, unless an activity is still alive.
    public static void scheduleCacheClear() {
        // The no-argument Handler binds to the calling thread's looper, so this must be called on
        // a thread that has one; onDestroy calls it on the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityStateUtils.isActivityAlive()) return;

                if (cachedApps != null) {
                    cachedApps.clear();
                    cachedApps = new ArrayList<>();
                }
            }
        }, 1000L);
    }

    /**
     * Returns null when the label or package name is empty, when the icon is null, or when loading
     * runs out of memory; callers skip such apps. The uid goes into index so that apps sharing a
     * uid can be grouped.
     */
    public static AppInfo toAppInfo(ApplicationInfo info, PackageManager pm) {
        try {
            AppInfo app = new AppInfo();
            // The label may be any CharSequence, so it is converted to a plain String.
            app.name = info.loadLabel(pm).toString();
            app.index = info.uid;
            app.icon = info.loadIcon(pm);
            app.packageName = info.packageName;

            if (!TextUtils.isEmpty(app.name) && app.icon != null && !TextUtils.isEmpty(app.packageName)) {
                return app;
            }
        } catch (OutOfMemoryError e) {

        }

        return null;
    }

    /**
     * Resolves the package live and marks it selected. If the package is not found, returns the
     * matching cache entry itself, not a copy, so later changes to its selected flag also change
     * the cache.
     */
    public static AppInfo getAppInfo(String pkgName, Context context) {
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);

            if (info == null || pi == null) return null;

            AppInfo ai = new AppInfo();
            ai.icon = info.loadIcon(pm);
            ai.index = info.uid;
            ai.packageName = pkgName;
            ai.name = info.loadLabel(pm).toString();
            ai.selected = true;

            return ai;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            if (cachedApps == null) return null;

            // Fall back to the cached list when the package can no longer be resolved
            for (AppInfo appInfo : cachedApps) {
                if (appInfo.packageName.equals(pkgName)) return appInfo;
            }
        }

        return null;
    }

    // Marks every cached app sharing the given app's uid and returns their package names.
    public static List<String> setUidSelected(AppInfo info, boolean select) {
        List<String> uidAppList = new ArrayList<>();
        if (cachedApps == null) return uidAppList;

        for (AppInfo app : cachedApps) {
            // Packages installed with a shared user id have the same uid. For example, two
            // packages both at uid 10123 are marked together and both names are returned,
            // including the given app when it is cached.
            if (info.index == app.index) {
                app.selected = select;

                uidAppList.add(app.packageName);
            }
        }

        return uidAppList;
    }

    /**
     * Any non-null result is a new list, so callers may remove entries without touching the cache.
     * Returns null, with the cache left empty, when the PackageManager is missing or the query
     * throws.
     */
    public static List<AppInfo> getInstalledApps(Context context) {
        // A cache hit returns a copy of the cached list, with every entry reset to selected;
        // installedAppCount is not recomputed on this path.
        if (cachedApps != null && cachedApps.size() > 0) {
            for (AppInfo app : cachedApps) app.selected = true;

            return new ArrayList<>(cachedApps);
        }

        cachedApps = new ArrayList<>();

        PackageManager pm = context.getApplicationContext().getPackageManager();
        if (pm == null) return null;

        List<ApplicationInfo> installedApplications = null;
        try {
            // This flag also lists packages that were uninstalled but kept their data.
            installedApplications = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
            return null;
        }

        for (int i = 0; i < installedApplications.size(); i++) {
            ApplicationInfo installedApp = installedApplications.get(i);
            if (installedApp == null) continue;

            AppInfo app = toAppInfo(installedApp, pm);
            if (app == null) continue;
            // One fixed package name is always left out of the list.
            if (TextUtils.equals(app.packageName, "com.oxy.smart.byte.vpn")) continue;
            if (TextUtils.isEmpty(app.packageName)) continue;

            app.selected = true;
            cachedApps.add(app);
        }

        sortApps(cachedApps);

        List<AppInfo> selectedApps = new ArrayList<>();
        selectedApps.addAll(cachedApps);
        ProxyConfig.installedAppCount = selectedApps.size();

        return selectedApps;
    }

    /**
     * Sorts in place using AppInfo.compareTo. Because the List is a raw type, any element that is
     * not an AppInfo fails with ClassCastException during comparison.
     */
    public static void sortApps(List apps) {
        Collections.sort(apps, new Comparator<AppInfo>() {
            @Override
            public int compare(AppInfo obj, AppInfo another) {
                return obj.compareTo(another);
            }
        });
    }
}

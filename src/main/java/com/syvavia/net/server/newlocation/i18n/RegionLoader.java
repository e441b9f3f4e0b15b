/*
 * Loads regions from a raw XML resource and caches them in one shared list. loadRegionsAsync hands
 * a non-empty cache straight to the callback through TaskDispatcher; otherwise it runs loadRegions
 * on a ThreadPool executor and posts that result. loadRegions takes each region tag's display name
 * from the string resource named by its code, then replaces the cache contents while holding a
 * lock on the list.
 */
package com.syvavia.net.server.newlocation.i18n;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.syvavia.net.R;
import com.syvavia.net.common.AppContext;
import com.syvavia.net.common.task.MutableTask;
import com.syvavia.net.common.task.TaskConsumer;
import com.syvavia.net.common.task.TaskDispatcher;
import com.syvavia.net.common.tool.ThreadPool;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class RegionLoader {

    /**
     * The holder class is initialised on the first getInstance call, so the JVM's class-init
     * locking creates the singleton lazily and once.
     */
    private static class InstanceHolder {
        private static final RegionLoader instance = new RegionLoader();
    }

    public static RegionLoader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Also the lock for every access; nothing here reassigns it.
     */
    private List<Region> regions = new ArrayList<>();

    @AnyThread
    public void loadRegionsAsync(final Context context, @NonNull final TaskConsumer<List<Region>> callback) {
        final MutableTask<List<Region>> task = new MutableTask<List<Region>>();
        task.setCompleted(true);
        synchronized (regions) {
            if (!regions.isEmpty()) {
                // The cached list itself is passed, not a copy, so a later forced reload changes
                // what the callback holds.
                task.setResult(regions);
                TaskDispatcher.postResult(task, callback);
                return;
            }
        }
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                task.setResult(loadDefaultRegions(context));
                TaskDispatcher.postResult(task, callback);
            }
        });
    }

    /**
     * 读取区域列表，已有缓存时直接使用缓存
     */
    @WorkerThread
    @NonNull
    private List<Region> loadDefaultRegions(Context context) {
        return loadRegions(context, false);
    }

    @WorkerThread
    @NonNull
    public List<Region> loadRegions(Context context, boolean enforceReload) {
        synchronized (regions) {
            // enforceReload = true skips the cache even when it has entries.
            if (!regions.isEmpty() && !enforceReload) {
                return regions;
            }
        }
        final Resources res = AppContext.application.getResources();
        final InputStream in_s = res.openRawResource(R.raw.region_config);
        final String pkg_name = context.getPackageName();

        XmlPullParser parser = Xml.newPullParser();
        // Filled apart from the cache, which takes these entries only after parsing ends.
        final List<Region> regions = new ArrayList<>();
        try {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in_s, null);
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("region")) {
                    // Attributes are read by position: index 0 must be the code and index 1 the
                    // numeric country code.
                    final String code = parser.getAttributeValue(0);
                    // A code with no matching string resource gives id 0, and getText(0) then
                    // throws, ending the parse in the catch below.
                    final int country_id = res.getIdentifier(code, "string", pkg_name);
                    final String country = res.getText(country_id).toString();
                    final int country_code = Integer.valueOf(parser.getAttributeValue(1));
                    regions.add(new Region(code, country, country_code));
                }
            }
        } catch (Throwable tr) {
            // Any error stops parsing, but tags read before it are kept; a failure on the third
            // tag caches the first two.
            tr.printStackTrace();
        }

        synchronized (this.regions) {
            // An empty parse also empties the cache, so the next call parses again.
            this.regions.clear();
            this.regions.addAll(regions);
        }
        return regions;
    }

}

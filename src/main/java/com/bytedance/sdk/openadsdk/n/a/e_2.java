/*
 * Keeps one tracker per ad in a static concurrent map keyed by b(ad). Callers start tracking with
 * a(view, ad, type), which builds or reuses the tracker and calls its a(). a(ad, progress)
 * forwards progress to the stored tracker, and a(ad) calls j() on it and drops it from the map.
 */
package com.bytedance.sdk.openadsdk.n.a;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.q_2;
import com.bytedance.sdk.openadsdk.core.model.t_2;
import com.bytedance.sdk.openadsdk.utils.ab;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class e_2 {

    private static final Map<Integer, b_2> a = new ConcurrentHashMap<>();

    private static b_2 a(View view, q_2 adModel, boolean isObserve, int type) {
        if (view == null || adModel == null || adModel.Y() == null) return null;

        Integer key = b(adModel);

        // A reused tracker only gets the new view; isObserve and type count only when a tracker is
        // created.
        if (a.containsKey(key)) {
            b_2 tracker = a.get(key);
            if (tracker != null) {
                tracker.a(view);
            }
            return tracker;
        }

        b_2 tracker = b_2.a(isObserve, key, view, adModel, type);
        a.put(key, tracker);
        return tracker;
    }

    public static b_2 a(Integer key) {
        return a.get(key);
    }

    public static void a(View view, q_2 adModel, int type) {
        if (view != null && adModel != null && !adModel.aB()) {
            boolean isObserve = c(adModel);
            if (t_2.b(adModel)) {
                // When t_2.b holds for the ad, the caller's type is replaced by -1.
                type = -1;
            }
            b_2 tracker = a(view, adModel, isObserve, type);
            a(tracker);
        }
    }

    public static void a(q_2 ad) {
        if (ad == null || ad.Y() == null) return;

        Integer key = b(ad);
        b_2 tracker = a.get(key);
        if (tracker != null) {
            tracker.j();
        }
        b(key);
        // g_2.a() runs only once the removal has left the map empty.
        if (a.size() <= 0) {

            g_2.a();

        }
    }

    public static void a(q_2 ad, int progress) {
        if (ad == null || ad.Y() == null) return;

        Integer key = b(ad);
        a(a.get(key), progress);
    }

    private static void a(b_2 tracker) {
        if (tracker == null) return;
        tracker.a();
    }

    public static void a(b_2 tracker, int progress) {
        if (tracker == null) return;
        tracker.a(progress);
    }

    public static Integer b(q_2 ad) {
        // The two values are joined as a string and hashed, so ads with equal bc() and Y() share
        // one tracker; ad must be non-null.
        return (ad.bc() + ad.Y()).hashCode();
    }

    public static void b(Integer key) {
        a.remove(key);
    }

    private static boolean c(q_2 ad) {
        if (ad == null) return false;

        String slotType = ab.a(ad);

        boolean isFullscreenSlot = "open_ad".equals(slotType) ||
                "fullscreen_interstitial_ad".equals(slotType) ||
                "rewarded_video".equals(slotType);

        boolean isClosed = isFullscreenSlot && !t_2.b(ad);

        boolean isRewardedVideoAvailable = ad.o() != 5;

        // True only for one of the three listed slot types when t_2.b is false, o() is not 5,
        // q_2.c passes and K() is set.
        return isClosed && isRewardedVideoAvailable && q_2.c(ad) && ad.K() != null;
    }
}

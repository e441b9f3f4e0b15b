/*
 * Loads and shows one adaptive AdMob banner at a time from two cached AdView instances, choosing
 * between them by connection state. Each view's tag holds a Boolean that is true while the banner
 * has loaded but not yet been shown. The load listeners set it, showBanner clears it when placing
 * the view, loadBanner skips views already true, and destroyBanners frees only views that are
 * false. When nothing is ready, showBanner leaves a one-shot adListener, and the views forward
 * their events to it so that a finished load re-enters showBanner.
 */
package com.syvavia.net.common.ad.helper;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syvavia.net.common.ad.BannerAdUnitIds;
import com.syvavia.net.common.ad.handler.AdCacheLimiter;
import com.syvavia.net.common.adlib.AdState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("all")
public class BannerAdManager extends AdCacheLimiter {
    /**
     * Each view is created once by loadBanner and reused until destroyBanners nulls it. Its tag is
     * set to false right after creation, so the boolean casts here never unbox a missing tag.
     */
    private static AdView specialBanner, normalBanner;
    /**
     * Time of the last banner actually placed in a container. It stays zero until the first show,
     * so the first call is not throttled.
     */
    private static long lastShowTime;
    /**
     * Set by showBanner when no banner is ready and cleared after its onAdLoaded has re-entered
     * showBanner. A newer showBanner call replaces it.
     */
    private static AdListener adListener;

    public static void showBanner(Activity activity, ViewGroup container) {
        // Within 10 s of the last placed banner nothing happens, e.g. a show at t=0 followed by a
        // call at t=6000 ms returns here without loading.
        if (System.currentTimeMillis() - lastShowTime < 10000) {
            return;
        }
        // The special banner wins when both are ready, and the tag check picks only a loaded,
        // unshown view.
        if (specialBanner != null && ((boolean) specialBanner.getTag())) {
            // A View can have only one parent, so it is detached from its previous container
            // first; addView would throw otherwise.
            ViewGroup parent = (ViewGroup) specialBanner.getParent();
            if (parent != null) {
                parent.removeView(specialBanner);
            }
            container.removeAllViews();
            container.addView(specialBanner);
            // Marks the view as used, so the next showBanner loads a fresh ad instead of re-adding
            // this one.
            specialBanner.setTag(false);
            lastShowTime = System.currentTimeMillis();
        } else if (normalBanner != null && ((boolean) normalBanner.getTag())) {
            ViewGroup parent = (ViewGroup) normalBanner.getParent();
            if (parent != null) {
                parent.removeView(normalBanner);
            }
            container.removeAllViews();
            container.addView(normalBanner);
            normalBanner.setTag(false);
            lastShowTime = System.currentTimeMillis();
        } else {
            // No banner is ready. This listener fires from the view's onAdLoaded after the tag is
            // set to true, so the re-entrant showBanner finds the banner ready. If the 10 s
            // throttle returns first, the banner stays tagged for a later call.
            adListener = new AdListener() {
                @Override
                public void onAdLoaded() {
                    showBanner(activity, container);
                    adListener = null;
                }
            };
            loadBanner(activity);
        }
    }

    /**
     * Frees only banners whose tag is false (already shown or not yet loaded) and nulls them so
     * that loadBanner builds new ones. A loaded, unshown banner is kept for the next showBanner.
     */
    public static void destroyBanners() {
        if (specialBanner != null) {
            if (!((boolean) specialBanner.getTag())) {
                specialBanner.destroy();
                specialBanner = null;
            }
        }
        if (normalBanner != null) {
            if (!((boolean) normalBanner.getTag())) {
                normalBanner.destroy();
                normalBanner = null;
            }
        }
    }

    /**
     * Determine the adaptive banner ad size for this activity from the screen width in dp.
     */
    public static AdSize buildAdSize(@NonNull Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // E.g. 1080 px at density 2.75 gives 392 dp of width, and with 2340 px of height the cap
        // below is 850 / 5 = 170 dp.
        int adWidth = (int) (widthPixels / density);
        // AdSizeConfig.useInlineAdaptive returns true, so this height-capped branch is the one
        // taken.
        if (AdSizeConfig.useInlineAdaptive()) {
            float heightPixels = outMetrics.heightPixels;
            // Limit the ad height to a fifth of the screen height in dp.
            int adHeight = (int) (heightPixels / density);
            adHeight = adHeight / 5;
            return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adHeight);
        } else {
            return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(activity.getBaseContext(), adWidth);
        }
    }

    public static void loadBanner(Activity activity) {
        // Does nothing unless AdState allows ads; after that, the connection state picks the view
        // and its ad unit.
        if (!AdState.INSTANCE.isAdsAllowed()) {
            return;
        }
        if (!isNetworkConnected()) {
            // A ready special banner would be shown first anyway, so no normal load is started.
            if (specialBanner != null && ((boolean) specialBanner.getTag())) {
                return;
            }
            // Built on first use with the secondary unit id and the size buildAdSize gives at that
            // moment. Later calls reuse it with that size.
            if (normalBanner == null) {
                normalBanner = new AdView(activity.getBaseContext());
                normalBanner.setTag(false);
                normalBanner.setAdUnitId(activity.getString(BannerAdUnitIds.getSecondaryBannerAdUnitId()));
                normalBanner.setAdSize(buildAdSize(activity));
                normalBanner.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull @NotNull AdValue adValue) {

                    }
                });
                // Each callback forwards to adListener only while showBanner has one pending.
                normalBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        new StringBuilder().append("admob summary normal banner loaded successful ==").append(normalBanner.getAdUnitId());
                        // Set before forwarding so that the re-entrant showBanner sees this banner
                        // as ready.
                        normalBanner.setTag(true);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        new StringBuilder().append("admob summary normal banner loaded onAdFailedToLoad ==").append(normalBanner.getAdUnitId()).append("=").append(loadAdError.getCode()).append(";=").append(loadAdError.getMessage());
                        if (adListener != null) {
                            adListener.onAdFailedToLoad(loadAdError);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        if (adListener != null) {
                            adListener.onAdOpened();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        if (adListener != null) {
                            adListener.onAdImpression();
                        }
                    }
                });
            }

            if (null != null) return;
            // A loaded, unshown banner is left as it is, and only a view tagged false gets a new
            // request.
            if (((boolean) normalBanner.getTag())) return;
            AdRequestHelper.INSTANCE.loadAd(normalBanner);
        } else {
            // Connected path: the same setup as the normal banner, but with the tertiary unit id.
            if (specialBanner == null) {
                specialBanner = new AdView(activity.getBaseContext());
                specialBanner.setTag(false);
                specialBanner.setAdUnitId(activity.getString(BannerAdUnitIds.getTertiaryBannerAdUnitId()));
                specialBanner.setAdSize(buildAdSize(activity));
                specialBanner.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                    }
                });
                specialBanner.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        new StringBuilder().append("admob summary special banner loaded successful ==").append(specialBanner.getAdUnitId());
                        specialBanner.setTag(true);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        new StringBuilder().append("admob summary special banner loaded onAdFailedToLoad ==").append(specialBanner.getAdUnitId()).append("=").append(loadAdError.getCode()).append(";=").append(loadAdError.getMessage());
                        if (adListener != null) {
                            adListener.onAdFailedToLoad(loadAdError);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        if (adListener != null) {
                            adListener.onAdOpened();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        if (adListener != null) {
                            adListener.onAdImpression();
                        }
                    }
                });
            }

            if (null != null) return;
            if (((boolean) specialBanner.getTag())) return;
            AdRequestHelper.INSTANCE.loadAd(specialBanner);
        }
    }

    /**
     * Each view is null-checked because it may not have been created yet or may already have been
     * destroyed.
     */
    public static void pauseBanners() {
        if (specialBanner != null) {
            specialBanner.pause();
        }
        if (normalBanner != null) {
            normalBanner.pause();
        }
    }

    public static void resumeBanners() {
        if (specialBanner != null) {
            specialBanner.resume();
        }
        if (normalBanner != null) {
            normalBanner.resume();
        }
    }
}

/*
 * Hosts a home-screen AdMob banner that shows either a normal or a special ad unit, chosen by
 * ConnectState's connected flag. After the first layout pass it sizes an inline adaptive banner
 * from its parent's dimensions and calls checkVpnStateToLoadBanner to create and load the matching
 * AdView. Each AdView's Boolean tag marks an ad that is loaded but not yet placed on screen:
 * onAdLoaded sets it, showAdWithConnect clears it when attaching the view, and loadBanner and
 * destroyAdView skip views whose tag is set. One-shot listeners let a finished load call
 * showAdWithConnect, which prefers the special banner and destroys the normal one once the special
 * is shown.
 */
package com.syvavia.net.common.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.ad.helper.AdRequestHelper;
import com.syvavia.net.common.ad.helper.AdSizeConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

import org.jetbrains.annotations.NotNull;

/**
 * 首页admob广告组件
 */

public class HomeBannerAdView extends FrameLayout {

    /**
     * Pending one-shot callback run by the normal view's onAdLoaded; it is null unless registered.
     */
    private AdListener mNormalAdListener;
    /**
     * Pending one-shot callback run by the special view's onAdLoaded. It is set by
     * registerSpecialAdListener and cleared after use or when the special banner is shown.
     */
    private AdListener mSpecialAdListener;
    /**
     * Shared by both views and overwritten on every size computation, so it holds the latest
     * result, which may be null.
     */
    private AdSize mAdSize; // 广告宽高
    /**
     * Its tag is always a Boolean, set to false at creation, because loadBanner and the other
     * checks unbox it and would throw on null.
     */
    private AdView mNormalAdView; // 普通广告view
    private AdView mSpecialAdView; // 特殊广告view
    private ViewGroup mNormalAdBannerContainer; // 普通广告容器
    private ViewGroup mSpecialAdBannerContainer; // 特殊广告容器

    public HomeBannerAdView(Context context) {
        this(context, null);
    }

    public HomeBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HomeBannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * 获取广告宽高
     */
    private AdSize getInlineAdSizeWithLimitHeight(@NonNull Activity activity) {
        // All sizes below are converted from physical pixels to density-independent units, because
        // the inline adaptive banner API takes dp.
        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adHeight = 0;
        // If the view is not yet attached, the parent is null and both sizes stay 0, which makes
        // the method return null.
        View container = (View) this.getParent();
        int width_pixels = 0, height_pixels = 0;
        if (container != null) {
            height_pixels = container.getHeight();
            width_pixels = container.getWidth();
        }
        adHeight = height_pixels / density;
        float adWidth = width_pixels / density;

        int adHeightI = (int) adHeight;
        int adWidthI = (int) adWidth;
        new StringBuilder().append("admob home getInlineAdSizeWithLimitHeight adsize height==").append(adHeightI);
        // Screen height in dp, used only for the one-fifth cap.
        int screenHeight = (int) (outMetrics.heightPixels / density);
        // Example: a 1080x600 px parent at density 3 gives 360x200 dp. On a 2400 px (800 dp)
        // screen with inline adaptive on, 200*5=1000 > 800, so the height becomes 160. Otherwise
        // it becomes (int)(200*0.9)=180.
        if(adHeightI > 0){
            if(AdSizeConfig.useInlineAdaptive()){
                // 广告高度不超过屏幕高度的1/5
                if (adHeightI*5 > screenHeight){
                    adHeightI = screenHeight/5;
                }
            }else {
                adHeightI = (int) (adHeightI * 0.9);
            }
            return AdSize.getInlineAdaptiveBannerAdSize(adWidthI, adHeightI);
        }
        // A zero-height parent yields null, and both init methods then return without creating a
        // view.
        return  null;
    }

    /**
     * 初始化普通广告view
     * @param activity
     */
    private void initNormalView(Activity activity) {
        // The size is recomputed even when the view already exists, but only a newly created view
        // receives it.
        mAdSize = getInlineAdSizeWithLimitHeight(activity);
        if (mAdSize == null)
            return;

        if (mNormalAdView == null) {
            mNormalAdView = new AdView(activity.getBaseContext());
            mNormalAdView.setTag(false);
            mNormalAdView.setAdUnitId(activity.getString(BannerAdUnitIds.getNormalBannerAdUnitId()));
            mNormalAdView.setAdSize(mAdSize);

            mNormalAdView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                    // The response info is read from the view when the event fires, so it matches
                    // the ad that earned the revenue.
                    AdEventTracker.onNormalPaidEvent(getContext().getApplicationContext(), BannerAdUnitIds.getNormalBannerAdUnitId(), adValue, mNormalAdView.getResponseInfo());
                }
            });

            mNormalAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    AdEventTracker.onNormalAdClicked(getContext().getApplicationContext(), BannerAdUnitIds.getNormalBannerAdUnitId());
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    new StringBuilder().append("admob home normal banner loaded onAdFailedToLoad ==")
                            .append(
                                    mNormalAdView.getAdUnitId()).append("=").append(
                            loadAdError.getCode()).append(";=").append(
                            loadAdError.getMessage());
                }

                @Override
                public void onAdImpression() {
                    new StringBuilder().append("admob home normal banner onAdImpression ==")
                            .append(
                                    mNormalAdView.getAdUnitId());
                }

                @Override
                public void onAdLoaded() {
                    // The flag must be set before the pending listener runs, because
                    // showAdWithConnect only attaches a view whose tag is true.
                    mNormalAdView.setTag(true);
                    new StringBuilder().append("home normal banner loaded successful ==")
                            .append(mNormalAdView.getAdUnitId()).append(";;adsize height ==").append(mAdSize.isAutoHeight());
                    // The pending one-shot listener is invoked here.
                    if (mNormalAdListener != null) {
                        mNormalAdListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdOpened() {
                    new StringBuilder().append("admob home normal banner onAdOpened ==")
                            .append(
                                    mNormalAdView.getAdUnitId());
                }
            });
        }
    }

    /**
     * 初始化特殊广告view
     * @param activity
     */
    private void initSpecialView(Activity activity) {
        // A null size aborts before creation, so the special view can only exist once the parent
        // has a nonzero height.
        mAdSize = getInlineAdSizeWithLimitHeight(activity);

        if (mAdSize == null)
            return;

        if (mSpecialAdView == null) {
            mAdSize = getInlineAdSizeWithLimitHeight(activity);
            mSpecialAdView = new AdView(activity);
            mSpecialAdView.setTag(false);
            mSpecialAdView.setAdUnitId(activity.getResources().getString(BannerAdUnitIds.getSpecialBannerAdUnitId()));
            mSpecialAdView.setAdSize(mAdSize);

            mSpecialAdView.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull @NotNull AdValue adValue) {
                    AdEventTracker.onSpecialPaidEvent(getContext().getApplicationContext(), BannerAdUnitIds.getSpecialBannerAdUnitId(), adValue, mSpecialAdView.getResponseInfo());
                    new StringBuilder().append("admob home special banner onPaidEvent ==").append(
                            mSpecialAdView.getAdUnitId()).append(";;adValue =").append(
                            adValue.getValueMicros());
                }
            });

            mSpecialAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    AdEventTracker.onSpecialAdClicked(getContext().getApplicationContext(), BannerAdUnitIds.getSpecialBannerAdUnitId());
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    new StringBuilder().append("home spec banner load onAdFailedToLoad ==")
                            .append(
                                    mSpecialAdView.getAdUnitId()).append("=").append(
                            loadAdError.getCode()).append(";=").append(
                            loadAdError.getMessage());
                    // Resetting the flag on failure keeps loadBanner from treating a failed view
                    // as loaded, so a later check can request again.
                    mSpecialAdView.setTag(false);
                }

                @Override
                public void onAdImpression() {
                    new StringBuilder().append("admob home special banner onAdImpression ==")
                            .append(
                                    mSpecialAdView.getAdUnitId());
                }

                @Override
                public void onAdLoaded() {
                    new StringBuilder().append("admob home special banner loaded successful ==")
                            .append(
                                    mSpecialAdView.getAdUnitId());
                    // As in the normal view, the flag precedes the listener call that leads into
                    // showAdWithConnect.
                    mSpecialAdView.setTag(true);
                    if (mSpecialAdListener != null) {
                        mSpecialAdListener.onAdLoaded();
                    }
                }

                @Override
                public void onAdOpened() {
                    new StringBuilder().append("admob home special banner onAdOpened ==")
                            .append(
                                    mSpecialAdView.getAdUnitId());
                }
            });
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.home_ad_banner_container, this);
        mNormalAdBannerContainer = findViewById(ResourceIds.IdRes.fl_ad_banner_normal_container);
        mSpecialAdBannerContainer = findViewById(ResourceIds.IdRes.fl_ad_banner_special_container);

        try {
            // Layout is awaited because the size depends on the parent's measured width and
            // height, which are 0 before the first pass.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it run once, even though later layout
                    // passes keep firing.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    try {
                        // A context that is not an Activity throws ClassCastException here, and
                        // the catch below swallows it, so no banner loads.
                        mAdSize = getInlineAdSizeWithLimitHeight((Activity) getContext());
                        checkVpnStateToLoadBanner((Activity) getContext());

                        new StringBuilder().append("admob home banner reset adSize width==").append(mAdSize.getWidth()).append(";;isAutoHeight=").append(mAdSize.isAutoHeight());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The tag names the banner in built status strings; it does not affect loading.
     */
    private void loadBanner(AdView adView, String tag) {
        if (adView == null)
            return;

        AdView bannerView = adView;
        if (false) {
            new StringBuilder().append(tag).append(" is loading");
            return;
        } else if ((boolean) bannerView.getTag()) {
            new StringBuilder().append(tag).append(" is loaded");
            return;
        }
        new StringBuilder().append(tag).append(" start load with id==").append(adView.getAdUnitId());
        // Only reached for a view whose flag is false, so each request starts from an unloaded or
        // already shown view.
        AdRequestHelper.INSTANCE.loadAd(bannerView);
    }

    /**
     * 普通广告加载
     */
    private void registerNormalAdListener() {
        mNormalAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                showAdWithConnect();
                mNormalAdListener = null;
            }
        };
    }

    /**
     * 特殊广告加载
     */
    private void registerSpecialAdListener() {
        // When the special ad finishes loading, this shows it through showAdWithConnect and then
        // drops itself, so a later load is not auto-shown unless it is registered again.
        mSpecialAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                showAdWithConnect();
                mSpecialAdListener = null;
            }
        };
    }

    /**
     * Connected: create the special view if needed and load it. Disconnected: load the normal
     * view, unless either view already holds a loaded ad that has not been shown.
     */
    public void checkVpnStateToLoadBanner(Activity activity) {
        if (ConnectState.isConnected()) {
            if (mSpecialAdView == null) {
                initSpecialView(activity);
            }
            loadBanner(mSpecialAdView, "home spec banner");
        } else {
            // 特殊广告
            if (mSpecialAdView != null && (boolean) mSpecialAdView.getTag()) {
                return;
            }

            // 普通广告
            if (mNormalAdView != null && (boolean) mNormalAdView.getTag()) {
                return;
            }

            // The normal view is created lazily and reused, so its unit id and size are fixed by
            // the first successful init.
            if (mNormalAdView == null) {
                initNormalView(activity);
            }
            loadBanner(mNormalAdView, "home normal banner");
        }
    }

    public void destroyAdView() {
        // Views holding a loaded, unshown ad are kept for reuse. Only unflagged views are
        // destroyed and nulled, so the next check recreates them.
        if (mSpecialAdView != null && !(boolean) mSpecialAdView.getTag()) {
            mSpecialAdView.destroy();
            mSpecialAdView = null;
        }

        if (mNormalAdView != null && !(boolean) mNormalAdView.getTag()) {
            mNormalAdView.destroy();
            mNormalAdView = null;
        }
        // Only the inner containers are hidden; this view's own visibility is left as it is.
        mNormalAdBannerContainer.setVisibility(GONE);
        mSpecialAdBannerContainer.setVisibility(GONE);
    }

    public void pauseAdView() {
        // Call the pause() method to pause ad activity.
        if (mSpecialAdView != null) {
            mSpecialAdView.pause();
        }
        if (mNormalAdView != null) {
            mNormalAdView.pause();
        }
        // Pausing also hides the whole component, and resumeAdView reverses both.
        setVisibility(View.GONE);
    }

    public void resumeAdView() {
        // Call the resume() method to resume ad activity.
        if (mSpecialAdView != null) {
            mSpecialAdView.resume();
        }
        if (mNormalAdView != null) {
            mNormalAdView.resume();
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Attaches whichever view holds a ready ad, special first. If neither is ready, it starts
     * loading and registers the special callback so a later special load comes back here.
     */
    public void showAdWithConnect() {
        setVisibility(View.VISIBLE);
        // The view is made visible before this check, so when disconnected the component is shown
        // but nothing new is attached.
        if (!ConnectState.isConnected())
            return;

        if (mSpecialAdView != null && (boolean) mSpecialAdView.getTag()) {
            mSpecialAdBannerContainer.setVisibility(View.VISIBLE);
            mNormalAdBannerContainer.setVisibility(View.GONE);

            mSpecialAdView.resume();

            if (mNormalAdView != null) {
                // Once the special banner is shown, the normal view is destroyed and its container
                // emptied, so only one banner remains alive.
                mNormalAdView.destroy();
                mNormalAdView = null;
                mNormalAdBannerContainer.removeAllViews();
            }

            mSpecialAdListener = null;

            // Emptying the container first detaches any earlier copy of this same view, so addView
            // does not fail on a view that already has a parent.
            mSpecialAdBannerContainer.removeAllViews();
            mSpecialAdBannerContainer.addView(mSpecialAdView);

            // Clearing the flag marks the ad as shown, so a later check or loadBanner may replace
            // it.
            mSpecialAdView.setTag(false);
        } else if (mNormalAdView != null && (boolean) mNormalAdView.getTag()) {

            mNormalAdBannerContainer.setVisibility(View.VISIBLE);
            mSpecialAdBannerContainer.setVisibility(View.GONE);

            mNormalAdView.resume();

            mNormalAdBannerContainer.removeAllViews();
            mNormalAdBannerContainer.addView(mNormalAdView);
            mNormalAdView.setTag(false);

            // After the normal banner is shown, this check loads the special one whenever the
            // connected flag is set, so it can take over.
            if (getContext() instanceof Activity) {
                checkVpnStateToLoadBanner((Activity) getContext());
            }
            // The special listener is stored here, and the special view's own onAdLoaded invokes
            // it.
            registerSpecialAdListener();
        } else {
            // Nothing is ready: request a load and wait for the special callback.
            if (getContext() instanceof Activity) {
                checkVpnStateToLoadBanner((Activity) getContext());
            }
            registerSpecialAdListener();
        }
    }

}

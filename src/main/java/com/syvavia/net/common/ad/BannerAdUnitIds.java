/*
 * Supplies string resource ids of banner ad units as plain ints, which callers turn into unit id
 * strings with getString. HomeBannerAdView uses the normal and special getters both to configure
 * its AdViews and to tag tracked events.
 */
package com.syvavia.net.common.ad;

import com.syvavia.net.common.ResourceIds;
import com.syvavia.net.common.constants.CommonState;

/**
 * Every getter returns the same test or home id pair; only CommonState.isDebug picks between
 * them.
 */
public class BannerAdUnitIds {
    /**
     * CommonState.isDebug is read on every call, so changing it affects the next lookup but not an
     * AdView that already has its unit id.
     */
    public static int getNormalBannerAdUnitId() {
        return CommonState.isDebug ? ResourceIds.StringRes.banner_ad_unit_id_test : ResourceIds.StringRes.home_banner_ad_unit_id;
    }

    public static int getSpecialBannerAdUnitId() {
        return CommonState.isDebug ? ResourceIds.StringRes.banner_ad_unit_id_test : ResourceIds.StringRes.home_banner_ad_unit_id;
    }

    public static int getSecondaryBannerAdUnitId() {
        return CommonState.isDebug ? ResourceIds.StringRes.banner_ad_unit_id_test : ResourceIds.StringRes.home_banner_ad_unit_id;
    }

    public static int getTertiaryBannerAdUnitId() {
        return CommonState.isDebug ? ResourceIds.StringRes.banner_ad_unit_id_test : ResourceIds.StringRes.home_banner_ad_unit_id;
    }
}

/*
 * Gson-mapped configuration object whose fields are filled from JSON keys named in
 * @SerializedName, with getters that replace zero values by built-in defaults. The timing getters
 * treat 0 as "not set" and write the chosen default back into the field, so the first call fixes
 * the value for later calls. That default depends on AdPolicy.INSTANCE.isAdDisabled() at the
 * moment of the call.
 */
package app.config;

import com.syvavia.net.common.ad.AdPolicy;
import com.syvavia.net.common.bean.UpgradeConfigBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfig {
    @SerializedName("upgrade_config")
    private UpgradeConfigBean upgradeConfig = new UpgradeConfigBean();
    @SerializedName("vpn_time_normal")
    private int vpnTimeNormal;
    @SerializedName("vpn_time_video")
    private int vpnTimeVideo;
    @SerializedName("pre_cot_time")
    private int preCotTime = 0;
    @SerializedName("cloud_update_delay")
    private long cloudUpdateDelay;
    @SerializedName("pay_promote_country")
    private List<String> payPromoteCountry = new ArrayList<>();
    /**
     * Unlike payPromoteCountry this list has no initial value, so it stays null unless JSON or the
     * setter provides it.
     */
    @SerializedName("spec_country_list")
    private List<String> specCountryList;
    @SerializedName("is_probability")
    private boolean probability = false;

    public long getCloudUpdateDelay() {
        return cloudUpdateDelay;
    }

    public List<String> getPayPromoteCountry() {
        return payPromoteCountry;
    }

    public int getPreCotTime() {
        return preCotTime;
    }

    public List<String> getSpecCountryList() {
        return specCountryList;
    }

    /**
     * Fixed 30 * 60 * 1000 = 1,800,000 ms whatever was loaded; cloudUpdateDelay plays no part
     * here.
     */
    public int getRefreshInterval() {
        return 30 * 60 * 1000;
    }

    public UpgradeConfigBean getUpgradeConfig() {
        return upgradeConfig;
    }

    public int getVpnTimeNormalMinutes() {
        // Zero is swapped for the default from getVpnTimeNormal, so this never returns 0 from an
        // unset field; seconds are divided with integer division, e.g. 1200 gives 20 while 90
        // gives 1.
        if (vpnTimeNormal == 0) {
            vpnTimeNormal = getVpnTimeNormal();
        }
        return vpnTimeNormal / 60;
    }

    public int getVpnTimeNormal() { //Second
        // The default is cached: 600 seconds if ads are disabled at first call, otherwise 1200,
        // and a later change in ad state does not alter it.
        if (vpnTimeNormal == 0) {
            if (AdPolicy.INSTANCE.isAdDisabled()) {
                vpnTimeNormal = 10 * 60;
            } else {
                vpnTimeNormal = 20 * 60;
            }
        }
        return vpnTimeNormal;
    }

    public int getVpnTimeVideoMillis() {
        // Converts seconds to milliseconds in int arithmetic, e.g. 3600 gives 3,600,000; values
        // above 2,147,483 seconds overflow.
        return getVpnTimeVideo() * 1000;
    }

    public int getVpnTimeVideo() { //Second
        // With ads disabled the stored value is overwritten with 900 on every call, even if JSON
        // or the setter gave a nonzero value.
        if (AdPolicy.INSTANCE.isAdDisabled()) {
            vpnTimeVideo = 15 * 60; //15 minutes
            return vpnTimeVideo;
        }
        // Otherwise zero means unset and becomes 3600 seconds, cached for later calls.
        if (vpnTimeVideo == 0) {
            vpnTimeVideo = 60 * 60; //60 minutes
        }
        return vpnTimeVideo;
    }

    public boolean isProbability() {
        return probability;
    }

    public void setCloudUpdateDelay(long cloudUpdateDelay) {
        this.cloudUpdateDelay = cloudUpdateDelay;
    }

    public void setPayPromoteCountry(List<String> payPromoteCountry) {
        this.payPromoteCountry = payPromoteCountry;
    }

    public void setPreCotTime(int preCotTime) {
        this.preCotTime = preCotTime;
    }

    public void setProbability(boolean probability) {
        this.probability = probability;
    }

    public void setSpecCountryList(List<String> specCountryList) {
        this.specCountryList = specCountryList;
    }

    public void setVpnTimeNormal(int vpnTimeNormal) {
        this.vpnTimeNormal = vpnTimeNormal;
    }

    public void setVpnTimeVideo(int vpnTimeVideo) {
        this.vpnTimeVideo = vpnTimeVideo;
    }
}

/*
 * Holds one region entry: an upper-cased code, a display name and a numeric country code, set
 * through the constructor or the setters.
 */
package com.syvavia.net.server.newlocation.i18n;

import androidx.annotation.NonNull;

public class Region {

    private String code = null;
    private String name = null;
    private int countryCode = 0;

    public Region() {
    }

    /**
     * Delegates to the setters, so the code is upper-cased here just as through setCode.
     */
    public Region(@NonNull String code, @NonNull String name, @NonNull int countryCode) {
        setCode(code);
        setName(name);
        setCountryCode(countryCode);
    }

    public String getCode() {
        return code;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    public void setCode(@NonNull String code) {
        // Upper-cases with the default locale, so us is stored as US.
        this.code = code.toUpperCase();
    }

    public void setCountryCode(@NonNull int countryCode) {
        this.countryCode = countryCode;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

}

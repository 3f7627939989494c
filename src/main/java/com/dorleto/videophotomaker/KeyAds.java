/*
 * Holds the ad identifiers as constants: an AdMob app ID, and banner, interstitial and native unit
 * IDs for AdMob and for Facebook.
 */
package com.dorleto.videophotomaker;

public class KeyAds {
    public static final String ID_ADMOB = "YOUR_ADMOB_APP_ID";

    public static final String KEY_ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String KEY_ADMOB_FULL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static final String KEY_ADMOB_ADVANCED = "YOUR_ADMOB_NATIVE_UNIT_ID";

    public static final String KEY_FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_FULL = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static final String KEY_FACEBOOK_ADVANCED = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
}

/*
 * Inflates the custom native-ad layouts: each method turns a layout resource into a view and casts
 * its root, to an AdMob install-ad view or to a RelativeLayout for Facebook, in a plain and a
 * menu-left-or-save variant.
 */
package com.dorleto.videophotomaker;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public class CustomLayoutAdvanced {
    public static NativeAppInstallAdView getAdMobView300dp(Activity activity) {
        // A null root leaves the view detached with no parent layout params, so the caller must
        // add it to a container; the cast fails if the layout's root is another type.
        return (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.admob_custom_ad_app_install_300dp, null);
    }

    public static RelativeLayout getFacebookView300dp(Activity activity) {
        return (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.facebook_custom_advanced_layout_300dp, null);
    }

    public static NativeAppInstallAdView getAdMobView300dpForMenuLeftOrSave(Activity activity) {
        return (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.admob_custom_ad_app_install_300dp_for_menuleft_or_save, null);
    }

    public static RelativeLayout getFacebookView300dpForMenuLeftOrSave(Activity activity) {
        return (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.facebook_custom_advanced_layout_300dp_for_menuleft_or_save, null);
    }
}

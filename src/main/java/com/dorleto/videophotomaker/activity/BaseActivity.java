/*
 * Gives every screen one way to fill an ad slot through the shared AdManager. When AdManager
 * reports advanced ads, a 300dp native layout for AdMob and one for Facebook go in; otherwise a
 * 250dp banner does. The key names the slot, so the screen can later pass the same key to
 * AdManager.destroy.
 */
package com.dorleto.videophotomaker.activity;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dorleto.videophotomaker.CustomLayoutAdvanced;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.OnAdsListener;

/**
 * The base of the app's screens; the manifest's theme gives them no action bar.
 */
public abstract class BaseActivity extends Activity {

    // Fills an ad slot that keeps its own size
    void loadAd(LinearLayout layoutAd, boolean forMenuLeftOrSave, String key) {
        // Load, close and failure are all ignored here, and nothing on the screen reacts to them.
        OnAdsListener listener = new OnAdsListener() {
            @Override
            public void OnLoaded() {

            }

            @Override
            public void OnCloseAds() {

            }

            @Override
            public void OnLoadFail() {

            }
        };
        if (AdManager.getInstance().isAdvanced()) {
            // forMenuLeftOrSave picks the ForMenuLeftOrSave pair of layouts instead of the plain
            // pair.
            AdManager.getInstance().createAdvancedAndAddView(this, layoutAd,
                    forMenuLeftOrSave ? CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(this) : CustomLayoutAdvanced.getAdMobView300dp(this),
                    forMenuLeftOrSave ? CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(this) : CustomLayoutAdvanced.getFacebookView300dp(this),
                    AdSizeAdvanced.HEIGHT_300DP, listener, key);
        } else {
            AdManager.getInstance().createBanner(this, layoutAd, AdSizeBanner.HEIGHT_250DP, listener, key);
        }
    }
}

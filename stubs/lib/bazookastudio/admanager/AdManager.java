/* Stand-in for the ad service: a plain placeholder of the ad's size, kept under its key. */
package lib.bazookastudio.admanager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.HashMap;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.util.ExtraUtils;

public class AdManager {
    private static AdManager instance;

    private final HashMap<String, View> views = new HashMap<>();

    private boolean advanced = true;

    public static AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    // Only a test sets this, to try each kind of ad
    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
    }

    public void createAdvancedAndAddView(Activity activity, ViewGroup container, NativeAppInstallAdView adMobView,
                                         RelativeLayout facebookView, AdSizeAdvanced adSize, OnAdsListener listener, String key) {
        addView(activity, container, adMobView, adSize.getValue(), listener, key);
    }

    public void createBanner(Activity activity, ViewGroup container, AdSizeBanner adSize, OnAdsListener listener, String key) {
        View banner = new View(activity);
        banner.setBackgroundColor(Color.LTGRAY);
        addView(activity, container, banner, adSize.getValue(), listener, key);
    }

    private void addView(Activity activity, ViewGroup container, View view, int heightDp, OnAdsListener listener, String key) {
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) ExtraUtils.convertDpToPixel(heightDp, activity));
        views.put(key, view);
        listener.OnLoaded();
    }

    public void destroy(String key) {
        View view = views.remove(key);
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}

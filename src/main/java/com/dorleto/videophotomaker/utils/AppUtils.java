package com.dorleto.videophotomaker.utils;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import com.bazooka.firebasetrackerlib.FirebaseUtils;

public class AppUtils {

    private static FirebaseUtils tracker;

    // The app's tracker, made once
    public static synchronized FirebaseUtils getDefaultTracker(Application application) {
        if (tracker == null) {
            tracker = FirebaseUtils.getInstance(application);
        }
        return tracker;
    }

    // The navigation bar's height in pixels, 0 when there is none
    public static int getNavigateBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}

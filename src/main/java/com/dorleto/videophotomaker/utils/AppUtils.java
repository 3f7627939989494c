/*
 * Keeps one FirebaseUtils for the whole process. synchronized stops two first calls from making
 * two instances, and later Application arguments are not used.
 */
package com.dorleto.videophotomaker.utils;

import android.app.Application;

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
}

/* Stand-in for the analytics and crash-report service, which is not rebuilt here: it records nothing. */
package com.bazooka.firebasetrackerlib;

import android.content.Context;

public class FirebaseUtils {
    private static FirebaseUtils instance;
    private static boolean logCrashEnable;

    public static FirebaseUtils getInstance(Context context) {
        if (instance == null) instance = new FirebaseUtils();
        return instance;
    }

    public static void setLogCrashEnable(boolean enable) {
        logCrashEnable = enable;
    }
}

/*
 * Sets up process-wide helpers once when the app starts: the tracker, the toast and preference
 * helpers, the network base, debug logging off, and Firebase with crash logging on.
 */
package com.dorleto.videophotomaker;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bazooka.networklibs.NetworkConfig;
import com.dorleto.videophotomaker.utils.AppUtils;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {

    @Override
    public void onCreate(){
        super.onCreate();
        AppUtils.getDefaultTracker(this);
        T.init(getApplicationContext());
        SharePrefUtils.init(getApplicationContext());
        NetworkConfig.init("http://203.0.113.10/", false);
        L.setDEBUG(false);
        // The Firebase helper is created with the application context before crash logging is
        // switched on.
        FirebaseUtils.getInstance(getApplicationContext());
        FirebaseUtils.setLogCrashEnable(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so that classes kept in secondary dex
        // files can be loaded on older devices.
        MultiDex.install(this);
    }
}

/*
 * Sends one file to one named app as an ACTION_SEND, using the MIME type given at construction.
 * YouTube is given a file path and turns it into a file Uri; every other target is given a string
 * that is parsed as a Uri. Each share first relaxes the VM policy so that file Uris may be sent.
 */
package com.dorleto.videophotomaker.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.Telephony;

import java.io.File;

import mylibsutil.util.UtilLib;

/**
 * Sends a file to a sharing app with ACTION_SEND; when that app is not installed, its store page
 * opens instead.
 */
public class ShareUtils {

    public enum MIME {
        /**
         * The only type; its string becomes the intent's MIME type.
         */
        VIDEO("video/*");

        private final String type;

        MIME(String type) {
            this.type = type;
        }
    }

    private final MIME mime;

    public ShareUtils(MIME mime) {
        this.mime = mime;
    }

    // Lets file:// Uris leave the app on Android 7 and later
    public void disableExposure() {
        // An empty policy replaces the whole VM policy, which turns off every check set on it
        // before, not only the file Uri check.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    public void shareYoutube(Activity activity, String path) {
        share(activity, Uri.fromFile(new File(path)), "com.google.android.youtube");
    }

    public void shareTwitter(Activity activity, String url) {
        share(activity, Uri.parse(url), "com.twitter.android");
    }

    public void shareFacebook(Activity activity, String url) {
        share(activity, Uri.parse(url), "com.facebook.katana");
    }

    public void shareInstagram(Activity activity, String url) {
        share(activity, Uri.parse(url), "com.instagram.android");
    }

    public void shareSMS(Activity activity, String url) {
        share(activity, Uri.parse(url), Telephony.Sms.getDefaultSmsPackage(activity));
    }

    public void shareGooglePlus(Activity activity, String url) {
        share(activity, Uri.parse(url), "com.google.android.apps.plus");
    }

    public void shareMessages(Activity activity, String url) {
        share(activity, Uri.parse(url), "com.facebook.orca");
    }

    public void shareMore(Activity activity, String url) {
        share(activity, Uri.parse(url), null);
    }

    // With no package (More, or no default SMS app) the system chooser offers every app
    private void share(Activity activity, Uri uri, String packageName) {
        disableExposure();
        Intent intent = new Intent(Intent.ACTION_SEND).setType(mime.type).putExtra(Intent.EXTRA_STREAM, uri);
        if (packageName == null) {
            activity.startActivity(Intent.createChooser(intent, null));
        } else if (intent.setPackage(packageName).resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            UtilLib.getInstance().showDetailApp(activity, packageName);
        }
    }
}

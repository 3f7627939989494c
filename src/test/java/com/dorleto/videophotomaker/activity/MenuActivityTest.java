package com.dorleto.videophotomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.dorleto.videophotomaker.AppTest;
import com.dorleto.videophotomaker.GlobalApplication;
import com.dorleto.videophotomaker.R;
import com.dorleto.videophotomaker.RequestCode;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import lib.bazookastudio.admanager.AdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MenuActivityTest extends AppTest {

    @Test
    public void startShowsTheMenu() throws Exception {
        Activity menu = startApp();
        assertTrue(menu.getApplication() instanceof GlobalApplication);
        assertTrue(menu instanceof MenuActivity);
        for (int id : new int[]{R.id.btnSlideShow, R.id.btnMyVideo, R.id.btnPhotoEditor, R.id.btnMoreApp}) {
            assertTrue(menu.findViewById(id).isShown());
        }
    }

    @Test
    public void startPicksPhotosForTheEditor() throws Exception {
        Activity menu = startApp();
        tap(menu.findViewById(R.id.btnSlideShow));
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(RequestCode.PICK_IMAGE, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals(pick.intent, shadowOf(menu).getNextStartedActivity());

        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(menu).getNextStartedActivity());

        Intent photos = new Intent();
        photos.setClipData(ClipData.newRawUri(null, Uri.parse("file:///a.png")));
        photos.getClipData().addItem(new ClipData.Item(Uri.parse("file:///b.png")));
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, photos);
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(VideoEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getParcelableArrayListExtra("IMAGES").size());

        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///a.png")));
        assertEquals(1, shadowOf(menu).getNextStartedActivity().getParcelableArrayListExtra("IMAGES").size());
    }

    @Test
    public void myVideoAsksForTheStoragePermissionFirst() throws Exception {
        Activity menu = startApp();
        tap(menu.findViewById(R.id.btnMyVideo));
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        // only the system's permission request starts, no screen of the app
        assertNull(shadowOf(menu).getNextStartedActivity().getComponent());
        assertNull(shadowOf(menu).getNextStartedActivity());

        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(menu.findViewById(R.id.btnMyVideo));
        assertEquals(MyVideoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoEditorAndMoreAppsOpenTheStore() throws Exception {
        Activity menu = startApp();
        tap(menu.findViewById(R.id.btnPhotoEditor));
        assertEquals(Uri.parse("market://details?id=com.videostudio.catface.photofilter"), shadowOf(menu).getNextStartedActivity().getData());
        menu.findViewById(R.id.btnMoreApp).performClick();
        assertEquals(Uri.parse("market://search?q=pub:VIDEO%20STUDIO"), shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void adSlotHoldsAnAdvancedAdOrABanner() throws Exception {
        Activity menu = startApp();
        LinearLayout layoutAds = (LinearLayout) menu.findViewById(R.id.layoutAds);
        View layoutPhoto = menu.findViewById(R.id.layoutPhoto);
        assertTrue(layoutAds.getChildAt(0) instanceof NativeAppInstallAdView);
        assertEquals(300 * menu.getResources().getDisplayMetrics().density, layoutAds.getLayoutParams().height, 1);
        assertEquals(layoutPhoto.getLayoutParams().width * 350 / 720, layoutPhoto.getLayoutParams().height);
        assertNotSame(layoutAds.getLayoutParams(), layoutPhoto.getLayoutParams());

        AdManager.getInstance().setAdvanced(false);
        menu = startApp();
        layoutAds = (LinearLayout) menu.findViewById(R.id.layoutAds);
        assertFalse(layoutAds.getChildAt(0) instanceof NativeAppInstallAdView);
        destroy(menu);
        assertEquals(0, layoutAds.getChildCount());
    }

    @Test
    public void backShowsTheMenuLeftPanel() throws Exception {
        MenuActivity menu = (MenuActivity) startApp();
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        menu.onBackPressed();
        assertTrue(menu.layoutMenuLeft.isShown());
        assertTrue(menu.txtMessageNetworkNotConnection.isShown());
        assertTrue(menu.layoutAdMenuLeft.getChildAt(0) instanceof NativeAppInstallAdView);
        tap(menu.btnStoreMenuLeft);
        assertEquals(Uri.parse("market://search?q=pub:VIDEO%20STUDIO"), shadowOf(menu).getNextStartedActivity().getData());
        tap(menu.btnBackMenuLeft);
        assertFalse(menu.layoutMenuLeft.isShown());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}

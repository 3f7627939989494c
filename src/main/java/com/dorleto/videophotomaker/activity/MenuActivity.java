/*
 * Runs the launcher screen. It binds its views, hands itself to MenuNative, and fills the
 * menu-left panel's ad. pickImage and myVideos start the photo picker and the My Video list. A
 * pick that returns at least one photo opens the editor with those photos. The first Back shows
 * the menu-left panel, plus a no-network message when offline. A Back while the panel shows
 * finishes the screen. onDestroy releases both ad slots by key.
 */
package com.dorleto.videophotomaker.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorleto.videophotomaker.R;
import com.dorleto.videophotomaker.RequestCode;

import java.util.ArrayList;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.UtilLib;

/**
 * The launcher screen. MenuNative joins its buttons and its ad slot; the menu-left panel
 * (MenuActivity_ViewBinding) shows over it when the user leaves it with Back.
 */
public class MenuActivity extends BaseActivity implements OnCustomClickListener {

    /**
     * ButterKnife.bind sets these from the layout, so they stay null until onCreate has bound
     * them.
     */
    TextView textTitleMenuLeft, btnStoreMenuLeft, txtMessageNetworkNotConnection;
    LinearLayout btnBackMenuLeft, layoutMenuLeft, layoutAdMenuLeft;
    ScrollView layoutScrollMenuLeft;

    // One key for each ad slot, made like VideoSavedActivity's
    public final String keyManagerAdMain = System.currentTimeMillis() + "1";
    /**
     * Both keys share a timestamp but end in different digits, so the two slots here never share a
     * key.
     */
    public final String keyManagerAdMenuLeft = System.currentTimeMillis() + "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        MenuNative.handlerMenuNative(this);

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBackMenuLeft, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnStoreMenuLeft, this);
        // true makes loadAd pick the ForMenuLeftOrSave layouts for this panel.
        loadAd(layoutAdMenuLeft, true, keyManagerAdMenuLeft);
    }

    public void pickImage() {
        VideoEditorActivity.pickImage(this);
    }

    public void myVideos() {
        MyVideoActivity.startActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo picker answers here, and a cancelled or empty pick leaves the menu as it
        // is.
        if (requestCode == RequestCode.PICK_IMAGE && resultCode == RESULT_OK) {
            ArrayList<Uri> images = VideoEditorActivity.getPickedImages(data);
            if (!images.isEmpty()) VideoEditorActivity.startActivity(this, images);
        }
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.btnBack:
                // Hides the panel again, which returns to the main menu.
                layoutMenuLeft.setVisibility(View.GONE);
                break;

            case R.id.btnHome:
                UtilLib.getInstance().nextMyListAppOnGooglePlay(this, "VIDEO%20STUDIO");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A second Back, with the panel already up, takes the normal path and finishes the screen.
        if (layoutMenuLeft.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        // getActiveNetworkInfo is null when there is no network, and that counts as not connected.
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnected();
        txtMessageNetworkNotConnection.setVisibility(connected ? View.GONE : View.VISIBLE);
        layoutMenuLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().destroy(keyManagerAdMain);
        AdManager.getInstance().destroy(keyManagerAdMenuLeft);
    }
}

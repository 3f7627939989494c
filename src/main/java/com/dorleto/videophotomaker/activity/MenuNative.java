/*
 * Wires the main menu's buttons, sizes its header images to the screen width and fills an ad
 * container. Calling the static entry point builds an instance that registers itself as the
 * listener on its views. Scale-touch clicks arrive at OnCustomClick, which forwards them to
 * onClick. onClick picks the action by view id and calls back into the MenuActivity. The
 * constructor does all of the setup, and ad loading comes last.
 */
package com.dorleto.videophotomaker.activity;

import android.Manifest;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorleto.videophotomaker.CustomLayoutAdvanced;
import com.dorleto.videophotomaker.R;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

public class MenuNative implements View.OnClickListener, OnCustomClickListener {

    MenuActivity menuActivity;
    LinearLayout layoutAds;
    LinearLayout layoutPhoto;

    LinearLayout btnStart;
    LinearLayout btnMyVideo;
    LinearLayout btnRate;
    LinearLayout btnPhotoEditor;

    ImageView btnMoreApp;

    /**
     * The new object is not stored here; it stays reachable only through the listeners it
     * registers on the activity's views.
     */
    public static void handlerMenuNative(MenuActivity menuActivity) {
        new MenuNative(menuActivity);
    }

    private MenuNative(MenuActivity menuActivity) {
        this.menuActivity = menuActivity;

        layoutPhoto = (LinearLayout) menuActivity.findViewById(R.id.layoutPhoto);
        layoutAds = (LinearLayout) menuActivity.findViewById(R.id.layoutAds);
        btnStart = (LinearLayout) menuActivity.findViewById(R.id.btnSlideShow);
        btnMyVideo = (LinearLayout) menuActivity.findViewById(R.id.btnMyVideo);
        btnRate = (LinearLayout) menuActivity.findViewById(R.id.btnPhotoEditor);
        btnPhotoEditor = (LinearLayout) menuActivity.findViewById(R.id.btnPhotoEditor);

        btnMoreApp = (ImageView) menuActivity.findViewById(R.id.btnMoreApp);
        btnMoreApp.setOnClickListener(this);

        // The touch helper reports the tap through OnCustomClick, not onClick, so these four
        // buttons reach onClick only through the forwarding method below.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnMyVideo, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnRate, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnStart, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnPhotoEditor, this);

        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo(menuActivity);

        int pW = displayMetrics.widthPixels;
        // The height keeps a 350:720 ratio to the full width, using integer division. For example,
        // 1080 px wide gives 1080*350/720 = 525 px.
        int pH = (pW * 350) / 720;
        layoutPhoto.getLayoutParams().width = pW;
        layoutPhoto.getLayoutParams().height = pH;

        pW = displayMetrics.widthPixels;
        // The same rule with a 324:717 ratio: 1080 px wide gives 349920/717 = 488 px, with the
        // fraction truncated.
        pH = (pW * 324) / 717;
        btnMoreApp.getLayoutParams().width = pW;
        btnMoreApp.getLayoutParams().height = pH;

        // Runs after the layout fields are assigned, because the ad callbacks later read
        // layoutAds.
        loadAds();
    }

    @Override
    public void onClick(View view) {
        // btnMoreApp arrives through the plain click listener and the other ids through
        // OnCustomClick. An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.btnMoreApp:
                UtilLib.getInstance().nextMyListAppOnGooglePlay(menuActivity,"VIDEO%20STUDIO");
                break;

            case R.id.btnSlideShow:
                menuActivity.pickImage();
                break;

            case R.id.btnMyVideo:
                // myVideos opens only when isPermissionAllow returns true for request code 101.
                // Otherwise this tap takes no further action.
                if (UtilLib.getInstance().isPermissionAllow(menuActivity, 101, Manifest.permission.READ_EXTERNAL_STORAGE))
                    menuActivity.myVideos();
                break;

            case R.id.btnPhotoEditor:
                UtilLib.getInstance().showDetailApp(menuActivity, "com.videostudio.catface.photofilter");
                break;
        }
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {
        onClick(v);
    }

    /**
     * Picks the advanced 300dp ad or a 250dp banner, according to AdManager.isAdvanced. Both paths
     * pass the activity's keyManagerAdMain.
     */
    private void loadAds() {
        if (AdManager.getInstance().isAdvanced()) {
            AdManager.getInstance().createAdvancedAndAddView(menuActivity, layoutAds,
                    CustomLayoutAdvanced.getAdMobView300dp(menuActivity),
                    CustomLayoutAdvanced.getFacebookView300dp(menuActivity),
                    AdSizeAdvanced.HEIGHT_300DP, new OnAdsListener() {
                        @Override
                        public void OnLoaded() {
                            // Once an advanced ad loads, the container grows to 300dp converted to
                            // pixels. At density 2.0 that is 600 px. The cast requires layoutAds
                            // to sit in a LinearLayout parent.
                            int heightAds = (int) ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_300DP.getValue(), menuActivity);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutAds.getLayoutParams();
                            layoutParams.height = heightAds;
                            // Assigning the params back makes the view lay itself out again at the
                            // new height.
                            layoutAds.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void OnCloseAds() {

                        }

                        @Override
                        public void OnLoadFail() {

                        }
                    }, menuActivity.keyManagerAdMain);
        } else {
            // The banner path leaves the container's height as the layout gives it, and all its
            // callbacks are empty.
            AdSizeBanner adSizeBanner = AdSizeBanner.HEIGHT_250DP;
            AdManager.getInstance().createBanner(menuActivity, layoutAds, adSizeBanner, new OnAdsListener() {
                @Override
                public void OnLoaded() {

                }

                @Override
                public void OnCloseAds() {

                }

                @Override
                public void OnLoadFail() {

                }
            }, menuActivity.keyManagerAdMain);
        }
    }
}

/*
 * Shows the screen reached after a video is saved. onCreate binds the views, then init reads the
 * "VIDEO_URL" and "BACK_HOME" intent extras, loads a thumbnail, shows a shortened save path, wires
 * the touch handlers and sizes the layout from the screen width; loadAdvanced then fills two ad
 * slots. Every registered tap goes to OnCustomClick, which switches on the view id to play, share,
 * open a store page, go back or go home. The two ad keys are handed to AdManager when the ads are
 * created and again in onDestroy to release the same ads.
 */
package com.dorleto.videophotomaker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bumptech.glide.Glide;
import com.dorleto.videophotomaker.CustomLayoutAdvanced;
import com.dorleto.videophotomaker.R;
import com.dorleto.videophotomaker.utils.ShareUtils;

import java.io.File;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

/**
 * Implements OnCustomClickListener so the UtilLib touch helpers registered in setClick deliver
 * their taps to OnCustomClick.
 */
public class VideoSavedActivity extends BaseActivity implements OnCustomClickListener {

    private static final String TAG = "VideoSavedActivity";

    @BindView(R.id.image_thumb_video_saved)
    ImageView imgThumbVideo;

    @BindView(R.id.linear_root_rate_us)
    LinearLayout layoutRate;

    @BindView(R.id.text_save_path)
    TextView textFilePath;

    @BindView(R.id.relative_root_thumb_video)
    RelativeLayout layoutThumbVideo;

    @BindView(R.id.layout_ad_save_bottom)
    LinearLayout mLayoutAd;

    @BindView(R.id.layoutAdRecommendedSave)
    LinearLayout layoutAdRecommendedSave;

    @BindView(R.id.layoutPhotoRecommended)
    LinearLayout layoutPhotoRecommended;

    @BindView(R.id.layoutPhotoRateUs)
    LinearLayout photoRate;

    @BindView(R.id.btnBack)
    LinearLayout btnBack;

    @BindView(R.id.btnHome)
    TextView btnHome;

    @BindView(R.id.iconPlay)
    ImageView iconPlay;

    @BindView(R.id.layoutHorizontalButtonShare)
    HorizontalScrollView layoutHorizontalButtonShare;

    //Share
    @BindView(R.id.btnShareYoutube)
    FrameLayout btnShareYoutube;

    @BindView(R.id.btnShareTwitter)
    FrameLayout btnShareTwitter;

    @BindView(R.id.btnShareFacebook)
    FrameLayout btnShareFacebook;

    @BindView(R.id.btnShareInstagram)
    FrameLayout btnShareInstagram;

    @BindView(R.id.btnShareMessageDefault)
    FrameLayout btnShareMessageDefault;

    @BindView(R.id.btnShareGooglePlus)
    FrameLayout btnShareGooglePlus;

    @BindView(R.id.btnShareMessageFacebook)
    FrameLayout btnShareMessageFacebook;

    @BindView(R.id.btnShareMessageMore)
    FrameLayout btnShareMessageMore;

    @BindView(R.id.iconShareYoutube)
    ImageView iconShareYoutube;

    @BindView(R.id.iconShareTwitter)
    ImageView iconShareTwitter;

    @BindView(R.id.iconShareFacebook)
    ImageView iconShareFacebook;

    @BindView(R.id.iconShareInstagram)
    ImageView iconShareInstagram;

    @BindView(R.id.iconShareMessageDefault)
    ImageView iconShareMessageDefault;

    @BindView(R.id.iconShareGooglePlus)
    ImageView iconShareGooglePlus;

    @BindView(R.id.iconShareMessageFacebook)
    ImageView iconShareMessageFacebook;

    @BindView(R.id.iconShareMessageMore)
    ImageView iconShareMessageMore;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.line_1)
    View line_1;
    @BindView(R.id.line_2)
    View line_2;
    @BindView(R.id.line_3)
    View line_3;

    /**
     * Never null once init has run: a missing extra becomes the empty string. The same value
     * serves as the thumbnail source, the playback file and the base of every share call.
     */
    private String mVideoUrl;

    private ShareUtils shareUtils;
    private FirebaseUtils firebaseUtils;

    /**
     * Each key is the current time in milliseconds plus a suffix of "1" or "2". AdManager uses it
     * to tell this screen's two ads apart, and onDestroy must pass the same keys.
     */
    public final String keyManagerAd1 = System.currentTimeMillis() + "1";
    public final String keyManagerAd2 = System.currentTimeMillis() + "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_saved_success);
        // Must run before init, because init and everything it calls read the bound view fields.
        ButterKnife.bind(this);
        init();
        loadAdvanced();
    }

    private void loadAdvanced() {
        // Chooses between two native ads at 300dp and two banners at 250dp. Both branches fill the
        // same two containers with the same two keys.
        if (AdManager.getInstance().isAdvanced()) {
            final AdSizeAdvanced adSizeAdvanced = AdSizeAdvanced.HEIGHT_300DP;
            AdManager.getInstance().createAdvancedAndAddView(this, mLayoutAd,
                    CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(this),
                    CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(this), adSizeAdvanced, new OnAdsListener() {
                        @Override
                        public void OnLoaded() {
                            // The container takes the ad's height only when the ad loads; if
                            // loading fails it keeps its layout height. For example, 300dp at
                            // density 2.0 gives 600px.
                            int heightAds = (int) ExtraUtils.convertDpToPixel(adSizeAdvanced.getValue(), VideoSavedActivity.this);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutAd.getLayoutParams();
                            layoutParams.height = heightAds;
                            mLayoutAd.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void OnCloseAds() {

                        }

                        @Override
                        public void OnLoadFail() {

                        }
                    }, keyManagerAd1);

            // The second ad goes into layoutAdRecommendedSave, but its OnLoaded resizes
            // layoutPhotoRecommended to the ad height. It also clears that view's touch listener,
            // so a tap no longer opens the recommended app's store page.
            AdManager.getInstance().createAdvancedAndAddView(this, layoutAdRecommendedSave,
                    CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(this),
                    CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(this), adSizeAdvanced, new OnAdsListener() {
                        @Override
                        public void OnLoaded() {
                            layoutPhotoRecommended.setOnTouchListener(null);
                            int heightAds = (int) ExtraUtils.convertDpToPixel(adSizeAdvanced.getValue(), VideoSavedActivity.this);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutPhotoRecommended.getLayoutParams();
                            layoutParams.height = heightAds;
                            layoutPhotoRecommended.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void OnCloseAds() {

                        }

                        @Override
                        public void OnLoadFail() {

                        }
                    }, keyManagerAd2);

        } else {
            final AdSizeBanner adSizeBanner = AdSizeBanner.HEIGHT_250DP;
            AdManager.getInstance().createBanner(this, mLayoutAd, adSizeBanner, new OnAdsListener() {
                @Override
                public void OnLoaded() {
                    int heightAds = (int) ExtraUtils.convertDpToPixel(adSizeBanner.getValue(), VideoSavedActivity.this);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutAd.getLayoutParams();
                    layoutParams.height = heightAds;
                    mLayoutAd.setLayoutParams(layoutParams);
                }

                @Override
                public void OnCloseAds() {

                }

                @Override
                public void OnLoadFail() {

                }
            }, keyManagerAd1);

            AdManager.getInstance().createBanner(this, layoutAdRecommendedSave, adSizeBanner, new OnAdsListener() {
                @Override
                public void OnLoaded() {
                    layoutPhotoRecommended.setOnTouchListener(null);
                    // Only the banner path paints the recommended area white; the native-ad path
                    // leaves its background unchanged.
                    layoutPhotoRecommended.setBackgroundColor(Color.WHITE);
                    int heightAds = (int) ExtraUtils.convertDpToPixel(adSizeBanner.getValue(), VideoSavedActivity.this);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutPhotoRecommended.getLayoutParams();
                    layoutParams.height = heightAds;
                    layoutPhotoRecommended.setLayoutParams(layoutParams);
                }

                @Override
                public void OnCloseAds() {

                }

                @Override
                public void OnLoadFail() {

                }
            }, keyManagerAd2);
        }
    }

    private void init() {
        shareUtils = new ShareUtils(ShareUtils.MIME.VIDEO);
        firebaseUtils = FirebaseUtils.getInstance(this);

        mVideoUrl = getIntent().getStringExtra("VIDEO_URL");
        // Replacing null with "" keeps the indexOf and replace calls below from throwing;
        // showVideo then shows the no-video message instead of loading.
        if (mVideoUrl == null) mVideoUrl = "";

        showVideo();

        // Drop the app folder segment from the displayed save path
        String savePath = mVideoUrl;
        // Cuts out "VideoPhotoMaker" (15 characters) plus the one character after it. For
        // "/storage/emulated/0/VideoPhotoMaker/clip.mp4", found is 20 and end starts at
        // 20+15+1=36, which gives "/storage/emulated/0/clip.mp4".
        int found = mVideoUrl.indexOf("VideoPhotoMaker");
        if (found != -1) {
            String first = mVideoUrl.substring(0, found);
            String end = mVideoUrl.substring(("VideoPhotoMaker").length() + found + 1, mVideoUrl.length());
            savePath = first + end;
        }
        // Removes "/mnt/" first, then any leftover "mnt/" anywhere in the path, so
        // "/mnt/sdcard/a.mp4" is shown as "sdcard/a.mp4".
        savePath = savePath.replace("/mnt/", "").replace("mnt/", "");
        textFilePath.setText(getString(R.string.text_save_path_to, savePath));

        // The home button stays visible only when the caller passes true; with no extra the
        // default of false hides it.
        boolean showButtonBack = getIntent().getBooleanExtra("BACK_HOME", false);
        if (!showButtonBack) {
            btnHome.setVisibility(View.GONE);
        }

        setClick();

        // Runs inside onCreate before the first layout pass, so the in-place edits to the layout
        // params take effect when the views are first measured.
        resizeLayout();
    }

    private void setClick() {
        // Scale feedback is used for the buttons and alpha feedback for the larger areas. Each
        // call passes this activity as the listener, so a view id missing from OnCustomClick's
        // switch does nothing.
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnBack, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnHome, this);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(layoutThumbVideo, this);
        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(layoutPhotoRecommended, this);

        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareYoutube, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareTwitter, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareFacebook, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareInstagram, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareMessageDefault, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareGooglePlus, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareMessageFacebook, this);
        UtilLib.getInstance().setOnCustomTouchViewScaleNotOther(btnShareMessageMore, this);

        UtilLib.getInstance().setOnCustomTouchViewAlphaNotOther(layoutRate, this);
    }

    private void resizeLayout() {
        DisplayMetrics displayMetrics = ExtraUtils.getDisplayInfo(this);
        int SCREEN_WIDTH = displayMetrics.widthPixels;
        float height = SCREEN_WIDTH * 496 / 720;
        layoutPhotoRecommended.getLayoutParams().height = (int) height;

        height = SCREEN_WIDTH * 378 / 720;
        photoRate.getLayoutParams().height = (int) height;

        // The thumbnail is a square 30% of the screen width, 324px on a 1080px screen. The play
        // icon is 30% of that: 324/100*30 = 97.2, which becomes 97.
        float width = SCREEN_WIDTH / (float) 100 * 30;
        setSquareSize(layoutThumbVideo, (int) width);

        width = width / 100 * 30;
        setSquareSize(iconPlay, (int) width);

        resizeLine(SCREEN_WIDTH);

        layoutHorizontalButtonShare.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        float width = layoutHorizontalButtonShare.getWidth();
                        L.e(TAG, "width = " + width);

                        // Dividing by 4.5 leaves four and a half buttons across the visible width.
                        // A 1000px strip gives 222px buttons, and at 80% the icons come out at
                        // 177px.
                        float widthButton = width / (float) 4.5;
                        // One LayoutParams object, taken from the Facebook button, is set on all
                        // eight buttons, so they share it. Changing it for one button resizes all
                        // of them.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnShareFacebook.getLayoutParams();
                        layoutParams.width = (int) widthButton;
                        layoutParams.height = (int) widthButton;

                        btnShareYoutube.setLayoutParams(layoutParams);
                        btnShareTwitter.setLayoutParams(layoutParams);
                        btnShareFacebook.setLayoutParams(layoutParams);
                        btnShareInstagram.setLayoutParams(layoutParams);
                        btnShareMessageDefault.setLayoutParams(layoutParams);
                        btnShareGooglePlus.setLayoutParams(layoutParams);
                        btnShareMessageFacebook.setLayoutParams(layoutParams);
                        btnShareMessageMore.setLayoutParams(layoutParams);

                        float widthIcon = widthButton / 100 * 80;
                        // The icons share one FrameLayout.LayoutParams object in the same way;
                        // this cast assumes each icon's parent is a FrameLayout.
                        FrameLayout.LayoutParams layoutParamsIcon = (FrameLayout.LayoutParams) iconShareFacebook.getLayoutParams();
                        layoutParamsIcon.width = (int) widthIcon;
                        layoutParamsIcon.height = (int) widthIcon;

                        iconShareYoutube.setLayoutParams(layoutParamsIcon);
                        iconShareTwitter.setLayoutParams(layoutParamsIcon);
                        iconShareFacebook.setLayoutParams(layoutParamsIcon);
                        iconShareInstagram.setLayoutParams(layoutParamsIcon);
                        iconShareMessageDefault.setLayoutParams(layoutParamsIcon);
                        iconShareGooglePlus.setLayoutParams(layoutParamsIcon);
                        iconShareMessageFacebook.setLayoutParams(layoutParamsIcon);
                        iconShareMessageMore.setLayoutParams(layoutParamsIcon);

                        L.e(TAG, "widthIcon = " + widthIcon);

                        ExtraUtils.removeGlobalOnLayoutListener(layoutHorizontalButtonShare, this);
                    }
                });

    }

    /**
     * The divider lines are 20/720 of the screen width, computed with float division: 1080px gives
     * 30px.
     */
    private void resizeLine(int screenWidth) {
        float height = screenWidth * 20 / (float) 720;
        line.getLayoutParams().height = (int) height;
        line_1.getLayoutParams().height = (int) height;
        line_2.getLayoutParams().height = (int) height;
        line_3.getLayoutParams().height = (int) height;
    }

    /**
     * Edits the existing params in place without calling setLayoutParams or requesting a layout,
     * so it relies on a layout pass still to come.
     */
    private void setSquareSize(View view, int size) {
        view.getLayoutParams().width = size;
        view.getLayoutParams().height = size;
    }

    private void showVideo() {
        // An empty path only shows a message; the thumbnail is left unloaded and the click
        // handlers still use the empty path.
        if (TextUtils.isEmpty(mVideoUrl)) {
            T.show(R.string.message_no_video);
        } else {
            L.d(TAG, "VIDEO PLAY URL: " + mVideoUrl);
            // Glide loads the image straight from the file path into the thumbnail view.
            Glide.with(this).load(mVideoUrl).into(imgThumbVideo);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void OnCustomClick(View v, MotionEvent event) {

        String shareUrl = "file:///" + mVideoUrl;

        switch (v.getId()) {

            case R.id.relative_root_thumb_video:
                playVideo();
                break;

            case R.id.layoutPhotoRecommended:
                // Opens the store page for a fixed package. This case is no longer reached once
                // the recommended ad has loaded and cleared the touch listener.
                UtilLib.getInstance().showDetailApp(this, "com.videostudio.catface.photofilter");
                break;

            case R.id.linear_root_rate_us:
                // Uses this app's own package name, so the rate-us area opens the app's own store
                // page.
                UtilLib.getInstance().showDetailApp(this, getPackageName());
                break;

            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.btnHome:
                gotoHome();
                break;

            case R.id.btnShareYoutube:
                shareUtils.shareYoutube(this, mVideoUrl);
                break;

            case R.id.btnShareTwitter:
                shareUtils.shareTwitter(this, shareUrl);
                break;

            case R.id.btnShareFacebook:
                shareUtils.shareFacebook(this, shareUrl);
                break;

            case R.id.btnShareInstagram:
                shareUtils.shareInstagram(this, shareUrl);
                break;

            case R.id.btnShareMessageDefault:
                shareUtils.shareSMS(this, shareUrl);
                break;

            case R.id.btnShareGooglePlus:
                shareUtils.shareGooglePlus(this, shareUrl);
                break;

            case R.id.btnShareMessageFacebook:
                shareUtils.shareMessages(this, shareUrl);
                break;

            case R.id.btnShareMessageMore:
                shareUtils.shareMore(this, shareUrl);
                break;

        }
    }

    private void playVideo() {
        shareUtils.disableExposure();
        // setDataAndType on the next line sets the same Uri again and adds the video/mp4 type,
        // which helps a video player match the intent.
        Uri uri = Uri.fromFile(new File(mVideoUrl));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    private void gotoHome() {
        Intent intent = new Intent(this, MenuActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task so MenuActivity starts as its
        // only activity; finish then closes this screen explicitly.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both ads by the keys they were created with, whichever branch of loadAdvanced
        // created them.
        AdManager.getInstance().destroy(keyManagerAd1);
        AdManager.getInstance().destroy(keyManagerAd2);
    }
}

/*
 * Drives the app under Robolectric the way a user would. startApp resolves the launcher intent,
 * and open builds each activity through its full setup and records its controller so destroy can
 * later run pause, stop and destroy on it. Screens are chained by taking the intent the previous
 * activity started (started, next). tap sends a down and an up at the view's corner, and click
 * runs a click and then drains the main looper. waitFor polls background work such as the preview
 * and the saved video, and cleanUp resets what outlives one test: the controller map, the relative
 * mnt folder tree and the ad kind.
 */
package com.dorleto.videophotomaker.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorleto.videophotomaker.GlobalApplication;
import com.dorleto.videophotomaker.R;
import com.dorleto.videophotomaker.RequestCode;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import lib.bazookastudio.admanager.AdManager;

import org.jcodec.codecs.wav.WavHeader;
import org.jcodec.common.AudioFormat;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;

/** Each screen's work as its user does it, from the app's start (GlobalApplication, then the launcher activity). */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * A relative path, so it resolves against the test's working directory, and cleanUp deletes
     * the whole mnt tree after each test. The My Video test relies on that screen making this
     * folder before files are put into it.
     */
    private static final String FOLDER = "mnt/sdcard/VideoPhotoMaker/VideoPhotoMaker";
    /**
     * Static, so calls made through StartApp use it too. It holds every activity opened in a test,
     * keyed by the instance, and cleanUp empties it so no activity carries over into the next
     * test.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /**
     * A fresh folder per test for the photo and music files handed to the editor; JUnit deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Public so StartApp can reuse it. The launch intent names the manifest's launcher activity,
     * which the tests expect to be MenuActivity.
     */
    public static Activity startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Activity open(Intent intent) throws Exception {
        // The intent must carry an explicit component, else getComponent() is null and this
        // throws. setup() takes the activity through create, start, post-create, resume and
        // visible, so its views exist and are attached for the assertions.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // Keyed by the activity instance so destroy(Activity) can find the controller again.
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    private static Intent started(Activity from) {
        // Removes and returns the oldest queued started intent, or null when none is left, so each
        // call sees the next one. Intents started for a result land in this queue as well as in
        // the for-result queue read through getNextStartedActivityForResult.
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Opens the next intent the given activity started; if it started none, the null intent makes
     * open throw.
     */
    private static Activity next(Activity from) throws Exception {
        return open(started(from));
    }

    private static void tap(View view) {
        // Both events sit at (0, 0) with time 0. That passes UtilLib's inside-the-view check (x
        // and y at least 0 and at most the width and height) even for a view of zero size, so its
        // listener's click fires on the up event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    // ButterKnife's views take the next click only after the main looper runs
    private static void click(View view) {
        // Runs the view's click listener directly, with no touch events.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls for at most 1200 rounds of 50 ms, about 60 seconds. Each round drains the main
        // looper so that results posted from background threads reach the screen.
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop so that a timeout fails the test instead of letting it
        // go on.
        assertTrue(done.call());
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        // Children go first because File.delete does not remove a folder that still has entries.
        File[] files = file.listFiles();
        if (files != null) for (File child : files) delete(child);
        file.delete();
    }

    @After
    public void cleanUp() {
        controllers.clear();
        delete(new File("mnt"));
        // The AdManager singleton lives across tests in the same run. The ad kind is therefore put
        // back to advanced, its starting value, after a test switches it.
        AdManager.getInstance().setAdvanced(true);
    }

    // Start and menu

    @Test
    public void startShowsTheMenu() throws Exception {
        // isShown also needs every ancestor visible and attached, so a hidden parent layout would
        // fail these checks.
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
        // Taken from the for-result queue, which keeps the request code that the result will be
        // matched to.
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(RequestCode.PICK_IMAGE, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The same intent also sits in the plain started queue. Taking it here leaves that queue
        // empty, so the null after cancelling means nothing new was started.
        assertEquals(pick.intent, started(menu));

        // the chosen photos open the editor (see openEditor); cancelling leaves the menu
        shadowOf(menu).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(started(menu));
    }

    @Test
    public void myVideoAsksForTheStoragePermissionFirst() throws Exception {
        Activity menu = startApp();
        tap(menu.findViewById(R.id.btnMyVideo));
        // Without a grant, the tap only requests READ_EXTERNAL_STORAGE, which Robolectric records
        // as the last requested permission.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        // only the system's permission request starts, no screen of the app
        assertNull(started(menu).getComponent());
        assertNull(started(menu));
        // with the permission it opens My Video (see openMyVideo)
    }

    @Test
    public void photoEditorAndMoreAppsOpenTheStore() throws Exception {
        Activity menu = startApp();
        tap(menu.findViewById(R.id.btnPhotoEditor));
        // Both buttons open store pages through market URIs: first a package's detail page, then a
        // developer search whose space is percent-encoded.
        assertEquals(Uri.parse("market://details?id=com.videostudio.catface.photofilter"), started(menu).getData());
        menu.findViewById(R.id.btnMoreApp).performClick();
        assertEquals(Uri.parse("market://search?q=pub:VIDEO%20STUDIO"), started(menu).getData());
    }

    @Test
    public void backShowsTheMenuLeftPanel() throws Exception {
        MenuActivity menu = (MenuActivity) startApp();
        // With no active network, the left panel shows its no-connection message.
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The first back press opens the left panel instead of leaving; the panel carries a native
        // ad and a store button.
        menu.onBackPressed();
        assertTrue(menu.layoutMenuLeft.isShown());
        assertTrue(menu.txtMessageNetworkNotConnection.isShown());
        assertTrue(menu.layoutAdMenuLeft.getChildAt(0) instanceof NativeAppInstallAdView);
        tap(menu.btnStoreMenuLeft);
        assertEquals(Uri.parse("market://search?q=pub:VIDEO%20STUDIO"), started(menu).getData());
        tap(menu.btnBackMenuLeft);
        assertFalse(menu.layoutMenuLeft.isShown());
        // Closing the panel with its own back button does not finish the menu.
        assertFalse(menu.isFinishing());

        // After the panel is closed, the menu is finishing once two more back presses have run.
        menu.onBackPressed();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    private static void destroy(Activity activity) {
        // Runs the rest of the lifecycle on a screen opened through open; for any other activity
        // the map gives null and this throws. The ad test uses it to see each screen free its ad
        // slots.
        controllers.get(activity).pause().stop().destroy();
    }

    // My Video

    private static MyVideoActivity openMyVideo() throws Exception {
        // Granting the permission on the application before the tap lets the My Video button pass
        // the permission check and start its screen.
        Activity menu = startApp();
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(menu.findViewById(R.id.btnMyVideo));
        return (MyVideoActivity) next(menu);
    }

    @Test
    public void myVideoMakesAMissingFolderAndClosesThenListsTheVideosNewestFirst() throws Exception {
        // On the first opening there is no folder, and My Video is expected to finish at once. The
        // files below are created in the folder that this opening is expected to make.
        assertTrue(openMyVideo().isFinishing());
        File older = new File(FOLDER, "a.mp4");
        File newer = new File(FOLDER, "b.mp4");
        // notes.txt is not an mp4 and must stay out of the list, which is why two rows are
        // expected.
        for (File file : new File[]{older, newer, new File(FOLDER, "notes.txt")}) file.createNewFile();
        older.setLastModified(1000000000000L);
        // b.mp4 is newer (2000000000000 ms against 1000000000000 ms since the epoch). With newest
        // first, a.mp4 is the second row, at index 1.
        newer.setLastModified(2000000000000L);

        MyVideoActivity myVideo = openMyVideo();
        assertEquals(2, myVideo.mRecyclerView.getChildCount());
        View second = myVideo.mRecyclerView.getChildAt(1);
        assertEquals("a.mp4", ((TextView) second.findViewById(R.id.text_name_item)).getText().toString());
        second.performClick();
        Intent saved = started(myVideo);
        assertEquals(VideoSavedActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals(older.getPath(), saved.getStringExtra("VIDEO_URL"));
        // Opened from My Video, the saved screen gets no BACK_HOME extra; the editor's save passes
        // true (see the last editor test).
        assertFalse(saved.hasExtra("BACK_HOME"));
        tap(myVideo.rootBack);
        assertTrue(myVideo.isFinishing());
    }

    // Saved screen

    private static VideoSavedActivity openSaved(boolean backHome) throws Exception {
        // The video path is only passed on and no file is made, since these checks read the path
        // and never the file.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSavedActivity.class);
        return (VideoSavedActivity) open(intent.putExtra("VIDEO_URL", FOLDER + "/a.mp4").putExtra("BACK_HOME", backHome));
    }

    @Test
    public void savedScreenPlaysRatesGoesBackAndHome() throws Exception {
        VideoSavedActivity saved = openSaved(true);
        // The shown path drops the leading mnt/ and one VideoPhotoMaker segment, so
        // mnt/sdcard/VideoPhotoMaker/VideoPhotoMaker/a.mp4 becomes sdcard/VideoPhotoMaker/a.mp4.
        assertEquals("Saved to: sdcard/VideoPhotoMaker/a.mp4", saved.textFilePath.getText().toString());
        tap(saved.layoutThumbVideo);
        Intent play = started(saved);
        // Tapping the thumbnail hands the file to a video player by type video/mp4 with a file
        // URI.
        assertEquals("video/mp4", play.getType());
        assertEquals(Uri.fromFile(new File(FOLDER + "/a.mp4")), play.getData());
        tap(saved.layoutRate);
        assertEquals(Uri.parse("market://details?id=com.dorleto.videophotomaker"), started(saved).getData());
        // Back only marks the activity finishing; Robolectric keeps it, so Home can still be
        // tapped afterwards.
        tap(saved.btnBack);
        assertTrue(saved.isFinishing());
        tap(saved.btnHome);
        Intent home = started(saved);
        assertEquals(MenuActivity.class.getName(), home.getComponent().getClassName());
        // Compares the whole flag set: Home must start the menu in a cleared new task and add no
        // other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void shareSendsTheVideoOrOpensTheAppsStorePage() throws Exception {
        // The share test expects the default message button to use the default SMS app's package.
        // That package is not installed, like the others below.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        VideoSavedActivity saved = openSaved(false);
        ComponentName twitter = new ComponentName("com.twitter.android", "Share");
        shadowOf(saved.getPackageManager()).addActivityIfNotPresent(twitter);
        IntentFilter share = new IntentFilter(Intent.ACTION_SEND, "video/*");
        share.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(saved.getPackageManager()).addIntentFilterForActivity(twitter, share);
        tap(saved.btnShareTwitter);
        Intent sent = started(saved);
        assertEquals("com.twitter.android", sent.getPackage());
        assertEquals(Uri.parse("file:///" + FOLDER + "/a.mp4"), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        View[] buttons = {saved.btnShareYoutube, saved.btnShareFacebook, saved.btnShareInstagram, saved.btnShareMessageDefault,
                saved.btnShareGooglePlus, saved.btnShareMessageFacebook};
        String[] apps = {"com.google.android.youtube", "com.facebook.katana", "com.instagram.android", "com.android.messaging",
                "com.google.android.apps.plus", "com.facebook.orca"};
        // None of these apps is installed, so each button opens that app's store detail page
        // instead of sharing.
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            assertEquals(Uri.parse("market://details?id=" + apps[i]), started(saved).getData());
        }
        tap(saved.btnShareMessageMore);
        // The More button leaves the choice of app to the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, started(saved).getAction());
    }

    @Test
    public void adsFillEverySlotInBothKindsAndFreeWithTheirScreens() throws Exception {
        VideoSavedActivity saved = openSaved(false);
        // before an ad fills it, the recommended area opens the photo filter's page
        saved.OnCustomClick(saved.layoutPhotoRecommended, null);
        assertEquals(Uri.parse("market://details?id=com.videostudio.catface.photofilter"), started(saved).getData());
        for (boolean advanced : new boolean[]{true, false}) {
            // Set before the menu and saved screen are built, so their ad slots are made with this
            // kind.
            AdManager.getInstance().setAdvanced(advanced);
            MenuActivity menu = (MenuActivity) startApp();
            saved = openSaved(false);
            LinearLayout layoutAds = (LinearLayout) menu.findViewById(R.id.layoutAds);
            View layoutPhoto = menu.findViewById(R.id.layoutPhoto);
            // The photo area keeps a 720:350 shape, so a width of 720 px gives a height of 350;
            // integer division rounds down.
            assertEquals(layoutPhoto.getLayoutParams().width * 350 / 720, layoutPhoto.getLayoutParams().height);
            // The ad row and the photo area must hold separate layout params, so sizing one cannot
            // resize the other.
            assertNotSame(layoutAds.getLayoutParams(), layoutPhoto.getLayoutParams());
            LinearLayout[] slots = {layoutAds, menu.layoutAdMenuLeft, saved.mLayoutAd, saved.layoutAdRecommendedSave};
            // The advanced kind puts a NativeAppInstallAdView first in every slot; the banner kind
            // puts a plain view there.
            for (LinearLayout slot : slots) assertEquals(advanced, slot.getChildAt(0) instanceof NativeAppInstallAdView);
            // The slot is 300 dp for advanced and 250 dp for a banner, converted with the screen
            // density and allowed 1 px of rounding. For example, at density 1.5 the advanced slot
            // is 450 px.
            assertEquals((advanced ? 300 : 250) * saved.getResources().getDisplayMetrics().density, saved.mLayoutAd.getLayoutParams().height, 1);
            tap(saved.layoutPhotoRecommended);
            // Once an ad has loaded into the recommended area, tapping it starts nothing.
            assertNull(started(saved));
            destroy(menu);
            destroy(saved);
            // Destroying both screens must remove their ads. AdManager.destroy takes each view out
            // of its parent, which leaves every slot empty.
            for (LinearLayout slot : slots) assertEquals(0, slot.getChildCount());
        }
    }

    @Test
    public void missingOrEmptyVideoUrlOnlyShowsAMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSavedActivity.class);
        for (Intent screen : new Intent[]{intent, new Intent(intent).putExtra("VIDEO_URL", "")}) {
            // Cleared before each opening so that the latest toast comes from this screen.
            ShadowToast.reset();
            // A missing extra and an empty string are handled alike: the screen hides its buttons
            // and shows the message.
            assertFalse(((VideoSavedActivity) open(screen)).btnHome.isShown());
            assertEquals("No video to show", ShadowToast.getTextOfLatestToast());
        }
    }

    // Editor

    private File photo(String name, int width, int height) throws Exception {
        // Writes a black PNG of the given size into the per-test folder; the editor gets its URI
        // as the picked image.
        File file = temp.newFile(name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    // From the menu's Start with two photos, until the first preview plays
    private VideoEditorActivity openEditor() throws Exception {
        Activity menu = startApp();
        tap(menu.findViewById(R.id.btnSlideShow));
        Intent photos = new Intent();
        // Two photos of different shapes (64×48 and 30×90) arrive as ClipData, the way a multiple
        // pick returns them.
        photos.setClipData(ClipData.newRawUri(null, Uri.fromFile(photo("a.png", 64, 48))));
        photos.getClipData().addItem(new ClipData.Item(Uri.fromFile(photo("b.png", 30, 90))));
        // started(menu) takes the picker intent that the tap queued, and the result is delivered
        // against it as RESULT_OK.
        shadowOf(menu).receiveResult(started(menu), Activity.RESULT_OK, photos);
        VideoEditorActivity editor = (VideoEditorActivity) next(menu);
        // The editor builds its preview in the background; the test goes on only once the video
        // view is playing it.
        waitFor(() -> editor.videoViewEditor.isPlaying());
        return editor;
    }

    private static MP4Demuxer demux(File video) throws Exception {
        return MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video));
    }

    // The user pauses the preview and changes something; the preview made again plays
    private static MP4Demuxer remade(VideoEditorActivity editor, Runnable change) throws Exception {
        // The controller toggles between play and pause. Pausing first makes isPlaying false, so
        // the waitFor below ends only once the remade preview starts.
        editor.mMediaController.performClick();
        change.run();
        waitFor(() -> editor.videoViewEditor.isPlaying());
        // The remade preview overwrites the same preview.mp4 in the cache folder.
        return demux(new File(editor.getCacheDir(), "preview.mp4"));
    }

    @Test
    public void editorPlaysThePreviewAndRemakesItForNewSecondsAndPhotos() throws Exception {
        VideoEditorActivity editor = openEditor();
        File preview = new File(editor.getCacheDir(), "preview.mp4");
        assertEquals(preview.getPath(), shadowOf(editor.videoViewEditor).getVideoPath());
        // Two photos make a 4 s preview, 2 s each.
        assertEquals(4, demux(preview).getVideoTrack().getMeta().getTotalDuration(), 0.01);

        click(editor.buttonDuration);
        // Item 1 of the duration dialog gives 3 s per photo, so 2 photos × 3 s = 6 s.
        assertEquals(6, remade(editor, () -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1))
                .getVideoTrack().getMeta().getTotalDuration(), 0.01);

        click(editor.buttonEditor);
        // The same pick intent is read from both queues: the plain one here for receiveResult, and
        // the for-result one below for its request code.
        Intent pick = started(editor);
        assertEquals(RequestCode.PICK_IMAGE, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        // A single photo comes back as data rather than ClipData. The remade preview lasts 3 s,
        // which is one photo at the 3 s chosen above.
        Intent one = new Intent().setData(Uri.fromFile(photo("c.png", 20, 20)));
        assertEquals(3, remade(editor, () -> shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, one))
                .getVideoTrack().getMeta().getTotalDuration(), 0.01);
    }

    @Test
    public void editorToolsShowTheirPanelsAndSetFrameAndFilter() throws Exception {
        VideoEditorActivity editor = openEditor();
        // The theme panel is open and its tool selected when the editor starts.
        assertTrue(editor.themeFragment.isShown());
        assertTrue(editor.btnTheme.isSelected());
        // Picking a theme entry puts a border image over the preview.
        editor.themeFragment.getChildAt(1).performClick();
        assertNotNull(editor.imageOverlayBorder.getDrawable());

        click(editor.buttonEffect);
        // Switching tools shows only that tool's panel, divider and selected state; the effect
        // tool also shows the opacity seek bar.
        assertTrue(editor.effectFragment.isShown() && editor.layoutSeekBar.isShown());
        assertFalse(editor.themeFragment.isShown() || editor.musicFragment.isShown());
        assertTrue(editor.divideEffect.isShown() && !editor.divideTheme.isShown() && editor.textEffect.isSelected() && !editor.btnTheme.isSelected());
        ((LinearLayout) editor.findViewById(R.id.list_filter)).getChildAt(1).performClick();
        // The filter entry at child 1 uses the first colour of filter_colors as the overlay
        // background.
        assertEquals(editor.getResources().getIntArray(R.array.filter_colors)[0], ((ColorDrawable) editor.imageFilter.getBackground()).getColor());
        editor.seekBarAlpha.setProgress(30);
        // Progress 30 reads as 30% and sets the overlay alpha to 0.3.
        assertEquals("30%", editor.txtAlpha.getText().toString());
        assertEquals(0.3f, editor.imageFilter.getAlpha(), 0.01);

        click(editor.buttonMusic);
        assertTrue(editor.musicFragment.isShown() && !editor.effectFragment.isShown());
        // The music panel brings a native ad into the editor's ad slot, because the advanced kind
        // is set.
        assertTrue(editor.layoutAdVideoEditor.getChildAt(0) instanceof NativeAppInstallAdView);
        click(editor.findViewById(R.id.linear_top_video_back));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editorTakesOnlyWavMusicAndSavesTheVideoWithIt() throws Exception {
        VideoEditorActivity editor = openEditor();
        click(editor.buttonMusic);
        editor.musicFragment.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The first entry of the music panel starts an audio picker for a result.
        assertEquals(RequestCode.PICK_MUSIC, pick.requestCode);
        assertEquals("audio/*", pick.intent.getType());

        // A PNG file named song.mp3 is refused with a toast.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("song.mp3", 99, 99))));
        assertEquals("Choose a WAV music file", ShadowToast.getTextOfLatestToast());

        File wav = temp.newFile("song.wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            // The header describes mono 16-bit PCM at 8000 Hz for 80000 frames, which is 10 s of
            // sound.
            WavHeader.createWavHeader(AudioFormat.MONO_S16_LE(8000), 8000 * 10).write(out.getChannel());
            // The data body is 2 bytes × 8000 samples × 10 s = 160000 bytes of silence after the
            // header.
            out.write(new byte[2 * 8000 * 10]);
        }
        // Once a WAV is accepted, the remade preview carries one audio track and the panel shows
        // the file's name.
        assertEquals(1, remade(editor, () -> shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(wav)))).getAudioTracks().size());
        assertEquals("song.wav", ((TextView) editor.musicFragment.getChildAt(2)).getText().toString());

        // Old started intents are dropped so that the wait below ends only on what saving starts.
        shadowOf(editor).clearNextStartedActivities();
        click(editor.layoutButtonSave);
        // Saving runs in the background and ends by starting the saved screen.
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent saved = started(editor);
        assertEquals(VideoSavedActivity.class.getName(), saved.getComponent().getClassName());
        // Coming from the editor, the saved screen is told to go back home.
        assertTrue(saved.getBooleanExtra("BACK_HOME", false));
        File video = new File(saved.getStringExtra("VIDEO_URL"));
        // The video is written into the app's folder.
        assertEquals(new File(FOLDER), video.getParentFile());
        assertEquals(4, demux(video).getVideoTrack().getMeta().getTotalDuration(), 0.01);
        // The 10 s music ends at the video's 4 s.
        assertEquals(4, demux(video).getAudioTracks().get(0).getMeta().getTotalDuration(), 0.01);
    }
}

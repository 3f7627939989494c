/*
 * Runs the slideshow editor. The photos arrive in the IMAGES extra. Frame, filter, seconds and
 * music are chosen through panels of tappable items and a seek bar, and each change to the video's
 * content starts a new preview. makeVideo copies the current choices, hands the work to VideoMaker
 * on one background thread, and then plays the preview or opens the saved screen on the main
 * thread. In the preview, the frame and the filter are only views laid over the player; Save is
 * the only time they are drawn into the file.
 */
package com.dorleto.videophotomaker.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorleto.videophotomaker.R;
import com.dorleto.videophotomaker.RequestCode;
import com.dorleto.videophotomaker.utils.VideoMaker;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.T;

/**
 * Makes a slideshow of the chosen photos: the tools set frame, seconds, music and filter, a
 * preview plays, and Save writes the video to the folder that My Video lists.
 */
public class VideoEditorActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    RelativeLayout rootHeader, layoutSeekBar;
    FrameLayout rootVideo, containerFragment;
    LinearLayout containerToolBar, rootToolBar, themeFragment, musicFragment, effectFragment, layoutButtonSave, layoutAdVideoEditor;
    LinearLayout buttonTheme, buttonDuration, buttonMusic, buttonEffect, buttonEditor;
    View divideTheme, divideDuration, divideMusic, divideEffect, divideEditor;
    ImageView buttonBack, iconCheck, btnTheme, btnDuration, btnMusic, btnEffect, btnEditor, imageOverlayBorder, imageFilter;
    TextView textTheme, textDuration, textMusic, textEffect, textEditor, txtAlpha;
    SeekBar seekBarAlpha;
    UniversalVideoView videoViewEditor;
    UniversalMediaController mMediaController;

    /**
     * This key names the one ad slot, which is released with it in onDestroy.
     */
    public final String keyManagerAd = System.currentTimeMillis() + "";

    // Videos are made one after another, away from the main thread
    private final ExecutorService videoExecutor = Executors.newSingleThreadExecutor();

    /**
     * The photos of the video; a new pick replaces the whole list and never merges with it.
     */
    private ArrayList<Uri> images;
    private int seconds;
    /**
     * The Uri of a WAV that readWav has accepted, or null for no music.
     */
    private Uri music;
    /**
     * The drawable id of the chosen frame, or 0 for none.
     */
    private int frameRes;
    /**
     * The filter colour from the tapped item's tag, or Color.TRANSPARENT (0) for none; Save is the
     * only place the seek bar's alpha is added to it.
     */
    private int filterColor;
    private TextView textMusicName;

    public static void startActivity(Context context, ArrayList<Uri> images) {
        // The list travels as a parcelable extra, which onCreate reads back under the same name.
        context.startActivity(new Intent(context, VideoEditorActivity.class).putParcelableArrayListExtra("IMAGES", images));
    }

    // The system picker for one or more photos; getPickedImages reads its result
    static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, RequestCode.PICK_IMAGE);
    }

    /**
     * A multi-photo pick comes back in ClipData and a single one in getData. A null intent gives
     * an empty list, so callers test isEmpty rather than null.
     */
    static ArrayList<Uri> getPickedImages(Intent data) {
        ArrayList<Uri> images = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) images.add(clipData.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            images.add(data.getData());
        }
        return images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_editor);
        ButterKnife.bind(this);

        images = getIntent().getParcelableArrayListExtra("IMAGES");
        // Starts at the first entry of the durations array, and every entry must parse as an int.
        seconds = Integer.parseInt(getResources().getStringArray(R.array.durations)[0]);
        // Makes the preview area as tall as the screen is wide: a square, like the 480x480 video.
        rootVideo.getLayoutParams().height = ExtraUtils.getDisplayInfo(this).widthPixels;
        videoViewEditor.setMediaController(mMediaController);

        // Tag values: 0 means no frame; any other value is the frame's drawable id, which
        // onItemClick reads back.
        addItem(themeFragment, getString(R.string.text_no_frame), null, 0);
        for (int frame : new int[]{R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3}) {
            addItem(themeFragment, null, getDrawable(frame), frame);
        }
        // Tag 1 opens the audio picker and tag 0 clears the music. The plain label added after
        // them has no listener and shows the current choice.
        addItem(musicFragment, getString(R.string.text_choose_music), null, 1);
        addItem(musicFragment, getString(R.string.text_no_music), null, 0);
        textMusicName = new TextView(this);
        textMusicName.setText(R.string.text_no_music);
        musicFragment.addView(textMusicName);
        LinearLayout listFilter = (LinearLayout) findViewById(R.id.list_filter);
        // The filter list holds every item that is in neither the theme panel nor the music panel,
        // so onItemClick treats it as the fallback branch.
        addItem(listFilter, getString(R.string.text_no_filter), null, Color.TRANSPARENT);
        for (int color : getResources().getIntArray(R.array.filter_colors)) {
            addItem(listFilter, null, new ColorDrawable(color), color);
        }
        seekBarAlpha.setOnSeekBarChangeListener(this);
        // Runs the listener once by hand, so the filter's alpha and its percent text match the
        // bar's starting progress.
        onProgressChanged(seekBarAlpha, seekBarAlpha.getProgress(), false);
        selectTool(buttonTheme);
        loadAd(layoutAdVideoEditor, false, keyManagerAd);
        // Builds the first preview from the photos passed in.
        makeVideo(false);
    }

    // A panel's item: its word or picture, and the value that a tap on it chooses
    private void addItem(LinearLayout panel, String text, Drawable picture, int value) {
        int size = (int) ExtraUtils.convertDpToPixel(64, this);
        TextView item = new TextView(this);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setBackground(picture);
        // The tag is an Integer, which onItemClick unboxes.
        item.setTag(value);
        item.setOnClickListener(onItemClick);
        // Picture items are square, 64dp each way; word items are 64dp high and as wide as their
        // text.
        panel.addView(item, new LinearLayout.LayoutParams(text == null ? size : LinearLayout.LayoutParams.WRAP_CONTENT, size));
    }

    private final View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View item) {
            int value = (Integer) item.getTag();
            if (item.getParent() == themeFragment) {
                // Frame and filter change only overlay views here, so tapping them makes no new
                // preview.
                frameRes = value;
                imageOverlayBorder.setImageResource(value);
            } else if (item.getParent() != musicFragment) {
                filterColor = value;
                imageFilter.setBackgroundColor(value);
            } else if (value == 0) {
                music = null;
                textMusicName.setText(R.string.text_no_music);
                makeVideo(false);
            } else {
                // The chosen file replaces the music only after readWav accepts it in
                // onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), RequestCode.PICK_MUSIC);
            }
        }
    };

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 to 100 becomes alpha 0 to 1: for example, 40 gives alpha 0.4 and the text
        // 40%.
        imageFilter.setAlpha(progress / 100f);
        txtAlpha.setText(progress + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void selectTool(View button) {
        // The five arrays line up by index, so entry i of each array belongs to the same tool.
        View[] buttons = {buttonTheme, buttonDuration, buttonMusic, buttonEffect, buttonEditor};
        View[] dividers = {divideTheme, divideDuration, divideMusic, divideEffect, divideEditor};
        View[] icons = {btnTheme, btnDuration, btnMusic, btnEffect, btnEditor};
        View[] titles = {textTheme, textDuration, textMusic, textEffect, textEditor};
        // Duration and Editor have no panel, so choosing either one hides every panel.
        View[] panels = {themeFragment, null, musicFragment, effectFragment, null};
        for (int i = 0; i < buttons.length; i++) {
            boolean selected = buttons[i] == button;
            dividers[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            icons[i].setSelected(selected);
            titles[i].setSelected(selected);
            if (panels[i] != null) panels[i].setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Back and Save return early; every other tool goes on to selectTool after its action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_top_video_back:
                finish();
                return;

            case R.id.linear_button_save:
                makeVideo(true);
                return;

            case R.id.button_tool_duration:
                new AlertDialog.Builder(this).setTitle(R.string.text_duration)
                        .setItems(R.array.durations, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index of the tapped entry in the same durations
                                // array that the dialog shows.
                                seconds = Integer.parseInt(getResources().getStringArray(R.array.durations)[which]);
                                makeVideo(false);
                            }
                        }).show();
                break;

            case R.id.button_tool_editor:
                pickImage(this);
                break;
        }
        selectTool(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does nothing, for photos and music alike.
        if (resultCode != RESULT_OK) return;
        // An empty pick keeps the old photos.
        if (requestCode == RequestCode.PICK_IMAGE && !getPickedImages(data).isEmpty()) {
            images = getPickedImages(data);
            makeVideo(false);
        } else if (requestCode == RequestCode.PICK_MUSIC && data != null && data.getData() != null) {
            try {
                // Checking the WAV first means music never holds a file that VideoMaker.readWav
                // would reject. Any IOException, including a failed open, keeps the old choice and
                // shows a message.
                VideoMaker.readWav(this, data.getData());
                music = data.getData();
                textMusicName.setText(music.getLastPathSegment());
                makeVideo(false);
            } catch (IOException e) {
                T.show(R.string.message_music_not_wav);
            }
        }
    }

    // The preview plays here; the saved video, with frame and filter drawn in, opens the saved screen
    private void makeVideo(final boolean save) {
        File folder = new File("mnt/sdcard/VideoPhotoMaker/VideoPhotoMaker");
        // Only Save needs the folder, and mkdirs does nothing when the folder is already there.
        if (save) folder.mkdirs();
        // Each saved video gets a new millisecond name. The preview always reuses one cache file,
        // which each new preview overwrites.
        final File out = save ? new File(folder, "video_" + System.currentTimeMillis() + ".mp4") : new File(getCacheDir(), "preview.mp4");
        // The saved filter keeps the colour's RGB and takes its alpha from the seek bar. For
        // example, 0xFF2080C0 at 50% gives 50 * 255 / 100 = 127 = 0x7F, so the result is
        // 0x7F2080C0. No filter, or any preview, gives 0, which VideoMaker skips.
        final int filter = !save || filterColor == 0 ? 0 : (filterColor & 0xFFFFFF) | (seekBarAlpha.getProgress() * 255 / 100) << 24;
        final int frame = save ? frameRes : 0;
        // These copies are taken now, on the main thread, so later taps cannot change a video that
        // is already queued.
        final ArrayList<Uri> photos = images;
        final int duration = seconds;
        final Uri sound = music;
        videoExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean made = false;
                try {
                    VideoMaker.make(VideoEditorActivity.this, photos, duration,
                            frame == 0 ? null : BitmapFactory.decodeResource(getResources(), frame), filter, sound, out);
                    made = true;
                } catch (IOException | RuntimeException ignored) {
                }
                // Any IOException or RuntimeException from VideoMaker leaves made false, which
                // leads to the failure message.
                final boolean done = made;
                // Views may be touched only on the main thread, so the result is posted back
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!done) {
                            T.show(R.string.message_video_failed);
                        } else if (save) {
                            // The editor sets BACK_HOME to true; the My Video list opens the same
                            // screen without it.
                            startActivity(new Intent(VideoEditorActivity.this, VideoSavedActivity.class)
                                    .putExtra("VIDEO_URL", out.getPath()).putExtra("BACK_HOME", true));
                        } else {
                            // Jobs run in order on one thread, so the last preview asked for is
                            // the last one to play.
                            videoViewEditor.setVideoPath(out.getPath());
                            videoViewEditor.start();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown accepts no new jobs but lets a queued or running job finish.
        videoExecutor.shutdown();
        AdManager.getInstance().destroy(keyManagerAd);
    }
}

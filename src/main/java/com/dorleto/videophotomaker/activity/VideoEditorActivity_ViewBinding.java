/*
 * Binds VideoEditorActivity's headers, toolbar, video player, overlay images, alpha seek bar and
 * ad container from a view tree. Seven views also get debounced click listeners, and each one
 * forwards to the activity's single onClick, which tells them apart by view id. The clickable
 * views are also kept in private fields, so unbind can remove their listeners after the activity's
 * fields are nulled. As with the other bindings, unbind may run only once.
 */
package com.dorleto.videophotomaker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorleto.videophotomaker.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class VideoEditorActivity_ViewBinding implements Unbinder {
  private VideoEditorActivity target;

  /**
   * These fields hold the clickable views for unbind. The back view at linear_top_video_back has
   * no activity field, so its field here is its only reference.
   */
  private View viewButtonSave;

  private View viewButtonTheme;

  private View viewButtonDuration;

  private View viewButtonMusic;

  private View viewButtonEffect;

  private View viewButtonEditor;

  private View viewVideoBack;

  @UiThread
  public VideoEditorActivity_ViewBinding(VideoEditorActivity target) {
    // By default the lookup starts at the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoEditorActivity_ViewBinding(final VideoEditorActivity target, View source) {
    this.target = target;

    View view;
    target.rootHeader = Utils.findRequiredViewAsType(source, R.id.root_header_video_editor, "field 'rootHeader'", RelativeLayout.class);
    target.rootVideo = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'rootVideo'", FrameLayout.class);
    target.containerToolBar = Utils.findRequiredViewAsType(source, R.id.container_tool_bar, "field 'containerToolBar'", LinearLayout.class);
    target.rootToolBar = Utils.findRequiredViewAsType(source, R.id.root_tool_bar, "field 'rootToolBar'", LinearLayout.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.toolbox_container_fragment, "field 'containerFragment'", FrameLayout.class);
    target.themeFragment = Utils.findRequiredViewAsType(source, R.id.fragment_theme, "field 'themeFragment'", LinearLayout.class);
    target.musicFragment = Utils.findRequiredViewAsType(source, R.id.fragment_music_container, "field 'musicFragment'", LinearLayout.class);
    target.effectFragment = Utils.findRequiredViewAsType(source, R.id.fragment_effect, "field 'effectFragment'", LinearLayout.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageView.class);
    // The view is found as a plain View, then cast, so one reference serves both the field and the
    // listener. The description names the field and the method, so a missing-view error reports
    // both.
    view = Utils.findRequiredView(source, R.id.linear_button_save, "field 'layoutButtonSave' and method 'onClick'");
    target.layoutButtonSave = Utils.castView(view, R.id.linear_button_save, "field 'layoutButtonSave'", LinearLayout.class);
    viewButtonSave = view;
    // ButterKnife's debouncing listener drops a click that arrives before the last accepted one
    // has been posted back to the main thread. This holds across all debounced listeners, so quick
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.image_button_save, "field 'iconCheck'", ImageView.class);
    target.videoViewEditor = Utils.findRequiredViewAsType(source, R.id.video_view_editor, "field 'videoViewEditor'", UniversalVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    // Same pattern as the save button: the theme tool is bound, kept for unbind and routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.button_tool_theme, "field 'buttonTheme' and method 'onClick'");
    target.buttonTheme = Utils.castView(view, R.id.button_tool_theme, "field 'buttonTheme'", LinearLayout.class);
    viewButtonTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The duration tool is wired the same way. onClick must have a case for this id, or the tap
    // does nothing.
    view = Utils.findRequiredView(source, R.id.button_tool_duration, "field 'buttonDuration' and method 'onClick'");
    target.buttonDuration = Utils.castView(view, R.id.button_tool_duration, "field 'buttonDuration'", LinearLayout.class);
    viewButtonDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The music tool is wired the same way, with a debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.button_tool_music, "field 'buttonMusic' and method 'onClick'");
    target.buttonMusic = Utils.castView(view, R.id.button_tool_music, "field 'buttonMusic'", LinearLayout.class);
    viewButtonMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The effect tool is wired the same way.
    view = Utils.findRequiredView(source, R.id.button_tool_effect, "field 'buttonEffect' and method 'onClick'");
    target.buttonEffect = Utils.castView(view, R.id.button_tool_effect, "field 'buttonEffect'", LinearLayout.class);
    viewButtonEffect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The editor tool is the last of the five toolbar buttons bound with a listener.
    view = Utils.findRequiredView(source, R.id.button_tool_editor, "field 'buttonEditor' and method 'onClick'");
    target.buttonEditor = Utils.castView(view, R.id.button_tool_editor, "field 'buttonEditor'", LinearLayout.class);
    viewButtonEditor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider views are bound as plain View, with no type check beyond being present.
    target.divideTheme = Utils.findRequiredView(source, R.id.view_divide_theme, "field 'divideTheme'");
    target.divideDuration = Utils.findRequiredView(source, R.id.view_divide_duration, "field 'divideDuration'");
    target.divideMusic = Utils.findRequiredView(source, R.id.view_divide_music, "field 'divideMusic'");
    target.divideEffect = Utils.findRequiredView(source, R.id.view_divide_effect, "field 'divideEffect'");
    target.divideEditor = Utils.findRequiredView(source, R.id.view_divide_editor, "field 'divideEditor'");
    target.btnDuration = Utils.findRequiredViewAsType(source, R.id.image_btn_duration, "field 'btnDuration'", ImageView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_title_duration, "field 'textDuration'", TextView.class);
    target.textEditor = Utils.findRequiredViewAsType(source, R.id.text_title_editor, "field 'textEditor'", TextView.class);
    target.textEffect = Utils.findRequiredViewAsType(source, R.id.text_title_effect, "field 'textEffect'", TextView.class);
    target.textMusic = Utils.findRequiredViewAsType(source, R.id.text_title_music, "field 'textMusic'", TextView.class);
    target.textTheme = Utils.findRequiredViewAsType(source, R.id.text_title_theme, "field 'textTheme'", TextView.class);
    target.btnTheme = Utils.findRequiredViewAsType(source, R.id.image_btn_theme, "field 'btnTheme'", ImageView.class);
    target.btnMusic = Utils.findRequiredViewAsType(source, R.id.image_btn_music, "field 'btnMusic'", ImageView.class);
    target.btnEffect = Utils.findRequiredViewAsType(source, R.id.image_btn_effect, "field 'btnEffect'", ImageView.class);
    target.btnEditor = Utils.findRequiredViewAsType(source, R.id.image_btn_editor, "field 'btnEditor'", ImageView.class);
    target.imageOverlayBorder = Utils.findRequiredViewAsType(source, R.id.image_overlay_border, "field 'imageOverlayBorder'", ImageView.class);
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layoutSeekBar, "field 'layoutSeekBar'", RelativeLayout.class);
    target.txtAlpha = Utils.findRequiredViewAsType(source, R.id.txtAlpha, "field 'txtAlpha'", TextView.class);
    target.seekBarAlpha = Utils.findRequiredViewAsType(source, R.id.seekBarAlpha, "field 'seekBarAlpha'", SeekBar.class);
    target.layoutAdVideoEditor = Utils.findRequiredViewAsType(source, R.id.layoutAdVideoEditor, "field 'layoutAdVideoEditor'", LinearLayout.class);
    // This view is looked up only for its click handler, with no activity field, so the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.linear_top_video_back, "method 'onClick'");
    viewVideoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a repeated unbind throw before anything else changes.
    VideoEditorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding the view tree after unbind.
    target.rootHeader = null;
    target.rootVideo = null;
    target.containerToolBar = null;
    target.rootToolBar = null;
    target.containerFragment = null;
    target.themeFragment = null;
    target.musicFragment = null;
    target.effectFragment = null;
    target.buttonBack = null;
    target.layoutButtonSave = null;
    target.iconCheck = null;
    target.videoViewEditor = null;
    target.mMediaController = null;
    target.buttonTheme = null;
    target.buttonDuration = null;
    target.buttonMusic = null;
    target.buttonEffect = null;
    target.buttonEditor = null;
    target.divideTheme = null;
    target.divideDuration = null;
    target.divideMusic = null;
    target.divideEffect = null;
    target.divideEditor = null;
    target.btnDuration = null;
    target.textDuration = null;
    target.textEditor = null;
    target.textEffect = null;
    target.textMusic = null;
    target.textTheme = null;
    target.btnTheme = null;
    target.btnMusic = null;
    target.btnEffect = null;
    target.btnEditor = null;
    target.imageOverlayBorder = null;
    target.imageFilter = null;
    target.layoutSeekBar = null;
    target.txtAlpha = null;
    target.seekBarAlpha = null;
    target.layoutAdVideoEditor = null;

    // Listeners are removed through the private fields, because the activity's fields are already
    // null and the back view never had one. This also drops each listener's captured reference to
    // the activity.
    viewButtonSave.setOnClickListener(null);
    viewButtonSave = null;
    viewButtonTheme.setOnClickListener(null);
    viewButtonTheme = null;
    viewButtonDuration.setOnClickListener(null);
    viewButtonDuration = null;
    viewButtonMusic.setOnClickListener(null);
    viewButtonMusic = null;
    viewButtonEffect.setOnClickListener(null);
    viewButtonEffect = null;
    viewButtonEditor.setOnClickListener(null);
    viewButtonEditor = null;
    viewVideoBack.setOnClickListener(null);
    viewVideoBack = null;
  }
}

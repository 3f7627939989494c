/*
 * Finds the saved screen's views by id, stores them in the activity's fields, and clears those
 * fields again on unbind. One constructor searches the whole window's decor view; the other
 * searches any given root view. Both must run on the main thread. Each lookup carries its field's
 * name, so a view that is not found, or is of the wrong type, fails with that name. After unbind
 * the activity holds none of these views, and the binding cannot be used again.
 */
package com.dorleto.videophotomaker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorleto.videophotomaker.R;

public class VideoSavedActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which marks the binding as spent.
   */
  private VideoSavedActivity target;

  @UiThread
  public VideoSavedActivity_ViewBinding(VideoSavedActivity target) {
    // The decor view holds the activity's whole content, so every id in its layout can be found
    // from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSavedActivity_ViewBinding(VideoSavedActivity target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // The thumbnail, the rate panel, the path text and the thumbnail's root. Every lookup is
    // required, so the layout must have each id with this view type.
    target.imgThumbVideo = Utils.findRequiredViewAsType(source, R.id.image_thumb_video_saved, "field 'imgThumbVideo'", ImageView.class);
    target.layoutRate = Utils.findRequiredViewAsType(source, R.id.linear_root_rate_us, "field 'layoutRate'", LinearLayout.class);
    target.textFilePath = Utils.findRequiredViewAsType(source, R.id.text_save_path, "field 'textFilePath'", TextView.class);
    target.layoutThumbVideo = Utils.findRequiredViewAsType(source, R.id.relative_root_thumb_video, "field 'layoutThumbVideo'", RelativeLayout.class);
    // Two ad slots, then the recommendation panel and the rate-us panel.
    target.mLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad_save_bottom, "field 'mLayoutAd'", LinearLayout.class);
    target.layoutAdRecommendedSave = Utils.findRequiredViewAsType(source, R.id.layoutAdRecommendedSave, "field 'layoutAdRecommendedSave'", LinearLayout.class);
    target.layoutPhotoRecommended = Utils.findRequiredViewAsType(source, R.id.layoutPhotoRecommended, "field 'layoutPhotoRecommended'", LinearLayout.class);
    target.photoRate = Utils.findRequiredViewAsType(source, R.id.layoutPhotoRateUs, "field 'photoRate'", LinearLayout.class);
    // In this layout btnBack is a LinearLayout and btnHome is a TextView, and the type given here
    // must match the field's type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", TextView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.iconPlay, "field 'iconPlay'", ImageView.class);
    // The row of share buttons scrolls sideways.
    target.layoutHorizontalButtonShare = Utils.findRequiredViewAsType(source, R.id.layoutHorizontalButtonShare, "field 'layoutHorizontalButtonShare'", HorizontalScrollView.class);
    // Each share target is a FrameLayout, paired with the icon of the same name bound below.
    target.btnShareYoutube = Utils.findRequiredViewAsType(source, R.id.btnShareYoutube, "field 'btnShareYoutube'", FrameLayout.class);
    target.btnShareTwitter = Utils.findRequiredViewAsType(source, R.id.btnShareTwitter, "field 'btnShareTwitter'", FrameLayout.class);
    target.btnShareFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareFacebook, "field 'btnShareFacebook'", FrameLayout.class);
    target.btnShareInstagram = Utils.findRequiredViewAsType(source, R.id.btnShareInstagram, "field 'btnShareInstagram'", FrameLayout.class);
    target.btnShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.btnShareMessageDefault, "field 'btnShareMessageDefault'", FrameLayout.class);
    target.btnShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.btnShareGooglePlus, "field 'btnShareGooglePlus'", FrameLayout.class);
    target.btnShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareMessageFacebook, "field 'btnShareMessageFacebook'", FrameLayout.class);
    target.btnShareMessageMore = Utils.findRequiredViewAsType(source, R.id.btnShareMessageMore, "field 'btnShareMessageMore'", FrameLayout.class);
    // The share icons, one for each FrameLayout above.
    target.iconShareYoutube = Utils.findRequiredViewAsType(source, R.id.iconShareYoutube, "field 'iconShareYoutube'", ImageView.class);
    target.iconShareTwitter = Utils.findRequiredViewAsType(source, R.id.iconShareTwitter, "field 'iconShareTwitter'", ImageView.class);
    target.iconShareFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareFacebook, "field 'iconShareFacebook'", ImageView.class);
    target.iconShareInstagram = Utils.findRequiredViewAsType(source, R.id.iconShareInstagram, "field 'iconShareInstagram'", ImageView.class);
    target.iconShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.iconShareMessageDefault, "field 'iconShareMessageDefault'", ImageView.class);
    target.iconShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.iconShareGooglePlus, "field 'iconShareGooglePlus'", ImageView.class);
    target.iconShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareMessageFacebook, "field 'iconShareMessageFacebook'", ImageView.class);
    target.iconShareMessageMore = Utils.findRequiredViewAsType(source, R.id.iconShareMessageMore, "field 'iconShareMessageMore'", ImageView.class);
    // The line views are bound as plain Views, so only their presence is checked, not their type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    target.line_3 = Utils.findRequiredView(source, R.id.line_3, "field 'line_3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the activity's fields can still be reached
    // below.
    VideoSavedActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor sets is nulled here in the same order, so a field added
    // there needs a matching line here.
    target.imgThumbVideo = null;
    target.layoutRate = null;
    target.textFilePath = null;
    target.layoutThumbVideo = null;
    target.mLayoutAd = null;
    target.layoutAdRecommendedSave = null;
    target.layoutPhotoRecommended = null;
    target.photoRate = null;
    target.btnBack = null;
    target.btnHome = null;
    target.iconPlay = null;
    target.layoutHorizontalButtonShare = null;
    target.btnShareYoutube = null;
    target.btnShareTwitter = null;
    target.btnShareFacebook = null;
    target.btnShareInstagram = null;
    target.btnShareMessageDefault = null;
    target.btnShareGooglePlus = null;
    target.btnShareMessageFacebook = null;
    target.btnShareMessageMore = null;
    target.iconShareYoutube = null;
    target.iconShareTwitter = null;
    target.iconShareFacebook = null;
    target.iconShareInstagram = null;
    target.iconShareMessageDefault = null;
    target.iconShareGooglePlus = null;
    target.iconShareMessageFacebook = null;
    target.iconShareMessageMore = null;
    target.line = null;
    target.line_1 = null;
    target.line_2 = null;
    target.line_3 = null;
  }
}

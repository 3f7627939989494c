/* Stand-in for the outside utility library: pressed views, store pages, permissions. */
package mylibsutil.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import mylibsutil.myinterface.OnCustomClickListener;

public class UtilLib {
    private static UtilLib instance;

    // The "NotOther" view held down now; the others do not react meanwhile
    private View pressedView;

    public static UtilLib getInstance() {
        if (instance == null) instance = new UtilLib();
        return instance;
    }

    public void setOnCustomTouchViewScale(View view, OnCustomClickListener listener) {
        setOnCustomTouch(view, listener, true, false);
    }

    public void setOnCustomTouchViewScaleNotOther(View view, OnCustomClickListener listener) {
        setOnCustomTouch(view, listener, true, true);
    }

    public void setOnCustomTouchViewAlphaNotOther(View view, OnCustomClickListener listener) {
        setOnCustomTouch(view, listener, false, true);
    }

    private void setOnCustomTouch(View view, final OnCustomClickListener listener, final boolean scale, final boolean notOther) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (notOther && pressedView != null) return false;
                    if (notOther) pressedView = v;
                    if (scale) {
                        v.setScaleX(0.9f);
                        v.setScaleY(0.9f);
                    } else {
                        v.setAlpha(0.5f);
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    if (pressedView == v) pressedView = null;
                    v.setScaleX(1f);
                    v.setScaleY(1f);
                    v.setAlpha(1f);
                    if (action == MotionEvent.ACTION_UP && event.getX() >= 0 && event.getY() >= 0
                            && event.getX() <= v.getWidth() && event.getY() <= v.getHeight()) {
                        listener.OnCustomClick(v, event);
                    }
                }
                return true;
            }
        });
    }

    public void showDetailApp(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public void nextMyListAppOnGooglePlay(Activity activity, String developerName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + developerName)));
    }

    public boolean isPermissionAllow(Activity activity, int requestCode, String permission) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) return true;
        activity.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }
}

package mylibsutil.myinterface;

import android.view.MotionEvent;
import android.view.View;

/** Stand-in for the outside utility library: a tap on a view that UtilLib watches. */
public interface OnCustomClickListener {
    void OnCustomClick(View v, MotionEvent event);
}

package com.dorleto.videophotomaker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import lib.bazookastudio.admanager.AdManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does and acts as its user: taps, opens what it starts, waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** GlobalApplication comes from the manifest; then the activity that the launcher intent resolves to. */
    public static Activity startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    protected static void destroy(Activity activity) {
        controllers.get(activity).pause().stop().destroy();
    }

    /** Opens the screen that this one started last. */
    protected static Activity next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    protected static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    protected static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) for (File child : files) delete(child);
        file.delete();
    }

    @After
    public void cleanUp() {
        controllers.clear();
        delete(new File("mnt"));
        AdManager.getInstance().setAdvanced(true);
    }
}

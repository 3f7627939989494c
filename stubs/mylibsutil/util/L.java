/* Stand-in for the outside utility library: logs only while debug is on. */
package mylibsutil.util;

import android.util.Log;

public class L {
    private static boolean debug;

    public static void setDEBUG(boolean debug) {
        L.debug = debug;
    }

    public static void e(String tag, String message) {
        if (debug) Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        if (debug) Log.d(tag, message);
    }
}

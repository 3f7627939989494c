/*
 * Defines six remote-config request keys that share one prefix, and a map of defaults that gives
 * every key the value 1.
 */
package com.dorleto.videophotomaker;

import java.util.HashMap;

public class FirebaseConstants {
    /**
     * Changing this prefix renames all six keys below, because each is built from it by
     * concatenation.
     */
    public static final String FBASE_ROOT = "VIDEO_PHOTO_MAKER_";

    public static final String FBASE_MENU_LEFT = FBASE_ROOT + "REQUEST_LIST_APP_MENU_LEFT";

    public static final String FBASE_CHECK_UPDATE = FBASE_ROOT + "REQUEST_CHECK_UPDATE_APP";

    public static final String FBASE_MORE_APP_SUGGEST = FBASE_ROOT + "REQUEST_MORE_APP_SUGGEST";

    public static final String FBASE_MORE_APP_FULL = FBASE_ROOT + "REQUEST_MORE_APP_FULL";

    public static final String FBASE_LIST_STICKER = FBASE_ROOT + "REQUEST_LIST_STICKER";

    public static final String FBASE_NAVIGATE_AD = FBASE_ROOT + "REQUEST_NAVIGATE_AD";

    public static HashMap<String, Object> getDefaultValues() {
        // A new map is built on each call, so callers may change it without affecting later calls;
        // the values are boxed Integer 1, not Long or String.
        HashMap<String, Object> data = new HashMap<>();
        data.put(FBASE_MENU_LEFT, 1);

        data.put(FBASE_CHECK_UPDATE, 1);

        data.put(FBASE_MORE_APP_SUGGEST, 1);

        data.put(FBASE_MORE_APP_FULL, 1);

        data.put(FBASE_LIST_STICKER, 1);

        data.put(FBASE_NAVIGATE_AD, 1);

        return data;
    }
}

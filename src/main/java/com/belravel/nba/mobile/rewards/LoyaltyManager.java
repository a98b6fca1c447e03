/*
 * Counts, per action type, how often the user did each reward-earning action, storing the counts
 * in a private SharedPreferences file. Callers build a UserAction around one UserActionType and
 * pass it to reportAction. The count is keyed by the enum constant's name, so renaming a constant
 * starts a new count from zero.
 */
package com.belravel.nba.mobile.rewards;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The fan's loyalty programme: the actions that earn rewards are counted on the device, one count per action type,
 * in the shared preferences file "loyalty actions".
 */
public class LoyaltyManager {

    static final String PREFS_FILE = "loyalty actions";

    public enum UserActionType {
        TWEET,
        SHARE_CONTENT
    }

    public static class UserAction {
        public final UserActionType type;

        public UserAction(UserActionType type) {
            this.type = type;
        }
    }

    /**
     * Reads the current count (0 when the key is absent), adds one and writes it back with apply,
     * which commits in the background. For example, the first TWEET stores TWEET=1 and the second
     * stores TWEET=2. A null action or a null type throws NullPointerException.
     */
    public static void reportAction(Context context, UserAction action) {
        String key = action.type.name();
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}

/*
 * Records opened media items as true flags, keyed by item id, in a private SharedPreferences file.
 * Later it reads a flag off the main thread and shows or hides a card's read overlay.
 */
package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

/**
 * Looks up off the main thread whether a media item was opened before, and shows the card's
 * read overlay when it was, hides it when not.
 */
public class IsItemReadTask extends AsyncTask<String, Void, Boolean> {

    private static final String PREFS = "read media items";

    private final View readOverlay;
    private final Context context;

    public IsItemReadTask(View readOverlay, Context context) {
        this.readOverlay = readOverlay;
        // Only the application context is kept, so the task holds no activity while it runs.
        this.context = context.getApplicationContext();
    }

    public static void markItemRead(Context context, String itemId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(itemId, true).apply();
    }

    @Override
    protected Boolean doInBackground(String... itemIds) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Only the first id passed to execute is read, and an id never marked reads as false.
        return prefs.getBoolean(itemIds[0], false);
    }

    @Override
    protected void onPostExecute(Boolean read) {
        readOverlay.setVisibility(read ? View.VISIBLE : View.GONE);
    }
}

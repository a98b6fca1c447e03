/*
 * Shows alert dialogs that have a single button. popup uses the platform OK label and does nothing
 * when it is pressed. actionPopup makes the dialog non-cancelable, so the only way out runs the
 * given Runnable. Its Handler overload posts that same call, so the dialog is built on the
 * handler's thread.
 */
package com.belravel.common.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

/**
 * Message dialogs with one button.
 */
public class Popup {

    public static void popup(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** A dialog whose button, labelled okLabel, runs onOk. */
    public static void actionPopup(Activity activity, String title, String message, final Runnable onOk,
            String okLabel) {
        // Because the dialog cannot be cancelled, back presses and outside taps do not dismiss it,
        // so leaving it always goes through the button and runs onOk.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOk.run();
                    }
                })
                .show();
    }

    /** The same, shown through the handler (from any thread). */
    public static void actionPopup(final Activity activity, Handler handler, final String title, final String message,
            final Runnable onOk, final String okLabel) {
        // The dialog is built when the handler's Looper runs this Runnable, not on the calling
        // thread, so this method returns before the dialog exists.
        handler.post(new Runnable() {
            @Override
            public void run() {
                actionPopup(activity, title, message, onOk, okLabel);
            }
        });
    }
}

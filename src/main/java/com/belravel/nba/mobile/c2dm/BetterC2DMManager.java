/*
 * Keeps all push state in static fields, so init must run first. It stores the application context
 * that the other calls use, restores the acknowledgement and opt-in flags, and fetches the tag
 * settings for a device that already has an id. The settings map holds the server's last answer by
 * tag id. tagData holds the known tags, whose enabled flags are set from settings when added and
 * refreshed whenever an answer arrives. Incoming pushes go through the interceptors in
 * registration order before any notification is built.
 */
package com.belravel.nba.mobile.c2dm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nfl.cowboys.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's push manager. Registration with the push service is a stand-in: opting in gives the
 * device a random id, kept in the preferences. The push tags' settings are sent to the content
 * server (R.string.push_settings_url + device id), which stores them and answers them back. A
 * received push (action com.google.android.c2dm.intent.RECEIVE, extras message, title, action,
 * tag and push_id) goes to the push interceptors first, and is otherwise shown as a notification
 * whose tap opens StatusNotificationDialogActivity.
 */
public class BetterC2DMManager {
    private static final String PREFS_FILE = "C2DM Preferences File Name";
    private static final String PREF_HAS_ACKED = "Pref Has Acked";
    private static final String PREF_HAS_OPTED_IN = "Pref Has Opted In";
    private static final String PREF_DEVICE_ID = "Pref Device Id";
    private static final String CHANNEL_ID = "push";

    /**
     * Mirrors of the stored flags, loaded by init; optIn updates HAS_OPTED_IN together with its
     * preference, but nothing here sets HAS_ACKED after init.
     */
    public static boolean HAS_ACKED = false;
    public static boolean HAS_OPTED_IN = false;

    /**
     * Application context rather than an activity's, so holding it statically keeps no screen
     * alive; it is null until init.
     */
    private static Context context;
    private static final NotificationTags tagData = new NotificationTags(new Node());
    /**
     * The server's last answer, tag id to enabled; kept apart from tagData so that tags added
     * later still get their stored value.
     */
    private static final Map<String, Boolean> settings = new HashMap<>();
    /**
     * LinkedHashMap keeps registration order, which is the order interceptors are asked. A second
     * interceptor with the same name replaces the first but keeps its place.
     */
    private static final Map<String, PushInterceptor> interceptors = new LinkedHashMap<>();

    public enum C2DMCode {
        SUCCESS
    }

    public interface RegistrationListener {
        void onRegistrationSuccess(C2DMCode code);

        void onRegistrationError(C2DMCode code);

        void onSettingsUpdateSuccess();

        void onSettingsUpdateError();
    }

    /**
     * Gets each received push before it is shown; a push that one of them intercepts is not shown.
     */
    public static abstract class PushInterceptor {
        private final String name;

        public PushInterceptor(String name) {
            this.name = name;
        }

        public abstract boolean intercept(Intent intent);
    }

    public static class NotificationUtils {
        public static String[] getLines(String message) {
            // A null message gives no lines, so the inbox style stays empty; a message "A\nB"
            // gives two lines.
            return message == null ? new String[0] : message.split("\n");
        }
    }

    /** Delivers the pushes of the push service. */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMessageReceived(context, intent);
        }
    }

    /**
     * Loads the answers given before and, for a registered device, reads its tag settings back from
     * the server.
     */
    public static void init(Context c) {
        context = c.getApplicationContext();
        SharedPreferences prefs = prefs();
        HAS_ACKED = prefs.getBoolean(PREF_HAS_ACKED, false);
        HAS_OPTED_IN = prefs.getBoolean(PREF_HAS_OPTED_IN, false);
        // Only a device that has opted in or out before has an id; with no changes, send just
        // fetches the stored settings.
        if (prefs.getString(PREF_DEVICE_ID, null) != null) {
            send(null, null);
        }
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static void registerPushInterceptor(PushInterceptor interceptor) {
        interceptors.put(interceptor.name, interceptor);
    }

    public static void optIn(boolean optIn, RegistrationListener listener) {
        SharedPreferences prefs = prefs();
        // The id is created once: an existing id is kept, and a new random UUID fills it only on
        // the first call, whether opting in or out.
        String deviceId = prefs.getString(PREF_DEVICE_ID, UUID.randomUUID().toString());
        prefs.edit().putString(PREF_DEVICE_ID, deviceId).putBoolean(PREF_HAS_OPTED_IN, optIn).apply();
        HAS_OPTED_IN = optIn;
        // Reports success right away; nothing is sent to the server here.
        listener.onRegistrationSuccess(C2DMCode.SUCCESS);
    }

    /**
     * Adds the tags not known yet, each enabled as stored or else by its default.
     */
    public static synchronized void addCustomTags(NotificationTags tags) {
        // A tag already in tagData is skipped and keeps its current flag. A stored value wins over
        // the default, so a tag that defaults to on but is stored as off is added disabled.
        for (NotificationTag tag : tags) {
            if (!tagData.contains(tag)) {
                Boolean stored = settings.get(tag.tag_id);
                tag.enabled = stored != null ? stored : tag.enabled_by_default;
                tagData.addTag(tag);
            }
        }
    }

    public static NotificationTags getTagData() {
        return tagData;
    }

    public static synchronized NotificationTag getTag(String id) {
        return tagData.getTag(id);
    }

    public static void updateSetting(String id, boolean on, RegistrationListener listener) {
        updateSetting(new String[]{id}, new boolean[]{on}, listener);
    }

    /**
     * ids and values are paired by index, so values must be at least as long as ids; a repeated id
     * keeps its last value.
     */
    public static void updateSetting(String[] ids, boolean[] values, RegistrationListener listener) {
        Map<String, Boolean> changes = new HashMap<>();
        for (int i = 0; i < ids.length; i++) {
            changes.put(ids[i], values[i]);
        }
        send(changes, listener);
    }

    /**
     * Posts the changes (or, without changes, asks for the stored settings) and applies the
     * settings that the server answers.
     */
    private static void send(final Map<String, Boolean> changes, final RegistrationListener listener) {
        // The URL is the settings path followed by the device id, read at the moment send is
        // called.
        final String url = context.getString(R.string.push_settings_url) + prefs().getString(PREF_DEVICE_ID, "");
        // The network call runs on an io thread; the result comes back on the main thread, where
        // the settings are applied and the listener is told.
        Observable.fromCallable(() -> {
            Request.Builder request = new Request.Builder().url(url);
            // With changes the call is a POST of a flat JSON object such as {"scores":true};
            // without them it stays a GET.
            if (changes != null) {
                request.post(RequestBody.create(MediaType.parse("application/json"),
                        new JSONObject(changes).toString()));
            }
            // try-with-resources closes the response, and a non-2xx status becomes an error, so
            // onError handles it instead of onNext.
            try (Response response = OkConnectionFactory.getCachedClient().newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("push settings: HTTP " + response.code());
                }
                return new JSONObject(response.body().string());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JSONObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves settings and tag flags unchanged.
                        DLog.e("push settings not updated", e);
                        if (listener != null) {
                            listener.onSettingsUpdateError();
                        }
                    }

                    @Override
                    public void onNext(JSONObject stored) {
                        // Settings are applied before the listener hears of success, so it already
                        // sees the updated tag flags.
                        applySettings(stored);
                        if (listener != null) {
                            listener.onSettingsUpdateSuccess();
                        }
                    }
                });
    }

    /**
     * Merges the answer into settings, so ids the answer omits keep their old values, then copies
     * the values onto each known tag. A value optBoolean cannot read as a boolean gives false.
     * Being synchronized with addCustomTags keeps a tag from being added halfway through.
     */
    private static synchronized void applySettings(JSONObject stored) {
        for (Iterator<String> ids = stored.keys(); ids.hasNext(); ) {
            String id = ids.next();
            settings.put(id, stored.optBoolean(id));
        }
        for (NotificationTag tag : tagData) {
            Boolean on = settings.get(tag.tag_id);
            if (on != null) {
                tag.enabled = on;
            }
        }
    }

    public static void onMessageReceived(Context context, Intent intent) {
        // The first interceptor that returns true stops the rest and suppresses the notification.
        for (PushInterceptor interceptor : interceptors.values()) {
            if (interceptor.intercept(intent)) {
                return;
            }
        }
        String message = intent.getStringExtra("message");
        String title = intent.getStringExtra("title");
        // The push's extras are copied under the dialog activity's keys, so a tap opens it with
        // the action, tag, message, id and title.
        Intent open = new Intent(context, StatusNotificationDialogActivity.class)
                .putExtra(StatusNotificationDialogActivity.EXTRA_ACTION, intent.getStringExtra("action"))
                .putExtra(StatusNotificationDialogActivity.EXTRA_PUSH_TAG, intent.getStringExtra("tag"))
                .putExtra(StatusNotificationDialogActivity.EXTRA_MESSAGE, message)
                .putExtra(StatusNotificationDialogActivity.EXTRA_PUSH_ID, intent.getStringExtra("push_id"))
                .putExtra(StatusNotificationDialogActivity.EXTRA_TITLE, title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The millisecond clock, cut to int, serves as both the notification id and the
        // PendingIntent request code. Each push therefore gets its own notification and keeps its
        // own extras under FLAG_UPDATE_CURRENT, unless two pushes arrive in the same millisecond.
        int id = (int) System.currentTimeMillis();
        NotificationCompat.InboxStyle lines = new NotificationCompat.InboxStyle();
        for (String line : NotificationUtils.getLines(message)) {
            lines.addLine(line);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating the channel on every push is allowed, since
        // an existing channel with the same id is kept and only its name is updated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // With no title the app name is used, and the inbox style lists the message line by line
        // when expanded.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_push)
                .setContentTitle(title != null ? title : context.getString(R.string.push_app_name))
                .setContentText(message)
                .setStyle(lines)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}

/*
 * Drives the app as a user on a device would, then reports what the last screen shows. start opens
 * the first screen and feeds each step to step. Each step acts on the top screen, or on its dialog
 * while one shows, then settles the main looper and calls sync. Robolectric only records the
 * activities that the app starts, so open and sync keep a stack of ActivityControllers in step
 * with what the app starts and finishes. They call each other until nothing changes. The deques
 * screens and intents are always pushed and popped as a pair.
 */
package com.belravel.nfl.cowboys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The app's start under Robolectric, its host (not a test: run it with run-app.sh, see README). The stub servers are
 * started by HostSetUp before the Application. It launches the launcher activity as a user's tap would, or opens
 * -Dyc.url through YCUrlResolver as a deep link would, follows the activities that it starts and then plays the
 * user's steps of -Dsteps, separated by '|':
 * - "tap:TEXT" taps the view showing TEXT, scrolling a list to it; "id:NAME" taps the view with that id;
 * - "type:NAME=TEXT" types TEXT into the view with that id;
 * - "menu:NAME" selects the options menu item with that id;
 * - "url:YCURL" opens a link; "push:K=V&K=V" receives a push with those extras and taps its notification;
 * - "back" presses back (closing an open dialog first); "wait:SECONDS" lets time pass.
 * Ids are the app's, or the framework's as "android:NAME".
 * At the end it prints the texts of the screen (and of its dialog) and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    /** The open screens, the top one first, each with the intent that opened it. */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Parallel to screens: its top is the intent that opened the top screen. sync hands that
     * intent back as the request when the screen finishes.
     */
    private final Deque<Intent> intents = new ArrayDeque<>();

    /**
     * Runs as a JUnit test so that Robolectric builds the Application before this body starts. Any
     * step that throws fails the run.
     */
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // settle(2) is 20 ticks of 100 ms, about two seconds of real time and of looper time.
        settle(2); // the loads that the Application started, such as the onboarding config
        // The launcher intent names its component, so open can build that activity class directly.
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String url = System.getProperty("yc.url", "");
        // open has already synced, so top() may be a screen the launcher activity went on to start
        // rather than the launcher itself.
        System.out.println("Opening " + (url.isEmpty() ? "the launcher" : url) + ": " + top().getClass().getName());
        if (!url.isEmpty()) {
            // The deep link is opened from the screen the normal start reached, so the app's own
            // start has run first.
            step("url:" + url);
        }
        // '|' is escaped because split takes a regex. "tap:Scores|back" gives "tap:Scores" and
        // "back". An empty property or "a||b" yields empty pieces, which are skipped.
        for (String step : System.getProperty("steps", "").split("\\|")) {
            if (!step.isEmpty()) {
                step(step);
            }
        }
        Activity screen = top();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        Dialog dialog = shownDialog();
        if (dialog != null) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // This is the latest toast of the whole run, which may have been shown several steps
        // earlier.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = screen.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never laid
        // out still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Gives real pixels only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Needs at least one open screen, or peek gives null.
     */
    private Activity top() {
        return screens.peek().get();
    }

    private void step(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        Activity screen = top();
        switch (verb) {
            case "tap":
                // contentEquals needs the whole text to match, case included, so "Scores" does not
                // match "Scores (3)".
                Predicate<View> showsText = v -> v instanceof TextView && arg.contentEquals(((TextView) v).getText());
                View view = find(visibleRoot(screen), showsText);
                // At most 20 rounds. Each scrolls every scrollable branch by its own height, then
                // waits a second so that lists can bind their new rows.
                for (int scrolls = 0; view == null && scrolls < 20; scrolls++) {
                    scrollDown(visibleRoot(screen)); // as the user scrolls a list to the text
                    settle(1);
                    view = find(visibleRoot(screen), showsText);
                }
                if (view == null) {
                    // The visible texts are printed so the run's output shows what could have been
                    // tapped.
                    printTexts(visibleRoot(screen));
                    throw new IllegalArgumentException("no view shows \"" + arg + "\" on " + screen.getClass().getName());
                }
                // Text is often a label inside a clickable row, so the click climbs to the nearest
                // clickable ancestor. If there is none, the outermost view gets it.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            case "id":
                byId(screen, arg).performClick();
                break;
            case "type":
                ((TextView) byId(screen, arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "menu":
                shadowOf(screen).clickMenuItem(screen.getResources().getIdentifier(arg, "id", screen.getPackageName()));
                break;
            case "url":
                YCUrlResolver.get().resolveUrl(new YCUrl(arg), screen);
                break;
            case "push":
                // The broadcast that push messaging delivers, limited to the app's package.
                // "push:source=wallet&title=Hi" gives the string extras source and title, and each
                // pair needs an '='.
                Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(screen.getPackageName());
                for (String pair : arg.split("&")) {
                    push.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
                screen.sendBroadcast(push);
                // Lets the receiver's work post its notification before the list is read.
                settle(2);
                List<Notification> shown = shadowOf(screen.getSystemService(NotificationManager.class)).getAllNotifications();
                if (!shown.isEmpty()) {
                    // Only the last listed notification is tapped. If none was posted, the step
                    // goes on without error.
                    Notification notification = shown.get(shown.size() - 1);
                    System.out.println("Notification: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
                    // The activity this starts is recorded by Robolectric, and sync then opens it.
                    notification.contentIntent.send(); // the user's tap
                }
                break;
            case "back":
                // As on a device, back closes a showing dialog before it reaches the screen.
                if (shownDialog() != null) {
                    shownDialog().onBackPressed();
                } else {
                    screen.onBackPressed();
                }
                break;
            case "wait":
                // "wait:5" settles 50 ticks. A non-number throws NumberFormatException.
                settle(Integer.parseInt(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step ends settled and synced, so the next step and the final print see the screen
        // that resulted.
        settle(2);
        sync();
        System.out.println("After " + step + ": " + top().getClass().getName());
    }

    /** Closes the finished screens, handing their results back, and opens the ones that were started. */
    private void sync() throws Exception {
        // Repeats until a whole pass changes nothing, since resuming a screen may start another
        // and opening one may finish one.
        boolean changed = true;
        while (changed) {
            changed = false;
            // The bottom screen is never popped, even when it finishes, so top() always has a
            // screen.
            while (screens.size() > 1 && top().isFinishing()) {
                Activity done = screens.pop().get();
                // The popped intent is the one that started the finished screen. receiveResult
                // matches it against the request the uncovered screen made.
                Intent request = intents.pop();
                try {
                    shadowOf(top()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code: nothing to hand back
                }
                // Mirrors the pause and stop in open, bringing the uncovered screen back through
                // onRestart, onStart and onResume.
                screens.peek().restart().resume();
                settle(1);
                changed = true;
            }
            // Every started intent is drained before any is opened, because open syncs and would
            // otherwise take from the same queue. addFirst reverses the order in which they were
            // taken.
            LinkedList<Intent> started = new LinkedList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.addFirst(next);
            }
            for (Intent next : started) {
                open(next);
                changed = true;
            }
        }
    }

    private void open(Intent intent) throws Exception {
        // An intent without a component is not resolved to a class, so it is printed and nothing
        // is opened.
        if (intent.getComponent() == null) {
            System.out.println("Outside the app: " + intent);
            return;
        }
        // Throws if the class is not on the classpath, or with ClassCastException if it is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        System.out.println("Opening " + type.getName());
        // setup() takes the activity through create, start, postCreate, resume and visible, so it
        // is laid out and can be drawn.
        screens.push(Robolectric.buildActivity(type, intent).setup());
        intents.push(intent);
        settle(2);
        // Picks up whatever the new screen started or finished while it was created.
        sync();
    }

    /** Runs the main looper while background loads come back. */
    private static void settle(int seconds) throws InterruptedException {
        // Each tick sleeps 100 ms so that background threads, such as calls to the stub servers,
        // can finish. It then advances the main looper's clock by 100 ms, running the tasks that
        // are due, including results those threads posted back.
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The dialog (or bottom sheet) open over the screen, or null. */
    private static Dialog shownDialog() {
        // Only the latest dialog is looked at. An older one still showing under a dismissed newer
        // one is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static View visibleRoot(Activity screen) {
        // While a dialog shows, taps and ids search only the dialog, as the user can reach nothing
        // else.
        return shownDialog() != null ? shownDialog().getWindow().getDecorView() : screen.getWindow().getDecorView();
    }

    /** The shown view with that id, as the user sees it (a hidden one with the same id is passed over). */
    private static View byId(Activity screen, String name) {
        // A name like "android:NAME" carries its own package, so framework ids resolve. An unknown
        // name gives 0, and the search then usually ends in the exception below.
        int id = screen.getResources().getIdentifier(name, "id", screen.getPackageName());
        View view = find(visibleRoot(screen), v -> v.getId() == id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + name + " on " + screen.getClass().getName());
        }
        return view;
    }

    /**
     * Scrolls each vertically scrollable view by one height of its own. A 640-pixel list moves 640
     * pixels per call. It does not look inside a view that scrolled, and it checks no visibility.
     */
    private static void scrollDown(View view) {
        if (view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The first visible view that matches, looking inside visible groups only. */
    private static View find(View view, Predicate<View> matches) {
        // A view that is not VISIBLE hides its whole subtree. Views scrolled out of sight still
        // count.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Parents are tested before children and earlier children before later ones, so the
        // outermost and first match wins.
        if (matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews, so their texts are printed too, in the same order
        // find searches.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

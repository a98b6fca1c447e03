/*
 * Drives the registration form on GalrotroSSOLandingActivity against the account test server and
 * checks what reaches the USER profile segment: picked country and state, names, opt-ins and a
 * stored fan type. It also checks that invalid input, a missing privacy opt-in and an existing
 * email each show their popup and register nothing. openSignUp and click are shared with
 * SignInTest.
 */
package com.belravel.nba.mobile.accounts;

import static com.belravel.nfl.cowboys.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.belravel.common.android.bus.events.LoginSignUpCompleteEvent;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.util.RxBus;
import com.belravel.nba.mobile.onboarding.custom.cowboys.fragments.CustomOnboardingPersonalizationFragment;
import com.belravel.nfl.cowboys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** The sign-up screen as CustomOnboardingActivity opens it on the served LOGIN page. */
    static GalrotroSSOLandingActivity openSignUp() {
        waitFor(() -> ModernOnboardingManager.getInstance().getConfig() != null && BelravelAccountManager.getSSOConfig() != null);
        Page login = null;
        // If several pages have type LOGIN the last one wins; if none does, a null page object
        // goes into the intent.
        for (Page page : ModernOnboardingManager.getInstance().getConfig().getPages()) {
            if ("LOGIN".equals(page.getPageType())) {
                login = page;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalrotroSSOLandingActivity.class)
                .putExtra(GalrotroSSOLandingActivity.EXTRA_IS_ONBOARDING, true)
                .putExtra(GalrotroSSOLandingActivity.EXTRA_PAGE_OBJECT, login);
        return Robolectric.buildActivity(GalrotroSSOLandingActivity.class, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /**
     * Fills names, email, password and a confirmation equal to the password, so a mismatched
     * confirmation is never what a test trips over.
     */
    private static void fill(Activity form, String email, String password) {
        ((EditText) form.findViewById(R.id.register_sso_first_name_input)).setText("Dak");
        ((EditText) form.findViewById(R.id.register_sso_last_name_input)).setText("Fan");
        ((EditText) form.findViewById(R.id.register_sso_email_input)).setText(email);
        ((EditText) form.findViewById(R.id.register_sso_pwd_input)).setText(password);
        ((EditText) form.findViewById(R.id.register_sso_conf_pwd_input)).setText(password);
    }

    /** Opens the picker from the form's field, taps the row with that text and hands the result back. */
    private static void pick(Activity form, int field, String row) throws Exception {
        click(form, field);
        Intent started = shadowOf(form).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        RecyclerView list = picker.findViewById(R.id.country_state_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list 40000 pixels tall makes the RecyclerView create a
        // child view for every row, so the loop can find a row far down the list such as Texas.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 40000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose name equals the wanted text is clicked; the picker then finishes
            // with its selection as the result.
            if (((TextView) list.getChildAt(i).findViewById(R.id.country_or_state_name)).getText().toString().equals(row)) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed back to the form by hand, as separately
        // built Robolectric activities don't pass results to each other.
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String latestPopupMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void signUpWithPickedCountryAndStateRegistersTheAccountAndItsFanType() throws Exception {
        // Stores a fan type in the onboarding preference file before sign-up, so the test can
        // check that the form sends it as the fan_type profile field.
        RuntimeEnvironment.getApplication().getSharedPreferences(CustomOnboardingPersonalizationFragment.ONBOARDING_FAN_TYPE_PREF, Context.MODE_PRIVATE)
                .edit().putString("fan_type_profile_key", "fan_type").putString("fan_type_profile_value", "diehard").commit();
        AtomicBoolean completed = new AtomicBoolean();
        Subscription subscription = RxBus.getInstance().register(LoginSignUpCompleteEvent.class, event -> completed.set(true));
        GalrotroSSOLandingActivity form = openSignUp();
        String email = AccountServer.newEmail();

        pick(form, R.id.register_sso_country_input, "United States");
        assertEquals("United States", ((TextView) form.findViewById(R.id.register_sso_country_input)).getText().toString());
        pick(form, R.id.register_sso_state_textview, "Texas");
        fill(form, email, "Abcdefg1");
        click(form, R.id.register_sso_privacy_opt_in);
        click(form, R.id.register_sso_create_acc);

        // Any popup during the wait fails the test at once with the popup's message, so a refused
        // sign-up shows why.
        waitFor(() -> {
            if (ShadowAlertDialog.getLatestAlertDialog() != null) {
                throw new AssertionError(latestPopupMessage());
            }
            return completed.get() && form.isFinishing();
        });
        // Profile fields can arrive after the screen finishes, so the check waits until fan_type
        // is present before reading the whole segment.
        waitFor(() -> AccountServer.userSegment(email, "Abcdefg1").has("fan_type"));
        JsonObject user = AccountServer.userSegment(email, "Abcdefg1");
        assertEquals("Dak", user.get("first").getAsString());
        assertEquals("Fan", user.get("last").getAsString());
        // The picked names come back as codes: United States is stored as US and Texas as TX.
        assertEquals("US", user.get("country").getAsString());
        assertEquals("TX", user.get("state").getAsString());
        assertEquals("true", user.get("privacy_optin").getAsString());
        assertEquals("diehard", user.get("fan_type").getAsString());
        assertTrue(BelravelAccountManager.isUserAuthenticated());
        subscription.unsubscribe();
    }

    @Test
    public void invalidDetailsAndARefusedSignUpShowTheirErrorAndRegisterNothing() {
        GalrotroSSOLandingActivity form = openSignUp();
        String email = AccountServer.newEmail();

        // Three failing submits in a row: a malformed email, then a password that differs from the
        // accepted one only by a lower-case first letter, then valid details without the privacy
        // opt-in, each with its own popup.
        fill(form, "not an email", "Abcdefg1");
        click(form, R.id.register_sso_create_acc);
        assertEquals(form.getString(R.string.error_popup_invalid_details_message), latestPopupMessage());

        fill(form, email, "abcdefg1");
        click(form, R.id.register_sso_create_acc);
        assertEquals(form.getString(R.string.error_popup_invalid_details_message), latestPopupMessage());

        fill(form, email, "Abcdefg1");
        click(form, R.id.register_sso_create_acc);
        assertEquals(form.getString(R.string.error_popup_privacy_optin), latestPopupMessage());
        // None of the local refusals reached the server, so signing in with those details is
        // refused.
        assertNull(AccountServer.userSegment(email, "Abcdefg1"));

        // Registering the same email directly on the server makes the form's next submit, now with
        // the privacy box ticked, hit an existing account.
        AccountServer.register(email, "Other123");
        click(form, R.id.register_sso_privacy_opt_in);
        click(form, R.id.register_sso_create_acc);
        waitFor(() -> latestPopupMessage().contains("already exists"));
        assertNull(AccountServer.userSegment(email, "Abcdefg1"));
        assertFalse(form.isFinishing());
        assertFalse(BelravelAccountManager.isUserAuthenticated());
    }

    @Test
    public void optInListWithANullEntrySignsUpWithTheOtherOptIns() {
        // The page's opt-in list starts with a JSON null, which Gson keeps as a null element; the
        // form has to skip it and still show the mandatory email opt-in.
        Page login = new Gson().fromJson("{\"pageType\":\"LOGIN\",\"optIns\":[null,"
                + "{\"label\":\"Email me team news\",\"profileField\":\"optin_email\",\"mandatory\":true}]}", Page.class);
        GalrotroSSOLandingActivity form = Robolectric.buildActivity(GalrotroSSOLandingActivity.class,
                new Intent().putExtra(GalrotroSSOLandingActivity.EXTRA_PAGE_OBJECT, login)).setup().get();
        String email = AccountServer.newEmail();

        fill(form, email, "Abcdefg1");
        // Ticking the optional opt-in checkbox and submitting completes sign-up on this page,
        // which lists no privacy opt-in.
        click(form, R.id.register_sso_optional_opt_in_checkbox);
        click(form, R.id.register_sso_create_acc);
        waitFor(form::isFinishing);
        waitFor(() -> AccountServer.userSegment(email, "Abcdefg1").has("optin_email"));
        assertEquals("true", AccountServer.userSegment(email, "Abcdefg1").get("optin_email").getAsString());
    }
}

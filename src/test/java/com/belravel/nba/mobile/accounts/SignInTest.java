/*
 * Drives the sign-in flows end to end under Robolectric against the account test server: email and
 * password login, PIN password recovery, Facebook, Gigya and GalroTro sign-in, the SSO landing's
 * workflow buttons, and the age gate. Activities are built from the intents earlier screens
 * started, fields are typed and buttons clicked, and results are handed back with receiveResult,
 * so each step follows the app's own navigation.
 */
package com.belravel.nba.mobile.accounts;

import static com.belravel.nba.mobile.accounts.SignUpTest.click;
import static com.belravel.nba.mobile.accounts.SignUpTest.openSignUp;
import static com.belravel.nfl.cowboys.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.account.models.GigyaAccount;
import com.belravel.common.android.bus.events.GalroTroLogoutEvent;
import com.belravel.common.android.bus.events.LoginSignUpCompleteEvent;
import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.galrotro.GalroTroActivity;
import com.belravel.galrotro.GalroTroIntegration;
import com.belravel.galrotro.GalroTroResolver;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.onboarding.custom.cowboys.CustomOnboardingActivity;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.register.YCRegisterAccountActivity;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nfl.cowboys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Builds the activity through create, start and resume with the given intent and returns the
     * live instance.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    private static AlertDialog latestPopup() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Gives tests a bare activity to resolve links from, created only after the SSO config is
     * loaded.
     */
    private static Activity host() {
        waitFor(() -> BelravelAccountManager.getSSOConfig() != null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // the home screen registers the integrations' link resolvers
        new IntegrationInitializer().init(host);
        return host;
    }

    @Test
    public void registeredUserSignsInFromTheSignUpScreenAndAWrongPasswordIsRefused() {
        String email = AccountServer.newEmail();
        AccountServer.register(email, "Abcdefg1");
        AtomicBoolean completed = new AtomicBoolean();
        RxBus.getInstance().register(LoginSignUpCompleteEvent.class, event -> completed.set(true));
        GalrotroSSOLandingActivity signUp = openSignUp();

        click(signUp, R.id.galrotro_landing_yc_login);
        ShadowActivity.IntentForResult login = shadowOf(signUp).getNextStartedActivityForResult();
        // The login button starts the login screen for result with request code 12, and the same
        // intent is used below to return its result to the sign-up screen.
        assertEquals(12, login.requestCode);
        YCLoginActivity loginScreen = open(YCLoginActivity.class, login.intent);
        type(loginScreen.getWindow().getDecorView(), R.id.input_email, email);
        type(loginScreen.getWindow().getDecorView(), R.id.input_passwd, "Wrong123");
        click(loginScreen, R.id.login_button);
        waitFor(() -> latestPopup() != null);
        assertEquals("The email or password is incorrect.", shadowOf(latestPopup()).getMessage().toString());
        // A refused password leaves the user signed out and the login screen open, ready for a
        // second try.
        assertFalse(BelravelAccountManager.isUserAuthenticated() || loginScreen.isFinishing());

        type(loginScreen.getWindow().getDecorView(), R.id.input_passwd, "Abcdefg1");
        click(loginScreen, R.id.login_button);
        // A successful sign-in finishes the login screen with RESULT_OK rather than showing a
        // popup.
        waitFor(loginScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());
        assertTrue(BelravelAccountManager.isUserAuthenticated());
        // Separately built Robolectric activities don't pass results to each other, so the test
        // hands RESULT_OK back to the sign-up screen itself, which then posts completion and
        // finishes.
        shadowOf(signUp).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertTrue(completed.get() && signUp.isFinishing());
    }

    @Test
    public void pinRecoveryAcceptsTheMailedPinAndRefusesAnother() {
        String email = AccountServer.newEmail();
        AccountServer.register(email, "Abcdefg1");
        waitFor(() -> BelravelAccountManager.getSSOConfig() != null);
        // The login screen is opened directly with the BELRAVEL_LOGIN workflow read from the
        // account manager, which is why the config wait comes first.
        YCLoginActivity loginScreen = open(YCLoginActivity.class, new Intent().putExtra(YCLoginActivity.EXTRA_WORKFLOW,
                BelravelAccountManager.getWorkflow(WorkflowType.BELRAVEL_LOGIN)));
        click(loginScreen, R.id.forgot_button);
        YCForgotPasswordActivity recovery = open(YCForgotPasswordActivity.class, shadowOf(loginScreen).getNextStartedActivity());
        type(recovery.getWindow().getDecorView(), R.id.input_email, email);
        click(recovery, R.id.request_button);
        // The PIN step appears as a fragment once the request succeeds; the first fragment's view
        // holds the PIN field and its own request button.
        waitFor(() -> !recovery.getSupportFragmentManager().getFragments().isEmpty());
        View pinStep = recovery.getSupportFragmentManager().getFragments().get(0).getView();
        String pin = AccountServer.lastMail(email);

        // A wrong PIN is made certain by choosing a fixed value different from the mailed one: if
        // the mail says 123456 the test types 654321, otherwise 123456.
        type(pinStep, R.id.input_pin, pin.equals("123456") ? "654321" : "123456");
        pinStep.findViewById(R.id.request_button).performClick();
        waitFor(() -> latestPopup() != null);
        assertEquals("Invalid PIN", shadowOf(latestPopup()).getTitle().toString());

        type(pinStep, R.id.input_pin, pin);
        pinStep.findViewById(R.id.request_button).performClick();
        // Waits for the popup titled with the accepted-PIN string, since the earlier Invalid PIN
        // popup stays the latest until then.
        waitFor(() -> recovery.getString(R.string.pin_accepted_title).equals(shadowOf(latestPopup()).getTitle().toString()));
        // Accepting the PIN sends a second mail, whose text is used as a temporary password.
        String temporaryPassword = AccountServer.lastMail(email);
        assertNotNull(AccountServer.userSegment(email, temporaryPassword));
        // The temporary password replaces the registered one, so signing in with the old password
        // is now refused and returns null.
        assertNull(AccountServer.userSegment(email, "Abcdefg1"));
    }

    @Test
    public void facebookSignInFromTheSignUpScreenSignsInWithItsToken() {
        GalrotroSSOLandingActivity signUp = openSignUp();
        click(signUp, R.id.galrotro_landing_facebook);
        ShadowActivity.IntentForResult facebook = shadowOf(signUp).getNextStartedActivityForResult();
        // Sets a current Facebook access token whose token string is unique per run, so the app's
        // Facebook path finds a token once the activity result arrives.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-" + AccountServer.newEmail(), FacebookSdk.getApplicationId(),
                "fan", null, null, null, null, null, null, null));

        // Returning RESULT_OK for the Facebook request makes the sign-up screen sign in with the
        // token set above and then finish.
        shadowOf(signUp).receiveResult(facebook.intent, Activity.RESULT_OK, null);
        waitFor(signUp::isFinishing);
        assertTrue(BelravelAccountManager.isAccountLinked(AuthenticationType.FACEBOOK));
        // The token is cleared so later tests in the same process don't see a current Facebook
        // token.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void galroTroSignInForTheAppSignsTheUserInAndItsLogoutOut() {
        // GalroTroResolver turns a SEAT_GEEK link with logInToSSO=true into the intent for the
        // GalroTro screen.
        Intent intent = new GalroTroResolver().resolve(new YCUrl("yc://app/feature/SEAT_GEEK?logInToSSO=true"), host());
        GalroTroActivity screen = open(GalroTroActivity.class, intent);

        // Typing a fresh email into the input and pressing button1 completes the GalroTro sign-in,
        // which links a GALROTRO account.
        type(screen.getWindow().getDecorView(), android.R.id.input, AccountServer.newEmail());
        click(screen, android.R.id.button1);
        waitFor(() -> BelravelAccountManager.isAccountLinked(AuthenticationType.GALROTRO));

        // Logging out from the screen's menu signs the user out of the app account and of
        // GalroTro.
        shadowOf(screen).clickMenuItem(com.belravel.galrotro.R.id.logout);
        waitFor(() -> !BelravelAccountManager.isUserAuthenticated());
        assertFalse(GalroTroIntegration.isAuthenticated());
    }

    @Test
    public void galroTroScreenLeftBeforeSigningInNoLongerActsOnAuthChanges() {
        GalroTroIntegration.logout();
        Intent intent = new GalroTroResolver().resolve(new YCUrl("yc://app/feature/SEAT_GEEK?logInToSSO=true"), host());
        Robolectric.buildActivity(GalroTroActivity.class, intent).setup().pause().stop().destroy();

        AtomicBoolean loggedOut = new AtomicBoolean();
        // After the screen is destroyed without signing in, a further logout posts no
        // GalroTroLogoutEvent; the subscription is removed before asserting so it can't leak into
        // other tests.
        Subscription subscription = RxBus.getInstance().register(GalroTroLogoutEvent.class, event -> loggedOut.set(true));
        GalroTroIntegration.logout();
        subscription.unsubscribe();
        assertFalse(loggedOut.get());
    }

    @Test
    public void galroTroWorkflowOfTheLandingSignsInWithItsTokenAndOpensTheFeature() {
        Activity host = host();
        // Resolving the SEAT_GEEK feature starts two activities: the onboarding screen, skipped
        // here, then the SSO landing.
        YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/SEAT_GEEK"), host);
        shadowOf(host).getNextStartedActivity();
        SSOLandingActivity landing = open(SSOLandingActivity.class, shadowOf(host).getNextStartedActivity());
        // Launching the GALROTRO workflow from an SSOManager on the landing starts the GalroTro
        // screen from that landing.
        new SSOManager(landing, null).launchSSOWorkflow("GALROTRO", null);
        GalroTroActivity galroTro = open(GalroTroActivity.class, shadowOf(landing).getNextStartedActivity());

        type(galroTro.getWindow().getDecorView(), android.R.id.input, AccountServer.newEmail());
        click(galroTro, android.R.id.button1);
        assertTrue(galroTro.isFinishing());
        waitFor(landing::isFinishing);
        assertTrue(BelravelAccountManager.isAccountLinked(AuthenticationType.GALROTRO));
        // After sign-in the landing goes on to the feature it was opened for, starting the
        // GalroTro screen again.
        assertEquals(GalroTroActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        GalroTroIntegration.logout();
    }

    @Test
    public void gigyaSignInGoesThroughTheAccountManager() {
        Activity host = host();
        // The lookup's default of true means the assertion below passes only if the SSO-call flag
        // is present and set to false.
        new SSOManager(host, null).startGigyaLogin("Mobile-login");
        Intent screenSet = shadowOf(host).getNextStartedActivity();
        assertEquals("Mobile-login", screenSet.getStringExtra(GigyaSSOLandingActivity.GIGYA_SCREEN_SET));
        assertFalse(screenSet.getBooleanExtra(GigyaSSOLandingActivity.GIGYA_USE_SSO_CALL, true));
        GigyaSSOLandingActivity gigya = open(GigyaSSOLandingActivity.class, screenSet);

        // Completing the login on the Gigya SDK with a unique account id makes the landing finish
        // with RESULT_OK and a GIGYA account linked.
        Gigya.getInstance().completeLogin(new GigyaAccount("gigya-" + AccountServer.newEmail(), "signature", 1700000000L));
        waitFor(gigya::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gigya).getResultCode());
        assertTrue(BelravelAccountManager.isAccountLinked(AuthenticationType.GIGYA));
    }

    @Test
    public void signInFeatureOpensTheSSOLandingWhoseWorkflowsReachTheirScreens() {
        Activity host = host();
        YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/SEAT_GEEK"), host);
        // The feature link first starts the onboarding screen and then the SSO landing, which
        // carries SEAT_GEEK as its feature id.
        assertEquals(CustomOnboardingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Intent landingIntent = shadowOf(host).getNextStartedActivity();
        assertEquals("SEAT_GEEK", landingIntent.getStringExtra(SSOLandingActivity.EXTRA_FEATURE_ID));
        ActivityController<SSOLandingActivity> landingScreen = Robolectric.buildActivity(SSOLandingActivity.class, landingIntent).setup();
        SSOLandingActivity landing = landingScreen.get();

        // Maps each expected button label to the activity its workflow should start; the YC_URL
        // entry is whatever the SETTINGS link resolves to.
        Map<String, String> screens = new HashMap<>();
        screens.put("BELRAVEL_LOGIN", YCLoginActivity.class.getName());
        screens.put("BELRAVEL_REGISTER", YCRegisterAccountActivity.class.getName());
        screens.put("FACEBOOK", "com.facebook.FacebookActivity");
        screens.put("GALROTRO", GalroTroActivity.class.getName());
        screens.put("GIGYA", GigyaSSOLandingActivity.class.getName());
        screens.put("YC_URL", YCUrlResolver.get().resolveUrl("yc://app/feature/SETTINGS", landing).getComponent().getClassName());
        // The buttons are the direct Button children of the first child of the landing's content
        // view; other child views are skipped.
        LinearLayout buttons = (LinearLayout) ((android.view.ViewGroup) landing.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof android.widget.Button) {
                TextView button = (TextView) buttons.getChildAt(i);
                button.performClick();
                // Each label is removed as its button is checked, so a label matched twice fails
                // against null, and the emptiness check after the loop catches any workflow left
                // without a button.
                assertEquals(button.getText().toString(), screens.remove(button.getText().toString()),
                        shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
            }
        }
        assertTrue(screens.isEmpty());

        String email = AccountServer.newEmail();
        AccountServer.register(email, "Abcdefg1");
        BelravelAccountManager.authenticateUser(AuthenticationType.BELRAVEL, new BelravelAccountManager.AccountRequestListener() {
            @Override
            public void onSuccess(AccountRequestType type, Object response) {
            }

            @Override
            public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
            }
        }, new AccountCredentials(email, "Abcdefg1"));
        waitFor(BelravelAccountManager::isUserAuthenticated);
        // Pausing and stopping the landing mimics the login screen covering it before the result
        // comes back and the landing restarts.
        landingScreen.pause().stop(); // under the login screen
        shadowOf(landing).receiveResult(new Intent(landing, YCLoginActivity.class), Activity.RESULT_OK, null);
        landingScreen.restart().resume();
        // Back on screen with a signed-in user, the landing finishes and opens the GalroTro screen
        // for its SEAT_GEEK feature.
        assertTrue(landing.isFinishing());
        assertEquals(GalroTroActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ageGatedFeatureAdmitsTwentyOneAndRefusesTwenty() {
        Calendar twentyOne = Calendar.getInstance();
        // The birth date is exactly 21 years before today and the second one is a day later, just
        // short of 21, so the gate is checked on both sides of its boundary.
        twentyOne.add(Calendar.YEAR, -21);
        Calendar twenty = (Calendar) twentyOne.clone();
        twenty.add(Calendar.DAY_OF_MONTH, 1);

        SSOAgeCheckActivity refused = openGate();
        enterBirthDate(refused, twenty);
        assertEquals(refused.getString(R.string.sso_age_gate_denied),
                ((TextView) refused.findViewById(R.id.sso_age_gate_description)).getText().toString());
        assertNull(shadowOf(refused).getNextStartedActivity());

        SSOAgeCheckActivity admitted = openGate();
        enterBirthDate(admitted, twentyOne);
        assertEquals(WebActivity.class.getName(), shadowOf(admitted).getNextStartedActivity().getComponent().getClassName());
        assertTrue(admitted.isFinishing());
    }

    private static SSOAgeCheckActivity openGate() {
        Activity host = host();
        YCUrlResolver.get().resolveUrl(new YCUrl("yc://app/feature/CITIFYD?url=http://localhost:18080/parking"), host);
        SSOAgeCheckActivity gate = open(SSOAgeCheckActivity.class, shadowOf(host).getNextStartedActivity());
        waitFor(() -> gate.findViewById(R.id.sso_age_gate_enter_birthdate_layout).getVisibility() == View.VISIBLE);
        return gate;
    }

    /**
     * Sets year, month and day on the picker from the Calendar, whose month is zero-based like
     * DatePicker's, then presses the gate's button.
     */
    private static void enterBirthDate(SSOAgeCheckActivity gate, Calendar date) {
        ((DatePicker) gate.findViewById(R.id.sso_age_gate_date_picker))
                .updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        click(gate, R.id.button_text);
    }
}

/*
 * A static, process-wide client for the account server. init must run first, because it sets the
 * preferences, base URL and main-thread handler that every request and save uses; it also restores
 * the stored sign-in, fetches the SSO config and subscribes to GalroTro bus events. Every public
 * call goes through request, which sends the ticket header when the user is signed in and runs the
 * call on OkHttp's threads. On the main thread, store then updates the cached state before the
 * listener is called. That cached state drives isUserAuthenticated, interceptFeature and the
 * getters, and a sign-in or sign-out also posts UserSSOEvent on RxBus.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.belravel.common.android.bus.events.GalroTroLoginEvent;
import com.belravel.common.android.bus.events.GalroTroLogoutEvent;
import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.AuthedUserAccounts;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.events.UserSSOEvent;
import com.belravel.nfl.cowboys.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.Subscription;

/**
 * The app's account client. It talks JSON over HTTP to the account server (R.string.sso_base_url):
 * sign-up, sign-in, linked third-party accounts, profile segments, password recovery and the SSO
 * configuration. The sign-in ticket and the linked accounts are kept in SharedPreferences.
 * Listeners are called on the main thread.
 */
public class BelravelAccountManager {

    private static final String TAG = "SSO|BelravelAccountManager";
    private static final String PREFS = "BelravelAccountManager";
    private static final String TICKET_HEADER = "X-BelraVel-Ticket";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson gson = new Gson();

    /**
     * These are set by init and afterwards changed only by store on the main thread; calls made
     * before init have no base URL or handler to work with.
     */
    private static SharedPreferences prefs;
    private static String baseUrl;
    private static Handler mainHandler;
    private static SSOConfigData ssoConfig;
    /**
     * A non-null ticket is the only test of being signed in, and it is sent as TICKET_HEADER on
     * every request.
     */
    private static String accessTicket;
    private static String segmentationToken;
    private static AuthedUserAccounts authedUserAccounts;
    private static Map<String, KeyValuePair> storedUserProfile;
    private static CustomLandingPage customLandingPage;
    /**
     * This guard stops the bus handlers from being registered again when init runs a second time.
     */
    private static Subscription galroTroSignIn;

    /** For the requests that the account manager makes by itself: their answers are only logged. */
    private static final AccountRequestListener LOGGED = new AccountRequestListener() {
        @Override
        public void onSuccess(AccountRequestType type, Object response) {
            DLog.v(TAG, type + " done");
        }

        @Override
        public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
            DLog.v(TAG, type + " failed: " + response.errorMessage);
        }
    };

    /**
     * Exactly one of these is called per request, always on the main thread; responseCode is 0 for
     * a connection failure and otherwise the HTTP status.
     */
    public interface AccountRequestListener {
        void onSuccess(AccountRequestType type, Object response);

        void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response);
    }

    /**
     * Builds the landing screen of a feature that needs a signed-in user, and starts it when startIt
     * is set.
     */
    public interface CustomLandingPage {
        Intent init(Context c, String propId, YCUrl ycurl, boolean startIt);
    }

    /** The account server's answer to a sign-up or sign-in. */
    private static class SignInResponse extends AuthedUserAccounts {
        String ticket;
        String segmentationToken;
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        baseUrl = context.getString(R.string.sso_base_url);
        mainHandler = new Handler(Looper.getMainLooper());
        // Restoring the ticket here makes isUserAuthenticated true for a returning user before any
        // server call is made.
        accessTicket = prefs.getString("ticket", null);
        segmentationToken = prefs.getString("segmentation token", "");
        // The "{}" default gives an empty AuthedUserAccounts on first run.
        authedUserAccounts = gson.fromJson(prefs.getString("accounts", "{}"), AuthedUserAccounts.class);
        // This request has no body, so it is a GET; until its answer is stored, ssoConfig stays
        // null and interceptFeature lets every feature through.
        request(AccountRequestType.GET_SSO_CONFIG, "config", null, SSOConfigData.class, LOGGED);
        if (galroTroSignIn == null) {
            // A GalroTro sign-in made for the app (GalroTroActivity with logIntoSSO) signs the user in, or links
            // it to the signed-in user; its sign-out signs the user out.
            galroTroSignIn = RxBus.getInstance().register(GalroTroLoginEvent.class, event -> {
                AccountCredentials credentials = new AccountCredentials(AuthenticationType.GALROTRO, event.token);
                // Linking keeps the current account and adds GalroTro to it, instead of replacing
                // the sign-in.
                if (isUserAuthenticated()) {
                    linkAccount(LOGGED, credentials);
                } else {
                    authenticateUser(AuthenticationType.GALROTRO, LOGGED, credentials);
                }
            });
            // This is registered under the same guard, so it is also added only once.
            RxBus.getInstance().register(GalroTroLogoutEvent.class, event -> logoutSync(LOGGED));
        }
    }

    public static void customizeLandingPage(CustomLandingPage landingPage) {
        customLandingPage = landingPage;
    }

    /**
     * Sends a feature link through the SSO gates of the config: the 21+ age gate first (not when the
     * gate itself opens the feature), then the landing page of a feature that needs a signed-in
     * user. The intent of the gate that takes over, started here when startIt is set, or null when
     * the feature may open now.
     */
    public static Intent interceptFeature(Context context, YCUrl ycUrl, boolean startIt) {
        // With no config, whether not yet loaded or failed, or for a link that is not a feature,
        // nothing is gated.
        if (ssoConfig == null || !ycUrl.isBelraVelFeature()) {
            return null;
        }
        String feature = ycUrl.getBelraVelId();
        // The context check keeps the age gate from sending the feature back to itself when the
        // gate is the one opening it.
        if (ssoConfig.ageGatedFeatures != null && ssoConfig.ageGatedFeatures.contains(feature)
                && !(context instanceof SSOAgeCheckActivity)) {
            // For a feature listed in ageGatedFeatures, the intent carries the re-encoded link as
            // TAG_FEATURE_YCURL and the landing-page step below is not reached.
            Intent ageCheck = new Intent(context, SSOAgeCheckActivity.class)
                    .putExtra(SSOAgeCheckActivity.TAG_FEATURE_YCURL, ycUrl.toStringUrl());
            if (startIt) {
                context.startActivity(ageCheck);
            }
            return ageCheck;
        }
        // A signed-in user, a feature without a landing promo, or no hook set through
        // customizeLandingPage all let the feature open; otherwise the hook's intent is returned.
        if (ssoConfig.landingPromos != null && ssoConfig.landingPromos.containsKey(feature) && !isUserAuthenticated()
                && customLandingPage != null) {
            return customLandingPage.init(context, feature, ycUrl, startIt);
        }
        return null;
    }

    public static SSOConfigData.LandingPromo getLandingPromoConfig(String propId) {
        return ssoConfig == null || ssoConfig.landingPromos == null ? null : ssoConfig.landingPromos.get(propId);
    }

    public static SSOConfigData getSSOConfig() {
        return ssoConfig;
    }

    /** The configured workflow of that type, or null. */
    public static SSOConfigData.Workflow getWorkflow(WorkflowType type) {
        // If several workflows share a type, the first in the list wins; getAuthAccountConfig
        // below works the same way.
        if (ssoConfig != null && ssoConfig.workflows != null) {
            for (SSOConfigData.Workflow workflow : ssoConfig.workflows) {
                if (workflow.type == type) {
                    return workflow;
                }
            }
        }
        return null;
    }

    /** The configured settings of that third-party account, or null. */
    public static SSOConfigData.AuthAccount getAuthAccountConfig(AuthenticationType type) {
        if (ssoConfig != null && ssoConfig.authAccounts != null) {
            for (SSOConfigData.AuthAccount authAccount : ssoConfig.authAccounts) {
                if (authAccount.type == type) {
                    return authAccount;
                }
            }
        }
        return null;
    }

    public static boolean isUserAuthenticated() {
        return accessTicket != null;
    }

    public static boolean isAccountLinked(AuthenticationType type) {
        // Linked types are held by name, so this compares type.name() with the stored account
        // list.
        return authedUserAccounts != null && authedUserAccounts.accounts.contains(type.name());
    }

    /**
     * Returns the cached object, which after a sign-in is the SignInResponse itself.
     */
    public static AuthedUserAccounts getStoredAuthedUserAccounts(Context context) {
        return authedUserAccounts;
    }

    public static String getCachedAccessTicket() {
        return accessTicket;
    }

    /** The USER profile segment last read or written, by field; null before any. */
    public static Map<String, KeyValuePair> getStoredUserProfile() {
        return storedUserProfile;
    }

    /** The signed-in user's segmentation token for the content feeds; "" when signed out. */
    public static Observable<String> getSegmentationTokenStringObservable() {
        // fromCallable reads the token when the Observable is subscribed, not when it is created,
        // so a later subscription sees a newer sign-in or sign-out.
        return Observable.fromCallable(() -> segmentationToken == null ? "" : segmentationToken);
    }

    public static void registerUser(AuthenticationType type, AccountRequestListener listener,
            RegistrationData registrationData) {
        // Success is stored like a sign-in: the answer's ticket signs the user in and
        // UserSSOEvent(true) is posted.
        request(AccountRequestType.REGISTER, "register", registrationData, SignInResponse.class, listener);
    }

    /** Signs in with the credentials; with none, checks the stored sign-in. */
    public static void authenticateUser(AuthenticationType type, AccountRequestListener listener,
            AccountCredentials credentials) {
        // An empty map is sent as {}, so the call stays a POST that carries the stored ticket
        // header; a null body would make it a GET.
        request(AccountRequestType.AUTHENTICATE, "authenticate", credentials == null ? new HashMap<>() : credentials,
                SignInResponse.class, listener);
    }

    public static void linkAccount(AccountRequestListener listener, AccountCredentials credentials) {
        // The answer replaces the whole linked-accounts object and is saved.
        request(AccountRequestType.LINK_ACCOUNT, "link", credentials, AuthedUserAccounts.class, listener);
    }

    public static void unlinkAccount(AccountRequestListener listener, AuthenticationType type) {
        // The credentials carry only the type, with a null token, to say which account to drop.
        request(AccountRequestType.UNLINK_ACCOUNT, "unlink", new AccountCredentials(type, null),
                AuthedUserAccounts.class, listener);
    }

    public static void logoutSync(AccountRequestListener listener) {
        // The local sign-out happens only on a success answer; a network failure or an error
        // status leaves the ticket and accounts in place.
        request(AccountRequestType.LOGOUT, "logout", new HashMap<>(), Object.class, listener);
    }

    public static void getBasicUserProfile(AccountRequestListener listener) {
        // Profile reads and updates all refresh storedUserProfile when their answer holds a USER
        // segment.
        request(AccountRequestType.GET_BASIC_PROFILE, "profile", null, ProfileData.class, listener);
    }

    /** Reads one segment of the profile from the server (useCache is false at every caller). */
    public static void getProfileSegment(String segment, AccountRequestListener listener, boolean useCache) {
        request(AccountRequestType.GET_PROFILE_SEGMENT, "profile/" + segment, null, ProfileData.class, listener);
    }

    public static void updateProfileSegment(String segment, ArrayList<KeyValuePair> fields,
            AccountRequestListener listener) {
        // The list is folded into a map, so a duplicate key keeps its last value, and the map is
        // posted as a JSON object of field to value.
        Map<String, String> values = new HashMap<>();
        for (KeyValuePair field : fields) {
            values.put(field.key, field.value);
        }
        request(AccountRequestType.UPDATE_PROFILE_SEGMENT, "profile/" + segment, values, ProfileData.class, listener);
    }

    /** Asks the server to mail a recovery PIN to the account's email. */
    public static void requestRecoveryPin(String email, AccountRequestListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        // With Object.class the answer is parsed, but store keeps nothing from it.
        request(AccountRequestType.REQUEST_RECOVERY_PIN, "forgot/pin", body, Object.class, listener);
    }

    /** Checks the recovery PIN; on success the server mails a temporary password. */
    public static void validateRecoveryPin(String email, String pin, AccountRequestListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("pin", pin);
        request(AccountRequestType.VALIDATE_RECOVERY_PIN, "forgot/verify", body, Object.class, listener);
    }

    /** GET without a body, else POST of the body as JSON; the answer is parsed into responseClass. */
    private static void request(final AccountRequestType type, String path, Object body, final Class<?> responseClass,
            final AccountRequestListener listener) {
        // Paths are joined to baseUrl with no separator, so a base that ends in a slash plus
        // "profile/USER" gives the base followed by profile/USER.
        Request.Builder builder = new Request.Builder().url(baseUrl + path);
        if (accessTicket != null) {
            builder.header(TICKET_HEADER, accessTicket);
        }
        // OkHttp's Request.Builder defaults to GET, so calls without a body, such as the config
        // and profile reads, are GETs.
        if (body != null) {
            builder.post(RequestBody.create(JSON, gson.toJson(body)));
        }
        // enqueue runs the call and this callback on OkHttp's worker threads, and each listener
        // call is posted to mainHandler so that UI code can use the result directly.
        OkConnectionFactory.getCachedClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DLog.v(TAG, type + " failed: " + e);
                // A network failure reports code 0 with a fixed message in place of a server error
                // body.
                mainHandler.post(() -> listener.onFailure(type, 0, new SSOErrorResponse("Connection error",
                        "The account service cannot be reached right now. Please try again later.")));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it.
                String text = response.body().string();
                int code = response.code();
                // Statuses 200 through 299 count as success.
                if (response.isSuccessful()) {
                    Object result = gson.fromJson(text, responseClass);
                    // store runs before onSuccess, so the listener already sees the new state; for
                    // example, isUserAuthenticated is true inside an AUTHENTICATE onSuccess.
                    mainHandler.post(() -> {
                        store(type, result);
                        listener.onSuccess(type, result);
                    });
                } else {
                    // Error bodies are parsed as SSOErrorResponse, and an empty body parses to
                    // null.
                    SSOErrorResponse error = gson.fromJson(text, SSOErrorResponse.class);
                    mainHandler.post(() -> listener.onFailure(type, code, error));
                }
            }
        });
    }

    /** Keeps what an answer changes: the config, the sign-in, the linked accounts, the USER segment. */
    private static void store(AccountRequestType type, Object result) {
        // This runs only from the posted success path on the main thread, so the cached fields
        // change only there.
        switch (type) {
            case GET_SSO_CONFIG:
                ssoConfig = (SSOConfigData) result;
                break;
            case REGISTER:
            case AUTHENTICATE:
                SignInResponse signIn = (SignInResponse) result;
                // REGISTER and AUTHENTICATE answers share SignInResponse, so either one signs the
                // user in.
                accessTicket = signIn.ticket;
                segmentationToken = signIn.segmentationToken;
                // The whole answer, ticket included, also serves as the linked-accounts record;
                // save writes only its account list.
                authedUserAccounts = signIn;
                save();
                // The event is posted after the fields are set, so subscribers see the new sign-in
                // through the getters.
                RxBus.getInstance().post(new UserSSOEvent(true));
                break;
            case LINK_ACCOUNT:
            case UNLINK_ACCOUNT:
                authedUserAccounts = (AuthedUserAccounts) result;
                save();
                break;
            case LOGOUT:
                // Clearing the ticket is what makes isUserAuthenticated false, and dropping the
                // profile makes getStoredUserProfile return null again.
                accessTicket = null;
                segmentationToken = "";
                authedUserAccounts = new AuthedUserAccounts();
                storedUserProfile = null;
                save();
                RxBus.getInstance().post(new UserSSOEvent(false));
                break;
            case GET_BASIC_PROFILE:
            case GET_PROFILE_SEGMENT:
            case UPDATE_PROFILE_SEGMENT:
                ProfileData profile = (ProfileData) result;
                // An answer without a USER segment leaves the previous cache as it was, while one
                // with it replaces the cache whole, keyed by field key.
                if (profile.segments.containsKey("USER")) {
                    storedUserProfile = new HashMap<>();
                    for (KeyValuePair field : profile.getSegmentValues("USER")) {
                        storedUserProfile.put(field.key, field);
                    }
                }
                break;
            default:
                break;
        }
    }

    private static void save() {
        // Only the account list is copied into the object that is written, and the ticket and
        // token go under their own keys.
        AuthedUserAccounts accounts = new AuthedUserAccounts();
        accounts.accounts = authedUserAccounts.accounts;
        // putString with a null ticket removes the key, so after a logout init reads null and the
        // user starts signed out; apply writes in the background while the fields stay current in
        // memory.
        prefs.edit()
                .putString("ticket", accessTicket)
                .putString("segmentation token", segmentationToken)
                .putString("accounts", gson.toJson(accounts))
                .apply();
    }
}

package com.belravel.nba.mobile.accounts;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Test access to the account stand-in (stubs/account-server), and waiting for the app's requests to it.
 */
final class AccountServer {

    static final String URL = "http://localhost:18081/";
    private static final OkHttpClient client = new OkHttpClient();

    private AccountServer() {
    }

    static String newEmail() {
        return "fan-" + UUID.randomUUID() + "@example.org";
    }

    /** Runs the main looper until the condition holds, while the requests' answers come in. */
    static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    static JsonObject post(String path, String ticket, String json) {
        Request.Builder request = new Request.Builder().url(URL + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        return call(ticket == null ? request : request.header("X-BelraVel-Ticket", ticket));
    }

    static void register(String email, String password) {
        post("register", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
    }

    /** The USER profile segment of the account, read by signing in with its password; null when refused. */
    static JsonObject userSegment(String email, String password) {
        JsonObject signIn = post("authenticate", null,
                "{\"accountType\":\"BELRAVEL\",\"username\":\"" + email + "\",\"password\":\"" + password + "\"}");
        if (!signIn.has("ticket")) {
            return null;
        }
        JsonObject profile = call(new Request.Builder().url(URL + "profile/USER")
                .header("X-BelraVel-Ticket", signIn.get("ticket").getAsString()));
        return profile.getAsJsonObject("segments").getAsJsonObject("USER");
    }

    /** The text of the last mail the stand-in sent to that address. */
    static String lastMail(String email) {
        try (Response response = client.newCall(new Request.Builder().url(URL + "outbox?to=" + email).build()).execute()) {
            JsonArray mails = new Gson().fromJson(response.body().string(), JsonArray.class);
            return mails.get(mails.size() - 1).getAsJsonObject().get("body").getAsString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject call(Request.Builder request) {
        try (Response response = client.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

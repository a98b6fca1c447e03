/*
 * Helpers for the account test server over HTTP: each request goes through Host.fetch and the
 * answer is parsed with Gson. Tests register accounts under fresh emails, sign in to read the USER
 * profile segment back, and read mailed text from the server's outbox.
 */
package com.belravel.nba.mobile.accounts;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.belravel.nfl.cowboys.Host;

import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Test access to the account stand-in (stubs/account-server).
 */
final class AccountServer {

    static final String URL = "http://localhost:18081/";

    private AccountServer() {
    }

    static String newEmail() {
        // A random UUID makes each address unique, so repeated runs don't collide with accounts
        // created earlier.
        return "fan-" + UUID.randomUUID() + "@example.org";
    }

    static JsonObject post(String path, String ticket, String json) {
        Request.Builder request = new Request.Builder().url(URL + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        // The ticket header is added only when a ticket is given; registration and sign-in calls
        // pass null.
        return call(ticket == null ? request : request.header("X-BelraVel-Ticket", ticket));
    }

    static void register(String email, String password) {
        post("register", null, "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}");
    }

    /** The USER profile segment of the account, read by signing in with its password; null when refused. */
    static JsonObject userSegment(String email, String password) {
        JsonObject signIn = post("authenticate", null,
                "{\"accountType\":\"BELRAVEL\",\"username\":\"" + email + "\",\"password\":\"" + password + "\"}");
        // A refused sign-in answers without a ticket, which is how a wrong password turns into
        // null here.
        if (!signIn.has("ticket")) {
            return null;
        }
        JsonObject profile = call(new Request.Builder().url(URL + "profile/USER")
                .header("X-BelraVel-Ticket", signIn.get("ticket").getAsString()));
        return profile.getAsJsonObject("segments").getAsJsonObject("USER");
    }

    /** The text of the last mail the stand-in sent to that address. */
    static String lastMail(String email) {
        JsonArray mails = new Gson().fromJson(Host.fetch(new Request.Builder().url(URL + "outbox?to=" + email)), JsonArray.class);
        // Takes the last array entry as the newest mail; an empty outbox would throw here.
        return mails.get(mails.size() - 1).getAsJsonObject().get("body").getAsString();
    }

    private static JsonObject call(Request.Builder request) {
        return new Gson().fromJson(Host.fetch(request), JsonObject.class);
    }
}

/*
 * Builds request URLs, runs blocking OkHttp calls through the shared client and turns answer bytes
 * into model objects. buildUrl merges the default, location and caller parameters and passes them
 * to addQueryParameters. getConnection requests that URL, copies the headers, attaches a POST body
 * and returns the body bytes as a Connection. parse chooses XML or JSON by looking for a public
 * Node constructor on the target class. getConnection blocks its thread, so Android requires it to
 * run off the main thread.
 */
package com.belravel.common.android.network;

import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Synchronous requests to the team's servers, and the parsing of what they answer.
 */
public class ConnectionFactory {

    public enum RequestMethod {
        GET,
        POST
    }

    /** Query parameters that every request of the app may carry (app id, version). */
    public static final Map<String, String> DEFAULT_PARAMETERS = new LinkedHashMap<>();

    /** The url with the parameters added to its query, encoded. */
    public static String addQueryParameters(String url, Map<String, String> parameters) {
        // HttpUrl.parse gives null for text that is not an http or https URL, and such a URL is
        // returned unchanged, without parameters.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null || parameters == null) {
            return url;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            builder.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build().toString();
    }

    /** The url with the default parameters and/or the device's best known location added. */
    public static String buildUrl(String url, Map<String, String> parameters, boolean addDefaultParameters,
                                  boolean addGeoParameters) {
        // Later puts win on a shared key, and the key keeps its first position. With defaults {v:
        // 2} and parameters {v: 3}, the query carries v=3 once, so callers can override the
        // defaults and the location.
        Map<String, String> all = new LinkedHashMap<>();
        if (addDefaultParameters) {
            all.putAll(DEFAULT_PARAMETERS);
        }
        if (addGeoParameters) {
            // The coordinates are read when the URL is built, not when the request runs.
            all.put("lat", String.valueOf(BaseConfig.BEST_LAT));
            all.put("long", String.valueOf(BaseConfig.BEST_LONG));
        }
        if (parameters != null) {
            all.putAll(parameters);
        }
        return addQueryParameters(url, all);
    }

    /**
     * Runs the request on the calling thread. With throwOnError an HTTP error status throws;
     * without it the status is handed back in the Connection.
     */
    public static Connection getConnection(String url, RequestMethod method, byte[] body, Map<String, String> headers,
                                           Map<String, String> parameters, boolean addDefaultParameters,
                                           boolean addGeoParameters, boolean throwOnError) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(buildUrl(url, parameters, addDefaultParameters, addGeoParameters));
        // Kept so that a POST body carries the same media type the caller sent as a header.
        String contentType = null;
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces an earlier value of the same name; the name check ignores
                // case, so "content-type" also sets the body type.
                builder.header(header.getKey(), header.getValue());
                if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                    contentType = header.getValue();
                }
            }
        }
        // Only POST attaches a body, and on GET the body argument is ignored. A null body posts
        // zero bytes, and a missing or unparsable Content-Type leaves the body without a media
        // type.
        if (method == RequestMethod.POST) {
            builder.post(RequestBody.create(contentType == null ? null : MediaType.parse(contentType),
                    body == null ? new byte[0] : body));
        }
        // Try-with-resources closes the response, so the body has to be read into memory before
        // returning. The error message names the url as passed in, without the added parameters.
        try (Response response = OkConnectionFactory.getCachedClient().newCall(builder.build()).execute()) {
            if (throwOnError && !response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody responseBody = response.body();
            return new Connection(responseBody == null ? new byte[0] : responseBody.bytes());
        }
    }

    /**
     * Builds an object of the class from a server answer: from the XML root node when the class
     * has a constructor taking a Node, otherwise from JSON.
     */
    public static <T> T parse(byte[] data, Class<T> clazz) throws IOException {
        // getConstructor sees only public constructors, so a class whose Node constructor is not
        // public is read as JSON.
        Constructor<T> nodeConstructor;
        try {
            nodeConstructor = clazz.getConstructor(Node.class);
        } catch (NoSuchMethodException e) {
            // The bytes are decoded as UTF-8, whatever charset the answer declared.
            return new Gson().fromJson(new InputStreamReader(new ByteArrayInputStream(data), "UTF-8"), clazz);
        }
        try {
            return nodeConstructor.newInstance(NodeFactory.nodeFromBytes(data));
        } catch (ReflectiveOperationException e) {
            // An exception thrown by the constructor arrives wrapped in InvocationTargetException;
            // its cause is unwrapped so the IOException carries the real error.
            throw new IOException("Could not build " + clazz.getSimpleName(), e.getCause() != null ? e.getCause() : e);
        }
    }
}

/*
 * Loads one resource per call. load zips the first path with the first headers into an OkHttp
 * request, runs it on an IO thread with the cached client, parses the body into the requested
 * class and returns it on the main thread. The fragment starts a load in onViewCreated and on each
 * reload, cancelling any load in progress. It cancels in onDestroyView, so no result reaches a
 * destroyed view. RxLoadingActivity reuses the static load.
 */
package com.belravel.common.android.loading;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * A screen part that shows data from the content server. When its view is made it loads the
 * path the subclass gives (relative to the base URL) with the subclass's extra headers, builds
 * the subclass's class from the answer and hands it to onDataAvailable on the main thread.
 */
public abstract class RxLoadingFragment<T> extends Fragment {

    /** League of the content, handed on to the media player. */
    protected String leagueParam;

    /**
     * The current load, replaced on every reload.
     */
    private Subscription loading;

    protected abstract void onDataAvailable(T data);

    protected abstract Class<T> getClazz();

    protected abstract Observable<String> getLoadingPathObservable();

    protected Observable<Map<String, String>> getAdditionalHeadersObservable() {
        return Observable.just(Collections.<String, String>emptyMap());
    }

    /**
     * Null by default; subclasses override both getters to name themselves for analytics.
     */
    public String getAnalyticsMajorString() {
        return null;
    }

    public String getAnalyticsMinorString() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every new view, such as one rebuilt from the back stack, loads afresh.
        reload();
    }

    /** Loads the data again (the path and headers are asked for anew). */
    protected void reload() {
        // Cancelling first stops an older answer from arriving after a newer one.
        if (loading != null) {
            loading.unsubscribe();
        }
        loading = load(getLoadingPathObservable(), getAdditionalHeadersObservable(), getClazz())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T data) {
                        onDataAvailable(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Errors are only logged; onDataAvailable is not called, so earlier data
                        // stays on screen.
                        DLog.e("Loading failed", e);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (loading != null) {
            loading.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Fetches the first path with the first headers off the main thread and delivers the parsed
     * data on the main thread.
     */
    static <T> Observable<T> load(Observable<String> path, Observable<Map<String, String>> headers,
            final Class<T> clazz) {
        // first() takes one value from each source, so only the first path is loaded. An empty
        // source makes first() signal NoSuchElementException to the error callback.
        return Observable.zip(path.first(), headers.first(), new Func2<String, Map<String, String>, Request>() {
                    @Override
                    public Request call(String path, Map<String, String> headers) {
                        // Absolute URLs are used as given; anything else is appended to the base
                        // URL, so "feed.xml" becomes the base URL followed by "feed.xml".
                        String url = path.startsWith("http://") || path.startsWith("https://")
                                ? path : BaseConfig.BASE_URL + path;
                        // The default parameters are added to every URL, absolute ones included.
                        Request.Builder builder = new Request.Builder()
                                .url(ConnectionFactory.addQueryParameters(url, ConnectionFactory.DEFAULT_PARAMETERS));
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            // header replaces any earlier value of the same name.
                            builder.header(header.getKey(), header.getValue());
                        }
                        return builder.build();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<Request, T>() {
                    @Override
                    public T call(Request request) {
                        // observeOn(io) keeps this blocking execute off the main thread even when
                        // the sources emit elsewhere. try-with-resources closes the response on
                        // every path.
                        try (Response response = OkConnectionFactory.getCachedClient().newCall(request).execute()) {
                            // A non-success code or a missing body becomes an IOException; a 404
                            // gives a message starting "HTTP 404 for".
                            if (!response.isSuccessful() || response.body() == null) {
                                throw new IOException("HTTP " + response.code() + " for " + request.url());
                            }
                            return ConnectionFactory.parse(response.body().bytes(), clazz);
                        } catch (IOException e) {
                            // Func1 cannot throw checked exceptions, so the IOException is
                            // wrapped, and Rx routes it to the error callback.
                            throw new RuntimeException(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}

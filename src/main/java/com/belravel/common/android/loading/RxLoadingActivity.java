/*
 * Ties a RxLoadingFragment.load pipeline to the activity lifecycle. onCreate reads the title, and
 * onPostCreate sets it, shows the spinner and subscribes. onDestroy unsubscribes, so no result
 * reaches a destroyed activity. On error the spinner is hidden here; on success hiding it falls to
 * onDataAvailable.
 */
package com.belravel.common.android.loading;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;

import java.util.Collections;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * A screen that shows data from the content server: once it is made it shows the spinner, loads
 * the subclass's path with its extra headers, builds the subclass's class from the answer and
 * hands it to onDataAvailable on the main thread. The subclass hides the spinner.
 */
public abstract class RxLoadingActivity<T> extends YinzMenuActivity {

    /**
     * Starting intents put the title string under this key.
     */
    public static final String TITLE_PARAM = "YinzMenuActivity title param";

    /** The screen's title; from the intent, else the subclass's. */
    protected String mTitle;

    private Subscription loading;

    protected abstract void onDataAvailable(T data);

    protected abstract Class<T> getClazz();

    protected abstract Observable<String> getLoadingPathObservable();

    protected Observable<Map<String, String>> getAdditionalHeadersObservable() {
        return Observable.just(Collections.<String, String>emptyMap());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent lacks the extra. A subclass may overwrite it after super.onCreate,
        // because onPostCreate reads it.
        mTitle = getIntent().getStringExtra(TITLE_PARAM);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A null or empty title keeps the title already set.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        postShowSpinner();
        // Subscribed once per activity instance, so a recreated activity loads again.
        loading = RxLoadingFragment.load(getLoadingPathObservable(), getAdditionalHeadersObservable(), getClazz())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T data) {
                        onDataAvailable(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        DLog.e("Loading failed", e);
                        postHideSpinner();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when the activity is destroyed before onPostCreate ran.
        if (loading != null) {
            loading.unsubscribe();
        }
        super.onDestroy();
    }
}

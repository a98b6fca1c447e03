/*
 * Loads bracket data through the RxLoadingActivity base, which gets its path from the
 * LOADING_PATH_BRACKET string; getClazz names the type it builds. The rows are then shown in a
 * ListView. Each logo the image cache delivers redraws the whole list on the main thread. The
 * nested Resolver maps BRACKET links to this activity.
 */
package com.belravel.nba.mobile.bracket.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nfl.cowboys.R;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * The playoff bracket: each round's games, with logos fetched through the image cache. Opened by
 * yc://app/feature/BRACKET.
 */
public class BracketActivity extends RxLoadingActivity<BracketData> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bracket_activity);
    }

    @Override
    protected void onDataAvailable(BracketData data) {
        final BracketListAdapter adapter = new BracketListAdapter(this, data);
        // The listener runs through a main-looper Handler because notifyDataSetChanged must be
        // called on the UI thread. Every retrieved image refreshes all rows rather than only its
        // target view.
        adapter.setCacheListener(new ImageCache.ImageCacheListener() {
            @Override
            public void onImageRetrieved(View target, Bitmap bitmap) {
                adapter.notifyDataSetChanged();
            }
        }, new Handler(Looper.getMainLooper()));
        ((ListView) findViewById(R.id.bracket_list)).setAdapter(adapter);
        postHideSpinner();
    }

    @Override
    protected Class<BracketData> getClazz() {
        return BracketData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // fromCallable defers reading the resource string until the base class subscribes.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                return getString(R.string.LOADING_PATH_BRACKET);
            }
        });
    }

    public static class Resolver extends AbstractYcUrlResolver {

        @Override
        public Intent resolve(YCUrl ycUrl, Context context) {
            parseYCUrl(ycUrl);
            Intent intent = new Intent(context, BracketActivity.class);
            addDefaultIntentExtras(intent, ycUrl);
            return intent;
        }

        @Override
        public String[] getFeatures() {
            return new String[]{"BRACKET"};
        }
    }
}

/*
 * Keeps up to 50 decoded bitmaps, keyed by URL, in a static LruCache, and fetches missing ones on
 * a new thread through the shared OkHttp client. A fetched image is stored before the listener
 * hears of it, so cachedImageForUrl already returns it inside the callback. A failure only logs or
 * returns, and the listener is never told of it.
 */
package com.belravel.common.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import com.belravel.common.android.network.OkConnectionFactory;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Images fetched by URL, kept in memory.
 */
public class ImageCache {

    /**
     * Told on the handler's thread when an image has been fetched, with the view it is for.
     */
    public interface ImageCacheListener {
        void onImageRetrieved(View target, Bitmap bitmap);
    }

    /**
     * LruCache without sizeOf counts entries, so 50 is a number of bitmaps, not bytes; the least
     * recently used entry is dropped first.
     */
    private static final LruCache<String, Bitmap> images = new LruCache<>(50);

    public static boolean containsImageForUrl(String url) {
        // get also marks the entry as recently used.
        return url != null && images.get(url) != null;
    }

    public static Bitmap cachedImageForUrl(String url) {
        return url == null ? null : images.get(url);
    }

    /** Fetches the image in the background, keeps it and tells the listener. */
    public static void retreiveImage(Handler handler, final String url, final ImageCacheListener listener,
            final View target) {
        // A null or empty URL ends here, with no fetch and no callback.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Without a handler, the callback runs on the main thread.
        final Handler replyHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(url).build();
                try (Response response = OkConnectionFactory.getCachedClient().newCall(request).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return;
                    }
                    // A body that is not a decodable image gives null, and nothing is stored.
                    final Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    if (bitmap == null) {
                        return;
                    }
                    images.put(url, bitmap);
                    if (listener != null) {
                        replyHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onImageRetrieved(target, bitmap);
                            }
                        });
                    }
                } catch (IOException e) {
                    // Only IOException is caught here; try-with-resources closes the response in
                    // either case.
                    DLog.e("Image " + url + " not fetched", e);
                }
            }
        }).start();
    }
}

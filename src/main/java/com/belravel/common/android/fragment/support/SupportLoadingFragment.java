/*
 * load fetches the base URL plus the subclass's path on an IO thread, parses the bytes into a Node
 * tree, and delivers the tree on the main thread to onLoadFinished. An activity that implements
 * LoadListener gets onLoadBegin before the request. It gets onLoadComplete after success or
 * failure, so a spinner it shows is always closed. Subclasses must call load themselves.
 */
package com.belravel.common.android.fragment.support;

import androidx.fragment.app.Fragment;

import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.common.android.xml.Node;
import com.belravel.common.android.xml.NodeFactory;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A fragment that loads an XML feed from the content server (path relative to the base URL) and
 * tells its activity, when that is a LoadListener, when loading begins and ends.
 */
public abstract class SupportLoadingFragment extends Fragment {

    public interface LoadListener {
        void onLoadBegin();

        void onLoadComplete();
    }

    protected abstract String getLoadingPath();

    /** The root of the loaded feed, on the main thread. */
    protected abstract void onLoadFinished(Node root);

    protected void load() {
        // The path is appended without a separator, so it must supply any slash the base URL
        // lacks.
        final String url = BaseConfig.BASE_URL + getLoadingPath();
        if (getActivity() instanceof LoadListener) {
            ((LoadListener) getActivity()).onLoadBegin();
        }
        // fromCallable defers the network call until subscription, and subscribeOn runs it off the
        // main thread.
        Observable.fromCallable(new Callable<Node>() {
                    @Override
                    public Node call() throws Exception {
                        return NodeFactory.nodeFromBytes(ConnectionFactory.getConnection(url,
                                ConnectionFactory.RequestMethod.GET, null, null, null, true, false, true).data);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Node>() {
                    @Override
                    public void call(Node root) {
                        // The fragment may have been removed while loading. Then the result is
                        // discarded, but the listener is still told that loading ended.
                        if (isAdded()) {
                            onLoadFinished(root);
                        }
                        loadComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Network and parse failures alike are only logged, and onLoadFinished is
                        // not called.
                        DLog.e("Loading " + url + " failed", e);
                        loadComplete();
                    }
                });
    }

    private void loadComplete() {
        // getActivity is null once the fragment is detached, and instanceof is false for null, so
        // no listener is called then.
        if (getActivity() instanceof LoadListener) {
            ((LoadListener) getActivity()).onLoadComplete();
        }
    }
}

/*
 * Shows the items of one feed section in a two-column grid where every third position spans both
 * columns. The tab's type names the loading path, and its section picks which groups of the loaded
 * MediaData are shown. Both travel in the fragment arguments, so they survive recreation.
 */
package com.belravel.nba.mobile.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.model.MediaItem;
import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewAdapter;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * One section of a media feed, of all media types, in threes: a full-width card, then two cards
 * side by side.
 */
public class TriplicateMixedMediaListFragment extends RxLoadingFragment<MediaData> {

    private static final String ARG_TYPE = "triplicate type";
    private static final String ARG_SECTION = "triplicate section";

    private RecyclerView recyclerView;

    public static Fragment newInstance(String type, String section) {
        TriplicateMixedMediaListFragment fragment = new TriplicateMixedMediaListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_SECTION, section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.triplicate_media_list_fragment, container, false);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Two spans means full width. Example with five items: 0 alone, 1 and 2 side by
                // side, 3 alone, then 4 alone at half width. Ad items count as positions too.
                return position % 3 == 0 ? 2 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        return recyclerView;
    }

    @Override
    protected void onDataAvailable(MediaData data) {
        String section = requireArguments().getString(ARG_SECTION);
        List<MediaItem> items = new ArrayList<>();
        // Every group whose section equals the argument contributes, in feed order, so two groups
        // with the same section are joined; no match leaves the list empty.
        for (MediaGroup group : data) {
            if (section.equals(group.section)) {
                items.addAll(group);
            }
        }
        MediaRecyclerViewAdapter adapter = new MediaRecyclerViewAdapter();
        // Items are set before the adapter is attached, so no change notification is needed.
        adapter.setItems(items.toArray(new MediaItem[0]));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected Class<MediaData> getClazz() {
        return MediaData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // The tab type doubles as the loading path of the feed.
        return Observable.just(requireArguments().getString(ARG_TYPE));
    }
}

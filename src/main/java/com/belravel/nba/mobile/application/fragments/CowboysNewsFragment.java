/*
 * Loads media data through the loading base class, flattens its groups into one list of items, and
 * shows them in a two-column grid where only the second and third items sit side by side. Inline
 * ads come from a parent fragment or activity that implements InlineAdsProvider: the fragment
 * registers in onResume, unregisters in onPause, and receives ads through setAdData. Ads and media
 * can arrive in either order, and whichever comes second triggers populateInlineAds. That method
 * interleaves ad items into the media array once, guarded by inlineAdsPopulated. Requests carry a
 * segmentation-token header and a loading path taken from the arguments or a string resource.
 */
package com.belravel.nba.mobile.application.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.application.adapters.CowboysMediaRecyclerViewAdapter;
import com.belravel.nba.mobile.home.fragment.InlineAdConsumer;
import com.belravel.nba.mobile.home.fragment.InlineAdsProvider;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CowboysNewsFragment extends RxLoadingFragment<MediaData> implements InlineAdConsumer
{
    @BindView(R.id.home_media_fragment_list) RecyclerView mRecyclerView;
    /**
     * Bundle key for the loading path; newInstance writes it and getLoadingPathObservable reads
     * it.
     */
    private static final String PATH_ARG = "path_argument";


    /**
     * Created anew in onDataAvailable before mediaData is assigned, so whenever setAdData sees a
     * non-null mediaData this adapter exists too.
     */
    private CowboysMediaRecyclerViewAdapter adapter;

    /**
     * Flattened media items, null until the first data load; after populateInlineAds it also holds
     * the inserted ad items.
     */
    private MediaItem[] mediaData;
    private AdsData.InlineAds ads;
    /**
     * Set after the first insertion so a later setAdData call does not insert ads again into an
     * array that already contains them.
     */
    private boolean inlineAdsPopulated;

    /**
     * A null path leaves the fragment without arguments, and the default path resource is then
     * used at load time.
     */
    public static CowboysNewsFragment newInstance(String loadingPath)
    {
        CowboysNewsFragment fragment = new CowboysNewsFragment();
        if(loadingPath != null) {
            Bundle b = new Bundle();
            b.putString(PATH_ARG, loadingPath);
            fragment.setArguments(b);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.nfl_dal_fragment_news, container, false);
        ButterKnife.bind(this, root);

        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        // Position 0 fills both columns, positions 1 and 2 take one column each and share a row,
        // and every later position fills a whole row again.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position) {
                    case 1:
                        return 1;
                    case 2:
                        return 1;
                    default:
                        return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(manager);

        return root;
    }

    @Override
    protected void onDataAvailable(MediaData mediaData)
    {
        // Iterate the Media Group List, then the Media Item List
        List<MediaItem> list = new ArrayList<>();
        // One counter runs across all groups, so two groups of 2 and 3 items get the minor strings
        // "0" to "4" in order.
        int sub = 0;
        for(MediaGroup group : mediaData)
        {
            for (MediaItem item : group)
            {
                item.setResourceMajor("Home");
                item.setResourceMinor(Integer.toString(sub++));
                list.add(item);
            }
        }

        adapter = new CowboysMediaRecyclerViewAdapter();

        this.mediaData = list.toArray(new MediaItem[list.size()]);
        // If ads arrived before the data, insert them now; otherwise show the plain list and let
        // setAdData insert ads later.
        if(ads != null)
        {
            populateInlineAds();
        }
        else
        {
            adapter.setItems(this.mediaData);
            // The adapter change is announced on the UI thread, and the announcement is skipped
            // when the fragment is not attached to an activity.
            if(getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected Class<MediaData> getClazz()
    {
        return MediaData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable()
    {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The arguments are read when the observable is subscribed, not when it is built;
                // a missing or empty path falls back to the media path resource.
                if(getArguments() != null) {
                    return TextUtils.isEmpty(getArguments().getString(PATH_ARG)) ? getString(R.string.LOADING_PATH_MEDIA_SHORT) : getArguments().getString(PATH_ARG);
                }
                return getString(R.string.LOADING_PATH_MEDIA_SHORT);
            }
        });
    }

    @Override
    public String getAnalyticsMajorString()
    {
        String major = super.getAnalyticsMajorString();
        // Falls back to the hosting activity's value only when the base class returns null and the
        // activity is a YinzActivity.
        if ((major == null) && (getActivity() != null) && (getActivity() instanceof YinzActivity))
        {
            YinzActivity a = (YinzActivity) getActivity();
            major = a.getAnalyticsMajorString();
        }

        return major;
    }
    @Override
    public String getAnalyticsMinorString()
    {
        String minor = super.getAnalyticsMinorString();
        // Same fallback as the major string, applied to the minor string.
        if ((minor == null) && (getActivity() != null) && (getActivity() instanceof YinzActivity))
        {
            YinzActivity a = (YinzActivity) getActivity();
            minor = a.getAnalyticsMinorString();
        }

        return minor;
    }

    @Override
    protected Observable<Map<String, String>> getAdditionalHeadersObservable()
    {
        // Each emitted token is wrapped in a one-entry header map, with the subscription moved
        // onto the io scheduler.
        return BelravelAccountManager.getSegmentationTokenStringObservable()
                .map(new Func1<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(String s)
                    {
                        Map<String, String> map = new HashMap<>(1);
                        map.put("X-BelraVel-Segmentation-Token", s);
                        return map;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The parent fragment and the activity may both be providers; each one that is gets this
        // fragment registered, and onPause undoes both registrations.
        if (getParentFragment() != null && (getParentFragment() instanceof InlineAdsProvider)) {
            ((InlineAdsProvider) getParentFragment()).registerInlineAdsConsumer(this);
        }
        if (getActivity() != null && (getActivity() instanceof InlineAdsProvider)) {
            ((InlineAdsProvider) getActivity()).registerInlineAdsConsumer(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getParentFragment() != null && (getParentFragment() instanceof InlineAdsProvider)) {
            ((InlineAdsProvider) getParentFragment()).unregisterInlineAdsConsumer(this);
        }
        if (getActivity() != null && (getActivity() instanceof InlineAdsProvider)) {
            ((InlineAdsProvider) getActivity()).unregisterInlineAdsConsumer(this);
        }
    }

    @Override
    public void setAdData(AdsData.InlineAds inlineAds) {
        this.ads = inlineAds;
        // Ads that arrive before any media are only stored here; onDataAvailable uses them once
        // the data is loaded.
        if (mediaData != null && !inlineAdsPopulated) {
            populateInlineAds();
        }
    }

    private void populateInlineAds()
    {
        DLog.v("INLINE", "In populateMediaInlineAds");
        int counter = 0;
        List<MediaItem> mediaItemList = new ArrayList<>();
        // Index i counts items of the original array. An ad goes before item starting_index, then
        // before each later item whose index is a multiple of frequency. For 12 items,
        // starting_index 2 and frequency 5, ads go before items 2, 5 and 10. With two ads they
        // cycle as first, second, first.
        for (int i=0; i < mediaData.length; i++)
        {
            if (i == ads.starting_index)
            {
                mediaItemList.add(new MediaItem(ads.ads[counter%ads.ads.length], true));
                counter++;
            }
            else if (i > ads.starting_index && i % ads.frequency == 0)
            {
                mediaItemList.add(new MediaItem(ads.ads[counter%ads.ads.length], true));
                counter++;
            }
            // The media item is always kept, placed after any ad inserted before it.
            mediaItemList.add(mediaData[i]);
        }
        mediaData = mediaItemList.toArray(new MediaItem[mediaItemList.size()]);
        adapter.setItems(mediaData);
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
        inlineAdsPopulated = true;
    }
}

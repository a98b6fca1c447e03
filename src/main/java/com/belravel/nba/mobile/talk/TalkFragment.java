/*
 * Shows the Talk screen: a short list of upcoming media, a highlighted card for the first item
 * that is live now, an optional tappable banner, and an embedded card list fragment. newInstance
 * stores the cards path and banner data as arguments, and onCreate reads them back. onCreateView
 * binds the views. When media data arrives, onDataAvailable builds the list adapter and collects
 * the live items, then fills the thumbnail card, the banner and the cards container, in that
 * order. The overridden getters give the RxLoadingFragment base its loading path, result class and
 * segmentation-token header.
 */
package com.belravel.nba.mobile.talk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.home.data.TalkBannerData;
import com.belravel.nba.mobile.home.fragment.CardListFragment;
import com.belravel.nba.mobile.home.recycler.CardsRecyclerViewAdapter;
import com.belravel.nba.mobile.media.MediaActivity;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TalkFragment extends RxLoadingFragment<MediaData>{

    @BindView(R.id.upcoming_events_list)
    RecyclerView itemList;
    /**
     * Holds the most recent MediaData given to onDataAvailable; the list adapter is built from the
     * same object.
     */
    MediaData mediaData;
    TalkLiveMediaAdapter mediaListAdapter;

    //Logs tag
    private final String TALK_TAG = "talk_fragment";

    //Embedded cards fragments
    @BindView(R.id.cards_list_container)
    ViewGroup cardsListContainer;
    /**
     * Starts empty. onCreate replaces it with the path argument or the LOADING_PATH_CARDS_TALK
     * string resource. An empty value hides the cards container.
     */
    private String mCardsPath = "";
    private CardsRecyclerViewAdapter cardsAdapter;

    //Embedded Talk banner
    private static final String TALK_BANNER_ARG = "home talk banner data argument";
    /**
     * Set only when newInstance received an enabled banner. While it stays null,
     * loadTalkBannerIfAvailable hides bannerImage.
     */
    private TalkBannerData talkBannerData = null;
    @BindView(R.id.talk_banner_image)
    ImageView bannerImage;

    //Embedded Live Video Thumbnail
    @BindView(R.id.talk_video_container)
    CardView thumbnailCardContainer;
    @BindView(R.id.talk_thumb_header)
    TextView thumbnailHeader;
    @BindView(R.id.talk_thumb_title)
    TextView thumbnailTitle;
    @BindView(R.id.talk_thumb_date_time)
    TextView thumbnailDateTime;
    @BindView(R.id.talk_live_video_thumb)
    ImageView thumbnailLiveMedia;
    /**
     * Collects items whose live_now flag is set, in group order; only the first of them feeds the
     * thumbnail card.
     */
    private ArrayList<MediaItem> liveItemArrayList;

    //Factories
    private static final String CARDS_PATH_ARG = "home media list cards path argument";
    /**
     * A null cardsPath is left out of the arguments, so onCreate falls back to the resource path.
     * A disabled banner is also left out, so the fragment ends up with no banner data.
     */
    public static Fragment newInstance(String cardsPath, TalkBannerData bannerData)
    {
        TalkFragment fragment = new TalkFragment();
        Bundle args = new Bundle();

        if(cardsPath != null)
            args.putString(CARDS_PATH_ARG, cardsPath);

        if(bannerData.isEnabled())
            args.putSerializable(TALK_BANNER_ARG, bannerData);

        fragment.setArguments(args);
        return fragment;
    }

    public TalkFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The resource path is used when there are no arguments or no path key. A path argument
        // stored as an empty string is kept, and the cards list is then hidden.
        if (getArguments() != null && getArguments().containsKey(CARDS_PATH_ARG))
            mCardsPath = getArguments().getString(CARDS_PATH_ARG);
        else
            mCardsPath = getString(R.string.LOADING_PATH_CARDS_TALK);

        if (getArguments() != null && getArguments().containsKey(TALK_BANNER_ARG))
            talkBannerData = (TalkBannerData) (getArguments().getSerializable(TALK_BANNER_ARG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.nfl_dal_fragment_talk, container, false);
        // Binding fills the view fields. onDataAvailable later uses itemList, the thumbnail views
        // and cardsListContainer without null checks.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void onDataAvailable(MediaData data) {
        // Each delivery builds a new adapter and layout manager, so new data replaces the list
        // instead of adding to it.
        mediaData = data;
        mediaListAdapter = new TalkLiveMediaAdapter(mediaData,getContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        itemList.setLayoutManager(layoutManager);
        itemList.setAdapter(mediaListAdapter);

        // Scans every item of every group, unlike the adapter, which stops after four items. A
        // live item past the fourth still appears in the thumbnail card.
        liveItemArrayList = new ArrayList<MediaItem>();
        for(MediaGroup group : mediaData){
            for(MediaItem item : group){
                if(item.live_now)
                    liveItemArrayList.add(item);
            }
        }

        showHideLiveMediaThumbnail();
        loadTalkBannerIfAvailable();
        loadRedesignCardsListFragment();
    }

    private void loadTalkBannerIfAvailable() {
        // The banner is shown only when banner data exists, is enabled and the view is bound;
        // every other case falls through to the hide step at the end.
        if(talkBannerData != null && talkBannerData.isEnabled()) {
            if(bannerImage != null) {
                bannerImage.setVisibility(View.VISIBLE);

                YCUrl ycUrl = new YCUrl(talkBannerData.getLinkUrl());
                // The banner needs both a BelraVel link and an image URL. If either is missing it
                // is hidden rather than left blank or unclickable.
                if(!ycUrl.isYCLink() || TextUtils.isEmpty(talkBannerData.getImageUrl())) {
                    DLog.v("talkbanner", "Not adding Talk Banner as the ycUrl "+ycUrl.toStringUrl()+" is not a feature");
                    bannerImage.setVisibility(View.GONE);
                    return;
                }

                if(!TextUtils.isEmpty(talkBannerData.getImageUrl())){
                    Picasso.get().load(talkBannerData.getImageUrl()).into(bannerImage);

                    // Click handling
                    bannerImage.setOnClickListener((v) -> {
                        YCUrlResolver.get().resolveUrl(ycUrl, getContext());
                    });
                }
                return;
            }
        }

        if(bannerImage != null)
            bannerImage.setVisibility(View.GONE);
    }

    private void loadRedesignCardsListFragment() {
        // Builds a CardListFragment from the cards path and this fragment's analytics strings. It
        // is swapped into cardsListContainer through the activity's fragment manager, replacing
        // any card list added by an earlier delivery.
        if(!TextUtils.isEmpty(mCardsPath)) {
            cardsListContainer.setVisibility(View.VISIBLE);
            // With no attached activity, the container is made visible but left empty.
            if (getActivity() != null) {
                CardListFragment cardListFragment = (CardListFragment) CardListFragment.newInstance(mCardsPath, null, getAnalyticsMajorString(), getAnalyticsMinorString());
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(cardsListContainer.getId(), cardListFragment).commit();
                cardListFragment.disableNestedScrolling();
            }
        } else {
            cardsListContainer.setVisibility(View.GONE);
        }
    }

    private void showHideLiveMediaThumbnail()
    {
        // Example: if live items A and B arrive in that order, only A's title, date and thumbnail
        // are shown, and B does not appear on the card.
        if (liveItemArrayList != null && liveItemArrayList.size() > 0)
        {
            // display live video thumbnail
            final MediaItem item = liveItemArrayList.get(0);
            thumbnailCardContainer.setVisibility(View.VISIBLE);
            thumbnailHeader.setText("Live Now:");
            thumbnailTitle.setText(item.title);
            thumbnailDateTime.setText(item.date_string);
            // With no thumbnail URL the image view keeps whatever it already showed.
            if (item.thumbUrl!=null && !item.thumbUrl.isEmpty()) {
                Picasso.get().load(item.thumbUrl).into(thumbnailLiveMedia);
            }

            // With no URL the card's click listener is cleared and tapping does nothing.
            if (item.url!=null && !item.url.isEmpty())
            {
                thumbnailCardContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Video items are passed with the "VOD" string; every other type is passed
                        // with null.
                        MediaActivity.playMediaItem(getContext(), item, (item.type == MediaItem.Type.VIDEO ? "VOD" : null), leagueParam);
                    }
                });
            }
            else
            {
                // Clearing matters when data arrives again: without it, a listener set by an
                // earlier delivery would still open the old item.
                thumbnailCardContainer.setOnClickListener(null);
            }
        }
        else
        {
            // hide live video thumbnail
            thumbnailCardContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // fromCallable delays the getString call until subscription, so the resource is read only
        // when the loading path is requested.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getString(R.string.LOADING_PATH_MEDIA_LIVE);
            }
        });
    }

    @Override
    protected Class getClazz() {
        return MediaData.class;
    }

    @Override
    protected Observable<Map<String, String>> getAdditionalHeadersObservable() {
        // Each segmentation token becomes a one-entry header map, and the token observable is
        // subscribed on the io scheduler.
        return BelravelAccountManager.getSegmentationTokenStringObservable()
                .map(new Func1<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(String token) {
                        Map<String, String> headers = new HashMap<>(1);
                        headers.put("X-BelraVel-Segmentation-Token", token);
                        return headers;
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    @Override
    public String getAnalyticsMajorString() {
        // The same value is also passed to the embedded CardListFragment.
        return "TALK";
    }
}

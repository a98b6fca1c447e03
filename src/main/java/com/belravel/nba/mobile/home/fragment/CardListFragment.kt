/*
 * Loads a cards feed through the loading base and shows it in a recycler view. newInstance stores
 * the path and analytics labels as arguments. getLoadingPathObservable builds the URL from the
 * base URL, that path and the current query parameters each time a load starts. Bus events
 * registered in onCreate trigger reloads until onDestroy clears them, and onDataAvailable styles
 * the list and any modal host before handing the cards to the adapter.
 */
package com.belravel.nba.mobile.home.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.loading.RxLoadingFragment
import com.belravel.common.android.network.ConnectionFactory
import com.belravel.common.android.util.RxBus
import com.belravel.common.android.util.YCUrl
import com.belravel.common.android.util.config.BaseConfig
import com.belravel.nba.mobile.accounts.events.ForceRefreshCardsListEvent
import com.belravel.nba.mobile.accounts.events.ForceReloadCardsListEventWithParams
import com.belravel.nba.mobile.home.cards.CardsData
import com.belravel.nba.mobile.home.cards.ModalCardsFragmentHost
import com.belravel.nba.mobile.home.recycler.CardsRecyclerViewAdapter
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nfl.cowboys.R
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * A list of cards loaded from a cards feed (path relative to the base URL). It loads again on
 * ForceRefreshCardsListEvent, and with the event's query parameters on ForceReloadCardsListEventWithParams (the
 * search card's query). In a ModalCardsFragmentHost it hands the host the colours of the feed's style.
 */
class CardListFragment : RxLoadingFragment<CardsData>(), MiscDataProvider, ViewHolderCacheProvider {

    /**
     * The fragment serves as both the misc data provider and the view holder cache provider of its
     * own adapter.
     */
    private val adapter = CardsRecyclerViewAdapter(this, this)
    private val subscriptions = CompositeSubscription()
    private var recyclerView: RecyclerView? = null
    /**
     * The setting is remembered so that a view created after disableNestedScrolling still gets it.
     */
    private var nestedScrollingEnabled = true
    /**
     * Starts empty. The reload-with-params event replaces it, and it then applies to every later
     * load, plain refreshes included.
     */
    private var queryParameters: Map<String, String> = emptyMap()

    override val activityRef: Activity?
        get() = activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate rather than onCreateView, so events are handled for as
        // long as the fragment exists, even while it has no view.
        subscriptions.add(RxBus.getInstance().register(ForceRefreshCardsListEvent::class.java) { reload() })
        subscriptions.add(RxBus.getInstance().register(ForceReloadCardsListEventWithParams::class.java) { event ->
            queryParameters = event.parameters
            reload()
        })
    }

    override fun onDestroy() {
        // clear unsubscribes every bus registration, so no reload runs on a destroyed fragment.
        subscriptions.clear()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.card_list_fragment, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.card_list_recycler).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
            it.isNestedScrollingEnabled = nestedScrollingEnabled
        }
        return view
    }

    override fun onDestroyView() {
        // The view can go away while the fragment lives on, so the reference is dropped and later
        // uses go through safe calls.
        recyclerView = null
        super.onDestroyView()
    }

    /** For a list inside another scrolling view; may be called before the list's view exists. */
    fun disableNestedScrolling() {
        nestedScrollingEnabled = false
        recyclerView?.isNestedScrollingEnabled = false
    }

    override fun onDataAvailable(data: CardsData) {
        val context = requireContext()
        // If data arrives while there is no view, the safe call skips the background colour, but
        // the host and the adapter are still updated.
        recyclerView?.setBackgroundColor(data.style.getBackgroundColor(context))
        (parentFragment as? ModalCardsFragmentHost)?.applyModalSheetStyle(
            data.style.getTitlebarBackgroundColor(context),
            data.style.getTitlebarTextColor(context),
            data.style.getCardBGColor(context),
            data.style.showTitlebar
        )
        adapter.setCards(data.cards)
    }

    override fun getClazz(): Class<CardsData> = CardsData::class.java

    /**
     * fromCallable builds the URL only when a load subscribes, so it reads the queryParameters
     * that hold at that moment. For example, path "cards/home" with {q=x} becomes BASE_URL +
     * "cards/home" with q=x added.
     */
    override fun getLoadingPathObservable(): Observable<String> = Observable.fromCallable {
        ConnectionFactory.addQueryParameters(
            BaseConfig.BASE_URL + arguments?.getString(KEY_LOADING_PATH), queryParameters
        )
    }

    override fun getAnalyticsMajorString(): String? = arguments?.getString(KEY_ANALYTICS_MAJOR)

    override fun getAnalyticsMinorString(): String? = arguments?.getString(KEY_ANALYTICS_MINOR)

    companion object {
        private const val KEY_LOADING_PATH = "cardlist_loading_path"
        private const val KEY_ANALYTICS_MAJOR = "cardlist_analytics_major"
        private const val KEY_ANALYTICS_MINOR = "cardlist_analytics_minor"

        @JvmStatic
        fun newInstance(path: String?, ycUrl: YCUrl?, analyticsMajor: String?, analyticsMinor: String?): Fragment {
            val fragment = CardListFragment()
            // Arguments survive recreation, so the path and labels come back when the system
            // restores the fragment. queryParameters is not in them and starts empty again.
            fragment.arguments = Bundle().apply {
                putString(KEY_LOADING_PATH, path)
                putString(KEY_ANALYTICS_MAJOR, analyticsMajor)
                putString(KEY_ANALYTICS_MINOR, analyticsMinor)
            }
            return fragment
        }
    }
}

/*
 * Shows a search card built with Compose inside a recycler view holder. bind writes the card's
 * style and extra data into Compose state, which the composition reads to draw SearchCard and fill
 * its text field. When a query is picked, the holder either opens the card's search URL with the
 * query put in, or posts an event asking for the card list to reload with the query as a
 * parameter.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders.a39

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.belravel.common.android.util.RxBus
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.accounts.events.ForceReloadCardsListEventWithParams
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.ViewHolderCacheProvider
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nfl.cowboys.R

class CardSearchA39ViewHolder(
    parent: ViewGroup,
    cacheProvider: ViewHolderCacheProvider
) :
    BaseViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.card_search_a39_viewholder_layout, parent, false)
    ) {

    val composeView: ComposeView = container!!.findViewById(R.id.compose_view_a39)

    /**
     * bind writes these states and the composition reads them, so each bind redraws the search
     * card.
     */
    private var style: MutableState<Style?> = mutableStateOf(null)
    private var data: MutableState<HashMap<String, String>> = mutableStateOf(HashMap())
    /**
     * This is a plain field, not state, so changing it does not redraw; the composition checks it
     * only when it next runs.
     */
    private var textPrepopulate = true

    init {
        composeView.apply {

            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {

                val cardStyle by remember { style }

                // remember keeps the typed query across redraws; later data changes replace it
                // only through the prepopulate branch below.
                val searchQueryString = remember { mutableStateOf(data.value["searchPrepopulate"] ?: "") }

                // This runs once per set flag, so later redraws keep what the user typed instead
                // of resetting it to "searchPrepopulate".
                if (textPrepopulate) {
                    textPrepopulate = false
                    searchQueryString.value =
                        if (data.value.containsKey("searchPrepopulate")) data.value.getValue("searchPrepopulate") else ""
                }

                SearchCard(style = cardStyle!!, text = searchQueryString, onSearchQuerySelected = { query, context -> onSearchQuerySelected(query, context) })

            }

        }

    }

    override fun bind(card: ShadowCard) {
        style.value = card.style
        data.value = card.additionalCardData
    }

    /**
     * A non-empty "searchUrl" in the card data takes the URL path; otherwise the reload path runs.
     */
    internal fun onSearchQuerySelected(searchQuery: String, context: Context) {
        if (data.value.containsKey("searchUrl") && data.value["searchUrl"]?.isNotEmpty() == true) {
            val searchUrl = data.value["searchUrl"]
            val encodedUrl = YCUrl(searchUrl!!).toStringUrl()
            // The encoded "${search_query}" placeholder takes the encoded query, e.g.
            // "…?q=%24%7Bsearch_query%7D" with "stars & co" gives "…?q=stars%20%26%20co".
            val newUrl = encodedUrl.replace("%24%7Bsearch_query%7D", Uri.encode(searchQuery))
            val ycUrl = YCUrl(newUrl)
            YCUrlResolver.get().resolveUrl(ycUrl, context)
        } else {
            textPrepopulate = true // prepopulate the text again on the next composition
            // getValue needs "searchQueryKey" in the data; e.g. {"searchQueryKey": "term"} with
            // query "x" posts {"term": "x"}.
            RxBus.getInstance().post(
                ForceReloadCardsListEventWithParams(
                    mapOf(
                        data.value.getValue("searchQueryKey") to searchQuery
                    )
                )
            )
        }
    }
}

/*
 * Shows a feed's cards, keeping only push toggle and search cards, and maps each kept type to its
 * view holder. A type's index in VIEW_TYPES is its view type, so push toggle is 0 and search is 1.
 */
package com.belravel.nba.mobile.home.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.customviewholders.CardPushToggleG55ViewHolder
import com.belravel.nba.mobile.home.recycler.customviewholders.a39.CardSearchA39ViewHolder
import com.belravel.nfl.cowboys.R

/**
 * Shows the cards of a feed, each with the holder of its type. Cards of other types are left out.
 */
class CardsRecyclerViewAdapter(
    private val provider: MiscDataProvider?,
    private val cacheProvider: ViewHolderCacheProvider
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var cards: List<ShadowCard> = emptyList()

    fun setCards(cards: List<ShadowCard>) {
        // Filtering makes a new list, so indexOf in getItemViewType never returns -1 for a shown
        // card.
        this.cards = cards.filter { it.type in VIEW_TYPES }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = VIEW_TYPES.indexOf(cards[position].type)

    /**
     * Any view type but search gets the push toggle holder, so a new card type needs both a
     * VIEW_TYPES entry and its own branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        when (VIEW_TYPES[viewType]) {
            Card.TYPE_SEARCH -> CardSearchA39ViewHolder(parent, cacheProvider)
            else -> CardPushToggleG55ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.card_push_toggle_g55_viewholder_layout, parent, false),
                provider
            )
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(cards[position])
    }

    override fun getItemCount(): Int = cards.size

    companion object {
        private val VIEW_TYPES = listOf(Card.TYPE_PUSH_TOGGLE, Card.TYPE_SEARCH)
    }
}

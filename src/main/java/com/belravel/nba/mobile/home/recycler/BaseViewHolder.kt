/*
 * Base for card view holders: subclasses bind a card, and updateStyling applies a card Style to
 * the holder's margins, its framed container and its text. The container is looked up once per
 * holder, and layouts without it skip the background step.
 */
package com.belravel.nba.mobile.home.recycler

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belravel.common.android.ui.UiUtils
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nfl.cowboys.R

/**
 * A card of the cards list. Its card_parent_container is the framed area that the card's style colours.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val container: View? = itemView.findViewById(R.id.card_parent_container)

    abstract fun bind(card: ShadowCard)

    /**
     * Applies the style's margins (dp), background, border, corner radius and primary text colour.
     */
    fun updateStyling(style: Style) {
        val context = itemView.context
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            val horizontal = UiUtils.pixelsFromDips(style.cardHorizontalMargin.marginInDp, context)
            val vertical = UiUtils.pixelsFromDips(style.cardVerticalMargin.marginInDp, context)
            it.setMargins(horizontal, vertical, horizontal, vertical)
            itemView.layoutParams = it
        }
        updateBackgroundAndBorderColor(
            style.getCardBGColor(context), style.getCardBorderColor(context), style.cardCornerRadius.radiusInDp
        )
        updateCardPrimaryTextColor(style.getCardPrimaryTextColor(context))
    }

    /** borderRadius is in dp. */
    open fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        // Each call makes a new drawable with a one dp border, so holders never share drawable
        // state.
        container?.background = GradientDrawable().apply {
            setColor(cardBGColor)
            setStroke(UiUtils.pixelsFromDips(1, itemView.context), cardBorderColor)
            cornerRadius = UiUtils.pixelsFromDips(borderRadius, itemView.context).toFloat()
        }
    }

    /**
     * Does nothing here; holders with text override it to colour that text.
     */
    open fun updateCardPrimaryTextColor(color: Int) {
    }
}

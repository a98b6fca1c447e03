package com.belravel.nba.mobile.home.recycler.customviewholders

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.belravel.common.android.util.Popup
import com.belravel.common.android.util.RxBus
import com.belravel.common.integration.IntegrationEventManager
import com.belravel.nba.mobile.accounts.events.ForceRefreshCardsListEvent
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.c2dm.NotificationTag
import com.belravel.nba.mobile.home.cards.Card
import com.belravel.nba.mobile.home.cards.ShadowCard
import com.belravel.nba.mobile.home.recycler.BaseViewHolder
import com.belravel.nba.mobile.home.recycler.MiscDataProvider
import com.belravel.nfl.cowboys.R

/**
 * Binds a push tag toggle card. Every switch change but the revert of a failed update sends the tag
 * setting, with this holder receiving the update callbacks.
 */
class CardPushToggleG55ViewHolder(itemView: View, private val provider: MiscDataProvider?) :
    BaseViewHolder(itemView), BetterC2DMManager.RegistrationListener {

    private val pushTagTitle: TextView = itemView.findViewById(R.id.card_push_tag_name)
    private val pushTagToggle: SwitchCompat = itemView.findViewById(R.id.card_push_tag_toggle)
    private var reverting = false

    override fun bind(card: ShadowCard) {
        Card.getPushToggleItem(card)?.let { pushToggleItem ->
            pushTagTitle.text = pushToggleItem.description
            // Cleared first so setting isChecked from the bound item doesn't fire a listener from
            // an earlier bind and send an unwanted update.
            pushTagToggle.setOnCheckedChangeListener(null)
            pushTagToggle.isChecked = pushToggleItem.enabled

            pushTagToggle.setOnCheckedChangeListener { _, isChecked ->
                if (reverting) return@setOnCheckedChangeListener

                // no matter what the result is below, update the toggle to reflect users action
                pushTagToggle.isChecked = isChecked

                // first we need to check for any exclusive tags
                val tagData = BetterC2DMManager.getTagData()
                val nt = tagData.getTag(pushToggleItem.tag_id)

                // if this is an exclusive tag we have a little more work to do
                if (!TextUtils.isEmpty(nt.exclusive_id)) {
                    // Only switching an exclusive tag on touches its partner tags; switching it
                    // off leaves them as they are.
                    if (pushTagToggle.isChecked) {
                        // first we'll disable the exclusive tag
                        val exclusiveTags: MutableList<NotificationTag> = ArrayList()
                        for (tag in tagData!!) {
                            if (tag.tag_id == nt.exclusive_id) {
                                exclusiveTags.add(tag)
                            }
                        }
                        for (tagToDisable in exclusiveTags) {
                            // Here isChecked is always true, so each partner tag is sent as
                            // disabled.
                            BetterC2DMManager.updateSetting(tagToDisable.tag_id, !isChecked, this)
                        } // todo fix callbacks
                        // then we'll force reload the cards
                        RxBus.getInstance().post(ForceRefreshCardsListEvent())
                    }
                }

                BetterC2DMManager.updateSetting(pushToggleItem.tag_id, pushTagToggle.isChecked, this) // todo fix callbacks

            }
        }
        updateStyling(card.style)
    }

    override fun updateBackgroundAndBorderColor(cardBGColor: Int, cardBorderColor: Int, borderRadius: Int) {
        super.updateBackgroundAndBorderColor(cardBGColor, cardBGColor, borderRadius)
    }

    override fun updateCardPrimaryTextColor(color: Int) {
        pushTagTitle.setTextColor(color)
    }

    override fun onRegistrationSuccess(code: BetterC2DMManager.C2DMCode) {
        TODO("not implemented")
    }

    override fun onRegistrationError(code: BetterC2DMManager.C2DMCode) {
        TODO("not implemented")
    }

    /**
     * After each successful update, the current tag data is reported as an integration event.
     */
    override fun onSettingsUpdateSuccess() {
        IntegrationEventManager.performActionEvent(
            "gcm tag register action type",
            BetterC2DMManager.getTagData()
        )
    }

    override fun onSettingsUpdateError() {
        val activity = provider?.activityRef
        if (activity != null) {
            Popup.popup(
                activity,
                "Problem Updating Settings",
                "There was a problem updating your push settings.  Please check your network connection and try again."
            )
        }
        // revert the change that failed to update, without sending it again
        reverting = true
        pushTagToggle.isChecked = !pushTagToggle.isChecked
        reverting = false
    }

}

/*
 * Answers the CARDS_MODAL feature by showing a cards bottom sheet on the given activity. It passes
 * the path, the link, the analytics labels "CARDS" and "", and the title from the query.
 */
package com.belravel.nba.mobile.home.cards

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.belravel.common.android.util.AbstractYcUrlResolver
import com.belravel.common.android.util.YCUrl
import com.belravel.nba.mobile.home.fragment.CardsBottomSheetFragment

/**
 * Opens a cards feed in a bottom sheet over the current screen:
 * yc://app/feature/CARDS_MODAL?path=<cards path>&title=<title>.
 * There is no screen to start, so the intent is null.
 */
class CardsModalResolver : AbstractYcUrlResolver() {

    override fun resolve(ycUrl: YCUrl, context: Context): Intent? {
        // A bottom sheet needs a fragment manager, so nothing is shown from a context that is not
        // a FragmentActivity.
        if (context is FragmentActivity) {
            CardsBottomSheetFragment.newInstance(
                ycUrl.getQueryParameter("path"), ycUrl, "CARDS", "", ycUrl.getQueryParameter("title")
            ).show(context.supportFragmentManager, CardsBottomSheetFragment.FRAGMENT_TAG)
        }
        return null
    }

    override fun getFeatures(): Array<String> = arrayOf("CARDS_MODAL")
}

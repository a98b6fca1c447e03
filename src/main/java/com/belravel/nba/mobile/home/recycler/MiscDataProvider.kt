/*
 * Gives card holders the activity they run in, which may be null.
 */
package com.belravel.nba.mobile.home.recycler

import android.app.Activity

/**
 * What the cards list hands its view holders: the activity that shows them, for dialogs.
 */
interface MiscDataProvider {
    val activityRef: Activity?
}

/*
 * Fetches depth chart data from within a coroutine; each call builds a new networking manager for
 * one URL and parses the response into DepthChartData.
 */
package com.belravel.nba.mobile.depth.redesigndepthchart.repository

import android.app.Application
import com.belravel.common.android.network.CoroutineNetworkingManager
import com.belravel.nba.mobile.depth.data.DepthChartData
import com.belravel.nfl.cowboys.R

class RedesignDepthChartRepository(private val application: Application) {

    suspend fun fetchDepthChartData() : DepthChartData?{
        // The URL is base_url with LOADING_PATH_DEPTH appended directly, so any separator must
        // come from those string resources.
        val depthChartDataManager = CoroutineNetworkingManager.Builder( application.getString(R.string.base_url) + application.getString(R.string.LOADING_PATH_DEPTH))
            .setDefaultParamaters(true)
            .setGeoParamaters(true)
            .build()
        return depthChartDataManager.fetchDataFromUrl(DepthChartData::class.java)


    }





}

/*
 * Runs one GET on the IO dispatcher with the shared OkHttp client and parses the body with
 * ConnectionFactory.parse. Builder records which parameter sets to add and fixes the full URL
 * once, in build(), so a manager uses the same URL and location for every fetch.
 */
package com.belravel.common.android.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException

/**
 * Fetches one URL off the main thread and parses the answer into a class (see
 * ConnectionFactory.parse). Failures give null.
 */
class CoroutineNetworkingManager private constructor(private val url: String) {

    class Builder(private val url: String) {
        private var defaultParameters = false
        private var geoParameters = false

        fun setDefaultParamaters(enabled: Boolean): Builder {
            defaultParameters = enabled
            return this
        }

        fun setGeoParamaters(enabled: Boolean): Builder {
            geoParameters = enabled
            return this
        }

        /**
         * Passes no caller parameters, so only the default and location values can be added.
         */
        fun build(): CoroutineNetworkingManager =
            CoroutineNetworkingManager(ConnectionFactory.buildUrl(url, null, defaultParameters, geoParameters))
    }

    /**
     * A non-success status, a missing body or an IOException gives null; use closes the response
     * after parsing.
     */
    suspend fun <T> fetchDataFromUrl(clazz: Class<T>): T? = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder().url(url).build()
            OkConnectionFactory.getCachedClient().newCall(request).execute().use { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) ConnectionFactory.parse(body.bytes(), clazz) else null
            }
        } catch (e: IOException) {
            null
        }
    }
}

/*
 * Keeps a list of recent search strings in a Preferences DataStore as one string value under a
 * single key. saveRecentSearches writes the list's toString() form, and getRecentSearches parses
 * that text back into a list.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders.a39

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking

class SearchPreferencesStore(private val context: Context) {

    suspend fun saveRecentSearches(recentSearchesList: MutableList<String>) {
        val storedValue =
            recentSearchesList.toString()
        Log.i("RECENT_SEARCH_LIST_NAME",storedValue)
        runBlocking {
            context.dataStore.edit { preferences ->
                preferences[RECENT_SEARCH_LIST_KEY] = storedValue
            }
        }
    }


    fun getRecentSearches(): Flow<List<String>> = flow {
        // first() reads one snapshot, so the returned flow emits once and does not follow later
        // edits.
        val storedValue = context.dataStore.data.first()[RECENT_SEARCH_LIST_KEY]
        // Stored value is a List.toString() result: strip the surrounding brackets and split the items
        var list = storedValue?.substring(1,storedValue.length-1)?.split(",")?.map { it.trim() }?.toMutableList()

        // An empty saved list is stored as "[]", which parses to [""]; this removes that blank
        // entry.
        list?.removeAll(listOf(""))
        // With nothing saved yet, the value is null and an empty list is emitted.
        emit(list ?: listOf())
    }


    companion object {
        val RECENT_SEARCH_LIST_KEY = stringPreferencesKey(RECENT_SEARCH_LIST_NAME)
        private const val RECENT_SEARCH_LIST_NAME = "recent_searches_prefs_list"
        private const val RECENT_SEARCH_LIST_KEY_NAME = "recent_searches_prefs_key"

        /**
         * Both the save and read paths use this DataStore, named by RECENT_SEARCH_LIST_NAME.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = RECENT_SEARCH_LIST_NAME
        )
    }
}

/*
 * Draws a search field with a drop-down of recent searches, and keeps those searches in a list
 * held at file level that is loaded from and saved to SearchPreferencesStore. SearchCard owns two
 * remembered flags. Searchbar sets the expanded flag when focus changes and the clicked flag on
 * the keyboard's search action, and RecentSearchesItem also sets the clicked flag when an entry is
 * removed. When SearchCard recomposes with the clicked flag set, it passes the field text, or an
 * empty string after a removal, to UpdateRecentSearches, which reorders and saves the list and
 * marks it for reloading. The shared list is not Compose state, so edits to it appear only on a
 * recomposition that something else causes, such as one of these flags.
 */
package com.belravel.nba.mobile.home.recycler.customviewholders.a39

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belravel.nba.mobile.home.cards.Style
import com.belravel.nfl.cowboys.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Upper bound on the field's length: onValueChange keeps an edit only if the new text has at most
 * this many characters, so pasting 101 characters leaves the old text in place.
 */
private const val MAX_CHAR = 100
/**
 * Recent searches, which UpdateRecentSearches keeps with the newest at index 0; it lives outside
 * composition, so it survives recomposition, but changing it does not by itself redraw anything.
 */
private var recentSearchesList= mutableListOf<String>()

/**
 * When true, the next SearchCard composition replaces the list with the value collected from the
 * store; it starts true so the first composition loads the list, and it is set again after each
 * save.
 */
private var updateRecentSearchesList = true

/** Set when a recent item is removed, so that the save that follows adds no field text. */
private var recentSearchRemoved = false
/**
 * Stacks the styled search bar over the recent-searches drop-down, then handles any pending search
 * or removal after both have been emitted.
 */
@Composable
fun SearchCard(text: MutableState<String>, style: Style, onSearchQuerySelected: (String, Context) -> Unit) {
    val context = LocalContext.current  // Get the context within the composable
    // A new store object is made on each composition; both the load below and the save in
    // UpdateRecentSearches go through it.
    val dataStore= SearchPreferencesStore(context)
    // Set by the keyboard's search action or by removing a recent item, and cleared at the end of
    // this function so each event is handled once.
    var onSearchQueryClicked= remember {
        mutableStateOf(false)
    }
    // True while the field has focus or holds text, as set in Searchbar's focus handler.
    val isSearchSuggestionExpanded = remember {
        mutableStateOf(false)
    }

    // Collect the recent searches Flow as State
    if(updateRecentSearchesList || recentSearchesList.isNullOrEmpty()) {
        // The collected state starts as an empty list, and the copy taken here is a mutable
        // snapshot that the functions below edit in place; while the list stays empty, this load
        // repeats on each composition.
        recentSearchesList = dataStore.getRecentSearches().collectAsState(initial = emptyList()).value.toMutableList()
        updateRecentSearchesList = false
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()  // Takes up the full width
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 10 dp bottom padding is the area that the drop-down's negative offset moves up into.
        Box(
            modifier= Modifier.background(color = Color(style.getCardBGColor(context)))
                .border(1.dp, Color(style.getCardBorderColor(context)))
                .padding(bottom=10.dp),
            contentAlignment = Alignment.TopStart
        ){
            Searchbar(onSearchQueryClicked, text, onSearchQuerySelected, isSearchSuggestionExpanded, style)
        }
        // Both conditions are needed, so a focused field with no saved searches shows nothing
        // below the bar.
        if(isSearchSuggestionExpanded.value && recentSearchesList.isNotEmpty()){
            RecentSearches(context, onSearchQuerySelected, onSearchQueryClicked, style)
        }

    }

    // Example: after the user searches "qb", UpdateRecentSearches moves "qb" to the front and
    // schedules the save, the flag is cleared, and the reload flag makes the next composition read
    // the list from the store again.
    if(onSearchQueryClicked.value){
        // After a removal, the empty string makes UpdateRecentSearches leave the already shortened
        // list unchanged and only save it, so the current field text is not added.
        UpdateRecentSearches(if (recentSearchRemoved) "" else text.value, dataStore)
        onSearchQueryClicked.value = false
        recentSearchRemoved = false
        updateRecentSearchesList = true
    }

}


/**
 * Rounded TextField bound to text. Focus opens the suggestions and raises the keyboard, the close
 * icon clears the text, and the keyboard's search key reports the query and sets
 * onSearchQueryClicked so that SearchCard records it.
 */
@Composable
fun BoxScope.Searchbar(
    onSearchQueryClicked: MutableState<Boolean>,
    text: MutableState<String>,
    onSearchQuerySelected: (String, Context) -> Unit,
    isSearchSuggestionExpanded: MutableState<Boolean>,
    style: Style
) {
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }  // FocusRequester for controlling focus
    val coroutineScope = rememberCoroutineScope() // Coroutine scope for launching coroutines
    val interactionSource = remember { MutableInteractionSource() } // Interaction source
    val keyboardController = LocalSoftwareKeyboardController.current // Controller for software keyboard

    TextField(
        value = text.value,
        onValueChange = {
            if (it.length <= MAX_CHAR) {
                text.value = it
            }
        },

        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth() // Make the TextField take up full width
            .height(64.dp)
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .onFocusChanged { // Open search suggestions when the search bar has focus
                // The drop-down stays open after focus leaves for as long as the field has text;
                // only an unfocused, empty field closes it.
                isSearchSuggestionExpanded.value = it.hasFocus || text.value.isNotEmpty()
                if (it.hasFocus || text.value.isNotEmpty()) {
                    // The launch belongs to this composable's scope, so a pending show is
                    // cancelled if the search bar leaves composition within the 500 ms.
                    coroutineScope.launch {
                        delay(500) // Wait 500ms before showing the keyboard
                        keyboardController?.show() // Show the keyboard
                    }
                }
            }
            .focusRequester(focusRequester) // Focus requester for controlling focus
            .focusable(interactionSource = interactionSource),

        placeholder = {
            Text(
                text = "Search",
                color = Color(style.getCardPrimaryTintTextColor(context)),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(DeviceFontFamilyName("roboto"), FontWeight.SemiBold)),
                lineHeight = 24.sp
            )
        },

        leadingIcon = {
            Image(
                painter = painterResource(id = R.drawable.icon_search),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Color(style.getCardSecondaryTintTextColor(context)))
            )
        },

        trailingIcon = {
            Image(
                painter = painterResource(id = R.drawable.icon_close),
                contentDescription = "",
                colorFilter = ColorFilter.tint(Color(style.getCardTertiaryTextColor(context))),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { text.value = "" }
            )
        },

        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Search
        ),

        keyboardActions = KeyboardActions(
            onSearch = {
                onSearchQueryClicked.value = true
                onSearchQuerySelected(text.value, context)
                println("Search is pressed. New Search term: $text")
            }
        ),

        shape = RoundedCornerShape(50), // Rounded corners

        colors = TextFieldDefaults.colors(
            focusedTextColor = Color(style.getCardPrimaryTintTextColor(context)),
            unfocusedTextColor = Color(style.getCardPrimaryTintTextColor(context)),
            disabledTextColor = Color(style.getCardPrimaryTintTextColor(context)),
            focusedContainerColor = Color(style.getCardPrimaryTintColor(context)),
            unfocusedContainerColor = Color(style.getCardPrimaryTintColor(context)),
            disabledContainerColor = Color(style.getCardPrimaryTintColor(context)),
            focusedIndicatorColor = Color.Transparent, // Transparent border when focused
            unfocusedIndicatorColor = Color.Transparent, // Transparent border when not focused
            disabledIndicatorColor = Color.Transparent, // Transparent border when disabled
            focusedLabelColor = Color(style.getCardPrimaryTintTextColor(context)),
            unfocusedLabelColor = Color(style.getCardPrimaryTintTextColor(context)),
            disabledLabelColor = Color(style.getCardPrimaryTintTextColor(context))
        )
    )
}

/**
 * Fixed-height scrolling list with a header row and then one RecentSearchesItem for each entry in
 * the shared list. The negative y offset of 11 dp pulls its top up over the bottom padding of the
 * search bar's box.
 */
@Composable
private fun ColumnScope.RecentSearches(
    context: Context,
    onSearchQuerySelected: (String, Context) -> Unit,
    onSearchQueryClicked: MutableState<Boolean>,
    style: Style
    ) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .height(175.dp)
            .padding(horizontal = 10.dp)
            .offset(y = (-11).dp)
            .focusTarget()
            .background(
                color = Color(style.getCardTertiaryTintColor(context)),
                shape = RoundedCornerShape(style.cardCornerRadius.radiusInDp.dp)
            )
    ) {
        item {
            Text(
                text = "Recent Searches",
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = Color(style.getCardTertiaryTintTextColor(context)),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(DeviceFontFamilyName("roboto"), FontWeight.SemiBold)),
                lineHeight = 24.sp
            )
            Spacer(
                Modifier
                    .height(6.dp)
                    .fillMaxWidth()
            )
        }
        // The shared list is read directly, so edits made to it between compositions appear only
        // when this list composes again.
        items(recentSearchesList) { item ->
            RecentSearchesItem(item, style, onSearchQuerySelected, onSearchQueryClicked)
        }
    }
}

/**
 * Moves s to the front of the shared list, capped at 20 entries, then saves the list. Example:
 * with 20 entries and a new term "x", entry 19 is dropped and "x" is inserted at 0, which leaves
 * 20. With ["a", "b"] and s = "b", "b" is taken out and put back first, giving ["b", "a"]. An
 * empty s that is not in the list changes nothing, so the call only saves.
 */
@Composable
private fun UpdateRecentSearches(s: String, dataStore: SearchPreferencesStore) {
    if(s.isNotEmpty() && !recentSearchesList.contains(s)) { // check if the text is not empty and s is not already present in the list
        // The oldest entry is dropped only when the list holds exactly 20 before the insert.
        if (recentSearchesList.size == 20) { // check if the list size is 20
            recentSearchesList.removeAt(19) // remove the last item
        }
        recentSearchesList.add(0, s) // add the new item to the 0th index
    }else if(recentSearchesList.contains(s)) {
        // A repeated term is moved rather than added, so no term appears twice.
        recentSearchesList.remove(s)
        recentSearchesList.add(0, s)
    }
    // Saving runs once this composition is applied, before the next composition leaves this call
    // and reloads the shared list.
    SideEffect {
        // Save the updated recent searches list
        runBlocking { dataStore.saveRecentSearches(recentSearchesList) }
    }
}


/**
 * One row per recent term: tapping the text reports the term, and tapping the close icon removes
 * it from the shared list.
 */
@Composable
private fun RecentSearchesItem(s: String, style: Style, onSearchQuerySelected: (String, Context) -> Unit, onSearchQueryClicked: MutableState<Boolean>) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_search),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Color(style.getCardSecondaryTextColor(context)))
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = s,
            modifier= Modifier
                .weight(1f)
                .clickable {
                    // This does not set onSearchQueryClicked, so choosing a recent term leaves its
                    // place in the list unchanged and saves nothing.
                    onSearchQuerySelected(s, context)
                },
            color = Color(style.getCardPrimaryTextColor(context)),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(DeviceFontFamilyName("roboto"), FontWeight.SemiBold)),
            lineHeight = 24.sp
        )
        Image(
            painter = painterResource(id = R.drawable.icon_close),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Color(style.getCardTertiaryTextColor(context))),
            modifier = Modifier
                .clickable {
                    // Setting the flag sends the shortened list through UpdateRecentSearches to be
                    // saved, without the current field text.
                    recentSearchesList.remove(s)
                    recentSearchRemoved = true
                    onSearchQueryClicked.value = true
                }
                .size(24.dp)
        )
    }
}

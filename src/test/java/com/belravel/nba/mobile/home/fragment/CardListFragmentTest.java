/*
 * Opens the cards bottom sheet through its link resolver on a plain AppCompatActivity and drives
 * its three cards: a Compose search card, then two push toggle cards. Before each test, twenty
 * recent searches are saved. A flag in the search card's Kotlin file is set through reflection so
 * the card reads them from the store again. Setup then waits for three cards and lays the list
 * out, so view holders exist. The search card is driven through its Compose semantics tree by
 * invoking its text, IME and click actions, while the toggles are driven through their switches.
 * idle() and run() advance the paused main looper.
 */
package com.belravel.nba.mobile.home.fragment;

import static com.belravel.nfl.cowboys.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.xml.NodeFactory;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.home.cards.CardsModalResolver;
import com.belravel.nba.mobile.home.cards.ShadowCard;
import com.belravel.nba.mobile.home.recycler.customviewholders.CardPushToggleG55ViewHolder;
import com.belravel.nba.mobile.home.recycler.customviewholders.a39.CardSearchA39ViewHolder;
import com.belravel.nba.mobile.home.recycler.customviewholders.a39.SearchPreferencesStore;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nfl.cowboys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The cards feed Cards/Talk in the CARDS_MODAL bottom sheet: each card type with its style, the push toggle, the
 * search card.
 */
@RunWith(RobolectricTestRunner.class)
public class CardListFragmentTest {

    /**
     * Looked up again in setup for every test; store is a preferences store on the same
     * application the search card reads and writes.
     */
    private CardsBottomSheetFragment sheet;
    private CardListFragment list;
    private RecyclerView recycler;
    private SearchPreferencesStore store;

    @Before
    public void openSheetWithTwentyRecentSearches() throws Exception {
        // As in a new process, the search card reads its recent searches from the store again.
        Field reload = Class.forName(SearchPreferencesStore.class.getPackage().getName() + ".SearchCardKt")
                .getDeclaredField("updateRecentSearchesList");
        // The flag is a private static field of the file-level Kotlin class, hence setAccessible
        // and a null target.
        reload.setAccessible(true);
        reload.setBoolean(null, true);
        store = new SearchPreferencesStore(RuntimeEnvironment.getApplication());
        List<String> older = new ArrayList<>();
        // Twenty entries, "search 1" to "search 20", are saved and the save is waited for before
        // the sheet opens, so the card starts with a full list.
        for (int i = 1; i <= 20; i++) {
            older.add("search " + i);
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.saveRecentSearches(older, continuation));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new CardsModalResolver().resolve(new YCUrl("yc://app/feature/CARDS_MODAL?path=Cards/Talk&title=Talk"), activity);
        // Lets the sheet's fragment transaction run before the fragments are looked up.
        idle();
        sheet = (CardsBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag(CardsBottomSheetFragment.FRAGMENT_TAG);
        list = (CardListFragment) sheet.getChildFragmentManager().findFragmentById(R.id.modal_container);
        recycler = list.requireView().findViewById(R.id.card_list_recycler);
        // Three cards: the search card at 0, then toggles at 1 and 2.
        waitFor("cards loaded", () -> recycler.getAdapter().getItemCount() == 3);
        layOut();
    }

    private static void idle() {
        // Advances the paused main looper's clock by 20 ms and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper while the time passes. */
    private static void run(long millis) throws InterruptedException {
        // Loops on real time, not looper time, so work finishing off the main thread can post back
        // and still be run. The looper is stepped every 10 ms until millis have passed.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
    }

    /**
     * Lets the cards' pending work run, so that none of Compose's dispatches is dropped when the looper is reset for
     * the next test.
     */
    @After
    public void finishPendingWork() throws InterruptedException {
        run(700);
    }

    private void layOut() {
        // Fixed 1080x1920 specs so every card gets a view holder; later steps call this again to
        // refresh the layout.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The first node under node that takes the action and, unless text is null, shows the text. */
    private static SemanticsNode find(SemanticsNode node, SemanticsPropertyKey<?> action, String text) {
        // The text property holds a list, so a single text reads as "[dak]". A node without text
        // compares as the string "null" and never matches.
        if (node.getConfig().contains(action) && (text == null
                || String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).equals("[" + text + "]"))) {
            return node;
        }
        // Depth-first with children in order, so the first match in tree order wins.
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, action, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private SemanticsNode searchCard() {
        // The Compose host's first child is cast to RootForTest. The unmerged tree keeps each
        // clickable item as its own node.
        ViewGroup compose = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.compose_view_a39);
        return ((RootForTest) compose.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** Types the text into the search card's field and searches from the keyboard. */
    private void search(String text) {
        // The first node that takes an IME action is used as the search field.
        SemanticsNode field = find(searchCard(), SemanticsActions.INSTANCE.getOnImeAction(), null);
        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        // Lets the new text reach the field's state before the IME action reads it.
        idle();
        field.getConfig().get(SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();
    }

    /**
     * Reads the current value of the stored recent-searches flow, blocking until it arrives.
     */
    private List<?> recentSearches() {
        try {
            return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> FlowKt.first(store.getRecentSearches(), continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void eachCardTypeShowsWithItsStyle() {
        assertTrue(recycler.findViewHolderForAdapterPosition(0) instanceof CardSearchA39ViewHolder);
        CardPushToggleG55ViewHolder toggle = (CardPushToggleG55ViewHolder) recycler.findViewHolderForAdapterPosition(1);
        TextView name = toggle.itemView.findViewById(R.id.card_push_tag_name);
        assertEquals("All Talk alerts", name.getText().toString());
        assertEquals(Color.parseColor("#041E42"), name.getCurrentTextColor());
        GradientDrawable background = (GradientDrawable) toggle.getContainer().getBackground();
        assertEquals(Color.parseColor("#FFFFFF"), background.getColor().getDefaultColor());
        // The left margin must be 16 dp converted to pixels by the display density, within one
        // pixel.
        assertEquals(16 * recycler.getResources().getDisplayMetrics().density, ((ViewGroup.MarginLayoutParams) toggle.itemView.getLayoutParams()).leftMargin, 1);
        assertEquals(Color.parseColor("#F2F4F5"), ((ColorDrawable) recycler.getBackground()).getColor());
        TextView title = sheet.requireView().findViewById(R.id.modal_title);
        assertEquals("Talk", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(Color.parseColor("#FFFFFF"), title.getCurrentTextColor());
    }

    @Test
    public void switchingAnExclusiveTagOnSwitchesItsPartnerOff() {
        // The third card toggles talk_live_only, and its switch must start in the tag's stored
        // state.
        SwitchCompat liveOnly = recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_push_tag_toggle);
        assertEquals(BetterC2DMManager.getTag("talk_live_only").enabled, liveOnly.isChecked());
        // If the switch is already on, it is switched off first, so the last click always turns it
        // on from off.
        if (liveOnly.isChecked()) {
            liveOnly.performClick();
            waitFor("switched off", () -> !BetterC2DMManager.getTag("talk_live_only").enabled);
        }
        liveOnly.performClick();
        // Turning it on must also turn talk_all off, because the two tags exclude each other.
        waitFor("settings sent", () -> BetterC2DMManager.getTag("talk_live_only").enabled && !BetterC2DMManager.getTag("talk_all").enabled);
    }

    @Test
    public void failedUpdateRevertsTheSwitchWithoutSendingItAgain() throws Exception {
        CardPushToggleG55ViewHolder toggle = (CardPushToggleG55ViewHolder) recycler.findViewHolderForAdapterPosition(1);
        SwitchCompat all = toggle.itemView.findViewById(R.id.card_push_tag_toggle);
        boolean sent = BetterC2DMManager.getTag("talk_all").enabled;
        assertEquals(sent, all.isChecked());
        // Triggers the error path directly, without any failing request.
        toggle.onSettingsUpdateError();
        run(1500);
        // After the error the switch shows the opposite of the stored state while the tag keeps
        // its value, so the flip sent no new update.
        assertEquals(!sent, all.isChecked());
        assertEquals(sent, BetterC2DMManager.getTag("talk_all").enabled);
    }

    @Test
    public void searchReloadsTheListWithTheQueryAndKeepsItFirstInRecentSearches() throws Exception {
        search("dak");

        // The list fragment must reload from a path that now carries the query. Each poll reads
        // the first value of its observable.
        waitFor("reloaded with the query", () -> list.getLoadingPathObservable().toBlocking().first().contains("q=dak"));
        waitFor("kept in recent searches", () -> {
            List<?> recent = recentSearches();
            // The list stays at twenty: dak enters first, search 20 drops out, and search 19 moves
            // to the last place.
            return recent.size() == 20 && "dak".equals(recent.get(0)) && "search 19".equals(recent.get(19));
        });
    }

    /** Gives the search card a search URL, so that a search opens it and leaves the field's text as it is. */
    private void bindSearchUrl() throws IOException {
        CardSearchA39ViewHolder card = (CardSearchA39ViewHolder) recycler.findViewHolderForAdapterPosition(0);
        // Rebinds the card to a minimal A39 card whose searchUrl holds the ${search_query}
        // placeholder. &amp; is the XML escape of &, so the URL also carries a page parameter.
        card.bind(new ShadowCard(NodeFactory.nodeFromBytes(("<Card Type=\"A39\"><Style/><Data Key=\"searchUrl\">"
                + "https://www.example.com/search?q=${search_query}&amp;page=1</Data></Card>").getBytes(StandardCharsets.UTF_8))));
        idle();
    }

    @Test
    public void removedRecentSearchStaysRemovedWhileTheFieldHoldsIt() throws Exception {
        bindSearchUrl();
        search("dak");
        waitFor("kept in recent searches", () -> "dak".equals(recentSearches().get(0)));
        // Focusing the field is what shows the recent searches.
        find(searchCard(), SemanticsActions.INSTANCE.getOnImeAction(), null).getConfig()
                .get(SemanticsActions.INSTANCE.getRequestFocus()).getAction().invoke();
        waitFor("recent searches shown", () -> {
            // Each poll lays the list out again before reading the semantics tree.
            layOut();
            return find(searchCard(), SemanticsActions.INSTANCE.getOnClick(), "dak") != null;
        });
        SemanticsNode entry = find(searchCard(), SemanticsActions.INSTANCE.getOnClick(), "dak");
        // Entries and their remove icons are siblings under one parent, so the entry's index is
        // found by comparing semantics ids.
        List<SemanticsNode> items = entry.getParent().getChildren();
        int at = 0;
        while (items.get(at).getId() != entry.getId()) {
            at++;
        }
        // The entry's remove icon follows it.
        items.get(at + 1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();

        // Twenty entries including dak, minus the removed one, leaves nineteen.
        waitFor("removed from recent searches", () -> recentSearches().size() == 19);
        assertFalse(recentSearches().contains("dak"));
    }

    @Test
    public void searchUrlTakesTheQueryEncoded() throws Exception {
        bindSearchUrl();
        // The space and the ampersand must be encoded into q, so the query parses back whole and
        // does not split off a new parameter, while page keeps its value 1.
        search("dak & co");
        idle();

        // The search opens WebActivity with the built URL as an extra, and the application's
        // shadow records that start.
        Uri opened = Uri.parse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra(WebActivity.EXTRA_URL));
        assertEquals("dak & co", opened.getQueryParameter("q"));
        assertEquals("1", opened.getQueryParameter("page"));
    }
}

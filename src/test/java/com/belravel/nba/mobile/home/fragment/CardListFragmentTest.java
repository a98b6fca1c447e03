package com.belravel.nba.mobile.home.fragment;

import static com.belravel.nfl.cowboys.Host.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.home.cards.CardsModalResolver;
import com.belravel.nba.mobile.home.recycler.customviewholders.CardPushToggleG55ViewHolder;
import com.belravel.nba.mobile.home.recycler.customviewholders.a39.CardSearchA39ViewHolder;
import com.belravel.nba.mobile.home.recycler.customviewholders.a39.SearchPreferencesStore;
import com.belravel.nfl.cowboys.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private CardsBottomSheetFragment sheet;
    private CardListFragment list;
    private RecyclerView recycler;
    private SearchPreferencesStore store;

    @Before
    public void openSheetWithTwentyRecentSearches() throws Exception {
        store = new SearchPreferencesStore(RuntimeEnvironment.getApplication());
        List<String> older = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            older.add("search " + i);
        }
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> store.saveRecentSearches(older, continuation));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new CardsModalResolver().resolve(new YCUrl("yc://app/feature/CARDS_MODAL?path=Cards/Talk&title=Talk"), activity);
        idle();
        sheet = (CardsBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag(CardsBottomSheetFragment.FRAGMENT_TAG);
        list = (CardListFragment) sheet.getChildFragmentManager().findFragmentById(R.id.modal_container);
        recycler = list.requireView().findViewById(R.id.card_list_recycler);
        waitFor("cards loaded", () -> recycler.getAdapter().getItemCount() == 3);
        layOut();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void layOut() {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        idle();
    }

    /** The search card's text field: the node that takes an IME action. */
    private static SemanticsNode find(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnImeAction())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode field = find(child);
            if (field != null) {
                return field;
            }
        }
        return null;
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
        assertEquals(16 * recycler.getResources().getDisplayMetrics().density, ((ViewGroup.MarginLayoutParams) toggle.itemView.getLayoutParams()).leftMargin, 1);
        assertEquals(Color.parseColor("#F2F4F5"), ((ColorDrawable) recycler.getBackground()).getColor());
        TextView title = sheet.requireView().findViewById(R.id.modal_title);
        assertEquals("Talk", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(Color.parseColor("#FFFFFF"), title.getCurrentTextColor());
    }

    @Test
    public void switchingAnExclusiveTagOnSwitchesItsPartnerOff() {
        SwitchCompat liveOnly = recycler.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_push_tag_toggle);
        assertEquals(BetterC2DMManager.getTag("talk_live_only").enabled, liveOnly.isChecked());
        if (liveOnly.isChecked()) {
            liveOnly.performClick();
            waitFor("switched off", () -> !BetterC2DMManager.getTag("talk_live_only").enabled);
        }
        liveOnly.performClick();
        waitFor("settings sent", () -> BetterC2DMManager.getTag("talk_live_only").enabled && !BetterC2DMManager.getTag("talk_all").enabled);
    }

    @Test
    public void searchReloadsTheListWithTheQueryAndKeepsItFirstInRecentSearches() throws Exception {
        ViewGroup compose = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.compose_view_a39);
        SemanticsNode field = find(((RootForTest) compose.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode());
        field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString("dak", Collections.emptyList(), Collections.emptyList()));
        idle();
        field.getConfig().get(SemanticsActions.INSTANCE.getOnImeAction()).getAction().invoke();

        waitFor("reloaded with the query", () -> list.getLoadingPathObservable().toBlocking().first().contains("q=dak"));
        waitFor("kept in recent searches", () -> {
            try {
                List<?> recent = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> FlowKt.first(store.getRecentSearches(), continuation));
                return recent.size() == 20 && "dak".equals(recent.get(0)) && "search 19".equals(recent.get(19));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}

/*
 * Shows the draft status card on the home screen, driven by the draft data's state string. In the
 * ACTIVE state it shows the header naming the team on the clock, the round and the pick, a
 * separator and a countdown clock; every other state hides these. It then lists the team's picks
 * through DraftDataAdapter, which also receives the state. updateDraftTimer computes the remaining
 * time and drives setClock once per second through a CountDownTimer, cancelling any timer left
 * from an earlier bind.
 */
package com.belravel.nba.mobile.application.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.FontService;
import com.belravel.nba.mobile.application.adapters.DraftDataAdapter;
import com.belravel.nba.mobile.draft.results.data.HomeDraftData;
import com.belravel.nba.mobile.draft.results.data.Pick;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HeadlineDraftViewHolder extends HeadlineViewHolder {

    @BindView(R.id.nfl_dal_draft_header_logo) ImageView draft_header_logo;
    @BindView(R.id.nfl_dal_draft_header_title) TextView draft_header_title;
    @BindView(R.id.nfl_dal_draft_header_sub_title) TextView draft_header_sub_title;
    @BindView(R.id.nfl_dal_header_clock) TextView clock;
    @BindView(R.id.nfl_dal_header_line_separator) TextView separator;
    @BindView(R.id.draft_header_container) LinearLayout draft_header_container;
    @BindView(R.id.nfl_dal_header_parent) LinearLayout draft_header_parent;
    @BindView(R.id.draft_state_recycler_view) RecyclerView draft_state_recycler_view;

    /**
     * Compared against data.draftData.state; a value matching none of the three is handled the
     * same as PRE and POST.
     */
    private final String ACTIVE_STATE = "ACTIVE";
    private final String PRE_STATE = "PRE";
    private final String POST_STATE = "POST";

    DraftDataAdapter draftDataAdapter;
    ArrayList<Pick> teamPicks;
    String state;

    View rootView;
    Context context;
    /**
     * Kept so the next bind can cancel the running countdown instead of leaving two timers writing
     * to the same clock.
     */
    private CountDownTimer draftTimer;

    public HeadlineDraftViewHolder(View view)
    {
        super(view);
        rootView = view;
        ButterKnife.bind(this, view);
    }

    public void bind(HomeData data) {
        DLog.v("cowboysHeadline", "Triggered Draft State");

        context = rootView.getContext();

        FontService.applyTypeface(context, rootView.getResources().getString(R.string.endzone_bold), draft_header_title, Typeface.NORMAL);

        FontService.applyTypeface(context, rootView.getResources().getString(R.string.endzone_bold), clock, Typeface.NORMAL);
        state = data.draftData.state;
        draft_header_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        switch (state) {
            case ACTIVE_STATE:{
                draft_header_parent.setVisibility(View.VISIBLE);
                clock.setVisibility(View.VISIBLE);
                draft_header_title.setText("On the Clock: " + data.draftData.currentPick.teamCity);
                draft_header_sub_title.setText("Round "+data.draftData.currentPick.roundNumber+", Pick "+data.draftData.currentPick.pick);
                break;
            }
            case PRE_STATE: {
                draft_header_parent.setVisibility(View.GONE);
                clock.setVisibility(View.GONE);
                break;
            }
            case POST_STATE: {
                draft_header_parent.setVisibility(View.GONE);
                clock.setVisibility(View.GONE);
                break;
            }
            default: {
                draft_header_parent.setVisibility(View.GONE);
                clock.setVisibility(View.GONE);
                break;
            }
        }
        // Only the ACTIVE state shows the separator and computes a countdown.
        if(state .equals(ACTIVE_STATE )) {
            separator.setVisibility(View.VISIBLE);
            clock.setVisibility(View.VISIBLE);
            updateDraftTimer(data);
        }else{
            separator.setVisibility(View.GONE);
        }
        teamPicks = data.draftData.teamPicksList;
        // A new adapter is built on every bind, so the list reflects the latest picks and state.
        draftDataAdapter = new DraftDataAdapter(teamPicks,state,data,context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        draft_state_recycler_view.setNestedScrollingEnabled(false);
        draft_state_recycler_view.setLayoutManager(linearLayoutManager);
        draft_state_recycler_view.setAdapter(draftDataAdapter);
        makeMyScrollSmart(draft_state_recycler_view);

    }

    private void updateDraftTimer(HomeData data) {

        if(data == null || data.draftData == null)
            return;

        HomeDraftData draftModel = data.draftData;

        if(draftTimer != null)
            draftTimer.cancel();

        long millis = 0;
        try {
        // Remaining time is the deadline (timestamp plus seconds) minus now, never below 0. With a
        // timestamp of 10:00:00, 600 seconds and now at 10:04:30, millis is 330000 and the clock
        // shows 5:30. If this throws NumberFormatException, millis stays 0.
        millis = Math.max(draftModel.timestamp.getTime()  + draftModel.seconds * 1000 - new Date().getTime(), 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        DLog.v("Calling updateDraftTimer(): " + millis);
        // The clock is set once right away, so a stopped clock still shows the remaining time.
        setClock(millis);

        draftTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setClock(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                setClock(0);
            }
        };

        // When the clock is not running, the timer is built but never started, leaving the value
        // set by setClock above.
        if(draftModel.clockRunning)
            draftTimer.start();
    }

    private void setClock(long millis) {
        // Minutes are taken modulo 60, so hours are dropped: 3723000 ms (1 h 2 min 3 s) shows as
        // 2:03.
        int seconds = (int) (millis / 1000) % 60 ;
        int minutes = (int) ((millis / (1000*60)) % 60);

        String timeStr = String.format(Locale.US,"%d:%02d", minutes, seconds);

        // unbind sets clock to null while a timer may still be ticking, so the text is written
        // only while the view is bound.
        if(clock != null)
            clock.setText(timeStr);
    }
}

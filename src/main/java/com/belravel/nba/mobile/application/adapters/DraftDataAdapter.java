/*
 * Lists a team's draft picks in a RecyclerView, with each row's views built at bind time. Each
 * bind clears the row's container and rebuilds it. Row 0 also gets a header before its pick, built
 * from homeData.draftData.previousPick and the headline state: ACTIVE shows the last pick and a
 * draft label, and any other state shows a full-results line. Pick views show name, position and
 * college, round and pick number, and a trade note for picks not yet made. A pick view opens its
 * ycURL through YCUrlResolver when that is a YC link. With no picks the adapter still reports one
 * row, so the header appears alone.
 */
package com.belravel.nba.mobile.application.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.util.FontService;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.draft.results.DraftResultsActivity;
import com.belravel.nba.mobile.draft.results.data.Pick;
import com.belravel.nba.mobile.home.data.HeadlineItem;
import com.belravel.nba.mobile.home.data.HeadlineItemType;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;

public class DraftDataAdapter extends RecyclerView.Adapter<DraftDataAdapter.MyViewHolder> {

    /**
     * Never null after construction; a null list becomes an empty one, which getItemCount reports
     * as a single header-only row.
     */
    ArrayList<Pick> teamPicks;
    HomeData homeData;
    Context context;
    /**
     * Must be non-null, since row 0's bind both switches on it and calls equalsIgnoreCase on it.
     */
    String state;

    public DraftDataAdapter(ArrayList<Pick> teamPicks, String headlinesState, HomeData homeData, Context context) {
        if (teamPicks != null) this.teamPicks = teamPicks;
        else this.teamPicks = new ArrayList<>();
        this.homeData = homeData;
        this.context = context;
        state = headlinesState;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same container layout; its contents are added in onBindViewHolder.
        View containerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nfl_dal_draft_container, parent, false);
        return new MyViewHolder(containerView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LinearLayout pickContainer = holder.containerLayout;
        Pick pick = null;
        // With an empty list, position 0 is the only row and pick stays null, so only the header
        // is drawn.
        if(teamPicks.size() > 0) pick = teamPicks.get(position);
        // homeData.draftData must be non-null on every bind, including rows after the first that
        // never use previousPick.
        Pick currentPick = homeData.draftData.currentPick;
        Pick previousPick = homeData.draftData.previousPick;

        // A recycled holder still holds views from an earlier bind, so the container is emptied
        // before anything is added.
        pickContainer.removeAllViews();
        if(position == 0){
            // Inflated without a parent, so the layout root's params are not applied; the view is
            // added to the container afterwards.
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.nfl_dal_draft_pick, null);
            LinearLayout containerLinearLayout = view.findViewById(R.id.draft_pick_container);
            LinearLayout linearLayout = view.findViewById(R.id.nfl_dal_draft_player_details_container);
            ImageView playerImage = view.findViewById(R.id.nfl_dal_draft_pick_headshot);
            TextView playerName = view.findViewById(R.id.nfl_dal_draft_pick_player_name);
            TextView pickDetails = view.findViewById(R.id.nfl_dal_draft_pick_description);
            TextView pickJudgement = view.findViewById(R.id.nfl_dal_draft_pick_details);
            TextView tradeDescription = view.findViewById(R.id.nfl_dal_draft_trade_description);
            TextView viewResults = view.findViewById(R.id.nfl_dal_draft_view_results);

            // Falls back to the bundled draft logo when there is no previous pick or its image URL
            // is null or empty.
            if (previousPick != null && previousPick.imageURL != null && !previousPick.imageURL.isEmpty()) {
                Picasso.get().load(previousPick.imageURL).into(playerImage);
            } else {
                Picasso.get().load(R.drawable.draft_logo).into(playerImage);
            }
            FontService.applyTypeface(context, context.getResources().getString(R.string.endzone_light), pickDetails, Typeface.NORMAL);
            // Example: in state "ACTIVE" with a previous pick titled T, the description reads
            // "Last Pick: T" and the details line shows its team; without a previous pick, those
            // views keep their layout defaults.
            switch (state) {
                case "ACTIVE":
                    tradeDescription.setVisibility(View.GONE);
                    playerName.setVisibility(View.GONE);
                    if (previousPick != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                        pickDetails.setText("Last Pick: " + previousPick.title);
                        pickJudgement.setText(previousPick.team);
                    }

                    viewResults.setVisibility(View.VISIBLE);
                    break;
                default:
                    linearLayout.setVisibility(View.GONE);
                    pickJudgement.setVisibility(View.VISIBLE);
                    pickJudgement.setText("Full Draft Results  >");
                    pickJudgement.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_draft_round_pick_size));
                    viewResults.setVisibility(View.VISIBLE);
                    break;
            }
            // Only the header has a working results link; pick views hide it.
            viewResults.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DraftResultsActivity.class);
                    context.startActivity(intent);
                }
            });

            pickContainer.addView(view);

            // Each DRAFT headline item loads its icon into the same image view, so with several
            // such items the last request replaces the earlier ones.
            if (state.equalsIgnoreCase("ACTIVE")) {
                View blueLabelView = inflater.inflate(R.layout.nfl_dal_results_blue_label, null);
                for (HeadlineItem item : homeData.headlineItems) {
                    if (item.type == HeadlineItemType.DRAFT) {
                        ImageView draftLogo = blueLabelView.findViewById(R.id.draft_logo);
                        Picasso.get().load(item.iconUrl).into(draftLogo);
                    }
                }
                pickContainer.addView(blueLabelView);
            }
        }
        // On row 0 this pick view is added under the header, so the first pick shares its row with
        // the header.
        if(pick != null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.nfl_dal_draft_pick, null);
            LinearLayout linearLayout = view.findViewById(R.id.nfl_dal_draft_player_details_container);
            ImageView playerImage = view.findViewById(R.id.nfl_dal_draft_pick_headshot);
            TextView playerName = view.findViewById(R.id.nfl_dal_draft_pick_player_name);
            TextView pickDetails = view.findViewById(R.id.nfl_dal_draft_pick_description);
            TextView pickJudgement = view.findViewById(R.id.nfl_dal_draft_pick_details);
            TextView tradeDescription = view.findViewById(R.id.nfl_dal_draft_trade_description);
            TextView viewResults = view.findViewById(R.id.nfl_dal_draft_view_results);

            FontService.applyTypeface(context, context.getResources().getString(R.string.endzone_bold), playerName, Typeface.NORMAL);
            FontService.applyTypeface(context, context.getResources().getString(R.string.endzone_light), pickDetails, Typeface.NORMAL);
            playerName.setVisibility(View.VISIBLE);
            viewResults.setVisibility(View.GONE);
            // Without an image URL the headshot keeps what the layout shows by default.
            if (!TextUtils.isEmpty(pick.imageURL)){
                Picasso.get().load(pick.imageURL).into(playerImage);
            }
            // A pick not yet made hides the player details and shows a trade note only when its
            // description is non-empty.
            if (!pick.made) {
                linearLayout.setVisibility(View.GONE);
                pickJudgement.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_draft_round_pick_size));
                if (pick.description != null && !pick.description.isEmpty()) {
                    tradeDescription.setVisibility(View.VISIBLE);
                    tradeDescription.setText(pick.description);
                } else tradeDescription.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.VISIBLE);
                tradeDescription.setVisibility(View.GONE);
            }

            // Example: roundNumber 2 and pick 45 give "Round 2, Pick 45".
            String pickText = "Round " + pick.roundNumber + ", Pick " + pick.pick;
            String detailsText = pick.player_position + " | " + pick.player_college;

            playerName.setText(pick.title);
            pickDetails.setText(detailsText);
            pickJudgement.setText(pickText);

            // Only YC links get a click handler; because the view is freshly inflated, any other
            // URL leaves it unclickable.
            YCUrl ycUrl = new YCUrl(pick.ycURL);
            if (ycUrl.isYCLink()) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        YCUrlResolver.get().resolveUrl(ycUrl, context);
                    }
                });
            }
            pickContainer.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 0 picks gives 1 row, and 5 picks give 5 rows with the header inside row 0.
        if(teamPicks.size() > 0) return teamPicks.size();
        else return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout containerLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The root id is looked up inside the inflated container layout; onBindViewHolder
            // fills this layout.
            containerLayout = itemView.findViewById(R.id.nfl_dal_headline_draft_root);

        }
    }


}

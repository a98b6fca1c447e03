/*
 * Fills a RecyclerView with StateData entries, showing each state's name in the shared
 * country_and_state_cell layout. Each row is drawn gray and bold when its StateData reports itself
 * selected, and white and regular otherwise. A tap hands that StateData to the StateSelect
 * listener. updateData replaces the list and redraws every row, with the highlight taken from each
 * entry's isSelected flag.
 */
package com.belravel.nba.mobile.accounts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.onboarding.modern.StateData;
import com.belravel.common.android.util.FontService;
import com.belravel.nba.mobile.onboarding.custom.cowboys.listeners.StateSelect;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;

public class StateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<StateData> stateArrayList;
    private Context context;
    private StateSelect listener;

    int selectedPosition;

    public StateAdapter(ArrayList<StateData> stateArrayList, Context context, StateSelect listener) {
        this.stateArrayList = stateArrayList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_and_state_cell, parent, false);

        return new StateItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Entries are used directly, with no wrapper to unwrap, unlike the country list.
        final StateData state = stateArrayList.get(position);
        StateItemViewHolder stateItemViewHolder = (StateItemViewHolder) holder;
        stateItemViewHolder.name.setText(state.getStateName());
        // Both branches reset the background and the typeface so a recycled holder does not keep
        // the previous row's highlight.
        if (state.isSelected()) {
            stateItemViewHolder.name.setBackgroundColor(context.getResources().getColor(R.color.gray_background));
            stateItemViewHolder.name.setTypeface(FontService.primaryBold());
        } else {
            stateItemViewHolder.name.setBackgroundColor(context.getResources().getColor(com.lyft.sdk.R.color.white));
            stateItemViewHolder.name.setTypeface(FontService.primaryRegular());
        }

        // The click handler captures the StateData bound at this position, so a recycled row
        // reports the state it currently shows.
        stateItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStateSelect(state);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if (stateArrayList == null) return 0;
        else return stateArrayList.size();
    }


    class StateItemViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public StateItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.country_or_state_name);
        }
    }

    /**
     * The new list is stored by reference. notifyDataSetChanged rebinds every visible row, so
     * selection changes made in the list show up after this call.
     */
    public void updateData(ArrayList<StateData> stateArrayList, int position) {
        this.stateArrayList = stateArrayList;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}

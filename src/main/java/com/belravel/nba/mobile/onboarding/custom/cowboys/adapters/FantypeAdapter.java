/*
 * Shows fan types as tappable cells with at most one selected at a time: each cell's image depends
 * on whether its item is selected, and a tap toggles it, clearing any other selection.
 * currSelectedIndex holds the selected position or -1, and each change is reported to the
 * listener's setContinueButtonState. The list is copied but the FanType objects are shared, so
 * setSelected changes are visible to whoever else holds them.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.onboarding.modern.FanType;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.onboarding.modern.listener.onFantypeItemSelected;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.List;

public class FantypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means nothing is selected.
     */
    int currSelectedIndex = -1;
    onFantypeItemSelected listener;

    private List<FanType> fanTypeList;
    private Context context;

    public FantypeAdapter(List<FanType> fanTypeList, Context context, onFantypeItemSelected listener) {
        this.fanTypeList = new ArrayList<FanType>(fanTypeList);
        this.context = context;
        this.listener = listener;
        initCurrentIndex();
        // The listener is told the starting index once, -1 when none is selected; it must be
        // non-null here, since this call has no null check.
        listener.setContinueButtonState(currSelectedIndex);
    }

    /**
     * The first item already flagged selected wins; any later flagged items keep their flag.
     */
    private void initCurrentIndex() {
        for(int i =0; i< fanTypeList.size();i++){
            FanType type = fanTypeList.get(i);
            if(type.isSelected()){
                currSelectedIndex = i;
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_onboarding_fantype_cell, parent, false);

        return new FanTypeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FanType fanTypeItem = fanTypeList.get(position);
        FanTypeViewHolder fanTypeViewHolder = (FanTypeViewHolder) holder;
        fanTypeViewHolder.label.setText(fanTypeItem.getmLabel());
        setDefaultViewForFantypes(fanTypeViewHolder,fanTypeItem);
        fanTypeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected item clears the selection.
                if(fanTypeItem.isSelected()){
                    fanTypeItem.setSelected(false);
                    currSelectedIndex = -1;
                } else {
                    // For example, with item 2 selected, tapping item 4 clears item 2 and sets the
                    // index to 4.
                    if(currSelectedIndex != -1){
                        fanTypeList.get(currSelectedIndex).setSelected(false);
                    }
                    // Takes the holder's current position at click time rather than the position
                    // it was bound with, since holders are reused.
                    currSelectedIndex = fanTypeViewHolder.getAdapterPosition();
                    fanTypeItem.setSelected(true);
                }
                DLog.v("SSO|onboarding|cowboys","currSelectedIndex for fantype is " + currSelectedIndex);
                if(listener != null) {
                    listener.setContinueButtonState(currSelectedIndex);
                }
                // A full refresh rebinds every cell, so both the old and new selections redraw
                // their icons.
                FantypeAdapter.this.notifyDataSetChanged();
            }
        });
    }

    private void setDefaultViewForFantypes(FanTypeViewHolder viewHolder , FanType fanTypeItem) {
        // The icon URL depends on the selection flag, so rebinding after a tap swaps the image.
        if(fanTypeItem.isSelected()){
             Picasso.get().load(fanTypeItem.getmSelectedImageUrl()).into(viewHolder.icon);
        } else {
             Picasso.get().load(fanTypeItem.getmUnselectedImageUrl()).into(viewHolder.icon);
        }
    }

    /**
     * Scans the selection flags rather than currSelectedIndex; returns null when nothing is
     * selected.
     */
    public FanType getSelectedFanType(){
        if(fanTypeList != null){
            for(FanType fanType : fanTypeList){
                if(fanType.isSelected()){
                    return fanType;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {

        if (fanTypeList == null) return 0;
        return fanTypeList.size();

    }

    class FanTypeViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        FanTypeViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.fantype_image);
            this.label = itemView.findViewById(R.id.fantype_label);
        }
    }
}

/*
 * Binds a list of push-notification groups to RecyclerView rows, each showing a label and an
 * optional icon that Picasso loads from a URL. Tapping a row starts SubCategoriesPushGroupActivity
 * and passes that row's PushGroup as an intent extra. updateData swaps in a new list and redraws
 * every row, and a null list counts as empty.
 */
package com.belravel.nba.mobile.settings.notifications.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.onboarding.modern.PushGroup;
import com.belravel.nba.mobile.settings.notifications.SubCategoriesPushGroupActivity;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;

public class PushGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<PushGroup> groupArrayList;

    public PushGroupsAdapter(ArrayList<PushGroup> groupArrayList, Context context) {
        this.context = context;
        this.groupArrayList = groupArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_push_group_item, parent, false);

        return new PushGroupItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PushGroup pushGroup = groupArrayList.get(position);
        PushGroupItemViewHolder pushGroupItemViewHolder = (PushGroupItemViewHolder) holder;
        // The alternate label wins whenever it is non-null, even when it is empty; only a null
        // alternate falls back to the group label.
        pushGroupItemViewHolder.name.setText(pushGroup.getAlternateLabel() == null ? pushGroup.getGroupLabel() : pushGroup.getAlternateLabel());
        // With a null or empty icon URL the row shows no icon, nor one still loading for the group
        // that it showed before.
        if (!TextUtils.isEmpty(pushGroup.getIconURL())) {
            Picasso.get().load(pushGroup.getIconURL()).into(pushGroupItemViewHolder.icon);
        } else {
            Picasso.get().cancelRequest(pushGroupItemViewHolder.icon);
            pushGroupItemViewHolder.icon.setImageDrawable(null);
        }

        // The listener is replaced on every bind, and it captures the PushGroup bound at that
        // moment, so a recycled row opens the group it now shows.
        pushGroupItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SubCategoriesPushGroupActivity.class);
                // PushGroup has to be Parcelable or Serializable to go in this extra.
                intent.putExtra(SubCategoriesPushGroupActivity.EXTRA_PUSH_GROUP_OBJECT, pushGroup);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, for example before the first updateData, shows as an empty list instead of
        // throwing.
        if (groupArrayList == null)
            return 0;

        return groupArrayList.size();
    }

    /**
     * Stores the given list reference as the new backing list; notifyDataSetChanged rebinds all
     * rows because no per-item change is worked out.
     */
    public void updateData(ArrayList<PushGroup> pushGroups){
        this.groupArrayList = pushGroups;
        notifyDataSetChanged();
    }

    /**
     * Looks up the label and icon views once per inflated row so each bind can reuse them without
     * searching again.
     */
    class PushGroupItemViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        ImageView icon;

        public PushGroupItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.label_push_group);
            icon = itemView.findViewById(R.id.icon_push_group);
        }
    }
}

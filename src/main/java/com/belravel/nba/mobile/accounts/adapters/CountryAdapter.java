/*
 * Fills a RecyclerView with country names taken from CountryParent wrappers, one row per list
 * entry. Each row is drawn gray and bold when its CountryData reports itself selected, and white
 * and regular otherwise. A tap hands that CountryData to the CountrySelect listener. updateData
 * swaps in a new list and redraws every row, and the highlight comes only from each entry's
 * isSelected flag.
 */
package com.belravel.nba.mobile.accounts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.onboarding.modern.CountryData;
import com.belravel.common.android.onboarding.modern.CountryParent;
import com.belravel.common.android.util.FontService;
import com.belravel.nba.mobile.onboarding.custom.cowboys.listeners.CountrySelect;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<CountryParent> countryArrayList;
    private Context context;
    private CountrySelect listener;
    int selectedPosition;

    public CountryAdapter(ArrayList<CountryParent> countryArrayList, Context context, CountrySelect listener) {
        this.countryArrayList = countryArrayList;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.country_and_state_cell, parent, false);

        return new CountryItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each row unwraps the CountryData from its CountryParent at the same position.
        final CountryData country = countryArrayList.get(position).getCountry();
        CountryItemViewHolder countryItemViewHolder = (CountryItemViewHolder) holder;
        countryItemViewHolder.name.setText(country.getCountryname());
        // Both branches set the background and the typeface because a recycled holder keeps the
        // styling of the row it showed before.
        if (country.isSelected()) {
            countryItemViewHolder.name.setBackgroundColor(context.getResources().getColor(R.color.gray_background));
            countryItemViewHolder.name.setTypeface(FontService.primaryBold());
        } else {
            countryItemViewHolder.name.setBackgroundColor(context.getResources().getColor(com.lyft.sdk.R.color.white));
            countryItemViewHolder.name.setTypeface(FontService.primaryRegular());
        }

        // The listener captures the CountryData bound now, so a recycled row reports the country
        // it currently shows.
        countryItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCountrySelect(country);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        if (countryArrayList == null) return 0;
        else return countryArrayList.size();
    }


    class CountryItemViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public CountryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.country_or_state_name);
        }
    }

    /**
     * The list reference itself is stored, not copied. notifyDataSetChanged rebinds every visible
     * row, so changed isSelected flags show up after this call.
     */
    public void updateData(ArrayList<CountryParent> countryArrayList, int position) {
        this.countryArrayList = countryArrayList;
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}

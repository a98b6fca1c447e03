package com.belravel.nba.mobile.application.adapters;

import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewAdapter;

/**
 * Media list that keeps the factory view type for its first three items. From position 3 on, only
 * VIEW_TYPE_AD stays; every other type is passed on as VIEW_TYPE_LIST.
 */
public class CowboysMediaRecyclerViewAdapter extends MediaRecyclerViewAdapter {

    @Override
    public int getItemViewType(int position) {
        // After the first three items, anything other than an ad is shown as a list row
        if(position > 2){
            if(getMediaItemViewFactory().getItemViewType(getItems().get(position)) == VIEW_TYPE_AD)
                return VIEW_TYPE_AD;
            else
                return VIEW_TYPE_LIST;
        } else {
            return getMediaItemViewFactory().getItemViewType(getItems().get(position));
        }
    }

}

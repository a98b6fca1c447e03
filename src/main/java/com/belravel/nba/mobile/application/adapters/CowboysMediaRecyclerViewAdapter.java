package com.belravel.nba.mobile.application.adapters;

import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewAdapter;

/**
 * Media list that keeps the factory view type for its first three items. From position 3 on, only
 * type 1 stays; every other type is passed on as type 8.
 */
public class CowboysMediaRecyclerViewAdapter extends MediaRecyclerViewAdapter {

    @Override
    public int getItemViewType(int position) {
        // After the first three items, anything other than view type 1 is shown as view type 8
        if(position > 2){
            if(getMediaItemViewFactory().getItemViewType(getItems().get(position)) == 1)
                return 1;
            else
                return 8;
        } else {
            return getMediaItemViewFactory().getItemViewType(getItems().get(position));
        }
    }

}

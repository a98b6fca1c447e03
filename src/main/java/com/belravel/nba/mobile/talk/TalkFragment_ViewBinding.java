/*
 * Connects TalkFragment's eight view fields to views inside an inflated layout, and later clears
 * them. The constructor finds each view by id in the source view and casts it to the field's type.
 * If a required view is missing or has the wrong type, the quoted field name appears in the error.
 * unbind sets the same eight fields to null so the fragment no longer holds its views.
 * ButterKnife.bind in TalkFragment.onCreateView creates this object.
 */
package com.belravel.nba.mobile.talk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belravel.nfl.cowboys.R;

public class TalkFragment_ViewBinding implements Unbinder {
    private TalkFragment target;

    public TalkFragment_ViewBinding(TalkFragment target, View source) {
        this.target = target;

        target.itemList = Utils.findRequiredViewAsType(source, R.id.upcoming_events_list, "field 'itemList'", RecyclerView.class);
        target.cardsListContainer = Utils.findRequiredViewAsType(source, R.id.cards_list_container, "field 'cardsListContainer'", ViewGroup.class);
        target.thumbnailCardContainer = Utils.findRequiredViewAsType(source,R.id.talk_video_container,"field 'thumbnailCardContainer'", CardView.class);
        target.thumbnailHeader = Utils.findRequiredViewAsType(source,R.id.talk_thumb_header,"field 'thumbnailHeader'", TextView.class);
        target.bannerImage = Utils.findRequiredViewAsType(source,R.id.talk_banner_image,"field 'bannerImage'", ImageView.class);
        target.thumbnailTitle = Utils.findRequiredViewAsType(source,R.id.talk_thumb_title,"field 'thumbnailTitle'", TextView.class);
        target.thumbnailDateTime = Utils.findRequiredViewAsType(source,R.id.talk_thumb_date_time,"field 'thumbnailDateTime'", TextView.class);
        target.thumbnailLiveMedia = Utils.findRequiredViewAsType(source,R.id.talk_live_video_thumb,"field 'thumbnailLiveMedia'", ImageView.class);

    }

    @Override
    public void unbind() {
        TalkFragment target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.itemList = null;
        target.cardsListContainer = null;
        target.thumbnailCardContainer = null;
        target.thumbnailHeader = null;
        target.bannerImage = null;
        target.thumbnailTitle = null;
        target.thumbnailDateTime = null;
        target.thumbnailLiveMedia = null;
    }
}

/*
 * Fills a draft headline card from home data. For each headline item of the DRAFT type it loads
 * the background and logo images, then rebuilds one button per entry in the draft data's button
 * list. Clicking a button whose link passes isYCLink opens the resolved screen; clicking any other
 * button does nothing. bind may run again on the same holder, so the button container is cleared
 * first, and the click listeners read the context stored by the latest bind.
 */
package com.belravel.nba.mobile.application.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.draft.results.data.HomeDraftData;
import com.belravel.nba.mobile.home.data.HeadlineItem;
import com.belravel.nba.mobile.home.data.HeadlineItemType;
import com.belravel.nba.mobile.home.data.HomeData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

public class CowboysHeadlineDraftHubViewHolder extends HeadlineViewHolder {

    @BindView(R.id.headline_draft_background) LinearLayout draft_background;
    @BindView(R.id.headline_buttons_container) LinearLayout buttonsContainer;
    @BindView(R.id.draft_logo_imageview) ImageView draft_logo;

    View rootView;
    /**
     * Set in bind and read by the button click listeners at the moment of the click.
     */
    private Context context;

    public CowboysHeadlineDraftHubViewHolder(View view)
    {
        super(view);
        rootView = view;
        ButterKnife.bind(this, view);
    }


    public void bind(HomeData data) {

        context = rootView.getContext();

        // Every DRAFT item issues its own image loads into the same two views; items of other
        // types are ignored.
        for(HeadlineItem item : data.headlineItems) {
            if(item.type == HeadlineItemType.DRAFT) {


                if (!TextUtils.isEmpty(item.imageUrl)) {

                    // The background is set only when the bitmap loads. A failed load leaves the
                    // previous background in place. Picasso keeps targets weakly, so the view's tag
                    // holds on to this one.
                    Target background = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            draft_background.setBackground(new BitmapDrawable(bitmap));
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    };
                    draft_background.setTag(background);
                    Picasso.get().load(item.imageUrl).into(background);
                }

                // Loads straight into the ImageView; with an empty icon URL the logo keeps
                // whatever it showed before.
                if (!TextUtils.isEmpty(item.iconUrl))
                    Picasso.get().load(item.iconUrl).into(draft_logo);

            }
        }
        // Without this, each rebind would append another full set of buttons.
        buttonsContainer.removeAllViews();

        for ( int index = 0; index < data.draftData.buttonsList.size();index++)
                    {
                        final HomeDraftData.HeadlineButton button = data.draftData.buttonsList.get(index);
                        // Each button is inflated with the container as parent for its layout
                        // params but not attached, then added explicitly at the end of the loop.
                        LayoutInflater inflater = (LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        TextView buttonView = (TextView) inflater.inflate(R.layout.cowboys_button_draft, buttonsContainer, false);
                        buttonView.setText(button.title);

                        buttonView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            if (button.ycUrl.isYCLink()) {
                                // The resolver is asked only for the intent, not to launch it, so
                                // the new-task flag can be added before starting it here.
                                Intent i = YCUrlResolver.get().resolveUrl(button.ycUrl, context, URLResolver.LaunchType.DO_NOT_LAUNCH);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                            }
                            }
                        });

                        buttonsContainer.addView(buttonView);
        }


    }
    
}

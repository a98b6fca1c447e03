/*
 * Shows a bracket as a list that mixes heading rows and game rows, and picks a layout for each row
 * from its type. Game rows fill in team names, seeds, scores and three images. Images already in
 * ImageCache are drawn at once; the others are hidden and fetched through the handler and listener
 * given to setCacheListener.
 */
package com.belravel.nba.mobile.bracket.list;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;

public class BracketListAdapter extends ArrayListAdapter<BracketRow>
{
	/**
	 * Listener and handler are passed to ImageCache.retreiveImage for each image that is not
	 * cached yet, and both stay null until setCacheListener is called.
	 */
	private ImageCache.ImageCacheListener imageListener;
	private Handler handler;

	public BracketListAdapter(Context con, ArrayList<BracketRow> objects)
	{
		super(con, objects);
	}

	public void setCacheListener(ImageCache.ImageCacheListener listener, Handler h)
	{
		imageListener = listener;
		handler = h;
	}

	@Override
	protected View getView(View convertView, BracketRow elem, int position)
	{
		switch(elem.type)
		{
		case HEADER:
			return getHeaderView(convertView, elem);
		case GAME:
			return getGameView(convertView, elem);
		}

		return null;
	}

	private View getGameView(View convertView, BracketRow elem)
	{
		// A non-null convertView can be reused without checking its layout: getViewTypeCount and
		// getItemViewType give each BracketRow.Type its own recycling pool, so this view was built
		// from bracket_game.
		if(convertView == null)
			convertView = inflate.inflate(R.layout.bracket_game, null);

		// The row is stored on the view so code that holds only the view can get the game back.
		convertView.setTag(elem);

		format.formatTextView(convertView, R.id.bracket_game_label, elem.game.name+" - "+elem.game.time_formatted);

		format.formatTextView(convertView, R.id.bracket_game_away_name, elem.game.away.name);
		format.formatTextView(convertView, R.id.bracket_game_away_rank, elem.game.away.seed);
		format.formatTextView(convertView, R.id.bracket_game_away_score, elem.game.away.score);

		format.formatTextView(convertView, R.id.bracket_game_home_name, elem.game.home.name);
		format.formatTextView(convertView, R.id.bracket_game_home_rank, elem.game.home.seed);
		format.formatTextView(convertView, R.id.bracket_game_home_score, elem.game.home.score);

		if(ImageCache.containsImageForUrl(elem.game.home.logo_url))
		{
			format.formatImageView(convertView.findViewById(R.id.bracket_game_home_logo), ImageCache.cachedImageForUrl(elem.game.home.logo_url));
		} else
		{
			// INVISIBLE keeps the logo's space in the layout and hides an image left over on a
			// recycled view; the view itself goes along with the fetch request.
			convertView.findViewById(R.id.bracket_game_home_logo).setVisibility(View.INVISIBLE);
			ImageCache.retreiveImage(handler, elem.game.home.logo_url, imageListener, convertView.findViewById(R.id.bracket_game_home_logo));
		}

		if(ImageCache.containsImageForUrl(elem.game.away.logo_url))
		{
			format.formatImageView(convertView.findViewById(R.id.bracket_game_away_logo), ImageCache.cachedImageForUrl(elem.game.away.logo_url));
		} else
		{
			convertView.findViewById(R.id.bracket_game_away_logo).setVisibility(View.INVISIBLE);
			ImageCache.retreiveImage(handler, elem.game.away.logo_url, imageListener, convertView.findViewById(R.id.bracket_game_away_logo));
		}


		if(ImageCache.containsImageForUrl(elem.game.image_url))
		{
			format.formatImageView(convertView.findViewById(R.id.bracket_game_watch_image), ImageCache.cachedImageForUrl(elem.game.image_url));
		} else
		{
			convertView.findViewById(R.id.bracket_game_watch_image).setVisibility(View.INVISIBLE);
			ImageCache.retreiveImage(handler, elem.game.image_url, imageListener, convertView.findViewById(R.id.bracket_game_watch_image));
		}

		return convertView;
	}

	private View getHeaderView(View convertView, BracketRow elem)
	{
		if(convertView == null)
			convertView = inflate.inflate(R.layout.header_in_page, null);

		format.formatTextView(convertView, R.id.header_in_page_text, elem.heading);

		return convertView;
	}

	@Override
	public boolean isEnabled(BracketRow item)
	{
		switch(item.type)
		{
		case GAME:
			// Game rows respond to taps only when their box score is not disabled, and headers are
			// never enabled.
			return !item.game.disableBoxScore;
		default:
			return false; 
		}
	}

	@Override
	public int getViewTypeCount()
	{
		return BracketRow.Type.values().length;
	}

	@Override
	public int getItemViewType(BracketRow item)
	{
		return item.type.ordinal();
	}

}

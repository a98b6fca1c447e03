/*
 * Carries out Facebook, email, text-message and system share-sheet actions for one activity, and
 * logs an analytics event under the current major and minor labels before each one. Every share
 * reads mShareData, except the canned Facebook popup, so setShareData has to be called first. The
 * host activity must pass its results to onActivityResult. A result carrying the tweet request
 * code (100 unless changed) and RESULT_OK is then recorded in analytics and as two loyalty
 * actions.
 */
package com.belravel.nba.mobile.social;

import android.content.Intent;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.ShareData;
import com.belravel.common.android.social.twitter.Shareable;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.rewards.LoyaltyManager;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nfl.cowboys.R;

public class ShareLauncher implements Shareable {
	private final YinzActivity mActivity;
	private int mTweetRequestCode;
	private ShareData mShareData;
	private String mAnalyticsMajor;
	private String mAnalyticsMinor;
	
	public ShareLauncher(YinzActivity activity, String analyticsMajor, String analyticsMinor){
		// onActivityResult reacts only to this code, so it has to match the request code the tweet
		// screen was started with.
		mTweetRequestCode = 100;
		mActivity = activity;
		mAnalyticsMajor = analyticsMajor;
		mAnalyticsMinor = analyticsMinor;
	}

	@Override
	public void shareOnFacebook() {
		// In canned mode only a fixed popup appears: no analytics event is logged and no share
		// dialog opens.
		if (Config.CANNED) {
			Popup.popup(mActivity, mActivity.getResources().getString(R.string.facebook_share_title), mActivity.getResources().getString(R.string.facebook_share_message));
			return;
		}
		else {
			String minorAction = mActivity.getString(R.string.analytics_event_minor_facebook_submit);
			AnalyticsManager.registerEvent(mAnalyticsMajor, mAnalyticsMinor, minorAction);
			
			String imageUrl = mShareData.getImageUrl();
			
			if(imageUrl == null || imageUrl.length() == 0) {
				imageUrl = mActivity.getString(R.string.facebook_url_default_image);
			}
			// The dialog opens only when the Facebook SDK reports it can show link content;
			// otherwise the call ends after logging the event, with nothing shown.
			if (ShareDialog.canShow(ShareLinkContent.class)) {
				ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(mShareData.getSocial().url)).build();

				mActivity.shareDialog.show(linkContent);
			}
		}
	}

	@Override
	public void shareInEmail() {
		String minorAction = mActivity.getResources().getString(R.string.analytics_event_minor_email_share);
		AnalyticsManager.registerEvent(mAnalyticsMajor, mAnalyticsMinor, minorAction);

		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.news_email_share_subject));
		// The body is the share text, a space, then the URL.
		emailIntent.putExtra(Intent.EXTRA_TEXT,  mShareData.getSocial().text + " " +mShareData.getSocial().url);
		mActivity.startActivity(Intent.createChooser(emailIntent, "Send email via"));
	}

	@Override
	public void shareInTextMessage() {
		String minorAction = mActivity.getString(R.string.analytics_event_minor_sms_share);
		AnalyticsManager.registerEvent(mAnalyticsMajor, mAnalyticsMinor, minorAction);
		Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
		// The URL is appended only when the text does not already contain it; in that case the
		// body is the text followed by a lone trailing space.
		smsIntent.putExtra("sms_body", mShareData.getSocial().text + " " + (!mShareData.getSocial().text.contains(mShareData.getSocial().url) ? mShareData.getSocial().url : ""));
		// An smsto: URI with no number opens a message composer with no recipient filled in.
		smsIntent.setData(Uri.parse("smsto:"));
		// On a device with no app that handles SMS, resolveActivity returns null and the share
		// does nothing.
		if(smsIntent.resolveActivity(mActivity.getPackageManager()) != null) {
			mActivity.startActivity(smsIntent);  
		}
	}
	
	@Override
	public void systemShare(){
		// This event uses the literal minor action "SYS_SHR" instead of a string resource, unlike
		// the other shares.
		AnalyticsManager.registerEvent(mAnalyticsMajor, mAnalyticsMinor, "SYS_SHR");
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);

		// Text and URL are separated by a newline here, not by the space used for email and SMS.
		sendIntent.putExtra(Intent.EXTRA_TEXT, mShareData.getSocial().text+ "\n"+mShareData.getSocial().url);
		sendIntent.setType("text/plain");
		
		if(sendIntent.resolveActivity(mActivity.getPackageManager()) != null) {
			// A null chooser title lets the system use its default title.
			mActivity.startActivity(Intent.createChooser(sendIntent, null));
		}
	}

	public void setTweetRequestCode(int requestCode){
		mTweetRequestCode = requestCode;
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == mTweetRequestCode) {
			// A cancelled or failed tweet records nothing; success logs the event and reports both
			// TWEET and SHARE_CONTENT to the loyalty manager.
			if (android.app.Activity.RESULT_OK == resultCode) {
				AnalyticsManager.registerEvent(mAnalyticsMajor, mAnalyticsMinor, mActivity.getString(R.string.analytics_event_minor_tweet_submit));
				LoyaltyManager.reportAction(mActivity, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.TWEET));
				LoyaltyManager.reportAction(mActivity, new LoyaltyManager.UserAction(LoyaltyManager.UserActionType.SHARE_CONTENT));
			}
		}
	}

	public void setShareData(ShareData shareData){
		mShareData = shareData;
	}
	
	/**
	 * Changes the labels used by every later analytics event from this launcher.
	 */
	public void setAnalyticsMinor(String analyticsMinor){
		mAnalyticsMinor = analyticsMinor;
	}
	
	public void setAnalyticsMajor(String analyticsMajor){
		mAnalyticsMajor = analyticsMajor;
	}
}

/*
 * Keeps one shared manager that fetches the onboarding configuration from a server and answers
 * lookups about its pages, styles and actions. init creates the instance and starts a background
 * HTTP request. The parsed config is handed back on the main thread and stored, together with the
 * last viewed version read from private SharedPreferences. Until that callback runs, getInstance
 * may return null and the lookups return null, 0, -1 or false. Viewed page ids and the viewed
 * version are saved in the same preferences file, so a later launch can compare the config version
 * with what was already shown.
 */
package com.belravel.common.android.onboarding.modern;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belravel.common.android.network.ConnectionFactory;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.onboarding.OnboardingPage;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModernOnboardingManager implements OnboardingConfig {
	/**
	 * Null until init is first called. Later init calls reuse this instance and only fetch the
	 * config again.
	 */
	private static ModernOnboardingManager instance = null;

	/**
	 * Assigned only in the fetch callback. It stays null until a successful response arrives, and
	 * keeps its previous value when a fetch fails.
	 */
	private ModernOnboardingConfig config;

	private static final String SHARED_PREFS_NAME = "ModernOnboardingSharedPrefs";
	/**
	 * Stored as a single string of page ids joined by commas.
	 */
	private static final String VIEWED_PAGES = "ModernOnboardingConfig.VIEWED_PAGES";
	private static final String VIEWED_VERSION = "ModernOnboardingConfig.VIEWED_VERSION";
	/**
	 * Config version the user last finished, cached from preferences by init and reloadConfig.
	 * hasOnBoardingPagesToShow compares against it.
	 */
	private static float lastShownVersion = 0.0f;

	private static boolean mHasOnboardingPagestoShow;
	public static void init(Context context, String config_server_url){
		if(instance == null){
			instance = new ModernOnboardingManager();
		}
		// The request runs on an IO thread and the result is delivered on the main thread, so
		// config is assigned there.
		getOnboardingConfigObservable(config_server_url).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ModernOnboardingConfig>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Network and parse errors are only logged; any config already loaded stays in
				// place.
				DLog.v("onboarding|SSO", "onError() called with: e = [" + e.getMessage() + "]");
				}

			@Override
			public void onNext(ModernOnboardingConfig onboardingConfig) {
				// A non-successful response produces a null config, which is skipped here.
				if(onboardingConfig != null) {
					// Refreshes the cached viewed version at the moment a new config arrives.
					lastShownVersion = getSharedPreferences(context).getFloat(VIEWED_VERSION, 0.0f);
					instance.config = onboardingConfig;
					DLog.v("onboarding|SSO", "onNext() called with: total pages = [" + onboardingConfig.getPages().size() + "]");
				}
			}
		});

	}

	public static void reloadConfig(Context context){
		// Only rereads the stored viewed version, for example after viewedVersion has saved a new
		// one. The config itself is not fetched again.
		lastShownVersion = getSharedPreferences(context).getFloat(VIEWED_VERSION, 0.0f);
	}

	private static void filterPages(Context context, ModernOnboardingConfig modernOnboardingConfig){
		SharedPreferences sharedPreferences = getSharedPreferences(context);
		List<String> viewed_pages = loadViewedPages(sharedPreferences);
		mHasOnboardingPagestoShow = false;
		for (Page page : new ArrayList<Page>(instance.config.getPages())){
			if(viewed_pages.contains(page.getId())){
				instance.config.getPages().remove(page);
			}else{
				mHasOnboardingPagestoShow = true;
			}
		}
	}

	private static SharedPreferences getSharedPreferences(Context context){
		return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static List<String> loadViewedPages(SharedPreferences sharedPreferences){
		// A missing key gives an empty list. Otherwise the stored string is split on commas, so
		// "a,b" gives [a, b]. A new ArrayList is returned so callers can add to it.
		String prefs_viewed_pages = sharedPreferences.getString(VIEWED_PAGES, null);
		if(prefs_viewed_pages != null){
			String[] split_pages = prefs_viewed_pages.split(",");
			return new ArrayList<String>(Arrays.asList(split_pages));
		}
		return new ArrayList<String>();
	}

	public void viewedPage(Context c, String pageid){
		SharedPreferences sharedPreferences = getSharedPreferences(c);
		List<String> viewed_pages = loadViewedPages(sharedPreferences);
		StringBuilder pages_string_builder = new StringBuilder();
		for(String page : viewed_pages){
			pages_string_builder.append(page).append(",");
		}
		// Rebuilds the stored string with the new id last. For example, stored "a,b" and pageid
		// "c" give "a,b,c"; with nothing stored the result is just "c".
		String pages_string = pages_string_builder.append(pageid).toString();

		SharedPreferences.Editor editor = getSharedPreferences(c).edit();
		editor.putString(VIEWED_PAGES, pages_string);
		// apply() updates the in-memory preferences at once and writes them to disk in the
		// background.
		editor.apply();
	}

	public void viewedVersion(Context c){
		// Needs a loaded config. Nothing is stored when the config has no version.
		if(instance.config.getVersion() != null) {
			SharedPreferences.Editor editor = getSharedPreferences(c).edit();
			editor.putFloat(VIEWED_VERSION, instance.config.getVersion().floatValue());
			editor.apply();
		}
	}
	public void markAllAsViewed(Context context){
		mHasOnboardingPagestoShow = false;
		List<String> viewed_pages = loadViewedPages(getSharedPreferences(context));
		// Appends the id of every page in the current config to the stored ids and saves them
		// joined by commas. This needs a loaded config.
		for(Page page : this.config.getPages()){
			viewed_pages.add(page.getId());
		}
		SharedPreferences.Editor editor = getSharedPreferences(context).edit();
		editor.putString(VIEWED_PAGES, TextUtils.join(",", viewed_pages));
		editor.apply();
	}

	public static ModernOnboardingManager getInstance() {
		return instance;
	}

	private static Observable<ModernOnboardingConfig> getOnboardingConfigObservable(final String config_server_url) {
		return Observable.fromCallable(new Callable<ModernOnboardingConfig>() {
			@Override
			public ModernOnboardingConfig call() throws Exception {
				OkHttpClient client = OkConnectionFactory.getCachedClient();

				Gson gson = new Gson();

				// Appends the endpoint path to the given server url and adds the default query
				// parameters.
				final String url = ConnectionFactory.addQueryParameters(config_server_url + "/Config/Onboarding", ConnectionFactory.DEFAULT_PARAMETERS);
				// The Accept-Language header comes from the default locale with underscores turned
				// into hyphens, e.g. en_US becomes en-US.
				Request request = new Request.Builder()
						.addHeader("Accept-Language", Locale.getDefault().toString().replace("_", "-"))
						.url(url)
						.build();
				// try-with-resources closes the response once the body has been parsed. Exceptions
				// from the call or from parsing reach the subscriber's onError.
				try (Response response = client.newCall(request).execute()) {
					if(response.isSuccessful()) {
						return gson.fromJson(response.body().charStream(), ModernOnboardingConfig.class);
					} else {
						// A non-2xx status produces null rather than an error.
						return null;
					}
				}
			}
		});
	}

	public ModernOnboardingConfig getConfig(){
		return this.config;
	}

	// returns the primary Style from the Config
    public Style getPrimaryStyle(){
        // The style id must equal "PRIMARY" exactly, case included. The result is null when there
        // is no config, no styles or no match.
        if(this.config != null && this.config.getStyles() != null){
            for(Style style : this.config.getStyles() ){
                if(style.getId().equals("PRIMARY")){
                    return style;
                }
            }
        }
        return null;
    }

    // returns the total number of pages in the Config
	public int getTotalPages(){
		// Stays zero until a config with pages has been loaded.
		if(this.config != null && this.config.getPages() != null){
			return this.config.getPages().size();
		}
		return 0;
	}

	public Page getPage(String pageid){
		if(this.config != null && this.config.getPages() != null){
			// Returns the first page whose id equals pageid, or null if none does.
			for(Page p : this.config.getPages()){
				if(p.getId().equals(pageid)){
					return p;
				}
			}
		}
		return null;
	}
	public Style getStyleForPage(Page page){
		if(this.config != null && this.config.getStyles() != null){
			for(Style style : this.config.getStyles() ){
				// Picks the style whose id equals the page's style id. getUnselectedStyleForButton
				// does the same with the button's unselected style id.
				if(style.getId().equals(page.getStyle())){
					return style;
				}
			}
		}
		return null;
	}

	public Style getUnselectedStyleForButton(Button button){
		if(this.config != null && this.config.getStyles() != null){
			for(Style style : this.config.getStyles() ){
				if(style.getId().equals(button.getUnselectedStyle())){
					return style;
				}
			}
		}
		return null;
	}

	public boolean hasOnBoardingPagesToShow(){
		// True only when a loaded config has a version and at least one page, and its version is
		// above the last viewed one. For example, config 2.0 against a stored 1.5 gives true, and
		// against a stored 2.0 gives false.
		return this.config != null &&
				this.config.getVersion() != null &&
				this.config.getVersion().floatValue() > lastShownVersion
				&& this.config.getPages() != null && this.config.getPages().size() > 0;

	}

	/**
	 * Scans the action maps of each page, then those of each page's buttons. It returns true at
	 * the first map whose "action" value matches actionType's toString, ignoring case.
	 */
	public boolean hasPage(OnboardingPage.PageActionType actionType){
	    if(this.config != null && this.config.getPages() != null){
	        for(Page page : this.config.getPages()){
	            // check page actions
	            if(page.getActions() != null){
	                for(HashMap<String, String> pageActionMap : page.getActions()){
	                    if(pageActionMap != null){
	                        for(String key : pageActionMap.keySet()){
	                            if(key.equals("action") && pageActionMap.get("action").equalsIgnoreCase(actionType.toString())){
	                                return true;
                                }
                            }
                        }
                    }
                }
	            // check button actions
	            if(page.getButtons() != null){
	                for(Button button : page.getButtons()){
	                    if(button.getActions() != null){
	                        for(HashMap<String, String> buttonActionMap : button.getActions()){
	                            if(buttonActionMap != null){
	                                for(String key : buttonActionMap.keySet()){
	                                    if(key.equals("action") && buttonActionMap.get("action").equalsIgnoreCase(actionType.toString())){
	                                        return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
	    return false;
    }

	public Page getFirstPage() {
		// Returns null when no config is loaded or it has no pages.
		if (this.config != null && this.config.getPages() != null && !this.config.getPages().isEmpty()) {
			return this.config.getPages().get(0);
		}
		return null;
	}

	public int getPageNumberForPage(Page page) {
		if( this.config != null && this.config.getPages() != null){
			// Returns the index of the first page equal to the given one by equals, or -1 when
			// there is no match or no config is loaded.
			for( int i =0; i < this.config.getPages().size(); i++){
				if(this.config.getPages().get(i).equals(page)){
					return i;
				}
			}
		}
		return -1;
	}

}

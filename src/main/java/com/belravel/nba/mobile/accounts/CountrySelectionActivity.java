/*
 * Shows a scrollable list of countries fetched as JSON and returns the one the user taps to the
 * calling activity. onCreate reads the preselected country code and an optional source URL from
 * the intent extras, then binds the RecyclerView with an empty adapter. populateViews starts a
 * background fetch whose parsed CountryListData is stored in countriesListObj and pushed into the
 * adapter by setUpRecyclerView. The adapter calls back into onCountrySelect, which sets the result
 * and finishes. onDestroy cancels a pending fetch and releases the view bindings set up earlier.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.onboarding.modern.CountryData;
import com.belravel.common.android.onboarding.modern.CountryListData;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.adapters.CountryAdapter;
import com.belravel.nba.mobile.onboarding.custom.cowboys.listeners.CountrySelect;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CountrySelectionActivity extends YinzMenuActivity implements CountrySelect {


    @Override
    public String getAnalyticsMajorString() {
        return "SELECT_COUNTRY";
    }

    /**
     * Filled in by ButterKnife.bind in onCreate and set back to null when the binding is released
     * in onDestroy.
     */
    @BindView(com.belravel.nfl.cowboys.R.id.country_state_recycler_view)
    RecyclerView countryListRecyclerView;
    /**
     * Intent extra key holding the country code to show as preselected.
     */
    public static final String EXTRA_SELECTED_COUNTRY = "DSP User Account activity country selected";

    CountryAdapter adapter;
    private String selectedCountryCode;
    private String fetchJsonUrl;
    /**
     * Intent extra key for another URL to fetch the country JSON from.
     */
    public static final String EXTRA_COUNTRY_URL = "DSP User Account activity country url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();

        // Each extra is optional; a missing one leaves its field null, which makes the fetch use
        // the built-in URL.
        if(intent.hasExtra(EXTRA_SELECTED_COUNTRY)){
            selectedCountryCode = intent.getStringExtra(EXTRA_SELECTED_COUNTRY);
        }

        if(intent.hasExtra(EXTRA_COUNTRY_URL)){
            fetchJsonUrl = intent.getStringExtra(EXTRA_COUNTRY_URL);
        }

        super.onCreate(savedInstanceState);
        setContentView(com.belravel.nfl.cowboys.R.layout.activity_country_and_state_selection);

        unbinder = ButterKnife.bind(this);

        countryListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and only receives the list through updateData once the fetch
        // finishes; this activity is passed as the CountrySelect callback.
        adapter = new CountryAdapter(new ArrayList<>(), this, this);
        countryListRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void populateViews(){
        super.populateViews();

        // The spinner stays up until onError or the onNext step hides it.
        postShowSpinner();

        // subscribeOn(io) runs the blocking HTTP call off the main thread and
        // observeOn(mainThread) delivers results and errors on the main thread; the subscription
        // is kept so onDestroy can cancel it.
        countryListSubscription = getCountriesObservable().observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Subscriber<CountryListData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        postHideSpinner();
                        // The OK action is empty, so the popup only informs the user and the list
                        // stays empty.
                        Popup.actionPopup(CountrySelectionActivity.this, "ERROR",
                                "Could not fetch countries right now, defaulting to US. Please try again later.", new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                }, "OK");
                    }

                    @Override
                    public void onNext(CountryListData countriesListObj) {
                        DLog.v("SSO|cowboysSSO", "Received total countries : " + countriesListObj.getCountries().size());
                        // Stored on the activity for setUpRecyclerView; delivery is already on the
                        // main thread, so runOnUiThread runs the block at once.
                        CountrySelectionActivity.this.countriesListObj = countriesListObj;
                        CountrySelectionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                postHideSpinner();
                                setUpRecyclerView();
                            }
                        });
                    }
                });

    }

    /**
     * funnel to setup data at one place
     */
    private void setUpRecyclerView(){
        // Returns early when no list has arrived.
        if(countriesListObj == null){
            return;
        }

        // Example: with 200 countries and the selected code at position 10, that entry is marked
        // selected, the adapter gets 10 and the list scrolls there; a position outside 0..size-1,
        // such as -1, skips marking and scrolling but is still passed to updateData.
        int pos = countriesListObj.getCountryPosition(selectedCountryCode);

        //since preselected country would be available, select it pre-occurring of list
        if(pos > -1 && pos < countriesListObj.getCountries().size()){
            countriesListObj.getCountries().get(pos).getCountry().setSelected(true);
        }

        adapter.updateData(countriesListObj.getCountries(), pos);
        if(pos > -1 && pos < countriesListObj.getCountries().size() && countryListRecyclerView.getLayoutManager() != null) {
            countryListRecyclerView.getLayoutManager().scrollToPosition(pos);
        }

    }

    /**
     * For fetching list of all data
     */
    private Observable<CountryListData> getCountriesObservable() {
        // fromCallable defers the request until subscription, so it runs on the io scheduler
        // chosen in populateViews.
        return Observable.fromCallable(new Callable<CountryListData>() {
            @Override
            public CountryListData call() throws Exception {
                String url = "https://resources.example/shared/countries.json";

                // TextUtils.isEmpty treats null and "" alike, so either keeps the default URL.
                if(!TextUtils.isEmpty(fetchJsonUrl)){
                    url = fetchJsonUrl;
                }

                Request request = new Request.Builder()
                        .url(url)
                        .build();


                // execute() blocks until the response arrives; a network failure throws, and the
                // exception reaches onError.
                Response response = OkConnectionFactory.getCachedClient()
                        .newCall(request)
                        .execute();

                // On success the body is read as a string and parsed by Gson; on a non-2xx status
                // the response is closed unread and null is returned.
                if (response.isSuccessful()) {
                    return new Gson().fromJson(response.body().string(), CountryListData.class);
                } else {
                    response.close();
                    return null;
                }

            }
        });
    }

    private Subscription countryListSubscription;
    CountryListData countriesListObj;

    @Override
    public void onCountrySelect(CountryData country) {

        // Uses result code 3, not RESULT_OK, with the chosen CountryData under the
        // "SELECT_COUNTRY" extra, so callers must check for that code.
        Intent data = new Intent();
        data.putExtra("SELECT_COUNTRY", country);
        setResult(3, data);
        finish();

    }

    Unbinder unbinder;

    @Override
    protected  void onDestroy(){
        super.onDestroy();

        // Unsubscribing stops a fetch still in flight from delivering to this destroyed activity;
        // the view bindings are released afterwards.
        if (countryListSubscription != null && !countryListSubscription.isUnsubscribed()){
            countryListSubscription.unsubscribe();
            countryListSubscription = null;
        }

        unbinder.unbind();
    }

}

/*
 * Fetches a JSON list of states on an IO thread, shows it in a RecyclerView with the previously
 * chosen state marked and scrolled into view, and returns the state the user picks. The caller
 * passes the current state code, and optionally the list URL, through the two extras.
 * populateViews subscribes to the fetch, and the result is stored in stateListObj before the list
 * is filled on the UI thread. onDestroy releases the subscription and the view binding. A pick
 * sets result code 4 with the StateData under "SELECT_STATE" and finishes.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belravel.common.android.network.OkConnectionFactory;
import com.belravel.common.android.onboarding.modern.StateData;
import com.belravel.common.android.onboarding.modern.StateList;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.adapters.StateAdapter;
import com.belravel.nba.mobile.onboarding.custom.cowboys.listeners.StateSelect;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Recycler view based list of states; the chosen state is returned as the activity result.
 */
public class StateSelectionActivity extends YinzMenuActivity implements StateSelect {

    /**
     * Holds the code of the currently chosen state. When the extra is absent, selectedStateCode
     * stays null and is still passed to getStatePosition.
     */
    public static final String EXTRA_SELECTED_STATE = "DSP User Account activity state selected";
    /**
     * When this extra is absent or empty, getStatesObservable falls back to its built-in URL.
     */
    public static final String EXTRA_STATE_URL = "DSP User Account activity state url";

    @BindView(R.id.country_state_text_desc)
    TextView descText;
    @BindView(R.id.country_state_recycler_view)
    RecyclerView stateListRecyclerView;
    StateAdapter adapter;

    private Subscription stateListSubscription;
    Unbinder unbinder;
    StateList stateListObj;
    private String selectedStateCode, fetchJsonUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent.hasExtra(EXTRA_SELECTED_STATE))
            selectedStateCode = intent.getStringExtra(EXTRA_SELECTED_STATE);
        if(intent.hasExtra(EXTRA_STATE_URL))
            fetchJsonUrl = intent.getStringExtra(EXTRA_STATE_URL);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_and_state_selection);
        unbinder = ButterKnife.bind(this);
        descText.setText(R.string.select_your_state);

        stateListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; setUpRecyclerView supplies the data once the
        // fetch returns.
        adapter = new StateAdapter(new ArrayList<>(), this, this);
        stateListRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        postShowSpinner();
        // subscribeOn runs the blocking request on an IO thread and observeOn delivers the
        // callbacks on the main thread, so runOnUiThread in onNext runs its body at once.
        stateListSubscription = getStatesObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StateList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        postHideSpinner();
                        Popup.actionPopup(StateSelectionActivity.this, "ERROR",
                                "Could not fetch states list right now, defaulting to --. Please try again later.", new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                }, "OK");
                    }

                    @Override
                    public void onNext(StateList stateListObj) {
                        DLog.v("SSO|cowboysSSO", "Received total countries : " + stateListObj.getStates().size());
                        StateSelectionActivity.this.stateListObj = stateListObj;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                postHideSpinner();
                                setUpRecyclerView();
                            }
                        });
                    }
                });

    }

    private void setUpRecyclerView() {
        if (stateListObj == null)
            return;
        // The bounds check rejects both -1 and positions past the end; for example, position 5 in
        // a list of 5 states is not marked.
        int selectedPosition = stateListObj.getStatePosition(selectedStateCode);
        if(selectedPosition > -1 && selectedPosition < stateListObj.getStates().size()) {
            stateListObj.getStates().get(selectedPosition).setSelected(true);
        }

        // The position is passed even when it is out of range; only the marking and scrolling are
        // skipped.
        adapter.updateData(stateListObj.getStates(), selectedPosition);
        // Scrolls only for a valid position and when a layout manager is attached.
        if (selectedPosition > -1 && selectedPosition < stateListObj.getStates().size() && stateListRecyclerView.getLayoutManager() != null) {
            stateListRecyclerView.getLayoutManager().scrollToPosition(selectedPosition);
        }
    }

    /**
     * Nothing runs until subscription. The request then executes synchronously on the subscribing
     * thread, and a successful body is read as a string and parsed by Gson.
     */
    private Observable<StateList> getStatesObservable() {
        return Observable.fromCallable(new Callable<StateList>() {
            @Override
            public StateList call() throws Exception {
                String fetchUrl;
                if(!TextUtils.isEmpty(fetchJsonUrl))
                    fetchUrl = fetchJsonUrl;
                else
                    fetchUrl = "https://resources.example/shared/states.json";
                Request request = new Request.Builder()
                        .url(fetchUrl)
                        .build();
                Response response = OkConnectionFactory.getCachedClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    return new Gson().fromJson(response.body().string(), StateList.class);
                }
                // A failed HTTP status closes the response and yields null instead of throwing.
                response.close();
                return null;

            }
        });
    }

    @Override
    public void onStateSelect(StateData selectedState) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_STATE", selectedState);
        // Callers must test for result code 4, not RESULT_OK.
        setResult(4, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late fetch result from reaching this destroyed activity. unbind
        // then clears the view fields.
        if (this.stateListSubscription != null && !this.stateListSubscription.isUnsubscribed()) {
            this.stateListSubscription.unsubscribe();
            this.stateListSubscription = null;
        }
        unbinder.unbind();
    }

    @Override
    public String getAnalyticsMajorString() {
        return "SELECT_STATE";
    }

}

/*
 * Lets the user choose a fan type and save it to their profile. populateViews binds the views,
 * takes the first onboarding page that has fan types, shows its header image and requests the
 * "USER" profile segment with this activity as listener. When that segment arrives, the grid is
 * built with the stored value preselected. setContinueButtonState, the onFantypeItemSelected
 * method handed to the adapter, enables Continue, and Continue sends the chosen field and value
 * back with updateProfileSegment. The page field links populateViews to the later callback, so the
 * grid only appears after the fetch succeeds.
 */
package com.belravel.nba.mobile.profile;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.onboarding.modern.FanType;
import com.belravel.common.android.onboarding.modern.ModernOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.onboarding.custom.cowboys.adapters.FantypeAdapter;
import com.belravel.nba.mobile.onboarding.modern.listener.onFantypeItemSelected;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;
import java.util.List;

public class FanTypeSelectionActivity extends YinzMenuActivity implements onFantypeItemSelected, BelravelAccountManager.AccountRequestListener {

    public static String ONBOARDING_FAN_TYPE_PREF = "Custom Onboarding Activity Fan Type Pref";
    public static String TAG = "SSO|cowboysSSO|fantype";

    @BindView(R.id.custom_onboarding_personalize_header_image)
    ImageView headerImage;
    @BindView(R.id.custom_onboarding_personalize_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.custom_onboarding_personalize_continue)
    TextView continueButton;
    @BindView(R.id.custom_onboarding_personalize_skip)
    TextView skipButton;

    private FantypeAdapter mFanTypeAdapter;

    /**
     * Stored value of the fan-type profile field. It stays "" unless the fetched profile holds
     * that field.
     */
    String currentSelection = "";
    ModernOnboardingConfig configData;


    private Unbinder unbinder;

    @Override
    protected void populateViews() {
        super.populateViews();
        setContentView(R.layout.fragment_personalization_custom_onboarding);
        // Binding has to follow setContentView because it looks views up in the inflated layout.
        // The Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(FanTypeSelectionActivity.this);
        skipButton.setVisibility(View.GONE);
        configData = ModernOnboardingManager.getInstance().getConfig();
        // Without a config or with zero pages, the screen shows a toast and closes at once.
        if (configData != null && configData.getPages().size() > 0) {
            // The first page with a non-empty fan type list wins. If no page has one, page stays
            // null, no request is sent and the grid stays empty.
            for (Page pg : configData.getPages()) {
                if (pg.getFanTypes() != null && pg.getFanTypes().size() > 0) {
                    page = pg;
                    break;
                }
            }

            if (page != null) {
                if (!TextUtils.isEmpty(page.getHeaderImageUrl())) {
                    headerImage.setVisibility(View.VISIBLE);
                    Picasso.get().load(page.getHeaderImageUrl()).into(headerImage);
                } else {
                    headerImage.setVisibility(View.GONE);
                }
                // The answer arrives later through this activity's onSuccess or onFailure for
                // GET_PROFILE_SEGMENT.
                BelravelAccountManager.getProfileSegment("USER", this, false);
            }
        } else {
            Toast.makeText(FanTypeSelectionActivity.this, "Could not load your fan type preference right now, please try again later", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    /**
     * The profile field name comes from the first fan type only, which works because populateViews
     * picked a page whose list is non-empty. With no stored profile, or a profile lacking that
     * field, every item is deselected. Otherwise the stored value is compared case-insensitively
     * with each item's value: stored "season" selects the item valued "Season" and clears the
     * rest. An empty stored value leaves the selection flags as the config set them.
     */
    private void setUpFanTypesRecyclerView(Page page) {
        DLog.v(TAG, "setting up fantypes of total size " + page.getFanTypes().size() + " in a 3 column grid");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        List<FanType> fanTypes = page.getFanTypes();
        if (BelravelAccountManager.getStoredUserProfile() == null || !BelravelAccountManager.getStoredUserProfile().containsKey(page.getFanTypes().get(0).getmProfileField())) {
            for (FanType fanType : fanTypes) {
                fanType.setSelected(false);
            }
        } else {
            currentSelection = BelravelAccountManager.getStoredUserProfile().get(page.getFanTypes().get(0).getmProfileField()).value;
            if (!TextUtils.isEmpty(currentSelection)) {
                for (int i = 0; i < fanTypes.size(); i++) {
                    FanType fanType = fanTypes.get(i);
                    if (fanType.getmValue().equalsIgnoreCase(currentSelection)) {
                        fanType.setSelected(true);
                    } else {
                        fanType.setSelected(false);
                    }
                }
            }
        }
        // The adapter receives the same FanType objects whose selection flags were just set.
        mFanTypeAdapter = new FantypeAdapter(fanTypes, this, this);
        recyclerView.setAdapter(mFanTypeAdapter);
    }

    /**
     * Does nothing until the adapter exists, which only happens after the profile fetch succeeds,
     * or while nothing is selected. Otherwise it sends one field/value pair and waits for the
     * UPDATE_PROFILE_SEGMENT callback.
     */
    @OnClick(R.id.custom_onboarding_personalize_continue)
    public void clickContinue(TextView textView) {
        if (mFanTypeAdapter != null) {
            FanType fanType = mFanTypeAdapter.getSelectedFanType();
            if (fanType != null) {
                DLog.v(TAG, fanType.getmLabel());
                ArrayList<KeyValuePair> keyValuePairs = new ArrayList<>();
                keyValuePairs.add(new KeyValuePair(fanType.getmProfileField(), fanType.getmValue()));
                BelravelAccountManager.updateProfileSegment("USER", keyValuePairs, this);
            }
        }
    }

    @Override
    public void setContinueButtonState(int index) {
        if (index == -1) {
            continueButton.setTextColor(ContextCompat.getColor(FanTypeSelectionActivity.this, R.color.continue_txt_color));
            continueButton.setBackground(ContextCompat.getDrawable(FanTypeSelectionActivity.this, R.drawable.onboarding_unselected_rounded_button));
            continueButton.setClickable(false);
        } else {
            continueButton.setTextColor(ContextCompat.getColor(FanTypeSelectionActivity.this, R.color.primary_text));
            continueButton.setBackground(ContextCompat.getDrawable(FanTypeSelectionActivity.this, R.drawable.onboarding_selected_rounded_button));
            continueButton.setClickable(true);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this call the bound view fields are null. That is why the profile callback checks
        // isDestroyed before building the grid.
        unbinder.unbind();
    }


    /**
     * Written by populateViews and read by the GET_PROFILE_SEGMENT callback.
     */
    Page page = null;

    @Override
    public void onSuccess(AccountRequestType type, final Object response) {
        switch (type) {
            case GET_PROFILE_SEGMENT:
                DLog.v(TAG, "onSuccess : GET_PROFILE_SEGMENT");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left, and its views unbound, before the
                        // answer came.
                        if (!isDestroyed()) {
                            setUpFanTypesRecyclerView(page);
                        }
                    }
                });
                break;
            case UPDATE_PROFILE_SEGMENT:
                DLog.v(TAG, "onSuccess : UPDATE_PROFILE_SEGMENT");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FanTypeSelectionActivity.this, "Fantype successfully updated", Toast.LENGTH_SHORT).show();
                    }
                });
                finish();
                break;
        }
    }

    @Override
    public void onFailure(AccountRequestType type, int response_code, final SSOErrorResponse response) {
        switch (type) {
            case GET_PROFILE_SEGMENT:
                DLog.v(TAG, "onSuccess : GET_PROFILE_SEGMENT");
                DLog.v(TAG, "onFailure() called with: type = [" + type.toString() + "], response_code = [" + response_code + "], response = [" + response.errorMessage + "]");
                break;
            case UPDATE_PROFILE_SEGMENT:
                DLog.v(TAG, "onSuccess : UPDATE_PROFILE_SEGMENT");
                DLog.v(TAG, "onFailure() called with: type = [" + type.toString() + "], response_code = [" + response_code + "], response = [" + response.errorMessage + "]");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Popup.popup(FanTypeSelectionActivity.this, response.errorTitle, response.errorMessage);
                    }
                });
                break;
        }
    }
}

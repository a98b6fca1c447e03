/*
 * Gates a feature behind a check that the user is 21 or older, then opens the feature URL passed
 * in the intent. On resume it shows a spinner and asks the account manager for age data. If a
 * Facebook account is linked, the Facebook minimum age range decides between denial and launch.
 * Otherwise the stored birth date is parsed and tested, and a missing, unparseable or under-21
 * date, or any failed request, reveals the birth-date entry layout. The submit button tests the
 * date picker's value the same way, and every outcome updates the views through mainHandler.post.
 */
package com.belravel.nba.mobile.accounts;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.common.android.loading.LoadingActivity;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nfl.cowboys.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class SSOAgeCheckActivity extends LoadingActivity {

    /**
     * Intent extra holding the feature URL string; without it onCreate closes the activity.
     */
    public static final String TAG_FEATURE_YCURL = "SSO aged gated feature ycurl";

    /**
     * Set only in onCreate and handed to YCUrlResolver by launchFeature.
     */
    private YCUrl gatedFeatureYCUrl;
    private ProfileData profile;
    @BindView(R.id.sso_age_gate_date_picker)
    DatePicker datepicker;
    @BindView(R.id.button_text)
    TextView submit;
    @BindView(R.id.sso_age_gate_description)
    TextView description;
    @BindView(R.id.sso_age_gate_enter_birthdate_layout)
    LinearLayout birthdayLayout;

    private boolean requestAge = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().hasExtra(TAG_FEATURE_YCURL))
            gatedFeatureYCUrl = new YCUrl(getIntent().getStringExtra(TAG_FEATURE_YCURL));
        // Without a URL there is nothing to launch once the check passes, so the activity closes.
        if(gatedFeatureYCUrl == null) {
            Log.e("SSOAgeCheck", "No feature to age check");
            finish();
        }
        requestAge = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(requestAge) {
            showLoadingSpinner();

            // When Facebook is linked, the stored birth date is never consulted, even if that
            // request fails.
            if (BelravelAccountManager.isAccountLinked(AuthenticationType.FACEBOOK)) {

                BelravelAccountManager.getProfileSegment("FACEBOOK", new BelravelAccountManager.AccountRequestListener() {
                    @Override
                    public void onSuccess(AccountRequestType request, Object data) {
                        ProfileData profileData = (ProfileData) data;
                        // The lower bound of the range alone decides. For example, a minimum of 18
                        // gives 18 < 21 and is denied even if the user is older, and on success
                        // this branch never offers the entry fields.
                        if (profileData.getFacebookAgeRangeMin() < 21) {
                            denyAccess();
                        } else {
                            launchFeature();
                        }
                    }

                    @Override
                    public void onFailure(AccountRequestType request, int statusCode, SSOErrorResponse errResponse) {
                        showDOBEntryFields();
                    }
                }, false);
            } else {
                BelravelAccountManager.getBasicUserProfile(new BelravelAccountManager.AccountRequestListener() {
                    @Override
                    public void onSuccess(AccountRequestType request, Object data) {
                        profile = (ProfileData) data;
                        String dob = profile.getDob();
                        // A null or empty birth date cannot be tested, so the user is asked to
                        // enter one.
                        if(TextUtils.isEmpty(dob)) {
                            showDOBEntryFields();
                        } else {
                            Date dobDate = null;
                            try {
                                // A parse failure leaves dobDate null, which isUser21 rejects. A
                                // stored under-21 date also shows the entry fields rather than a
                                // denial.
                                dobDate = DateFormatter.DATE_FORMATTER_ISO_8601.parse(dob);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if(isUser21(dobDate)) {
                                launchFeature();
                            } else {
                                showDOBEntryFields();
                            }
                        }

                    }

                    @Override
                    public void onFailure(AccountRequestType request, int statusCode, SSOErrorResponse errResponse) {
                        showDOBEntryFields();
                    }
                });
            }
        }
    }

    /**
     * Posted so that it can be called from the account-manager callbacks as well as from the click
     * handler.
     */
    private void launchFeature() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                hideSpinner();
                YCUrlResolver.get().resolveUrl(gatedFeatureYCUrl, SSOAgeCheckActivity.this, URLResolver.LaunchType.REPLACE_TOP);
            }
        });
    }

    /**
     * Hides the picker and the submit button and swaps the description for the denied message, so
     * this screen offers no way to enter another date.
     */
    private void denyAccess() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                datepicker.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
                description.setText(R.string.sso_age_gate_denied);
                birthdayLayout.setVisibility(View.VISIBLE);
                hideSpinner();
            }
        });
    }

    /**
     * Only reveals the entry layout; the picker and submit button keep their current visibility.
     */
    private void showDOBEntryFields() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                birthdayLayout.setVisibility(View.VISIBLE);
                hideSpinner();
            }
        });
    }

    /**
     * The picker starts at today's date with no change listener, so its value is read only when
     * submit is clicked.
     */
    @Override
    public void populateViews() {
        setContentView(R.layout.sso_age_gate_activity);
        ButterKnife.bind(this);
        Calendar today =  Calendar.getInstance();
        datepicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), null);
        submit.setText(R.string.sso_age_gate_submit_btn_txt);
    }

    /**
     * Adds 21 years to the birth date, moves the time to the start of that day, and compares the
     * result with now. A user born on day D of year Y passes from midnight of day D in year Y+21.
     * Calendar.add clamps a 29 February birth date to 28 February in non-leap years.
     */
    private boolean isUser21(Date dob) {
        // an unparseable birth date cannot prove the age
        if (dob == null)
            return false;
        Calendar c = Calendar.getInstance();
        c.setTime(dob);
        c.add(Calendar.YEAR, 21);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime().getTime() < System.currentTimeMillis();
    }

    /**
     * Builds a date from the picker while keeping the current time of day, which isUser21 then
     * zeroes. The picker's month is 0-based like Calendar.MONTH, so the value copies over
     * directly. An under-21 entry is denied outright, unlike a stored birth date.
     */
    @OnClick(R.id.button_text)
    public void submitClick() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, datepicker.getYear());
        c.set(Calendar.MONTH, datepicker.getMonth());
        c.set(Calendar.DAY_OF_MONTH, datepicker.getDayOfMonth());
        if(isUser21(c.getTime())) {
            launchFeature();
        } else {
            denyAccess();
        }
    }

    /**
     * This override and the ones below give empty or false answers to the base class hooks, since
     * all data here comes from the account-manager calls in onResume.
     */
    @Override
    protected boolean shouldRefreshOnResume() {
        return false;
    }

    @Override
    protected int getLoadingPath() {
        return 0;
    }

    @Override
    protected void populate() {

    }

    @Override
    protected boolean loadRequired() {
        return false;
    }

    @Override
    protected String getLoadingUrl() {
        return "";
    }

    @Override
    protected boolean usesRefreshButton() {
        return false;
    }

    @Override
    public boolean shouldAutoupdate() {
        return false;
    }

}

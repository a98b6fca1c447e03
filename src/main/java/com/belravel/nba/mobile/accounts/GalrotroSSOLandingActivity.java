/*
 * Runs a sign-up and sign-in screen: a registration form checked locally and sent through
 * BelravelAccountManager, plus hand-offs to a BelraVel login activity, Facebook login and a
 * GalroTro OAuth flow, whose results all come back through onActivityResult. onCreate reads the
 * intent extras and picks the onboarding Page, taken from the intent or else the first LOGIN page
 * in the onboarding config, then builds the opt-in rows and the privacy text from that page.
 * Opt-in toggles collect in profileFields, and during onboarding a fan type read from shared
 * preferences is added. Successful registration, authentication or login-activity results push
 * these with updateProfileSegment, using this activity as the listener, then finish and pass the
 * feature URL to launchFeature.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.domain.common.model.user.AuthUser;
import com.belravel.common.android.bus.events.LoginSignUpCompleteEvent;
import com.belravel.common.android.model.WorkflowType;
import com.belravel.common.android.onboarding.modern.CountryData;
import com.belravel.common.android.onboarding.modern.LinkData;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Optin;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.PrivacyPolicy;
import com.belravel.common.android.onboarding.modern.StateData;
import com.belravel.common.android.thirdparty.AuthenticationType;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.KeyValuePair;
import com.belravel.common.android.util.Popup;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.belravel.nba.mobile.accounts.data.AccountCredentials;
import com.belravel.nba.mobile.accounts.data.RegistrationData;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;
import com.belravel.nba.mobile.accounts.register.YCRegisterAccountActivity;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSORegister;
import com.belravel.nba.mobile.onboarding.custom.cowboys.CustomOnboardingState;
import com.belravel.nba.mobile.onboarding.custom.cowboys.fragments.CustomOnboardingPersonalizationFragment;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;
import com.belravel.nfl.cowboys.R;
import com.belravel.galrotro.GalroTroIntegration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A sign-up and sign-in screen offering a registration form, BelraVel login, Facebook login and
 * GalroTro OAuth. On success it updates the profile, finishes, and opens the feature URL passed in
 * the intent.
 */
public class GalrotroSSOLandingActivity extends YinzMenuActivity implements BelravelAccountManager.AccountRequestListener {

	/**
	 * Log tag used by most log lines here; some Facebook and onboarding messages use their own
	 * tags.
	 */
	private static final String TAG = "SSO|cowboysSSO";

	@BindView(R.id.register_sso_email_input)
	EditText emailInput;

    @BindView(R.id.register_sso_pwd_input)
    EditText pwdInput;

    @BindView(R.id.register_sso_conf_pwd_input)
    EditText confPwdInput;

    @BindView(R.id.register_sso_state_input)
	EditText stateInput;

    @BindView(R.id.register_sso_first_name_input)
	EditText firstNameInput;

    @BindView(R.id.register_sso_last_name_input)
	EditText lastNameInput;

	@BindView(R.id.register_sso_optional_opt_in_container)
	LinearLayout optinsLinearLayout;

	/**
	 * Intent extra keys. The URL extra is parsed into featureYCUrl, the page extra must be a Page
	 * parcel, and the feature id is kept across saved instance state.
	 */
	public static final String EXTRA_FEATURE_YC_URL = "GalrotroSSOLandingActivity Extra YC Url";
	public static final String EXTRA_PAGE_OBJECT = "GalrotroSSOLandingActivity page object";
	public static final String EXTRA_IS_ONBOARDING = "GalrotroSSOLandingActivity if onboarding";
	public static final String EXTRA_FEATURE_ID = "GalrotroSSOLandingActivity Extra Feature Id";
	/**
	 * Defaults to "US", which shows the state picker rather than the free-text state field;
	 * replaced by the country picked in CountrySelectionActivity.
	 */
	private String selectedCountryCode = "US";
	/**
	 * Sent as the state for a US registration when the user never picks a state.
	 */
	private String selectedStateCode = "--";
	private Page page;
	/**
	 * Collects form values for registration; country and state are written as selections arrive.
	 * Set to null in onDestroy, which is why updateCountry and updateState check it.
	 */
	RegistrationData registerData;
	private Unbinder unbinder;
	private String featureType;
	private YCUrl featureYCUrl;
	/**
	 * Opt-in profile values, one pair per profile field, sent only after a successful
	 * registration.
	 */
	private ArrayList<KeyValuePair> profileFields;
	/**
	 * Holds at most the single fan-type pair added in onCreate, and only during onboarding.
	 */
	private ArrayList<KeyValuePair> fanTypeProfileFields;
	@BindView(R.id.register_sso_country_input)
	TextView countryInput;

	@BindView(R.id.register_sso_privacy_opt_in_textview)
	TextView privacyTextview;

	@BindView(R.id.privacy_layout)
	LinearLayout privacyLayout;

	@BindView(R.id.register_sso_privacy_opt_in)
	CheckBox privacyCheckbox;
	@BindView(R.id.register_sso_state_textview)
	TextView stateTextView;
	private boolean createAccountOptinsCleared = true;
	/**
	 * The page's own opt-in list. Toggles write checked state into these objects so
	 * isFormValidated can enforce mandatory opt-ins; stays null when no opt-ins are shown.
	 */
	private ArrayList<Optin> validationOptinList;
	/**
	 * Static, so it is shared by every instance; it is overwritten only when the intent carries
	 * the extra and is reset to false in onDestroy.
	 */
	private static boolean isOnboarding = false;
	@BindView(R.id.galrotro_landing_yc_login)
	TextView ycLoginButton;
	@BindView(R.id.galrotro_landing_facebook)
	TextView fbButton;
	/**
	 * Set when Facebook login starts. The next non-OAuth result is forwarded to the Facebook SDK
	 * and may start third-party authentication.
	 */
	public static boolean isFacebookWorkflow = false;
	@Override
	protected void onCreate(Bundle in) {
		super.onCreate(in);
		// featureYCUrl stays null without the extra, which launchFeature treats as nothing to
		// open.
		String stringExtra = getIntent().getStringExtra(EXTRA_FEATURE_YC_URL);
		featureType = getIntent().getStringExtra(EXTRA_FEATURE_ID);
		if(stringExtra != null) {
			this.featureYCUrl = new YCUrl(stringExtra);
		}
		// Without the extra the static value left by an earlier instance is kept.
		if(getIntent().hasExtra(EXTRA_IS_ONBOARDING)){
			isOnboarding = getIntent().getBooleanExtra(EXTRA_IS_ONBOARDING,false);
		}
		// The instanceof test also rejects a null parcel, so a missing or wrong-typed page falls
		// through to the config lookup.
		if (getIntent().hasExtra(EXTRA_PAGE_OBJECT) && getIntent().getParcelableExtra(EXTRA_PAGE_OBJECT) instanceof Page) {
			page = getIntent().getParcelableExtra(EXTRA_PAGE_OBJECT);
			DLog.v("cowboys|onboarding|sso", "Found onboarding page object in intent: " + page.getPageType());
		} else {
			// Takes the first config page whose type maps to LOGIN; with none, page stays null and
			// both the opt-ins and the privacy section are hidden.
			if (ModernOnboardingManager.getInstance().getConfig().getPages().size() > 0) {
				for (Page page : ModernOnboardingManager.getInstance().getConfig().getPages()) {
					if (CustomOnboardingState.fromString(page.getPageType()) == CustomOnboardingState.LOGIN) {
						this.page = page;
						break;
					}
				}
			}
		}
		registerData = new RegistrationData();
		profileFields = new ArrayList<>();
		fanTypeProfileFields = new ArrayList<>();
		if(isOnboarding) getFanTypefromPrefs();
		setContentView(R.layout.galrotro_sso_landing_activity);
		// The @BindView fields are null until this bind, so every view setup below must follow it;
		// onDestroy undoes it through unbinder.
		unbinder = ButterKnife.bind(this);
		// The opt-in container is shown only when the page has at least one opt-in.
		if (page != null && page.getOptInsList() != null && page.getOptInsList().size() > 0) {
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			if (layoutInflater != null) {
				// Clears any views already in the container before one row per opt-in is added.
				optinsLinearLayout.removeAllViews();
				optinsLinearLayout.setVisibility(View.VISIBLE);
				setUpOptins(page.getOptInsList(), layoutInflater);
			}
		} else optinsLinearLayout.setVisibility(View.GONE);
		// The Facebook button appears only when a FACEBOOK workflow is configured and its type
		// matches.
		SSOConfigData.Workflow config = BelravelAccountManager.getWorkflow(WorkflowType.FACEBOOK);
		if (config != null && config.type == WorkflowType.FACEBOOK ) {
			fbButton.setVisibility(View.VISIBLE);
			fbButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					setUpFacebookLogin();
				}
			});
		} else {
			fbButton.setVisibility(View.GONE);
		}
		ycLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SSOConfigData.Workflow config = BelravelAccountManager.getWorkflow(WorkflowType.BELRAVEL_LOGIN);
				// With no BELRAVEL_LOGIN workflow configured, the button does nothing.
				if (config != null) {
					startBelravelLogin(config);
				}
			}
		});
		if(page != null && page.hasPrivacyPolicy()){
			privacyLayout.setVisibility(View.VISIBLE);
			String terms_and_condition = page.getPrivacyPolicy().getLabel();
			final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(terms_and_condition);
			PrivacyPolicy privacyPolicy = page.getPrivacyPolicy();
			if(privacyPolicy.getLinks()!=null && privacyPolicy.getLinks().size()>0){
				//Need to loop over links and the strings, extract indexes, and setSpan on spannableStringBuilder at those indexes
				for (final LinkData link : privacyPolicy.getLinks()) {
					final int indexOfDescription = terms_and_condition.indexOf(link.getText());
					// Tapping the span opens the link URL in WebActivity, titled with the link
					// text and with the bottom nav menu hidden.
					spannableStringBuilder.setSpan(new ClickableSpan() {
						@Override
						public void onClick(View textView) {
							Intent intent = new Intent(GalrotroSSOLandingActivity.this, WebActivity.class);
							intent.putExtra(WebActivity.EXTRA_URL, link.getUrl());
							intent.putExtra("Web Activity extra show bottom nav menu",false);
							intent.putExtra(WebActivity.EXTRA_TITLE, link.getText());
							startActivity(intent);
						}
					}, indexOfDescription, indexOfDescription + link.getText().length(), 0);
					spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(0, 34, 68)), indexOfDescription, indexOfDescription + link.getText().length(), 0);
				}

			}
			// Without LinkMovementMethod the spans would show but taps would never reach
			// ClickableSpan.onClick.
			privacyTextview.setMovementMethod(LinkMovementMethod.getInstance());
			privacyTextview .setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
		}else{
			privacyLayout.setVisibility(View.GONE);
		}
		// Sets the initial state controls for the default country before any selection.
		setStateSelectionVisibility(selectedCountryCode);
	}

	/**
	 * A case-insensitive "US" shows the picker text view, whose code comes from
	 * StateSelectionActivity; any other country shows the free-text field. registerUserAcc reads
	 * the state from the same source this picks.
	 */
	private void setStateSelectionVisibility(String selectedCountryCode) {
		if(selectedCountryCode.equalsIgnoreCase("US")){
			stateTextView.setVisibility(View.VISIBLE);
			stateInput.setVisibility(View.GONE);
		}else{
			stateTextView.setVisibility(View.GONE);
			stateInput.setVisibility(View.VISIBLE);
		}
	}

	private void setUpOptins(List<Optin> optinList, LayoutInflater layoutInflater) {
		// Keeps the same list object, so checked state written by the toggle listener is what
		// isFormValidated reads later.
		validationOptinList = (ArrayList<Optin>) optinList;
		for (int i = 0;i < optinList.size(); i++) {
			final Optin optin = optinList.get(i);
			// Null entries get no row; the validation loops skip them too.
			if (optin == null) continue;
			// Inflated without a parent; the row is attached to the container at the end of the
			// loop body.
			View view = layoutInflater.inflate(R.layout.custom_onboarding_optin_layout,null);
			CheckBox checkBox =  view.findViewById(R.id.register_sso_optional_opt_in_checkbox);
			TextView description = view.findViewById(R.id.register_sso_optional_opt_in_text_description);
			// The tag lets the shared listener recover which Optin the toggled box belongs to.
			checkBox.setTag(optin);
			String optin_text_string = optin.getLabel();
			final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(optin_text_string);
			if(optin.getLinks()!=null && optin.getLinks().size()>0){
				//Need to loop over links and the strings, extract indexes, and setSpan on spannableStringBuilder at those indexes
				for (final LinkData link : optin.getLinks()) {
					// Same first-occurrence span placement as the privacy text: a clickable span
					// and a colour span over the link text.
					final int indexOfDescription = optin_text_string.indexOf(link.getText());
					spannableStringBuilder.setSpan(new ClickableSpan() {
						@Override
						public void onClick(View textView) {
							Intent intent = new Intent(GalrotroSSOLandingActivity.this, WebActivity.class);
							intent.putExtra(WebActivity.EXTRA_URL, link.getUrl());
							intent.putExtra("Web Activity extra show bottom nav menu",false);
							intent.putExtra(WebActivity.EXTRA_TITLE, link.getText());
							startActivity(intent);
						}
					}, indexOfDescription, indexOfDescription + link.getText().length(), 0);
					spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(0, 34, 68)), indexOfDescription, indexOfDescription + link.getText().length(), 0);
				}

			}
			description.setMovementMethod(LinkMovementMethod.getInstance());
			description.setText(spannableStringBuilder,TextView.BufferType.SPANNABLE);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
				{
					if(buttonView.getTag() instanceof Optin){
						Optin toggledOptin = (Optin) buttonView.getTag();
						final String profileField = toggledOptin.getProfileField();
						// Records the profile field with "true" or "false" as the value, replacing
						// any earlier value for that field.
						updateProfileFieldsKeyValuePairs(profileField,String.valueOf(isChecked));
						// Marks every opt-in in the list with the same label, matching by label
						// rather than by object.
						if(validationOptinList.contains(toggledOptin)){
							for(Optin optin: validationOptinList){
								if(optin != null && optin.getLabel().equals(toggledOptin.getLabel()))optin.setChecked(isChecked);
							}
						}
						DLog.v(TAG, "writing value (" + profileField + " , " + isChecked + ") to profileFields to be updated after successful sign up");
					}
				}
			});
			// Set after the listener is attached, so any change this default causes is recorded in
			// profileFields and validationOptinList just as a user tap would be.
			checkBox.setChecked(optin.isDefaultOn());
			optinsLinearLayout.addView(view);
		}
	}
	/**
	 * Removes the first pair with the same key, then appends the new one. Toggling a field on then
	 * off leaves one pair holding "false". The break right after the removal stops the loop from
	 * continuing over the changed list, which would throw ConcurrentModificationException.
	 */
	private void updateProfileFieldsKeyValuePairs(final String profileField, String checked) {
		for(KeyValuePair keyValuePair : profileFields){
			if(keyValuePair.getKey().equals(profileField)){
				profileFields.remove(keyValuePair);
				break;
			}
		}
		profileFields.add(new KeyValuePair(profileField,checked));
	}

	private void getFanTypefromPrefs(){
		SharedPreferences sharedPreferences = getSharedPreferences(CustomOnboardingPersonalizationFragment.ONBOARDING_FAN_TYPE_PREF,MODE_PRIVATE);
		// Falls back to key "fan_type" and value "casual" when the preferences hold nothing.
		String fanTypeKey = sharedPreferences.getString("fan_type_profile_key","fan_type");
		String fanTypeValue = sharedPreferences.getString("fan_type_profile_value","casual");
		fanTypeProfileFields.add(new KeyValuePair(fanTypeKey,fanTypeValue));
	}
	@Override
	protected void populateViews() {
		super.populateViews();
	}



	/**
	 * The flag is set before login starts, so onActivityResult forwards the next non-OAuth result
	 * to Facebook. Configured permissions are used when there are any; otherwise the fixed list is
	 * requested.
	 */
	private void setUpFacebookLogin() {
		isFacebookWorkflow = true;
		SSOConfigData.AuthAccount authAccount = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.FACEBOOK);
		if(authAccount.permissions.size() > 0){
			for (String permission : authAccount.permissions){
				DLog.v("SSO|Facebook","Facebook LoginButton Permission: " +  permission);
			}
			LoginManager.getInstance().logInWithReadPermissions(this, authAccount.permissions);
		}else{
			LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email", "basic_info"));
		}
	}

	/**
	 * Needs a current Facebook access token; its only caller checks that one exists. An already
	 * authenticated user has the account linked instead of signing in again.
	 */
	private void authenticateWithThirdPartyCreds() {
		AccountCredentials credentials = new AccountCredentials(AuthenticationType.FACEBOOK,
				AccessToken.getCurrentAccessToken().getToken());
		if(!BelravelAccountManager.isUserAuthenticated()){
			DLog.v(TAG,"GalrotroSSOLandingActivity : user is not already authenticated, so proceed to authenticate " + credentials.accountType.toString());
			authenticateUserAccounts(AuthenticationType.FACEBOOK,credentials);
		} else {
			DLog.v(TAG,"GalrotroSSOLandingActivity : user is already authenticated, so proceed to link account " + credentials.accountType.toString());
			linkAccounts(credentials);
		}
	}
	/**
	 * Request code 12 is matched in onActivityResult, where any result other than RESULT_CANCELED
	 * counts as a completed login.
	 */
	private void startBelravelLogin(SSOConfigData.Workflow loginConfig) {
		DLog.v(TAG,"Starting login activity for BELRAVEL_LOGIN");
		Intent intent = new Intent(this, YCLoginActivity.class);
		intent.putExtra("LoginActivity workflow config",loginConfig);
		intent.putExtra("via onboarding",true);
		startActivityForResult(intent,12);
	}

	/**
	 * Uses request code 10, which has no branch of its own in onActivityResult, so its result goes
	 * through the non-OAuth path. Third-party credentials are attached only when given.
	 */
	private void startBelravelRegistration(SSOConfigData.Workflow registrationConfig, AccountCredentials thirdPartyCredentials){
		DLog.v(TAG,"Starting registration activity for BELRAVEL_REGISTER");
		Intent intent = new Intent(this, YCRegisterAccountActivity.class);
		intent.putExtra("belravel registration workflow",registrationConfig);
		if (thirdPartyCredentials != null) {
			intent.putExtra("belravel registration workflow third party credentials", thirdPartyCredentials);
		}
		startActivityForResult(intent,10);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
		// Resets the shared static flag so the next instance starts out of onboarding unless its
		// intent says otherwise.
		isOnboarding = false;
		// Callbacks that arrive after destruction meet the null checks on these fields.
		registerData = null;
		profileFields = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// featureType is the only field this class saves and restores.
		outState.putString("FEATURE_TYPE",featureType);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		featureType = savedInstanceState.getString("FEATURE_TYPE");
	}


	@Override
	protected boolean hideorshowBottomNav() {
		// The bottom nav is shown except during onboarding.
		return !isOnboarding;
	}

	/**
	 * Opens country selection with request code 3, passing the page's countries URL only when it
	 * is non-empty.
	 */
	@OnClick(R.id.register_sso_country_input)
	public void countryClick(TextView clickView){
		DLog.v(TAG,"Launching Country selection screen");
		Intent countryIntent =  new Intent(this, CountrySelectionActivity.class);
		if(page != null && !TextUtils.isEmpty(page.getCountriesUrl()))
			countryIntent.putExtra("DSP User Account activity country url", page.getCountriesUrl());
		startActivityForResult(countryIntent, 3);
	}
	/**
	 * Opens state selection with request code 4, passing the page's states URL only when it is
	 * non-empty.
	 */
	@OnClick(R.id.register_sso_state_textview)
	public void stateTextViewClick(TextView clickView)
	{
		DLog.v(TAG,"Launching state selection screen");
		Intent stateInfoIntent =  new Intent(this, StateSelectionActivity.class);
		if(page != null && !TextUtils.isEmpty(page.getStatesUrl()))
			stateInfoIntent.putExtra("DSP User Account activity state url", page.getStatesUrl());
		startActivityForResult(stateInfoIntent, 4);
	}
	@OnClick(R.id.register_sso_create_acc)
	public void registerUserAcc(TextView clickView) {
		DLog.v(TAG,"Starting user acc registration flow");
		if(isFormValidated()) {
			registerData.setEmail(emailInput.getText().toString());
			registerData.setPassword(pwdInput.getText().toString());
			// For US the picked state code is sent, "--" if none was picked; otherwise the typed
			// state text is sent.
			registerData.setState(selectedCountryCode.equalsIgnoreCase("US") ? selectedStateCode : stateInput.getText().toString());
			// Written again here so the default "US" reaches registerData when the user never
			// opened the country picker.
			updateCountry(selectedCountryCode);
			registerData.setFirst(firstNameInput.getText().toString());
			registerData.setLast(lastNameInput.getText().toString());
			requestRegisterUser(registerData, AuthenticationType.BELRAVEL);
		}
	}
	/**
	 * Stores the box's state at the first click, then attaches a listener so later changes keep
	 * registerData in step. Each click installs a fresh listener in place of the previous one.
	 * isFormValidated reads the checkbox itself, not registerData.
	 */
	@OnClick(R.id.register_sso_privacy_opt_in)
	public void privacyOptinClick(CheckBox checkBox){
		registerData.setPrivacyOptin(String.valueOf(checkBox.isChecked()));
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				registerData.setPrivacyOptin(String.valueOf(isChecked));
			}
		});
	}
	/**
	 * Shows the spinner and posts an analytics event, then registers asynchronously with
	 * registerData.
	 */
	private void requestRegisterUser(RegistrationData registerData, final AuthenticationType authenticationType) {
		DLog.v(TAG,"Calling requestRegisterUser()");
		postShowSpinner();
		RxBus.getInstance().post(new AnalyticsEventSSORegister(authenticationType));
		BelravelAccountManager.registerUser(authenticationType, new BelravelAccountManager.AccountRequestListener() {
			@Override
			public void onSuccess(AccountRequestType type, Object response) {
				DLog.v(TAG,"Successfully enrolled in SSO.  finishing GalrotroSSOLandingActivity");
				postHideSpinner();
				if(isOnboarding){
					RxBus.getInstance().post(new LoginSignUpCompleteEvent());
					// During onboarding the fan-type pair is merged into the opt-in values so a
					// single profile update carries both; profileFields may be null after
					// onDestroy.
					if(fanTypeProfileFields != null){
						if(profileFields!= null)profileFields.addAll(fanTypeProfileFields);
					}
				}
				// The profile is updated only when there is something to send; the result reaches
				// this activity's onSuccess or onFailure.
				if(profileFields!= null && profileFields.size() > 0) BelravelAccountManager.updateProfileSegment("USER",profileFields,GalrotroSSOLandingActivity.this);
				finish();
				launchFeature(featureYCUrl);
			}

			@Override
			public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
				DLog.v(TAG,"Failed SSO.  Code: " + responseCode + " title: " + response.errorTitle + " msg: " + response.errorMessage);
				postHideSpinner();
				// runOnUiThread keeps the popup on the main thread whatever thread the callback
				// arrives on.
				runOnUiThread(() -> Popup.popup(GalrotroSSOLandingActivity.this, response.errorTitle, response.errorMessage));
			}
		},registerData);
	}

	/**
	 * Checks run in order and the first failure shows a popup and returns false: names, email,
	 * password, confirmation, mandatory privacy, then mandatory opt-ins.
	 */
	private boolean isFormValidated() {
		String firstName = firstNameInput.getText().toString();
		String lastName= lastNameInput.getText().toString();
        String email = emailInput.getText().toString();
        String pwd = pwdInput.getText().toString();
        String confPwd = confPwdInput.getText().toString();

		if(TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)){
			Popup.popup(this, getString(R.string.error_popup_invalid_details_title), getString(R.string.error_popup_invalid_details_message));
			return false;
		}
		// The email must be non-empty and match Android's EMAIL_ADDRESS pattern.
		if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			Popup.popup(this, getString(R.string.error_popup_invalid_details_title), getString(R.string.error_popup_invalid_details_message));
			return false;
		} else if (TextUtils.isEmpty(pwd) || !(pwd.matches("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,150}"))) {
			Popup.popup(this, getString(R.string.error_popup_invalid_details_title), getString(R.string.error_popup_invalid_details_message));
			return false;
		} else if (TextUtils.isEmpty(confPwd) || !(confPwd.matches("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,150}")) || !confPwd.equals(pwd)){
			Popup.popup(this,getString(R.string.error_popup_invalid_details_title),getString(R.string.error_popup_pwd_mismatch_message));
			return false;
		}
		// The privacy box is required only when the page's policy is marked mandatory.
		if(page != null && page.hasPrivacyPolicy() && page.getPrivacyPolicy().isMandatory()){
			if(!privacyCheckbox.isChecked()){
				Popup.popup(this,getString(R.string.error_popup_invalid_details_title),getString(R.string.error_popup_privacy_optin));
				return false;
			}
		}
		if(validationOptinList!=null && validationOptinList.size()>0){
			for (Optin optin : validationOptinList){
				// Reads the checked state mirrored into the Optin objects by the toggle listener.
				if(optin != null && optin.isMandatory() && !optin.isChecked()){
					Popup.popup(this,getString(R.string.error_popup_invalid_details_title),getString(R.string.error_popup_accept_mandatory_optin));
					return false;
				}
			}
		}
		return true;
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Country result: stores the code, switches the state controls, writes the code into
		// registerData and shows the country name. The selected state code is left as it was.
		if (requestCode == 3 && data != null && data.hasExtra("SELECT_COUNTRY")) {
			final CountryData countryData = data.getParcelableExtra("SELECT_COUNTRY");
			selectedCountryCode = countryData.getCountryId();
			setStateSelectionVisibility(selectedCountryCode);
			updateCountry(selectedCountryCode);
			countryInput.setText(countryData.getCountryname());
		}
		// State result: stores the code in the field and in registerData and shows the state name.
		if (requestCode == 4 && data != null && data.hasExtra("SELECT_STATE")) {
			final StateData stateData = data.getParcelableExtra("SELECT_STATE");
			selectedStateCode = stateData.getStateId();
			setStateSelectionVisibility(selectedCountryCode);
			updateState(selectedStateCode);
			stateTextView.setText(stateData.getStateName());
		}
		// Login result: any result other than cancel is a completed login. During onboarding only
		// the fan type is pushed, not the opt-in values.
		if (requestCode == 12 && resultCode != RESULT_CANCELED) {
			if(isOnboarding){
				RxBus.getInstance().post(new LoginSignUpCompleteEvent());
				if(fanTypeProfileFields != null) {
					if(fanTypeProfileFields.size()>0) {
						DLog.v(TAG, "Update profile");
						BelravelAccountManager.updateProfileSegment("USER", fanTypeProfileFields, this);
					}
				}
			}
			finish();
			launchFeature(featureYCUrl);
		}
		// The OAuth request code gets this branch; every other code, including 3, 4 and 12, falls
		// into the else branch below.
		if (requestCode == OAuthClient.REQUEST_OAUTH) {
			if(resultCode == OAuthClient.RESULT_OK) {
				com.galrotro.domain.common.model.auth.AccessToken token = data.getParcelableExtra(OAuthClient.EXTRA_AUTH_ACCESS_TOKEN);
				AuthUser user = data.getParcelableExtra(OAuthClient.EXTRA_AUTH_USER);
				DLog.v(TAG,"GalrotroSSOLandingActivity : Auth SUCCESS! token found for userId : " + user.id);
				// An empty token value leads to no sign-in and no message.
				if(!TextUtils.isEmpty(token.getValue().getValue())) {

					// Signs in with the GalroTro token when no user is authenticated, otherwise
					// links it to the current account.
					AccountCredentials credentials = new AccountCredentials(AuthenticationType.GALROTRO, token.getValue().getValue());
					if(!BelravelAccountManager.isUserAuthenticated()){
						DLog.v(TAG,"GalrotroSSOLandingActivity : user is not already authenticated, so proceed to authenticate " + credentials.accountType.toString());
						authenticateUserAccounts(AuthenticationType.GALROTRO,credentials);
					} else {
						DLog.v(TAG,"GalrotroSSOLandingActivity : user is already authenticated, so proceed to link account " + credentials.accountType.toString());
						linkAccounts(credentials);
					}
				}
			} else {
				DLog.v(TAG,"GalrotroSSOLandingActivity : onActivityResult failed" + resultCode);
				if(!GalroTroIntegration.isAuthenticated()){
					DLog.v("cowboysSSO","GalrotroSSOLandingActivity : log in canceled ?");
				}
			}

		} else{
			// Reads an optional SSO result code string from the returned data.
			String yc_sso_result_code = null;
			if(data != null){
				yc_sso_result_code = data.getStringExtra("YC SSO auth result code");
				DLog.v("SSO","Found SSO result code: " + yc_sso_result_code);
			}
			if(yc_sso_result_code!=null){
				SSOLandingActivity.SSOResultCode.valueOf(yc_sso_result_code);
			}
			// Facebook handling runs only for RESULT_OK while the Facebook flag is set; the
			// callback manager gets the result first, then a current token starts third-party
			// authentication.
			if (resultCode == RESULT_OK && isFacebookWorkflow) {
				// Pass the activity result back to the Facebook SDK
				if(callbackManager != null){
					callbackManager.onActivityResult(requestCode, resultCode, data);
					DLog.v("SSO|cowboysSSO|Facebook","Facebook callbackManager.onActivityResult ");
				}
				if (AccessToken.getCurrentAccessToken() != null) {
					DLog.v("SSO|cowboysSSO|Facebook","Facebook Login onActivityResult: ");
					authenticateWithThirdPartyCreds();
				}
			}
			// Cleared after every non-OAuth result, so a later unrelated result is not taken for
			// Facebook.
			isFacebookWorkflow = false;

		}
	}

	private void updateCountry(String selectedCountryCode) {
		// Skipped once onDestroy has nulled registerData; the log line still runs.
		if(registerData != null)registerData.setCountryCode(selectedCountryCode);
		DLog.v(TAG,"Country code updated to " + selectedCountryCode);
	}

	private void updateState(String selectedStateCode) {
		// Skipped once onDestroy has nulled registerData; the log line still runs.
		if(registerData != null)registerData.setState(selectedStateCode);
		DLog.v(TAG,"State Id updated to " + selectedStateCode);
	}

	/**
	 * Shows the spinner and authenticates with the given credentials. On success, during
	 * onboarding, it sends only the fan-type pair, then finishes and launches the feature; on
	 * failure it shows the server's error popup.
	 */
	public void authenticateUserAccounts(final AuthenticationType authenticationType, final AccountCredentials credentials) {
		postShowSpinner();
		BelravelAccountManager.authenticateUser(authenticationType,  new BelravelAccountManager.AccountRequestListener() {
			@Override
			public void onSuccess(AccountRequestType type, Object response) {
				DLog.v(TAG,"GalrotroSSOLandingActivity : onSuccess  authenticateUser for type : " + authenticationType.toString());
				if(isOnboarding){
					RxBus.getInstance().post(new LoginSignUpCompleteEvent());
					if(fanTypeProfileFields != null && fanTypeProfileFields.size()>0){
						BelravelAccountManager.updateProfileSegment("USER",fanTypeProfileFields,GalrotroSSOLandingActivity.this);
					}
				}
				postHideSpinner();
				finish();
				launchFeature(featureYCUrl);
			}
			@Override
			public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
				DLog.v(TAG,"GalrotroSSOLandingActivity : onFailure  authenticateUser for type : " + authenticationType.toString());
				postHideSpinner();
				runOnUiThread(() -> Popup.popup(GalrotroSSOLandingActivity.this, response.errorTitle, response.errorMessage));
			}
		}, credentials);

	}
	/**
	 * Links the credentials to the signed-in account without a spinner or finish; both outcomes
	 * are only logged, so the user stays on this screen.
	 */
	public void linkAccounts(final AccountCredentials credentials) {
		BelravelAccountManager.linkAccount(new BelravelAccountManager.AccountRequestListener() {
			@Override
			public void onSuccess(AccountRequestType type, Object response) {
				DLog.v(TAG,"GalrotroSSOLandingActivity : onSuccess  linkAccount " + credentials.accountType.toString());
			}
			@Override
			public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
				DLog.v(TAG,"GalrotroSSOLandingActivity : onFailure  linkAccount " + credentials.accountType.toString());
			}
		},credentials);
	}

	/**
	 * Listener for the updateProfileSegment calls made above; it only logs, and request types
	 * other than the two cases are ignored.
	 */
	@Override
	public void onSuccess(AccountRequestType type, Object response) {
		switch (type) {
			case GET_PROFILE_SEGMENT:
				DLog.v(TAG,"onSuccess : GET_PROFILE_SEGMENT");
				break;
			case UPDATE_PROFILE_SEGMENT:
				DLog.v(TAG,"onSuccess : UPDATE_PROFILE_SEGMENT");
				break;
		}
	}

	/**
	 * Logs profile request failures for the same two types; other types are ignored.
	 */
	@Override
	public void onFailure(AccountRequestType type, int responseCode, SSOErrorResponse response) {
		switch (type) {
			case GET_PROFILE_SEGMENT:
				DLog.v(TAG,"onSuccess : GET_PROFILE_SEGMENT");
                DLog.v(TAG, "onFailure() called with: type = [" + type.toString() + "], response_code = [" + responseCode + "], response = [" + response.errorMessage + "]");
				break;
			case UPDATE_PROFILE_SEGMENT:
				DLog.v(TAG,"onSuccess : UPDATE_PROFILE_SEGMENT");
                DLog.v(TAG, "onFailure() called with: type = [" + type.toString() + "], response_code = [" + responseCode + "], response = [" + response.errorMessage + "]");
				break;
		}
	}

	private void launchFeature(YCUrl featureYcUrl) {
		// Only BelraVel feature URLs are opened. Null, empty or other URLs are logged and dropped,
		// leaving the user wherever finish() returns them.
		if (featureYcUrl == null || TextUtils.isEmpty(featureYcUrl.toStringUrl())) {
			DLog.v(TAG,"found parameter ycUrl isnt a valid ycUrl");
		} else if(featureYcUrl.isBelraVelFeature()) {
			DLog.v(TAG,"found parameter ycUrl " + featureYcUrl.getBelraVelId() + " to launch after sign in complete, launching the related activity now.");
			// Each caller has already called finish(), but the activity can still serve as the
			// context for resolving the URL until it is destroyed.
			YCUrlResolver.get().resolveUrl(featureYcUrl, this);
		} else {
			DLog.v(TAG,"found parameter ycUrl isnt a Belravel Feature");
		}
	}
}

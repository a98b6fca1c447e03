/*
 * Shows the fan-type personalization page of the onboarding flow. It reads the page at its index
 * from the shared onboarding config, shows an optional header image and lays the page's fan types
 * out in a three-column grid. The grid's adapter calls setContinueButtonState whenever the
 * selection changes; that records the position and switches the continue button between its
 * disabled and enabled looks, hiding or showing skip to match. Continue saves the chosen fan type
 * in private shared preferences and asks the host to move to the next page index, while skip ends
 * onboarding through the host activity. The host must implement CustomOnboardingFlow, and the
 * bound views are usable only between onCreateView and onDestroyView.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.onboarding.custom.cowboys.CustomOnboardingActivity;
import com.belravel.nba.mobile.onboarding.custom.cowboys.adapters.FantypeAdapter;
import com.belravel.nba.mobile.onboarding.custom.cowboys.listeners.CustomOnboardingFlow;
import com.belravel.nba.mobile.onboarding.modern.listener.onFantypeItemSelected;
import com.belravel.nfl.cowboys.R;

public class CustomOnboardingPersonalizationFragment extends Fragment implements onFantypeItemSelected{
    /**
     * Serves as the name of the private SharedPreferences file that setFanTypeInPrefs writes the
     * two fan type keys into.
     */
    public static String ONBOARDING_FAN_TYPE_PREF = "Custom Onboarding Activity Fan Type Pref";
    private Context mContext;
    ModernOnboardingConfig configData;
    private CustomOnboardingFlow customOnboardingFlow;
    private Unbinder unbinder;

    /**
     * Index of this page in the config's page list, read from the arguments in onCreate; -1 means
     * no index was passed, which skips the view setup and keeps continue from advancing.
     */
    private int pageIndex = -1;
    @BindView(R.id.custom_onboarding_personalize_continue)
    TextView continueButton;
    @BindView(R.id.custom_onboarding_personalize_skip)
    TextView skipButton;
    @BindView(R.id.custom_onboarding_personalize_header_image)
    ImageView headerImage;
    @BindView(R.id.custom_onboarding_personalize_recycler)
    RecyclerView recyclerView;
    private FantypeAdapter mFanTypeAdapter;
    /**
     * Static, so the last selected grid position is shared by every instance of this fragment and
     * outlives view and fragment recreation; -1 means nothing is selected, and onResume reapplies
     * any other value to the buttons.
     */
    private static int currentIndx = -1;

    /**
     * Carries the page index in the arguments bundle so that onCreate can restore it; for example,
     * newInstance(2) gives pageIndex 2, and continue then asks the host for page 3.
     */
    public static CustomOnboardingPersonalizationFragment newInstance(int pageIndx) {
        CustomOnboardingPersonalizationFragment fragment = new CustomOnboardingPersonalizationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CustomOnboardingActivity.BUNDLE_CURRENT_PAGE_INDEX, pageIndx);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host context must implement CustomOnboardingFlow, or this cast throws
        // ClassCastException on attach.
        customOnboardingFlow = (CustomOnboardingFlow)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        customOnboardingFlow = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() instanceof CustomOnboardingActivity) {
            ((CustomOnboardingActivity)getActivity()).setOnboardingState("PERSONALIZATION");
        }

        // Restores the enabled continue state after the view is rebuilt, because
        // populateAndSetupViews always starts with continue not clickable; a stored -1 keeps that
        // default.
        if(currentIndx > -1){
            performButtonStateChanges(currentIndx);
        }
        DLog.v("onboarding|cowboys|fantype", "found currentIdx as "+currentIndx);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null && getArguments().containsKey(CustomOnboardingActivity.BUNDLE_CURRENT_PAGE_INDEX)) {
            pageIndex = getArguments().getInt(CustomOnboardingActivity.BUNDLE_CURRENT_PAGE_INDEX);
            DLog.v("onboarding|cowboys|fantype", "found page index as "+pageIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personalization_custom_onboarding, container, false);
        // Binds the annotated view fields and click handlers, which must happen before
        // populateAndSetupViews touches the views; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        populateAndSetupViews();

        return view;
    }

    private void populateAndSetupViews() {
        continueButton.setClickable(false);
        configData = ModernOnboardingManager.getInstance().getConfig();
        // Proceeds only when the index points inside the config's page list; otherwise the header
        // and grid stay as the layout defines them and no adapter is created.
        if(pageIndex > -1 && configData.getPages().size() > pageIndex) {
            Page fantypePage = configData.getPages().get(pageIndex);
            // A null or empty URL hides the header image instead of loading it.
            if(!TextUtils.isEmpty(fantypePage.getHeaderImageUrl())){
                headerImage.setVisibility(View.VISIBLE);
                Picasso.get().load(fantypePage.getHeaderImageUrl()).into(headerImage);
            }else {
                headerImage.setVisibility(View.GONE);
            }


            setUpFanTypesRecyclerView(fantypePage);
        }
    }

    private void setUpFanTypesRecyclerView(Page fantypePage) {
        DLog.v("onboarding|cowboys|fantype", "setting up fantypes of total size "+fantypePage.getFanTypes().size()+" in a 3 column grid");
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Passing this fragment lets the adapter report selection changes through
        // setContinueButtonState.
        mFanTypeAdapter = new FantypeAdapter(fantypePage.getFanTypes(),mContext,this);
        recyclerView.setAdapter(mFanTypeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.custom_onboarding_personalize_continue)
    public void clickContinue(TextView textView) {
        // The adapter exists only when the page index was valid; without it nothing is saved, but
        // the flow can still advance.
        if(mFanTypeAdapter!=null){
            setFanTypeInPrefs(mFanTypeAdapter.getSelectedFanType());
        }
        if(customOnboardingFlow!=null && pageIndex != -1){
            // Advances the host by one page index, for example from page 1 to page 2.
            customOnboardingFlow.setState(pageIndex+1);
        }
    }

    @OnClick(R.id.custom_onboarding_personalize_skip)
    public void clickSkip(TextView textView) {
        if(getActivity()!=null && getActivity() instanceof CustomOnboardingActivity){
            ((CustomOnboardingActivity)getActivity()).completeOnboarding();
        }
    }

    public void setFanTypeInPrefs(FanType fanType) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(ONBOARDING_FAN_TYPE_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null fan type writes nothing and leaves any previously saved keys in place.
        if(fanType!=null){
            DLog.v("CustomOnboardingFanType", "Storing prefs for fan type: " + fanType.getmLabel() +
                    " fan type profile field: " + fanType.getmProfileField() +
                    " fan type value: " + fanType.getmValue());
            // Stores the profile field name and its value under fixed keys; apply updates the
            // in-memory preferences at once and writes them to disk in the background.
            editor.putString("fan_type_profile_key", fanType.getmProfileField());
            editor.putString("fan_type_profile_value", fanType.getmValue());
            editor.apply();
        }
    }

    @Override
    public void setContinueButtonState(int position){
        DLog.v("SSO|onboarding|cowboys", "setContinueButtonState for index " + position);
        // Saved before restyling so that onResume can reapply the same state later.
        currentIndx = position;
        performButtonStateChanges(position);
    }

    private void performButtonStateChanges(int position) {
        // A position of -1 means no fan type is selected, so continue gets the unselected look, is
        // not clickable and skip is offered; any other position enables continue and hides skip.
        if(position == -1){
            continueButton.setTextColor(ContextCompat.getColor(mContext, R.color.continue_txt_color)); // for continue
            continueButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.onboarding_unselected_rounded_button));
            continueButton.setClickable(false);
            skipButton.setVisibility(View.VISIBLE);
        }
        else {
            continueButton.setTextColor(ContextCompat.getColor(mContext, R.color.primary_text)); // for continue
            continueButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.onboarding_selected_rounded_button));
            continueButton.setClickable(true);
            skipButton.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows one onboarding page of push notification switches built from the modern onboarding config,
 * asks once for notification permission, and sends switch changes to BetterC2DMManager.
 * onCreateView reads the page at pageIndex and turns each push group into a master GROUP_ALL
 * switch plus one switch per category. It may also open the permission dialog. Switch taps and
 * permission results go through changeSettingStatus, which shows the spinner until the manager
 * calls back into onSettingsUpdateSuccess or onSettingsUpdateError. switchList ties on-screen
 * switches to tag ids, and tag_data_current_groups holds every category on the page so defaults
 * can be reset. The host activity must implement CustomOnboardingFlow, which is told the next page
 * index.
 */
package com.belravel.nba.mobile.onboarding.custom.cowboys.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.onboarding.modern.ModernOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.PushCategory;
import com.belravel.common.android.onboarding.modern.PushGroup;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.onboarding.custom.cowboys.CustomOnboardingActivity;
import com.belravel.nba.mobile.onboarding.custom.cowboys.listeners.CustomOnboardingFlow;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;

public class CustomOnboardingNotificationsFragment extends Fragment implements BetterC2DMManager.RegistrationListener {
    public static final String EXTRA_FROM_POPUP = "Notifications enabled from popup";

    private Context mContext;

    @BindView(R.id.custom_onboarding_notifications_continue_button)
    TextView continueButton;

    @BindView(R.id.custom_onboarding_notifications_table_list_frame)
    LinearLayout listFrame;

    @BindView(R.id.custom_onboarding_notifications_header_image)
    ImageView headerImage;

    @BindView(R.id.yinz_menu_activity_spinner_frame)
    View spinnerFrame;

    @BindView(R.id.yinz_menu_activity_spinner)
    ProgressSpinner spinner;

    /**
     * Set in setupList to each group's GROUP_ALL tag in turn, so after all groups are built it
     * holds the last group's one; switch click handlers compare against it at click time.
     */
    private NotificationTag enableGroupAll;
    private SwitchCompat[] switch_new;
    private SwitchCompat[] switch_old;
    private SwitchCompat settingSwitch;
    /**
     * Every switch on screen, master and category alike, each carrying its NotificationTag as its
     * view tag; switchForId searches this list by tag id.
     */
    private ArrayList<SwitchCompat> switchList;
    /**
     * Category tags from all push groups of this page, never a GROUP_ALL tag; stays null when the
     * page is missing from the config, which makes setDefaultTags return at once.
     */
    private NotificationTags tag_data_current_groups;

    /**
     * -1 means no index was passed in the arguments; then no list is built and clickContinue does
     * nothing.
     */
    private int pageIndex = -1;
    private CustomOnboardingFlow customOnboardingFlow;
    private boolean disabling = false;
    private ActivityResultLauncher<String> permissionLauncher;

    private Unbinder unbinder;
    private LayoutInflater inflater;

    /**
     * Cleared by initNotifications, so the dialog is offered at most once per fragment instance,
     * even when the view is rebuilt.
     */
    private boolean showNotificationPopup = true;

    /**
     * The page index travels in the arguments so it survives fragment recreation; onCreate reads
     * it back.
     */
    public static CustomOnboardingNotificationsFragment newInstance(int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt(CustomOnboardingActivity.BUNDLE_CURRENT_PAGE_INDEX, pageIndex);
        CustomOnboardingNotificationsFragment fragment = new CustomOnboardingNotificationsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException if the host does not implement CustomOnboardingFlow; the flow
        // is later told which page to show next.
        customOnboardingFlow = (CustomOnboardingFlow) mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the flow cleared, the refusal and continue paths see null and skip navigation after
        // detach.
        mContext = null;
        customOnboardingFlow = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks the host's state as "PUSH" only when the host is CustomOnboardingActivity; other
        // hosts are left alone.
        if (getActivity()instanceof CustomOnboardingActivity){
            ((CustomOnboardingActivity) getActivity()).setOnboardingState("PUSH");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(CustomOnboardingActivity.BUNDLE_CURRENT_PAGE_INDEX)) {
            pageIndex = getArguments().getInt(CustomOnboardingActivity.BUNDLE_CURRENT_PAGE_INDEX);
            DLog.v("onboarding|cowboys|fantype", "found page index as "+pageIndex);
        }
        switchList = new ArrayList<>();
        // mContext is set in onAttach, which runs before onCreate, so it is non-null here.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The launcher is registered while the fragment is being created. Its callback runs when
        // the system permission dialog, launched from initNotifications, closes, and it branches
        // to the passed or failed path.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        permissionCallbackPassed();
                    } else {
                        permissionCallbackFailed();
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notifications_custom_onboarding, container, false);
        unbinder = ButterKnife.bind(this, root);

        ModernOnboardingConfig config = ModernOnboardingManager.getInstance().getConfig();

        // The bounds check needs more pages than the index: pageIndex 2 needs at least 3 pages.
        // Otherwise no rows are built and tag_data_current_groups keeps its earlier value.
        if (pageIndex != -1 && config != null && config.getPages() != null && config.getPages().size() > pageIndex) {
            setUpHeaderImage(config.getPages().get(pageIndex));

            // collects the category tags of all push groups on this page
            tag_data_current_groups = new NotificationTags(new Node());
            for (PushGroup group: config.getPages().get(pageIndex).getPushGroups()) {
                setupListFromPushGroup(group);
            }
        }

        // After the first view the flag is false, so coming back to this page does not prompt
        // again.
        if (showNotificationPopup) {
            initNotifications();
        }

        // For a user who has already opted in, this page's defaults are applied and sent again
        // each time the view is built.
        if (BetterC2DMManager.HAS_OPTED_IN) {
            setDefaultTags(tag_data_current_groups);
        }

        return root;
    }

    private void setUpHeaderImage(Page page) {
        // Pages without a header image URL leave the layout's image as it is.
        if(!TextUtils.isEmpty(page.getHeaderImageUrl())){
            Picasso.get().load(page.getHeaderImageUrl()).into(headerImage);
        }
    }

    /**
     * Builds one list per group: a GROUP_ALL master tag labelled with the group label, then one
     * tag per category with its own default. Only the category tags also go into
     * tag_data_current_groups, so page-wide defaults never include a master switch. The same
     * NotificationTag objects are shared by both lists.
     */
    private void setupListFromPushGroup(PushGroup group) {
        NotificationTags tag_data = new NotificationTags(new Node());

        NotificationTag groupAll = new NotificationTag("GROUP_ALL", group.getGroupLabel(), group.getGroupDefaultVal(), true);
        tag_data.addTag(groupAll);

        for (PushCategory category: group.getGroupCategoriesList()) {
            NotificationTag childTag = new NotificationTag(category.getTagId(), category.getDescriptionLabel(), category.getCategoryDefaultVal(), false);
            tag_data.addTag(childTag);
            tag_data_current_groups.addTag(childTag);
        }

        setupList(tag_data);
    }

    private void setupList(final NotificationTags tag_data) {
        ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow> rows = new ArrayList<>();

        if(tag_data != null){
            // Hidden tags and GEOFENCED_PUSH get no row. Header tags become label rows and every
            // other tag becomes a switch row.
            for (final NotificationTag tag : tag_data) {
                if (!tag.hidden) {
                    if (!tag.tag_id.equals("GEOFENCED_PUSH")) {
                        if(tag.isHeader)
                        {
                            rows.add(new ApplicationSettingsActivity.ApplicationSettingsRow(tag.description));
                        }
                        else
                        {
                            if (tag.tag_id.equals("GROUP_ALL")) {
                                enableGroupAll = tag;
                            }

                            rows.add(new ApplicationSettingsActivity.ApplicationSettingsRow(tag));
                        }
                    }
                }
            }

            populateList(rows, tag_data);
        }
    }

    /**
     * Inflates one view per switch row into listFrame and wires its click handling. tag_data is
     * captured by each listener, so a master switch acts on the categories of the group it was
     * built with.
     */
    private void populateList(ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow> rows, final NotificationTags tag_data) {
        for (final ApplicationSettingsActivity.ApplicationSettingsRow row : rows)
        {
            View rowView = null;

            switch (row.type)
            {
                case NOTIFICATION_SETTING:
                {
                    rowView = getEnableSettingRow(row);
                    final NotificationTag tag = row.tag;

                    final SwitchCompat s = rowView.findViewById(R.id.setting_switch_button);

                    s.setVisibility(View.VISIBLE);
                    ((TextView) rowView.findViewById(R.id.setting_label)).setText(tag.description.toUpperCase());

                    // The tag stored on the switch is what switchForId and the master-switch check
                    // read later.
                    s.setTag(tag);

                    switchList.add(s);

                    // The starting state comes from the manager's stored value for this id. After
                    // that, a group toggle with enabled_by_default is forced on whatever the
                    // stored value is.
                    if( BetterC2DMManager.getTag(tag.tag_id).enabled )
                    {
                        s.setChecked(true);
                    }
                    else {
                        s.setChecked(false);
                    }

                    if (tag.isGroupToggle && tag.enabled_by_default) {
                        s.setChecked(true);
                    }

                    s.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v)
                        {
                            // Before opt-in a tap sends nothing, though the switch keeps the state
                            // the tap gave it.
                            if (BetterC2DMManager.HAS_OPTED_IN) {
                                // The master switch applies to every category in this group's
                                // tag_data.
                                if (s.getTag().equals(enableGroupAll)) {
                                    // The tap has already toggled the switch, so isChecked is the
                                    // new state the user chose.
                                    if (s.isChecked()) {
                                        {
                                            s.setChecked(true);

                                            if (getActivity() != null) {
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        enableAllPush(tag_data);
                                                    }
                                                });
                                            }


                                            DLog.v("turning on: " + tag.description);
                                        }
                                    } else {{
                                            s.setChecked(false);

                                            if (getActivity() != null) {
                                                getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        disableAllPush(tag_data);
                                                    }
                                                });
                                            }

                                            DLog.v("turning off: " + tag.description);
                                        }
                                    }
                                } else {
                                    // A single category sends only its own id and its new state.
                                    if (s.isChecked()) {
                                        {
                                            s.setChecked(true);

                                            changeSettingStatus(tag.tag_id, true);

                                            DLog.v("turning on: " + tag.description);
                                        }
                                    } else {{
                                            s.setChecked(false);

                                            changeSettingStatus(tag.tag_id, false);

                                            DLog.v("turning off: " + tag.description);
                                        }
                                    }
                                }
                            }
                        }
                    });

                    break;
                }
                case HEADER:
                {
                    getHeaderRow(row);
                    break;
                }
            }

            if (null != rowView)
            {
                listFrame.addView(rowView);
            }
        }

        DLog.v("cowboys|onboarding|tags", "Finished with populate list");
    }

    /**
     * Group toggles use the plain row layout and categories use the indented one. The label set
     * here is replaced in populateList by the upper-cased description.
     */
    private View getEnableSettingRow(ApplicationSettingsActivity.ApplicationSettingsRow row)
    {
        View rowView;
        if (row.tag.isGroupToggle) {
            rowView = inflater.inflate(R.layout.custom_onboarding_notification_settings_row, null);
        } else {
            rowView = inflater.inflate(R.layout.custom_onboarding_notification_settings_indent_row, null);
        }
        ((TextView) rowView.findViewById(R.id.setting_label)).setText(row.header);
        settingSwitch = rowView.findViewById(R.id.setting_select_all_switch_button);
        return rowView;
    }

    private View getHeaderRow(ApplicationSettingsActivity.ApplicationSettingsRow row)
    {
        View rowView = inflater.inflate(R.layout.table_header_row, null);
        ((TextView) rowView.findViewById(R.id.setting_label)).setText(row.header);
        return rowView;
    }

    /**
     * Linear search by tag id. When no switch matches, it returns a new switch attached to no
     * layout, so setChecked on it changes nothing on screen and callers need no null check.
     */
    private SwitchCompat switchForId(ArrayList<SwitchCompat> switchList, String id) {
        for (SwitchCompat currentSwitch : switchList) {
            NotificationTag source = (NotificationTag) currentSwitch.getTag();
            if (source.tag_id.equals(id)) {
                return currentSwitch;
            }
        }
        return new SwitchCompat(mContext);
    }

    /**
     * Shows the spinner before the request. This fragment is the listener, so
     * onSettingsUpdateSuccess or onSettingsUpdateError hides it again.
     */
    private void changeSettingStatus(String id, boolean on)
    {
        DLog.v("BELRAVEL C2DM Settings", "Changing settings for one tag " + id);
        postShowSpinner();
        BetterC2DMManager.updateSetting(id, on, this);
    }

    /**
     * tags and enable are parallel arrays: enable[i] is the new state for tags[i].
     */
    private void changeSettingStatus(String[] tags, boolean enable[])
    {
        DLog.v("BELRAVEL C2DM Settings", "Changing settings for multiple tags");
        postShowSpinner();
        BetterC2DMManager.updateSetting(tags, enable, this);
    }

    /**
     * Drops the master toggles so only category ids are sent, turns each matching switch off, then
     * sends all of them as one batch. For example, a group with a master switch and categories A
     * and B sends tags {A, B} with values {false, false}.
     */
    private void disableAllPush(NotificationTags tag_data)
    {
        tag_data = tag_data.withoutGroupToggles();
        String tags[] = new String[tag_data.size()];
        boolean userChoices[] = new boolean[tag_data.size()];

        // First explicitly set all to false
        for (int i = 0; i < tag_data.size(); i++)
        {
            NotificationTag tag = tag_data.get(i);
            tags[i] = tag.tag_id;
            userChoices[i] = false;

            SwitchCompat switch_obj = switchForId(switchList, tag.tag_id);

            if (null != switch_obj)
            {
                switch_obj.setChecked(false);
            }

            DLog.v("BELRAVEL C2DM Settings","Submitting change request for all tags: ");
        }

        changeSettingStatus(tags, userChoices);
    }

    /**
     * Works like disableAllPush, but every value is true and the matching switches are turned on.
     */
    private void enableAllPush(NotificationTags tag_data)
    {
        tag_data = tag_data.withoutGroupToggles();
        String tags[] = new String[tag_data.size()];
        boolean userChoices[] = new boolean[tag_data.size()];

        // First explicitly set all to true
        for (int i = 0; i < tag_data.size(); i++)
        {
            NotificationTag tag = tag_data.get(i);
            tags[i] = tag.tag_id;
            userChoices[i] = true;

            SwitchCompat switch_obj = switchForId(switchList, tag.tag_id);

            if (null != switch_obj)
            {
                switch_obj.setChecked(true);
            }

            DLog.v("BELRAVEL C2DM Settings","Submitting change request for all tags: ");
        }

        changeSettingStatus(tags, userChoices);
    }

    /**
     * Resets every category on the page, across all groups, to its enabled_by_default value, both
     * on screen and in one batched update. It runs when the view is built for an opted-in user and
     * after a successful opt-in.
     */
    private void setDefaultTags(NotificationTags tag_data) {
        // Without this page in the config there are no tags to reset.
        if (null == tag_data) {
            return;
        }
        String tags[] = new String[tag_data.size()];
        boolean userChoices[] = new boolean[tag_data.size()];

        for (int i = 0; i < tag_data.size(); i++) {
            NotificationTag tag = tag_data.get(i);
            tags[i] = tag.tag_id;
            userChoices[i] = tag.enabled_by_default;

            SwitchCompat switch_obj = switchForId(switchList, tag.tag_id);
            switch_obj.setChecked(tag.enabled_by_default);
        }
        DLog.v("BELRAVEL C2DM Settings","Submitting change request for default tags: ");
        for (int i = 0; i < tags.length; i++) {
            DLog.v("tags[" + i + "] = " + tags[i]);
            DLog.v("values[" + i + "] = " + userChoices[i]);
        }

        changeSettingStatus(tags, userChoices);
    }

    /**
     * Both outcomes only hide the spinner; the switches keep what the user set, even when the
     * update failed.
     */
    public void onSettingsUpdateSuccess()
    {
        postHideSpinner();
    }

    public void onSettingsUpdateError()
    {
        postHideSpinner();
    }

    /**
     * Registration results are handled by the listener passed to optIn in
     * permissionCallbackPassed, not by these methods.
     */
    public void onRegistrationSuccess(BetterC2DMManager.C2DMCode errorCode)
    {

    }

    public void onRegistrationError(BetterC2DMManager.C2DMCode errorCode)
    {

    }

    /**
     * Prompts only if the user has not answered yet or has not opted in. The dialog cannot be
     * cancelled, so the user must pick one of its two buttons. Enable starts the system permission
     * request, whose answer reaches the callback registered in onCreate; the other button counts
     * as a refusal.
     */
    private void initNotifications()
    {
        FragmentActivity activity = getActivity();
        showNotificationPopup = false;

        if( !BetterC2DMManager.HAS_ACKED || !BetterC2DMManager.HAS_OPTED_IN )
        {
            AlertDialog alertDialog =
                    new AlertDialog.Builder(activity)
                            .setTitle(getResources().getString(R.string.push_notification_dialog_title))
                            .setMessage(getResources().getString(R.string.push_app_name) + " " + getResources().getString(R.string.push_notifications_dialog_message))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.push_notifications_enable), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.push_notifications_disable), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    permissionCallbackFailed();
                                }
                            })
                            .create();
            alertDialog.show();
        }
    }

    private void permissionCallbackFailed() {
        // The answer is persisted with a synchronous commit and mirrored in the static flag, so
        // the prompt is not offered again. This needs an attached activity.
        final SharedPreferences prefs = getActivity().getSharedPreferences("C2DM Preferences File Name", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean("Pref Has Acked", true);
        editor.commit();
        BetterC2DMManager.HAS_ACKED = true;

        // Refusing also moves the flow past this page, e.g. from page index 2 to state 3.
        if (null != customOnboardingFlow) {
            customOnboardingFlow.setState(pageIndex + 1);
        }
    }

    /**
     * Records the answer the same way a refusal does, then opts in. Unlike a refusal it does not
     * change the page: the user stays to adjust switches and leaves with the continue button.
     */
    private void permissionCallbackPassed() {
        final SharedPreferences prefs = getActivity().getSharedPreferences("C2DM Preferences File Name", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();

        postShowSpinner();

        editor.putBoolean("Pref Has Acked", true);
        editor.commit();
        BetterC2DMManager.HAS_ACKED = true;

        BetterC2DMManager.optIn(true, new BetterC2DMManager.RegistrationListener() {
            @Override
            public void onRegistrationSuccess(BetterC2DMManager.C2DMCode errorCode)
            {
                DLog.v("Notification registrion success.");
                // Defaults are applied on the UI thread and only while the fragment is attached,
                // since setDefaultTags changes switches.
                if (getActivity() != null) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setDefaultTags(tag_data_current_groups);
                            postHideSpinner();
                        }
                    });
                }
            }

            @Override
            public void onRegistrationError(BetterC2DMManager.C2DMCode errorCode)
            {
                DLog.v("Failed to register for notifications. Code: " + errorCode);
                // On failure the spinner is hidden and nothing else changes; HAS_ACKED stays true.
                postHideSpinner();
            }

            @Override
            public void onSettingsUpdateSuccess() {}

            @Override
            public void onSettingsUpdateError() {}
        });
    }

    @OnClick(R.id.custom_onboarding_notifications_continue_button)
    public void clickContinue(TextView view) {
        // Advances only when a page index was supplied: index 1 moves the flow to state 2.
        if (null != customOnboardingFlow && pageIndex!=-1) {
            customOnboardingFlow.setState(pageIndex + 1);
        }
    }

    public void showSpinner() {
        showLoadingSpinner();
    }

    public void hideSpinner() {
        // The views are null after onDestroyView unbinds them, so these checks let late calls do
        // nothing.
        if (null != spinnerFrame && null != spinner) {
            spinnerFrame.setVisibility(View.GONE);
            spinner.stopAnimation();
        }
    }

    public void postShowSpinner() {
        // Does nothing once detached, since there is no activity to post to.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSpinner();
                }
            });
        }
    }

    public void postHideSpinner() {
        // Settings callbacks from the manager reach the spinner through here, on the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideSpinner();
                }
            });
        }
    }

    protected void showLoadingSpinner() {
        if (null != spinnerFrame && null != spinner) {
            spinnerFrame.setVisibility(View.VISIBLE);
            spinner.startAnimation();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; the spinner helpers check for that.
        unbinder.unbind();
        // The next view gets switches of its own.
        switchList.clear();
    }
}

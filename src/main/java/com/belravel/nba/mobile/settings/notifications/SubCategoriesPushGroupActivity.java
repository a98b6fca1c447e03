/*
 * Shows the categories of one push group as a list of switches and sends their on/off changes
 * through BetterC2DMManager. The group arrives as an Intent extra in onCreate; populateViews turns
 * it into a "GROUP_ALL" toggle tag followed by one tag per category, filters them in setupList,
 * and builds the switch rows in populateList. A click on the group toggle sets every category
 * switch and sends one batched update; a click on any other switch sends a single update, and only
 * while the user has opted in. Each update shows the spinner; this activity is the listener that
 * hides it again and, on failure, resets the switches from the stored settings. Before any of
 * that, initNotifications asks once for consent when push is not yet acknowledged or not opted in.
 */
package com.belravel.nba.mobile.settings.notifications;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belravel.common.android.onboarding.modern.PushCategory;
import com.belravel.common.android.onboarding.modern.PushGroup;
import com.belravel.common.android.ui.ProgressSpinner;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;
import com.belravel.nfl.cowboys.R;

import java.util.ArrayList;

public class SubCategoriesPushGroupActivity extends YinzMenuActivity implements BetterC2DMManager.RegistrationListener {

    public static final String EXTRA_PUSH_GROUP_OBJECT = "main PushGroup object to load on screen";
    public static final String EXTRA_FROM_POPUP = "Notifications enabled from popup";

    private PushGroup groupObj;
    private ArrayList<SwitchCompat> switchList;
    private LayoutInflater inflater;
    private Context mContext;
    private SwitchCompat settingSwitch;
    private int pageIndex = -1;
    private SwitchCompat[] switch_new;
    private SwitchCompat[] switch_old;
    private boolean disabling = false;
    private NotificationTags tag_data_current_groups;
    private NotificationTag enableGroupAll; // if this switch is turned off then all the other switches are off, if this is turned on then every other setting is turned on
    private boolean showNotificationPopup = true;

    @BindView(R.id.custom_onboarding_notifications_table_list_frame) LinearLayout listFrame;
    @BindView(R.id.yinz_menu_activity_spinner_frame) View spinnerFrame;
    @BindView(R.id.yinz_menu_activity_spinner) ProgressSpinner spinner;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // groupObj is set before super.onCreate, and populateViews reads it, so it must be in
        // place before the views are built; without the extra it stays null and the list stays
        // empty.
        if(this.getIntent() != null && this.getIntent().hasExtra(EXTRA_PUSH_GROUP_OBJECT)) {
            this.groupObj = getIntent().getParcelableExtra(EXTRA_PUSH_GROUP_OBJECT);
        }


        super.onCreate(savedInstanceState);
    }


    @Override
    protected void populateViews() {
        super.populateViews();
        setContentView(R.layout.activity_sub_categories_push_group);
        unbinder = ButterKnife.bind(this);

        switchList = new ArrayList<SwitchCompat>();
        // Reuses the inflater held by the superclass for every row inflated below.
        inflater = inflate;
        mContext = this;

        //the passed in category data should tell us which categories are in the group.
        if(groupObj != null) {

             if(groupObj.getGroupCategoriesList().size() > 0) {
                 // tag_data_current_groups is only created for a non-empty group and so stays null
                 // otherwise, which setDefaultTags checks for; for a group of 3 categories it ends
                 // up with 3 tags.
                 tag_data_current_groups = new NotificationTags(new Node());
                 setupListFromPushGroup();
             }
         }

        if (showNotificationPopup) {
            initNotifications();
        }

    }

    private void setupListFromPushGroup(){
        //iterate over categories and add the categories that the group expects
        //make them INDENTED..
        //indicate a toggle button for "all" or none

        NotificationTags allTags = new NotificationTags(new Node());
        // The toggle tag is added first so its row appears above the category rows; with 3
        // categories allTags holds 4 tags while tag_data_current_groups holds only the 3 category
        // tags.
        NotificationTag groupTag = new NotificationTag("GROUP_ALL",groupObj.getGroupLabel(),groupObj.getGroupDefaultVal(),true);
        allTags.addTag(groupTag);
        for(PushCategory category: groupObj.getGroupCategoriesList()){
            NotificationTag tag = new NotificationTag(category.getTagId(),category.getDescriptionLabel(),category.getCategoryDefaultVal(),false);
            allTags.addTag(tag);
            // The same tag objects go into both collections, so the list rows and the
            // default-setting pass refer to identical tags.
            tag_data_current_groups.addTag(tag);
        }

        setupList(allTags);
    }


    private void setupList(NotificationTags tags) {
        ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow> rows = new ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow>();

        if (tags != null) {

            //loop over all the push tags, skipping hidden and geofenced ones
            for (NotificationTag tag : tags) {
                if (!tag.hidden) {
                    if (!tag.tag_id.equals("GEOFENCED_PUSH")) {
                        if (tag.isHeader) {
                            rows.add(new ApplicationSettingsActivity.ApplicationSettingsRow(tag.description));
                        } else {

                            if (tag.tag_id.equals("GROUP_ALL")) {
                                    // The toggle tag is kept so the click handler can tell the
                                    // group switch apart from the category switches by comparing
                                    // each switch's tag to it with equals.
                                    enableGroupAll = tag;
                            }
                            rows.add(new ApplicationSettingsActivity.ApplicationSettingsRow(tag));
                        }
                    }
                }
            }
            populateList(rows, tags);
        }
    }

    private void populateList(ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow> rows, final NotificationTags tags) {

        // Clears any earlier rows so that a rebuild does not leave duplicate switches in the
        // frame.
        listFrame.removeAllViews();

        for(ApplicationSettingsActivity.ApplicationSettingsRow row : rows) {
            View rowView = null;

            switch(row.type){
                case NOTIFICATION_SETTING:
                    rowView = getEnableSettingRow(row);
                    final NotificationTag tag = row.tag;

                    // This switch, not the one held in settingSwitch, is the one that is wired to
                    // the click handler and tracked in switchList.
                    final SwitchCompat switchButton = rowView.findViewById(R.id.setting_switch_button);
                    switchButton.setVisibility(View.VISIBLE);

                    TextView description = rowView.findViewById(R.id.setting_label);
                    description.setText(tag.description);

                    // The tag stored on the switch lets switchForId and onSettingsUpdateError map
                    // each switch back to its tag_id.
                    switchButton.setTag(tag);
                    switchList.add(switchButton);

                    // The initial state comes from the setting stored by BetterC2DMManager, not
                    // from the category default.
                    if (BetterC2DMManager.getTag(tag.tag_id).enabled) {
                        switchButton.setChecked(true);
                    } else {
                        switchButton.setChecked(false);
                    }

                    switchButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Clicks made while not opted in send nothing to BetterC2DMManager.
                            if (BetterC2DMManager.HAS_OPTED_IN) {
                                if(switchButton.getTag().equals(enableGroupAll)){
                                    // By the time onClick runs, a SwitchCompat has already toggled
                                    // itself, so isChecked is the state the user just chose.
                                    if (switchButton.isChecked()) {
                                        switchButton.setChecked(true);

                                        SubCategoriesPushGroupActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The master switch updates every category in
                                                // the list.
                                                enableAllPush(tags);
                                            }
                                        });

                                        DLog.v("turning on: " + tag.description);
                                    } else {
                                        switchButton.setChecked(false);

                                        SubCategoriesPushGroupActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                disableAllPush(tags);
                                            }
                                        });

                                        DLog.v("turning off: " + tag.description);
                                    }
                                }
                                else{
                                    if (switchButton.isChecked()) {
                                        switchButton.setChecked(true);
                                        // A category switch changes only its own tag, and the
                                        // group toggle's switch is left as it is.
                                        changeSettingStatus(tag.tag_id, true);
                                        DLog.v("turning on: " + tag.description);
                                    } else {
                                        switchButton.setChecked(false);
                                        changeSettingStatus(tag.tag_id, false);
                                        DLog.v("turning off: " + tag.description);
                                    }
                                }
                            }
                        }
                    });

                    listFrame.addView(rowView);
                    break;
                case HEADER:
                    rowView = getHeaderRow(row);
                    break;
                default:
                    rowView = null;
                    break;
            }
        }
        DLog.v("cowboys|settings|tags", "Finished with populate list");
    }

    private View getEnableSettingRow(ApplicationSettingsActivity.ApplicationSettingsRow row) {

        View rowView;
        // The group toggle uses the plain row layout; category rows use the indented layout.
        if(row.tag.isGroupToggle){
            rowView = inflater.inflate(R.layout.custom_onboarding_notification_settings_row, null);
        }
        else{
            rowView = inflater.inflate(R.layout.custom_onboarding_notification_settings_indent_row, null);
        }

        TextView description = rowView.findViewById(R.id.setting_label);
        description.setText(row.header);

        settingSwitch = rowView.findViewById(R.id.setting_select_all_switch_button);

        return rowView;
    }


    private View getHeaderRow(ApplicationSettingsActivity.ApplicationSettingsRow row) {
        View rowView = inflater.inflate(R.layout.table_header_row, null);

        TextView description = rowView.findViewById(R.id.setting_label);
        description.setText(row.header);

        return rowView;
    }

    /**
     * Linear search by tag_id; when no switch matches, it returns a new SwitchCompat that is not
     * attached to the screen, so callers can call setChecked without a null check and nothing
     * visible changes.
     */
    private SwitchCompat switchForId(ArrayList<SwitchCompat> switches, String id) {
        for (SwitchCompat s : switches) {
            if (((NotificationTag) s.getTag()).tag_id.equals(id)) {
                return s;
            }
        }
        return new SwitchCompat(mContext);
    }

    private void changeSettingStatus(String id, boolean status) {
        DLog.v("BELRAVEL C2DM Settings", "Changing settings for one tag " + id);

        // The spinner is hidden again in onSettingsUpdateSuccess or onSettingsUpdateError, since
        // this activity is the listener.
        postShowSpinner();
        BetterC2DMManager.updateSetting(id, status, this);
    }

    /**
     * tag_ids and values are parallel arrays, and all the changes go to BetterC2DMManager in one
     * request with this activity as listener.
     */
    private void changeSettingStatus(String[] tag_ids, boolean[] values) {
        DLog.v("BELRAVEL C2DM Settings", "Changing settings for multiple tags");

        postShowSpinner();
        BetterC2DMManager.updateSetting(tag_ids, values, this);
    }

    // Turn off all notifications
    private void disableAllPush(NotificationTags tags) {
        // Removing the group toggle tags leaves only category ids, so the "GROUP_ALL" id is never
        // sent to BetterC2DMManager.
        tags = tags.withoutGroupToggles();
        // tag_ids and status are parallel: index i in both refers to tags.get(i). For a group with
        // 3 categories, tags holds those 3 entries.
        String[] tag_ids = new String[tags.size()];
        boolean[] status = new boolean[tags.size()];

        for (int i = 0; i < tags.size(); i++) {
            NotificationTag tag = tags.get(i);
            tag_ids[i] = tag.tag_id;
            status[i] = false;
            // The category switches are updated on screen at once, before the request completes;
            // onSettingsUpdateError puts them back if it fails.
            SwitchCompat tempSwitchSearchedFor = switchForId(switchList, tag.tag_id);
            if (tempSwitchSearchedFor != null) {
                tempSwitchSearchedFor.setChecked(false);
            }

            DLog.v("BELRAVEL C2DM Settings", "Submitting disableAll request for all tags: ");
        }

        changeSettingStatus(tag_ids, status);
    }

    // Turn on all notifications
    private void enableAllPush(NotificationTags tags) {
        // Mirrors disableAllPush with every value true; for 3 categories this sends 3 ids, each
        // paired with true.
        tags = tags.withoutGroupToggles();
        String[] tag_ids = new String[tags.size()];
        boolean[] status = new boolean[tags.size()];

        for (int i = 0; i < tags.size(); i++) {
            NotificationTag tag = tags.get(i);
            tag_ids[i] = tag.tag_id;
            status[i] = true;
            SwitchCompat tempSwitchSearchedFor = switchForId(switchList, tag.tag_id);
            if (tempSwitchSearchedFor != null) {
                tempSwitchSearchedFor.setChecked(true);
            }

            DLog.v("BELRAVEL C2DM Settings", "Submitting enableAll request for all tags: ");
        }

        changeSettingStatus(tag_ids, status);
    }

    private void initNotifications() {

        // The same preferences file and "Pref Has Acked" key are written by both dialog buttons
        // below.
        SharedPreferences prefs = this.getSharedPreferences("C2DM Preferences File Name", Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefs_editor = prefs.edit();

        // Cleared first, so a later call to populateViews does not ask again.
        showNotificationPopup = false;

        // The dialog appears when either flag is false, so a user who acknowledged but never opted
        // in is asked again.
        if (!BetterC2DMManager.HAS_ACKED || !BetterC2DMManager.HAS_OPTED_IN) {
            final SubCategoriesPushGroupActivity activity = this;

            // The dialog cannot be cancelled, so the user must choose either to enable or to
            // decline.
            new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.push_notification_dialog_title)).setMessage(getResources().getString(R.string.push_app_name) + " " + getResources().getString(R.string.push_notifications_dialog_message))
                    .setCancelable(false).setPositiveButton(getResources().getString(R.string.push_notifications_enable), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    postShowSpinner();

                    // The acknowledgement is saved both to preferences, using commit so it is
                    // written synchronously, and to the static flag that the checks here read.
                    prefs_editor.putBoolean("Pref Has Acked", true);
                    prefs_editor.commit();
                    BetterC2DMManager.HAS_ACKED = true;

                    // Registration reports to its own listener; the defaults applied on success go
                    // through changeSettingStatus, whose update callbacks reach this activity,
                    // which is why the two update methods here are empty.
                    BetterC2DMManager.optIn(true, new BetterC2DMManager.RegistrationListener() {
                        @Override
                        public void onRegistrationSuccess(BetterC2DMManager.C2DMCode c2DMCode) {
                            DLog.v("Notification registrion success.");

                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Applies each category's default to its switch and its
                                        // stored setting; when the group has no categories the
                                        // null check in setDefaultTags makes this a no-op, and the
                                        // spinner is then hidden.
                                        setDefaultTags(tag_data_current_groups);
                                        postHideSpinner();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onRegistrationError(BetterC2DMManager.C2DMCode c2DMCode) {
                            DLog.v("Failed to register for notifications. Code: " + c2DMCode);
                            postHideSpinner();
                        }

                        @Override
                        public void onSettingsUpdateSuccess() {

                        }

                        @Override
                        public void onSettingsUpdateError() {

                        }
                    });

                    dialog.dismiss();
                }

            }).setNegativeButton(getResources().getString(R.string.push_notifications_disable), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    prefs_editor.putBoolean("Pref Has Acked", true);
                    prefs_editor.commit();
                    BetterC2DMManager.HAS_ACKED = true;

                    // Declining still records the acknowledgement, then closes the screen without
                    // changing any setting.
                    SubCategoriesPushGroupActivity.this.finish();
                }

            }).create().show();
        }
    }

    /**
     * Set the input tags to the default
     */
    private void setDefaultTags(NotificationTags tag_data) {
        // A group without categories has no tags to reset.
        if (tag_data == null) {
            return;
        }
        // Sized from the category tags only; for example, categories A (default on) and B (default
        // off) give tag_ids {A, B} and status {true, false}.
        String[] tag_ids = new String[tag_data.size()];
        boolean[] status = new boolean[tag_data.size()];

        for (int i = 0; i < tag_data.size(); i++) {
            NotificationTag tag = tag_data.get(i);
            tag_ids[i] = tag.tag_id;
            status[i] = tag.enabled_by_default;
            SwitchCompat selectedSwitch = switchForId(switchList, tag.tag_id);
            // Each category switch is set to its default before the request is sent.
            selectedSwitch.setChecked(tag.enabled_by_default);
        }

        //Update all of the tags at once
        DLog.v("BELRAVEL C2DM Settings", "Submitting change request for default tags: ");
        for (int j = 0; j < tag_ids.length; j++) {
            DLog.v("tags[" + j + "] = " + tag_ids[j]);
            DLog.v("values[" + j + "] = " + status[j]);
        }

        // One batched request; its result reaches onSettingsUpdateSuccess or
        // onSettingsUpdateError.
        changeSettingStatus(tag_ids, status);
    }

    @Override
    public void onSettingsUpdateSuccess() {
        // On success the switches already show the new state, so only the spinner needs hiding.
        postHideSpinner();
    }

    @Override
    public void onSettingsUpdateError() {
        // The failed request stored nothing, so the switches go back to the stored settings.
        for (SwitchCompat s : switchList) {
            // Each switch is reread from the setting BetterC2DMManager holds, undoing what a group
            // toggle or a single click set on screen.
            s.setChecked(BetterC2DMManager.getTag(((NotificationTag) s.getTag()).tag_id).enabled);
        }
        postHideSpinner();
    }

    /**
     * Registration results are handled by the listener that initNotifications passes to optIn, so
     * this activity ignores them.
     */
    @Override
    public void onRegistrationSuccess(BetterC2DMManager.C2DMCode c2DMCode) {

    }

    @Override
    public void onRegistrationError(BetterC2DMManager.C2DMCode c2DMCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the bound view fields after the superclass teardown; unbind throws if the
        // bindings have already been cleared.
        unbinder.unbind();
    }
}

/*
 * Builds the push settings screen from the onboarding config. It walks every page's push groups,
 * registers each group category as a custom notification tag with BetterC2DMManager, and hands the
 * groups to PushGroupsAdapter for the list.
 */
package com.belravel.nba.mobile.settings.application;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belravel.common.android.onboarding.modern.ModernOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.PushCategory;
import com.belravel.common.android.onboarding.modern.PushGroup;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.settings.notifications.adapters.PushGroupsAdapter;
import com.belravel.nba.mobileapp.databinding.ActivityPushGroupsListBinding;

import java.util.ArrayList;

/**
 * The push settings: the push groups of the onboarding config, each opening its categories in
 * SubCategoriesPushGroupActivity.
 */
public class ApplicationSettingsActivity extends YinzMenuActivity {

    /**
     * A row of a push settings list: a header, or the switch of a tag.
     */
    public static class ApplicationSettingsRow {
        public enum RowType {
            HEADER,
            NOTIFICATION_SETTING
        }

        public RowType type;
        public NotificationTag tag;
        public String header;

        /**
         * Header row: only type and header are set, and tag stays null.
         */
        public ApplicationSettingsRow(String header) {
            this.type = RowType.HEADER;
            this.header = header;
        }

        /**
         * Setting row: the tag's description is copied into header, so both row types carry
         * display text. A null tag throws NullPointerException.
         */
        public ApplicationSettingsRow(NotificationTag tag) {
            this.type = RowType.NOTIFICATION_SETTING;
            this.tag = tag;
            this.header = tag.description;
        }
    }

    @Override
    protected void populateViews() {
        // The superclass runs first, then this screen replaces the content view with the inflated
        // list layout.
        super.populateViews();
        ActivityPushGroupsListBinding binding = ActivityPushGroupsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<PushGroup> groups = new ArrayList<>();
        // Tags start from an empty Node, so the collection holds only the categories added below.
        NotificationTags tags = new NotificationTags(new Node());
        ModernOnboardingConfig config = ModernOnboardingManager.getInstance().getConfig();
        // With no onboarding config, or no page with push groups, the list stays empty and an
        // empty tag set is registered.
        if (config != null) {
            for (Page page : config.getPages()) {
                if (page.getPushGroups() != null) {
                    for (PushGroup group : page.getPushGroups()) {
                        groups.add(group);
                        for (PushCategory category : group.getGroupCategoriesList()) {
                            // One tag per category, built from the category's tag id, description
                            // label and default value. Groups keep page order, then group order
                            // within each page.
                            tags.addTag(new NotificationTag(category.getTagId(), category.getDescriptionLabel(),
                                    category.getCategoryDefaultVal(), false));
                        }
                    }
                }
            }
        }
        // The tags are registered before the adapter is attached.
        BetterC2DMManager.addCustomTags(tags);
        binding.pushGroupsRecylcerView.setLayoutManager(new LinearLayoutManager(this));
        binding.pushGroupsRecylcerView.setAdapter(new PushGroupsAdapter(groups, this));
    }
}

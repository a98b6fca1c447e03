/*
 * Describes one push-notification tag, either read from an XML node's attributes or built in code
 * for group master switches, and identified by tag_id alone.
 */
package com.belravel.nba.mobile.c2dm;

import com.belravel.common.android.xml.Node;

import java.util.Objects;

public class NotificationTag
{
	public String pref_string;
	public String description;
	public String tag_id;
	public boolean enabled, hidden, enabled_by_default;
	public String exclusive_id;
	public boolean isTest;
	public boolean isHeader;
	public boolean isGroupToggle;

	public NotificationTag(Node node)
	{
		pref_string = node.getAttributeWithName("PrefString");
		description = node.getAttributeWithName("Description");
		tag_id = node.getAttributeWithName("TagId");
		enabled_by_default = node.getBooleanAttributeWithName("Default");
		exclusive_id = node.getAttributeWithName("ExclusiveId");
		hidden = node.getBooleanAttributeWithName("Hidden");
		isTest = node.getBooleanAttributeWithName("IsTest");
		// The type attribute is matched case-insensitively, so "Header" or "HEADER" also marks a
		// header row.
		isHeader = "header".equalsIgnoreCase(node.getAttributeWithName("type"));
		isGroupToggle = false;
	}
	
	public NotificationTag(String tagId, String description, boolean enabledByDefault, boolean isGroupToggle){
		this.tag_id = tagId;
		// Tags made in code also use the tag id as their preference key.
		this.pref_string = tagId;
		this.description = description;
		this.enabled_by_default = enabledByDefault;
		this.isGroupToggle = isGroupToggle;
		this.exclusive_id = "";
		this.hidden = false;
		this.isTest = false;
		this.isHeader = false;
	}

	public NotificationTag()
	{
		
	}

	@Override
	public boolean equals(Object o) {
		// Equality and hashCode both rest only on tag_id; when tag_id is null, equals returns
		// false.
		if (o instanceof NotificationTag)
			if (tag_id != null)
				return tag_id.equals(((NotificationTag) o).tag_id);
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(tag_id);
	}
}

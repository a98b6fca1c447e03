/*
 * Holds the notification tags read from an XML node's Tag children, and keeps test tags out
 * whether they come from the node or through addTag.
 */
package com.belravel.nba.mobile.c2dm;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

public class NotificationTags extends ArrayList<NotificationTag>
{
	private static final long serialVersionUID = 3987770023894583885L;

	public NotificationTags(Node node)
	{
		super(node.countChildrenWithName("Tag"));
		for (Node elem : node.getChildrenWithName("Tag"))
		{
			NotificationTag tag = new NotificationTag(elem);
			if (!tag.isTest)
				super.add(tag);
		}
	}
	
	public void addTag(NotificationTag tag) {
		if (!tag.isTest)
		super.add(tag);
	}
	
	/**
	 * The tags less the group master switches, which are no push tags of their own.
	 */
	public NotificationTags withoutGroupToggles() {
		NotificationTags tags = new NotificationTags(new Node());
		for (NotificationTag tag : this)
			if (!tag.isGroupToggle)
				tags.addTag(tag);
		return tags;
	}

	public NotificationTag getTag(String id) {
		for (NotificationTag tag : this) {
			if (tag.tag_id.equals(id))
				return tag;
		}
		// When nothing matches, the result is a new tag built from an empty Node rather than null,
		// and it is not added to the list.
		return new NotificationTag(new Node());
	}
}

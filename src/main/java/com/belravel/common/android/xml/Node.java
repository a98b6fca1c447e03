/*
 * A tree element that NodeFactory builds through the package-private constructor, addChild and
 * setAttribute, and that callers then read by name. Attributes keep document order through the
 * LinkedHashMap, and a repeated attribute name keeps the last value. A missing lookup returns a
 * fresh empty node, so chained calls such as getChildWithName(a).getTextForChild(b) never meet
 * null.
 */
package com.belravel.common.android.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One element of a parsed XML document: its name, attributes, text and child elements. Lookups
 * by name are case-sensitive. A missing child or attribute reads as an empty node, "" or false,
 * never null.
 */
public class Node {

    public String name = "";
    public String text = "";
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final ArrayList<Node> children = new ArrayList<>();

    public Node() {
    }

    Node(String name) {
        this.name = name;
    }

    void addChild(Node child) {
        children.add(child);
    }

    void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getAttributeWithName(String name) {
        String value = attributes.get(name);
        return value == null ? "" : value;
    }

    public boolean getBooleanAttributeWithName(String name) {
        // Only "true", in any case and after trimming, gives true; "yes", "1" or a missing
        // attribute all give false.
        return Boolean.parseBoolean(getAttributeWithName(name).trim());
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public List<Node> getAllChildren() {
        // This is the live list, so a caller that changes it changes this node's children.
        return children;
    }

    public boolean hasChildWithName(String name) {
        for (Node child : children) {
            if (child.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** The first child with this name, or an empty node. */
    public Node getChildWithName(String name) {
        for (Node child : children) {
            if (child.name.equals(name)) {
                return child;
            }
        }
        // The empty node is new on each call and is not attached to the tree, so writing to it
        // changes nothing.
        return new Node();
    }

    public ArrayList<Node> getChildrenWithName(String name) {
        ArrayList<Node> result = new ArrayList<>();
        for (Node child : children) {
            if (child.name.equals(name)) {
                result.add(child);
            }
        }
        return result;
    }

    public int countChildrenWithName(String name) {
        return getChildrenWithName(name).size();
    }

    /** The text of the first child with this name, or "". */
    public String getTextForChild(String name) {
        return getChildWithName(name).text;
    }

    public boolean getBooleanChildWithName(String name) {
        // Unlike the attribute version, this does not trim, but NodeFactory already stores element
        // text trimmed.
        return Boolean.parseBoolean(getTextForChild(name));
    }

    public long getLongChildWithName(String name, long defaultValue) {
        try {
            // Empty text from a missing child throws NumberFormatException and yields
            // defaultValue, and so do "12.5" and numbers outside the long range.
            return Long.parseLong(getTextForChild(name));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

/*
 * Builds a Node tree from XML bytes with a pull parser, keeping a stack of open elements and a
 * matching stack of text buffers. A start tag creates a node, attaches it to the element on top of
 * the stack, and pushes it with a new buffer. Text is appended to the top buffer, and an end tag
 * pops both stacks and stores the trimmed text on the node.
 */
package com.belravel.common.android.xml;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Parses XML into Nodes. The text of an element is its own character data, trimmed.
 */
public class NodeFactory {

    /** The root element of the document in bytes. */
    public static Node nodeFromBytes(byte[] bytes) throws IOException {
        if (bytes == null) {
            throw new IOException("No XML data");
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser work out the encoding from the XML declaration or
            // from the bytes themselves.
            parser.setInput(new ByteArrayInputStream(bytes), null);
            Deque<Node> open = new ArrayDeque<>();
            Deque<StringBuilder> texts = new ArrayDeque<>();
            Node root = null;
            // The loop starts at the parser's current event and stops at END_DOCUMENT, so the
            // root's own end tag is handled inside the loop.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    Node node = new Node(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        node.setAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    if (open.isEmpty()) {
                        root = node;
                    } else {
                        open.peek().addChild(node);
                    }
                    open.push(node);
                    texts.push(new StringBuilder());
                } else if (event == XmlPullParser.TEXT && !texts.isEmpty()) {
                    // The empty check drops text that lies outside the root, where no buffer is
                    // open.
                    texts.peek().append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    // Child text goes to the child's own buffer, so <a>x<b>y</b>z</a> gives a the
                    // text xz and b the text y.
                    open.pop().text = texts.pop().toString().trim();
                }
            }
            // A stream that ends with elements still open, or that has no element at all, is
            // rejected, and parser errors are wrapped so callers handle only IOException.
            if (root == null || !open.isEmpty()) {
                throw new IOException("Incomplete XML document");
            }
            return root;
        } catch (XmlPullParserException e) {
            throw new IOException(e);
        }
    }
}

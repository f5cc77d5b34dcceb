package com.zaltenor.newpunjabisongs.d;

import android.util.Log;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the web service's XML answers.
 */
public class ListFormatter {

    /**
     * Parses an XML text; null when it is not well formed.
     */
    public Document parseDocument(String xml) {
        try {
            // Any setup or parse failure is logged and becomes null, so callers must check for
            // null.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            Log.e("ListFormatter", "Unreadable XML: " + e);
            return null;
        }
    }

    /**
     * The text of the element's first child tag of that name, "" when there is none.
     */
    public String getTagValue(Element item, String tag) {
        NodeList nodes = item.getElementsByTagName(tag);
        // This matches nested descendants too, not only direct children. The first match in
        // document order wins.
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }
}

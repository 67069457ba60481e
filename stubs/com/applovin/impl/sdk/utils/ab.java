// Stand-in for the SDK class com.applovin.impl.sdk.utils.ab (only the members the callers use).
package com.applovin.impl.sdk.utils;

import android.util.Xml;
import com.applovin.impl.sdk.o_2;
import java.io.StringReader;
import org.xmlpull.v1.XmlPullParser;

public class ab {

    public static aa a(String xml, o_2 sdk) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        aa root = null;
        aa current = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                aa node = new aa(parser.getName(), current);
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (current == null) {
                    root = node;
                } else {
                    current.children.add(node);
                }
                current = node;
            } else if (event == XmlPullParser.TEXT && current != null) {
                current.text += parser.getText().trim();
            } else if (event == XmlPullParser.END_TAG && current != null) {
                current = current.parent;
            }
        }
        return root;
    }
}

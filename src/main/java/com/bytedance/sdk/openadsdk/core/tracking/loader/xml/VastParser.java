/*
 * Reads one root element from a pull parser into a new AdData, dispatching each child start tag by
 * name. Ad id and package name are read as text. One kind of tracker is appended to the caller's
 * list, and impression trackers and verification events go into AdData. A nested block is routed
 * through parseNested, which fills the slot data through AdMediaParser and the material through
 * CreativeSelector, each only until that field is set. When the root's closing tag arrives, the
 * caller's accumulated tracking list is passed to addErrorEvents and the AdData is returned.
 */
package com.bytedance.sdk.openadsdk.core.tracking.loader.xml;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.data.AdData;
import com.bytedance.sdk.openadsdk.core.model.TrackingItem;

import text.StringDecoder;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VastParser {
    public static AdData parseVast(Context context, XmlPullParser xmlPullParser, List<TrackingItem> trackingItems, int widthDp, double aspectRatio) throws IOException, XmlPullParserException {
        // The value 2 is XmlPullParser.START_TAG. The parser must sit on the root's start tag,
        // otherwise require throws XmlPullParserException.
        xmlPullParser.require(2, XmlResponseParser.NAMESPACE, StringDecoder.decode(""));
        AdData adData = new AdData();
        while (true) {
            // next() is called inside the condition, so each pass advances exactly one event. Only
            // the END_TAG (3) of the root name ends the loop, while closing tags of children just
            // continue.
            if (xmlPullParser.next() != 3 || !StringDecoder.decode("").equals(xmlPullParser.getName())) {
                if (xmlPullParser.getEventType() != 2) {
                    continue;
                } else {
                    String name = xmlPullParser.getName();
                    int tag = -1;
                    switch (name.hashCode()) {
                        case -2077435339:
                            if (name.equals(StringDecoder.decode(""))) {
                                tag = 6;
                                break;
                            }
                            break;
                        case -1692490108:
                            if (name.equals(StringDecoder.decode(""))) {
                                tag = 4;
                                break;
                            }
                            break;
                        case -56677412:
                            if (name.equals(StringDecoder.decode(""))) {
                                tag = 1;
                                break;
                            }
                            break;
                        case 67232232:
                            if (name.equals(StringDecoder.decode(""))) {
                                tag = 2;
                                break;
                            }
                            break;
                        case 184043572:
                            if (name.equals(StringDecoder.decode(""))) {
                                tag = 5;
                                break;
                            }
                            break;
                        case 501930965:
                            if (name.equals(StringDecoder.decode(""))) {
                                tag = 0;
                                break;
                            }
                            break;
                        case 2114088489:
                            if (name.equals(StringDecoder.decode(""))) {
                                tag = 3;
                            }
                            break;
                    }
                    if (tag == 0) {
                        adData.setAdId(XmlResponseParser.readTextTag(xmlPullParser, name));
                        continue;
                    } else if (tag == 1) {
                        adData.setPackageName(XmlResponseParser.readTextTag(xmlPullParser, name));

                    } else if (tag == 2) {
                        // The trackers are appended to the caller's list, so the caller sees them
                        // too. The same list is handed to addErrorEvents when parsing ends.
                        list(trackingItems, xmlPullParser, name);

                    } else if (tag == 3) {
                        adData.getExtra().addImpressionEvents(XmlResponseParser.readTrackers(xmlPullParser, name));
                    } else if (tag == 4) {
                        // Already filled: the element is skipped.
                        if (!TextUtils.isEmpty(adData.getSlotId()) && adData.getMaterial() != null) {
                            XmlResponseParser.skipElement(xmlPullParser);
                        } else {
                            // The loop stops at the first END_TAG that next() returns. This
                            // requires each handled child, including parseNested, to leave the
                            // parser on its own closing tag, so that the END_TAG seen here belongs
                            // to this element.
                            while (xmlPullParser.next() != 3) {
                                if (xmlPullParser.getEventType() == 2) {
                                    String childName = xmlPullParser.getName();
                                    if (StringDecoder.decode("").equals(childName)) {
                                        parseNested(context, xmlPullParser, adData, widthDp, aspectRatio);
                                    } else {
                                        XmlResponseParser.skipElement(xmlPullParser);
                                    }
                                }
                            }
                        }
                    } else if (tag == 5) {
                        // Scans forward to this element's own closing tag and parses every
                        // matching child with VerificationParser.
                        while (xmlPullParser.getEventType() != 3 || !StringDecoder.decode("").equals(xmlPullParser.getName())) {
                            xmlPullParser.next();
                            if (xmlPullParser.getEventType() == 2 && StringDecoder.decode("").equals(xmlPullParser.getName())) {
                                adData.addTrackEvents(VerificationParser.parseVerifications(xmlPullParser));
                            }
                        }
                    } else if (tag == 6) {
                        adData.addTrackEvents(VerificationParser.parseVerifications(xmlPullParser));
                    } else {
                        XmlResponseParser.skipElement(xmlPullParser);
                    }
                }
            } else {
                adData.getExtra().addErrorEvents(trackingItems);
                return adData;
            }
        }
    }

    /**
     * Changes the caller's list in place rather than returning a new one.
     */
    private static void list(List<TrackingItem> trackingItems, XmlPullParser xmlPullParser, String name) throws IOException, XmlPullParserException {
        trackingItems.addAll(XmlResponseParser.readTrackers(xmlPullParser, name));
    }

    /**
     * Returns on the first END_TAG produced by next(). Each child handler must therefore leave the
     * parser on its own closing tag, or this method will return early.
     */
    public static void parseNested(Context context, XmlPullParser xmlPullParser, AdData adData, int widthDp, double aspectRatio) throws IOException, XmlPullParserException {
        while (true) {
            if (xmlPullParser.next() == XmlPullParser.END_TAG) {
                return;
            }
            if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                // Only the first matching element is handed to AdMediaParser. Once a slot id is
                // set, later ones are skipped.
                if (StringDecoder.decode("").equals(xmlPullParser.getName()) && TextUtils.isEmpty(adData.getSlotId())) {
                    AdMediaParser.parseAd(xmlPullParser, adData, widthDp, aspectRatio);

                } else if (StringDecoder.decode("").equals(xmlPullParser.getName()) && adData.getMaterial() == null) {
                    // selectBestCreative can return null, and in that case a later matching
                    // element is tried again.
                    adData.setMaterial(CreativeSelector.selectBestCreative(context, xmlPullParser));

                } else {
                    XmlResponseParser.skipElement(xmlPullParser);
                }
            }
        }
    }
}

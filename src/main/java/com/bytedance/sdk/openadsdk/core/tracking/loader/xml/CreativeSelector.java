/*
 * Walks one XML element with a pull parser and picks a single creative from its candidate
 * children, scoring each resource against the current screen size in dp. For each candidate of at
 * least 300x250, a fresh ParseResult keeps the best-scoring resource together with the landing
 * URL, click trackers and trackers. The candidate replaces the running best when its score is at
 * least the best score so far. The method returns once it meets the closing tag of the outer
 * element and leaves the parser on that tag. With a null context the element is skipped and null
 * is returned.
 */
package com.bytedance.sdk.openadsdk.core.tracking.loader.xml;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.core.data.AdMaterial;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums;

import text.StringDecoder;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CreativeSelector {
    // Picks the candidate of at least 300x250 whose weight for the current screen is highest.
    public static AdMaterial selectBestCreative(Context context, XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // Skipping the whole element keeps the caller's parser position the same as a normal run
        // would leave it.
        if (context == null) {
            XmlResponseParser.skipElement(xmlPullParser);
            return null;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        // Example: 1080x1920 pixels at density 3.0 give 360x640 dp, the screen size every weight
        // is computed against.
        int screenWidthDp = (int) ((float) screenWidth / density);
        int screenHeightDp = (int) ((float) screenHeight / density);
        AdMaterial adMaterial = null;
        // Float.MIN_VALUE is the smallest positive float, not the most negative one. A resource
        // whose weight is zero or less can therefore never beat this starting value.
        float bestWeight = Float.MIN_VALUE;
        while (true) {
            // The end check runs before next(). If the parser already sits on the outer closing
            // tag when the method is called, the method returns at once.
            if (xmlPullParser.getEventType() == XmlPullParser.END_TAG && xmlPullParser.getName().equals(StringDecoder.decode(""))) {
                return adMaterial;
            }
            xmlPullParser.next();
            // Start tags that are not candidates are stepped over rather than skipped, so their
            // children are still examined.
            if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                if (xmlPullParser.getName().equals(StringDecoder.decode(""))) {
                    int width = XmlResponseParser.parseIntSafe(xmlPullParser.getAttributeValue(XmlResponseParser.NAMESPACE, StringDecoder.decode("")));
                    int height = XmlResponseParser.parseIntSafe(xmlPullParser.getAttributeValue(XmlResponseParser.NAMESPACE, StringDecoder.decode("")));
                    // Candidates smaller than 300x250 in either dimension are skipped whole and
                    // never scored. For example, 320x50 is rejected on height.
                    if (width >= 300 && height >= 250) {
                        XmlResponseParser.ParseResult parseResult = new XmlResponseParser.ParseResult();
                        // Reads the candidate's children until its own closing tag. Each candidate
                        // gets a new ParseResult, so thresholds and trackers never carry over from
                        // one candidate to the next.
                        while (xmlPullParser.getEventType() != XmlPullParser.END_TAG || !xmlPullParser.getName().equals(StringDecoder.decode(""))) {
                            xmlPullParser.next();
                            if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
                                String name = xmlPullParser.getName();
                                int tag = -1;
                                // The hash values only narrow the choice. The equals checks
                                // confirm the name, and an unmatched name leaves tag at -1 so the
                                // element is skipped.
                                switch (name.hashCode()) {
                                    case -348198615:
                                        if (name.equals(StringDecoder.decode(""))) {
                                            tag = 4;
                                            break;
                                        }
                                        break;
                                    case 611554000:
                                        if (name.equals(StringDecoder.decode(""))) {
                                            tag = 3;
                                            break;
                                        }
                                        break;
                                    case 676623548:
                                        if (name.equals(StringDecoder.decode(""))) {
                                            tag = 2;
                                            break;
                                        }
                                        break;
                                    case 1877773523:
                                        if (name.equals(StringDecoder.decode(""))) {
                                            tag = 5;
                                            break;
                                        }
                                        break;
                                    case 1928285401:
                                        if (name.equals(StringDecoder.decode(""))) {
                                            tag = 0;
                                            break;
                                        }
                                        break;
                                    case -375340334:
                                        if (name.equals(StringDecoder.decode(""))) {
                                            tag = 1;
                                            break;
                                        }
                                        break;
                                }
                                // Only the tag 2 branch fills this. It stays null when the
                                // resource type is in neither type set.
                                String resourceText = null;
                                if (tag == 0) {
                                    // A SMALL resource with no click type is kept only if its text
                                    // is non-empty and its weight is strictly above both this
                                    // candidate's threshold and the best weight from earlier
                                    // candidates.
                                    Point point = AdEnums.resolvePoint(context, width, height, AdEnums.ShowType.SMALL);
                                    float weight = AdMaterial.calcWeight(screenWidthDp, screenHeightDp, point.x, point.y, AdEnums.ShowType.SMALL, AdEnums.ClickType.NONE);
                                    String text = XmlResponseParser.readTextTag(xmlPullParser, StringDecoder.decode(""));
                                    if (TextUtils.isEmpty(text) || weight <= parseResult.threshold || weight <= bestWeight) {
                                        XmlResponseParser.skipUntil(xmlPullParser, StringDecoder.decode(""), 3);
                                    } else {
                                        parseResult.threshold = weight;
                                        parseResult.setValues(text, AdEnums.ClickType.NONE, AdEnums.ShowType.SMALL);
                                    }

                                } else if (tag == 1) {
                                    Point point = AdEnums.resolvePoint(context, width, height, AdEnums.ShowType.SMALL);
                                    // The display point is resolved as SMALL but the weight is
                                    // computed as LARGE, and the acceptance rules match the tag 0
                                    // branch.
                                    float weight = AdMaterial.calcWeight(screenWidthDp, screenHeightDp, point.x, point.y, AdEnums.ShowType.LARGE, AdEnums.ClickType.NONE);
                                    String text = XmlResponseParser.readTextTag(xmlPullParser, StringDecoder.decode(""));
                                    if (!TextUtils.isEmpty(text) && weight > parseResult.threshold && weight > bestWeight) {
                                        parseResult.threshold = weight;
                                        parseResult.setValues(text, AdEnums.ClickType.NONE, AdEnums.ShowType.LARGE);
                                    } else {
                                        XmlResponseParser.skipUntil(xmlPullParser, StringDecoder.decode(""), 3);
                                    }

                                } else if (tag == 2) {
                                    AdEnums.ClickType clickType;
                                    // The type attribute is lowercased before the set lookups, so
                                    // the case used in the XML does not matter.
                                    String type = xmlPullParser.getAttributeValue(XmlResponseParser.NAMESPACE, StringDecoder.decode("")).toLowerCase();
                                    if (AdEnums.PRIMARY_TYPES.contains(type)) {
                                        clickType = AdEnums.ClickType.BUTTON;
                                    } else {
                                        clickType = AdEnums.ClickType.IMAGE;
                                    }
                                    Point point = AdEnums.resolvePoint(context, width, height, AdEnums.ShowType.MEDIUM);
                                    float weight = AdMaterial.calcWeight(screenWidthDp, screenHeightDp, point.x, point.y, AdEnums.ShowType.MEDIUM, clickType);
                                    // Text is read only for types in either set. For any other
                                    // type resourceText stays null, and the resource is rejected
                                    // and skipped.
                                    if (AdEnums.PRIMARY_TYPES.contains(type) || AdEnums.SECONDARY_TYPES.contains(type)) {
                                        resourceText = XmlResponseParser.readTextTag(xmlPullParser, StringDecoder.decode(""));
                                    }
                                    // Unlike tags 0 and 1, an equal threshold is enough here. If a
                                    // SMALL resource already set the threshold to 0.5, a MEDIUM
                                    // resource with weight 0.5 replaces it.
                                    if (weight >= parseResult.threshold && weight > bestWeight && !TextUtils.isEmpty(resourceText)) {
                                        parseResult.threshold = weight;
                                        parseResult.setValues(resourceText, clickType, AdEnums.ShowType.MEDIUM);
                                    } else {
                                        XmlResponseParser.skipUntil(xmlPullParser, StringDecoder.decode(""), 3);
                                    }

                                } else if (tag == 3) {
                                    // Consumes every child up to this element's own closing tag
                                    // and collects the text of each matching child as a click
                                    // tracker.
                                    while (xmlPullParser.next() != XmlPullParser.END_TAG || !xmlPullParser.getName().equals(StringDecoder.decode(""))) {
                                        if (xmlPullParser.getEventType() == XmlPullParser.START_TAG && xmlPullParser.getName().equals(StringDecoder.decode(""))) {
                                            parseResult.addClickTracker(XmlResponseParser.readTextTag(xmlPullParser, StringDecoder.decode("")));
                                        }
                                    }
                                } else if (tag == 4) {
                                    // A later landing element overwrites an earlier one within the
                                    // same candidate.
                                    parseResult.landingUrl = XmlResponseParser.readTextTag(xmlPullParser, StringDecoder.decode(""));
                                } else if (tag == 5) {
                                    parseResult.addTracker(XmlResponseParser.readTextTag(xmlPullParser, StringDecoder.decode("")));
                                } else {
                                    XmlResponseParser.skipElement(xmlPullParser);
                                }
                            }
                        }
                        // A candidate counts only if some resource set adType. Because the
                        // comparison uses >=, a later candidate with a score equal to the best
                        // replaces the earlier one.
                        if (!TextUtils.isEmpty(parseResult.adType) && parseResult.threshold >= bestWeight) {
                            adMaterial = new AdMaterial(width, height, parseResult.template, parseResult.style, parseResult.adType, parseResult.trackers, parseResult.clickTrackers, parseResult.landingUrl);
                            bestWeight = parseResult.threshold;
                        }
                    } else {
                        XmlResponseParser.skipElement(xmlPullParser);
                    }
                }
            }
        }
    }
}

/*
 * Parses an XML ad response held in a string into AdData, following nested responses by fetching
 * them and calling loadAd again. loadAd feeds the string to a pull parser and then to readAd,
 * which scans the root's children and passes supported ones to VastParser.parseVast or readAdTag.
 * readAdTag gathers trackers, events and a creative, then merges them into the ad loaded from the
 * next response. The outcome goes into the inherited height field as 0 or a negative code, which
 * recordResult copies into sizeInfo, and every level shares the same trackers list.
 */
package com.bytedance.sdk.openadsdk.core.tracking.loader.xml;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.bytedance.sdk.openadsdk.core.data.AdData;
import com.bytedance.sdk.openadsdk.core.data.AdMaterial;
import com.bytedance.sdk.openadsdk.core.data.AdTrackingData;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ClickType;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ShowType;
import com.bytedance.sdk.openadsdk.core.tracking.loader.AdLoader2;
import com.bytedance.sdk.openadsdk.core.tracking.loader.AppInfo;
import com.bytedance.sdk.openadsdk.core.model.TrackingItem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import text.StringDecoder;

/**
 * <p>
 * 返回数据解析
 */
public class XmlResponseParser extends AdLoader2 {

    /**
     * A null namespace makes XmlPullParser.require skip the namespace check, so tags match by name
     * alone.
     */
    public static final String NAMESPACE = null;

    public XmlResponseParser(Context appContext, int width, int height) {
        super(appContext, width, height);
    }

    /**
     * Null, empty or non-integer text gives Integer.MIN_VALUE; for example, 12 gives 12 and 1.5
     * gives Integer.MIN_VALUE.
     */
    public static int parseIntSafe(String str) {
        if (TextUtils.isEmpty(str)) {
            return Integer.MIN_VALUE;
        } else {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return Integer.MIN_VALUE;
            }
        }
    }

    /**
     * Sends one tracking request, marked AppInfo.NESTED when requestCount is above zero and
     * AppInfo.TOP_LEVEL otherwise. Null or empty input sends nothing.
     */
    private void dispatchUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        TrackingItem item = TrackingItem.create(Collections.singletonList(new TrackingItem.TrackingParser(url).build()),
                requestCount > 0 ? AppInfo.NESTED : AppInfo.TOP_LEVEL, -1L, null);
        TrackingItem.send(item, null);
    }

    public static List<TrackingItem> parseTrackerUrls(String urlStr) {
        return parseTrackers(urlStr, false);
    }

    @Override
    public AdData loadAd(String url, List<TrackingItem> trackers) {
        // Reset on every call, including nested calls from readAdTag, so readAd's final check can
        // tell whether any step set a failure code.
        height = 0;
        if (appContext == null) {
            height = -1;
            return null;
        }

        // readAdTag also arrives here with null when no child supplied a next response, so that
        // case ends with -2.
        if (TextUtils.isEmpty(url)) {
            height = -2;
            return null;
        }

        InputStream inStream = null;
        try {
            // The string itself is the XML document, so its bytes are parsed directly, and the
            // parser is moved to the root start tag before readAd checks it.
            inStream = new ByteArrayInputStream(url.getBytes(StringDecoder.decode("")));
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(StringDecoder.decode(""), false);
            parser.setInput(inStream, StringDecoder.decode(""));
            parser.nextTag();
            AdData adData = readAd(parser, trackers);
            recordResult(adData);
            return adData;
        } catch (Exception e) {
            // Any failure while reading, including a require mismatch or malformed XML, is
            // reported as -3.
            height = -3;
            recordResult(null);
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * Creates sizeInfo on first use, then stores height in its width field and requestCount in its
     * height field. valid becomes true only for an ad with no click events, and it keeps its old
     * value when no ad was parsed.
     */
    private void recordResult(AdData adData) {
        if (sizeInfo == null) {
            sizeInfo = new SizeInfo();
        }
        sizeInfo.width = height;
        sizeInfo.height = requestCount;
        if (adData != null) {
            sizeInfo.valid = adData.getExtra().clickEvents.size() <= 0;
        }
    }

    /**
     * 读取原始XML内容
     *
     * @param parser   检解器
     * @param trackers 监测链接列表
     */
    private AdData readAd(XmlPullParser parser, List<TrackingItem> trackers) throws IOException, XmlPullParserException {
        // Throws unless the parser sits on the expected root start tag; loadAd turns that into -3.
        parser.require(XmlPullParser.START_TAG, NAMESPACE, StringDecoder.decode(""));
        boolean supported = false;
        String errUrl = null;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String tagName = parser.getName();
            if (StringDecoder.decode("").equals(tagName)) {
                errUrl = readTextTag(parser, tagName);
            } else if (StringDecoder.decode("").equals(tagName)) {
                String version = parser.getAttributeValue(NAMESPACE, StringDecoder.decode(""));
                // When isWithinLimit rejects the attribute, the element is skipped but still
                // counts as supported, so no error URL is sent.
                if (isWithinLimit(version)) {
                    // Scans children up to this element's end tag. The first child that yields an
                    // ad ends the whole parse, and a child that yields null lets the scan go on to
                    // the next sibling.
                    while (true) {
                        if (parser.next() == XmlPullParser.END_TAG && StringDecoder.decode("").equals(parser.getName())) {
                            break;
                        }
                        if (parser.getEventType() == XmlPullParser.START_TAG) {
                            String name = parser.getName();
                            if (StringDecoder.decode("").equals(name)) {
                                AdData adData = VastParser.parseVast(appContext, parser, trackers, widthDp, aspectRatio);
                                if (adData != null) {
                                    // An ad without a slot id gives -6 at once; later siblings are
                                    // not tried.
                                    if (TextUtils.isEmpty(adData.getSlotId())) {
                                        height = -6;
                                        return null;
                                    }
                                    return adData;
                                }
                            } else if (StringDecoder.decode("").equals(name)) {
                                AdData adData = readAdTag(parser, trackers);
                                if (adData != null) {
                                    return adData;
                                }
                            } else {
                                skipElement(parser);
                            }
                        }
                    }
                } else {
                    skipElement(parser);
                }
                supported = true;
            } else {
                skipElement(parser);
            }
        }

        // Example: a root holding only the error-URL child and unknown tags leaves supported
        // false, so height becomes -4 and the error URL is sent.
        if (!supported) {
            // 未找到可解析的节点，上报错误链接
            height = -4;
            dispatchUrl(errUrl);
        }

        // Keeps any code set earlier, such as -4 or one left by a nested loadAd, and otherwise
        // reports -5.
        if (height == 0) {
            height = -5;
        }
        return null;
    }

    /**
     * 解析AdTag
     *
     * @param parser   检解器
     * @param trackers 监测链接列表
     */

    private AdData readAdTag(XmlPullParser parser, List<TrackingItem> trackers) throws XmlPullParserException, IOException {
        // At a requestCount of 5 or more, the element is skipped without fetching and height is
        // left unchanged.
        if (requestCount >= 5) {
            skipElement(parser);
            return null;
        }

        AdTrackingData extra = new AdTrackingData(null);
        String url = null;
        AdMaterial cr = null;
        while (true) {
            // The end check comes before next(), so the loop begins on this element's own start
            // tag and stops on its end tag. Children with other names are not skipped, so their
            // descendants are still matched against the names below.
            if (parser.getEventType() == XmlPullParser.END_TAG && StringDecoder.decode("").equals(parser.getName())) {
                break;
            }
            parser.next();
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (StringDecoder.decode("").equals(name)) {
                String wrapperUrl = readTextTag(parser, StringDecoder.decode(""));
                // The result of fetch is parsed as XML by the loadAd call after the loop.
                url = fetch(wrapperUrl, trackers);
                if (TextUtils.isEmpty(url)) {
                    // Moves the parser to the named end tag so the caller's scan can resume, then
                    // reports -2.
                    skipUntil(parser, StringDecoder.decode(""), XmlPullParser.END_TAG);
                    height = -2;
                    return null;
                }
            } else if (StringDecoder.decode("").equals(name)) {
                String rawUrl = readTextTag(parser, StringDecoder.decode(""));
                TrackingItem commonTracker = new TrackingItem.TrackingParser(rawUrl).build();
                // Added straight to the caller's list, so it stays there even when no ad is
                // loaded.
                trackers.add(commonTracker);
            } else if (StringDecoder.decode("").equals(name)) {
                List<TrackingItem> impressionTrackers = readTrackers(parser, name);
                extra.addImpressionEvents(impressionTrackers);
            } else if (StringDecoder.decode("").equals(name)) {
                AdMediaParser.parseTrackingEvents(parser, extra);
            } else if (StringDecoder.decode("").equals(name)) {
                cr = CreativeSelector.selectBestCreative(appContext, parser);
            } else if (StringDecoder.decode("").equals(name)) {
                List<TrackingItem> skipTrackers = readTrackers(parser, StringDecoder.decode(""));
                extra.addSkipEvents(skipTrackers);
            }
        }

        // If no child set url, this call reports -2 and returns null. Otherwise the nested ad
        // keeps its own material when it has one and receives the events gathered at this level.
        AdData adData = loadAd(url, trackers);
        if (adData != null) {
            if (adData.getMaterial() == null) {
                adData.setMaterial(cr);
            }
            adData.getExtra().mergeFrom(extra);
        }
        return adData;
    }

    /**
     * 读取XML文本信息
     *
     * @param parser 解析器
     * @param name   指定字段
     * @throws IOException            IO 异常
     * @throws XmlPullParserException XML解析异常
     */
    public static String readTextTag(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        // Returns the trimmed text of a text-only element, or "" for an empty element, and leaves
        // the parser on its end tag. A child element inside makes the final require throw.
        parser.require(XmlPullParser.START_TAG, NAMESPACE, name);
        String value = "";
        if (parser.next() == XmlPullParser.TEXT) {
            value = parser.getText().trim();
            parser.nextTag();
        }
        parser.require(XmlPullParser.END_TAG, NAMESPACE, name);
        return value;
    }

    public static List<TrackingItem> readTrackers(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
        String url = readTextTag(parser, name);
        return parseTrackerUrls(url);
    }


    /**
     * 跳过元素
     */
    public static void skipElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Must start on a start tag. For an element with one child, depth goes 1, 2, 1, 0, and the
        // parser stops on the element's own end tag.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    depth++;
                    break;
                case XmlPullParser.END_TAG:
                    depth--;
                    break;
            }
        }
    }

    public static void skipUntil(XmlPullParser parser, String tag, int eventType) throws XmlPullParserException, IOException {
        // Stops on the first event of the given type for the named tag, or at the end of the
        // document. If the parser is already there, it does not move.
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT && !(tag.equals(parser.getName()) && parser.getEventType() == eventType)) {
            parser.next();
        }
    }

    public static class ParseResult {
        public String adType;
        public ClickType template;
        public ShowType style;
        public final List<TrackingItem> trackers = new ArrayList<>();
        public final List<TrackingItem> clickTrackers = new ArrayList<>();
        public String landingUrl;
        /**
         * Float.MIN_VALUE is the smallest positive float, not a negative value.
         */
        public float threshold = Float.MIN_VALUE;

        public ParseResult() {
        }

        public ParseResult(String adType, ClickType template, ShowType style) {
            setValues(adType, template, style);
        }

        public void setValues(String adType, ClickType template, ShowType style) {
            this.adType = adType;
            this.template = template;
            this.style = style;
        }

        public void addClickTracker(String urlStr) {
            TrackingItem item = new TrackingItem.TrackingParser(urlStr).build();
            clickTrackers.add(item);
        }

        public void addTracker(String urlStr) {
            TrackingItem item = new TrackingItem.TrackingParser(urlStr).build();
            trackers.add(item);
        }
    }

    public static List<TrackingItem> parseTrackers(String urlStr, boolean onlyHttps) {
        // Empty input gives a new mutable list, while other input gives an immutable single-item
        // list, so callers must not add to the result.
        if (TextUtils.isEmpty(urlStr)) {
            return new ArrayList<>();
        }
        TrackingItem.TrackingParser parser = new TrackingItem.TrackingParser(urlStr).withFlag(onlyHttps);
        return Collections.singletonList(parser.build());
    }


}

/*
 * Collects verification resources from a verification list into a set of TrackingUrl values. The
 * outer loop finds each verification element and reads its vendor attribute. The inner loop
 * gathers a resource URL, a class name and a parameter text from its children. One TrackingUrl is
 * added only when a resource URL was found.
 */
package com.bytedance.sdk.openadsdk.core.tracking.loader.xml;

import static com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlParseUtils.NAMESPACE;
import static com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlParseUtils.readTextTag;
import static com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlParseUtils.skipElement;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.data.TrackingUrl;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import text.StringDecoder;

/**
 * 验证工具解析类
 * 
 * 该类负责从XML文档中解析验证资源信息
 */
public class VerificationParser {

    /**
     * 解析验证资源元素
     * @param parser XML 解析器
     * @return 解析到的验证URL集合
     * @throws XmlPullParserException XML 解析异常
     * @throws IOException I/O异常
     */
    public static Set<TrackingUrl> parseVerifications(XmlPullParser parser) throws XmlPullParserException, IOException {
        // A null parser yields an empty set instead of an exception.
        if (parser == null) return new HashSet<>();
        Set<TrackingUrl> verificationLinks = new HashSet<>();
        
        // Ends at the first END_TAG at this level; every child is read or skipped whole, so that
        // tag closes the list.
        while (parser.next() != XmlPullParser.END_TAG) {
            // 跳过非起始标签
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            
            String token = parser.getName();
            if (!StringDecoder.decode("").equals(token)) {
                // 跳过不需要的元素
                skipElement(parser);
                continue;
            }
            
            // 获取验证供应商
            String vendor = parser.getAttributeValue(NAMESPACE, StringDecoder.decode(""));
            String representUrl = null, className = null, path = null;
            
            // 解析验证信息
            while (!(parser.getEventType() == XmlPullParser.END_TAG && StringDecoder.decode("").equals(parser.getName()))) {
                parser.next();
                
                // 跳过非起始标签
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                
                // 按标签名分派
                String tokenName = parser.getName();
                int tokenIndex = -1;
                switch (tokenName.hashCode()) {
                    case 1561251035:
                        if (tokenName.equals(StringDecoder.decode(""))) {
                            tokenIndex = 0;
                        }
                        break;
                    case 1335132887:
                        if (tokenName.equals(StringDecoder.decode(""))) {
                            tokenIndex = 1;
                        }
                        break;
                    case 1749252741:
                        if (tokenName.equals(StringDecoder.decode(""))) {
                            tokenIndex = 2;
                        }
                        break;
                    default:
                        break;
                }
                switch (tokenIndex) {
                    case 0:
                        // The constant sits on the left of equals, so a missing attribute gives
                        // false instead of a NullPointerException, and the URL is then not read.
                        if (StringDecoder.decode("").equals(parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")))) {
                            representUrl = readTextTag(parser, StringDecoder.decode(""));
                        }
                        break;
                    case 1:
                        if (StringDecoder.decode("").equals(parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")))) {
                            className = readTextTag(parser, StringDecoder.decode(""));
                        }
                        break;
                    case 2:
                        // This child is read whatever its attributes; a repeated child overwrites
                        // the earlier value.
                        path = readTextTag(parser, StringDecoder.decode(""));
                        break;
                    default:
                        break;
                }
            }
            
            // 只有在资源URL存在时才添加
            if (!TextUtils.isEmpty(representUrl)) {
                // TrackingUrl.create may return null, which is checked before adding; the HashSet
                // collapses entries that TrackingUrl treats as equal.
                TrackingUrl inputInfo = TrackingUrl.create(StringDecoder.decode(""),
                        representUrl, vendor, path, className);
                if (inputInfo != null) {
                    verificationLinks.add(inputInfo);
                }
            }
        }
        
        return verificationLinks;
    }
}

/*
 * Parses one ad element from a pull parser into an AdData, reading duration, tracking events, a
 * timed material, the best media URL and metadata. parseAd walks the ad's children and dispatches
 * each recognised tag to one helper; each helper reads its own subtree to the matching end tag, so
 * parseAd resumes on the next sibling. The helpers share state only through the AdData they fill
 * and its getExtra() tracking object. The media-selection step sets a flag that, if no URL was
 * chosen, makes parseAd skip every later child of the ad.
 */
package com.bytedance.sdk.openadsdk.core.tracking.loader.xml;

import static com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlResponseParser.NAMESPACE;
import static com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlResponseParser.parseIntSafe;
import static com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlResponseParser.readTextTag;
import static com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlResponseParser.readTrackers;
import static com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlResponseParser.skipElement;
import static com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlResponseParser.skipUntil;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.data.AdData;
import com.bytedance.sdk.openadsdk.core.data.AdTrackingData;
import com.bytedance.sdk.openadsdk.core.data.TimedMaterial;
import com.bytedance.sdk.openadsdk.core.tracking.loader.xml.XmlResponseParser.ParseResult;
import com.bytedance.sdk.openadsdk.core.model.TimeOffsetItem;
import com.bytedance.sdk.openadsdk.core.model.TrackingItem;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ClickType;
import com.bytedance.sdk.openadsdk.core.tracking.url.AdEnums.ShowType;
import com.bytedance.sdk.openadsdk.core.tracking.url.ScoreCalculator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import text.StringDecoder;

/**
 * 广告素材解析工具
 *
 */
public class AdMediaParser {

    /**
     * 从解析器中解析广告信息
     * 
     * 该方法从XML中解析广告信息，包括时长、跟踪事件、素材和媒体URL
     *
     * @param parser XmlPullParser用于解析XML
     * @param data 要填充的AdData对象
     * @param width 目标媒体的宽度
     * @param ratio 目标媒体的宽高比
     * @throws IOException 如果发生I/O错误
     * @throws XmlPullParserException 如果XML解析错误
     */
    public static void parseAd(XmlPullParser parser, AdData data, int width, double ratio) throws IOException, XmlPullParserException {
        // 标记是否已执行过媒体选择
        boolean isMediaFileVisited = false;
        
        // Loops until the END_TAG of the ad element itself; an END_TAG with any other name fails
        // the name test and keeps the loop going. Because every branch below consumes its whole
        // child, nesting depth stays in step.
        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decode(""))) {
            // 跳过非起始标签（如文本内容标签）
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            
            // 已执行过媒体选择但未选出媒体URL时，跳过当前元素
            if (isMediaFileVisited && TextUtils.isEmpty(data.getSlotId())) {
                // Once media selection has run and stored no URL, each later child is skipped
                // whole, so nothing after the media list is read. Children that came earlier have
                // already been applied to data.
                skipElement(parser);
                continue;
            }
            
            // 按标签名分派
            String name = parser.getName();
            int tagIndex = -1;
            // The hash narrows the candidates and the equals check confirms the name, so a
            // different name with the same hash still ends with tagIndex -1 and is skipped by the
            // default branch.
            switch (name.hashCode()) {
                case -2049897434:
                    if (name.equals(StringDecoder.decode(""))) {
                        tagIndex = 2;
                    }
                    break;
                case -1927368268:
                    if (name.equals(StringDecoder.decode(""))) {
                        tagIndex = 0;
                    }
                    break;
                case -385055469:
                    if (name.equals(StringDecoder.decode(""))) {
                        tagIndex = 3;
                    }
                    break;
                case 70476538:
                    if (name.equals(StringDecoder.decode(""))) {
                        tagIndex = 4;
                    }
                    break;
                case 611554000:
                    if (name.equals(StringDecoder.decode(""))) {
                        tagIndex = 1;
                    }
                    break;
                default:
                    break;
            }
            
            // 处理不同类型的标签
            switch (tagIndex) {
                case 0:
                    // 解析时长
                    data.setPrice(parseDuration(parser));
                    break;
                    
                case 1:
                    // 解析跟踪事件信息并添加到关联的内容中
                    parseTrackingEvents(parser, data.getExtra());
                    break;
                    
                case 4:
                    // 解析素材信息并存储到关联的内容中
                    TimedMaterial trackingContent = parseMediaFile(parser);
                    // 只保留第一个解析到的素材
                    if (trackingContent != null && data.getTimedMaterial() == null) {
                        // Every material element is parsed so the parser moves past it, but only
                        // the first non-null result is stored; later ones are discarded.
                        data.setTimedMaterial(trackingContent);
                    }
                    break;
                    
                case 3:
                    // 选择最佳媒体
                    selectBestMedia(parser, width, ratio, data);
                    // The flag is set whether or not a URL was chosen; with no URL it triggers the
                    // skip at the top of the loop for all remaining children.
                    isMediaFileVisited = true;
                    break;
                case 2:
                    // 解析广告元数据，并存储到数据对象中
                    parseMetadata(parser, data);
                    break;
                default:
                    // 跳过其他标签
                    skipElement(parser);
                    break;
            }
        }
    }


    /**
     * 解析媒体持续时间
     * 
     * 该方法从XML解析器中读取媒体文件的持续时间
     *
     * @param parser XmlPullParser用于解析XML
     * @return 持续时间值
     * @throws IOException IO异常
     * @throws XmlPullParserException XML解析异常
     */
    public static double parseDuration(XmlPullParser parser) throws IOException, XmlPullParserException {
        // 读取包含持续时间的文本标签
        String timeString = readTextTag(parser, StringDecoder.decode(""));
        
        // 将时间字符串分割为数组
        String[] timeArray = timeString.split(StringDecoder.decode(""));
        
        // 验证时间格式是否正确（时:分:秒）
        if (timeArray.length != 3) {
            // Exactly three parts are required; two or four parts give 0 without parsing anything.
            return 0;
        }
        
        float duration;
        // A non-numeric part throws and the catch turns the whole result into 0. Example: parts
        // "1", "2", "3.5" give 1*3600 + 2*60 + 3.5 = 3723.5 seconds.
        try {
            // 解析小时、分钟和秒
            int hours = Integer.parseInt(timeArray[0].trim());
            int minutes = Integer.parseInt(timeArray[1].trim());
            float seconds = Float.parseFloat(timeArray[2].trim());
            
            // 将时间转换为秒数
            duration = hours * 60 * 60 + minutes * 60 + seconds;
        } catch (Exception e) {
            // 如果解析失败，返回默认值0
            duration = 0;
        }
        
        // The float is widened to double on return, so fractional seconds survive with float
        // precision.
        return duration;
    }

    /**
     * 从解析器中解析并检索 URL 列表
     * 
     * 该方法从XML解析器中读取并解析跟踪URL列表
     *
     * @param parser XmlPullParser用于解析XML
     * @return URL列表
     * @throws IOException IO异常
     * @throws XmlPullParserException XML解析异常
     */
    public static List<TrackingItem> parseItemList(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Delegates to readTrackers with a fixed tag name and returns its list unchanged.
        return readTrackers(parser, StringDecoder.decode(""));
    }

    /**
     * 根据多个参数选择最佳媒体
     * <p>
     * 该方法会从一组媒体中选择出得分最高的媒体
     *
     * @param parser XmlPullParser用于解析XML
     * @param width  目标媒体的宽度
     * @param ratio  目标媒体的宽高比
     * @param data   AdData 用于填充解析的媒体信息
     * @return 选定媒体的url，如果找不到媒体则返回null
     * @throws IOException IO异常
     * @throws XmlPullParserException XML 解析异常
     */
    public static String selectBestMedia(XmlPullParser parser, int width, double ratio, AdData data) throws IOException, XmlPullParserException {
        // The MIN_VALUE sizes and the negative-infinity score are starting values; the sizes reach
        // data only when a URL has been chosen.
        String url = null;
        int sourceHeight = Integer.MIN_VALUE;
        int sourceWidth = Integer.MIN_VALUE;
        double bestScore = Double.NEGATIVE_INFINITY;
        
        // Runs to the end tag of the media list; non-matching start tags are not skipped, so the
        // loop also visits their children.
        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decode(""))) {
            // 跳过非起始标签，只处理媒体元素
            if (parser.getEventType() != XmlPullParser.START_TAG || !parser.getName().equals(StringDecoder.decode(""))) {
                continue;
            }
            
            // 获取媒体元素的属性
            String type = parser.getAttributeValue(NAMESPACE, StringDecoder.decode(""));
            // Attributes are read before readTextTag because XmlPullParser only exposes attributes
            // while positioned on the START_TAG, and readTextTag moves past it.
            int sourcePictureHeight = parseIntSafe(parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")));
            int sourcePictureWidth = parseIntSafe(parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")));
            int bitrate = parseIntSafe(parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")));
            String tmpUrl = readTextTag(parser, StringDecoder.decode(""));
            
            // 过滤无效的元素（宽度或高度小于等于0）
            if (sourcePictureHeight <= 0 || sourcePictureWidth <= 0) {
                // The filters run after the element's text has been read, so a rejected candidate
                // is already consumed and the loop stays aligned.
                continue;
            }
            
            // 跳过不支持的类型或无效的URL
            if (!ScoreCalculator.keys.contains(type) || TextUtils.isEmpty(tmpUrl)) {
                continue;
            }
            
            double score = ScoreCalculator.computeScore(width, ratio, sourcePictureHeight, sourcePictureWidth, bitrate, type);
            // The strict comparison keeps the earliest candidate on a tie. Example: scores 0.8,
            // 0.8, 0.5 select the first element.
            if (score > bestScore) {
                bestScore = score;
                url = tmpUrl;
                sourceHeight = sourcePictureHeight;
                sourceWidth = sourcePictureWidth;
            }        
        }
        
        // With no acceptable candidate, data is left untouched and null is returned; parseAd then
        // skips the ad's remaining children.
        if (!TextUtils.isEmpty(url)) {
            data.setSlotId(url);
            data.setInteractionType(sourceHeight);
            data.setSortOrder(sourceWidth);
        }
        
        return url;
    }

    /**
     * 解析素材元素
     *
     * 该方法提取素材的尺寸、时间偏移、展示URL、点击URL以及跟踪URL。
     *
     * @param parser XmlPullParser 用于解析XML内容
     * @return 解析出的素材对象，如果解析失败返回 null
     * @throws XmlPullParserException 当解析XML内容出错时抛出
     * @throws IOException 当读取内容出错时抛出
     */
    public static TimedMaterial parseMediaFile(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Stays null until some material element yields a result, which makes the method return
        // null when none qualifies.
        TimedMaterial data = null;
        
        // 素材的属性，包括尺寸和时间偏移
        int sourcePechargeHeight = -1;
        int sourcePechargeWidth = -1;
        long startTime = -1, endTime = -1;
        
        // The event type is tested before next(), so the method is entered on the container's
        // START_TAG and stops on its END_TAG.
        while (parser.getEventType() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decode(""))) {
            parser.next();
            // 跳过非起始标签
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            
            // 只处理素材元素
            if (!parser.getName().equals(StringDecoder.decode(""))) {
                continue;
            }
            
            // 获取素材的尺寸属性
            sourcePechargeHeight = parseIntSafe(parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")));
            sourcePechargeWidth = parseIntSafe(parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")));
            
            // 过滤无效的元素（宽度或高度小于等于0或大于300）
            if (sourcePechargeHeight <= 0 || sourcePechargeHeight > 300 || sourcePechargeWidth <= 0 || sourcePechargeWidth > 300) {
                // Only materials with height and width both in 1..300 are kept. Example: 320 by 50
                // is rejected because the width exceeds 300; 300 by 250 is accepted.
                skipElement(parser);
                continue;
            }
            
            // 获取时间偏移属性
            startTime = TimeOffsetItem.parseOffset(parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")));
            endTime = TimeOffsetItem.parseOffset(parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")));
            
            // These accumulators are recreated for each candidate material, so tracking items from
            // a rejected or earlier candidate never carry over.
            ParseResult result = null;
            List<TrackingItem> monitorUrls = new ArrayList<>();
            List<TrackingItem> clickUrls = new ArrayList<>();
            String urls = null;
            
            // 解析素材内部的子元素
            while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decode(""))) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                
                // 按标签名分派
                String name = parser.getName();
                int tagIndex;
                // Hash-then-equals dispatch; a name that matches no constant gets -1 and is
                // skipped whole.
                switch (name.hashCode()) {
                    case -1044238411:
                        tagIndex = name.equals(StringDecoder.decode("")) ? 4 : -1;
                        break;
                    case -375340334:
                        tagIndex = name.equals(StringDecoder.decode("")) ? 1 : -1;
                        break;
                    case 676623548:
                        tagIndex = name.equals(StringDecoder.decode("")) ? 2 : -1;
                        break;
                    case 1030746596:
                        tagIndex = name.equals(StringDecoder.decode("")) ? 3 : -1;
                        break;
                    case 1928285401:
                        tagIndex = name.equals(StringDecoder.decode("")) ? 0 : -1;
                        break;
                    default:
                        tagIndex = -1;
                        break;
                }
                
                // 根据标签类型处理不同的内容
                switch (tagIndex) {
                    // Text content wins over video: it is stored when nothing exists yet or
                    // replaces a video result, and is skipped when a text or click result is
                    // already present.
                    case 0:
                        // 文本类型的素材
                        if (result == null) {
                            result = new ParseResult(readTextTag(parser, StringDecoder.decode("")), ClickType.DEFAULT, ShowType.TEXT);
                        } else if (result.style != ShowType.VIDEO) {
                            // 如果已有非视频结果，跳过
                            skipElement(parser);
                        } else {
                            // 替换为文本结果（优先级较高）
                            result = new ParseResult(readTextTag(parser, StringDecoder.decode("")), ClickType.DEFAULT, ShowType.TEXT);
                        }
                        break;
                        
                    // Video content is taken only when no result exists yet, so it never displaces
                    // text or a click URL.
                    case 1:
                        // 视频类型的素材
                        if (result != null) {
                            // 如果已有结果，跳过
                            skipElement(parser);
                        } else {
                            result = new ParseResult(readTextTag(parser, StringDecoder.decode("")), ClickType.DEFAULT, ShowType.VIDEO);
                        }
                        break;
                        
                    case 2:
                        // 点击跳转 URL - 检查点击类型
                        ClickType type = ClickType.DEFAULT;
                        // The attribute value is lowercased before it is looked up in the AdEnums
                        // key sets.
                        String key = parser.getAttributeValue(NAMESPACE, StringDecoder.decode("")).toLowerCase();
                        
                        // 仅在类型受支持时读取URL
                        String clickUrl = null;
                        if (AdEnums.DEEP_LINK_KEYS.contains(key) || AdEnums.LANDING_KEYS.contains(key)) {
                            clickUrl = readTextTag(parser, StringDecoder.decode(""));
                        }
                        // The type is chosen after the URL is read; a key found in neither set
                        // leaves the URL null and the type LANDING. A click element always
                        // replaces any earlier result.
                        type = AdEnums.DEEP_LINK_KEYS.contains(key) ? ClickType.DEEP_LINK : ClickType.LANDING;
                        result = new ParseResult(clickUrl, type, ShowType.IMAGE);
                        break;
                        
                    case 3:
                        // 解析跟踪 URL 及附加文本
                        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decode(""))) {
                            if (parser.getEventType() != XmlPullParser.START_TAG) {
                                continue;
                            }
                            if (parser.getName().equals(StringDecoder.decode(""))) {
                                urls = readTextTag(parser, StringDecoder.decode(""));
                            } else if (parser.getName().equals(StringDecoder.decode(""))) {
                                monitorUrls.add(new TrackingItem.TrackingParser(readTextTag(parser, StringDecoder.decode(""))).parse());
                            }
                        }
                        break;
                    case 4:
                        // Each click tracker is parsed through TrackingParser and appended, so
                        // repeated elements accumulate in document order.
                        clickUrls.add(new TrackingItem.TrackingParser(readTextTag(parser, StringDecoder.decode(""))).parse());
                        break;
                    default:
                        // 跳过不支持的标签
                        skipElement(parser);
                        break;
                }
            }
            
            // 创建素材对象，仅在尚未得到带落地页URL的素材时替换
            if (result != null && (data == null || TextUtils.isEmpty(data.displayUrl))) {
                data = new TimedMaterial(sourcePechargeHeight, sourcePechargeWidth, startTime, endTime, result.template, result.style, result.adType, monitorUrls, clickUrls, urls);
                // After building a material, skipUntil is called with END_TAG before the outer
                // loop re-tests its exit condition.
                skipUntil(parser, StringDecoder.decode(""), XmlPullParser.END_TAG);
            }
        }
        
        // 如果没有找到合适的数据，返回 null
        return data;
    }

    /**
     * 从 XML 中解析跟踪事件
     *
     * @param parser XmlPullParser 用于解析XML
     * @param data   AdTrackingData 用于填充解析的跟踪事件
     * @throws IOException            如果发生 I/O 错误
     * @throws XmlPullParserException 如果XML解析错误
     */
    public static void parseTrackingEvents(XmlPullParser parser, AdTrackingData data) throws IOException, XmlPullParserException {
        // Reads tracking entries up to the end tag of the tracking list and appends them to the
        // shared tracking object passed in.
        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decode(""))) {
            // 跳过非起始标签
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            
            // Any child that is not a tracking entry goes to skipElement so its subtree is
            // consumed.
            if (!StringDecoder.decode("").equals(parser.getName())) {
                // 处理其他标签（如文本内容）
                if (parser.getEventType() == XmlPullParser.TEXT) {
                    parser.nextTag();
                } else {
                    skipElement(parser);
                }
                continue;
            }
            
            // 获取事件类型属性
            String event = parser.getAttributeValue(NAMESPACE,
                    StringDecoder.decode(""));
            
            // 如果事件类型为空，跳过该标签
            if (TextUtils.isEmpty(event)) {
                // An entry with no event attribute is passed over with skipUntil and adds nothing.
                skipUntil(parser, StringDecoder.decode(""), XmlPullParser.END_TAG);
                continue;
            }
            
            // 按事件类型分派
            int eventIndex = -1;
            // Hash-then-equals dispatch on the event attribute; an unrecognised event keeps index
            // -1.
            switch (event.hashCode()) {
                case -1638835128:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 3;
                    }
                    break;
                case -1337830390:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 4;
                    }
                    break;
                case -934426579:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 9;
                    }
                    break;
                case -840405966:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 11;
                    }
                    break;
                case -599445191:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 5;
                    }
                    break;
                case 3363353:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 10;
                    }
                    break;
                case 3532159:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 7;
                    }
                    break;
                case 94756344:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 6;
                    }
                    break;
                case 106440182:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 8;
                    }
                    break;
                case 109757538:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 1;
                    }
                    break;
                case 560220243:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 2;
                    }
                    break;
                case 1778167540:
                    if (event.equals(StringDecoder.decode(""))) {
                        eventIndex = 0;
                    }
                    break;
                default:
                    break;
            }
            
            // 根据事件类型添加到对应的跟踪列表
            switch (eventIndex) {
                // Events 0 and 1 share a timed rule with a zero offset.
                case 0:
                case 1:
                    data.addTimedRule(readTextTag(parser, StringDecoder.decode("")), 0L);
                    break;
                // Progress events use the fixed fractions 0.25, 0.5 and 0.75 passed to
                // addProgressRule.
                case 2:  // 1/4 进度
                    data.addProgressRule(readTextTag(parser, StringDecoder.decode("")), 0.25f);
                    break;
                case 3:  // 1/2 进度
                    data.addProgressRule(readTextTag(parser, StringDecoder.decode("")), 0.5f);
                    break;
                case 4:  // 3/4 进度
                    data.addProgressRule(readTextTag(parser, StringDecoder.decode("")), 0.75f);
                    break;
                // The remaining events read a tracker list through parseItemList and hand it to
                // the matching add method.
                case 5:
                    data.addPauseEvents(parseItemList(parser));
                    break;
                case 6:
                    data.addResumeEvents(parseItemList(parser));
                    break;

                case 7:
                    data.addCompleteEvents(parseItemList(parser));
                    break;
                case 8:  
                    data.addClickEvents(parseItemList(parser));
                    break;

                case 9:
                    data.addPlayEvents(parseItemList(parser));
                    break;

                case 10:
                    data.addTimedTrackers(parseItemList(parser));
                    break;
                case 11:
                    data.addProgressTrackers(parseItemList(parser));
                    break;
                // An unrecognised event adds nothing here; the outer loop continues with the next
                // parser event.
                default:
                    // 其他类型不处理
                    break;
            }
        }
    }

    /**
     * 解析广告元数据
     * 
     * @param parser XmlPullParser 用于解析XML
     * @param data AdData用于填充解析的元数据
     * @throws IOException IO异常
     * @throws XmlPullParserException XML解析异常
     */
    public static void parseMetadata(XmlPullParser parser, AdData data) throws IOException, XmlPullParserException {
        // Reads metadata children up to the metadata end tag, storing the landing URL and
        // impression trackers.
        while (parser.next() != XmlPullParser.END_TAG || !parser.getName().equals(StringDecoder.decode(""))) {
            // 跳过非起始标签
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            int tagIndex = -1;
            switch (name.hashCode()) {
                case -617879491:
                    if (name.equals(StringDecoder.decode(""))) {
                        tagIndex = 0;
                    }
                    break;
                case 2107600959:
                    if (name.equals(StringDecoder.decode(""))) {
                        tagIndex = 1;
                    }
                    break;
                default:
                    break;
            }
            switch (tagIndex) {
                case 0:
                    // 落地页 URL
                    data.setLandingUrl(readTextTag(parser, StringDecoder.decode("")));
                    break;
                case 1:
                    // 解析并添加跟踪URL
                    data.getExtra().addImpressionEvents(readTrackers(parser, StringDecoder.decode("")));
                    break;
                default:
                    // 跳过该元素的整个子树
                    skipElement(parser);
                    break;
            }
        }
    }

}

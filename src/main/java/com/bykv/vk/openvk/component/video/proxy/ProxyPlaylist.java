/*
 * Parses a text request, made of one request-line header followed by name/value lines, into a
 * ProxyPlaylist, and encodes a cache key, a prefix and a list of urls into one request URL. parse
 * reads until the first empty line or the end of the stream. It hands the first line to
 * ProxyHeader.parse and the rest to ProxyEntry.parse. ProxyInfo.create then takes the address,
 * key, tags, mode and an optional range from the header URL's query and the entries. Format errors
 * found by these parsers are thrown as the checked ParseException.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.net.util.HttpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public class ProxyPlaylist
{
    public final ProxyHeader header;
    /**
     * Holds the lines after the header, in input order; parse passes this same list to
     * ProxyInfo.create.
     */
    public final List<ProxyEntry> entries;
    public final ProxyInfo info;

    public ProxyPlaylist(ProxyHeader header, List<ProxyEntry> entries, ProxyInfo info)
    {
        this.header = header;
        this.entries = entries;
        this.info = info;
    }

    public static ProxyPlaylist parse(InputStream stream) throws IOException, ParseException
    {
        // Decodes with HttpUtils.defaultCharset, not the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, HttpUtils.defaultCharset));
        ArrayList<ProxyEntry> entries = new ArrayList<>();
        ProxyHeader header = null;
        String line;
        while (true)
        {
            line = reader.readLine();
            // readLine returns null at end of stream, and TextUtils.isEmpty treats null and a
            // zero-length line alike, so either one ends the read. A line of only spaces is not
            // empty here: it is trimmed to nothing and then rejected by the header or entry
            // parser.
            if (TextUtils.isEmpty(line))
            {
                break;
            }
            else
            {
                String content = line.trim();
                // The first non-empty line is always taken as the header, and every later one must
                // be a name/value entry.
                if (header == null)
                    header = ProxyHeader.parse(content);
                else
                    entries.add(ProxyEntry.parse(content));
            }
        }
        // header stays null only when the stream is empty or its first line is empty.
        if (header != null)
        {
            ProxyPlaylist.ProxyInfo info = ProxyInfo.create(header, entries);
            ProxyPlaylist playlist = new ProxyPlaylist(header, entries, info);
            return playlist;
        }
        else
        {
            throw new ParseException(StringDecoder.decode(""));
        }
    }

    public String toString()
    {
        return StringDecoder.decode("") + header + StringDecoder.decode("") + entries + StringDecoder.decode("") + info + '}';
    }

    // Drops trailing urls until the built url fits into 3072 characters; returns null if even one url is too long.
    public static String buildRequestUrl(String cacheKey, String prefix, List<String> urls)
    {
        StringBuilder sb = new StringBuilder(512);
        String url = null;
        do
        {
            // url is null only on the first pass. Each later pass removes the last element of the
            // caller's list, so the list must be mutable, and it ends up holding just the urls
            // that were encoded. Example: if three urls give 3500 characters, the third is
            // removed; if the remaining two give 2800, that string is returned and the list now
            // has two entries.
            if (url != null)
            {
                if (urls.size() == 1)
                    return null;
                urls.remove(urls.size() - 1);
            }
            // The same builder is cleared and refilled on each pass, so each attempt re-encodes
            // the key, the prefix and all remaining urls.
            url = appendRequestUrl(sb, cacheKey, prefix, urls);
        }
        while (url.length() > 3072);
        return url;
    }

    public static String appendRequestUrl(StringBuilder sb, String cacheKey, String prefix, List<String> urls)
    {
        // Clearing first lets buildRequestUrl reuse one builder across attempts.
        sb.delete(0, sb.length());
        sb.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(Uri.encode(cacheKey));
        sb.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(Uri.encode(prefix));
        int count = urls.size();
        // Each url gets a parameter carrying its list index i, counting from 0. Every value goes
        // through Uri.encode, so characters reserved in a URL cannot split or end a parameter.
        for (int i = 0; i < count; i++)
            sb.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(i).append(StringDecoder.decode("")).append(Uri.encode(urls.get(i)));
        return sb.toString();
    }

    /**
     * mode is 0 or 1, and address and key are decoded query values. start and end are the range
     * bounds, 0 when absent. tag is the raw value of the last range entry, or null. tags are the
     * decoded values of all prefix-matched parameters, in query order.
     */
    public static final class ProxyInfo
    {
        public final int mode;
        public final String address;
        public final String key;
        public final int start;
        public final int end;
        public final String tag;
        public final List<String> tags;

        public ProxyInfo(int mode, String address, String key, int start, int end, String tag, List<String> tags)
        {
            this.mode = mode;
            this.address = address;
            this.key = key;
            this.start = start;
            this.end = end;
            this.tag = tag;
            this.tags = tags;
        }

        public static ProxyInfo create(ProxyHeader header, List<ProxyEntry> entries) throws ParseException
        {
            int mode = 0;
            String address = null;
            String key = null;
            ArrayList<String> tags = new ArrayList<>();
            ProxyEntry rng = null;
            int start = 0;
            int end = 0;
            // Everything after the first occurrence of this separator in the header URL is treated
            // as the query, and a URL without it is rejected.
            int from = header.url.indexOf(StringDecoder.decode(""));
            if (from == -1)
                throw new ParseException(StringDecoder.decode("") + header.url);
            String params = header.url.substring(from + 1);
            String[] pairs = params.split(StringDecoder.decode(""));
            for (String pair : pairs)
            {
                // A pair that does not split into exactly two parts is skipped without error, and
                // unknown names are ignored. A repeated address or key keeps the last value. mode
                // becomes 1 only when its parameter parses to 1.
                String[] split = pair.split(StringDecoder.decode(""));
                if (split.length == 2)
                {
                    if (StringDecoder.decode("").equals(split[0]))
                        address = Uri.decode(split[1]);
                    else if (StringDecoder.decode("").equals(split[0]))
                        key = Uri.decode(split[1]);
                    else if (split[0].startsWith(StringDecoder.decode("")))
                        tags.add(Uri.decode(split[1]));
                    else if (StringDecoder.decode("").equals(split[0]) && HttpUtils.parseInt(split[1]) == 1)
                        mode = 1;
                }
            }
            // Address and key are required, and they are checked before any entry is looked at.
            if (TextUtils.isEmpty(address) || TextUtils.isEmpty(key))
                throw new ParseException(StringDecoder.decode("") + header.url);
            // A null entries list skips range parsing; parse always passes a list.
            if (entries != null)
            {
                for (ProxyEntry entry : entries)
                {
                    // Only entries whose name matches, ignoring case, are examined. A matching
                    // entry must hold a unit, a separator and a range with the expected unit, or
                    // parsing fails.
                    if (entry != null && StringDecoder.decode("").equalsIgnoreCase(entry.name))
                    {
                        int indexOf = entry.value.indexOf(StringDecoder.decode(""));
                        if (indexOf == -1)
                            throw new ParseException(StringDecoder.decode("") + entry.value);
                        String unit = entry.value.substring(0, indexOf).trim();
                        if (StringDecoder.decode("").equalsIgnoreCase(unit))
                        {
                            String array = entry.value.substring(indexOf + 1);
                            // The range part is rejected if it contains this substring, before it
                            // is split into bounds.
                            if (array.contains(StringDecoder.decode("")))
                                throw new ParseException(StringDecoder.decode("") + entry.value);
                            indexOf = array.indexOf(StringDecoder.decode(""));
                            if (indexOf == -1)
                                throw new ParseException(StringDecoder.decode("") + entry.value);
                            // Either bound may be empty and then keeps its current value, which is
                            // 0 for the first matching entry. The start > end check runs only when
                            // an end is given. Example: bounds 100 and 50 fail, while 100 with
                            // nothing after the separator gives start 100 and end 0.
                            String in = array.substring(0, indexOf).trim();
                            String out = array.substring(indexOf + 1).trim();
                            try
                            {
                                if (in.length() > 0)
                                    start = Integer.parseInt(in);
                                if (out.length() > 0)
                                {
                                    end = Integer.parseInt(out);
                                    if (start > end)
                                        throw new ParseException(StringDecoder.decode("") + entry.value);
                                }
                            }
                            catch (NumberFormatException e)
                            {
                                // Non-numeric or int-overflowing bounds become ParseException, so
                                // the error stays a checked one.
                                throw new ParseException(StringDecoder.decode("") + entry.value);
                            }
                            // With several matching entries, the last one supplies tag, and its
                            // bounds overwrite earlier ones where present.
                            rng = entry;
                        }
                        else
                            throw new ParseException(StringDecoder.decode("") + entry.value);
                    }
                }
            }
            // At least one tag is required; this check runs only after range parsing succeeds.
            if (tags.isEmpty())
                throw new ParseException(StringDecoder.decode("") + header.url);
            return new ProxyInfo(mode, address, key, start, end, rng == null ? null : rng.value, tags);
        }

        @Override
        public String toString()
        {
            return StringDecoder.decode("") + mode + StringDecoder.decode("") + address + '\'' + StringDecoder.decode("") + key + '\'' + StringDecoder.decode("") + start + StringDecoder.decode("") + end + StringDecoder.decode("") + tags + '}';
        }
    }

    public static final class ProxyEntry
    {
        public final String name;
        public final String value;

        public ProxyEntry(String name, String value)
        {
            this.name = name;
            this.value = value;
        }

        public static ProxyEntry parse(String line) throws ParseException
        {
            // Splits at the first separator only, so the value may itself contain the separator;
            // both sides are trimmed and must be non-empty.
            int delim = line.indexOf(StringDecoder.decode(""));
            if (delim == -1)
                throw new ParseException(StringDecoder.decode("") + line);
            String name = line.substring(0, delim).trim();
            String value = line.substring(delim + 1).trim();
            if (name.length() == 0 || value.length() == 0)
                throw new ParseException(StringDecoder.decode("") + line);
            return new ProxyEntry(name, value);
        }

        @Override
        public String toString()
        {
            return StringDecoder.decode("") + name + '\'' + StringDecoder.decode("") + value + '\'' + '}';
        }
    }

    public static final class ProxyHeader
    {
        public final String method;
        public final String url;
        public final String version;

        public ProxyHeader(String method, String url, String version)
        {
            this.method = method;
            this.url = url;
            this.version = version;
        }

        public static ProxyHeader parse(String line) throws ParseException
        {
            // The method ends at the first space and the version starts after the last one, so the
            // URL between them may contain spaces. Example: GET /a b HTTP/1.1 gives method GET,
            // url /a b and version HTTP/1.1. A line with a single space fails, since lastSpace
            // equals space.
            int space = line.indexOf(' ');
            if (space == -1)
                throw new ParseException(StringDecoder.decode("") + line);
            int lastSpace = line.lastIndexOf(' ');
            if (lastSpace <= space)
                throw new ParseException(StringDecoder.decode("") + line);
            String method = line.substring(0, space).trim();
            String url = line.substring(space + 1, lastSpace).trim();
            String version = line.substring(lastSpace + 1).trim();
            if (method.length() == 0 || url.length() == 0 || version.length() == 0)
                throw new ParseException(StringDecoder.decode("") + line);
            return new ProxyHeader(method, url, version);
        }

        @Override
        public String toString()
        {
            return StringDecoder.decode("") + method + '\'' + StringDecoder.decode("") + url + '\'' + StringDecoder.decode("") + version + '\'' + '}';
        }
    }

    /**
     * Checked, so callers of parse and create must handle it; each message ends with the offending
     * line, value or URL.
     */
    public static final class ParseException extends Exception
    {
        public ParseException(String message)
        {
            super(message);
        }
    }
}

/*
 * Models a template set: an id, a version, a sign, an optional Extra with title, subtitle and
 * ordered key/value params, and a list of TemplateFile entries holding a name, a URL and a size.
 * toJsonString and fromJson convert between this object and JSON, and both are gated by isValid,
 * which requires a non-empty sign, version and template id. As a result, an invalid config is
 * never serialized, and parsing never returns one. getFiles and setFiles substitute an empty list
 * for null, so callers can iterate the files without checking for null.
 */
package com.bytedance.sdk.component.adexpress.template;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

public class TemplateConfig {
    public String templateId;
    public String version;
    public String sign;
    public Extra extra;
    /**
     * Holds an empty list rather than null once getFiles or setFiles has run.
     */
    public List<TemplateFile> files;

    public String getTemplateId() {
        return templateId;
    }

    public String getVersion() {
        return version;
    }

    public String getSign() {
        return sign;
    }

    public Extra getExtra() {
        return extra;
    }

    /**
     * Lazily stores an empty list and returns the field itself, so callers that add to the
     * returned list change this config.
     */
    public List<TemplateFile> getFiles() {
        if (this.files == null) {
            this.files = new ArrayList<>();
        }
        return this.files;
    }

    public boolean isValid() {
        // TextUtils.isEmpty treats null and zero-length strings alike. Fields missing from parsed
        // JSON, which optString yields as empty strings, therefore make the config invalid.
        return !TextUtils.isEmpty(getSign()) && !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getTemplateId());
    }

    /**
     * Returns null when the config is invalid or when any JSON step throws.
     */
    public String toJsonString() {
        if (!isValid()) {
            return null;
        }
        try {
            JSONObject ret = new JSONObject();
            // putOpt skips null values, so a null id, name or URL leaves its key out instead of
            // writing JSON null.
            ret.putOpt(StringDecoder.decode(""), this.getTemplateId());
            ret.putOpt(StringDecoder.decode(""), this.getVersion());
            ret.putOpt(StringDecoder.decode(""), this.getSign());

            {
                JSONArray files = new JSONArray();
                if (this.getFiles() != null) {
                    for (TemplateFile file : this.getFiles()) {
                        JSONObject obj = new JSONObject();
                        obj.putOpt(StringDecoder.decode(""), file.getFileName());
                        obj.putOpt(StringDecoder.decode(""), file.getUrl());
                        obj.putOpt(StringDecoder.decode(""), file.getSize());
                        files.put(obj);
                    }
                }
                // The files array is written even when it is empty.
                ret.putOpt(StringDecoder.decode(""), files);
            }

            Extra extra = this.getExtra();
            if (extra != null) {
                JSONObject extraJson = new JSONObject();
                // put with a null value removes the key, so a null title or subtitle is simply
                // absent from the output.
                extraJson.put(StringDecoder.decode(""), Extra.getTitle(extra));
                extraJson.put(StringDecoder.decode(""), Extra.getSubtitle(extra));
                JSONObject params = new JSONObject();
                List<Pair<String, String>> pairs = extra.getParams();
                if (pairs != null) {
                    // Pairs become object members in list order, so a later pair with a repeated
                    // key overwrites an earlier one. A null key makes put throw, and the whole
                    // method then returns null.
                    for (Pair<String, String> pair : pairs) {
                        params.put(pair.first, pair.second);
                    }
                }
                extraJson.put(StringDecoder.decode(""), params);

                ret.putOpt(StringDecoder.decode(""), extraJson);
            }

            return ret.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns null for null input or malformed JSON, and otherwise gives the same result as
     * fromJson.
     */
    public static TemplateConfig fromJsonString(String string) {
        if (string == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(string);
            return TemplateConfig.fromJson(json);
        } catch (Exception e) {
            return null;
        }
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /**
     * A null list is replaced with an empty one, and a non-null list is stored as given rather
     * than copied.
     */
    public void setFiles(List<TemplateFile> files) {
        if (files == null) {
            files = new ArrayList<>();
        }
        this.files = files;
    }

    public static TemplateConfig fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        TemplateConfig ret = new TemplateConfig();
        {
            // optString gives an empty string for a missing key, which makes the result fail the
            // isValid check at the end.
            ret.setTemplateId(json.optString(StringDecoder.decode("")));
            ret.setVersion(json.optString(StringDecoder.decode("")));
            ret.setSign(json.optString(StringDecoder.decode("")));
        }

        {
            JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(""));
            List<TemplateFile> templateFiles = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    TemplateFile file = new TemplateFile();
                    file.setFileName(obj.optString(StringDecoder.decode("")));
                    file.setUrl(obj.optString(StringDecoder.decode("")));
                    // optInt gives 0 when the size is absent or not numeric.
                    file.setSize(obj.optInt(StringDecoder.decode("")));
                    templateFiles.add(file);
                }
            }
            ret.setFiles(templateFiles);
        }

        {
            if (json.has(StringDecoder.decode(""))) {
                // A value that is present but not an object yields null here, so extra stays
                // unset.
                JSONObject extraJson = json.optJSONObject(StringDecoder.decode(""));
                if (extraJson != null) {
                    Extra extra = new Extra();
                    extra.setTitle(extraJson.optString(StringDecoder.decode("")));
                    extra.setSubtitle(extraJson.optString(StringDecoder.decode("")));
                    JSONObject params = extraJson.optJSONObject(StringDecoder.decode(""));
                    if (params != null) {
                        Iterator<String> keys = params.keys();
                        List<Pair<String, String>> pairs = new ArrayList<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // optString renders non-string values as text; pairs follow the order
                            // in which keys() iterates.
                            String value = params.optString(key);
                            pairs.add(new Pair<>(key, value));
                        }
                        // params stays null when the extra object has no params object.
                        extra.setParams(pairs);
                    }
                    ret.setExtra(extra);
                }
            }
        }

        // The whole parse is discarded unless id, version and sign are all non-empty.
        if (ret.isValid()) {
            return ret;
        }
        return null;
    }

    /**
     * Optional display data. The static getTitle and getSubtitle read the fields of the given
     * instance and are the accessors that toJsonString uses.
     */
    public static class Extra {
        public String title;
        public String subtitle;
        /**
         * A list of pairs rather than a map, so it keeps key order and can hold repeated keys.
         */
        public List<Pair<String, String>> params;

        public static String getTitle(Extra extra) {
            return extra.title;
        }

        public static String getSubtitle(Extra extra) {
            return extra.subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Pair<String, String>> getParams() {
            return params;
        }

        public void setParams(List<Pair<String, String>> params) {
            this.params = params;
        }
    }

    public static class TemplateFile {
        public String fileName;
        public String url;
        public int size;

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }

        public int getSize() {
            return size;
        }

        /**
         * Equality depends only on fileName, so url and size are ignored. A null fileName is never
         * equal to anything, itself included, and objects of other types fall back to identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof TemplateFile) {
                return this.fileName != null && this.fileName.equals(((TemplateFile) obj).getFileName());
            }
            return super.equals(obj);
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}

/*
 * Holds one stored report as public fields that can be read directly or through accessors. The
 * uploader takes its target from the url field and its payload from the body field.
 */
package com.ralnevan.insight.entity;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * A report read back from disk: where it goes and what it carries.
 */
public class CrashReport {
    public String url;
    /**
     * The payload. getBody and getJson return this same object, and setBody and setJson both
     * replace it, so the two pairs are aliases.
     */
    public JSONObject body;
    public String uuid;
    public boolean encrypt;
    public String summary;
    public String message;
    public String detail;
    public List<String> stackList;
    public File file;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public JSONObject getBody() {
        return body;
    }

    public void setBody(JSONObject body) {
        this.body = body;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setStackList(List<String> stackList) {
        this.stackList = stackList;
    }

    public JSONObject getJson() {
        return body;
    }

    public void setJson(JSONObject json) {
        this.body = json;
    }

    /**
     * Same value as getUrl: the upload target is the url field itself.
     */
    public String getUploadUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}

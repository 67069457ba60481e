// Stand-in for the ad SDK class TemplateRepository (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress;

public class TemplateRepository {
    public static org.json.JSONObject getTemplate(java.lang.String p0) { return null; }
}

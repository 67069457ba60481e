/*
 * Holds one ad's tracking data, optional timed and plain materials, identifiers, price,
 * interaction type, sort order and tracking URLs, and converts them to and from JSON. fromJson
 * fills fields straight from a JSONObject and toJson writes the same fields back, with the
 * materials' own parse and toJson methods handling the nested objects. attachRequest pushes one
 * AdModel down to the tracking data and to each material present at that moment. resolveLandingUrl
 * changes state: it uses up the pending title or the display mode on each call. The material
 * setters copy the current slotId into each material as its log id, so slotId should be set first.
 */
package com.bytedance.sdk.openadsdk.core.data;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import text.StringDecoder;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdData {
    /**
     * Created together with the ad and given this instance, so it is never null here; fromJson
     * fills it in place rather than replacing it.
     */
    public AdTrackingData extra = new AdTrackingData(this);
    public TimedMaterial timedMaterial;
    public AdMaterial material;
    public String adId;
    public String packageName;
    public String landingUrl;
    public String slotId;
    public double price;
    public String dspId;
    public String pendingTitle;
    public int interactionType;
    public int sortOrder;
    /**
     * A hash set, so entries equal under TrackingUrl's equals and hashCode collapse into one.
     * getTrackEvents hands out this same set, so callers can change it directly.
     */
    public final Set<TrackingUrl> trackEvents = new HashSet<>();
    /**
     * Each call to resolveLandingUrl resets this back to its starting constant.
     */
    public String displayMode = StringDecoder.decode("");
    public boolean displayed = false;

    /**
     * Null entries are skipped, and the array follows HashSet iteration order, not insertion
     * order.
     */
    private JSONArray buildTrackEventsJson() {
        JSONArray arr = new JSONArray();
        for (TrackingUrl event : trackEvents) {
            if (event != null) {
                arr.put(event.toJson());
            }
        }
        return arr;
    }

    public AdTrackingData getExtra() {
        return extra;
    }

    public TimedMaterial getTimedMaterial() {
        return timedMaterial;
    }

    public AdMaterial getMaterial() {
        return material;
    }

    public String getAdId() {
        return adId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getSlotId() {
        return slotId;
    }

    public double getPrice() {
        return price;
    }

    /**
     * A non-empty pendingTitle wins and is returned once, and this path leaves displayMode
     * untouched. For example, after setPendingTitle("x") the first call returns "x" and the second
     * call goes on to the mode logic. Otherwise the mode may swap in a material's displayUrl.
     * landingUrl is kept when that material is null or its displayUrl is empty.
     */
    public String resolveLandingUrl() {
        String url = landingUrl;

        if (!TextUtils.isEmpty(pendingTitle)) {
            String title = pendingTitle;
            pendingTitle = null;
            return title;
        }

        // The display mode selects which material's display URL replaces the landing URL
        String mode = displayMode;
        // -1 means no mode matched, and landingUrl is returned unchanged.
        int branch = -1;
        // The hash is only a quick filter. equals must also match, so a hash collision alone
        // cannot pick a branch.
        int hashCode = mode.hashCode();
        if (hashCode != -360520052) {
            if (hashCode == 519982247 && mode.equals(StringDecoder.decode(""))) {
                branch = 1;
            }
        } else if (mode.equals(StringDecoder.decode(""))) {
            branch = 0;
        }

        if (branch == 0) {
            if (timedMaterial != null && !TextUtils.isEmpty(timedMaterial.displayUrl)) {
                url = timedMaterial.displayUrl;
            }
        } else if (branch == 1) {
            if (material != null && !TextUtils.isEmpty(material.displayUrl)) {
                url = material.displayUrl;
            }
        }

        // The reset makes a mode apply to a single resolution only.
        displayMode = StringDecoder.decode("");
        return url;
    }

    /**
     * The tracking data is always written, and each material only when present. org.json's put
     * drops the key when the value is null, so null strings leave their keys out.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject root = new JSONObject();
        root.put(StringDecoder.decode(""), extra.toJson());
        if (timedMaterial != null) {
            root.put(StringDecoder.decode(""), timedMaterial.toJson());
        }
        if (material != null) {
            root.put(StringDecoder.decode(""), material.toJson());
        }
        root.put(StringDecoder.decode(""), adId);
        root.put(StringDecoder.decode(""), packageName);
        root.put(StringDecoder.decode(""), landingUrl);
        root.put(StringDecoder.decode(""), slotId);
        // put rejects a NaN or infinite double with JSONException.
        root.put(StringDecoder.decode(""), price);
        root.put(StringDecoder.decode(""), dspId);
        root.put(StringDecoder.decode(""), interactionType);
        root.put(StringDecoder.decode(""), sortOrder);
        root.put(StringDecoder.decode(""), buildTrackEventsJson());
        return root;
    }

    public String getDspId() {
        return dspId;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public Set<TrackingUrl> getTrackEvents() {
        return trackEvents;
    }

    public void markDisplayed() {
        displayed = true;
    }

    /**
     * Fields are assigned directly, not through the setters. So no log ids are pushed into the
     * materials or the tracking data, and no request is attached. Missing strings come back as ""
     * and missing ints as 0.
     */
    public static AdData fromJson(JSONObject obj) {
        if (obj == null) return null;
        
        AdData data = new AdData();
        data.extra.fromJson(obj.optJSONObject(StringDecoder.decode("")));
        // Each parse method returns null for a missing object, so an absent key leaves that
        // material null.
        data.timedMaterial = TimedMaterial.parseTimedMaterial(obj.optJSONObject(StringDecoder.decode("")));
        data.material = AdMaterial.parseMaterial(obj.optJSONObject(StringDecoder.decode("")));
        data.adId = obj.optString(StringDecoder.decode(""));
        data.packageName = obj.optString(StringDecoder.decode(""));
        data.landingUrl = obj.optString(StringDecoder.decode(""));
        data.slotId = obj.optString(StringDecoder.decode(""));
        // optDouble yields NaN when the key is absent or not numeric.
        data.price = obj.optDouble(StringDecoder.decode(""));
        data.dspId = obj.optString(StringDecoder.decode(""));
        data.interactionType = obj.optInt(StringDecoder.decode(""));
        data.sortOrder = obj.optInt(StringDecoder.decode(""));

        JSONArray eventsArray = obj.optJSONArray(StringDecoder.decode(""));
        data.trackEvents.addAll(TrackingUrl.parseAll(eventsArray));
        return data;
    }

    /**
     * Only materials set before this call get the request. A material set afterwards keeps
     * whatever request it already had.
     */
    public void attachRequest(AdModel request) {
        extra.setAdModel(request);
        if (timedMaterial != null) {
            timedMaterial.setRequest(request);
        }
        if (material != null) {
            material.setRequest(request);
        }
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    /**
     * A null or empty argument is ignored. Added events merge with the existing set, so duplicates
     * collapse.
     */
    public void addTrackEvents(Set<TrackingUrl> extraEvents) {
        if (extraEvents != null && extraEvents.size() > 0) {
            trackEvents.addAll(extraEvents);
        }
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * The log id is taken from slotId at this moment. A later setSlotId does not update it.
     */
    public void setTimedMaterial(TimedMaterial timedMaterial) {
        if (timedMaterial != null) {
            timedMaterial.setLogId(slotId);
        }
        this.timedMaterial = timedMaterial;
    }

    public void setMaterial(AdMaterial material) {
        if (material != null) {
            material.setLogId(slotId);
        }
        this.material = material;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setDisplayMode(String mode) {
        this.displayMode = mode;
    }

    public void setDspId(String dspId) {
        this.dspId = dspId;
        // The same value also becomes the tracking data's log id.
        extra.setLogId(dspId);
    }

    /**
     * Consumed by the next resolveLandingUrl call, which returns it once and then clears it.
     */
    public void setPendingTitle(String title) {
        this.pendingTitle = title;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}

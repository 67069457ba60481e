/*
 * Builds the JSON payloads that describe an ad. buildAdJson wraps a size object and then takes one
 * of two forms: a compose material with its sub-ads, or a single ad object with its material URL
 * and key. buildAdJsonObject flattens one AdModel into title, icon, items, text, app and video
 * fields. getMaterialUrl falls back to WebResourceCache when a material has no URL of its own.
 * findItemValue and getItemMap read the same key-value items by key, and every method is static
 * with no shared state.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.layout;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bykv.vk.openvk.component.video.api.model.VideoParams;
import com.bytedance.sdk.component.adexpress.cache2.WebResourceCache;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.ExpressAdInfo;
import com.bytedance.sdk.openadsdk.core.model.KeyValueItem;
import com.bytedance.sdk.openadsdk.core.model.compose.ComposeMaterialInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdJsonBuilder {


    /**
     * Returns null instead of a partial object if any put or nested call throws. The two floats go
     * into a nested object under their own keys. The boolean adds a third key only when true, so
     * false leaves that key absent rather than false.
     */
    public static JSONObject buildAdJson(float materialMeta, float interactionType, boolean s, @NonNull AdModel adExpressInternal) {
        JSONObject json = new JSONObject();

        try {
            json.put(text.StringDecoder.decode(""), text.StringDecoder.decode(""));
            JSONObject viewSize = new JSONObject();
            viewSize.put(text.StringDecoder.decode(""), materialMeta);
            viewSize.put(text.StringDecoder.decode(""), interactionType);
            if (s) {
                viewSize.put(text.StringDecoder.decode(""), true);
            }
            json.put(text.StringDecoder.decode(""), viewSize);

            // The compose branch runs only for an ExpressAdInfo that has compose material. Any
            // other AdModel, including an ExpressAdInfo without one, takes the single-ad else
            // branch.
            if (adExpressInternal instanceof ExpressAdInfo && ((ExpressAdInfo) adExpressInternal).hasComposeMaterial()) {
                JSONObject composePlayable = new JSONObject();
                // composePlayable is attached before it is filled, and json holds the same object,
                // so the later put into it still shows up in json.
                json.put(text.StringDecoder.decode(""), composePlayable);
                ComposeMaterialInfo material = ((ExpressAdInfo) adExpressInternal).getComposeMaterial();
                JSONObject data = material.toJson();

                // When the compose material has no URL of its own, the field from toJson is
                // overwritten with the getMaterialUrl fallback, which may still be empty.
                if (TextUtils.isEmpty(material.getUrl())) {
                    data.put(text.StringDecoder.decode(""), getMaterialUrl(material));
                }
                composePlayable.put(text.StringDecoder.decode(""), data);

                JSONArray additions = new JSONArray();
                json.put(text.StringDecoder.decode(""), additions);

                List<AdModel> additionMaterial = ((ExpressAdInfo) adExpressInternal).getSubAds();
                JSONObject of;
                // A sub-ad whose object could not be built (buildAdJsonObject returned null) is
                // skipped, so additions can be shorter than getSubAds. If getSubAds returns null,
                // the loop throws and the whole result becomes null.
                for (AdModel ad : additionMaterial) {
                    of = buildAdJsonObject(false, ad);
                    if (of == null) {
                        continue;
                    }
                    // getMaterialUrl and getMaterialKey return empty strings when the sub-ad has
                    // no material info, so both keys are still written.
                    of.put(text.StringDecoder.decode(""), getMaterialUrl(ad.getMaterialInfo()));
                    of.put(text.StringDecoder.decode(""), getMaterialKey(ad.getMaterialInfo()));
                    additions.put(of);
                }

            } else {
                // In the single-ad form, the ad object, material URL and material key all sit at
                // the top level instead of under a composePlayable wrapper.
                json.put(text.StringDecoder.decode(""), buildAdJsonObject(false, adExpressInternal));
                json.put(text.StringDecoder.decode(""), getMaterialUrl(adExpressInternal.getMaterialInfo()));
                json.put(text.StringDecoder.decode(""), getMaterialKey(adExpressInternal.getMaterialInfo()));

            }
        } catch (Exception ignored) {
            return null;
        }

        return json;
    }

    /**
     * Returns "" for a null material, otherwise the material's own URL. When that URL is empty and
     * the cache has an entry for the resource key, the entry's config URL is used instead; with no
     * entry the empty URL is kept.
     */
    public static String getMaterialUrl(AdModel.MaterialInfo material) {
        String s = "";
        if (material != null) {
            s = material.getUrl();
            // Fall back to the cached resource when the material has no URL
            if (TextUtils.isEmpty(s) && WebResourceCache.loadAndTouch(material.getResourceKey()) != null) {
                s = WebResourceCache.loadAndTouch(material.getResourceKey()).getConfigUrl();
            }
        }
        return s;
    }

    /**
     * Returns "" only for a null material; otherwise the stored key is returned as is, even if it
     * is null or empty.
     */
    public static String getMaterialKey(AdModel.MaterialInfo material) {
        String s = "";
        if (material != null) {
            s = material.getKey();
        }
        return s;
    }


    /**
     * Returns null if any put throws. The icon key is written only when getIcon is non-null, with
     * "" when its URL is empty, so an ad without an icon omits the key entirely.
     */
    public static JSONObject buildAdJsonObject(boolean originalString, @NonNull AdModel ad) {
        JSONObject adJson = new JSONObject();

        try {
            adJson.put(text.StringDecoder.decode(""), ad.getTitle());

            if (ad.getIcon() != null) {
                if (ad.getIcon() != null && !TextUtils.isEmpty(ad.getIcon().getUrl())) {
                    adJson.put(text.StringDecoder.decode(""), ad.getIcon().getUrl());
                } else {
                    adJson.put(text.StringDecoder.decode(""), "");
                }
            }
            // The items array is always written, and it is empty when getItems is null. Each entry
            // carries type, label and key, but not the value.
            JSONArray itemArray = new JSONArray();
            if (ad.getItems() != null) {
                for (int i = 0; i < ad.getItems().size(); i++) {
                    KeyValueItem kv = ad.getItems().get(i);
                    JSONObject ob = new JSONObject();
                    ob.put(text.StringDecoder.decode(""), kv.getType());
                    ob.put(text.StringDecoder.decode(""), kv.getLabel());
                    ob.put(text.StringDecoder.decode(""), kv.getKey());

                    itemArray.put(ob);
                }
            }
            adJson.put(text.StringDecoder.decode(""), itemArray);
            adJson.put(text.StringDecoder.decode(""), ad.getDescription());

            adJson.put(text.StringDecoder.decode(""), ad.getSource());
            adJson.put(text.StringDecoder.decode(""), ad.getInteractionType());

            // isSupported returns the constant true, so this field is the same for every ad.
            adJson.put(text.StringDecoder.decode(""), isSupported());
            adJson.put(text.StringDecoder.decode(""), ad.getScore());

            adJson.put(text.StringDecoder.decode(""), ad.getCommentCount());
            adJson.put(text.StringDecoder.decode(""), ad.getImageMode());

            // App fields appear only when app detail exists; otherwise they are absent rather than
            // empty.
            if (ad.getAppDetail() != null) {
                adJson.put(text.StringDecoder.decode(""), ad.getAppDetail().getAppName());
                adJson.put(text.StringDecoder.decode(""), ad.getAppDetail().getPackageName());
                adJson.put(text.StringDecoder.decode(""), ad.getAppDetail().getDownloadUrl());
                adJson.put(text.StringDecoder.decode(""), ad.getAppDetail().getScore());
            }

            //video
            VideoParams mVideoParams = ad.getVideoParams();
            if (mVideoParams != null) {
                JSONObject videoJson = mVideoParams.toJson();
                // The extra video field is size times scale, e.g. size 100 and scale 2 give 200.
                videoJson.put(text.StringDecoder.decode(""), mVideoParams.getSize() * mVideoParams.getScale());
                adJson.put(text.StringDecoder.decode(""), videoJson);
            }

            // Unlike getMaterialUrl, this reads the material's own URL with no cache fallback, so
            // it can be empty.
            if (ad.getMaterialInfo() != null) {
                String materialUrl = ad.getMaterialInfo().getUrl();
                adJson.put(text.StringDecoder.decode(""), materialUrl);

            }

        } catch (Exception ignored) {
            return null;
        }

        return adJson;
    }

    /**
     * Returns the value of the first non-null item whose key equals key. TextUtils.equals makes a
     * null key match an item with a null key. The result is null when ad is null, has no items, or
     * nothing matches.
     */
    public static String findItemValue(AdModel ad, String key) {
        if (ad == null) {
            return null;
        }
        List<KeyValueItem> kvs = ad.getItems();
        if (kvs != null && kvs.size() > 0) {
            for (KeyValueItem kv : kvs) {
                if (kv == null) {
                    continue;
                }
                if (TextUtils.equals(key, kv.getKey())) {
                    return kv.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Maps each non-null item's key to its value, and a later duplicate key overwrites an earlier
     * one. Returns null, not an empty map, when ad is null or has no items; a list of only null
     * items gives an empty map.
     */
    public static Map<String, String> getItemMap(AdModel ad) {
        if (ad == null) {
            return null;
        }
        List<KeyValueItem> kvs = ad.getItems();
        if (kvs != null && kvs.size() > 0) {
            Map<String, String> kvMap = new HashMap<>();
            for (KeyValueItem kv : kvs) {
                if (kv == null) {
                    continue;
                }
                kvMap.put(kv.getKey(), kv.getValue());
            }
            return kvMap;
        }
        return null;
    }


    public static boolean isSupported() {
        return true;
    }
}

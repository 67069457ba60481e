/*
 * Keeps upload bookkeeping for cached log entries. Static helpers read fields out of each entry's
 * JSON, gate that work on the cache monitor's status codes (0, 1 and 2) and flags, add timings and
 * counts to TaskScheduler.stats, and write debug log lines. When an entry is saved, attachStats
 * stamps a save time and may embed a window of recent saves in the entry. recordBatchTiming
 * measures the wait since that stamp and, through attachHistory, embeds recent uploads and the
 * results that attachBatch and cacheEntry recorded. The bounded history lists and knownKeys are
 * shared static state: the list helpers synchronize on the class, and knownKeys stays null until
 * initKnownKeys builds it.
 */
package com.bytedance.sdk.component.logging;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.CacheMonitor;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.cache.json.JsonCacheEntry;
import com.bytedance.sdk.component.task.TaskScheduler;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class ReportHelper {

    // History buffers holding at most the last 10 entries each
    public static final LinkedList<String> pendingList = new LinkedList<>();
    /**
     * Filled by recordSaved, which attachStats calls for category 0 entries whose payload key is
     * not in knownKeys. Each joined snapshot of this list is written into that entry's nested
     * JSON, so the entry carries the saves that came just before it.
     */
    public static final LinkedList<String> recentSaved = new LinkedList<>();
    /**
     * Filled by recordUploaded, called from attachHistory while a batch is timed for upload. It
     * mirrors recentSaved but is taken at upload time, and its joined snapshot is stored in the
     * uploaded entry's nested JSON.
     */
    public static final LinkedList<String> recentUploaded = new LinkedList<>();
    /**
     * Filled by recordResult from cacheEntry and read back only as a whole through joinResults.
     * attachHistory embeds that joined text in each uploaded category 0 entry, so the entry
     * carries the latest result lines recorded before it.
     */
    public static final LinkedList<String> recentResults = new LinkedList<>();

    public static final Map<String, Integer> countMap = new HashMap<String, Integer>();

    // Keys that are skipped when recording history
    public static HashMap<String, Integer> knownKeys = null;

    public static String defaultText = StringDecoder.decode("");

    public static int sequenceNumber = 0;
    public static int retryCount = 0;

    /**
     * Builds knownKeys once from decoded strings. isKnownKey reports false for every key until
     * this has run, so whether cacheEntry, attachStats and attachHistory skip any entries depends
     * on this method having been called first.
     */
    public static void initKnownKeys() {
        // A later call returns here and leaves the existing map untouched. Nothing in this class
        // rebuilds or extends the set once it exists.
        if (knownKeys != null) {
            return;
        }
        // Every key string is decoded into a local before the map is created, so an exception from
        // the decoder partway through leaves knownKeys null, and isKnownKey keeps answering false.
        String s0 = StringDecoder.decode("");
        String s1 = StringDecoder.decode("");
        String s2 = StringDecoder.decode("");
        String s3 = StringDecoder.decode("");
        String s4 = StringDecoder.decode("");
        String s5 = StringDecoder.decode("");
        String s6 = StringDecoder.decode("");
        String s7 = StringDecoder.decode("");
        String s8 = StringDecoder.decode("");
        String s9 = StringDecoder.decode("");
        String s10 = StringDecoder.decode("");
        String s11 = StringDecoder.decode("");
        String s12 = StringDecoder.decode("");
        String s13 = StringDecoder.decode("");
        String s14 = StringDecoder.decode("");
        String s15 = StringDecoder.decode("");
        String s16 = StringDecoder.decode("");
        String s17 = StringDecoder.decode("");
        String s18 = StringDecoder.decode("");
        String s19 = StringDecoder.decode("");
        String s20 = StringDecoder.decode("");
        String s21 = StringDecoder.decode("");
        String s22 = StringDecoder.decode("");
        String s23 = StringDecoder.decode("");
        String s24 = StringDecoder.decode("");
        String s25 = StringDecoder.decode("");
        String s26 = StringDecoder.decode("");
        String s27 = StringDecoder.decode("");
        String s28 = StringDecoder.decode("");
        String s29 = StringDecoder.decode("");
        String s30 = StringDecoder.decode("");
        String s31 = StringDecoder.decode("");
        String s32 = StringDecoder.decode("");
        String s33 = StringDecoder.decode("");
        String s34 = StringDecoder.decode("");
        String s35 = StringDecoder.decode("");
        String s36 = StringDecoder.decode("");
        String s37 = StringDecoder.decode("");
        String s38 = StringDecoder.decode("");
        String s39 = StringDecoder.decode("");
        String s40 = StringDecoder.decode("");
        String s41 = StringDecoder.decode("");
        String s42 = StringDecoder.decode("");
        String s43 = StringDecoder.decode("");
        String s44 = StringDecoder.decode("");
        String s45 = StringDecoder.decode("");
        String s46 = StringDecoder.decode("");
        String s47 = StringDecoder.decode("");
        String s48 = StringDecoder.decode("");
        String s49 = StringDecoder.decode("");
        String s50 = StringDecoder.decode("");
        String s51 = StringDecoder.decode("");
        String s52 = StringDecoder.decode("");
        String s53 = StringDecoder.decode("");
        String s54 = StringDecoder.decode("");
        String s55 = StringDecoder.decode("");
        String s56 = StringDecoder.decode("");
        String s57 = StringDecoder.decode("");
        String s58 = StringDecoder.decode("");
        String s59 = StringDecoder.decode("");
        String s60 = StringDecoder.decode("");
        String s61 = StringDecoder.decode("");
        String s62 = StringDecoder.decode("");
        String s63 = StringDecoder.decode("");
        String s64 = StringDecoder.decode("");
        String s65 = StringDecoder.decode("");
        String s66 = StringDecoder.decode("");
        String s67 = StringDecoder.decode("");
        String s68 = StringDecoder.decode("");
        String s69 = StringDecoder.decode("");
        String s70 = StringDecoder.decode("");
        String s71 = StringDecoder.decode("");
        String s72 = StringDecoder.decode("");
        String s73 = StringDecoder.decode("");
        String s74 = StringDecoder.decode("");
        String s75 = StringDecoder.decode("");
        String s76 = StringDecoder.decode("");
        String s77 = StringDecoder.decode("");
        String s78 = StringDecoder.decode("");
        String s79 = StringDecoder.decode("");
        String s80 = StringDecoder.decode("");
        String s81 = StringDecoder.decode("");
        String s82 = StringDecoder.decode("");
        String s83 = StringDecoder.decode("");
        String s84 = StringDecoder.decode("");
        String s85 = StringDecoder.decode("");
        String s86 = StringDecoder.decode("");
        String s87 = StringDecoder.decode("");
        String s88 = StringDecoder.decode("");
        String s89 = StringDecoder.decode("");
        String s90 = StringDecoder.decode("");
        String s91 = StringDecoder.decode("");
        String s92 = StringDecoder.decode("");
        String s93 = StringDecoder.decode("");
        String s94 = StringDecoder.decode("");
        String s95 = StringDecoder.decode("");
        String s96 = StringDecoder.decode("");
        String s97 = StringDecoder.decode("");
        String s98 = StringDecoder.decode("");
        String s99 = StringDecoder.decode("");
        String s100 = StringDecoder.decode("");
        String s101 = StringDecoder.decode("");
        String s102 = StringDecoder.decode("");
        String s103 = StringDecoder.decode("");
        String s104 = StringDecoder.decode("");
        String s105 = StringDecoder.decode("");
        String s106 = StringDecoder.decode("");
        String s107 = StringDecoder.decode("");
        String s108 = StringDecoder.decode("");
        String s109 = StringDecoder.decode("");
        String s110 = StringDecoder.decode("");
        String s111 = StringDecoder.decode("");
        String s112 = StringDecoder.decode("");
        String s113 = StringDecoder.decode("");
        String s114 = StringDecoder.decode("");
        String s115 = StringDecoder.decode("");
        String s116 = StringDecoder.decode("");
        String s117 = StringDecoder.decode("");
        String s118 = StringDecoder.decode("");
        String s119 = StringDecoder.decode("");
        String s120 = StringDecoder.decode("");
        String s121 = StringDecoder.decode("");
        String s122 = StringDecoder.decode("");
        String s123 = StringDecoder.decode("");
        String s124 = StringDecoder.decode("");
        String s125 = StringDecoder.decode("");
        String s126 = StringDecoder.decode("");
        String s127 = StringDecoder.decode("");
        String s128 = StringDecoder.decode("");
        String s129 = StringDecoder.decode("");
        String s130 = StringDecoder.decode("");
        String s131 = StringDecoder.decode("");
        String s132 = StringDecoder.decode("");
        String s133 = StringDecoder.decode("");
        String s134 = StringDecoder.decode("");
        String s135 = StringDecoder.decode("");
        String s136 = StringDecoder.decode("");
        String s137 = StringDecoder.decode("");
        String s138 = StringDecoder.decode("");
        String s139 = StringDecoder.decode("");
        String s140 = StringDecoder.decode("");
        String s141 = StringDecoder.decode("");
        String s142 = StringDecoder.decode("");
        String s143 = StringDecoder.decode("");
        String s144 = StringDecoder.decode("");
        String s145 = StringDecoder.decode("");
        String s146 = StringDecoder.decode("");
        String s147 = StringDecoder.decode("");
        String s148 = StringDecoder.decode("");
        String s149 = StringDecoder.decode("");
        String s150 = StringDecoder.decode("");
        String s151 = StringDecoder.decode("");
        String s152 = StringDecoder.decode("");
        String s153 = StringDecoder.decode("");
        String s154 = StringDecoder.decode("");
        String s155 = StringDecoder.decode("");
        String s156 = StringDecoder.decode("");
        String s157 = StringDecoder.decode("");
        String s158 = StringDecoder.decode("");
        String s159 = StringDecoder.decode("");
        String s160 = StringDecoder.decode("");
        String s161 = StringDecoder.decode("");
        String s162 = StringDecoder.decode("");
        String s163 = StringDecoder.decode("");
        String s164 = StringDecoder.decode("");
        String s165 = StringDecoder.decode("");
        String s166 = StringDecoder.decode("");
        String s167 = StringDecoder.decode("");
        String s168 = StringDecoder.decode("");
        String s169 = StringDecoder.decode("");
        String s170 = StringDecoder.decode("");
        String s171 = StringDecoder.decode("");
        String s172 = StringDecoder.decode("");
        String s173 = StringDecoder.decode("");
        String s174 = StringDecoder.decode("");
        String s175 = StringDecoder.decode("");
        String s176 = StringDecoder.decode("");
        String s177 = StringDecoder.decode("");
        String s178 = StringDecoder.decode("");
        String s179 = StringDecoder.decode("");
        String s180 = StringDecoder.decode("");
        String s181 = StringDecoder.decode("");
        String s182 = StringDecoder.decode("");
        String s183 = StringDecoder.decode("");
        String s184 = StringDecoder.decode("");
        String s185 = StringDecoder.decode("");
        String s186 = StringDecoder.decode("");
        String s187 = StringDecoder.decode("");
        String s188 = StringDecoder.decode("");
        String s189 = StringDecoder.decode("");
        String s190 = StringDecoder.decode("");
        String s191 = StringDecoder.decode("");
        String s192 = StringDecoder.decode("");
        String s193 = StringDecoder.decode("");
        String s194 = StringDecoder.decode("");
        String s195 = StringDecoder.decode("");
        String s196 = StringDecoder.decode("");
        String s197 = StringDecoder.decode("");
        String s198 = StringDecoder.decode("");
        String s199 = StringDecoder.decode("");
        String s200 = StringDecoder.decode("");
        String s201 = StringDecoder.decode("");
        String s202 = StringDecoder.decode("");
        String s203 = StringDecoder.decode("");
        String s204 = StringDecoder.decode("");
        String s205 = StringDecoder.decode("");
        String s206 = StringDecoder.decode("");
        String s207 = StringDecoder.decode("");
        String s208 = StringDecoder.decode("");
        String s209 = StringDecoder.decode("");
        String s210 = StringDecoder.decode("");
        String s211 = StringDecoder.decode("");
        String s212 = StringDecoder.decode("");
        String s213 = StringDecoder.decode("");
        String s214 = StringDecoder.decode("");
        String s215 = StringDecoder.decode("");
        String s216 = StringDecoder.decode("");
        String s217 = StringDecoder.decode("");
        String s218 = StringDecoder.decode("");
        String s219 = StringDecoder.decode("");
        String s220 = StringDecoder.decode("");
        String s221 = StringDecoder.decode("");
        String s222 = StringDecoder.decode("");
        String s223 = StringDecoder.decode("");
        String s224 = StringDecoder.decode("");
        String s225 = StringDecoder.decode("");
        String s226 = StringDecoder.decode("");
        String s227 = StringDecoder.decode("");
        String s228 = StringDecoder.decode("");
        String s229 = StringDecoder.decode("");
        String s230 = StringDecoder.decode("");
        String s231 = StringDecoder.decode("");
        String s232 = StringDecoder.decode("");
        String s233 = StringDecoder.decode("");
        String s234 = StringDecoder.decode("");
        String s235 = StringDecoder.decode("");
        String s236 = StringDecoder.decode("");
        String s237 = StringDecoder.decode("");
        String s238 = StringDecoder.decode("");
        String s239 = StringDecoder.decode("");
        String s240 = StringDecoder.decode("");
        String s241 = StringDecoder.decode("");
        String s242 = StringDecoder.decode("");
        String s243 = StringDecoder.decode("");
        String s244 = StringDecoder.decode("");
        String s245 = StringDecoder.decode("");
        String s246 = StringDecoder.decode("");
        String s247 = StringDecoder.decode("");
        String s248 = StringDecoder.decode("");
        String s249 = StringDecoder.decode("");
        String s250 = StringDecoder.decode("");
        String s251 = StringDecoder.decode("");
        String s252 = StringDecoder.decode("");
        String s253 = StringDecoder.decode("");
        String s254 = StringDecoder.decode("");
        String s255 = StringDecoder.decode("");
        String s256 = StringDecoder.decode("");
        String s257 = StringDecoder.decode("");
        String s258 = StringDecoder.decode("");
        String s259 = StringDecoder.decode("");
        String s260 = StringDecoder.decode("");
        String s261 = StringDecoder.decode("");
        String s262 = StringDecoder.decode("");
        String s263 = StringDecoder.decode("");
        String s264 = StringDecoder.decode("");
        String s265 = StringDecoder.decode("");
        String s266 = StringDecoder.decode("");
        String s267 = StringDecoder.decode("");
        String s268 = StringDecoder.decode("");
        String s269 = StringDecoder.decode("");
        String s270 = StringDecoder.decode("");
        String s271 = StringDecoder.decode("");
        String s272 = StringDecoder.decode("");
        String s273 = StringDecoder.decode("");
        String s274 = StringDecoder.decode("");
        String s275 = StringDecoder.decode("");
        String s276 = StringDecoder.decode("");
        String s277 = StringDecoder.decode("");
        String s278 = StringDecoder.decode("");
        String s279 = StringDecoder.decode("");
        String s280 = StringDecoder.decode("");
        String s281 = StringDecoder.decode("");
        String s282 = StringDecoder.decode("");
        String s283 = StringDecoder.decode("");
        String s284 = StringDecoder.decode("");
        String s285 = StringDecoder.decode("");
        String s286 = StringDecoder.decode("");
        String s287 = StringDecoder.decode("");
        String s288 = StringDecoder.decode("");
        String s289 = StringDecoder.decode("");
        String s290 = StringDecoder.decode("");
        String s291 = StringDecoder.decode("");
        String s292 = StringDecoder.decode("");
        String s293 = StringDecoder.decode("");
        String s294 = StringDecoder.decode("");
        String s295 = StringDecoder.decode("");
        String s296 = StringDecoder.decode("");
        String s297 = StringDecoder.decode("");
        String s298 = StringDecoder.decode("");
        String s299 = StringDecoder.decode("");
        String s300 = StringDecoder.decode("");
        String s301 = StringDecoder.decode("");
        String s302 = StringDecoder.decode("");
        String s303 = StringDecoder.decode("");
        String s304 = StringDecoder.decode("");
        String s305 = StringDecoder.decode("");
        String s306 = StringDecoder.decode("");
        String s307 = StringDecoder.decode("");
        String s308 = StringDecoder.decode("");
        String s309 = StringDecoder.decode("");
        String s310 = StringDecoder.decode("");
        String s311 = StringDecoder.decode("");
        String s312 = StringDecoder.decode("");
        String s313 = StringDecoder.decode("");
        String s314 = StringDecoder.decode("");
        String s315 = StringDecoder.decode("");
        String s316 = StringDecoder.decode("");
        String s317 = StringDecoder.decode("");
        String s318 = StringDecoder.decode("");
        String s319 = StringDecoder.decode("");
        String s320 = StringDecoder.decode("");
        String s321 = StringDecoder.decode("");
        String s322 = StringDecoder.decode("");
        String s323 = StringDecoder.decode("");
        String s324 = StringDecoder.decode("");
        String s325 = StringDecoder.decode("");
        String s326 = StringDecoder.decode("");
        String s327 = StringDecoder.decode("");
        String s328 = StringDecoder.decode("");
        String s329 = StringDecoder.decode("");
        String s330 = StringDecoder.decode("");
        String s331 = StringDecoder.decode("");
        String s332 = StringDecoder.decode("");
        String s333 = StringDecoder.decode("");
        String s334 = StringDecoder.decode("");
        String s335 = StringDecoder.decode("");
        String s336 = StringDecoder.decode("");
        String s337 = StringDecoder.decode("");
        String s338 = StringDecoder.decode("");
        String s339 = StringDecoder.decode("");
        String s340 = StringDecoder.decode("");
        String s341 = StringDecoder.decode("");
        String s342 = StringDecoder.decode("");
        String s343 = StringDecoder.decode("");
        String s344 = StringDecoder.decode("");
        String s345 = StringDecoder.decode("");
        String s346 = StringDecoder.decode("");
        String s347 = StringDecoder.decode("");
        String s348 = StringDecoder.decode("");
        String s349 = StringDecoder.decode("");
        String s350 = StringDecoder.decode("");
        String s351 = StringDecoder.decode("");
        String s352 = StringDecoder.decode("");
        String s353 = StringDecoder.decode("");
        String s354 = StringDecoder.decode("");
        String s355 = StringDecoder.decode("");
        String s356 = StringDecoder.decode("");
        String s357 = StringDecoder.decode("");
        String s358 = StringDecoder.decode("");
        String s359 = StringDecoder.decode("");
        String s360 = StringDecoder.decode("");
        String s361 = StringDecoder.decode("");
        String s362 = StringDecoder.decode("");
        String s363 = StringDecoder.decode("");
        String s364 = StringDecoder.decode("");
        String s365 = StringDecoder.decode("");
        String s366 = StringDecoder.decode("");
        String s367 = StringDecoder.decode("");
        String s368 = StringDecoder.decode("");
        String s369 = StringDecoder.decode("");
        String s370 = StringDecoder.decode("");
        String s371 = StringDecoder.decode("");
        String s372 = StringDecoder.decode("");
        String s373 = StringDecoder.decode("");
        String s374 = StringDecoder.decode("");
        String s375 = StringDecoder.decode("");
        String s376 = StringDecoder.decode("");
        String s377 = StringDecoder.decode("");
        String s378 = StringDecoder.decode("");
        String s379 = StringDecoder.decode("");
        String s380 = StringDecoder.decode("");
        String s381 = StringDecoder.decode("");
        String s382 = StringDecoder.decode("");
        String s383 = StringDecoder.decode("");
        String s384 = StringDecoder.decode("");
        String s385 = StringDecoder.decode("");
        String s386 = StringDecoder.decode("");
        String s387 = StringDecoder.decode("");
        String s388 = StringDecoder.decode("");
        String s389 = StringDecoder.decode("");
        String s390 = StringDecoder.decode("");
        String s391 = StringDecoder.decode("");
        String s392 = StringDecoder.decode("");
        String s393 = StringDecoder.decode("");
        String s394 = StringDecoder.decode("");
        String s395 = StringDecoder.decode("");
        String s396 = StringDecoder.decode("");
        String s397 = StringDecoder.decode("");
        String s398 = StringDecoder.decode("");
        String s399 = StringDecoder.decode("");
        String s400 = StringDecoder.decode("");
        String s401 = StringDecoder.decode("");
        String s402 = StringDecoder.decode("");
        String s403 = StringDecoder.decode("");

        String s404 = StringDecoder.decode("");
        String s405 = StringDecoder.decode("");
        String s406 = StringDecoder.decode("");
        String s407 = StringDecoder.decode("");
        String s408 = StringDecoder.decode("");
        String s409 = StringDecoder.decode("");
        String s410 = StringDecoder.decode("");
        String s411 = StringDecoder.decode("");
        String s412 = StringDecoder.decode("");
        String s413 = StringDecoder.decode("");
        String s414 = StringDecoder.decode("");
        String s415 = StringDecoder.decode("");
        String s416 = StringDecoder.decode("");
        String s417 = StringDecoder.decode("");
        String s418 = StringDecoder.decode("");
        String s419 = StringDecoder.decode("");
        String s420 = StringDecoder.decode("");
        String s421 = StringDecoder.decode("");
        String s422 = StringDecoder.decode("");
        String s423 = StringDecoder.decode("");
        String s424 = StringDecoder.decode("");
        String s425 = StringDecoder.decode("");
        String s426 = StringDecoder.decode("");
        String s427 = StringDecoder.decode("");
        String s428 = StringDecoder.decode("");
        String s429 = StringDecoder.decode("");
        String s430 = StringDecoder.decode("");
        String s431 = StringDecoder.decode("");
        String s432 = StringDecoder.decode("");
        String s433 = StringDecoder.decode("");
        String s434 = StringDecoder.decode("");
        String s435 = StringDecoder.decode("");
        String s436 = StringDecoder.decode("");
        String s437 = StringDecoder.decode("");
        String s438 = StringDecoder.decode("");
        String s439 = StringDecoder.decode("");
        String s440 = StringDecoder.decode("");
        String s441 = StringDecoder.decode("");
        String s442 = StringDecoder.decode("");
        String s443 = StringDecoder.decode("");
        String s444 = StringDecoder.decode("");
        String s445 = StringDecoder.decode("");

        // The argument is an initial capacity, not a size limit. HashMap rounds 446 up to a
        // 512-slot table, which resizes once past 384 entries under the default 0.75 load factor.
        knownKeys = new HashMap<String, Integer>(446);
        // Add them one by one
        knownKeys.put(s0, 1);
        // Only presence matters: isKnownKey uses containsKey and never reads the stored value 1.
        // If two decoded strings are equal, the later put overwrites the earlier one, and the set
        // ends up with one key for both.
        knownKeys.put(s1, 1);
        knownKeys.put(s2, 1);
        knownKeys.put(s3, 1);
        knownKeys.put(s4, 1);
        knownKeys.put(s5, 1);
        knownKeys.put(s6, 1);
        knownKeys.put(s7, 1);
        knownKeys.put(s8, 1);
        knownKeys.put(s9, 1);
        knownKeys.put(s10, 1);
        knownKeys.put(s11, 1);
        knownKeys.put(s12, 1);
        knownKeys.put(s13, 1);
        knownKeys.put(s14, 1);
        knownKeys.put(s15, 1);
        knownKeys.put(s16, 1);
        knownKeys.put(s17, 1);
        knownKeys.put(s18, 1);
        knownKeys.put(s19, 1);
        knownKeys.put(s20, 1);
        knownKeys.put(s21, 1);
        knownKeys.put(s22, 1);
        knownKeys.put(s23, 1);
        knownKeys.put(s24, 1);
        knownKeys.put(s25, 1);
        knownKeys.put(s26, 1);
        knownKeys.put(s27, 1);
        knownKeys.put(s28, 1);
        knownKeys.put(s29, 1);
        knownKeys.put(s30, 1);
        knownKeys.put(s31, 1);
        knownKeys.put(s32, 1);
        knownKeys.put(s33, 1);
        knownKeys.put(s34, 1);
        knownKeys.put(s35, 1);
        knownKeys.put(s36, 1);
        knownKeys.put(s37, 1);
        knownKeys.put(s38, 1);
        knownKeys.put(s39, 1);
        knownKeys.put(s40, 1);
        knownKeys.put(s41, 1);
        knownKeys.put(s42, 1);
        knownKeys.put(s43, 1);
        knownKeys.put(s44, 1);
        knownKeys.put(s45, 1);
        knownKeys.put(s46, 1);
        knownKeys.put(s47, 1);
        knownKeys.put(s48, 1);
        knownKeys.put(s49, 1);
        knownKeys.put(s50, 1);
        knownKeys.put(s51, 1);
        knownKeys.put(s52, 1);
        knownKeys.put(s53, 1);
        knownKeys.put(s54, 1);
        knownKeys.put(s55, 1);
        knownKeys.put(s56, 1);
        knownKeys.put(s57, 1);
        knownKeys.put(s58, 1);
        knownKeys.put(s59, 1);
        knownKeys.put(s60, 1);
        knownKeys.put(s61, 1);
        knownKeys.put(s62, 1);
        knownKeys.put(s63, 1);
        knownKeys.put(s64, 1);
        knownKeys.put(s65, 1);
        knownKeys.put(s66, 1);
        knownKeys.put(s67, 1);
        knownKeys.put(s68, 1);
        knownKeys.put(s69, 1);
        knownKeys.put(s70, 1);
        knownKeys.put(s71, 1);
        knownKeys.put(s72, 1);
        knownKeys.put(s73, 1);
        knownKeys.put(s74, 1);
        knownKeys.put(s75, 1);
        knownKeys.put(s76, 1);
        knownKeys.put(s77, 1);
        knownKeys.put(s78, 1);
        knownKeys.put(s79, 1);
        knownKeys.put(s80, 1);
        knownKeys.put(s81, 1);
        knownKeys.put(s82, 1);
        knownKeys.put(s83, 1);
        knownKeys.put(s84, 1);
        knownKeys.put(s85, 1);
        knownKeys.put(s86, 1);
        knownKeys.put(s87, 1);
        knownKeys.put(s88, 1);
        knownKeys.put(s89, 1);
        knownKeys.put(s90, 1);
        knownKeys.put(s91, 1);
        knownKeys.put(s92, 1);
        knownKeys.put(s93, 1);
        knownKeys.put(s94, 1);
        knownKeys.put(s95, 1);
        knownKeys.put(s96, 1);
        knownKeys.put(s97, 1);
        knownKeys.put(s98, 1);
        knownKeys.put(s99, 1);
        knownKeys.put(s100, 1);
        knownKeys.put(s101, 1);
        knownKeys.put(s102, 1);
        knownKeys.put(s103, 1);
        knownKeys.put(s104, 1);
        knownKeys.put(s105, 1);
        knownKeys.put(s106, 1);
        knownKeys.put(s107, 1);
        knownKeys.put(s108, 1);
        knownKeys.put(s109, 1);
        knownKeys.put(s110, 1);
        knownKeys.put(s111, 1);
        knownKeys.put(s112, 1);
        knownKeys.put(s113, 1);
        knownKeys.put(s114, 1);
        knownKeys.put(s115, 1);
        knownKeys.put(s116, 1);
        knownKeys.put(s117, 1);
        knownKeys.put(s118, 1);
        knownKeys.put(s119, 1);
        knownKeys.put(s120, 1);
        knownKeys.put(s121, 1);
        knownKeys.put(s122, 1);
        knownKeys.put(s123, 1);
        knownKeys.put(s124, 1);
        knownKeys.put(s125, 1);
        knownKeys.put(s126, 1);
        knownKeys.put(s127, 1);
        knownKeys.put(s128, 1);
        knownKeys.put(s129, 1);
        knownKeys.put(s130, 1);
        knownKeys.put(s131, 1);
        knownKeys.put(s132, 1);
        knownKeys.put(s133, 1);
        knownKeys.put(s134, 1);
        knownKeys.put(s135, 1);
        knownKeys.put(s136, 1);
        knownKeys.put(s137, 1);
        knownKeys.put(s138, 1);
        knownKeys.put(s139, 1);
        knownKeys.put(s140, 1);
        knownKeys.put(s141, 1);
        knownKeys.put(s142, 1);
        knownKeys.put(s143, 1);
        knownKeys.put(s144, 1);
        knownKeys.put(s145, 1);
        knownKeys.put(s146, 1);
        knownKeys.put(s147, 1);
        knownKeys.put(s148, 1);
        knownKeys.put(s149, 1);
        knownKeys.put(s150, 1);
        knownKeys.put(s151, 1);
        knownKeys.put(s152, 1);
        knownKeys.put(s153, 1);
        knownKeys.put(s154, 1);
        knownKeys.put(s155, 1);
        knownKeys.put(s156, 1);
        knownKeys.put(s157, 1);
        knownKeys.put(s158, 1);
        knownKeys.put(s159, 1);
        knownKeys.put(s160, 1);
        knownKeys.put(s161, 1);
        knownKeys.put(s162, 1);
        knownKeys.put(s163, 1);
        knownKeys.put(s164, 1);
        knownKeys.put(s165, 1);
        knownKeys.put(s166, 1);
        knownKeys.put(s167, 1);
        knownKeys.put(s168, 1);
        knownKeys.put(s169, 1);
        knownKeys.put(s170, 1);
        knownKeys.put(s171, 1);
        knownKeys.put(s172, 1);
        knownKeys.put(s173, 1);
        knownKeys.put(s174, 1);
        knownKeys.put(s175, 1);
        knownKeys.put(s176, 1);
        knownKeys.put(s177, 1);
        knownKeys.put(s178, 1);
        knownKeys.put(s179, 1);
        knownKeys.put(s180, 1);
        knownKeys.put(s181, 1);
        knownKeys.put(s182, 1);
        knownKeys.put(s183, 1);
        knownKeys.put(s184, 1);
        knownKeys.put(s185, 1);
        knownKeys.put(s186, 1);
        knownKeys.put(s187, 1);
        knownKeys.put(s188, 1);
        knownKeys.put(s189, 1);
        knownKeys.put(s190, 1);
        knownKeys.put(s191, 1);
        knownKeys.put(s192, 1);
        knownKeys.put(s193, 1);
        knownKeys.put(s194, 1);
        knownKeys.put(s195, 1);
        knownKeys.put(s196, 1);
        knownKeys.put(s197, 1);
        knownKeys.put(s198, 1);
        knownKeys.put(s199, 1);
        knownKeys.put(s200, 1);
        knownKeys.put(s201, 1);
        knownKeys.put(s202, 1);
        knownKeys.put(s203, 1);
        knownKeys.put(s204, 1);
        knownKeys.put(s205, 1);
        knownKeys.put(s206, 1);
        knownKeys.put(s207, 1);
        knownKeys.put(s208, 1);
        knownKeys.put(s209, 1);
        knownKeys.put(s210, 1);
        knownKeys.put(s211, 1);
        knownKeys.put(s212, 1);
        knownKeys.put(s213, 1);
        knownKeys.put(s214, 1);
        knownKeys.put(s215, 1);
        knownKeys.put(s216, 1);
        knownKeys.put(s217, 1);
        knownKeys.put(s218, 1);
        knownKeys.put(s219, 1);
        knownKeys.put(s220, 1);
        knownKeys.put(s221, 1);
        knownKeys.put(s222, 1);
        knownKeys.put(s223, 1);
        knownKeys.put(s224, 1);
        knownKeys.put(s225, 1);
        knownKeys.put(s226, 1);
        knownKeys.put(s227, 1);
        knownKeys.put(s228, 1);
        knownKeys.put(s229, 1);
        knownKeys.put(s230, 1);
        knownKeys.put(s231, 1);
        knownKeys.put(s232, 1);
        knownKeys.put(s233, 1);
        knownKeys.put(s234, 1);
        knownKeys.put(s235, 1);
        knownKeys.put(s236, 1);
        knownKeys.put(s237, 1);
        knownKeys.put(s238, 1);
        knownKeys.put(s239, 1);
        knownKeys.put(s240, 1);
        knownKeys.put(s241, 1);
        knownKeys.put(s242, 1);
        knownKeys.put(s243, 1);
        knownKeys.put(s244, 1);
        knownKeys.put(s245, 1);
        knownKeys.put(s246, 1);
        knownKeys.put(s247, 1);
        knownKeys.put(s248, 1);
        knownKeys.put(s249, 1);
        knownKeys.put(s250, 1);
        knownKeys.put(s251, 1);
        knownKeys.put(s252, 1);
        knownKeys.put(s253, 1);
        knownKeys.put(s254, 1);
        knownKeys.put(s255, 1);
        knownKeys.put(s256, 1);
        knownKeys.put(s257, 1);
        knownKeys.put(s258, 1);
        knownKeys.put(s259, 1);
        knownKeys.put(s260, 1);
        knownKeys.put(s261, 1);
        knownKeys.put(s262, 1);
        knownKeys.put(s263, 1);
        knownKeys.put(s264, 1);
        knownKeys.put(s265, 1);
        knownKeys.put(s266, 1);
        knownKeys.put(s267, 1);
        knownKeys.put(s268, 1);
        knownKeys.put(s269, 1);
        knownKeys.put(s270, 1);
        knownKeys.put(s271, 1);
        knownKeys.put(s272, 1);
        knownKeys.put(s273, 1);
        knownKeys.put(s274, 1);
        knownKeys.put(s275, 1);
        knownKeys.put(s276, 1);
        knownKeys.put(s277, 1);
        knownKeys.put(s278, 1);
        knownKeys.put(s279, 1);
        knownKeys.put(s280, 1);
        knownKeys.put(s281, 1);
        knownKeys.put(s282, 1);
        knownKeys.put(s283, 1);
        knownKeys.put(s284, 1);
        knownKeys.put(s285, 1);
        knownKeys.put(s286, 1);
        knownKeys.put(s287, 1);
        knownKeys.put(s288, 1);
        knownKeys.put(s289, 1);
        knownKeys.put(s290, 1);
        knownKeys.put(s291, 1);
        knownKeys.put(s292, 1);
        knownKeys.put(s293, 1);
        knownKeys.put(s294, 1);
        knownKeys.put(s295, 1);
        knownKeys.put(s296, 1);
        knownKeys.put(s297, 1);
        knownKeys.put(s298, 1);
        knownKeys.put(s299, 1);
        knownKeys.put(s300, 1);
        knownKeys.put(s301, 1);
        knownKeys.put(s302, 1);
        knownKeys.put(s303, 1);
        knownKeys.put(s304, 1);
        knownKeys.put(s305, 1);
        knownKeys.put(s306, 1);
        knownKeys.put(s307, 1);
        knownKeys.put(s308, 1);
        knownKeys.put(s309, 1);
        knownKeys.put(s310, 1);
        knownKeys.put(s311, 1);
        knownKeys.put(s312, 1);
        knownKeys.put(s313, 1);
        knownKeys.put(s314, 1);
        knownKeys.put(s315, 1);
        knownKeys.put(s316, 1);
        knownKeys.put(s317, 1);
        knownKeys.put(s318, 1);
        knownKeys.put(s319, 1);
        knownKeys.put(s320, 1);
        knownKeys.put(s321, 1);
        knownKeys.put(s322, 1);
        knownKeys.put(s323, 1);
        knownKeys.put(s324, 1);
        knownKeys.put(s325, 1);
        knownKeys.put(s326, 1);
        knownKeys.put(s327, 1);
        knownKeys.put(s328, 1);
        knownKeys.put(s329, 1);
        knownKeys.put(s330, 1);
        knownKeys.put(s331, 1);
        knownKeys.put(s332, 1);
        knownKeys.put(s333, 1);
        knownKeys.put(s334, 1);
        knownKeys.put(s335, 1);
        knownKeys.put(s336, 1);
        knownKeys.put(s337, 1);
        knownKeys.put(s338, 1);
        knownKeys.put(s339, 1);
        knownKeys.put(s340, 1);
        knownKeys.put(s341, 1);
        knownKeys.put(s342, 1);
        knownKeys.put(s343, 1);
        knownKeys.put(s344, 1);
        knownKeys.put(s345, 1);
        knownKeys.put(s346, 1);
        knownKeys.put(s347, 1);
        knownKeys.put(s348, 1);
        knownKeys.put(s349, 1);
        knownKeys.put(s350, 1);
        knownKeys.put(s351, 1);
        knownKeys.put(s352, 1);
        knownKeys.put(s353, 1);
        knownKeys.put(s354, 1);
        knownKeys.put(s355, 1);
        knownKeys.put(s356, 1);
        knownKeys.put(s357, 1);
        knownKeys.put(s358, 1);
        knownKeys.put(s359, 1);
        knownKeys.put(s360, 1);
        knownKeys.put(s361, 1);
        knownKeys.put(s362, 1);
        knownKeys.put(s363, 1);
        knownKeys.put(s364, 1);
        knownKeys.put(s365, 1);
        knownKeys.put(s366, 1);
        knownKeys.put(s367, 1);
        knownKeys.put(s368, 1);
        knownKeys.put(s369, 1);
        knownKeys.put(s370, 1);
        knownKeys.put(s371, 1);
        knownKeys.put(s372, 1);
        knownKeys.put(s373, 1);
        knownKeys.put(s374, 1);
        knownKeys.put(s375, 1);
        knownKeys.put(s376, 1);
        knownKeys.put(s377, 1);
        knownKeys.put(s378, 1);
        knownKeys.put(s379, 1);
        knownKeys.put(s380, 1);
        knownKeys.put(s381, 1);
        knownKeys.put(s382, 1);
        knownKeys.put(s383, 1);
        knownKeys.put(s384, 1);
        knownKeys.put(s385, 1);
        knownKeys.put(s386, 1);
        knownKeys.put(s387, 1);
        knownKeys.put(s388, 1);
        knownKeys.put(s389, 1);
        knownKeys.put(s390, 1);
        knownKeys.put(s391, 1);
        knownKeys.put(s392, 1);
        knownKeys.put(s393, 1);
        knownKeys.put(s394, 1);
        knownKeys.put(s395, 1);
        knownKeys.put(s396, 1);
        knownKeys.put(s397, 1);
        knownKeys.put(s398, 1);
        knownKeys.put(s399, 1);
        knownKeys.put(s400, 1);
        knownKeys.put(s401, 1);
        knownKeys.put(s402, 1);
        knownKeys.put(s403, 1);
        knownKeys.put(s404, 1);
        knownKeys.put(s405, 1);
        knownKeys.put(s406, 1);
        knownKeys.put(s407, 1);
        knownKeys.put(s408, 1);
        knownKeys.put(s409, 1);
        knownKeys.put(s410, 1);
        knownKeys.put(s411, 1);
        knownKeys.put(s412, 1);
        knownKeys.put(s413, 1);
        knownKeys.put(s414, 1);
        knownKeys.put(s415, 1);
        knownKeys.put(s416, 1);
        knownKeys.put(s417, 1);
        knownKeys.put(s418, 1);
        knownKeys.put(s419, 1);
        knownKeys.put(s420, 1);
        knownKeys.put(s421, 1);
        knownKeys.put(s422, 1);
        knownKeys.put(s423, 1);
        knownKeys.put(s424, 1);
        knownKeys.put(s425, 1);
        knownKeys.put(s426, 1);
        knownKeys.put(s427, 1);
        knownKeys.put(s428, 1);
        knownKeys.put(s429, 1);
        knownKeys.put(s430, 1);
        knownKeys.put(s431, 1);
        knownKeys.put(s432, 1);
        knownKeys.put(s433, 1);
        knownKeys.put(s434, 1);
        knownKeys.put(s435, 1);
        knownKeys.put(s436, 1);
        knownKeys.put(s437, 1);
        knownKeys.put(s438, 1);
        knownKeys.put(s439, 1);
        knownKeys.put(s440, 1);
        knownKeys.put(s441, 1);
        knownKeys.put(s442, 1);
        knownKeys.put(s443, 1);
        knownKeys.put(s444, 1);
        knownKeys.put(s445, 1);
    }

    // Appends to a buffer that keeps only the last 10 entries and returns them joined
    public static synchronized String recordSaved(String entry) {
        // Once the list holds 10 items, the oldest is dropped before the new one is appended. For
        // example, with e1..e10 stored, adding e11 leaves e2..e11, so this method never grows the
        // list past 10.
        if (recentSaved.size() >= 10) {
            recentSaved.removeFirst();
            recentSaved.add(entry);
        } else {
            recentSaved.add(entry);
        }

        // The result is the whole window, not just the new entry, with the decoded separator
        // appended after every item including the last. The synchronized class lock keeps the list
        // stable during this loop against the other recording methods.
        StringBuilder sb = new StringBuilder();
        for (String item : recentSaved) {
            sb.append(item).append(StringDecoder.decode(""));
        }
        return sb.toString();
    }

    /**
     * Same bounded window as recordSaved but on recentUploaded. attachHistory calls it with the
     * key and duration of an entry being uploaded and stores the returned join in that entry's
     * nested JSON.
     */
    public static synchronized String recordUploaded(String entry) {
        if (recentUploaded.size() >= 10) {
            recentUploaded.removeFirst();
            recentUploaded.add(entry);
        } else {
            recentUploaded.add(entry);
        }
        // Joining inside the same synchronized call means the snapshot returned is exactly the
        // list just after this entry was added, with no other recording call in between.
        StringBuilder sb = new StringBuilder();
        for (String item : recentUploaded) {
            sb.append(item).append(StringDecoder.decode(""));
        }
        return sb.toString();
    }

    /**
     * Adds a result line built by cacheEntry to the 10-slot window and returns nothing. The joined
     * form is read separately through joinResults, which attachHistory calls.
     */
    public static synchronized void recordResult(String val) {
        if (recentResults.size() >= 10) {
            recentResults.removeFirst();
            recentResults.add(val);
        } else {
            recentResults.add(val);
        }
    }

    /**
     * Returns the current results window with the decoded separator after each item, or an empty
     * string when nothing has been recorded. It shares the class lock with recordResult, so it
     * cannot observe that list mid-update through those two methods.
     */
    public static synchronized String joinResults() {
        StringBuilder sb = new StringBuilder();
        for (String item : recentResults) {
            sb.append(item).append(StringDecoder.decode(""));
        }
        return sb.toString();
    }

    /**
     * Reads a root field that holds a JSON object serialized as a string, parses it and returns
     * one field of that inner object. It returns null for a null entry or JSON, at monitor status
     * 2, when the root field is empty or missing, or when the string does not parse. A parsed
     * object lacking the inner field gives an empty string, because optString defaults to one.
     */
    public static String extractNestedValue(CacheEntry entry) {
        if (entry == null || entry.getJson() == null) return null;
        // Unlike the time and size readers below, this check passes when no monitor is set or when
        // its status is 0, 1 or any value other than 2.
        if (isStatusBlocked()) return null;

        JSONObject root = entry.getJson();
        String rawId = root.optString(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(rawId)) {
            try {
                JSONObject idObj = new JSONObject(rawId);
                return idObj.optString(StringDecoder.decode(""));
            } catch (JSONException e) {
                // A malformed nested string is only printed here, and the method falls through to
                // the null return.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the string used as the entry's key for knownKeys checks and for history and log
     * lines. A null entry, null JSON or status 2 gives null, and a missing field gives an empty
     * string.
     */
    public static String getPayload(CacheEntry entry) {
        if (entry == null || entry.getJson() == null) return null;
        if (isStatusBlocked()) return null;
        // Type 3 entries keep their key in a different root field from every other type. logBatch
        // and logEntry also branch on type 3 for the same reason.
        if (entry.getType() == 3) {
            return entry.getJson().optString(StringDecoder.decode(""));
        } else {
            return entry.getJson().optString(StringDecoder.decode(""));
        }
    }

    /**
     * Reads one root field directly, with no nested parsing. logBatch and logEntry print it for
     * category 1 entries, and logEvent appends it when it is non-empty.
     */
    public static String getSecondaryPayload(CacheEntry entry) {
        if (entry == null || entry.getJson() == null) return null;
        if (isStatusBlocked()) return null;

        return entry.getJson().optString(StringDecoder.decode(""));
    }

    /**
     * Returns an int from a JSON object stored as a string in a root field. The fallback is -1 for
     * a null entry or JSON, a missing monitor, any status but 0, or a parse failure. A missing
     * root field yields an empty string, which the JSONObject constructor rejects, so that case
     * also ends at -1. A parsed object without the inner key gives 0 from optInt.
     */
    public static int getSequence(CacheEntry entry) {
        if (entry == null || entry.getJson() == null) return -1;
        // This gate is stricter than isStatusBlocked. At status 1 this returns -1, while
        // getPayload would still return a value for the same entry.
        if (!isStatusIdle()) return -1;

        JSONObject root = entry.getJson();
        String payloadData = root.optString(StringDecoder.decode(""));
        try {
            JSONObject data = new JSONObject(payloadData);
            return data.optInt(StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Parses a nested JSON string and returns one of its fields. It returns null for a null entry,
     * a status other than 0, or text that does not parse.
     */
    public static String getInnerString(CacheEntry entry) {
        if (entry == null || entry.getJson() == null) return null;
        if (!isStatusIdle()) return null;

        String usedKey;
        JSONObject root = entry.getJson();
        // Category 1 entries take the nested string from one root field, and every other category
        // takes it from another.
        if (entry.getCategory() == 1) {
            usedKey = root.optString(StringDecoder.decode(""));
        } else {
            usedKey = root.optString(StringDecoder.decode(""));
        }

        try {
            JSONObject inner = new JSONObject(usedKey);
            return inner.optString(StringDecoder.decode(""));
        } catch (JSONException e) {
            // Parse failures, including the empty string produced by a missing root field, are
            // logged by message and become null. logEntry then writes that null into its line as
            // the text null.
            LogHelper.logError(e.getMessage());
        }
        return null;
    }

    /**
     * Returns a long from the nested JSON object. The fallback is 0 for a null entry, a status
     * other than 0, a missing or unparseable nested string, or an absent inner key, so callers
     * cannot tell those cases from a real 0. logBatch prints it unconditionally for entries that
     * are not type 3, while logEntry prints it only when non-zero.
     */
    public static long getTimeField(CacheEntry entry) {
        if (entry == null || entry.getJson() == null) return 0;
        if (!isStatusIdle()) return 0;

        try {
            JSONObject obj = entry.getJson();
            String content = obj.optString(StringDecoder.decode(""));
            JSONObject internal = new JSONObject(content);
            return internal.optLong(StringDecoder.decode(""));
        } catch (Exception e) {
            LogHelper.logError(e.getMessage());
        }
        return 0;
    }

    /**
     * Same lookup shape as getTimeField but for a different inner key. cacheEntry, attachStats and
     * attachHistory concatenate its result into history lines, so outside status 0 those lines
     * carry 0 instead of the real duration.
     */
    public static long getDurationField(CacheEntry entry) {
        if (entry == null || entry.getJson() == null) return 0;
        if (!isStatusIdle()) return 0;

        try {
            JSONObject obj = entry.getJson();
            String content = obj.optString(StringDecoder.decode(""));
            JSONObject internal = new JSONObject(content);
            return internal.optLong(StringDecoder.decode(""));
        } catch (Exception e) {
            LogHelper.logError(e.getMessage());
        }
        return 0;
    }

    /**
     * Reads an int from the nested JSON object with the same zero-on-failure rules as
     * getTimeField. logBatch treats the 0 result as absent and prints a fixed marker instead of a
     * number. This method is synchronized on the class, so it shares the lock used by the history
     * buffers.
     */
    public static synchronized int getIntPayload(CacheEntry entry) {
        if (entry == null || entry.getJson() == null) return 0;
        if (!isStatusIdle()) return 0;

        try {
            JSONObject obj = entry.getJson();
            String content = obj.optString(StringDecoder.decode(""));
            JSONObject internal = new JSONObject(content);
            return internal.optInt(StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns false for a null key, and for every key while knownKeys is unbuilt, so before
     * initKnownKeys runs no entry is skipped. Otherwise exact, case-sensitive membership decides.
     */
    public static boolean isKnownKey(String val) {
        if (knownKeys == null || val == null) {
            return false;
        }
        return knownKeys.containsKey(val);
    }

    /**
     * Each of the three status checks fetches the monitor again and compares its status to one
     * code: 2 here, then 1 and 0 below. A missing monitor makes all three false. Readers gated on
     * isStatusBlocked therefore still work without a monitor, while those gated on isStatusIdle
     * return their fallback.
     */
    public static boolean isStatusBlocked() {
        CacheMonitor mon = CacheManager.getInstance().getMonitor();
        return (mon != null && mon.getStatus() == 2);
    }

    /**
     * True only for status 1. isEnabled combines it with isStatusIdle, and no field reader accepts
     * this status on its own.
     */
    public static boolean isStatusActive() {
        CacheMonitor mon = CacheManager.getInstance().getMonitor();
        return (mon != null && mon.getStatus() == 1);
    }

    /**
     * True only for status 0. This is the one status in which getSequence, getInnerString,
     * getTimeField, getDurationField, getIntPayload and logEntry do any work.
     */
    public static boolean isStatusIdle() {
        CacheMonitor mon = CacheManager.getInstance().getMonitor();
        return (mon != null && mon.getStatus() == 0);
    }

    /**
     * Maps result codes 1 through 7 to decoded labels for log lines; 0, negatives and anything
     * above 7 share the default label. logBatch passes its result code here, and logEvent passes
     * its max argument.
     */
    public static String statusName(int code) {
        switch (code) {
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    /**
     * Adds the outcome of one send to TaskScheduler.stats when stats are enabled on the monitor.
     * Elapsed time is measured from startTime: a request started at 1000 ms and reported at 1350
     * ms adds 350 ms to either the success time or the fail time.
     */
    public static void recordResponse(int statusCode, List<CacheEntry> batch, long startTime) {
        // Returns before reading the clock, so nothing is counted or logged while stats are off.
        if (!CacheManager.getInstance().getMonitor().isStatsEnabled()) {
            return;
        }
        long delta = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are logged at info level for every reported send, whether it
        // succeeded or failed.
        LogHelper.logInfo(StringDecoder.decode("") + delta);

        // Only HTTP 200 counts as success. The success count grows by one per call, while the
        // success and sent event counts each grow by the batch size: a 25-entry batch adds 1, 25
        // and 25.
        if (statusCode == 200) {
            TaskScheduler.stats.getSuccessTime().getAndAdd(delta);
            TaskScheduler.stats.getSuccessCount().incrementAndGet();

            TaskScheduler.stats.getSuccessEventCount().getAndAdd(batch.size());

            TaskScheduler.stats.getSentEventCount().getAndAdd(batch.size());

        } else {
            // Every failure is logged at error level with its status code between two decoded
            // strings.
            LogHelper.logError(StringDecoder.decode("") + statusCode + StringDecoder.decode(""));
            // A code of -1 is counted apart from server codes: the batch size goes to the network
            // error count. Any other non-200 code, including other 2xx codes, adds the batch size
            // to the server fail event count.
            if (statusCode == -1) {
                TaskScheduler.stats.getNetworkErrorCount().getAndAdd(batch.size());
            } else {
                TaskScheduler.stats.getServerFailEventCount().getAndAdd(batch.size());
            }

            // Failure time and failure count are updated for both failure kinds, with one count
            // per call regardless of batch size.
            TaskScheduler.stats.getFailTime().getAndAdd(delta);
            TaskScheduler.stats.getFailureCount().incrementAndGet();
        }
    }

    /**
     * Logs the request wrapper's endpoint field and the response's status code. This happens only
     * when a monitor exists, debug logging is on, and the status is 0 or 1.
     */
    public static void logResponseTiming(JSONObject requestWrapper, JsonCacheEntry resp) {
        CacheMonitor monitor = CacheManager.getInstance().getMonitor();
        if (monitor == null || !monitor.isDebugLogEnabled()) {
            return;
        }
        if (!isEnabled()) {
            return;
        }
        // optString returns an empty string when the wrapper lacks the field, so the line is still
        // written.
        String endpoint = requestWrapper.optString(StringDecoder.decode(""));
        int code = resp.getStatusCode();
        LogHelper.logInfo(StringDecoder.decode("") + endpoint + "" + code);
    }

    /**
     * True for status 0 or 1. It is false for status 2, any other status, or no monitor, and the
     * monitor may be fetched twice because each check fetches it separately.
     */
    public static boolean isEnabled() {
        return (isStatusIdle() || isStatusActive());
    }

    /**
     * Builds one debug line describing each category 0 and category 1 entry of a sent batch. It
     * then logs that line with the result label, the endpoint and the batch size. Entries of other
     * categories add nothing to the text but still count in the size.
     */
    public static void logBatch(List<CacheEntry> batch, int code, String endpoint) {
        CacheMonitor mon = CacheManager.getInstance().getMonitor();
        // A null batch, a missing monitor, debug logging turned off, or status 2 skip all work. At
        // status 1 the line is still built, but the readers gated on status 0 supply their
        // fallbacks of 0 or -1.
        if (mon == null || !mon.isDebugLogEnabled() || batch == null || isStatusBlocked()) {
            return;
        }
        boolean hasCategoryZero = false;
        StringBuilder eventData = new StringBuilder();
        // A null element in the batch throws here. Nothing in this method catches the exception,
        // so it reaches the caller.
        for (CacheEntry e : batch) {
            if (e.getCategory() == 0) {
                JSONObject root = e.getJson();
                // For type 3 entries the key read here is replaced by a different root field when
                // the JSON is present. If the JSON is null, the token stays null and is appended
                // as the text null.
                String token = getPayload(e);
                if (e.getType() == 3) {
                    if (root != null) {
                        token = root.optString(StringDecoder.decode(""));
                    }
                    eventData.append(StringDecoder.decode("")).append(token).append(StringDecoder.decode(""));
                } else {
                    long timeField = getTimeField(e);
                    long durationField = getDurationField(e);
                    int sizeField = getIntPayload(e);

                    // Time is printed even when it is 0, while duration is printed only when
                    // non-zero.
                    eventData.append(StringDecoder.decode("")).append(timeField);
                    eventData.append(StringDecoder.decode("")).append(token);
                    if (durationField != 0) {
                        eventData.append(StringDecoder.decode("")).append(durationField);
                    }
                    // A zero size, whether real or a read failure, prints a fixed marker. A
                    // non-zero size is printed between two decoded strings.
                    if (sizeField == 0) {
                        eventData.append(StringDecoder.decode(""));
                    } else {
                        eventData.append(StringDecoder.decode("")).append(sizeField).append(StringDecoder.decode(""));
                    }
                }
                // Set for any category 0 entry, type 3 or not. It decides which of the two log
                // calls below is used.
                hasCategoryZero = true;
            } else if (e.getCategory() == 1) {
                // Category 1 entries contribute their sequence number (-1 when it cannot be read)
                // and their directly read field.
                String memVal = getSecondaryPayload(e);
                int seqVal = getSequence(e);
                eventData.append(StringDecoder.decode("")).append(seqVal).append(StringDecoder.decode("")).append(memVal).append(StringDecoder.decode(""));
            }
        }
        // Both branches log the same pieces in the same order. They differ only in the decoded tag
        // and text strings, chosen by whether the batch held a category 0 entry.
        if (hasCategoryZero) {
            LogHelper.logWarnTagged(StringDecoder.decode(""),
                    StringDecoder.decode("") + eventData + statusName(code) + StringDecoder.decode("") + endpoint + StringDecoder.decode("") + batch.size());
        } else {
            LogHelper.logWarnTagged(StringDecoder.decode(""),
                    StringDecoder.decode("") + eventData + statusName(code) + StringDecoder.decode("") + endpoint + StringDecoder.decode("") + batch.size());
        }
    }

    /**
     * Times a batch at upload. For each entry with a non-zero save time, the wait since
     * attachStats stamped it goes into the upload wait stats and the upload time is stamped: saved
     * at 5000 ms and uploaded at 5800 ms adds 800 ms and one wait count. Each non-null entry then
     * gets attachHistory, and the upload event count grows by the full list size, null slots
     * included.
     */
    public static void recordBatchTiming(List<CacheEntry> batch, int result) {
        try {
            if (CacheManager.getInstance().getMonitor().isStatsEnabled()) {
                for (CacheEntry e : batch) {
                    if (e != null && e.getSaveTime() != 0) {
                        // The clock is read separately for the wait delta and for the upload
                        // stamp, so the two values can differ slightly.
                        long delta = System.currentTimeMillis() - e.getSaveTime();
                        TaskScheduler.stats.getUploadWaitCount().incrementAndGet();
                        TaskScheduler.stats.getUploadWaitTime().getAndAdd(delta);
                        e.setUploadTime(System.currentTimeMillis());
                    }
                    // The timing step tests for null on its own, so this check only keeps null
                    // entries away from attachHistory.
                    if (e == null) continue;
                    attachHistory(e);
                }
                // Reached only if the loop finished. An exception from any entry jumps to the
                // catch, so later entries are neither timed nor given history, and the event count
                // is not added.
                TaskScheduler.stats.getUploadEventCount().getAndAdd(batch.size());
            }
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    /**
     * Runs cacheEntry with the endpoint for each non-null entry, which records result lines, but
     * only when a monitor exists and stats are enabled. A null list or disabled stats do nothing,
     * and any exception is logged by message rather than thrown.
     */
    public static void attachBatch(List<CacheEntry> entries, String endpoint) {
        try {
            CacheMonitor mon = CacheManager.getInstance().getMonitor();
            if (mon == null) {
                return;
            }
            if (mon.isStatsEnabled() && entries != null) {
                for (int i = 0; i < entries.size(); i++) {
                    CacheEntry e = entries.get(i);
                    // Null elements are skipped one by one, so a single null slot does not stop
                    // the remaining entries from being recorded.
                    if (e == null) continue;
                    cacheEntry(e, endpoint, mon);
                }
            }
        } catch (Exception ww) {
            LogHelper.logError(ww.getMessage());
        }
    }

    /**
     * Skips entries whose payload key is in knownKeys. For category 0 entries with history
     * enabled, it records one result line that joins the key, the duration, the nested value and
     * the endpoint with decoded separators.
     */
    public static void cacheEntry(CacheEntry entry, String endpoint, CacheMonitor monitor) {
        String key = getPayload(entry);
        // isKnownKey is false for a null key, so an entry whose payload cannot be read still
        // reaches the recording step, with null in its line.
        if (isKnownKey(key)) {
            return;
        }
        String innerVal = extractNestedValue(entry);

        if (entry.getCategory() == 0) {
            if (monitor.isHistoryEnabled()) {
                // At status 0 the duration is the real nested value. At any other status
                // getDurationField returns 0, and a null nested value appears in the line as the
                // text null.
                recordResult(key + StringDecoder.decode("") +
                        getDurationField(entry) + StringDecoder.decode("") + innerVal + StringDecoder.decode("") + endpoint);
            }
        }
    }

    /**
     * Stamps an entry at save time: the time since creation goes to recordCost, and the save time
     * becomes now, which recordBatchTiming later measures from. For category 0 entries with
     * history enabled and a key not in knownKeys, it also embeds the joined recentSaved window in
     * the nested JSON. Any exception, from the monitor lookup or from JSON parsing, is swallowed
     * silently.
     */
    public static void attachStats(CacheEntry e) {
        try {
            if (CacheManager.getInstance().getMonitor().isStatsEnabled()) {
                // Cost is the time from creation to save: created at 2000 ms and saved at 2040 ms
                // records 40.
                long dt = System.currentTimeMillis() - e.getCreateTime();
                TaskScheduler.stats.recordCost(dt);
                // The save time is set before the history step, so a failure while editing the
                // JSON still leaves the stamp for upload timing.
                e.setSaveTime(System.currentTimeMillis());

                if (e.getCategory() == 0 && CacheManager.getInstance().getMonitor() != null
                        && CacheManager.getInstance().getMonitor().isHistoryEnabled()) {
                    // Outside status 0 the duration in the saved history line is 0, because
                    // getDurationField returns its fallback.
                    String key = getPayload(e);
                    if (!isKnownKey(key)) {
                        JSONObject root = e.getJson();
                        // The nested object lives in the root as a serialized string. An existing
                        // one is parsed and gets the saved history only if its history field is
                        // still empty, so an entry stamped twice keeps its first snapshot and adds
                        // nothing to recentSaved.
                        String rawId = e.getJson().optString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(rawId)) {
                            JSONObject idObj = new JSONObject(rawId);
                            if (TextUtils.isEmpty(idObj.optString(StringDecoder.decode("")))) {
                                String val = recordSaved(key + StringDecoder.decode("") + getDurationField(e));
                                idObj.put(StringDecoder.decode(""), val);
                            }
                            // The object is written back as a string even when nothing changed,
                            // replacing the root field with a re-serialized copy.
                            root.put(StringDecoder.decode(""), idObj.toString());
                        } else {
                            // With no nested string yet, a fresh object holding just the history
                            // is created and stored into the root as a string.
                            JSONObject idObj = new JSONObject();
                            String val = recordSaved(key + StringDecoder.decode("") + getDurationField(e));
                            idObj.put(StringDecoder.decode(""), val);
                            root.put(StringDecoder.decode(""), idObj.toString());
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Writes a debug line for one entry and counts entries that carry an event ID. Both happen
     * only at status 0, and anything thrown is logged by message.
     */
    public static void logEntry(CacheEntry entry) {
        try {
            if (!isStatusIdle()) {
                return;
            }
            CacheMonitor mon = CacheManager.getInstance().getMonitor();
            // The event ID count grows whenever the ID is non-empty, whether or not debug logging
            // is on.
            if (!TextUtils.isEmpty(entry.getEventId())) {
                CacheStats.add(TaskScheduler.stats.getEventIdCount(), 1);
            }
            if (mon != null && mon.isDebugLogEnabled()) {
                // Category 1 lines carry the directly read field, the sequence, the event ID and
                // the inner string. Category 0 lines are built one way for type 3 and another way
                // for other types, and other categories log nothing.
                if (entry.getCategory() == 1) {
                    String message = StringDecoder.decode("") + StringDecoder.decode("") + getSecondaryPayload(entry)
                            + StringDecoder.decode("") + getSequence(entry) + StringDecoder.decode("")
                            + entry.getEventId() + StringDecoder.decode("") + getInnerString(entry)
                            + StringDecoder.decode("");
                    LogHelper.logWarnTagged(StringDecoder.decode(""), message);
                } else if (entry.getCategory() == 0) {
                    // Type 3 entries use a root field directly as their token. A null JSON logs a
                    // fixed message instead of the detailed line.
                    if (entry.getType() == 3) {
                        if (entry.getJson() != null) {
                            String token = entry.getJson().optString(StringDecoder.decode(""));
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(""));
                            sb.append(StringDecoder.decode(""));
                            sb.append(token);
                            // Time and duration are added only when non-zero, so a read failure
                            // and a missing field leave both out of the line.
                            long timeField = getTimeField(entry);
                            if (timeField != 0) {
                                sb.append(StringDecoder.decode(""));
                                sb.append(timeField);
                            }
                            long durationField = getDurationField(entry);
                            if (durationField != 0) {
                                sb.append(StringDecoder.decode(""));
                                sb.append(durationField);
                            }
                            sb.append(StringDecoder.decode("")).append(entry.getEventId())
                                    .append(StringDecoder.decode("")).append(getInnerString(entry))
                                    .append(StringDecoder.decode(""));
                            LogHelper.logWarnTagged(StringDecoder.decode(""), sb.toString());
                        } else {
                            LogHelper.logWarnTagged(StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        long durationField = getDurationField(entry);
                        // The duration decides which pair of decoded prefixes starts the line. It
                        // is appended again further down when it is non-zero.
                        if (durationField != 0) {
                            sb.append(StringDecoder.decode(""));
                            sb.append(StringDecoder.decode(""));
                            sb.append(getPayload(entry));
                        } else {
                            sb.append(StringDecoder.decode(""));
                            sb.append(StringDecoder.decode(""));
                            sb.append(getPayload(entry));
                        }
                        // As in the type 3 branch, time is shown only when non-zero. The event ID
                        // and inner string end the line, with null printed as text.
                        long timeField = getTimeField(entry);
                        if (timeField != 0) {
                            sb.append(StringDecoder.decode(""));
                            sb.append(timeField);
                        }
                        if (durationField != 0) {
                            sb.append(StringDecoder.decode(""));
                            sb.append(durationField);
                        }
                        sb.append(StringDecoder.decode("")).append(entry.getEventId())
                                .append(StringDecoder.decode("")).append(getInnerString(entry))
                                .append(StringDecoder.decode(""));
                        LogHelper.logWarnTagged(StringDecoder.decode(""), sb.toString());
                    }
                }
            }
        } catch (Exception ex) {
            LogHelper.logError(ex.getMessage());
        }
    }

    /**
     * Upload-time counterpart of attachStats. For category 0 entries with history enabled and a
     * key not in knownKeys, it adds the key and duration to recentUploaded and puts both that
     * window and the joined results window into the nested JSON. A nested string that does not
     * parse is logged, and the entry is left unchanged.
     */
    public static void attachHistory(CacheEntry e) {
        try {
            if (e.getCategory() == 0 && CacheManager.getInstance().getMonitor() != null
                    && CacheManager.getInstance().getMonitor().isHistoryEnabled()) {
                JSONObject root = e.getJson();
                String key = getPayload(e);

                // A null key passes this check, so an entry without a readable payload still gets
                // history, with null as its key text.
                if (!isKnownKey(key)) {
                    extractNestedValue(e);
                    String rawId = root.optString(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(rawId)) {
                        JSONObject idObj = new JSONObject(rawId);
                        // History is added only while the nested object's upload field is still
                        // empty, so re-uploading an entry keeps its first snapshots and adds
                        // nothing to recentUploaded.
                        if (TextUtils.isEmpty(idObj.optString(StringDecoder.decode("")))) {
                            String bVal = recordUploaded(key + StringDecoder.decode("") + getDurationField(e));
                            idObj.put(StringDecoder.decode(""), bVal);
                            // joinResults reads the window that cacheEntry fills, so what an entry
                            // carries depends on how many cacheEntry calls ran before this one.
                            String dVal = joinResults();
                            idObj.put(StringDecoder.decode(""), dVal);
                        }
                        // The nested object is re-serialized into the root whether or not the
                        // history was added.
                        root.put(StringDecoder.decode(""), idObj.toString());
                    } else {
                        // With no nested string yet, a new object gets both snapshots and is
                        // stored into the root as a string.
                        JSONObject idObj = new JSONObject();
                        String bVal = recordUploaded(key + StringDecoder.decode("") + getDurationField(e));
                        idObj.put(StringDecoder.decode(""), bVal);
                        idObj.put(StringDecoder.decode(""), joinResults());
                        root.put(StringDecoder.decode(""), idObj.toString());
                    }
                }
            }
        } catch (Exception ex) {
            LogHelper.logError(ex.getMessage());
        }
    }

    /**
     * Logs one debug line with the isMemory flag and the statusName label for max. The entry's
     * directly read field and its payload are added when they are non-empty. Nothing is logged at
     * status 2, with no monitor, or with debug logging turned off.
     */
    public static void logEvent(boolean isMemory,
                                int max,
                                CacheEntry entry) {
        CacheMonitor mon = CacheManager.getInstance().getMonitor();
        // This check runs before the monitor null test, but isStatusBlocked fetches the monitor
        // itself, so a missing monitor does not stop here.
        if (isStatusBlocked()) {
            return;
        }
        if (mon != null && mon.isDebugLogEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""))
                    .append(isMemory)
                    .append(StringDecoder.decode(""))
                    .append(statusName(max));

            // Empty or null values are left out of the line rather than printed as text, unlike in
            // logBatch and logEntry.
            String memVal = getSecondaryPayload(entry);
            if (!TextUtils.isEmpty(memVal)) {
                sb.append(StringDecoder.decode("")).append(memVal);
            }
            // getPayload returns null at status 2 and an empty string for a missing field; both
            // are skipped here.
            String val = getPayload(entry);
            if (!TextUtils.isEmpty(val)) {
                sb.append(StringDecoder.decode("")).append(val);
            }
            LogHelper.logWarnTagged(StringDecoder.decode(""), sb.toString());
        }
    }
}

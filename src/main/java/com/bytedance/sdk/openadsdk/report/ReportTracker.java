/*
 * Collects timing and status events for one ad's page into a JSON object and sends it once the
 * reporting conditions hold. Each recording method builds a small JSON entry, usually stamped with
 * System.currentTimeMillis(), and applies the write inside a task posted to the handler from
 * TaskExecutor rather than on the caller's thread. Most entries go into the shared json object
 * under a fixed key, where a later call replaces an earlier one. Click events and download or
 * stream timings go instead into two capped arrays. report() attaches the non-empty arrays, wraps
 * json in an outer object and hands it to AdEventLogger, but only when shouldReport() allows it;
 * mergeAndReport() is the path that sets started.
 */
package com.bytedance.sdk.openadsdk.report;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.report.listener.PageEventListener;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class ReportTracker implements PageEventListener {
	/**
	 * ad and slotId travel with the report to AdEventLogger; json gathers keyed entries, while
	 * clickEvents and progressEvents are lists merged into json only at report time.
	 */
	public AdModel ad;
	public JSONObject json;
	public JSONArray clickEvents;
	public JSONArray progressEvents;
	public String slotId = StringDecoder.decode("");

	/**
	 * Allocates the JSON containers and stores type under a fixed key; every later put or add
	 * works only on the objects created here.
	 */
	public ReportTracker(int type, String slot, AdModel item) {
		slotId = slot;
		ad = item;
		json = new JSONObject();
		clickEvents = new JSONArray();
		progressEvents = new JSONArray();
		putValue(json, StringDecoder.decode(""), type);
	}

	/**
	 * Leaves json and both arrays null, so putValueChecked and addToArray return without writing
	 * and recording calls on such an instance store nothing.
	 */
	public ReportTracker() {
	}
	/**
	 * Read by shouldReport(); setForced() and markFinished() assign these directly on the calling
	 * thread, while started is set only inside the task posted by mergeAndReport().
	 */
	public Boolean finished = false;
	public Boolean started = false;
	public Boolean forced = false;
	// Reports when forced, or once both started and finished.
	private boolean shouldReport() {
		return forced || (started && finished);
	}

	@Override
	public void recordType(final int type) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();

				putValue(info, StringDecoder.decode(""), time);
				putValue(info, StringDecoder.decode(""), type);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void recordValue(final int value, final String path) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(info, StringDecoder.decode(""), value);
				// The path is optional; when null, the entry carries only the timestamp and value.
				if (path != null) {
					putValue(info, StringDecoder.decode(""), path);
				}

				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void recordMessage(final String msg) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {

				// The emptiness check runs inside the task, so a null or empty message still costs
				// a post but adds nothing.
				if (TextUtils.isEmpty(msg)) {
					return;
				}

				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(info, StringDecoder.decode(""), msg);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void setForced(final boolean visible) {
		// Assigned immediately rather than posted, so any report task that runs after this call
		// sees the new value.
		forced = visible;
	}

	@Override
	public void markInit() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				// putValue overwrites, so calling this again replaces the earlier timestamp under
				// the same key; markFirstTime uses the non-overriding variant instead.
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void markLoadStart() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void markLoadEnd() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void markFirstTime() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				// Keeps the first recorded entry
				putValueChecked(json, StringDecoder.decode(""), info, false);
			}
		});
	}

	@Override
	public void markRenderStart() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void markRenderEnd() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void markShow() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void recordClickDown() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				// Each entry carries a fixed action tag next to its time, which is how down and up
				// events are told apart in the one shared array.
				putValue(info, StringDecoder.decode(""), StringDecoder.decode(""));
				// Down and up entries share the 10-slot cap of clickEvents, so after five full
				// presses any further click entries are dropped silently.
				addToArray(clickEvents, info);
			}
		});
	}

	@Override
	public void recordClickUp() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(info, StringDecoder.decode(""), StringDecoder.decode(""));
				addToArray(clickEvents, info);
			}
		});
	}

	@Override
	public void markFinished() {
		// Set synchronously like forced; on its own it only satisfies half of the
		// started-and-finished condition.
		finished = true;
	}

	@Override
	public void report() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// The gate is checked when the task runs, not when report() is called, so flags
				// changed in between still count.
				if (!shouldReport()) {
					return;
				}

				// Arrays are attached only if non-empty and under fixed keys, so a second report()
				// replaces the earlier copies instead of nesting them.
				if (clickEvents != null && clickEvents.length() != 0) {
					try {
						json.put(StringDecoder.decode(""), clickEvents);
					} catch (Exception e) {
						// ignored
					}
				}
				if (progressEvents != null && progressEvents.length() != 0) {
					try {
						json.put(StringDecoder.decode(""), progressEvents);
					} catch (Exception e) {
						// ignored
					}
				}

				// The collected data is nested one level down inside a new outer object, and that
				// outer object is what gets sent.
				JSONObject result = new JSONObject();
				try {
					result.put(StringDecoder.decode(""), json);
				} catch (JSONException e) {
					Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
				}

				// Only the inner json is logged, and only when debug is enabled in ConfigManager.
				if (ConfigManager.getInstance().isDebugEnabled() && json != null) {
					Logger.debug(StringDecoder.decode(""), json.toString());
				}
				// Sends even if the wrap above failed, in which case result may lack the nested
				// data.
				AdEventLogger.reportRaw(ad, slotId, StringDecoder.decode(""), result);
			}
		});
	}

	@Override
	public void markCompleted() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				// Writes two entries under different keys, each with its own timestamp read back
				// to back, so the two times are equal or a few milliseconds apart.
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);

				time = System.currentTimeMillis();
				info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void markPause() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void markResume() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void recordError(final int type, final String errorData) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(info, StringDecoder.decode(""), type);
				// The caller's errorData is the key, so a null or empty value stores nothing and a
				// repeated value replaces the earlier entry.
				putValue(json, errorData, info);
			}
		});
	}


	@Override
	public void markUrlStarted(final String url) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				// The url itself is the key for all three url methods, so for one url whichever of
				// started, finished or failed runs last leaves the only entry.
				putValue(json, url, info);
			}
		});
	}

	@Override
	public void markUrlFinished(final String url) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, url, info);
			}
		});
	}

	@Override
	public void markUrlFailed(final String url) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, url, info);
			}
		});
	}

	@Override
	public void addDownloadTiming(final String download, final long startTimeStamp, final long endTimeStamp, final int finished) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Rejects a missing name or reversed times; for example, start 2000 and end 1500
				// records nothing.
				if (TextUtils.isEmpty(download) || endTimeStamp < startTimeStamp) {
					return;
				}

				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), startTimeStamp);
				putValue(info, StringDecoder.decode(""), endTimeStamp);
				putValue(info, StringDecoder.decode(""), finished);
				putValue(info, StringDecoder.decode(""), StringDecoder.decode(""));
				putValue(info, StringDecoder.decode(""), download);
				// Duration is derived from the two stamps; for example, start 1000 and end 1450
				// give 450.
				putValue(info, StringDecoder.decode(""), endTimeStamp - startTimeStamp);
				// progressEvents is shared with addStreamTiming under the same 10-entry cap, so
				// the eleventh timing of either kind is dropped.
				addToArray(progressEvents, info);
			}
		});
	}

	@Override
	public void addStreamTiming(final String streamUrl, final long startTimeStamp, final long endTimeStamp, final int finished) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				if (TextUtils.isEmpty(streamUrl) || endTimeStamp < startTimeStamp) {
					return;
				}

				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), startTimeStamp);
				putValue(info, StringDecoder.decode(""), endTimeStamp);
				putValue(info, StringDecoder.decode(""), finished);
				putValue(info, StringDecoder.decode(""), StringDecoder.decode(""));
				putValue(info, StringDecoder.decode(""), streamUrl);
				putValue(info, StringDecoder.decode(""), endTimeStamp - startTimeStamp);
				addToArray(progressEvents, info);
			}
		});
	}

	@Override
	public void recordDetail(final String detail) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {

				if (TextUtils.isEmpty(detail)) {
					return;
				}

				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				putValue(info, StringDecoder.decode(""), detail);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void mergeAndReport(final JSONObject extra) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// Returns without reporting if either object is null, so started stays false and
				// nothing is sent.
				if (json == null || extra == null) {
					return;
				}

				// Copies every entry of the extra data, then sends the report
				Iterator<String> keys = extra.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					// Values from extra replace any existing json value with the same key; empty
					// keys are skipped by putValueChecked.
					putValue(json, key, extra.opt(key));
				}
				// report() posts another task, so the send runs after any tasks already queued
				// ahead of it, and it still needs finished or forced to pass shouldReport().
				started = true;
				report();
			}
		});
	}

	@Override
	public void recordAdInfo() {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				long time = System.currentTimeMillis();
				JSONObject info = new JSONObject();
				putValue(info, StringDecoder.decode(""), time);
				// Captures the ad's render type with the WebViewPool idle count and pool size at
				// the moment the task runs.
				putValue(info, StringDecoder.decode(""), ad.getRenderType());
				putValue(info, StringDecoder.decode(""), WebViewPool.getInstance().getIdleCount());
				putValue(info, StringDecoder.decode(""), WebViewPool.getInstance().getPoolSize());
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	@Override
	public void recordExtra(final JSONObject extra) {
		TaskExecutor.getHandler().post(new Runnable() {

			@Override
			public void run() {
				// The caller's own object is stored and gets the timestamp added to it, so later
				// changes by the caller appear in the report.
				JSONObject info = extra;
				if (info == null) {
					info = new JSONObject();
				}
				long time = System.currentTimeMillis();
				putValue(info, StringDecoder.decode(""), time);
				putValue(json, StringDecoder.decode(""), info);
			}
		});
	}

	// Keeps at most 10 entries per array
	private void addToArray(JSONArray array, Object object) {
		// The length is checked before the put, so an array never grows past 10 entries; a null
		// array is ignored.
		if (array != null && array.length() < 10) {
			try {
				array.put(object);
			} catch (Exception e) {
				// ignored
			}
		}
	}

	private void putValue(JSONObject json, String key, Object value) {
		putValueChecked(json, key, value, true);
	}

	/**
	 * With override false, the value is written only when the key is absent; a null target or
	 * empty key is a no-op, and put failures are swallowed.
	 */
	private void putValueChecked(JSONObject json, String key, Object value, boolean override) {
		if (json == null || TextUtils.isEmpty(key)) {
			return;
		}
		try {
			if (override || !json.has(key)) {
				json.put(key, value);
			}
		} catch (Exception e) {
			// ignored
		}
	}
}

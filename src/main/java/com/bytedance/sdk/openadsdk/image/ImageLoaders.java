/*
 * Builds one process-wide image loader and exposes static entry points that create load requests,
 * read cached streams and query the cache through it. ImageLoaders only forwards to the nested
 * LoaderHolder, whose static loader field is built when that class is first initialized, so the
 * first call to any entry point creates the loader and every later call shares it. The loader
 * combines a heap-sized memory cache, a 40 MB disk cache, the SDK executor and a fetcher that
 * downloads over the SDK's HTTP client. Requests built here are capped at the screen size and get
 * a stage logger only in debug mode.
 */
package com.bytedance.sdk.openadsdk.image;

import android.content.Context;

import com.bytedance.sdk.component.imageloader.FetchTask;
import com.bytedance.sdk.component.loader.Fetcher;
import com.bytedance.sdk.component.loader.HttpRequest;
import com.bytedance.sdk.component.imageloader.Loader;
import com.bytedance.sdk.component.loader.NetResponse;
import com.bytedance.sdk.component.imageloader.core.LoaderFactory;
import com.bytedance.sdk.component.cache.impl.DefaultCacheConfig;
import com.bytedance.sdk.component.imageloader.core.config.LoaderConfigBuilder;
import com.bytedance.sdk.component.cache.digest.IoUtils;
import com.bytedance.sdk.component.d.http.HttpResponse;
import com.bytedance.sdk.component.loader.ResponseMeta;
import com.bytedance.sdk.component.net.core.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.http.NetworkResponse;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.KeyValueItem;
import com.bytedance.sdk.openadsdk.system.ImageLoader;
import com.bytedance.sdk.openadsdk.utils.DebugUtils;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import text.StringDecoder;

public class ImageLoaders {

	public static FetchTask requestFromUrl(String url) {
		return LoaderHolder.requestFromUrl(url);
	}

	public static FetchTask requestFromConfig(KeyValueItem item) {
		return LoaderHolder.createRequest(item);
	}
	
	public static InputStream readStream(String url, String ttl) {
		return LoaderHolder.readStream(url, ttl);
	}

	public static boolean isCached(String url, String ttl, String userId) {
		return LoaderHolder.isCached(url, ttl, userId);
	}

	public static Loader getLoader() {
		return LoaderHolder.getLoader();
	}

	public static final class LoaderHolder {
		/**
		 * Built during LoaderHolder's class initialization, reading AdSdkManager's context at that
		 * moment.
		 */
		public static final Loader loader = createLoader(AdSdkManager.getContext());

		public static FetchTask createRequest(KeyValueItem item) {
			return buildRequestFromConfig(item);
		}

		public static FetchTask requestFromUrl(String url) {
			return buildRequest(url);
		}

		public static InputStream readStream(String url, String ttl) {
			return openStream(url, ttl);
		}

		public static boolean isCached(String url, String ttl, String userId) {
			return isCachedEntry(url, ttl, userId);
		}

		public static Loader getLoader() {
			return loader;
		}

		public static Loader createLoader(Context ctx) {
			// Memory cache: 1/16 of the heap, clamped to 10 MB .. 80 MB
			long max = Long.valueOf(Runtime.getRuntime().maxMemory()).intValue()/16;
			max = Math.min(max, 80 * 1024 * 1024);
			max = Math.max(max, 10 * 1024 * 1024);

			// Memory limit from above, a 40 MB disk limit, and files kept under the image cache
			// directory.
			DefaultCacheConfig cacheConfig = new DefaultCacheConfig(
					(int)max,
					40L * 1024 * 1024,
					new File(CacheDirFactory.getImageCacheDir()));

			// The library calls load for each network fetch, and load hands the request to fetch.
			return LoaderFactory.create(ctx, new LoaderConfigBuilder().setCache(cacheConfig).setExecutor(ThreadUtils.getExecutor()).setFetcher(new Fetcher() {
				@Override public NetResponse load(HttpRequest request) {
					return fetch(request);
				}

				// Performs a blocking GET and turns the outcome into an HttpResponse; any
				// Throwable, including one from reading the body, goes to errorResponse, so the
				// loader receives a response object instead of an exception.
				public HttpResponse fetch(HttpRequest request) {
					HttpClient client = ImageLoader.getInstance().getRequestClient().getHttpClient();
					Request req = new Request.Builder().url(request.getUrl()).get().build();
					// Timing metadata exists only when the request asks for it; every later
					// timestamp is guarded by the same null check, and the meta, possibly null, is
					// attached to the result either way.
					ResponseMeta meta = request.isTimingEnabled() ? new ResponseMeta() : null;
					if (meta != null) {
						meta.setStartTime((System.currentTimeMillis()));
					}
					NetworkResponse rsp = null;
					try {
						rsp = client.newCall(req).execute();
						if (meta != null) {
							meta.setResponseTime((System.currentTimeMillis()));
						}
						Map<String, String> pairs = extractHeaders(request, rsp);

						// The body is read fully into memory here because the finally block closes
						// the response before the bytes are used.
						byte[] bytes = rsp.body().bytes();
						if (meta != null) {
							meta.setEndTime((System.currentTimeMillis()));
						}
						HttpResponse result = new HttpResponse<>(rsp.code(), bytes, "", pairs);
						result.setMeta(meta);
						return result;
					} catch (Throwable e) {
						return errorResponse(meta, e);
					} finally {
						// Runs after both success and failure; rsp is still null if execute threw.
						IoUtils.closeQuietly(rsp);
					}
				}

				// Returns null, not an empty map, when the request does not want headers. Null
				// names are skipped, and a repeated header name keeps only its last value because
				// later puts overwrite earlier ones.
				private Map<String, String> extractHeaders(HttpRequest request, NetworkResponse rsp) {
					if (!request.shouldReadHeaders()) {
						return null;
					}
					Headers headers = rsp.headers();
					Map<String, String> pairs = new HashMap<>();
					int count = headers.size();
					for (int i=0; i<count; i++) {
						String name = headers.name(i);
						String value = headers.value(i);
						if (name != null) {
							pairs.put(name, value);
						}
					}
					return pairs;
				}

				// Logs the message, stamps the end time when timing is on, and wraps the throwable
				// in a response with the fixed code 98765.
				private HttpResponse errorResponse(ResponseMeta meta, Throwable e) {
					Logger.d(StringDecoder.decode(""), e.getMessage());
					if (meta != null) {
						meta.setEndTime(System.currentTimeMillis());
					}
					HttpResponse failed = new HttpResponse<>(98765, e, StringDecoder.decode(""));
					failed.setMeta(meta);
					return failed;
				}
			}).build());
		}

		public static InputStream openStream(String url, String ttl) {
			return loader.getCacheStream(url, ttl);
		}

		public static boolean isCachedEntry(String url, String ttl, String userId) {
			return loader.isCached(url, ttl, userId);
		}

		/**
		 * Only caps decoding at the screen dimensions; no target size or cache key is set, unlike
		 * buildRequestFromConfig.
		 */
		public static FetchTask buildRequest(String url) {
			return wrapWithLogging(loader.load(url)
					.setMaxWidth(DisplayUtils.getScreenWidth(AdSdkManager.getContext()))
					.setMaxHeight(DisplayUtils.getScreenHeight(AdSdkManager.getContext())));
		}

		/**
		 * Takes the URL, target width and height, and cache key from the config item, still capped
		 * at the screen size.
		 */
		public static FetchTask buildRequestFromConfig(KeyValueItem config) {
			return wrapWithLogging(loader.load(config.getUrl())
					.setWidth(config.getWidth())
					.setHeight(config.getHeight())
					.setMaxWidth(DisplayUtils.getScreenWidth(AdSdkManager.getContext()))
					.setMaxHeight(DisplayUtils.getScreenHeight(AdSdkManager.getContext()))
					.setCacheKey(config.getCacheKey()));
		}

		/**
		 * A new RequestLogger for each request, because each one keeps its own stage timings and
		 * numbered tag.
		 */
		public static FetchTask wrapWithLogging(FetchTask builder) {
			if (DebugUtils.isDebugEnabled()) {
				return builder.setMonitor(new RequestLogger());
			}
			return builder;
		}
	}
}

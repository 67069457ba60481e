/*
 * Serves one proxied media request that arrives on a local socket. run calls openStreams to parse
 * the request and pick the memory or disk cache, then processQueue tries the UrlRotator candidates
 * in turn until one serves the response. dispatch sends either only a header block (serveWhole) or
 * a full body. The body comes from the cache file when that file already reaches past the client's
 * offset (streamFile), and otherwise straight from the network (fetchAndStream). streamFile may
 * start a VideoDownloadTask on a thread pool to grow the cache file, and it waits on that task's
 * lock whenever reading catches up with the written data. openStreams must run first because it
 * fills parent, url, cacheKey, source, headers and cacheManager, which every later method reads.
 */
package com.bykv.vk.openvk.component.video.proxy;

import android.os.SystemClock;
import android.util.Log;

import com.bykv.vk.openvk.component.video.proxy.file.BaseCache;
import com.bykv.vk.openvk.component.video.proxy.db.CacheDbManager;
import com.bykv.vk.openvk.component.video.proxy.db.CacheEntry;
import com.bykv.vk.openvk.component.video.core.proxy.exception.CacheMismatchException;
import com.bykv.vk.openvk.component.video.core.proxy.exception.CacheMissException;
import com.bykv.vk.openvk.component.video.core.proxy.exception.ProxyException;
import com.bykv.vk.openvk.component.video.core.proxy.exception.ProxyIOException;
import com.bykv.vk.openvk.component.video.net.NetResponse;
import com.bykv.vk.openvk.component.video.net.util.HttpUtils;
import com.bytedance.sdk.component.executor.PriorityFutureTask;
import com.bytedance.sdk.component.executor.PriorityRunnable;
import com.bytedance.sdk.component.executor.ThreadPools;
import text.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

import static com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig.debug;
import static com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig.errorMode;
import static com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig.memoryCache;
import static com.bykv.vk.openvk.component.video.proxy.VideoCacheConfig.diskCache;

public class VideoProxyTask extends AbstractVideoTask {
	/**
	 * Starts true and is cleared only when processQueue catches a CacheFileReader read error.
	 * After that, serveCached goes straight to the network, and fetchAndStream stops copying into
	 * the temp file for the remaining candidates of this request.
	 */
	public volatile boolean cacheUsable = true;
	public final CacheManager stats;
	/**
	 * Background download started by streamFile when the cache file is shorter than its entry.
	 * cancelTask takes it and clears it, and a new one is created only when this is null,
	 * isRunning or isCancelled.
	 */
	public volatile VideoDownloadTask task;
	public final Socket socket;
	public final Listener listener;

	public VideoProxyTask(Builder builder) {
		super(builder.config, builder.cache);

		socket = builder.socket;
		listener = builder.listener;
		stats = CacheManager.getInstance();
	}

	@Override
	public void run() {
		ResponseWriter writer = openStreams();
		if (writer == null) {
			return;
		}

		if (listener != null)
			listener.onStart(this);

		// The acquire here is paired with the release after processQueue. Because every throwable
		// from processQueue is caught, the release, the socket close and onEnd always run once the
		// streams are open.
		cacheManager.acquire(cacheKey);
        // When errorMode is nonzero and the key has no entry, or its file is shorter than the
        // entry size, stats is told this key is playing. The null passed after processQueue clears
        // it again.
        if (errorMode != 0) {
            CacheEntry entry = fileCache.queryEntry(cacheKey, parent.info.mode);
            if (entry == null || cacheManager.getFile(cacheKey).length() < entry.size) {
                stats.onPlayingChanged(isLocalSource(), cacheKey);
            }
        }

		try {
			processQueue(writer);
		} catch (ProxyIOException e) {
			if (debug) {
				Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
			}
		} catch (Throwable e) {
			if (debug) {
				Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
			}
		}

		cacheManager.release(cacheKey);
		stats.onPlayingChanged(isLocalSource(), null);

		// The override also stops any background download through cancelTask.
		markRunning();

		HttpUtils.closeSocket(socket);

		if (listener != null) {
			listener.onEnd(this);
		}
	}

	/**
	 * Any IOException or parse failure closes the socket and returns null. run then stops before
	 * onStart, so the listener hears nothing for that request.
	 */
	private ResponseWriter openStreams() {
		try {
			parent = ProxyPlaylist.parse(socket.getInputStream());

			OutputStream out = socket.getOutputStream();

			// Mode 1 selects memoryCache and any other mode selects diskCache. If the chosen cache
			// is not configured, the request is dropped without reportError.
			BaseCache baseCache = (parent.info.mode == 1) ? memoryCache : diskCache;
			if (baseCache != null) {
				cacheManager = baseCache;
			} else {
				if (debug) Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
				HttpUtils.closeSocket(socket);
                return null;
			}

			url = parent.info.address;
			cacheKey = parent.info.key;
			source = new UrlRotator(parent.info.tags);
			headers = parent.entries;

			if (debug) {
				StringDecoder.decode("");
				String requestInfo = StringDecoder.decode("") + parent.toString();
			}

			// The writer's offset starts at the requested start byte, so all later offset checks
			// compare absolute positions in the media file.
			return new ResponseWriter(out, parent.info.start);
		} catch (IOException e) {
			HttpUtils.closeSocket(socket);
			if (debug) {
				Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
			}
			// If parsing failed, cacheManager can still be null and isLocalSource is not called,
			// so null is reported instead.
			reportError(cacheManager == null ? null : isLocalSource(), url, e);
		} catch (ProxyPlaylist.ParseException e) {
			HttpUtils.closeSocket(socket);
			if (debug) {
				Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
			}
			reportError(cacheManager == null ? null : isLocalSource(), url, e);
		}

		return null;
	}

	/**
	 * Returns true once dispatch completes or a ProxyException is caught; ResponseWriter raises
	 * that exception when a write to the socket fails. Returns false on CacheMismatchException or
	 * when the candidates run out. Every other caught exception moves on to the next candidate.
	 * run ignores the result.
	 */
	private boolean processQueue(ResponseWriter writer) throws ProxyIOException {
		while (source.hasNext()) {
			// This check sits outside the try, so whatever it throws ends the loop and reaches run
			// instead of moving to the next candidate.
			throwIfRunning();

			UrlRotator.Candidate candidate = source.next();

			try {
				dispatch(writer, candidate);
				return true;
			} catch (CacheMissException e) {
				candidate.markSucceeded();
				reportError(isLocalSource(), url, e);
			} catch (IOException e) {
				// Only a timeout marks the candidate failed; other IOExceptions leave it unmarked.
				if (e instanceof SocketTimeoutException) {
					candidate.markFailed();
				}

				// When isRunning() is true the error is only logged under debug. Otherwise it is
				// passed to reportError.
				if (isRunning()) {
					if (debug) {
						final String exception = StringDecoder.decode("");
						if (exception.equalsIgnoreCase(e.getMessage())) {
							Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
						} else {
							Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
						}
					}
				} else {
					reportError(isLocalSource(), url, e);
				}
			} catch (ProxyException e) {
				if (debug) {
					Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
				}
				return true;
			} catch (CacheFileReader.CacheReadException e) {
				if (debug) {
					Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
				}
				// With cacheUsable cleared, the next candidate takes the network-only path in
				// serveCached.
				cacheUsable = false;
				reportError(isLocalSource(), url, e);
			} catch (CacheMismatchException e) {
				if (debug) {
					Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
				}
				return false;
			} catch (Exception e) {
				if (debug) {
					Log.e(StringDecoder.decode(""), Log.getStackTraceString(e));
				}
			}
		}

		return false;
	}

	/**
	 * Compares the request method, ignoring case, with one fixed method name. A match sends
	 * headers only, and anything else gets a body.
	 */
	private void dispatch(ResponseWriter writer, UrlRotator.Candidate candidate) throws ProxyException, IOException, CacheFileReader.CacheReadException, ProxyIOException, CacheMismatchException {
		final String mode = StringDecoder.decode("");
		if (mode.equalsIgnoreCase(parent.header.method))
			serveWhole(writer, candidate);
		else
			serveCached(writer, candidate);
	}

	/**
	 * loadBytes returns null only when openConnection gives no response, and then nothing at all
	 * is written.
	 */
	private void serveWhole(ResponseWriter writer, UrlRotator.Candidate candidate) throws IOException, ProxyException {
		CacheEntry entry = fileCache.queryEntry(cacheKey, parent.info.mode);
		byte[] data = loadBytes(entry, writer, candidate);
		if (data == null) {
			return;
		}

		writer.writeOnce(data, 0, data.length);
	}

	/**
	 * Chooses between cache and network by comparing the cache file length with the writer offset.
	 * Example: with a 500,000-byte file, offset 600,000 goes to the network, while offset 100,000
	 * leaves remaining 400,000 and is served by streamFile.
	 */
	private void serveCached(ResponseWriter writer, UrlRotator.Candidate candidate) throws CacheFileReader.CacheReadException, ProxyException, IOException, ProxyIOException, CacheMismatchException {
		File cacheFile;
		CacheEntry entry;
		if (!cacheUsable) {
			logCacheState(false, 0, 0, 0, writer.getOffset());
			fetchAndStream(writer, candidate);
			return;
		}

		cacheFile = cacheManager.getFile(cacheKey);
        long fileLength = cacheFile.length();
		entry = fileCache.queryEntry(cacheKey, parent.info.mode);

        int offset = writer.getOffset();
		long remaining = fileLength - offset;
		if (fileLength <= writer.getOffset()) {
			logCacheState(false, (int) remaining, (entry == null) ? -1 : entry.size, (int) fileLength, offset);
			fetchAndStream(writer, candidate);
			return;
		}

		if (debug) {
			StringDecoder.decode("");
			String waitInfo = StringDecoder.decode("") + remaining;
		}

		logCacheState(true, (int) remaining, (entry == null) ? -1 : entry.size, (int) fileLength, offset);
		streamFile(entry, cacheFile, writer, candidate);
	}

	@Override
	public void markRunning() {
		super.markRunning();
		cancelTask();
	}

	/**
	 * The field is read into a local once and then cleared, so the null check and markRunning act
	 * on the same task even if the field changes in between.
	 */
	private void cancelTask() {
		AbstractVideoTask ref = task;
		task = null;
		if (ref != null) {
			ref.markRunning();
		}
	}

	/**
	 * With an entry, the header block is built from it and no connection is opened. Otherwise a
	 * request from offset 0 with end -1 is checked, and getOrCreateCacheEntry stores or fetches
	 * the entry so later queryEntry calls find it. Only headers are used, and the body is closed
	 * unread.
	 */
	private byte[] loadBytes(CacheEntry entry, ResponseWriter writer, UrlRotator.Candidate candidate) throws IOException {
		if (entry != null) {
			if (debug) {
				StringDecoder.decode("");
				StringDecoder.decode("");
			}
			String cacheHeader = HttpUtils.buildResponseHeaders(entry, writer.getOffset());

			return cacheHeader.getBytes(HttpUtils.defaultCharset);
		}

		NetResponse resp = openConnection(candidate, 0, -1, StringDecoder.decode(""));
		if (resp == null) {
			return null;
		}

		try {
            String errorMessage = HttpUtils.checkResponse(resp, false, false);
            if (errorMessage != null) {
                throw new CacheMissException(errorMessage + StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
            }
			entry = HttpUtils.getOrCreateCacheEntry(resp, fileCache, cacheKey, parent.info.mode);
			if (debug) Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
			String rebuildHeader = HttpUtils.buildResponseHeaders(entry, writer.getOffset());

			return rebuildHeader.getBytes(HttpUtils.defaultCharset);
		} finally {
			HttpUtils.closeQuietly(resp.getBody());
		}
	}

	/**
	 * Streams the range from the writer offset to parent.info.end from the network and cancels any
	 * background download first. A stored entry whose size differs from Content-Length throws
	 * CacheMismatchException, which makes processQueue return false.
	 */
	private void fetchAndStream(ResponseWriter writer, UrlRotator.Candidate candidate) throws ProxyException, IOException, ProxyIOException, CacheMismatchException {
		cancelTask();
		long startTs = SystemClock.elapsedRealtime();
		int originOffset = writer.getOffset();
		NetResponse resp = openConnection(candidate, originOffset, parent.info.end, StringDecoder.decode(""));
		if (resp == null) {
			return;
		}

		CacheFileReader pipe = null;
		int wroteBytes = 0;
		try {
            String errorMessage = HttpUtils.checkResponse(resp, false, true);
            if (errorMessage != null) {
                throw new CacheMissException(errorMessage + StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
            }

            CacheEntry knownEntry = fileCache.queryEntry(cacheKey, getSourceType());
            final int contentLength = HttpUtils.getContentLength(resp);
            if (knownEntry != null) {
                if (knownEntry.size != contentLength) {
                    if (debug) Log.e(StringDecoder.decode(""), StringDecoder.decode("") + knownEntry.size + StringDecoder.decode("") + contentLength + StringDecoder.decode("") + cacheKey);
                    throw new CacheMismatchException(StringDecoder.decode("") + knownEntry.size + StringDecoder.decode("") + contentLength + StringDecoder.decode("") + url + StringDecoder.decode("") + candidate + StringDecoder.decode("") + knownEntry.tag);
                }
            }

			// The header block goes out only if nothing was written yet, for example after
			// streamFile already sent one.
			if (!writer.isWritten()) {
				String rebuildHeader = HttpUtils.buildRequestHeaders(resp, originOffset);
				throwIfRunning();
				byte[] data = rebuildHeader.getBytes(HttpUtils.defaultCharset);
				writer.writeOnce(data, 0, data.length);
			}

			throwIfRunning();
			File cacheTmpFile = cacheManager.getTempFile(cacheKey);
			// The body is copied into the temp file only when that file already reaches the writer
			// offset, so the appended bytes line up. Example: with a 200,000-byte temp file and
			// offset 150,000, writing starts at 150,000. With a 100,000-byte file, nothing is
			// copied.
			if (cacheUsable && cacheTmpFile != null && cacheTmpFile.length() >= writer.getOffset()) {
				HttpUtils.getOrCreateCacheEntry(resp, fileCache, cacheKey, parent.info.mode);
				try {
					pipe = new CacheFileReader(cacheTmpFile, StringDecoder.decode(""));
					pipe.seek(writer.getOffset());
				} catch (CacheFileReader.CacheReadException e) {
					e.printStackTrace();
					pipe = null;
				}
				if (debug) {
					StringDecoder.decode("");
					String cacheInfo = StringDecoder.decode("") + cacheTmpFile.length() + StringDecoder.decode("") + writer.getOffset();
				}
			} else if (debug) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + cacheTmpFile.length() + StringDecoder.decode("") + writer.getOffset());
			}

			// re-read: the entry may have been created above
			CacheEntry entry = fileCache.queryEntry(cacheKey, getSourceType());
			// When there is no entry, totalBytes is 0 for updateProgress.
			int totalBytes = (entry == null) ? 0 : entry.size;
			byte[] buffer = new byte[8 * 1024];
			InputStream in = resp.getBody();

			int bufferLength = 0;
			while (true) {
				bufferLength = in.read(buffer);

				// A read of 0 bytes writes nothing and loops again. Only -1 ends the stream, calls
				// markCancelled and leaves the loop.
				if (bufferLength >= 0) {
					throwIfRunning();

					if (bufferLength > 0) {
						writer.writeAll(buffer, 0, bufferLength);
						wroteBytes += bufferLength;

						// If writing the cache copy fails, the copy is closed and dropped, and
						// streaming to the client continues.
						if (pipe != null) {
							try {
								pipe.write(buffer, 0, bufferLength);
							} catch (Throwable t) {
								pipe.close();
								if (debug) Log.e(StringDecoder.decode(""), StringDecoder.decode("") + Log.getStackTraceString(t));
								pipe = null;
							}
						}

						updateProgress(totalBytes, writer.getOffset());
					}

					throwIfRunning();
				} else {
					if (debug) {
						StringDecoder.decode("");
						StringDecoder.decode("");
					}
					markCancelled();
					break;
				}
			}
		} finally {
			// Runs on success and on exceptions alike, so the shared counters always include the
			// bytes sent and time spent here.
			HttpUtils.closeQuietly(resp.getBody());

			if (pipe != null) {
				pipe.close();
			}

			bytesDownloaded.addAndGet(wroteBytes);
			elapsedTime.addAndGet(SystemClock.elapsedRealtime() - startTs);
		}
	}

	/**
	 * Sends the header block if needed and makes sure an entry exists. It may start a background
	 * download, then copies cached bytes from the writer offset up to upperBound. When the file
	 * has nothing more to read, it either fails with CacheMissException or waits for the download
	 * to append more.
	 */
	private void streamFile(CacheEntry entry, File cacheFile, ResponseWriter writer, UrlRotator.Candidate candidate) throws IOException, ProxyException, CacheFileReader.CacheReadException, ProxyIOException, CacheMismatchException {
		PriorityFutureTask pupTask = null;

		if (!writer.isWritten()) {
			byte[] data = loadBytes(entry, writer, candidate);
			throwIfRunning();
			if (data == null) {
				return;
			}

			writer.writeOnce(data, 0, data.length);
		}

		if (entry == null) {
			entry = fileCache.queryEntry(cacheKey, parent.info.mode);
			if (entry == null) {
				if (debug) Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
				// The return value is discarded. The call only stores the entry, which the next
				// query then reads.
				loadBytes(null, writer, candidate);
				entry = fileCache.queryEntry(cacheKey, parent.info.mode);

				if (entry == null) {
					throw new CacheMissException(StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
				}
			}
		}

		if (cacheFile.length() < entry.size) {
			AbstractVideoTask ref = task;
			// Uses the same condition as the wait check below, so a download is started exactly in
			// the cases where the reader would otherwise give up.
			if (ref == null || ref.isRunning() || ref.isCancelled()) {
				VideoDownloadTask downloadTask = task = new VideoDownloadTask.Builder()
					.setCacheManager(cacheManager)
					.setFileCache(fileCache)
					.setUrl(url)
					.setCacheKey(cacheKey)
					.setSource(new UrlRotator(candidate.url))
					.setHeaders(headers)
					.setParent(parent)
					.setListener(new VideoDownloadTask.TaskListener() {
						@Override
						public void onFinished(VideoDownloadTask task) {
							// Adds the download's counters to this task's and wakes the reader
							// waiting on the lock below.
							bytesDownloaded.addAndGet(task.bytesDownloaded.get());
							elapsedTime.addAndGet(task.elapsedTime.get());
							synchronized (task.lock) {
								task.lock.notifyAll();
							}

							if (task.isCancelled()) {
								getStats(VideoProxyTask.this).onPlayingChanged(VideoProxyTask.this.isLocalSource(), null);
							}
						}
					}).build();

				// Wrapped in a PriorityFutureTask so the finally block can wait for it with get().
				pupTask = new PriorityFutureTask(downloadTask, null, 10, 1);
				final PriorityFutureTask futureTask = pupTask;
				ThreadPools.executeFixed(new PriorityRunnable(StringDecoder.decode("")) {
					@Override
					public void run() {
						futureTask.run();
					}
				});

				if (debug) Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
			}
		}

		int totalBytes = entry.size;
		byte[] buffer = new byte[8 * 1024];

		CacheFileReader pipe = null;
		try {
			pipe = new CacheFileReader(cacheFile, StringDecoder.decode(""));
			pipe.seek(writer.getOffset());

			final int upperBound;
			// Example: with entry size 1,000,000 and end 300,000 the bound is 300,000. An end of 0
			// or less serves up to 1,000,000.
			if (parent.info.end > 0) {
				upperBound = Math.min(totalBytes, parent.info.end);
			} else {
				upperBound = totalBytes;
			}

			while (writer.getOffset() < upperBound) {
				throwIfRunning();

				int readLength = pipe.read(buffer);
				if (readLength <= 0) {
					// nothing cached yet: surface download errors, otherwise wait for the download task
					VideoDownloadTask ref = task;
					// Errors the download recorded are rethrown here, so processQueue treats them
					// as its own: a mismatch returns false, and a storage error clears
					// cacheUsable.
					if (ref != null) {
						CacheMismatchException conflict = ref.getConflictError();
						if (conflict != null) {
							throw conflict;
						}

                        CacheFileReader.CacheReadException storeException = ref.getStorageError();
                        if (storeException != null) {
                            throw storeException;
                        }
					}

					// With no live download nothing will extend the file, so this counts as a miss
					// and processQueue tries the next candidate.
					if (ref == null || ref.isRunning() || ref.isCancelled()) {
						if (debug) Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
						throw new CacheMissException(StringDecoder.decode("") + url + StringDecoder.decode("") + candidate);
					}

					throwIfRunning();
					synchronized (ref.lock) {
						try {
							// The wait is capped at 1000 ms, so the loop rechecks the stop state
							// and the file even if a notifyAll is missed.
							ref.lock.wait(1000L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				} else {
					writer.writeAll(buffer, 0, readLength);
				}

				throwIfRunning();
			}

			if (debug) {
				StringDecoder.decode("");
				String servedInfo = StringDecoder.decode("") + writer.getOffset() + StringDecoder.decode("") + upperBound;
			}
			markCancelled();
		} finally {
			if (pipe != null) {
				pipe.close();
			}

			try {
				// Blocks until a download started by this call finishes, and only prints its
				// failure.
				if (pupTask != null) {
					pupTask.get();
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	private void logCacheState(boolean hit, int remaining, int sourceLength, int cacheLength, int offset) {
		// No-op.
	}

	public static CacheManager getStats(VideoProxyTask task) {
		return task.stats;
	}

	/**
	 * config has no setter and is read directly as a field. The socket and cache setters reject
	 * null, and build rejects a missing cache or socket.
	 */
	public static final class Builder {
		public BaseCache config;
		public CacheDbManager cache;
		public Socket socket;
		public Listener listener;

		public Builder setCache(CacheDbManager cache) {
			if (cache == null) {
				throw new IllegalArgumentException(StringDecoder.decode(""));
			}

			this.cache = cache;
			return this;
		}

		public Builder setSocket(Socket socket) {
			if (socket == null) {
				throw new IllegalArgumentException(StringDecoder.decode(""));
			}

			this.socket = socket;
			return this;
		}

		public Builder setListener(Listener listener) {
			this.listener = listener;
			return this;
		}

		public VideoProxyTask build() {
			if (cache == null || socket == null) {
				throw new IllegalArgumentException();
			}

			return new VideoProxyTask(this);
		}
	}

	/**
	 * offset grows only in writeAll. writeOnce does not advance it, so header bytes are excluded
	 * and offset stays a position in the media data.
	 */
	public static class ResponseWriter {
		public final OutputStream out;
		public int offset;
		public boolean written;

		public ResponseWriter(OutputStream out, int offset) {
			this.out = out;
			this.offset = offset;
		}

		public boolean isWritten() {
			return written;
		}

		public void writeAll(byte[] buffer, int off, int len) throws ProxyException {
			try {
				out.write(buffer, off, len);
				offset += len;
			} catch (IOException e) {
				throw new ProxyException(e);
			}
		}

		/**
		 * written is set only after a successful write. Later calls are ignored even with
		 * different bytes.
		 */
		public void writeOnce(byte[] buffer, int off, int len) throws ProxyException {
			if (!written) {
				try {
					out.write(buffer, off, len);
					written = true;
				} catch (IOException e) {
					throw new ProxyException(e);
				}
			}
		}

		public int getOffset() {
			return offset;
		}
	}

	/**
	 * onStart runs after the streams open, and onEnd after the socket is closed. Neither runs if
	 * openStreams fails.
	 */
	public interface Listener {
		void onStart(VideoProxyTask task);

		void onEnd(VideoProxyTask task);
	}
}

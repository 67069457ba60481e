/*
 * Plain holder for fetch settings with defaults: retries, interval, batch size, timeout, thread
 * count, sample rate, size and ttl limits, plus optional integer and string parameter maps and a
 * tag. toString renders each field in turn and reports the two maps only by their entry counts.
 */
package com.bytedance.sdk.component.cache4;

import text.StringDecoder;

import java.util.Map;

public class FetchConfig {
	public boolean enabled = false;
	public boolean reportEnabled = true;
	public Map<String, Integer> intParams = null;
	public Map<String, String> stringParams = null;
	public int maxRetry = 10;
	public int minInterval = 1;
	public int batchSize = 1;
	public int timeout = 10;
	public int threadCount = 1;
	public int sampleRate = 1;
	public int maxSize = 900;
	public int ttl = 120;
	public String tag = null;
	public int mode = 0;
	public long updateTime = 0L;

	@Override
	public String toString() {
		// A null map prints as 0. mode and updateTime are left out.
		return  StringDecoder.decode("") + enabled + StringDecoder.decode("") +
				reportEnabled + StringDecoder.decode("") +
				(intParams != null ? intParams.size() : 0) + StringDecoder.decode("") +
				(stringParams !=null ? stringParams.size() : 0) + StringDecoder.decode("") +
				maxRetry + StringDecoder.decode("") + minInterval + StringDecoder.decode("") +
				batchSize + StringDecoder.decode("") + timeout + StringDecoder.decode("") +
				threadCount + StringDecoder.decode("") + sampleRate + StringDecoder.decode("") +
				maxSize + StringDecoder.decode("") + ttl + StringDecoder.decode("") + tag;
	}
}

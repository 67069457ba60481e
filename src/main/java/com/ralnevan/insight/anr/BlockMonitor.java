/*
 * Detects stalls on the main looper in two ways. A sampler on its own Scheduler thread wakes every
 * 300 ms and stores a Sample in a 300-slot SampleRing. When dispatchCount has not moved for long
 * enough while a message is running, it also captures the main thread's stack. start() installs
 * LooperMonitor with a listener whose hooks feed onDispatch. onDispatch groups consecutive
 * messages into batches and writes a MessageEvent to a 100-slot EventBuffer whenever a batch or a
 * single interval exceeds blockThresholdMs. start() must run before any dispatch, because it
 * creates the buffer onDispatch writes to.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.Scheduler;
import com.ralnevan.insight.runtime.ThreadStats;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.StringDecoder;

public class BlockMonitor {

    public static boolean enabled = false;

    /**
     * Shared by all instances: how many unchanged sampler ticks must pass between two stack
     * captures.
     */
    public static int stackSampleThreshold = 2;
    /**
     * start() resets this to 100 and then uses it as the EventBuffer capacity.
     */
    public int sampleCostMs = 100;
    /**
     * A batch must last longer than this many ms before onDispatch records it; start() raises it
     * from 200 to 300.
     */
    public int blockThresholdMs = 200;

    public final Scheduler handlerThread;
    public SampleRing messageQueue;

    public EventBuffer entries;
    public MessageListener listener;

    public int messageCount = 0;
    /**
     * Bumped on the dispatching thread and read by the sampler thread to see whether the looper
     * has moved on, hence volatile.
     */
    public volatile int dispatchCount = 0;

    /**
     * Start of the current batch, in the milliseconds of MessageListener.lastEventStartMs; -1
     * until the first dispatch.
     */
    public long firstMessageTime = -1;
    public long lastMessageTime = -1;
    public String currentEvent;
    public int mainThreadId = -1;
    public long startCpuTime = -1;
    public volatile boolean started = false;


    public boolean dispatching = false;

    public String currentPage;
    /**
     * Runs on the scheduler thread. Its own fields carry across ticks: the last seen
     * dispatchCount, how many ticks in a row it stayed the same, how many of those already led to
     * a capture, and the tick at which it last changed.
     */
    public Runnable sampler = new Runnable() {
        long lastTime = 0;
        int lastCount = -1;
        int sameCount = 0;
        int reported = 0;
        long lastChangeTime;

        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            Sample sample = messageQueue.obtain();
            // Equal counts mean no message started or ended since the previous tick.
            if (lastCount == dispatchCount) {
                ++sameCount;
            } else {
                sameCount = 0;
                reported = 0;
                lastChangeTime = now;
            }
            lastCount = dispatchCount;
            // Example with the threshold of 2 while a message stays in progress. After the count
            // stops changing, tick one sees sameCount 1. Tick two sees 2 but only 600 ms since the
            // changing tick. Tick three sees 3 at 900 ms, so the stack is taken and reported
            // becomes 3. The next capture then waits for sameCount 5.
            if (sameCount > 0
                    && sameCount - reported >= getThreshold()
                    && lastTime != 0 && now - lastChangeTime > 700 && isInMessage(BlockMonitor.this)) {
                sample.stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                reported = sameCount;
            }
            sample.valid = isInMessage(BlockMonitor.this);
            // Lateness of this tick beyond the 300 ms delay, measured from the end of the previous
            // run. On the first tick lastTime is 0, so this is just now minus 300.
            sample.lastTime = now - lastTime - 300;
            sample.wallTime = now;
            lastTime = SystemClock.uptimeMillis();
            // Uptime spent in this tick's own work, mostly the stack capture when one was taken.
            sample.cpuTime = lastTime - now;
            sample.sampleCount = dispatchCount;
            // Reposting before the sample is stored keeps the 300 ms cadence as a
            // self-rescheduling loop.
            getHandler(BlockMonitor.this).postDelayed(getSampler(BlockMonitor.this), 300);
            messageQueue.add(sample);
        }
    };

    public static long getThreadCpuTime(int threadId) {
        // A negative id means no dispatch has been seen yet. That case, and any failure from
        // ThreadStats, yield 0.
        if (threadId < 0) {
            return 0;
        }
        long time = 0;
        try {
            time = ThreadStats.getCpuTime(threadId);
        } catch (Throwable ignored) {
        }
        return time;
    }

    /**
     * 采样检测主线程阻塞
     */
    public BlockMonitor(int sampleBufferSize) {
        this(sampleBufferSize, false);
    }

    /**
     * The sampler thread and its 300-sample ring exist only when forced or when the static enabled
     * flag is set. Otherwise handlerThread stays null and nothing is sampled.
     */
    public BlockMonitor(int sampleBufferSize, boolean force) {
        if (force || enabled) {
            handlerThread = new Scheduler(StringDecoder.decode(""));
            handlerThread.start();
            messageQueue = new SampleRing(300);
            handlerThread.postDelayed(sampler, 300);
        } else {
            handlerThread = null;
        }
    }


    public static SampleRing getMessageQueue(BlockMonitor blockMonitor) {
        return blockMonitor.messageQueue;
    }

    public static String setCurrentEvent(BlockMonitor blockMonitor, String currentEvent) {
        blockMonitor.currentEvent = currentEvent;
        return currentEvent;
    }

    /**
     * Shortens a looper log line through a chain of splits on decoded separators. If the first
     * split gave exactly two parts, its second part is appended at the end. An empty input gives a
     * decoded constant. A failure in the first phase returns the input unchanged; one in the
     * second returns the prefix found so far.
     */
    public static String simplifyStack(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return StringDecoder.decode("");
        }
        String className;
        String simpleClassInfo;
        boolean hasMarkers;
        try {
            String[] splitString = eventName.split(StringDecoder.decode(""));
            className = splitString.length == 2 ? splitString[1] : "";

            hasMarkers = eventName.contains(StringDecoder.decode(""))
                    && eventName.contains(StringDecoder.decode(""));
            // When both markers occur, simpleClassInfo is the part before the first match of
            // another separator; otherwise it is the whole line.
            simpleClassInfo = hasMarkers ? eventName.split(StringDecoder.decode(""))[0] : eventName;
        } catch (Throwable t) {
            return eventName;
        }
        String simplifyStack = eventName;
        try {
            if (hasMarkers) {
                // Rejoins that prefix with the second part of a further split, dropping the text
                // between them.
                simplifyStack = simpleClassInfo + eventName.split(StringDecoder.decode(""))[1];
            }

            if (simplifyStack.contains(StringDecoder.decode(""))) {
                String[] temp = simplifyStack.split(StringDecoder.decode(""));
                // The line is truncated only when the split really produced more than one part.
                if (temp.length > 1) {
                    simplifyStack = temp[0];
                }
            }

            // When two more markers are present and the text lacks a given ending, the second
            // split part is kept and one token is removed from it.
            if (simplifyStack.contains(StringDecoder.decode(""))
                    && simplifyStack.contains(StringDecoder.decode(""))
                    && !simplifyStack.endsWith(StringDecoder.decode(""))) {
                String[] temp = simplifyStack.split(StringDecoder.decode(""));

                if (temp.length > 1) {
                    simplifyStack = temp[1];
                }
                simplifyStack = simplifyStack.replace(StringDecoder.decode(""), "");
            }

            // 去掉空格
            if (simplifyStack.startsWith(" ")) {
                // replace removes every space, not just the leading one that triggered this
                // branch.
                simplifyStack = simplifyStack.replace(" ", "");
            }
            return simplifyStack + className;

        } catch (Throwable t) {
            // On failure, fall back to the part extracted so far
            return simpleClassInfo;
        }
    }

    private void recordEvent(int type, long eventTime, String eventName) {
        recordEventWithCpu(type, eventTime, eventName, true);
    }

    /**
     * Closes the current batch as an event. Its wall cost spans from the batch start to eventTime,
     * and it carries the message count and the page and event names. The batch then restarts at
     * eventTime with a count of zero. The event object may be the spare one recycled by the
     * buffer.
     */
    private void recordEventWithCpu(int type, long eventTime, String eventName, boolean useCpu) {
        dispatching = true;
        MessageEvent event = entries.obtain(type);
        event.wallCost = eventTime - firstMessageTime;
        if (useCpu) {
            long now = SystemClock.currentThreadTimeMillis();
            // CPU time of the calling thread since the previous CPU-using record; the baseline
            // then moves here.
            event.cpuCost = now - startCpuTime;
            startCpuTime = now;
        } else {
            // Without CPU the baseline is not advanced, so the next CPU-using record also covers
            // this event's CPU time.
            event.cpuCost = -1;
        }
        event.messageCount = messageCount;
        event.eventName = eventName;
        event.pageName = currentPage;
        event.startTime = firstMessageTime;
        event.endTime = eventTime;
        event.lastMessageTime = lastMessageTime;
        entries.add(event);
        messageCount = 0;
        firstMessageTime = eventTime;
    }

    public static void dispatchMessage(BlockMonitor blockMonitor, boolean isStart, long eventTime) {
        blockMonitor.onDispatch(isStart, eventTime);
    }

    private void onDispatch(boolean isStart, long eventTime) {
        // Operator precedence makes this (dispatchCount + 1) & 0xFFFF, so 65535 wraps to 0. The
        // sampler only compares counts for equality.
        dispatchCount = dispatchCount + 1 & 0xFFFF;
        dispatching = false;
        if (firstMessageTime < 0) {
            firstMessageTime = eventTime;
        }
        if (lastMessageTime < 0) {
            lastMessageTime = eventTime;
        }
        // The first dispatch fixes the thread id and the CPU baseline from the calling thread.
        if (mainThreadId < 0) {
            mainThreadId = Process.myTid();
            startCpuTime = SystemClock.currentThreadTimeMillis();
        }

        // Example with threshold 300: the batch began at 1000 and the previous dispatch was at
        // 1320. A dispatch at 1350 passes this test (350 > 300) but not the next one (30), so the
        // whole batch is recorded as one TYPE_EVENT of 350 ms.
        if (eventTime - firstMessageTime > blockThresholdMs) {

            // The gap since the previous dispatch also exceeded the threshold, so that single
            // interval is recorded apart from the messages before it.
            if (eventTime - lastMessageTime > blockThresholdMs) {
                if (isStart) {
                    StringDecoder.decode("");
                    if (messageCount == 0) {
                        recordEvent(MessageEvent.TYPE_FIRST_MESSAGE, eventTime,
                                StringDecoder.decode(""));
                    } else {
                        // The counted messages are flushed first as a batch ending at the previous
                        // dispatch. Then the long interval up to this start is recorded without
                        // CPU.
                        recordEvent(MessageEvent.TYPE_EVENT, lastMessageTime, currentPage);
                        recordEventWithCpu(MessageEvent.TYPE_FIRST_MESSAGE, eventTime,
                                StringDecoder.decode(""), false);
                    }
                } else {
                    if (messageCount == 0) {
                        // A lone long message is recorded with CPU. With earlier messages pending,
                        // they are flushed first without CPU, so the CPU delta lands on the long
                        // message.
                        recordEventWithCpu(MessageEvent.TYPE_LAST_MESSAGE, eventTime, currentEvent, true);
                    } else {
                        recordEventWithCpu(MessageEvent.TYPE_EVENT, lastMessageTime, currentPage, false);
                        recordEventWithCpu(MessageEvent.TYPE_LAST_MESSAGE, eventTime, currentEvent, true);
                    }
                }
            } else {
                // A long batch made of short steps is recorded whole, ending at this dispatch.
                recordEvent(MessageEvent.TYPE_EVENT, eventTime, currentEvent);
            }
        }
        // Every dispatch becomes the reference point for the next gap test.
        lastMessageTime = eventTime;
    }

    /**
     * Builds a standalone event for the batch still in progress without touching the buffer. Its
     * wall cost runs since the last dispatch, and its CPU cost comes from ThreadStats for the
     * recorded thread.
     */
    public MessageEvent createEvent(long eventTime) {
        MessageEvent event = new MessageEvent();
        event.eventName = currentEvent;
        event.pageName = currentPage;
        event.wallCost = eventTime - lastMessageTime;
        event.cpuCost = getThreadCpuTime(mainThreadId) - startCpuTime;
        event.messageCount = messageCount;
        return event;
    }

    /**
     * Written on the dispatching thread by the listener and read by the sampler thread.
     */
    public volatile boolean inMessage = false;

    public static boolean setInMessage(BlockMonitor blockMonitor, boolean inMessage) {
        blockMonitor.inMessage = inMessage;
        return inMessage;
    }

    public static int getDispatchCount(BlockMonitor blockMonitor) {
        return blockMonitor.dispatchCount;
    }

    public static String setCurrentPage(BlockMonitor blockMonitor, String currentPage) {
        blockMonitor.currentPage = currentPage;
        return currentPage;
    }

    public interface Callback2 {
    }

    public static boolean isInMessage(BlockMonitor blockMonitor) {
        return blockMonitor.inMessage;
    }

    public static int getThreshold() {
        return stackSampleThreshold;
    }

    public static Runnable getSampler(BlockMonitor blockMonitor) {
        return blockMonitor.sampler;
    }

    public static Scheduler getHandler(BlockMonitor blockMonitor) {
        return blockMonitor.handlerThread;
    }

    /**
     * Called from start(), so these values replace the field defaults before the EventBuffer is
     * sized.
     */
    private void resetThresholds() {
        sampleCostMs = 100;
        blockThresholdMs = 300;
    }

    /**
     * Fixed-capacity ring of events. It grows until full, then overwrites the oldest slot and
     * keeps the displaced object as the one spare handed out by obtain.
     */
    public static class EventBuffer {

        public int capacity;
        public int writeIndex;
        public MessageEvent recycled;
        public List<MessageEvent> events;

        public EventBuffer(int capacity) {
            events = new ArrayList<>();
            this.capacity = capacity;
        }

        public MessageEvent obtain(int type) {
            MessageEvent event = recycled;
            if (event != null) {
                recycled = null;
                event.type = type;
            } else {
                event = new MessageEvent();
                event.type = type;
            }
            return event;
        }

        public List<MessageEvent> snapshot() {
            List<MessageEvent> list = new ArrayList<>();
            // When the ring is full, writeIndex points at the oldest entry. Example with capacity
            // 3: after adding a, b, c, d the list is [d, b, c] with writeIndex 1, so the snapshot
            // is b, c, d.
            if (events.size() == capacity) {
                for (int i = writeIndex; i < events.size(); i++) {
                    list.add(events.get(i));
                }
                for (int i = 0; i < writeIndex; i++) {
                    list.add(events.get(i));
                }
            } else {
                for (int i = 0; i < events.size(); i++) {
                    list.add(events.get(i));
                }
            }
            return list;
        }

        public void add(MessageEvent event) {
            if (events.size() < capacity) {
                events.add(event);
                writeIndex = events.size();
            } else {
                // Wrapping here turns writeIndex equal to capacity back into 0 before overwriting.
                writeIndex %= capacity;
                event = events.set(writeIndex, event);
                event.clear();
                recycled = event;
                writeIndex++;
            }
        }

    }

    /**
     * One recorded interval. It carries its type, its cost, and the start and end times of the
     * batch or message it covers.
     */
    public static class MessageEvent {

        public int type;
        public String eventName;
        public int messageCount;
        public long wallCost;
        public long cpuCost;
        public String stackSummary;
        public TimeStats times;
        public String pageName;
        public long startTime;
        public long endTime;
        public long lastMessageTime;
        static final int TYPE_FIRST_MESSAGE = 1;
        private static final int TYPE_LAST_MESSAGE = 8;
        private static final int TYPE_EVENT = 9;

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), simplifyStack(eventName));
                json.put(StringDecoder.decode(""), cpuCost);
                json.put(StringDecoder.decode(""), wallCost);
                json.put(StringDecoder.decode(""), type);
                json.put(StringDecoder.decode(""), messageCount);
                json.put(StringDecoder.decode(""), messageCount);
                // Length of the final interval: the end of the event minus the dispatch before it.
                json.put(StringDecoder.decode(""), endTime - lastMessageTime);
                json.put(StringDecoder.decode(""), startTime);
                json.put(StringDecoder.decode(""), endTime);
                // A JSONException is printed, and the object is returned with whatever was put so
                // far.
                fillJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        private void fillJson(JSONObject json) throws JSONException {
            json.put(StringDecoder.decode(""), stackSummary);
            json.put(StringDecoder.decode(""), stackSummary);
            json.put(StringDecoder.decode(""), times != null);
            if (times != null) {
                // Division binds first, so each times value is scaled down by 1,000,000 before
                // subtraction. The lines give consecutive spans from times.startTime through the
                // three phase times to endTime.
                json.put(StringDecoder.decode(""), lastMessageTime - times.startTime / 1000 / 1000);
                json.put(StringDecoder.decode(""), times.endTime / 1000 / 1000 - lastMessageTime);
                json.put(StringDecoder.decode(""), times.firstPhaseTime / 1000 / 1000 - times.endTime / 1000 / 1000);
                json.put(StringDecoder.decode(""), times.secondPhaseTime / 1000 / 1000 - times.firstPhaseTime / 1000 / 1000);
                json.put(StringDecoder.decode(""), times.thirdPhaseTime / 1000 / 1000 - times.secondPhaseTime / 1000 / 1000);
                json.put(StringDecoder.decode(""), endTime - times.thirdPhaseTime / 1000 / 1000);
            }
        }

        /**
         * Fields left out here are all overwritten by recordEventWithCpu before the object is
         * reused.
         */
        public void clear() {
            type = -1;
            messageCount = -1;
            wallCost = -1;
            eventName = null;
            stackSummary = null;
            times = null;
            pageName = null;
        }

    }

    public static class Sample {
        public long wallTime;
        public long cpuTime;
        public long lastTime;
        public boolean valid;
        public int sampleCount;
        public StackTraceElement[] stackTrace;

        /**
         * Only the SampleRing inside this class creates samples.
         */
        private Sample() {
        }

        public void reset() {
            wallTime = -1;
            cpuTime = -1;
            lastTime = -1;
            sampleCount = -1;
            stackTrace = null;
        }

    }

    public static class TimeStats {
        public long startTime;
        public long endTime;
        public long firstPhaseTime;
        public long secondPhaseTime;
        public long thirdPhaseTime;
    }

    public static class SampleRing {
        public final int capacity;
        public final List<Sample> samples;

        public int writeIndex = 0;
        public Sample recycled;

        public SampleRing(int capacity) {
            this.capacity = capacity;
            samples = new ArrayList<>(capacity);
        }

        public Sample obtain() {
            Sample sample = recycled;
            if (sample != null) {
                recycled = null;
            } else {
                sample = new Sample();
            }
            return sample;
        }

        /**
         * Uses the same overwrite scheme as EventBuffer: the displaced sample is reset and handed
         * out by the next obtain.
         */
        public void add(Sample sample) {
            if (samples.size() < capacity) {
                samples.add(sample);
                writeIndex = samples.size();
            } else {
                writeIndex %= capacity;
                sample = samples.set(writeIndex, sample);
                sample.reset();
                recycled = sample;
                writeIndex++;
            }
        }
    }

    public Callback2 defaultListener = new Callback2() {
    };

    /**
     * Runs once per instance: a second call returns at once, which also makes restart() a no-op
     * after the first start.
     */
    public void start() {
        if (!started) {
            started = true;
        } else {
            return;
        }

        resetThresholds();

        entries = new EventBuffer(sampleCostMs);

        // isEnabled returns true so LooperMonitor delivers to this listener, since the base class
        // defaults to false.
        listener = new MessageListener() {
            @Override
            public void onStart(String event) {
                setInMessage(BlockMonitor.this, true);
                setCurrentEvent(BlockMonitor.this, event);
                super.onStart(event);
                // LooperMonitor.dispatch stores the timestamp before calling listeners, so both
                // hooks use the time of the current log line.
                dispatchMessage(BlockMonitor.this, true, MessageListener.lastEventStartMs);
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public void onEnd(String event) {
                super.onEnd(event);
                // The message is counted before dispatching, so the finished message is part of
                // the batch onDispatch inspects.
                incrementMessageCount(BlockMonitor.this);

                dispatchMessage(BlockMonitor.this, false, MessageListener.lastEventStartMs);
                // The finished message's text becomes currentPage, which names the batch in later
                // TYPE_EVENT records.
                setCurrentPage(BlockMonitor.this, getCurrentEvent(BlockMonitor.this));
                setCurrentEvent(BlockMonitor.this, StringDecoder.decode(""));
                setInMessage(BlockMonitor.this, false);
            }
        };
        LooperMonitor.install();
        LooperMonitor.addListener(listener);

        MessageQueueAccessor.getMainQueue();
    }

    public static int incrementMessageCount(BlockMonitor blockMonitor) {
        return blockMonitor.messageCount++;
    }

    public static String getCurrentEvent(BlockMonitor blockMonitor) {
        return blockMonitor.currentEvent;
    }

    public void restart() {
        start();
    }

    /**
     * Numbers the non-null events from 1 in oldest-first order. Any failure returns the array
     * built so far.
     */
    public JSONArray toJson() {
        JSONArray array = new JSONArray();
        try {

            List<MessageEvent> events = entries.snapshot();
            if (events == null) {
                return array;
            }
            int i = 0;
            for (MessageEvent event : events) {
                if (event != null) {
                    i++;
                    array.put(event.toJson().put(StringDecoder.decode(""), i));
                }
            }
        } catch (Throwable ignore) {
        }
        return array;
    }
}

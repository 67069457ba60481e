/*
 * Hooks a Printer into looper message logging, installed once, and turns each start or end log
 * line into calls on the registered MessageListeners. dispatch stamps shared timestamps into
 * MessageListener first, so every listener reads the same time for a line. The optional
 * currentEvent listener brackets the others: it starts first and ends last. When collecting is
 * set, the cost of dispatch itself is summed over a run of calls and reported through
 * costCallback.
 */
package com.ralnevan.insight.anr;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Forwards looper message start and end logs to the registered listeners.
 */

public class LooperMonitor {

    public static volatile boolean installed;

    public static void install() {
        if (installed) {
            return;
        }

        // The volatile flag makes repeated calls skip creating a second printer; the printer and
        // listener list are static and shared.
        installed = true;

        printer = new Printer() {
            @Override
            public void println(String log) {
                if (TextUtils.isEmpty(log)) {
                    return;
                }

                boolean isStart;
                // Android's looper logging prints a '>' line before each message and a '<' line
                // after it; any other line is ignored.
                if (log.charAt(0) == '>') {
                    isStart = true;
                } else if (log.charAt(0) == '<') {
                    isStart = false;
                } else {
                    return;
                }

                LooperMonitor.dispatch(isStart, log);
            }
        };

        LooperMonitor2.install();
        LooperMonitor2.addPrinter(printer);
    }

    public static final CopyOnWriteArrayList<MessageListener> listeners =
            new CopyOnWriteArrayList<>();
    public static Printer printer;
    public static MessageListener currentEvent;

    public static void addListener(final MessageListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public static void dispatch(final boolean isStart, final String log) {
        long t = System.nanoTime();
        // Wall time in milliseconds from nanoTime, plus the calling thread's CPU time, both read
        // by listeners during this call.
        MessageListener.lastEventStartMs = t / 1000000;
        MessageListener.lastEventCpuMs = SystemClock.currentThreadTimeMillis();

        if (isStart && currentEvent != null && currentEvent.isEnabled()) {
            currentEvent.onStart(log);
        }

        List<MessageListener> all = listeners;
        for (int i = 0; i < all.size(); i++) {
            MessageListener listener = all.get(i);
            // A disabled listener still marked running gets one onEnd with empty text, so it is
            // not left running.
            if (listener == null || !listener.isEnabled()) {
                if (!isStart && listener.running) {
                    listener.onEnd("");
                }
                continue;
            }
            final boolean running = listener.running;
            // The running flag makes a second start without an end, or an end without a start, a
            // no-op.
            if (isStart) {
                if (!running) {
                    listener.onStart(log);
                }
            } else {
                if (running) {
                    listener.onEnd(log);
                }
            }
        }

        if (!isStart && currentEvent != null && currentEvent.isEnabled()) {
            currentEvent.onEnd("");
        }

        if (collecting) {
            totalCostNs += System.nanoTime() - t;
            // The post-increment compares the old value, so the total covers 1001 dispatches
            // (counts 0 through 1000). It is then reported once, and collection stops until
            // collecting is set again.
            if (dispatchCount++ >= 1000) {
                if (costCallback != null) {
                    costCallback.onCost(totalCostNs);
                }
                dispatchCount = 0;
                totalCostNs = 0;
                collecting = false;
            }
        }
    }

    public static volatile boolean collecting = false;
    public static long totalCostNs = 0;
    public static int dispatchCount = 0;
    public static volatile CostCallback costCallback;

    public interface CostCallback {

        void onCost(long costNs);
    }
}

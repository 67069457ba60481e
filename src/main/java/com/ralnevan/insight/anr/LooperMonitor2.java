/*
 * Fans the main looper's message-logging output out to several printers through one proxy. install
 * runs once: it builds the PrinterProxy, seeds it with the printer already on the main looper, and
 * sets the proxy on the looper only when ApmInsight reports the looper monitor enabled. addPrinter
 * stages printers that the proxy merges when a dispatch starts, and printers listed in
 * finishedPrinters are dropped after a dispatch ends. An optional static DispatchTimeListener
 * receives how long each fan-out took.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import com.ralnevan.insight.ApmInsight;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;

public final class LooperMonitor2 {

    /**
     * Null until install runs, and addPrinter dereferences it, so install must be called before
     * addPrinter.
     */
    public static PrinterProxy messageMonitor;
    /**
     * Makes install a one-shot, so a second call cannot replace the proxy and lose the printers it
     * holds.
     */
    public static boolean installed = false;
    public static Printer originalPrinter = null;
    public static DispatchTimeListener timeListener = null;
    /**
     * Above this many printers, each println logs an error, but the lines are still delivered to
     * every printer.
     */
    public static int maxQueueSize = 5;

    public static void install() {
        if (installed) {
            return;
        }
        installed = true;
        messageMonitor = new PrinterProxy();
        originalPrinter = getMainPrinter();
        if (null != originalPrinter) {
            messageMonitor.printers.add(originalPrinter);
        }
        if (ApmInsight.isLooperMonitorEnabled()) {
            // When disabled, the proxy is still built and collects printers but receives no looper
            // output.
            Looper.getMainLooper().setMessageLogging(messageMonitor);
        }
    }

    public static void addPrinter(Printer printer) {
        if (null != printer) {
            // Duplicates are rejected here and checked again when the pending list is merged into
            // printers.
            if (!messageMonitor.pendingPrinters.contains(printer)) {
                messageMonitor.pendingPrinters.add(printer);
                messageMonitor.addPending = true;
            }
        }
    }

    public interface DispatchTimeListener {
        void onDispatch(long spend);
    }

    public static class PrinterProxy implements Printer {
        public List<Printer> printers = new ArrayList<>();
        public List<Printer> finishedPrinters = new ArrayList<>();
        public List<Printer> pendingPrinters = new ArrayList<>();
        /**
         * Set outside this class; println reads it only on a line starting with '<', together with
         * finishedPrinters.
         */
        public boolean removePending = false;
        public boolean addPending = false;

        @Override
        public void println(String x) {
            if (TextUtils.isEmpty(x)) {
                return;
            }
            // The start time is taken only when a listener exists, and 0 marks the call as
            // untimed.
            long start = null != getTimeListener() ? System.currentTimeMillis() : 0l;
            // Pending printers join only on a line starting with '>', which the Looper prints
            // before a dispatch, so a new printer's first line opens a message rather than closing
            // one.
            if (x.charAt(0) == '>' && addPending) {
                for (Printer printer : pendingPrinters) {
                    if (!printers.contains(printer)) {
                        printers.add(printer);
                    }
                }
                pendingPrinters.clear();
                addPending = false;
            }
            if (printers.size() > getMaxQueueSize()) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            for (Printer printer : printers) {
                if (null != printer) {
                    printer.println(x);
                }
            }
            // Removal runs after the '<' line has been delivered, so a finished printer still sees
            // the end of the current message. It is also dropped from pendingPrinters so a later
            // merge cannot add it back.
            if (x.charAt(0) == '<' && removePending) {
                for (Printer printer : finishedPrinters) {
                    printers.remove(printer);
                    pendingPrinters.remove(printer);
                }
                finishedPrinters.clear();
                removePending = false;
            }
            if (null != getTimeListener()) {
                // If the listener was set during this call, start is still 0 and no duration is
                // reported.
                if (start > 0) {
                    getTimeListener().onDispatch(System.currentTimeMillis() - start);
                }
            }
        }
    }

    public static DispatchTimeListener getTimeListener() {
        return timeListener;
    }

    public static int getMaxQueueSize() {
        return maxQueueSize;
    }

    // Reads the printer currently set on the main looper via reflection.
    public static Printer getMainPrinter() {
        try {
            Class clazz = Class.forName(StringDecoder.decode(""));
            Field field = clazz.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Looper mainLooper = Looper.getMainLooper();
            return (Printer) field.get(mainLooper);
        } catch (Exception e) {
            // Any reflection failure yields null, and install then seeds the proxy with no
            // existing printer.
            return null;
        }
    }
}

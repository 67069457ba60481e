/*
 * Formats, truncates, hashes and writes Java throwables and thread stacks for crash reporting.
 * Three parallel walkers cover the same tree of a throwable, its suppressed throwables (API 19+)
 * and its cause chain: printThrowable/printCause render text to a PrintWriter,
 * collectStackTrace/collectCause flatten frames into a list, and
 * writeStackTrace/writeThrowableChain emit text straight to a native file descriptor through
 * NativeImpl. The printing and collecting walkers share an identity set to stop on repeats, and
 * they halve their frame budget at each level down. digestStackTrace feeds the printed text
 * through DigestWriter to get a hex hash. The other helpers read the head and tail of a log file,
 * find runs of matching frames or thread names, and snapshot all live threads into JSON.
 */
package com.ralnevan.insight.util2;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.util2.stack.StackLineFilter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringDecoder;

/**
 * Helper functions for throwable
 */
public final class ThrowableUtils {

    /**
     * Frame with empty fields that collectStackTrace and collectCause insert as a marker before
     * each throwable's frames, at a truncation gap, or in place of an already-seen throwable.
     */
    public static final StackTraceElement emptyFrame = new StackTraceElement("", "", "", 0);

    /**
     * Keeps the start of the file in full and only the last keySize lines after it, with a decoded
     * notice between them giving how many middle lines were dropped. Returns null for an empty
     * path or a missing file; a read error keeps whatever was read before it.
     */
    public static String readLogTail(String logPath) {
        if (TextUtils.isEmpty(logPath)) {
            return null;
        }
        final File logFile = new File(logPath);
        if (!logFile.exists()) {
            return null;
        }
        BufferedReader reader = null;
        LinkedList<String> lines = new LinkedList<>();
        LinkedList<String> tailLines = new LinkedList<>();
        StringBuilder logBuilder = new StringBuilder();
        int count = 0;
        int tailCount = 0;
        int keySize = 256;
        try {
            reader = new BufferedReader(new FileReader(logFile));
            String line;
            while ((line = reader.readLine()) != null) {
                if (count <= keySize) {
                    lines.add(line);
                    logBuilder.append(line);
                    logBuilder.append('\n');
                } else {
                    tailLines.add(line);
                    if (tailLines.size() > keySize) {
                        tailLines.poll();
                        tailCount++;
                    }
                }

                count++;
            }
        } catch (Throwable ignored) {
        } finally {
            IoUtils.closeQuietly(reader);
        }
        // The dropped-lines notice is written only when at least one line was polled; a tail of up
        // to 256 lines is appended without it.
        if (!tailLines.isEmpty()) {
            if (tailCount != 0) {
                logBuilder.append(StringDecoder.decode(""));
                logBuilder.append(tailCount);
                logBuilder.append(StringDecoder.decode(""));
            }
            for (String s : tailLines) {
                logBuilder.append(s);
                logBuilder.append('\n');
            }
        }
        return logBuilder.toString();
    }

    /**
     * Finds runs of consecutive frames whose class name contains any of the given fragments and
     * returns each run as a segment, start inclusive and end exclusive. For example, matches at
     * indices 2, 3 and 5 in a 6-frame trace give {2,4} and {5,6}.
     */
    public static JSONArray collectMatchingRanges(StackTraceElement[] fullTrace, String[] partialSymbolsToFind) {
        StackSegment segment = new StackSegment(-1, -1);
        JSONArray segments = new JSONArray();
        // A start of -1 means no run is open; a match opens a run at i, and the first non-match
        // after it closes the run at i.
        for (int i = 0; i < fullTrace.length; ++i) {
            if (segment.start  == -1) {
                if (containsAny(fullTrace[i].getClassName(), partialSymbolsToFind)) {
                    segment.start  = i;
                    segment.end = i;
                }
            } else {
                if (!containsAny(fullTrace[i].getClassName(), partialSymbolsToFind)) {
                    segment.end = i;
                    segments.put(segment.toJson());
                    segment = new StackSegment(-1, -1);
                }
            }
        }
        // A run still open after the last element is closed at the array length.
        if (segment.start != -1) {
            segment.end = fullTrace.length;
            segments.put(segment.toJson());
        }
        return segments;
    }

    /**
     * Uses the same run detection as collectMatchingRanges, but tests thread names instead of
     * frame class names.
     */
    public static JSONArray collectMatchingNameRanges(String[] threadNames, String[] partialSymbolsToFind) {
        StackSegment segment = new StackSegment(-1, -1);
        JSONArray segments = new JSONArray();
        for (int i = 0; i < threadNames.length; ++i) {
            if (segment.start  == -1) {
                if (containsAny(threadNames[i], partialSymbolsToFind)) {
                    segment.start  = i;
                    segment.end = i;
                }
            } else {
                if (!containsAny(threadNames[i], partialSymbolsToFind)) {
                    segment.end = i;
                    segments.put(segment.toJson());
                    segment = new StackSegment(-1, -1);
                }
            }
        }
        if (segment.start != -1) {
            segment.end = threadNames.length;
            segments.put(segment.toJson());
        }
        return segments;
    }

    /**
     * Index pair written by toJson under two decoded keys; a start of -1 is the "no open run"
     * state used by the range collectors.
     */
    public static class StackSegment {
        public int start = -1;
        public int end = -1;

        public StackSegment(int start, int end) {
            this.start = start;
            this.end = end;
        }

        /**
         * A failed put is ignored, so the returned object may lack a key.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), start);
                json.put(StringDecoder.decode(""), end);
            } catch (Throwable ignored) {

            }
            return json;
        }
    }
    /**
     * 获取堆栈
     */
    @NonNull
    public static String getStackTraceString(@NonNull Throwable throwable) {
        // Returns the truncated rendering from printThrowable, or an empty string if printing
        // throws; the writer is closed in both cases.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            printThrowable(throwable, pw);
            return sw.toString();
        } catch (Throwable e) {
        } finally {
            pw.close();
        }
        return "";
    }

    /**
     * 输出堆栈并返回其摘要
     */
    @NonNull
    public static String digestStackTrace(@NonNull Throwable throwable, Thread t, PrintStream ps, StackLineFilter listener) {
        // If the decoded algorithm name cannot be resolved, messageDigest stays null; the trace is
        // still printed through DigestWriter to ps, but the method returns null instead of a hash.
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (Throwable e) {
            //ignore
        }
        DigestWriter pw = new DigestWriter(ps, messageDigest, listener);
        try {
            printThrowable(throwable, pw);
        } catch (Throwable e) {
        }
        pw.close();
        if (messageDigest != null) {
            return toHex(messageDigest.digest());
        }
        return null;
    }

    /**
     * Turns each byte into two lowercase hex digits, high nibble first, so the output is twice the
     * input length. Masking before the unsigned shift keeps the index in 0..15, e.g. byte -1
     * (0xFF) becomes "ff". Null or empty input gives an empty string.
     */
    public static String toHex(byte[] data) {
        if (data == null || data.length <= 0) {
            return "";
        }

        char l_cDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] out = new char[data.length << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < data.length; i++) {
            out[j++] = l_cDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = l_cDigits[0x0F & data[i]];
        }
        return new String(out);
    }

    /**
     * Joins the appendElement output of each frame, with no separator other than what the decoded
     * literals contain.
     */
    public static String elementsToString(StackTraceElement[] elements) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement line : elements) {
            appendElement(line, builder);
        }
        return builder.toString();
    }

    /**
     * Builds one frame line from the class, method, file name and line number, split by decoded
     * literals; a null file name is appended as the text "null".
     */
    public static StringBuilder appendElement(StackTraceElement element, StringBuilder out) {
        String className = element.getClassName();
        out.append(StringDecoder.decode(""));
        out.append(className);
        out.append(StringDecoder.decode(""));
        out.append(element.getMethodName());
        out.append(StringDecoder.decode(""));
        out.append(element.getFileName());
        out.append(StringDecoder.decode(""));
        out.append(element.getLineNumber());
        out.append(StringDecoder.decode(""));
        return out;
    }

    /**
     * Writes one frame to the descriptor and picks the decoded separators by case: a native
     * method, a known file with or without a line number, no file but a line number, or neither.
     * Each branch sets fileName to the closing text that is written just before the newline.
     * Errors are swallowed so that one bad frame does not stop the frames after it.
     */
    public static void writeElement(StackTraceElement element, int fd) {
        try {
            writeString(StringDecoder.decode(""), fd);
            writeString(element.getClassName(), fd);
            writeString(StringDecoder.decode(""), fd);
            writeString(element.getMethodName(), fd);
            String fileName;
            String lineStart;
            if (!element.isNativeMethod()) {
                if (element.getFileName() != null) {
                    if (element.getLineNumber() >= 0) {
                        lineStart = StringDecoder.decode("");
                        writeString(lineStart, fd);
                        writeString(element.getFileName(), fd);
                        fileName = StringDecoder.decode("");
                        writeString((fileName), fd);
                        writeString(String.valueOf(element.getLineNumber()), fd);
                    } else {
                        fileName = (StringDecoder.decode(""));
                        writeString((fileName), fd);
                        writeString(element.getFileName(), fd);
                    }
                    fileName = (StringDecoder.decode(""));
                } else if (element.getLineNumber() >= 0) {
                    fileName = (StringDecoder.decode(""));
                    writeString((fileName), fd);
                    writeString(String.valueOf(element.getLineNumber()), fd);
                    fileName = (StringDecoder.decode(""));
                } else {
                    fileName = (StringDecoder.decode(""));
                }
            } else {
                fileName = (StringDecoder.decode(""));
            }
            writeString((fileName), fd);
            writeString("\n", fd);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Every native write in this class goes through here, except the prefix and indent written by
     * writeThrowableChain.
     */
    public static void writeString(String string, int fd) {
        NativeImpl.writeToFd(fd, string);
    }


    /**
     * Writes the class name, then a decoded separator and the localized message only when there is
     * one, then a newline.
     */
    public static void writeExceptionHeader(Throwable th, int fd) {
        th.getClass().getName();
        String msg = th.getLocalizedMessage();
        try {
            writeString(th.getClass().getName(), fd);
            if (msg != null) {
                writeString(StringDecoder.decode(""), fd);
                writeString(msg, fd);
            }
            writeString("\n", fd);
        } catch (Throwable ignored) {

        }
    }

    /**
     * 获取堆栈数组
     */
    public static StackTraceElement[] getStackTraceArray(@NonNull Throwable throwable) {
        // If collecting fails partway, the frames gathered so far are returned rather than an
        // empty array.
        List<StackTraceElement> elements = new ArrayList<StackTraceElement>();
        try {
            collectStackTrace(throwable, elements);
        } catch (Throwable e) {
        }
        return elements.toArray(new StackTraceElement[elements.size()]);
    }

    /**
     * Writes the top throwable in full, then its suppressed throwables one tab in, then its cause
     * chain at no indent. A null throwable, or a descriptor of 0 or below, writes nothing.
     */
    public static void writeStackTrace(Throwable throwable, int fd) {
        if (throwable == null || fd <= 0) {
            return;
        }
        writeExceptionHeader(throwable, fd);
        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        for (StackTraceElement element : stackTrace) {
            writeElement(element, fd);
        }

        // getSuppressed exists only from API 19, so earlier releases skip suppressed throwables.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable childThrowable : suppressed) {
                writeThrowableChain(childThrowable, fd,
                        StringDecoder.decode(""), "\t");
            }
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            writeThrowableChain(cause, fd,
                    StringDecoder.decode(""), "");
        }

    }

    /**
     * Swallows anything thrown while writing, so callers never receive an exception from it.
     */
    public static void writeThrowable(@NonNull Throwable throwable, int fd) {
        try {
            writeStackTrace(throwable, fd);
        } catch (Throwable e) {
        }
    }

    /**
     * Recursive step: writes the indent and prefix, then the header and all frames, then
     * suppressed throwables one tab deeper and the cause at the same depth. No frame limit applies
     * at any depth.
     */
    public static void writeThrowableChain(Throwable throwable,
                                           int fd, String prefix, String indent) {
        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        try {
            NativeImpl.writeToFd(fd, indent);
            NativeImpl.writeToFd(fd, prefix);
        } catch (Throwable ignored) {
        }
        writeExceptionHeader(throwable, fd);

        for (StackTraceElement element : stackTrace) {
            writeElement(element, fd);
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable childThrowable : suppressed) {
                writeThrowableChain(childThrowable, fd, StringDecoder.decode(""), indent + "\t");
            }
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            writeThrowableChain(cause, fd, StringDecoder.decode(""), indent);
        }
    }

    /**
     * Flattens the throwable tree into out: emptyFrame, then the top frames, then the suppressed
     * and cause subtrees through collectCause, starting each with a budget of 128. A null
     * throwable or list adds nothing.
     */
    public static void collectStackTrace(Throwable throwable, List<StackTraceElement> out) {
        if (throwable == null || out == null) {
            return;
        }

        // Uses object identity rather than equals, so distinct throwables that compare equal are
        // still walked; only the very same object counts as a repeat.
        Set<Throwable> dejaVu = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        dejaVu.add(throwable);
        out.add(emptyFrame);

        int maxStackLine = 256;

        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        // The top trace is cut only when it is longer than 384 frames. Then frames 0 to 256 are
        // kept, emptyFrame marks the gap, and the last 128 frames follow; e.g. 500 frames give 257
        // + 1 + 128 entries.
        boolean beyondMaxStackLine = stackTrace.length > maxStackLine + 128;
        int count = 0;
        for (StackTraceElement element : stackTrace) {
            if (beyondMaxStackLine) {
                if (count > maxStackLine) {
                    out.add(emptyFrame);
                    break;
                }
            }
            out.add(element);
            count++;
        }
        if (beyondMaxStackLine) {
            for (int i = stackTrace.length - 128; i < stackTrace.length; i++) {
                out.add(stackTrace[i]);
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable childThrowable : suppressed) {
                collectCause(childThrowable, out, stackTrace, StringDecoder.decode(""), "\t", dejaVu, 128);
            }
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            collectCause(cause, out, stackTrace, StringDecoder.decode(""), "", dejaVu, 128);
        }
    }

    public static void collectCause(Throwable throwable, List<StackTraceElement> out,
                                    StackTraceElement[] parentStack, String prefix, String indent,
                                    Set<Throwable> dejaVu, int maxStackLine) {

        // A throwable already seen in this walk adds only emptyFrame and is not descended into,
        // which ends loops through causes or suppressed throwables.
        if (dejaVu.contains(throwable)) {
            out.add(emptyFrame);
            return;
        }
        dejaVu.add(throwable);

        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Below the top, the cut applies as soon as the trace exceeds maxStackLine. Frames 0 to
        // maxStackLine are kept, then emptyFrame, then the last maxStackLine/2; e.g. a budget of
        // 128 and 200 frames give 129 + 1 + 64 entries.
        boolean beyondMaxStackLine = stackTrace.length > maxStackLine;

        out.add(emptyFrame);

        int count = 0;
        for (StackTraceElement element : stackTrace) {
            if (beyondMaxStackLine) {
                if (count > maxStackLine) {
                    out.add(emptyFrame);
                    break;
                }
            }
            out.add(element);
            count++;
        }
        if (beyondMaxStackLine) {
            for (int i = stackTrace.length - maxStackLine / 2; i < stackTrace.length; i++) {
                out.add(stackTrace[i]);
            }
        }

        // Children get half the budget with a floor of 10, so 128 becomes 64, then 32, then 16,
        // then 10 at every deeper level.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable childThrowable : suppressed) {
                collectCause(childThrowable, out, stackTrace,
                        StringDecoder.decode(""), indent + "\t", dejaVu,
                        maxStackLine / 2 < 10 ? 10 : maxStackLine / 2);
            }
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            collectCause(cause, out, stackTrace, StringDecoder.decode(""), indent, dejaVu, maxStackLine / 2 < 10 ? 10 : maxStackLine / 2);
        }
    }

    /**
     * Matches a name against NetworkErrors.getIgnoredKeys(), first exactly and then by prefix; an
     * empty name can match only through the exact check.
     */
    public static boolean isIgnoredThread(String name) {
        Set<String> ignoredKeys = NetworkErrors.getIgnoredKeys();
        if (ignoredKeys.contains(name)) {
            return true;
        }

        for (String threadName : ignoredKeys) {
            if (!TextUtils.isEmpty(name)) {
                if (name.startsWith(threadName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 打印 cause / suppressed 异常，过长的栈会被截断
     */
    public static void printCause(Throwable throwable, PrintWriter out, StackTraceElement[] parentStack,
                                  String prefix, String indent, Set<Throwable> dejaVu, int maxStackLine) {

        // A repeat prints one line with decoded text around the throwable's toString and goes no
        // deeper.
        if (dejaVu.contains(throwable)) {
            out.println(StringDecoder.decode("") + throwable + StringDecoder.decode(""));
            return;
        }
        dejaVu.add(throwable);

        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        // A trace over the limit prints the first maxStackLine+1 frames, a line counting the
        // skipped frames, then the last maxStackLine/2. For example, 200 frames with a budget of
        // 128 break at count 129 and report 200-129-64 = 7 skipped.
        boolean beyondMaxStackLine = stackTrace.length > maxStackLine;

        // The header is the indent, then the decoded prefix, then the throwable's toString.
        out.println(indent + prefix + throwable);

        int count = 0;
        for (StackTraceElement element : stackTrace) {
            if (beyondMaxStackLine) {
                if (count > maxStackLine) {
                    out.println(StringDecoder.decode("") + (stackTrace.length - count - maxStackLine / 2)
                            + StringDecoder.decode(""));
                    break;
                }
            }
            out.println(StringDecoder.decode("") + element);
            count++;
        }
        if (beyondMaxStackLine) {
            for (int i = stackTrace.length - maxStackLine / 2; i < stackTrace.length; i++) {
                out.println(StringDecoder.decode("") + stackTrace[i]);
            }
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable childThrowable : suppressed) {
                printCause(childThrowable, out, stackTrace,
                        StringDecoder.decode(""), indent + "\t", dejaVu,
                        maxStackLine / 2 < 10 ? 10 : maxStackLine / 2);
            }
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            printCause(cause, out, stackTrace, StringDecoder.decode(""), indent, dejaVu, maxStackLine / 2 < 10 ? 10 : maxStackLine / 2);
        }
    }

    /**
     * 对原有的堆栈进行简单处理
     */
    public static void printThrowable(Throwable throwable, PrintWriter out) {
        // Top-level printer: prints the throwable's toString and its frames, then its suppressed
        // throwables at one tab on API 19+, then its cause, with printCause starting each child at
        // a budget of 128. The top trace is cut only above 384 frames, keeping 257 head frames, a
        // skipped-count line and the last 128; e.g. 500 frames report 500-257-128 = 115 skipped.
        if (throwable == null || out == null) {
            return;
        }

        Set<Throwable> dejaVu = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        dejaVu.add(throwable);
        out.println(throwable);
        final StackTraceElement[] stackTrace = throwable.getStackTrace();
        int maxStackLine = 256;
        boolean beyondMaxStackLine = stackTrace.length > maxStackLine + 128;
        int count = 0;
        for (StackTraceElement element : stackTrace) {
            if (beyondMaxStackLine) {
                if (count > maxStackLine) {
                    out.println(StringDecoder.decode("") + (stackTrace.length - count - 128) + StringDecoder.decode(""));
                    break;
                }
            }
            out.println(StringDecoder.decode("") + element);
            count++;
        }
        if (beyondMaxStackLine) {
            for (int i = stackTrace.length - 128; i < stackTrace.length; i++) {
                out.println(StringDecoder.decode("") + stackTrace[i]);
            }
        }


        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable childThrowable : suppressed) {
                printCause(childThrowable, out, stackTrace,
                        StringDecoder.decode(""), "\t", dejaVu, 128);
            }
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            printCause(cause, out, stackTrace, StringDecoder.decode(""), "", dejaVu, 128);
        }
    }

    /**
     * Plain substring test against each fragment; a null array or an empty name gives false. An
     * empty fragment matches any non-empty name, and elements must not be null.
     */
    public static boolean containsAny(String name, String[] partialNames) {
        if (partialNames == null || TextUtils.isEmpty(name)) {
            return false;
        }
        for (String partialName : partialNames) {
            if (name.contains(partialName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 组成封装线程的堆栈
     */
    @Nullable
    public static JSONObject getThreadStacks(String ignoredThread) {
        // Snapshots the stack of every live thread into JSON as a decoded count entry plus an
        // array of per-thread objects, each holding a name-and-id label and a frame array. Threads
        // are skipped if isIgnoredThread matches, or if their name equals, starts with or ends
        // with ignoredThread. Any failure returns null.
        try {
            final Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            JSONObject object = new JSONObject();
            if (allStackTraces == null) {
                return null;
            }
            // The count is taken before filtering, so it can be larger than the array of stacks.
            object.put(StringDecoder.decode(""), allStackTraces.size());
            final Set<Map.Entry<Thread, StackTraceElement[]>> entries = allStackTraces
                    .entrySet();
            JSONArray stacks = new JSONArray();
            for (Map.Entry<Thread, StackTraceElement[]> item : entries) {
                JSONObject stack = new JSONObject();
                final Thread thread = item.getKey();
                String threadName = thread.getName();
                if (isIgnoredThread(threadName)) {
                    continue;
                }

                if (ignoredThread != null) {
                    if (ignoredThread.equals(threadName)) {
                        continue;
                    } else if (threadName.startsWith(ignoredThread) || threadName.endsWith(ignoredThread)) {
                        continue;
                    }
                }
                stack.put(StringDecoder.decode(""), thread.getName() + StringDecoder.decode("") + thread.getId() + StringDecoder.decode(""));

                final StackTraceElement[] stackTrace = item.getValue();
                // valid stays true for a null stack, so that thread is kept with only its label; a
                // thread with an empty stack is dropped.
                boolean valid = true;
                if (stackTrace != null) {
                    JSONArray arr = new JSONArray();
                    for (StackTraceElement frame : stackTrace) {
                        arr.put(frame.getClassName() + StringDecoder.decode("")
                                + frame.getMethodName() + StringDecoder.decode("")
                                + frame.getLineNumber() + StringDecoder.decode(""));
                    }
                    stack.put(StringDecoder.decode(""), arr);
                    valid = arr.length() > 0;
                }
                if (valid) {
                    stacks.put(stack);
                }
            }
            object.put(StringDecoder.decode(""), stacks);
            return object;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 如果存在oom异常
     * {@hide}
     */
    public static boolean hasOutOfMemoryCause(Throwable th) {
        // Walks the cause chain looking for an OutOfMemoryError at any link. It gives up with
        // false after 22 links (indices 0 to 21), which also bounds a cyclic chain; anything
        // thrown during the walk gives false.
        if (th == null) {
            return false;
        }
        int i = 0;
        try {
            while (th != null) {
                if (th instanceof OutOfMemoryError) {
                    return true;
                }
                if (i > 20) {
                    return false;
                }
                th = th.getCause();
                ++i;
            }
        } catch (Throwable ignored) {

        }
        return false;
    }

    /**
     * 判断是否与oom类型相关 {@hide}
     */
    public static boolean isOomRelated(Throwable th) {
        // Like hasOutOfMemoryCause, but the OutOfMemoryError message must also contain one of two
        // decoded fragments. Anything thrown during the walk gives true rather than false.
        if (th == null) {
            return false;
        }
        int i = 0;
        try {
            while (th != null) {
                if (th instanceof OutOfMemoryError &&
                        (th.getMessage().contains(StringDecoder.decode("")) || th.getMessage().contains(StringDecoder.decode("")))) {
                    return true;
                }
                if (i > 20) {
                    return false;
                }
                th = th.getCause();
                ++i;
            }
        } catch (Throwable ignored) {
            return true;
        }
        return false;
    }

}

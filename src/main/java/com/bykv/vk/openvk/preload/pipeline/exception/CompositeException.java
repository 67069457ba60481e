/*
 * Gathers several failures, such as those of parallel items, into one exception. Its stack trace
 * joins the frames of every cause and of each cause's own cause chain.
 */
package com.bykv.vk.openvk.preload.pipeline.exception;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class CompositeException extends Exception {
    public List<Throwable> causes;

    public CompositeException(List<Throwable> list) {
        this.causes = list;
        // With no causes, the stack trace captured at construction is kept.
        if (list.isEmpty()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (Throwable th : list) {
            collectStackTrace(th, arrayList);
        }
        setStackTrace((StackTraceElement[]) arrayList.toArray(new StackTraceElement[arrayList.size()]));
    }

    public static void collectStackTrace(Throwable th, List<StackTraceElement> list) {
        while (th != null) {
            StackTraceElement[] stackTrace = th.getStackTrace();
            for (int i10 = 0; i10 < stackTrace.length; i10++) {
                // The first frame of each throwable gets a class name made of a prefix, its
                // message (empty when null) and the real class name, marking where that
                // throwable's frames begin. A throwable with no frames adds nothing. Two causes of
                // three frames each give six frames.
                if (i10 == 0) {
                    String message = th.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    StringBuilder sb2 = new StringBuilder(StringDecoder.decode(""));
                    sb2.append(message);
                    sb2.append("\n\t");
                    sb2.append(stackTrace[i10].getClassName());
                    StackTraceElement stackTraceElement = stackTrace[i10];
                    list.add(new StackTraceElement(sb2.toString(), stackTraceElement.getMethodName(), stackTraceElement.getFileName(), stackTraceElement.getLineNumber()));
                } else {
                    list.add(stackTrace[i10]);
                }
            }
            th = th.getCause();
        }
    }
}

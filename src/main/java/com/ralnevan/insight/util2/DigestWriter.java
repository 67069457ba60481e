/*
 * A PrintWriter that prints every line unchanged and, before printing, feeds each non-null line
 * the filter accepts into the digest as default-charset bytes, without the line separator. A null
 * filter becomes a StackLineFilter that accepts all lines, and a null digest turns hashing off;
 * println(Object) goes through println(String).
 */
package com.ralnevan.insight.util2;

import com.ralnevan.insight.util2.stack.StackLineFilter;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.security.MessageDigest;

/**
 * Writes stack lines through and feeds the lines the filter accepts into a digest.
 */
public class DigestWriter extends PrintWriter {
    private final MessageDigest digest;
    private final StackLineFilter filter;

    public DigestWriter(PrintStream out, MessageDigest digest, StackLineFilter filter) {
        super(out);
        this.digest = digest;
        this.filter = filter == null ? new StackLineFilter() : filter;
    }

    @Override
    public void println(String line) {
        if (digest != null && line != null && filter.accept(line)) {
            digest.update(line.getBytes());
        }
        super.println(line);
    }

    @Override
    public void println(Object value) {
        println(String.valueOf(value));
    }
}

package com.ralnevan.insight.util2.stack;

/**
 * Decides which stack lines are written; the default takes every line.
 */
public class StackLineFilter {

    public boolean accept(String line) {
        return true;
    }
}

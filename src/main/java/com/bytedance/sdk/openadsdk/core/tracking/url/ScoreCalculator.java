/*
 * Scores a candidate as a type weight divided by a sum of one, a rank and size deviation, and a
 * size penalty, so smaller deviations give higher scores.
 */
package com.bytedance.sdk.openadsdk.core.tracking.url;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public class ScoreCalculator {


    public static final List<String> keys = Arrays.asList(text.StringDecoder.decode(""), text.StringDecoder.decode(""));


    /**
     * The constant 1 keeps the divisor at least 1, since both other terms are non-negative. For
     * example, deviation 0.5, offsetSize 1000 (penalty 0) and a non-matching key give 1.0 / 1.5 ≈
     * 0.667.
     */
    public static double computeScore(int totalExpectSize, double targetRank, int currentCount, int totalCount, int offsetSize, @Nullable String key) {
        double randomSize = 1;
        double offset = computeDeviation(totalExpectSize, targetRank, currentCount, totalCount) + randomSize + computeSizePenalty(offsetSize);
        double typeCount = computeTypeWeight(key);
        return typeCount * (1.0 / offset);
    }


    /**
     * Each term is 0 when its base is not positive, which avoids dividing by zero. For example,
     * targetRank 0.5 with 3 of 10 and an expected 5 gives |0.5 − 0.3| + |5 − 3| / 5 = 0.6.
     */
    public static double computeDeviation(int totalExpectSize, double targetRank, int currentCount, int totalCount) {
        double rankDev = targetRank > 0 ? Math.abs(targetRank - (totalCount > 0 ? currentCount * 1d / totalCount : 0)) : 0;
        double sizeDev = totalExpectSize > 0 ? Math.abs(1d * (totalExpectSize - currentCount) / totalExpectSize) : 0;
        return rankDev + sizeDev;
    }


    /**
     * The penalty is zero from 700 to 1500 inclusive. Outside that range it is the smaller
     * relative distance to either bound, e.g. 350 gives min(350/700, 1150/1500) = 0.5, and
     * negative sizes count as 0, giving 1.0.
     */
    public static double computeSizePenalty(int offsetSize) {
        int size = Math.max(offsetSize, 0);
        int src = 700;
        int max = 1_500;
        if (src <= size && size <= max) {
            return 0;
        } else {
            int ds = Math.abs(src - size);
            int ss = Math.abs(max - size);
            return Math.min(1f * ds / src, 1f * ss / max);
        }
    }


    /**
     * A null key is treated as an empty string, and only a match gives the higher weight of 1.5.
     */
    public static double computeTypeWeight(String key) {
        String k = key != null ? key : "";
        if (k.equals(text.StringDecoder.decode(""))) {
            return 1.5;
        }
        return 1.0;
    }
}

/*
 * Static helpers that OR int flags together and mask out particular bits.
 */
package app.player.defaults;

import android.annotation.SuppressLint;

public final class IntFlags {

    /**
     * ORing with two zeros returns the input unchanged, so 0b1010 stays 0b1010.
     */
    public static int normalizeFlags(int flags) {
        return combineFlags(flags, 0, 0);
    }


    /**
     * Combines the given flag values with a bitwise OR.
     */
    @SuppressLint("WrongConstant")
    public static int combineFlags(
            int enabledFlags, int firstPriorityFlag,
            int secondPriorityFlag) {
        return enabledFlags | firstPriorityFlag | secondPriorityFlag;
    }

    @SuppressLint("WrongConstant")
    public static int getLowBits(int flags) {
        // The mask 0x7 keeps bits 0–2, so 13 (0b1101) gives 5.
        return (flags) & (0x7);
    }

    @SuppressLint("WrongConstant")
    public static int getFlagBit5(int flags) {
        // Returns 32 when bit 5 is set and 0 otherwise. For example, 33 gives 32 and 31 gives 0.
        return flags & (1 << 5);
    }

}

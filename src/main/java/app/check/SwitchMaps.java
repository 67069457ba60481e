/*
 * Lookup tables that turn a CheckState.Type constant into a small case number for switch
 * statements. They are indexed by ordinal, so reordering the enum constants keeps the mapping
 * right.
 */
package app.check;

public final class SwitchMaps {
    /**
     * Sized from values().length; FIRST to FOURTH map to 1 to 4, and any other constant keeps 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$app$check$CheckState$Type = new int[CheckState.Type.values().length];
    public static final int[] $SwitchMap$app$check$CheckState$Type$;

    static {
        $SwitchMap$app$check$CheckState$Type[CheckState.Type.FIRST.ordinal()] = 1;
        $SwitchMap$app$check$CheckState$Type[CheckState.Type.SECOND.ordinal()] = 2;
        $SwitchMap$app$check$CheckState$Type[CheckState.Type.THIRD.ordinal()] = 3;
        $SwitchMap$app$check$CheckState$Type[CheckState.Type.FOURTH.ordinal()] = 4;
        // The second table holds the same mapping and is filled after the first.
        $SwitchMap$app$check$CheckState$Type$ = new int[CheckState.Type.values().length];
        $SwitchMap$app$check$CheckState$Type$[CheckState.Type.FIRST.ordinal()] = 1;
        $SwitchMap$app$check$CheckState$Type$[CheckState.Type.SECOND.ordinal()] = 2;
        $SwitchMap$app$check$CheckState$Type$[CheckState.Type.THIRD.ordinal()] = 3;
        $SwitchMap$app$check$CheckState$Type$[CheckState.Type.FOURTH.ordinal()] = 4;
    }
}

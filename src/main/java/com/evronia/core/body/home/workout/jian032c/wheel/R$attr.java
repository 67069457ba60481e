/*
 * Integer identifiers for the wheel widget's custom attributes, one constant per attribute name;
 * R$styleable repeats these same values in its attribute arrays, so a number changed here must
 * also change there or the index constants will point at the wrong attribute.
 */
package com.evronia.core.body.home.workout.jian032c.wheel;

public final class R$attr {

   public static final int wheelCyclic = 2130969669;
   public static final int wheelDividerColor = 2130969670;
   public static final int wheelEntries = 2130969671;
   public static final int wheelFontPath = 2130969672;
   public static final int wheelHighlightColor = 2130969673;
   public static final int wheelItemCount = 2130969674;
   public static final int wheelItemHeight = 2130969675;
   public static final int wheelItemWidth = 2130969676;
   public static final int wheelSelectedTextColor = 2130969677;
   public static final int wheelTextColor = 2130969678;
   public static final int wheelTextMarginEnd = 2130969679;
   public static final int wheelTextMarginStart = 2130969680;
   public static final int wheelTextSize = 2130969681;
   public static final int wheelToward = 2130969682;

}

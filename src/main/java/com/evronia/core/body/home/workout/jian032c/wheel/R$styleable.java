/*
 * Groups the wheel attribute identifiers into two arrays and gives each attribute's position
 * within its array, so a value at a given position can be matched to its attribute through the
 * index constants.
 */
package com.evronia.core.body.home.workout.jian032c.wheel;

public final class R$styleable {

   public static final int Wheel3DView_wheelToward = 0;
   public static final int WheelView_wheelCyclic = 0;
   public static final int WheelView_wheelDividerColor = 1;
   public static final int WheelView_wheelEntries = 2;
   public static final int WheelView_wheelFontPath = 3;
   public static final int WheelView_wheelHighlightColor = 4;
   public static final int WheelView_wheelItemCount = 5;
   public static final int WheelView_wheelItemHeight = 6;
   public static final int WheelView_wheelItemWidth = 7;
   public static final int WheelView_wheelSelectedTextColor = 8;
   public static final int WheelView_wheelTextColor = 9;
   public static final int WheelView_wheelTextMarginEnd = 10;
   public static final int WheelView_wheelTextMarginStart = 11;
   public static final int WheelView_wheelTextSize = 12;
   public static final int[] Wheel3DView;
   public static final int[] WheelView;


   static {
      // Holds only the wheelToward identifier, which is why Wheel3DView_wheelToward is 0.
      int[] towardAttrs = new int[]{2130969682};
      Wheel3DView = towardAttrs;
      // Order matters: each WheelView index constant must land on the matching R$attr value, e.g.
      // WheelView_wheelItemCount is 5 and WheelView[5] is 2130969674, which is
      // R$attr.wheelItemCount.
      int[] wheelAttrs = new int[]{2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681};
      WheelView = wheelAttrs;
   }
}

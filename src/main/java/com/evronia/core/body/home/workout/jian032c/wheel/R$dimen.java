/*
 * Integer resource identifiers for the wheel's default dimensions, such as divider height, item
 * size and text size.
 */
package com.evronia.core.body.home.workout.jian032c.wheel;

public final class R$dimen {

   public static final int wheel_divider_height = 2131165643;
   public static final int wheel_empty_text_margin = 2131165644;
   public static final int wheel_item_height = 2131165645;
   public static final int wheel_item_width = 2131165646;
   public static final int wheel_text_size = 2131165647;

}

/*
 * Integer resource identifiers for the wheel's default colors, one distinct value per color name.
 */
package com.evronia.core.body.home.workout.jian032c.wheel;

public final class R$color {

   public static final int wheel_divider_color = 2131099993;
   public static final int wheel_highlight_color = 2131099994;
   public static final int wheel_selected_text_color = 2131099995;
   public static final int wheel_text_color = 2131099996;

}

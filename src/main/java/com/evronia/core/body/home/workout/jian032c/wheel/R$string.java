/*
 * Holds the single string resource identifier for the app name.
 */
package com.evronia.core.body.home.workout.jian032c.wheel;

public final class R$string {

   public static final int app_name = 2131820630;

}

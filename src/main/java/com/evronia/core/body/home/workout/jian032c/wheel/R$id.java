/*
 * Distinct integer identifiers named left, none and right.
 */
package com.evronia.core.body.home.workout.jian032c.wheel;

public final class R$id {

   public static final int left = 2131362268;
   public static final int none = 2131362370;
   public static final int right = 2131362466;

}

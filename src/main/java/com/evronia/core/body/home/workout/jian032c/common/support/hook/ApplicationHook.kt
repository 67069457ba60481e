/*
 * Reports whether an Application was passed: true unless it is null.
 */
package com.evronia.core.body.home.workout.jian032c.common.support.hook

import android.app.Application

object ApplicationHook {
    fun attach(app: Application?): Boolean = app != null
}

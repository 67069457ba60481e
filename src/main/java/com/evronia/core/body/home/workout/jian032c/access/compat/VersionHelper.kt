package com.evronia.core.body.home.workout.jian032c.access.compat

import android.os.Build

object VersionHelper {
    /** The app's notification settings page exists from Android O on. */
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

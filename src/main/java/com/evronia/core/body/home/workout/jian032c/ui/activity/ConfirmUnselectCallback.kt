/*
 * Runs when the user confirms turning a reminder off: it deselects the switch first, then runs the
 * block, which reads the now-false selected state to save it.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity

import android.view.View

internal class ConfirmUnselectCallback(
    private val v: View,
    private val block: () -> Unit
) : MoreReminderDialog.OffCallback {
    override fun onOff() {
        v.setSelected(false)
        block.invoke()
    }
}

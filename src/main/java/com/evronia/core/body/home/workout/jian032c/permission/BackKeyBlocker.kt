/*
 * Dialog key listener that consumes the back key by returning true for it and lets every other key
 * through.
 */
package com.evronia.core.body.home.workout.jian032c.permission

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyBlocker : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}

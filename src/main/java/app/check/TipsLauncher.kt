/*
 * Runnable that starts PermissionTipsActivity from the given activity, adding a fixed flag value
 * to the intent.
 */
package app.check

import android.app.Activity
import android.content.Intent
import com.evronia.core.body.home.workout.jian032c.permission.PermissionTipsActivity

class TipsLauncher(private val activity: Activity) : Runnable {
    override fun run() {
        activity.startActivity(
            Intent(activity, PermissionTipsActivity::class.java).addFlags(
                268468224
            )
        )
    }
}

/*
 * Checks a permission every 100 ms on the calling thread and calls onPermissionGranted once it
 * holds. The counter passed in caps this at 600 checks, about 60 seconds, less if it starts above
 * zero.
 */
package app.check

import android.app.Activity
import kotlin.jvm.internal.Ref

class PollTask(
    private val counter: Ref.IntRef,
    private val kind: PermissionUtils.Kind,
    private val activity: Activity
) : Runnable {
    override fun run() {
        while (counter.element < 600) {
            Thread.sleep(100)
            if (PermissionUtils.checkGranted(
                    kind,
                    activity
                )
            ) {
                PermissionUtils.onPermissionGranted(activity)
                break
            } else {
                counter.element++
            }
        }
    }
}

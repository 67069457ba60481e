/*
 * Two stateless helpers: a sensor presence check through SensorManager, and a multiplication of
 * two doubles carried out in BigDecimal.
 */
package app.ads.init

import android.content.Context
import android.hardware.SensorManager
import text.StringDecoder
import java.math.BigDecimal

object SensorHelper {

    fun hasSensor(context: Context, type: Int): Boolean {
        val sensorManager = context.getSystemService(
            StringDecoder.decode("")
        ) as SensorManager
        return sensorManager.getDefaultSensor(type) != null
    }


    fun multiplyPrecise(a: Double, b: Double): Double {
        // Building each BigDecimal from toString keeps the decimal digits, so 0.1 times 3.0 gives
        // 0.3 rather than 0.30000000000000004.
        return (BigDecimal(a.toString())
            .multiply(BigDecimal(b.toString()))).toDouble()
    }

}

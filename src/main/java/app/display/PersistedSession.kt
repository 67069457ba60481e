package app.display

import com.evronia.core.body.home.workout.jian032c.db.Actions
import com.evronia.core.body.home.workout.jian032c.db.Training
import java.io.Serializable

/** One exercise of a training as a plan or instruction row; saved marks the one shown now. */
class PersistedSession(@JvmField val actions: Actions, @JvmField val training: Training) : Serializable {
    @JvmField
    var saved: Boolean = false
}

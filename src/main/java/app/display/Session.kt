package app.display

import com.evronia.core.body.home.workout.jian032c.db.Actions
import com.evronia.core.body.home.workout.jian032c.db.Training

/** One exercise of a training as a row of the sort list. */
class Session(@JvmField val actions: Actions, @JvmField val training: Training)

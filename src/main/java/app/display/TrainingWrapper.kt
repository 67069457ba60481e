package app.display

import com.evronia.core.body.home.workout.jian032c.db.Training

/** The header row of a plan: the training itself. */
class TrainingWrapper(@JvmField val training: Training)

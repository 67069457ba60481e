/*
 * Holds the state of one running training as process-wide mutable fields: the current action and
 * round, plus totals of seconds, completed actions and calories. Configuration is read from the
 * database by the training's key, and a default row is inserted the first time it is missing. Each
 * training's list of Actions is cached under the same key. advance or jumpToAction move through
 * actions and rounds, recordAction adds to the totals, and reset clears the counters but neither
 * the cache nor selectedActions.
 */
package app.util7

import text.StringDecoder
import com.evronia.core.body.home.workout.jian032c.db.Actions
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase
import com.evronia.core.body.home.workout.jian032c.db.TrainConfig
import com.evronia.core.body.home.workout.jian032c.db.Training

object TrainSession {
    @JvmField val instance = this

    val selectedActions = mutableListOf<Actions>()
    val actionsCache = mutableMapOf<String, List<Actions>>()
    var phase = 0
    var actionIndex = 0
    var totalSeconds = 0
    var completedCount = 0
    var totalCalories = 0f
    var roundIndex = 1

    fun setActions(list: List<Actions>) {
        selectedActions.clear()
        selectedActions.addAll(list)
    }

    /**
     * Calories scale by duration over 30, so an action worth 6 with duration 45 adds 9.
     */
    fun recordAction(actions: Actions, training: Training) {
        val config = getTrainConfig(training)
        totalSeconds += config.duration
        completedCount++
        totalCalories += actions.calories.toFloat() * config.duration / 30f
    }

    fun loadActions(ids: List<String>) = ids.map {
        AppDatabase.getInstance().actionsDao().findActionById(it)
    }.toList()

    /**
     * For example, 8 actions with loop 3 give 24 steps.
     */
    fun getTotalSteps(training: Training): Int {
        val config = getTrainConfig(training)
        return training.actionList.size * config.loop
    }

    /**
     * The cache is keyed by training.action, not by the id list, so a changed list stays stale
     * until removeCachedActions or ActionQuery.updateTraining drops the entry.
     */
    fun getActions(training: Training): List<Actions> {
        val key = training.action
        actionsCache[key]?.let { return it }
        val loaded = loadActions(training.actionList)
        actionsCache[key] = loaded
        return loaded
    }

    /**
     * Each call queries the database; when no row exists, a default config is built, saved and
     * returned, so later calls find it.
     */
    fun getTrainConfig(training: Training): TrainConfig {
        val config = AppDatabase.getInstance().trainConfigDao().findByName(training.action)
        if (config != null) {
            return config
        }
        val result = TrainConfig(training.action, 30, 10, 1, true, 0)
        AppDatabase.getInstance().trainConfigDao().insert(result)
        return result
    }

    fun getCurrentAction(training: Training): Actions = getActions(training)[actionIndex]

    fun estimateCalories(training: Training): Float {
        val key = training.action
        actionsCache[key]?.let { return calculateCalories(training, it) }
        val loaded = loadActions(training.actionList)
        actionsCache[key] = loaded
        return calculateCalories(training, loaded)
    }

    fun calculateCalories(training: Training, actions: List<Actions>): Float {
        val config = getTrainConfig(training)
        var sum = 0f
        for (action in actions) sum += action.calories.toFloat() * config.duration / 30f
        return sum
    }

    fun getTotalDuration(training: Training): Int {
        val config = getTrainConfig(training)
        // Integer arithmetic truncates: duration 30, rest 10, 12 actions and loop 2 give 960 / 60
        // = 16, while a total of 950 would give 15.
        return (config.duration + config.restTime) * training.actionList.size * config.loop / 60
    }

    // Drawable resource chosen by the training's key
    fun getIconRes(training: Training): Int {
        return when (training.action) {
            StringDecoder.decode("") -> 2131231229
            StringDecoder.decode("") -> 2131231225
            StringDecoder.decode("") -> 2131231231
            StringDecoder.decode("") -> 2131231248
            StringDecoder.decode("") -> 2131231235
            StringDecoder.decode("") -> 2131231238
            StringDecoder.decode("") -> 2131231227
            StringDecoder.decode("") -> 2131231242
            StringDecoder.decode("") -> 2131231246
            else -> 2131231244
        }
    }

    // Drawable resource chosen by the training's key
    fun getImageRes(training: Training): Int {
        return when (training.action) {
            StringDecoder.decode("") -> 2131231230
            StringDecoder.decode("") -> 2131231226
            StringDecoder.decode("") -> 2131231232
            StringDecoder.decode("") -> 2131231249
            StringDecoder.decode("") -> 2131231236
            StringDecoder.decode("") -> 2131231239
            StringDecoder.decode("") -> 2131231228
            StringDecoder.decode("") -> 2131231243
            StringDecoder.decode("") -> 2131231247
            else -> 2131231245
        }
    }

    /**
     * actionIndex is zero-based and roundIndex starts at 1. With 3 actions and loop 2, the method
     * steps through actions 0 to 2 in round 1, then 0 to 2 in round 2. After that it returns false
     * and leaves both counters unchanged.
     */
    fun advance(training: Training): Boolean {
        val config = getTrainConfig(training)
        return when {
            actionIndex < training.actionList.size - 1 -> {
                actionIndex++
                true
            }

            roundIndex < config.loop -> {
                actionIndex = 0
                roundIndex++
                true
            }

            else -> false
        }
    }

    fun reset() {
        phase = 0
        actionIndex = 0
        roundIndex = 1
        totalSeconds = 0
        completedCount = 0
        totalCalories = 0f
    }

    fun removeCachedActions(training: Training) {
        actionsCache.remove(training.action)
    }

    /**
     * Any index below the list size is taken as it stands; a larger one starts the next round from
     * action 0 if rounds remain, and otherwise returns false.
     */
    fun jumpToAction(index: Int, training: Training): Boolean {
        val config = getTrainConfig(training)
        return when {
            index < training.actionList.size -> {
                actionIndex = index
                true
            }

            roundIndex < config.loop -> {
                actionIndex = 0
                roundIndex++
                true
            }

            else -> false
        }
    }

    /** The exercises of a training, and the training saved after a new order. */
    object ActionQuery {
        @JvmStatic
        fun getActions(training: Training): List<Actions> = TrainSession.getActions(training)

        @JvmStatic
        fun updateTraining(training: Training) {
            // Only removes the cached list for this training's key; nothing is written, so the
            // next getActions call reloads it from the database.
            actionsCache.remove(training.action)
        }
    }
}

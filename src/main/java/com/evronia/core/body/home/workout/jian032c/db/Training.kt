/*
 * Room entity for a Training row keyed by its action and carrying a list of action strings. Its
 * computed members read and change the single shared TrainSession instance, not the row, so every
 * Training object sees the same session state.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import app.util7.TrainSession
import java.io.Serializable

@Entity(primaryKeys = ["action"], tableName = "Training")
data class Training(
    @ColumnInfo(name = "action")
    val action: String, @ColumnInfo(name = "action_list") var actionList: List<String>
) : Serializable {
    /**
     * Getter-only properties have no backing field, so each read asks TrainSession again and the
     * values follow the session as it changes.
     */
    val actions: Actions get() = TrainSession.instance.getCurrentAction(this)
    val total: Int get() = TrainSession.instance.actionIndex
    val done: Int get() = TrainSession.instance.roundIndex
    fun isFinished(): Boolean = TrainSession.instance.advance(this)
    var repeats: Int
        get() = TrainSession.instance.phase
        set(value) { TrainSession.instance.phase = value }
    fun reset() = TrainSession.instance.reset()
    fun isActiveAt(index: Int): Boolean = TrainSession.instance.jumpToAction(index, this)
}

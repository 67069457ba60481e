/*
 * Room entity for one stored exercise action, keyed by action_id, holding a name, a calorie value
 * kept as text and a description that can be changed in place.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import java.io.Serializable

@Entity(tableName = "Actions", primaryKeys = ["action_id"], indices = [Index(name = "action_id_index", value = arrayOf("action_id"), unique = false)])
data class Actions(
    @ColumnInfo(name = "action_id") val actionId: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "cal") val calories: String,
    @ColumnInfo(name = "desc") var description: String
): Serializable{
    // Equality compares all four columns, so two rows with the same id but different text are
    // unequal; the data class still generates hashCode over the same four fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Actions) return false
        return actionId == other.actionId && name == other.name && calories == other.calories && description == other.description
    }
}

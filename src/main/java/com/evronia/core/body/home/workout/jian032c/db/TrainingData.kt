/*
 * Room entity for one recorded workout with its action, duration, exercise count, timestamp and
 * kcal. Helpers format its in-memory count as an ordinal, format the timestamp, and find the
 * matching Training by action.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.format.NumberParser
import text.StringDecoder
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

@Entity(tableName = "TrainingData",)
data class TrainingData(
    @ColumnInfo(name = "action")
    val action: String,
    @ColumnInfo(name = "duration")
    val duration: Int,
    @ColumnInfo(name = "exercises")
    val exercises: Int,
    @ColumnInfo(name = "timestamp")
    val timestamp: Long,
    @ColumnInfo(name = "kcal")
    val kcal: Float
): Serializable {
    /**
     * Declared in the body, so id is left out of the data class equals, hashCode and copy; the
     * value 0 lets Room assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    /**
     * Not stored, so every row read from the database starts with count 0.
     */
    @Ignore
    var count: Int = 0
    fun increment() {
        val label = NumberParser.instance.formatEmpty(196.0)
        val message = StringDecoder.decode("") + label
        // Raises the in-memory count only; nothing is written back.
        count++
    }


    fun formatOrdinal(number: Int): String {
        // Takes the last decimal digit from the string form, so 23 gives 3 and 40 gives 0; for a
        // negative number the minus sign comes first and the last digit is still read.
        val digit = number.toString().subSequence(number.toString().length - 1,
            number.toString().length).toString().toInt()
        when (digit) {
            1 -> return number.toString() + StringDecoder.decode("")
            2 -> return number.toString() + StringDecoder.decode("")
            3 -> return number.toString() + StringDecoder.decode("")
        }
        // Digits 0 and 4 to 9 fall through to this suffix.
        return number.toString() + StringDecoder.decode("")
    }

    fun getOrdinal(): String = formatOrdinal(count)

    /**
     * Linear search for the first training whose action equals this row's action, giving null when
     * none matches.
     */
    fun findTraining(): Training? =
        AppDatabase.getInstance().trainings.find { it.action == this.action }

    /**
     * Yields this.action when a match exists and an empty string otherwise.
     */
    fun getActionName(): String = findTraining()?.action ?: ""

    fun formatDate(): String {
        // Each call builds a new formatter because SimpleDateFormat keeps mutable state and is not
        // meant for shared use across threads; the Long is read as epoch milliseconds.
        val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
        return dateFormat.format(this.timestamp)
    }

    fun formatTimestamp(): String {
        val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
        return dateFormat.format(this.timestamp)
    }
}

/*
 * Room entity for the Alarm table, with one row per alarm id holding its date-time and a list of
 * integers stored under alarm_repeatable.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import java.util.ArrayList

@Entity(tableName = "Alarm")
data class TrainingAlarm(
    @PrimaryKey
    @ColumnInfo(name = "alarm_id")
    val alarmId: String,
    @ColumnInfo(name = "alarm_time")
    val alarmTime: LocalDateTime,
    @ColumnInfo(name = "alarm_repeatable")
    val alarmRepeatable: ArrayList<Int>
)

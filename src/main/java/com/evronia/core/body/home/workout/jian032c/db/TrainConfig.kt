/*
 * Room entity for the config table, holding one row per unique name with timing, loop, sound and
 * count settings that TrainConfigDao reads and writes.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["name"], tableName = "config")
data class TrainConfig(
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "duration")
    var duration: Int,
    @ColumnInfo(name = "restTime")
    var restTime: Int,
    @ColumnInfo(name = "loop")
    var loop: Int,
    @ColumnInfo(name = "sound")
    var sound: Boolean,
    @ColumnInfo(name = "trainCount")
    var trainCount: Int
)

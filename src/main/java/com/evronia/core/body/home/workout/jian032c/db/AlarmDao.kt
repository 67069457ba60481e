/*
 * Room access to a single alarm row whose id is fixed at '1', with upsertAlarm writing it inside
 * one transaction.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface AlarmDao {
    @Query("SELECT * FROM Alarm where alarm_id='1';")
    fun getAlarm():  TrainingAlarm

    @Update(onConflict = OnConflictStrategy.REPLACE, entity = TrainingAlarm::class)
    fun updateAlarm(alarm: TrainingAlarm)

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = TrainingAlarm::class)
    fun insertAlarm(alarm: TrainingAlarm): Long

    /**
     * Only a -1 row id from the insert leads to an update of the same alarm; any other id means
     * the insert has already written it.
     */
    @Transaction
    fun upsertAlarm(alarm: TrainingAlarm)
    {
        val long =insertAlarm(alarm)
        if (long == -1L)
            updateAlarm(alarm)
    }
}

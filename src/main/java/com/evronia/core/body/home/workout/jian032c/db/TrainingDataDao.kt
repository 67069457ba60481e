/*
 * Room access to workout records: list them all, insert one, fetch a time range newest first, and
 * count the rows for one action.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TrainingDataDao {
    @Query("SELECT * FROM TrainingData")
    fun getAll(): List<TrainingData>
    /**
     * With id 0 Room generates a fresh key, so REPLACE only takes effect when the id matches an
     * existing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(trainingData: TrainingData)
    /**
     * BETWEEN includes both ends, so a start of 1000 and an end of 2000 return rows stamped 1000
     * and 2000.
     */
    @Query("SELECT * FROM TrainingData WHERE timestamp BETWEEN (:startTime) AND (:endTime) ORDER BY timestamp DESC")
    fun getBetweenTimestamps(startTime: Long, endTime: Long): List<TrainingData>
    /**
     * The column name action is quoted because ACTION is an SQLite keyword.
     */
    @Query("SELECT count() FROM TrainingData WHERE `action` = :action")
    fun countByAction(action: String): Int
}

/*
 * Reads every Training row and overwrites one by its action key; with no insert here, a row must
 * already exist to be updated.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TrainingDao {
    @Query("SELECT * FROM Training")
    fun getAll(): List<Training>
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(training: Training)
}

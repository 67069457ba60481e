/*
 * Room access to config rows keyed by name: look a row up, insert a new one, or overwrite an
 * existing one.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TrainConfigDao {
    @Query("SELECT * FROM config WHERE name = :name")
    fun findByName(name: String): TrainConfig?
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(trainConfig: TrainConfig)
    /**
     * The default conflict strategy aborts, so inserting a name that already exists fails; use
     * update for a name that findByName returns.
     */
    @Insert
    fun insert(trainConfig: TrainConfig)
}

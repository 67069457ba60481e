/*
 * Room queries on the Actions table that return every row or one row looked up by action_id.
 */
package com.evronia.core.body.home.workout.jian032c.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface ActionsDao {
    @Query("SELECT * FROM Actions ")
    fun getAllActions(): List<Actions>

    @Query("SELECT * FROM Actions where action_id =:id")
    fun findActionById(id: String): Actions
}

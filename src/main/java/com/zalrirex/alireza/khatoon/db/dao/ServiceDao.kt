/*
 * Bulk-inserts, clears and streams the whole service table. getAllService emits the full list
 * again after each change Room sees on that table.
 */
package com.zalrirex.alireza.khatoon.db.dao

import io.reactivex.Flowable
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.zalrirex.alireza.khatoon.model.db.Service

@Dao
interface ServiceDao {
    @Insert
    fun insert(services: List<Service>)

    @Query("SELECT * FROM service")
    fun getAllService(): Flowable<List<Service>>

    @Query("DELETE FROM service")
    fun nukeTable()
}

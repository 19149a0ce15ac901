/*
 * Bulk-inserts, clears and reads gallery rows. getAllGalleries filters on the hId column, and Room
 * re-emits the list after every change to the table.
 */
package com.zalrirex.alireza.khatoon.db.dao

import io.reactivex.Flowable
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.zalrirex.alireza.khatoon.model.db.Gallery

@Dao
interface GalleryDao {
	@Insert
	fun insert(galleries: List<Gallery>)

	@Query("SELECT * FROM gallery WHERE hId = :id")
	fun getAllGalleries(id:String): Flowable<List<Gallery>>

	@Query("DELETE FROM gallery")
	fun nukeTable()

}

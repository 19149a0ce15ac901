package com.zalrirex.alireza.khatoon.db.dao

import a.a.e_2
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.zalrirex.alireza.khatoon.model.db.Gallery

@Dao
interface GalleryDao {
	@Insert
	fun insert(galleries: List<Gallery>)

	@Query("SELECT * FROM gallery")
	fun getAllGalleries(id:String): e_2<List<Gallery>>

	@Query("DELETE FROM gallery")
	fun nukeTable()

}

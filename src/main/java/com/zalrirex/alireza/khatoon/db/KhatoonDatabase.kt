/*
 * Declares the Room database over five entity tables and exposes one lazily built shared instance.
 * Callers obtain it through getInstance and then reach each table through its DAO accessor, which
 * Room implements.
 */
package com.zalrirex.alireza.khatoon.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import com.zalrirex.alireza.khatoon.db.dao.CommentDao
import com.zalrirex.alireza.khatoon.db.dao.GalleryDao
import com.zalrirex.alireza.khatoon.db.dao.HairdresserDao
import com.zalrirex.alireza.khatoon.db.dao.HairdresserServiceDao
import com.zalrirex.alireza.khatoon.db.dao.ServiceDao
import com.zalrirex.alireza.khatoon.model.db.Comment
import com.zalrirex.alireza.khatoon.model.db.Gallery
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.model.db.HairdresserService
import com.zalrirex.alireza.khatoon.model.db.Service

/**
 * Room checks the stored schema against this version on open, so any entity change needs a higher
 * number.
 */
@Database(entities = [Service::class,
	Hairdresser::class,
	HairdresserService::class,
	Comment::class,
	Gallery::class], version = 1)
abstract class KhatoonDatabase : RoomDatabase() {

	abstract fun serviceDao(): ServiceDao
	abstract fun hairdresserDao(): HairdresserDao
	abstract fun hairdresserServiceDao(): HairdresserServiceDao
	abstract fun commentDao(): CommentDao
	abstract fun galleryDao(): GalleryDao

	companion object {

		private const val DB_NAME = "khatoon.db"

		@Volatile
		private var INSTANCE: KhatoonDatabase? = null

		private fun create(context: Context): KhatoonDatabase {
			val databaseBuilder = Room.databaseBuilder(context.applicationContext, KhatoonDatabase::class.java, DB_NAME)

			return databaseBuilder.build()
		}

		fun getInstance(context: Context): KhatoonDatabase? {
			if (INSTANCE == null) {
				// The second null check inside the lock stops two threads that both saw null from
				// building two databases.
				synchronized(KhatoonDatabase::class) {
					if (INSTANCE == null) INSTANCE = create(context)
				}
			}
			return INSTANCE
		}

		fun destroyInstance() {
			// This only drops the reference; the next getInstance call builds a new database
			// object.
			INSTANCE = null
		}
	}
}

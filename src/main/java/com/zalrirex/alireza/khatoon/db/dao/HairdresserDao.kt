/*
 * Queries and edits the hairdresser table, alone or joined to hairdresser_service on teacher_id.
 * Flowable methods emit again when Room sees the tables change. The plain-return methods run
 * synchronously, and since the builder does not allow main-thread queries, they must run off the
 * main thread.
 */
package com.zalrirex.alireza.khatoon.db.dao

import io.reactivex.Flowable
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.zalrirex.alireza.khatoon.model.db.Hairdresser

@Dao
interface HairdresserDao {
	@Insert
	fun insert(hairdressers: List<Hairdresser>)

	@Query("SELECT * FROM hairdresser")
	fun getAllHairdresser(): Flowable<List<Hairdresser>>

	/**
	 * The argument is matched against the name column as a LIKE pattern, so any % or _ in it acts
	 * as a wildcard.
	 */
	@Query("SELECT * FROM hairdresser WHERE name LIKE :id")
	fun getHairdresserDiscount(id: String): List<Hairdresser>

	@Query("SELECT * FROM hairdresser WHERE id = :id")
	fun getHairdresser(id: String): Flowable<Hairdresser>

	@Query("SELECT * FROM hairdresser WHERE id = :id AND city = :city")
	fun getHairdresser(id: String, city : Int): Flowable<Hairdresser>

	@Query("SELECT * FROM hairdresser WHERE bookmarked = :bookmarked")
	fun getHairdresserBookmarked(bookmarked: Boolean): Flowable<List<Hairdresser>>

	@Query("SELECT * FROM hairdresser WHERE id = :id")
    fun getHairdresserById(id: String): Hairdresser

	@Query("DELETE FROM hairdresser")
	fun nukeTable()

	@Update
	fun update(hairdresser: Hairdresser)

	/**
	 * The inner join yields one row per matching hairdresser_service row, so a hairdresser linked
	 * twice to the service appears twice.
	 */
	@Query("SELECT * FROM hairdresser INNER JOIN hairdresser_service ON hairdresser.id = hairdresser_service.teacher_id WHERE hairdresser_service.service_id = :id")
	fun getHairdresserWithService(id: String): Flowable<List<Hairdresser>>

	/**
	 * This uses the same join as the String overload but keeps only rows with discount above zero.
	 * Passing an Int rather than a String therefore changes the filter.
	 */
	@Query("SELECT * FROM hairdresser INNER JOIN hairdresser_service ON hairdresser.id = hairdresser_service.teacher_id WHERE hairdresser_service.service_id = :id AND hairdresser.discount > 0")
	fun getHairdresserWithService(id: Int): Flowable<List<Hairdresser>>

	/**
	 * This adds a match on the value column to the discount filter.
	 */
	@Query("SELECT * FROM hairdresser INNER JOIN hairdresser_service ON hairdresser.id = hairdresser_service.teacher_id WHERE hairdresser_service.service_id = :id AND hairdresser_service.value = :value AND hairdresser.discount > 0")
	fun getHairdresserWithService(id: Int, value : Int): Flowable<List<Hairdresser>>
}

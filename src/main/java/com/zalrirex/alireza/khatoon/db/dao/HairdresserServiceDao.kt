/*
 * Reads, counts, bulk-inserts and clears rows of hairdresser_service, keyed by teacher_id and
 * optionally narrowed by the value column. Flowable queries stream updates. The List and Int
 * variants return one synchronous snapshot and must run off the main thread.
 */
package com.zalrirex.alireza.khatoon.db.dao

import io.reactivex.Flowable
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.zalrirex.alireza.khatoon.model.db.HairdresserService

@Dao
interface HairdresserServiceDao {
    @Insert
    fun insert(items: List<HairdresserService>)

    @Query("SELECT * FROM hairdresser_service WHERE teacher_id = :id")
    fun getAllHairdresserService(id:String): Flowable<List<HairdresserService>>

    /**
     * serviceId is compared with the value column, not with service_id.
     */
    @Query("SELECT * FROM hairdresser_service WHERE teacher_id = :id AND value = :serviceId")
    fun getAllHairdresserService(id: String, serviceId : Int): Flowable<List<HairdresserService>>

    /**
     * Runs the same query as the one-argument getAllHairdresserService.
     */
    @Query("SELECT * FROM hairdresser_service WHERE teacher_id = :id")
    fun getHairdresserServiceWithID(id: String): Flowable<List<HairdresserService>>

	@Query("SELECT * FROM hairdresser_service WHERE teacher_id = :id AND value = :serviceId")
	fun getHairdresserServiceWithID(id: String, serviceId : Int): Flowable<List<HairdresserService>>

	/**
	 * Runs the same query as getHairdresserServiceWithID with two arguments, but returns a single
	 * snapshot list instead of a stream.
	 */
	@Query("SELECT * FROM hairdresser_service WHERE teacher_id = :id AND value = :serviceId")
	fun getHairdresserServiceCountWithIDD(id: String, serviceId : Int): List<HairdresserService>

	/**
	 * Returns 0, not null, when no row has this teacher_id.
	 */
	@Query("SELECT COUNT(*) FROM hairdresser_service WHERE teacher_id = :id")
	fun getHairdresserServiceCountWithID(id: String): Int

	@Query("SELECT COUNT(*) FROM hairdresser_service WHERE teacher_id = :id AND value = :serviceId")
	fun getHairdresserServiceCountWithID(id: String, serviceId : Int): Int

    /**
     * Matches teacher_name exactly, with no wildcard handling.
     */
    @Query("SELECT * FROM hairdresser_service WHERE teacher_name = :teacherName")
    fun getHairdresserServiceWithTeacherName(teacherName: String): Flowable<List<HairdresserService>>

    @Query("DELETE FROM hairdresser_service")
    fun nukeTable()
}

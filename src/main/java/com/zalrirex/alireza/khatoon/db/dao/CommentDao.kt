/*
 * Bulk-inserts, clears and reads comment rows. getAllComments filters on the hId column and
 * returns a Flowable that Room re-emits whenever that table changes.
 */
package com.zalrirex.alireza.khatoon.db.dao

import io.reactivex.Flowable
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.zalrirex.alireza.khatoon.model.db.Comment

@Dao
	interface CommentDao {
		@Insert
		fun insert(comments: List<Comment>)

		@Query("SELECT * FROM comment WHERE hId = :id")
		fun getAllComments(id:String): Flowable<List<Comment>>

		@Query("DELETE FROM comment")
		fun nukeTable()

	}

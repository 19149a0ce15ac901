package com.zalrirex.alireza.khatoon.db.dao

import a.a.e_2
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import com.zalrirex.alireza.khatoon.model.db.Comment

@Dao
	interface CommentDao {
		@Insert
		fun insert(comments: List<Comment>)

		@Query("SELECT * FROM comment")
		fun getAllComments(id:String): e_2<List<Comment>>

		@Query("DELETE FROM comment")
		fun nukeTable()

	}

// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_comment.
package kotlinx.android.synthetic.main.activity_comment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.zalrirex.alireza.khatoon.R
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Each getter calls findViewById on every read, unlike Kotlin Android Extensions, which caches
 * found views for each activity.
 */
val Activity.toolbarComment: View get() = findViewById(R.id.toolbarComment)
val Activity.textCommentHairdresser: TextView get() = findViewById(R.id.textCommentHairdresser)
val Activity.textCommentServices: TextView get() = findViewById(R.id.textCommentServices)
val Activity.textCommentTotalPrice: TextView get() = findViewById(R.id.textCommentTotalPrice)
val Activity.textCommentDateTime: TextView get() = findViewById(R.id.textCommentDateTime)
val Activity.seekCommentCleaning: SeekBar get() = findViewById(R.id.seekCommentCleaning)
val Activity.seekCommentQuality: SeekBar get() = findViewById(R.id.seekCommentQuality)
val Activity.seekCommentPunctuality: SeekBar get() = findViewById(R.id.seekCommentPunctuality)
val Activity.editCommentDecs: EditText get() = findViewById(R.id.editCommentDecs)
val Activity.buttonSubmitComment: FancyButton get() = findViewById(R.id.buttonSubmitComment)

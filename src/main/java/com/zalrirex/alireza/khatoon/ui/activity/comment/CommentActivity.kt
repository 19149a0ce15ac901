/*
 * Lets the user rate a finished order on three seek bars, add a text note and submit it to the
 * server. The order details arrive as a Bundle stored in the launching intent under this class's
 * simple name. onCreate fills the header texts from that bundle, and submitComment later reads the
 * order and hairdresser ids from it. The API client and session token are created lazily on first
 * use. A picked gallery image is scaled and kept as Base64 in encodedImage. Submission runs on the
 * io scheduler with results on the main thread, and a successful reply disables the submit button.
 */
package com.zalrirex.alireza.khatoon.ui.activity.comment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.SendComment
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.LocaleAndImageUtils
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import com.zalrirex.alireza.khatoon.util.showToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_comment.*
import mehdi.sakout.fancybuttons.FancyButton
import timber.log.Timber
import java.io.FileNotFoundException
import java.text.NumberFormat

class CommentActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Lazy, so the Retrofit service is only built when the first comment is submitted.
     */
    private val client: ApiService by lazy { RetrofitClient.createService(ApiService::class.java) }

    /**
     * Lazy, so SessionPreferences is built with the activity as context only after the activity is
     * set up, on the first submit.
     */
    private val token: String by lazy { SessionPreferences(this).token }

    private val disposables = CompositeDisposable()

    private lateinit var intentComment: Bundle
    /**
     * Null until a gallery image has been picked and encoded.
     */
    private var encodedImage: String? = null

    companion object {
        /**
         * Only results returned with this request code are handled in onActivityResult.
         */
        private const val GALLERY_REQUEST = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)

        val toolbar = toolbarComment as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The key is this class's simple name, "CommentActivity", so the caller must put the
        // bundle under exactly that key. The lateinit field is valid from here on.
        intentComment = intent.getBundleExtra(javaClass.simpleName)
        textCommentHairdresser.text = intentComment.getString("hNameKey")

        textCommentServices.text = intentComment.getString("servicesKey")
        // A TextView ellipsized as a marquee only scrolls while it is selected.
        textCommentServices.isSelected = true


        // Grouping follows the default locale: a priceKey of 25000 shows as "25,000 ت" under an
        // English locale.
        val total = NumberFormat.getNumberInstance().format(intentComment.getInt("priceKey")).plus(" ت")
        textCommentTotalPrice.text = total

        // Gives "<date>  |  ساعت <time>", the fixed label placed before the time.
        val dateTime = intentComment.getString("dateKey").plus("  |  ").plus("ساعت ").plus(intentComment.getString("timeKey"))
        textCommentDateTime.text = dateTime

        buttonSubmitComment.setOnClickListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_comment, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Both the OK result and the matching request code are required, so cancelled picks are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST) {
            try {
                // The picked content URI is opened through the ContentResolver and decoded. The
                // result is forced to 400x300 whatever the source aspect ratio, with filtering
                // off.
                val scaledBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeStream(data?.data?.let { contentResolver.openInputStream(it) }),
                    400, 300, false
                )
                encodedImage = LocaleAndImageUtils.encodeToBase64(scaledBitmap)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // The activity is itself the click listener, so it checks the view id to route the submit
        // button.
        if (v?.id == buttonSubmitComment.id) {
            submitComment()
        }
    }

    /**
     * dispose() also makes the container reject any later add, which is fine because the activity
     * is finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed)
            disposables.dispose()
    }

    /**
     * Sends the token, the order id string, the hairdresser id, the three seek bar progress values
     * and the note text, with an empty string as the last argument. Every tap adds a new request
     * until a successful reply disables the button.
     */
    private fun submitComment() {
        disposables.add(
                client.sendComment(
                        token,
                        intentComment.getString("orderIdKey"),
                        intentComment.getInt("idKey"),
                        seekCommentCleaning.progress,
                        seekCommentQuality.progress,
                        seekCommentPunctuality.progress,
                        editCommentDecs.text.toString(),
                        ""
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<SendComment>() {
                            override fun onComplete() {
                                // NO-IMPL
                            }

                            override fun onNext(t: SendComment) {
                                // A result of 1 means success: the button is relabelled,
                                // recoloured and disabled to prevent resubmission. Any other value
                                // logs a generic error and shows the server's message.
                                if (t.result == 1) {
                                    showToast(this@CommentActivity, t.message)
                                    val button = findViewById<FancyButton>(R.id.buttonSubmitComment)
                                    button.setText("نظر شما با موفقیت ثبت شد")
                                    button.setBackgroundColor(ContextCompat.getColor(this@CommentActivity,R.color.price))
                                    button.isEnabled = false

                                } else {
                                    Timber.e(ErrorMessage.ERROR_GET_DATA.error)
                                    showToast(this@CommentActivity, t.message)
                                }
                            }

                            // Network or parsing failures show a generic server error instead of
                            // the exception text.
                            override fun onError(e: Throwable) {
                                Timber.e(e)
                                showToast(this@CommentActivity, ErrorMessage.ERROR_SERVER.error)
                            }

                        })
        )
    }

}

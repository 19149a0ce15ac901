/*
 * Runs a contact screen where the user types a subject and a message and sends them to the server.
 * A tap on the register button goes from onClick through a network check and validateAndSubmit to
 * submitContact. submitContact posts the text with the session token on an IO thread and handles
 * the reply on the main thread. Each request is held in the shared CompositeDisposable, which
 * onStop clears so that replies arriving after the screen stops are dropped. A second clickable
 * layout opens a web page instead.
 */
package com.zalrirex.alireza.khatoon.ui.activity.contact

import timber.log.Timber
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.zalrirex.alireza.khatoon.AppResourceIds
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.Introduce
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.NetworkUtils
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import com.zalrirex.alireza.khatoon.util.SystemIntents
import com.zalrirex.alireza.khatoon.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import ir.rasef.appteach.R
import mehdi.sakout.fancybuttons.FancyButton

class ContactActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * The service is built on first use, so a visit that never sends anything never creates it.
     */
    private val client: ApiService by lazy { RetrofitClient.createService(ApiService::class.java) }

    /**
     * Read from session preferences once, on the first submit, and reused for later sends from
     * this activity instance.
     */
    private val token: String by lazy { SessionPreferences(this).token }

    // Subscriptions of this screen
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)

        val toolbar = findViewById<Toolbar>(AppResourceIds.ViewIds.toolbarContact)
        setSupportActionBar(toolbar)

        // A tap on the up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val btnContactRegister = findViewById<FancyButton>(AppResourceIds.ViewIds.buttonContactRegister)
        // Both clickable views share this activity as their listener, and onClick tells them apart
        // by id.
        btnContactRegister.setOnClickListener(this)

        val layoutDeveloperLink = findViewById<LinearLayout>(AppResourceIds.ViewIds.layoutArtabaz)
        layoutDeveloperLink.setOnClickListener(this)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Treats the toolbar up arrow like the back key, so it returns to the previous screen.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View?) {

        // A null view gives a null id, which matches neither branch, so nothing happens.
        val viewId = view?.id
        val btnContactRegister = findViewById<FancyButton>(AppResourceIds.ViewIds.buttonContactRegister)
        val layoutDeveloperLink = findViewById<LinearLayout>(AppResourceIds.ViewIds.layoutArtabaz)
        when (viewId) {
            btnContactRegister.id -> {
                // When offline, no fields are read and only a toast is shown.
                if (NetworkUtils.isNetworkAvailable(this))
                {
                    // Trimming means that input made only of spaces counts as empty in
                    // validateAndSubmit.
                    val subject = findViewById<EditText>(AppResourceIds.ViewIds.editContactTitle).text.toString().trim()
                    val description = findViewById<EditText>(AppResourceIds.ViewIds.editContactDsc).text.toString().trim()

                    validateAndSubmit(subject , description)
                } else {
                    ToastUtils.showToast(this, R.string.message_disable_internet)
                }
            }
            layoutDeveloperLink.id -> {
                SystemIntents.openUri(this , "http://developer.example/")
            }
        }
    }

    private fun validateAndSubmit(subject: String, description: String)
    {
        // Checks run in order, so an empty subject is reported before an empty description. Only
        // one toast shows per tap, and focus moves to the first empty field.
        when {
            subject.isEmpty() -> {
                ToastUtils.showToast(this , "\u0639\u0646\u0648\u0627\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f")
                findViewById<EditText>(AppResourceIds.ViewIds.editContactTitle).requestFocus()
            }
            description.isEmpty() -> {
                ToastUtils.showToast(this , "\u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f")
                findViewById<EditText>(AppResourceIds.ViewIds.editContactDsc).requestFocus()
            }
            subject.isNotEmpty() && description.isNotEmpty() -> {
                submitContact(subject , description)
            }
        }
    }

    private fun submitContact(subject: String, description: String)
    {

        // Send the message and keep the subscription for disposal
        disposables.add(client.contactUs(token , subject , description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Introduce>(){
                    override fun onNext(responses: Introduce) {

                        // A result of 1 means success: the server message is shown and the screen
                        // closes. Any other value keeps the screen open so the user can retry, and
                        // the server's message is still shown.
                        if (responses.result == 1)
                        {
                            ToastUtils.showToast(this@ContactActivity , responses.message)
                            this@ContactActivity.finish()
                        }
                        else
                        {
                            Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                            ToastUtils.showToast(this@ContactActivity ,responses.message)
                        }
                    }

                    // Network or parsing failures arrive here and show a generic server error
                    // instead of a response message.
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        ToastUtils.showToast(this@ContactActivity , ErrorMessage.ERROR_SERVER.error)
                    }

                    override fun onComplete() {}
                } ))
    }

    override fun onStop() {
        super.onStop()

        // Cancel pending requests; the container stays usable for later ones
        if (!disposables.isDisposed)
            // clear disposes each pending observer, so no toast or finish runs after the screen
            // stops. The container itself stays undisposed, so the check above stays true and
            // later submits are still added.
            disposables.clear()
    }
}

/*
 * Shows a crash screen that sends the stack trace it receives to a server and offers to relaunch
 * the app. onCreate reads the "STACKTRACE" extra and creates a non-cancelable spinner dialog
 * before sending, because sendCrashReport needs both. The report goes out asynchronously through
 * RetrofitClient, so RetrofitClient.init must already have run in this process. The callbacks show
 * a toast from the reply and dismiss the dialog.
 */
package com.zalrirex.alireza.khatoon.util.uncaughtexception

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import ir.rasef.appteach.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CrashActivity : AppCompatActivity() {
    private lateinit var btnRestartApp: TextView
    private var progressDialog: ProgressDialog? = null
    private var stackTrace: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_crash)

        btnRestartApp = findViewById<TextView>(R.id.acCrash_btnRestartApp)
        btnRestartApp.setOnClickListener {
            val packageManager = baseContext.packageManager
            // The !! throws if the package has no launch intent.
            val intent = packageManager.getLaunchIntentForPackage(baseContext.packageName)!!
            // CLEAR_TASK together with NEW_TASK starts the launch activity in a fresh task, which
            // drops this crash screen and anything left in the old task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }

        loadStackTrace()
        setupProgressDialog()

        val token = getSharedPreferences("sessionPref", Context.MODE_PRIVATE).getString("token", null)
        Log.d("----- crash", "token is ${if (token == null) "missing" else "present"}")
        // A missing token is sent as an empty string, while a missing STACKTRACE extra throws here
        // through the !!.
        sendCrashReport(token ?: "", stackTrace!!)
    }

    private fun loadStackTrace() {
        stackTrace = intent.getStringExtra("STACKTRACE")
    }

    private fun setupProgressDialog() {
        progressDialog = ProgressDialog(this@CrashActivity)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage("Sending data to server")
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    }

    private fun sendCrashReport(token: String, stackTrace: String) {
        try {
            progressDialog!!.show()
            RetrofitClient.createService(ApiService::class.java)
                .sendCrashReport("get-crash", token, stackTrace)
                .enqueue(object : Callback<CrashReport> {
                    override fun onResponse(call: Call<CrashReport>, response: Response<CrashReport>) {
                        try {
                            // A response that is not successful skips both toasts but still
                            // reaches the dismiss below.
                            if (response.isSuccessful) {
                                val report = response.body()
                                if (report != null) {
                                    // Status 1 gets the fixed success toast; any other value shows
                                    // report.message from the server.
                                    if (report.status == 1) {
                                        Toast.makeText(this@CrashActivity, "Uncaught Exception is sent to Server", Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(this@CrashActivity, report.message, Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    Log.i("UBER", "Problem in Endpoint")
                                }
                            }
                            progressDialog!!.dismiss()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    // A network failure only dismisses the dialog and logs the message; nothing is
                    // retried.
                    override fun onFailure(call: Call<CrashReport>, t: Throwable) {
                        progressDialog!!.dismiss()
                        Log.d("OkHTTP", t.message)
                    }
                })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

/*
 * Collects a phone number, email and national code, normalizes and validates them when the button
 * is pressed, and sends them to the server through a Retrofit call. The click listener rewrites
 * the phone field in place, then runs checks in a fixed order and stops at the first failure with
 * a toast. Only input that passes every check reaches register(). register() shows a spinner the
 * user cannot cancel and enqueues the request. Its callbacks dismiss the spinner and, on result 1,
 * record success in companion state and finish the activity. The companion fields are static, so
 * they outlive this activity and stay readable after finish().
 */
package com.zalrirex.alireza.khatoon.ui.activity.register

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.EditText
import android.widget.Toast
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.model.api.Register
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import ir.rasef.appteach.R
import mehdi.sakout.fancybuttons.FancyButton
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : AppCompatActivity() {

    /**
     * Created in initViews() during onCreate, before the click listener exists, which is why
     * register() and the callbacks dereference it with !!.
     */
    private var progressDialog: ProgressDialog? = null

    private lateinit var etPhone: EditText
    private lateinit var etEmail: EditText
    private lateinit var etNationalCode: EditText

    private lateinit var btnRegister: FancyButton

    /**
     * Process-wide state set only after the server returns result 1; it is held in memory only, so
     * it resets when the process ends.
     */
    companion object {
        private var registered: Boolean = false
        var registeredMobile = ""
        fun isRegistered() = registered
        fun setRegistered(registered: Boolean) {
            RegisterActivity.registered = registered
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        // Order matters: setupRegisterButton uses the lateinit btnRegister, so bindViews must run
        // first or an UninitializedPropertyAccessException is thrown.
        bindViews()
        initViews()
        setupRegisterButton()
    }

    private fun bindViews() {
        etPhone = findViewById(R.id.acRegister_etPhone)
        etEmail = findViewById(R.id.acRegister_etEmail)
        etNationalCode = findViewById(R.id.acRegister_etNationalCode)
        btnRegister = findViewById(R.id.acRegister_btnRegister)
    }

    private fun initViews() {
        setupProgressDialog()
    }

    private fun setupRegisterButton() {
        btnRegister.setOnClickListener {

            // Replaces every "+98" with "0" and writes the result back, so the user sees the
            // normalized number; e.g. "+989121234567" becomes "09121234567".
            etPhone.setText(etPhone.text.toString().replace("+98", "0"))

            // A non-empty number without a leading zero gets one, e.g. "9121234567" becomes
            // "09121234567"; the selection is then moved so the cursor sits after the last digit.
            if (etPhone.text.isNotEmpty() && !etPhone.text.toString().startsWith("0")) {
                etPhone.setText("0".plus(etPhone.text.toString()))
                etPhone.setSelection(etPhone.text.length)
            }
            // Checks run in this order and only the first failing one shows its toast: empty
            // phone, empty email, empty national code, phone length, then the three email shape
            // checks.
            if (etPhone.text.toString().isEmpty()) {
                Toast.makeText(
                    this@RegisterActivity,
                    "لطفا شماره موبایل خود را وارد نمایید",
                    Toast.LENGTH_LONG
                ).show()
            } else if (etEmail.text.toString().isEmpty()) {
                Toast.makeText(
                    this@RegisterActivity,
                    "لطفا ایمیل خود را مشخص نمایید",
                    Toast.LENGTH_LONG
                ).show()
            } else if (etNationalCode.text.toString().isEmpty()) {
                Toast.makeText(
                    this@RegisterActivity,
                    "لطفا کد ملی خود را مشخص نمایید",
                    Toast.LENGTH_LONG
                ).show()
            } else if (etPhone.text.toString().length < 11 || etPhone.text.toString().length > 13) {
                // Reached when the normalized phone is shorter than 11 or longer than 13
                // characters; 11 through 13 pass, so "09121234567" (11) is accepted.
                Toast.makeText(
                    this@RegisterActivity,
                    "شماره موبایل نامعتبر است",
                    Toast.LENGTH_LONG
                ).show()
            } else if (!etEmail.text.contains("@")) {
                // Passing this check guarantees that split("@") below yields at least two parts,
                // so get(1) exists.
                Toast.makeText(
                    this@RegisterActivity,
                    "ایمیل نامعتبر است",
                    Toast.LENGTH_LONG
                ).show()
            } else if (!etEmail.text.toString().split("@").get(1).contains(".")) {
                // The part after the first "@" must contain a dot; e.g. "a@bc" fails here.
                Toast.makeText(
                    this@RegisterActivity,
                    "ایمیل نامعتبر است",
                    Toast.LENGTH_LONG
                ).show()
            } else if (etEmail.text.toString().split("@").get(1).split(".").get(1).isEmpty()) {
                Toast.makeText(this@RegisterActivity, "ایمیل نامعتبر است", Toast.LENGTH_LONG).show()
            } else
                register(
                    etPhone.text.toString(),
                    etEmail.text.toString(), etNationalCode.text.toString()
                )
        }
    }

    /**
     * setCancelable(false) keeps the user from closing the spinner, so it closes only when the
     * code calls dismiss().
     */
    private fun setupProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage("در حال ارسال اطلاعات به سرور")
        progressDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    }

    /**
     * Sends the validated fields plus the fixed action string "register"; results arrive
     * asynchronously in the callback, which Retrofit delivers on the Android main thread.
     */
    private fun register(phone: String, email: String, national_code: String) {
        progressDialog!!.show()

        try {
            val service = RetrofitClient.createService(ApiService::class.java)

            val call = service.registerUser(phone, email, national_code, "register")
            call.enqueue(object : Callback<Register> {
                override fun onResponse(call: Call<Register>, response: Response<Register>) {
                    try {
                        if (response.isSuccessful) {
                            val register = response.body()
                            if (register != null) {
                                // Result 1 is the success code. The flag and phone are stored
                                // before finish(), so they are already set when this screen
                                // closes. Any other result shows the server's message.
                                if (register.result == 1) {
                                    setRegistered(true)
                                    registeredMobile = phone
                                    finish()
                                } else
                                    Toast.makeText(
                                        this@RegisterActivity,
                                        response.body()!!.message,
                                        Toast.LENGTH_LONG
                                    ).show()
                            } else {
                                // A successful HTTP status with no body is only logged; the
                                // spinner is still dismissed below.
                                Log.i("UBER", "Problem in Endpoint")
                            }
                        } else
                            Toast.makeText(this@RegisterActivity, "خطا در دریافت اطلاعات از سرور", Toast.LENGTH_LONG).show()
                        // Runs after every branch above, so the spinner closes on success, on a
                        // server message, on an empty body and on an HTTP error.
                        progressDialog!!.dismiss()
                    } catch (e: Exception) {
                        // Keeps the spinner from staying on screen if handling the response
                        // throws.
                        progressDialog!!.dismiss()
                        e.printStackTrace()
                    }

                }

                // Called when the request cannot complete; the spinner is dismissed before the
                // failure is reported.
                override fun onFailure(call: Call<Register>, t: Throwable) {
                    progressDialog!!.dismiss()
                    Log.d("OkHTTP", t.message)
                    Toast.makeText(this@RegisterActivity, "عدم ارتباط با سرور", Toast.LENGTH_LONG).show()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

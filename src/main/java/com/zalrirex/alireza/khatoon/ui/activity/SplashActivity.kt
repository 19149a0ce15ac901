/*
 * Shows a looping animation and a loading panel while the full city list is downloaded, written
 * into the local city table, and the user is sent on to the intro, main or login screen.
 * PreloadTask only starts the Retrofit request. Its callback hands the body to processCities,
 * which on result 1 passes it to saveCities; that method's worker thread rewrites the table and
 * then calls checkLoginAndNavigate. Navigation runs only while the activity is resumed, and the
 * resumed and citiesSaved flags let onResume retry it if saving finished in the background. Every
 * error path ends in a toast or log, and the splash stays on screen.
 */
package com.zalrirex.alireza.khatoon.ui.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.zalrirex.alireza.khatoon.AppResourceIds
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.database.tables.CityTable
import com.zalrirex.alireza.khatoon.model.api.AllCities
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.ui.activity.intro.IntroActivity
import com.zalrirex.alireza.khatoon.ui.activity.login.LoginActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import ir.rasef.appteach.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Splash Activity
 */
class SplashActivity : AppCompatActivity() {

    // Flag
    private var resumed = false
    // the cities are stored: the next screen may open
    @Volatile private var citiesSaved = false
    /**
     * Read from session preferences on first use, which is when getAllCities builds its request on
     * the PreloadTask worker thread.
     */
    private val token: String by lazy { SessionPreferences(this).token }

    // View References
    private lateinit var pbLoading: RelativeLayout
    private lateinit var tvLoading: TextView

    /**
     * Activity Lifecycle: onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        initViews()
        // onPreExecute shows the loading panel on the main thread before doInBackground starts the
        // download.
        PreloadTask().execute()
    }

    private fun initViews() {
        pbLoading = findViewById(R.id.acSplash_rlLoading)
        tvLoading = findViewById(R.id.acSplash_tvLoading)
        setupAnimation()

    }

    private fun setupAnimation() {
        runOnUiThread {
            val animationView = findViewById<LottieAnimationView>(AppResourceIds.ViewIds.animationSplash)
            animationView.setImageAssetsFolder("images/")
            // A repeat count of -1 makes the Lottie animation loop with no end while the splash is
            // visible.
            findViewById<LottieAnimationView>(AppResourceIds.ViewIds.animationSplash).repeatCount = -1
            findViewById<LottieAnimationView>(AppResourceIds.ViewIds.animationSplash).apply {
                playAnimation()
            }


        }
    }


    /**
     * onPostExecute only calls super, so nothing here reacts to the download result; the Retrofit
     * callbacks in getAllCities do that.
     */
    inner class PreloadTask : AsyncTask<String, Void, String>() {

        override fun onPreExecute() {
            super.onPreExecute()
            showProgress()
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
        }

        override fun doInBackground(vararg params: String?): String {
            // enqueue returns at once, so the background step ends as soon as the request is
            // queued. The empty result is ignored.
            getAllCities()
            return ""
        }

    }

    /**
     * Get all cities from server
     */
    private fun getAllCities() {
        val requestObject = RetrofitClient
                .createService(ApiService::class.java)
                .getAllCities(token, "all-city")


        requestObject.enqueue(object : Callback<AllCities> {
            override fun onResponse(call: Call<AllCities>, response: Response<AllCities>) {
                try {
                    // A non-2xx status only shows a toast. No retry follows, so the splash
                    // remains.
                    if (response.isSuccessful) {
                        val allCities = response.body()
                        processCities(allCities)
                    } else {
                        Toast.makeText(
                                this@SplashActivity,
                                "خطا در دریافت اطلاعات از سرور",
                                Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // On a network failure the message is logged and a toast shown. Nothing navigates
            // afterwards.
            override fun onFailure(call: Call<AllCities>, t: Throwable) {
                Log.d("OkHTTP", t.message.toString())
                Toast.makeText(
                        this@SplashActivity,
                        "عدم ارتباط با سرور",
                        Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Check results and proceed next activity
     * @param body AllCities
     */
    private fun processCities(body: AllCities?) {
        try {
            if (body != null) {
                // A result of 1 marks success. Any other value shows the server's own message and
                // stops there.
                if (body.result == 1) {
                    // Show messaging in Loading
                    showUpdatingMessage()
                    // Save Data
                    saveCities(body)

                } else {
                    Toast.makeText(this@SplashActivity, body.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                // A successful response with no body is only logged.
                Log.i("UBER", "Problem in Endpoint")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set New Message in Loading
     */
    private fun showUpdatingMessage() {
        runOnUiThread {
            tvLoading.text = "لطفا کمی صبر کنید، در حال بروزرسانی اطلاعات"
        }
    }

    /**
     * Replace the stored cities on a background thread, then navigate
     * @param allCities AllCities
     */
    private fun saveCities(allCities: AllCities?) {
        val cityTable: CityTable = KashihaDatabase.getCityTable()
        Thread {
            // Clearing first means the table holds exactly the latest download. For example, with
            // 30 stored rows and 32 received, it ends with 32 rows, not 62.
            if (cityTable.size() > 0) {
                cityTable.deleteAll()
            }
            // processCities calls this only after checking that the body is not null.
            val cities = allCities!!
            for (data in cities.data) {
                cityTable.save(data.sid, data.parentId, data.name)
            }
            hideProgress()
            // The flag is set before navigation is tried, so a paused activity still knows on its
            // next onResume that it may move on.
            citiesSaved = true
            checkLoginAndNavigate()
        }.start()
    }

    /**
     * Check LoginData and Navigate to next Activity
     */
    private fun checkLoginAndNavigate() {
        GlobalScope.launch {
            // When paused, this does nothing. onResume calls the method again once citiesSaved is
            // true.
            if (resumed) {
                val prefs = SessionPreferences(this@SplashActivity)
                // First launch is checked before login state, so a new install always sees the
                // intro. Each branch calls finish so the splash is left behind.
                if (prefs.isFirstLaunch) {
                    // Intro
                    startActivity(Intent(this@SplashActivity, IntroActivity::class.java))
                    finish()
                } else {

                    if (prefs.isLoggedIn) {
                        // MainActivity
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        finish()
                    } else {
                        // LoginActivity
                        startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
                        finish()
                    }


                }
            }
        }
    }


    private fun showProgress() {
        runOnUiThread {
            pbLoading.visibility = View.VISIBLE
        }
    }

    private fun hideProgress() {
        runOnUiThread {
            pbLoading.visibility = View.GONE
        }
    }


    override fun onResume() {
        super.onResume()
        resumed = true
        // This covers saving that finished while the activity was paused.
        if (citiesSaved) checkLoginAndNavigate()
    }

    override fun onPause() {
        super.onPause()
        // Stops a save that completes in the background from opening the next screen until the
        // user returns.
        resumed = false
    }
}
